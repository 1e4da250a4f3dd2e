/*
 * Declares the Dagger component tree that Hilt builds for the app, with SingletonC as the root.
 * ActivityRetainedC and ServiceC hang below the root, ActivityC and ViewModelC below
 * ActivityRetainedC, FragmentC and ViewC below ActivityC, and ViewWithFragmentC below FragmentC.
 * Each parent reaches a child through a small builder module that names the child as a
 * subcomponent and binds its Builder to the matching Hilt builder interface. Hilt's component
 * managers then fetch that builder through the entry-point interfaces the parent implements. The
 * injector interfaces on ActivityC, ServiceC and SingletonC give the listed activities, services
 * and the application their inject methods. View model wiring is split in two: KeyModules sit on
 * ActivityRetainedC and BindsModules on ViewModelC.
 */
package net.renvivex.android.bo.activity;

import androidx.hilt.work.HiltWrapper_WorkerFactoryModule;

import dagger.Binds;
import dagger.Component;
import dagger.Module;
import dagger.Subcomponent;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.components.ViewWithFragmentComponent;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.flags.HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_DefaultViewModelFactories_ActivityModule;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ViewModelModule;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_LifecycleModule;
import dagger.hilt.android.internal.managers.HiltWrapper_SavedStateHandleModule;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.HiltWrapper_ActivityModule;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedComponent;

import javax.inject.Singleton;

import net.renvivex.android.bo.activity.commons.di.NetworkModule;
import net.renvivex.android.bo.activity.commons.di.RepositoriesModule;
import net.renvivex.android.bo.activity.commons.di.RoomDbModule;
import net.renvivex.android.bo.activity.commons.di.ViewModelsModule;
import net.renvivex.android.bo.activity.service.AaWearableListenerService_GeneratedInjector;
import net.renvivex.android.bo.activity.service.PlayerService_GeneratedInjector;
import net.renvivex.android.bo.activity.ui.apptv.podcast.EpisodeViewModel_HiltModules;
import net.renvivex.android.bo.activity.ui.apptv.podcast.PodcastDetailsActivity_GeneratedInjector;
import net.renvivex.android.bo.activity.ui.apptv.podcast.PodcastViewModel_HiltModules;
import net.renvivex.android.bo.activity.ui.apptv.program.ProgramDetailsActivity_GeneratedInjector;
import net.renvivex.android.bo.activity.ui.apptv.program.ProgramViewModel_HiltModules;
import net.renvivex.android.bo.activity.ui.apptv.sections.VodSectionListingActivity_GeneratedInjector;
import net.renvivex.android.bo.activity.ui.article.articledetails.ArticleDetailActivity_GeneratedInjector;
import net.renvivex.android.bo.activity.ui.article.articledetails.ArticleViewModel_HiltModules;
import net.renvivex.android.bo.activity.ui.article.articledetails.PlayerViewModel_HiltModules;
import net.renvivex.android.bo.activity.ui.article.readmode.ReadModeActivity_GeneratedInjector;
import net.renvivex.android.bo.activity.ui.article.saved.SavedContentViewmodel_HiltModules;
import net.renvivex.android.bo.activity.ui.author.AuthorDetailActivity_GeneratedInjector;
import net.renvivex.android.bo.activity.ui.author.AuthorViewModel_HiltModules;
import net.renvivex.android.bo.activity.ui.breaking.BreakingNewsActivity_GeneratedInjector;
import net.renvivex.android.bo.activity.ui.breaking.BreakingViewModel_HiltModules;
import net.renvivex.android.bo.activity.ui.commons.AppViewModel_HiltModules;
import net.renvivex.android.bo.activity.ui.commons.components.YoutubePlayerActivity_GeneratedInjector;
import net.renvivex.android.bo.activity.ui.commons.di.AppModules;
import net.renvivex.android.bo.activity.ui.commons.di.ViewModelModule;
import net.renvivex.android.bo.activity.ui.commons.image.ImageViewModel_HiltModules;
import net.renvivex.android.bo.activity.ui.commons.media.MainPlayerService_GeneratedInjector;
import net.renvivex.android.bo.activity.ui.image.ImageGalleryActivity_GeneratedInjector;
import net.renvivex.android.bo.activity.ui.infographics.InfoGraphicsActivity_GeneratedInjector;
import net.renvivex.android.bo.activity.ui.landingpage.IntroActivity_GeneratedInjector;
import net.renvivex.android.bo.activity.ui.landingpage.MainActivity_GeneratedInjector;
import net.renvivex.android.bo.activity.ui.landingpage.SectionViewModel_HiltModules;
import net.renvivex.android.bo.activity.ui.landingpage.sections.SectionComponentViewModel_HiltModules;
import net.renvivex.android.bo.activity.ui.landingpage.sections.SectionsActivity_GeneratedInjector;
import net.renvivex.android.bo.activity.ui.onboarding.OnBoardingActivity_GeneratedInjector;
import net.renvivex.android.bo.activity.ui.search.SearchFilterActivity_GeneratedInjector;
import net.renvivex.android.bo.activity.ui.search.SearchViewModel_HiltModules;
import net.renvivex.android.bo.activity.ui.search.tag.SearchTagActivity_GeneratedInjector;
import net.renvivex.android.bo.activity.ui.specialcaverage.SpecialCoverageActivity_GeneratedInjector;
import net.renvivex.android.bo.activity.ui.stream.LiveStreamActivity_GeneratedInjector;
import net.renvivex.android.bo.activity.ui.stream.LiveStreamViewModel_HiltModules;
import net.renvivex.android.bo.activity.ui.video.VideoDetailActivity_GeneratedInjector;
import net.renvivex.android.bo.activity.ui.video.VideoViewModel_HiltModules;
import net.renvivex.android.commons.gms.di.AppUpdateModule;

/**
 * Only a namespace for the nested component and module types; the private constructor below keeps
 * it from being instantiated.
 */
public final class AaApp_HiltComponents {
  private AaApp_HiltComponents() {}

  /**
   * Leaf component for views created inside a fragment. It has no modules of its own, so it sees
   * only what FragmentC and its ancestors provide. FragmentC installs it through
   * ViewWithFragmentCBuilderModule.
   */
  @Subcomponent
  public abstract static class ViewWithFragmentC implements ViewWithFragmentComponent,
      GeneratedComponent {
    @Subcomponent.Builder
    interface Builder extends ViewWithFragmentComponentBuilder {
    }
  }

  /**
   * Fragment-scoped component. ViewWithFragmentCBuilderModule makes ViewWithFragmentC its child.
   * FragmentEntryPoint lets fragments reach the default view model factories.
   * ViewWithFragmentComponentBuilderEntryPoint lets ViewComponentManager obtain a
   * ViewWithFragmentC builder from a fragment's component.
   */
  @Subcomponent(
      modules = ViewWithFragmentCBuilderModule.class
  )
  public abstract static class FragmentC implements FragmentComponent,
      DefaultViewModelFactories.FragmentEntryPoint,
      ViewComponentManager.ViewWithFragmentComponentBuilderEntryPoint,
      GeneratedComponent {
    @Subcomponent.Builder
    interface Builder extends FragmentComponentBuilder {
    }
  }

  /**
   * Component for views attached directly to an activity rather than a fragment. It is a child of
   * ActivityC via ViewCBuilderModule and adds no bindings of its own.
   */
  @Subcomponent
  public abstract static class ViewC implements ViewComponent,
      GeneratedComponent {
    @Subcomponent.Builder
    interface Builder extends ViewComponentBuilder {
    }
  }

  /**
   * Component that creates view models. It holds one BindsModule per Hilt view model plus three
   * plain view model modules. Two different classes share the simple name ViewModelModule, so the
   * second is written fully qualified. ViewModelFactoriesEntryPoint is how HiltViewModelFactory
   * reads the view model providers out of this component. A new view model needs its BindsModule
   * here and its KeyModule on ActivityRetainedC.
   */
  @Subcomponent(
      modules = {
          AppViewModel_HiltModules.BindsModule.class,
          ArticleViewModel_HiltModules.BindsModule.class,
          AuthorViewModel_HiltModules.BindsModule.class,
          BreakingViewModel_HiltModules.BindsModule.class,
          EpisodeViewModel_HiltModules.BindsModule.class,
          HiltWrapper_HiltViewModelFactory_ViewModelModule.class,
          ImageViewModel_HiltModules.BindsModule.class,
          LiveStreamViewModel_HiltModules.BindsModule.class,
          PlayerViewModel_HiltModules.BindsModule.class,
          PodcastViewModel_HiltModules.BindsModule.class,
          ProgramViewModel_HiltModules.BindsModule.class,
          SavedContentViewmodel_HiltModules.BindsModule.class,
          SearchViewModel_HiltModules.BindsModule.class,
          SectionComponentViewModel_HiltModules.BindsModule.class,
          SectionViewModel_HiltModules.BindsModule.class,
          VideoViewModel_HiltModules.BindsModule.class,
          ViewModelModule.class,
          net.renvivex.android.bo.activity.ui.di.ViewModelModule.class,
          ViewModelsModule.class
      }
  )
  public abstract static class ViewModelC implements ViewModelComponent,
      HiltViewModelFactory.ViewModelFactoriesEntryPoint,
      GeneratedComponent {
    @Subcomponent.Builder
    interface Builder extends ViewModelComponentBuilder {
    }
  }

  /**
   * Activity-scoped component. It installs the builder modules for FragmentC and ViewC, which
   * makes those two its children. Each *_GeneratedInjector interface adds the inject method for
   * one activity. An activity absent from this list has no inject method on this component.
   */
  @Subcomponent(
      modules = {
          FragmentCBuilderModule.class,
          ViewCBuilderModule.class,
          HiltWrapper_ActivityModule.class,
          HiltWrapper_DefaultViewModelFactories_ActivityModule.class
      }
  )
  public abstract static class ActivityC implements ActivityComponent,
      DefaultViewModelFactories.ActivityEntryPoint,
      HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint,
      FragmentComponentManager.FragmentComponentBuilderEntryPoint,
      ViewComponentManager.ViewComponentBuilderEntryPoint,
      GeneratedComponent,
      PodcastDetailsActivity_GeneratedInjector,
      ProgramDetailsActivity_GeneratedInjector,
      VodSectionListingActivity_GeneratedInjector,
      ArticleDetailActivity_GeneratedInjector,
      ReadModeActivity_GeneratedInjector,
      AuthorDetailActivity_GeneratedInjector,
      BreakingNewsActivity_GeneratedInjector,
      YoutubePlayerActivity_GeneratedInjector,
      ImageGalleryActivity_GeneratedInjector,
      InfoGraphicsActivity_GeneratedInjector,
      IntroActivity_GeneratedInjector,
      MainActivity_GeneratedInjector,
      SectionsActivity_GeneratedInjector,
      OnBoardingActivity_GeneratedInjector,
      SearchFilterActivity_GeneratedInjector,
      SearchTagActivity_GeneratedInjector,
      SpecialCoverageActivity_GeneratedInjector,
      LiveStreamActivity_GeneratedInjector,
      VideoDetailActivity_GeneratedInjector {
    @Subcomponent.Builder
    interface Builder extends ActivityComponentBuilder {
    }
  }

  /**
   * Component kept across an activity's configuration changes and parent of both ActivityC and
   * ViewModelC. SavedStateHandleModule and the lifecycle module supply per-activity state that
   * view models can receive. The KeyModules mark which view model classes the Hilt factory should
   * build. This list and the BindsModule list on ViewModelC both name the same fifteen view
   * models.
   */
  @Subcomponent(
      modules = {
          ActivityCBuilderModule.class,
          ViewModelCBuilderModule.class,
          AppViewModel_HiltModules.KeyModule.class,
          ArticleViewModel_HiltModules.KeyModule.class,
          AuthorViewModel_HiltModules.KeyModule.class,
          BreakingViewModel_HiltModules.KeyModule.class,
          EpisodeViewModel_HiltModules.KeyModule.class,
          HiltWrapper_ActivityRetainedComponentManager_LifecycleModule.class,
          HiltWrapper_SavedStateHandleModule.class,
          ImageViewModel_HiltModules.KeyModule.class,
          LiveStreamViewModel_HiltModules.KeyModule.class,
          PlayerViewModel_HiltModules.KeyModule.class,
          PodcastViewModel_HiltModules.KeyModule.class,
          ProgramViewModel_HiltModules.KeyModule.class,
          SavedContentViewmodel_HiltModules.KeyModule.class,
          SearchViewModel_HiltModules.KeyModule.class,
          SectionComponentViewModel_HiltModules.KeyModule.class,
          SectionViewModel_HiltModules.KeyModule.class,
          VideoViewModel_HiltModules.KeyModule.class
      }
  )
  public abstract static class ActivityRetainedC implements ActivityRetainedComponent,
      ActivityComponentManager.ActivityComponentBuilderEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint,
      GeneratedComponent {
    @Subcomponent.Builder
    interface Builder extends ActivityRetainedComponentBuilder {
    }
  }

  /**
   * Service-scoped component, a child of SingletonC via ServiceCBuilderModule. It has no modules,
   * so the three injected services see singleton bindings plus the service instance. Each injector
   * interface supplies one service's inject method.
   */
  @Subcomponent
  public abstract static class ServiceC implements ServiceComponent,
      GeneratedComponent,
      AaWearableListenerService_GeneratedInjector,
      PlayerService_GeneratedInjector,
      MainPlayerService_GeneratedInjector {
    @Subcomponent.Builder
    interface Builder extends ServiceComponentBuilder {
    }
  }

  @Component(
      modules = {
          ActivityRetainedCBuilderModule.class,
          ServiceCBuilderModule.class,
          AppModules.class,
          AppUpdateModule.class,
          ApplicationContextModule.class,
          HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule.class,
          HiltWrapper_WorkerFactoryModule.class,
          NetworkModule.class,
          RepositoriesModule.class,
          RoomDbModule.class
      }
  )
  @Singleton
  public abstract static class SingletonC implements FragmentGetContextFix.FragmentGetContextFixEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
      ServiceComponentManager.ServiceComponentBuilderEntryPoint,
      SingletonComponent,
      GeneratedComponent,
      AaApp_GeneratedInjector {
  }

  /**
   * FragmentC installs this module. The subcomponents attribute registers ViewWithFragmentC as a
   * child, which makes its Builder injectable.
   */
  @Module(
      subcomponents = ViewWithFragmentC.class
  )
  interface ViewWithFragmentCBuilderModule {
    @Binds
    ViewWithFragmentComponentBuilder bind(ViewWithFragmentC.Builder builder);
  }

  /**
   * ActivityC installs this module, which makes FragmentC a child of the activity component.
   */
  @Module(
      subcomponents = FragmentC.class
  )
  interface FragmentCBuilderModule {
    @Binds
    FragmentComponentBuilder bind(FragmentC.Builder builder);
  }

  /**
   * ActivityC installs this module, so views and fragments are both direct children of an
   * activity.
   */
  @Module(
      subcomponents = ViewC.class
  )
  interface ViewCBuilderModule {
    @Binds
    ViewComponentBuilder bind(ViewC.Builder builder);
  }

  /**
   * ActivityRetainedC installs this module, so view models are built from the retained component
   * rather than the activity one.
   */
  @Module(
      subcomponents = ViewModelC.class
  )
  interface ViewModelCBuilderModule {
    @Binds
    ViewModelComponentBuilder bind(ViewModelC.Builder builder);
  }

  /**
   * ActivityRetainedC installs this module, which gives each activity component the retained
   * component as its parent.
   */
  @Module(
      subcomponents = ActivityC.class
  )
  interface ActivityCBuilderModule {
    @Binds
    ActivityComponentBuilder bind(ActivityC.Builder builder);
  }

  /**
   * SingletonC installs this module, so one retained component hangs from the application-wide
   * root.
   */
  @Module(
      subcomponents = ActivityRetainedC.class
  )
  interface ActivityRetainedCBuilderModule {
    @Binds
    ActivityRetainedComponentBuilder bind(ActivityRetainedC.Builder builder);
  }

  /**
   * SingletonC installs this module, so services get their component straight from the root.
   */
  @Module(
      subcomponents = ServiceC.class
  )
  interface ServiceCBuilderModule {
    @Binds
    ServiceComponentBuilder bind(ServiceC.Builder builder);
  }
}
