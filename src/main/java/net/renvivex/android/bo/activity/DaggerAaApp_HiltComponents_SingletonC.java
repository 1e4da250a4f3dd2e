/*
 * Builds the app's dependency graph as a tree of nested components: a root singleton level, an
 * activity-retained level, and then activity, fragment, view, ViewModel and service levels. Each
 * child is made by a builder that receives its parent components, so every level can reach the
 * long-lived objects held by the root SingletonCImpl. Most objects come from SwitchingProvider
 * classes, where an integer id picks one creation branch. Wrapping a provider in DoubleCheck makes
 * it create its object once and then reuse it. Activities and services get their fields filled by
 * member injection, and ViewModels are built on demand from a class-keyed map of providers.
 */
package net.renvivex.android.bo.activity;

import android.app.Activity;
import android.app.Service;
import android.content.SharedPreferences;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.hilt.work.HiltWorkerFactory;
import androidx.hilt.work.WorkerFactoryModule_ProvideFactoryFactory;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;
import androidx.media3.session.MediaController;

import com.google.common.collect.ImmutableMap;
import com.google.common.collect.ImmutableSet;
import com.google.common.util.concurrent.ListenableFuture;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.ViewModelLifecycle;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.LazyClassKeyMap;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import java.util.Map;
import java.util.Set;

import net.renvivex.android.bo.activity.commons.MainApplication_MembersInjector;
import net.renvivex.android.bo.activity.commons.data.api.AaNewsService;
import net.renvivex.android.bo.activity.commons.data.dao.BreakingDao;
import net.renvivex.android.bo.activity.commons.data.dao.ImageDao;
import net.renvivex.android.bo.activity.commons.data.dao.MediaProgressDao;
import net.renvivex.android.bo.activity.commons.data.dao.OtherLiveDao;
import net.renvivex.android.bo.activity.commons.data.dao.ProgramDao;
import net.renvivex.android.bo.activity.commons.data.dao.ReadBreakingDao;
import net.renvivex.android.bo.activity.commons.data.dao.SavedContentDao;
import net.renvivex.android.bo.activity.commons.data.dao.SectionDao;
import net.renvivex.android.bo.activity.commons.data.dao.StreamDao;
import net.renvivex.android.bo.activity.commons.data.db.AaRoomDatabase;
import net.renvivex.android.bo.activity.commons.data.remote.ArticlesRemoteDataSource;
import net.renvivex.android.bo.activity.commons.data.remote.BreakingRemoteDataSource;
import net.renvivex.android.bo.activity.commons.data.remote.EpisodeRemoteDataSource;
import net.renvivex.android.bo.activity.commons.data.remote.ProgramsRemoteDataSource;
import net.renvivex.android.bo.activity.commons.data.remote.SectionComponentsRemoteDataSource;
import net.renvivex.android.bo.activity.commons.data.remote.SectionsRemoteDataSource;
import net.renvivex.android.bo.activity.commons.data.remote.StreamsRemoteDataSource;
import net.renvivex.android.bo.activity.commons.data.repo.ArticleRepository;
import net.renvivex.android.bo.activity.commons.data.repo.ArticleRepositoryInterface;
import net.renvivex.android.bo.activity.commons.data.repo.BreakingRepository;
import net.renvivex.android.bo.activity.commons.data.repo.BreakingRepositoryInterface;
import net.renvivex.android.bo.activity.commons.data.repo.EpisodeRepository;
import net.renvivex.android.bo.activity.commons.data.repo.EpisodeRepositoryInterface;
import net.renvivex.android.bo.activity.commons.data.repo.MediaProgressRepository;
import net.renvivex.android.bo.activity.commons.data.repo.MediaProgressRepositoryInterface;
import net.renvivex.android.bo.activity.commons.data.repo.ProgramRepository;
import net.renvivex.android.bo.activity.commons.data.repo.ProgramRepositoryInterface;
import net.renvivex.android.bo.activity.commons.data.repo.SavedContentRepository;
import net.renvivex.android.bo.activity.commons.data.repo.SavedContentRepositoryInterface;
import net.renvivex.android.bo.activity.commons.data.repo.SectionComponentRepository;
import net.renvivex.android.bo.activity.commons.data.repo.SectionComponentRepositoryInterface;
import net.renvivex.android.bo.activity.commons.data.repo.SectionRepository;
import net.renvivex.android.bo.activity.commons.data.repo.SectionRepositoryInterface;
import net.renvivex.android.bo.activity.commons.data.repo.StreamRepository;
import net.renvivex.android.bo.activity.commons.data.repo.StreamRepositoryInterface;
import net.renvivex.android.bo.activity.commons.di.NetworkModule;
import net.renvivex.android.bo.activity.commons.di.NetworkModule_GetClientFactory;
import net.renvivex.android.bo.activity.commons.di.NetworkModule_GetLoggerFactory;
import net.renvivex.android.bo.activity.commons.di.NetworkModule_GetNewsApiFactory;
import net.renvivex.android.bo.activity.commons.di.NetworkModule_GetRetrofitFactory;
import net.renvivex.android.bo.activity.commons.di.NetworkModule_GetSharedPreferencesFactory;
import net.renvivex.android.bo.activity.commons.di.RoomDbModule;
import net.renvivex.android.bo.activity.commons.di.RoomDbModule_GetAaDateBaseFactory;
import net.renvivex.android.bo.activity.commons.di.RoomDbModule_GetBreakingDaoFactory;
import net.renvivex.android.bo.activity.commons.di.RoomDbModule_GetImageDaoFactory;
import net.renvivex.android.bo.activity.commons.di.RoomDbModule_GetMediaProgressDaoFactory;
import net.renvivex.android.bo.activity.commons.di.RoomDbModule_GetOtherLiveDaoFactory;
import net.renvivex.android.bo.activity.commons.di.RoomDbModule_GetProgramDaoFactory;
import net.renvivex.android.bo.activity.commons.di.RoomDbModule_GetReadBreakingFactory;
import net.renvivex.android.bo.activity.commons.di.RoomDbModule_GetSavedContentDaoFactory;
import net.renvivex.android.bo.activity.commons.di.RoomDbModule_GetSectionDaoFactory;
import net.renvivex.android.bo.activity.commons.di.RoomDbModule_GetStreamDaoFactory;
import net.renvivex.android.bo.activity.commons.di.ViewModelsModule;
import net.renvivex.android.bo.activity.commons.di.ViewModelsModule_ProvideLangFactory;
import net.renvivex.android.bo.activity.commons.di.ViewModelsModule_ProvideSiteFactory;
import net.renvivex.android.bo.activity.service.AaWearableListenerService;
import net.renvivex.android.bo.activity.service.AaWearableListenerService_MembersInjector;
import net.renvivex.android.bo.activity.service.PlayerService;
import net.renvivex.android.bo.activity.ui.apptv.podcast.EpisodeViewModel;
import net.renvivex.android.bo.activity.ui.apptv.podcast.EpisodeViewModel_Factory;
import net.renvivex.android.bo.activity.ui.apptv.podcast.EpisodeViewModel_HiltModules;
import net.renvivex.android.bo.activity.ui.apptv.podcast.EpisodeViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import net.renvivex.android.bo.activity.ui.apptv.podcast.EpisodeViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import net.renvivex.android.bo.activity.ui.apptv.podcast.EpisodeViewModel_MembersInjector;
import net.renvivex.android.bo.activity.ui.apptv.podcast.PodcastDetailsActivity;
import net.renvivex.android.bo.activity.ui.apptv.podcast.PodcastDetailsActivity_MembersInjector;
import net.renvivex.android.bo.activity.ui.apptv.podcast.PodcastViewModel;
import net.renvivex.android.bo.activity.ui.apptv.podcast.PodcastViewModel_HiltModules;
import net.renvivex.android.bo.activity.ui.apptv.podcast.PodcastViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import net.renvivex.android.bo.activity.ui.apptv.podcast.PodcastViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import net.renvivex.android.bo.activity.ui.apptv.program.ProgramDetailsActivity;
import net.renvivex.android.bo.activity.ui.apptv.program.ProgramDetailsActivity_MembersInjector;
import net.renvivex.android.bo.activity.ui.apptv.program.ProgramViewModel;
import net.renvivex.android.bo.activity.ui.apptv.program.ProgramViewModel_HiltModules;
import net.renvivex.android.bo.activity.ui.apptv.program.ProgramViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import net.renvivex.android.bo.activity.ui.apptv.program.ProgramViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import net.renvivex.android.bo.activity.ui.apptv.sections.VodSectionListingActivity;
import net.renvivex.android.bo.activity.ui.apptv.sections.VodSectionListingActivity_MembersInjector;
import net.renvivex.android.bo.activity.ui.article.articledetails.ArticleDetailActivity;
import net.renvivex.android.bo.activity.ui.article.articledetails.ArticleDetailActivity_MembersInjector;
import net.renvivex.android.bo.activity.ui.article.articledetails.ArticleViewModel;
import net.renvivex.android.bo.activity.ui.article.articledetails.ArticleViewModel_Factory;
import net.renvivex.android.bo.activity.ui.article.articledetails.ArticleViewModel_HiltModules;
import net.renvivex.android.bo.activity.ui.article.articledetails.ArticleViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import net.renvivex.android.bo.activity.ui.article.articledetails.ArticleViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import net.renvivex.android.bo.activity.ui.article.articledetails.ArticleViewModel_MembersInjector;
import net.renvivex.android.bo.activity.ui.article.articledetails.PlayerViewModel;
import net.renvivex.android.bo.activity.ui.article.articledetails.PlayerViewModel_HiltModules;
import net.renvivex.android.bo.activity.ui.article.articledetails.PlayerViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import net.renvivex.android.bo.activity.ui.article.articledetails.PlayerViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import net.renvivex.android.bo.activity.ui.article.readmode.ReadModeActivity;
import net.renvivex.android.bo.activity.ui.article.readmode.ReadModeActivity_MembersInjector;
import net.renvivex.android.bo.activity.ui.article.saved.SavedContentViewmodel;
import net.renvivex.android.bo.activity.ui.article.saved.SavedContentViewmodel_HiltModules;
import net.renvivex.android.bo.activity.ui.article.saved.SavedContentViewmodel_HiltModules_BindsModule_Binds_LazyMapKey;
import net.renvivex.android.bo.activity.ui.article.saved.SavedContentViewmodel_HiltModules_KeyModule_Provide_LazyMapKey;
import net.renvivex.android.bo.activity.ui.author.AuthorDetailActivity;
import net.renvivex.android.bo.activity.ui.author.AuthorDetailActivity_MembersInjector;
import net.renvivex.android.bo.activity.ui.author.AuthorViewModel;
import net.renvivex.android.bo.activity.ui.author.AuthorViewModel_Factory;
import net.renvivex.android.bo.activity.ui.author.AuthorViewModel_HiltModules;
import net.renvivex.android.bo.activity.ui.author.AuthorViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import net.renvivex.android.bo.activity.ui.author.AuthorViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import net.renvivex.android.bo.activity.ui.author.AuthorViewModel_MembersInjector;
import net.renvivex.android.bo.activity.ui.breaking.BreakingNewsActivity;
import net.renvivex.android.bo.activity.ui.breaking.BreakingNewsActivity_MembersInjector;
import net.renvivex.android.bo.activity.ui.breaking.BreakingViewModel;
import net.renvivex.android.bo.activity.ui.breaking.BreakingViewModel_HiltModules;
import net.renvivex.android.bo.activity.ui.breaking.BreakingViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import net.renvivex.android.bo.activity.ui.breaking.BreakingViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import net.renvivex.android.bo.activity.ui.commons.AppViewModel;
import net.renvivex.android.bo.activity.ui.commons.AppViewModel_HiltModules;
import net.renvivex.android.bo.activity.ui.commons.AppViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import net.renvivex.android.bo.activity.ui.commons.AppViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import net.renvivex.android.bo.activity.ui.commons.analytics.AnalyticsTrackersImpl;
import net.renvivex.android.bo.activity.ui.commons.components.YoutubePlayerActivity;
import net.renvivex.android.bo.activity.ui.commons.di.AppModules;
import net.renvivex.android.bo.activity.ui.commons.di.AppModules_GetGoogleAnalyticsTrackerFactory;
import net.renvivex.android.bo.activity.ui.commons.di.ViewModelModule_GetPlayerMangerFactory;
import net.renvivex.android.bo.activity.ui.commons.image.ImageViewModel;
import net.renvivex.android.bo.activity.ui.commons.image.ImageViewModel_HiltModules;
import net.renvivex.android.bo.activity.ui.commons.image.ImageViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import net.renvivex.android.bo.activity.ui.commons.image.ImageViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import net.renvivex.android.bo.activity.ui.commons.media.MainPlayerService;
import net.renvivex.android.bo.activity.ui.commons.media.MainPlayerService_MembersInjector;
import net.renvivex.android.bo.activity.ui.commons.media.PlayerManager;
import net.renvivex.android.bo.activity.ui.commons.utils.EventBus;
import net.renvivex.android.bo.activity.ui.di.ViewModelModule;
import net.renvivex.android.bo.activity.ui.di.ViewModelModule_GetMediaControllerListenableFutureFactory;
import net.renvivex.android.bo.activity.ui.image.ImageGalleryActivity;
import net.renvivex.android.bo.activity.ui.image.ImageGalleryActivity_MembersInjector;
import net.renvivex.android.bo.activity.ui.infographics.InfoGraphicsActivity;
import net.renvivex.android.bo.activity.ui.infographics.InfoGraphicsActivity_MembersInjector;
import net.renvivex.android.bo.activity.ui.landingpage.IntroActivity;
import net.renvivex.android.bo.activity.ui.landingpage.IntroActivity_MembersInjector;
import net.renvivex.android.bo.activity.ui.landingpage.MainActivity;
import net.renvivex.android.bo.activity.ui.landingpage.MainActivity_MembersInjector;
import net.renvivex.android.bo.activity.ui.landingpage.SectionViewModel;
import net.renvivex.android.bo.activity.ui.landingpage.SectionViewModel_HiltModules;
import net.renvivex.android.bo.activity.ui.landingpage.SectionViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import net.renvivex.android.bo.activity.ui.landingpage.SectionViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import net.renvivex.android.bo.activity.ui.landingpage.sections.SectionComponentViewModel;
import net.renvivex.android.bo.activity.ui.landingpage.sections.SectionComponentViewModel_HiltModules;
import net.renvivex.android.bo.activity.ui.landingpage.sections.SectionComponentViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import net.renvivex.android.bo.activity.ui.landingpage.sections.SectionComponentViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import net.renvivex.android.bo.activity.ui.landingpage.sections.SectionsActivity;
import net.renvivex.android.bo.activity.ui.landingpage.sections.SectionsActivity_MembersInjector;
import net.renvivex.android.bo.activity.ui.onboarding.OnBoardingActivity;
import net.renvivex.android.bo.activity.ui.onboarding.OnBoardingActivity_MembersInjector;
import net.renvivex.android.bo.activity.ui.search.SearchFilterActivity;
import net.renvivex.android.bo.activity.ui.search.SearchFilterActivity_MembersInjector;
import net.renvivex.android.bo.activity.ui.search.SearchViewModel;
import net.renvivex.android.bo.activity.ui.search.SearchViewModel_HiltModules;
import net.renvivex.android.bo.activity.ui.search.SearchViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import net.renvivex.android.bo.activity.ui.search.SearchViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import net.renvivex.android.bo.activity.ui.search.tag.SearchTagActivity;
import net.renvivex.android.bo.activity.ui.search.tag.SearchTagActivity_MembersInjector;
import net.renvivex.android.bo.activity.ui.specialcaverage.SpecialCoverageActivity;
import net.renvivex.android.bo.activity.ui.specialcaverage.SpecialCoverageActivity_MembersInjector;
import net.renvivex.android.bo.activity.ui.stream.LiveStreamActivity;
import net.renvivex.android.bo.activity.ui.stream.LiveStreamActivity_MembersInjector;
import net.renvivex.android.bo.activity.ui.stream.LiveStreamViewModel;
import net.renvivex.android.bo.activity.ui.stream.LiveStreamViewModel_HiltModules;
import net.renvivex.android.bo.activity.ui.stream.LiveStreamViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import net.renvivex.android.bo.activity.ui.stream.LiveStreamViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import net.renvivex.android.bo.activity.ui.video.VideoDetailActivity;
import net.renvivex.android.bo.activity.ui.video.VideoDetailActivity_MembersInjector;
import net.renvivex.android.bo.activity.ui.video.VideoViewModel;
import net.renvivex.android.bo.activity.ui.video.VideoViewModel_HiltModules;
import net.renvivex.android.bo.activity.ui.video.VideoViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import net.renvivex.android.bo.activity.ui.video.VideoViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import net.renvivex.android.commons.gms.di.AppUpdateModule;
import net.renvivex.android.commons.gms.di.AppUpdateModule_AppUpdateFactory;
import net.renvivex.android.commons.gms.utils.AppUpdate;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;

/**
 * Silences the raw-type and unchecked warnings caused by the (Provider) casts in the map and
 * initialize methods and by the (T) casts in every switch branch below.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerAaApp_HiltComponents_SingletonC {
  // Never instantiated. The static builder() is the only way in.
  private DaggerAaApp_HiltComponents_SingletonC() {
  }

  // Returns a fresh Builder on every call. Each build() on a separate Builder yields a separate
  // root with its own cached singletons, so two roots built this way share no objects.
  public static Builder builder() {
    return new Builder();
  }

  // Collects the five modules for the root component. Four of them are optional and get default
  // instances in build(). Only the application context module must be supplied by the caller.
  public static final class Builder {
    /**
     * Stays null unless appModules() is called. build() then puts a new AppModules in its place.
     */
    private AppModules appModules;

    private AppUpdateModule appUpdateModule;

    /**
     * The one module build() cannot create by itself. It supplies the application context that the
     * preferences, database, analytics, update, network-check, site and language bindings read.
     */
    private ApplicationContextModule applicationContextModule;

    private NetworkModule networkModule;

    private RoomDbModule roomDbModule;

    private Builder() {
    }

    /**
     * Like every setter here, it rejects null through checkNotNull with a NullPointerException.
     * Passing null therefore fails at once instead of silently falling back to the default module
     * in build().
     */
    public Builder appModules(AppModules appModules) {
      this.appModules = Preconditions.checkNotNull(appModules);
      return this;
    }

    public Builder appUpdateModule(AppUpdateModule appUpdateModule) {
      this.appUpdateModule = Preconditions.checkNotNull(appUpdateModule);
      return this;
    }

    /**
     * Must be called before build(). Without it, the component cannot be created at all.
     */
    public Builder applicationContextModule(ApplicationContextModule applicationContextModule) {
      this.applicationContextModule = Preconditions.checkNotNull(applicationContextModule);
      return this;
    }

    public Builder networkModule(NetworkModule networkModule) {
      this.networkModule = Preconditions.checkNotNull(networkModule);
      return this;
    }

    public Builder roomDbModule(RoomDbModule roomDbModule) {
      this.roomDbModule = Preconditions.checkNotNull(roomDbModule);
      return this;
    }

    /**
     * Fills each unset optional module with a new default instance, then checks the context
     * module. For example, builder().build() throws because no context module was set.
     * builder().applicationContextModule(m).build() succeeds, with new AppModules,
     * AppUpdateModule, NetworkModule and RoomDbModule instances created along the way.
     */
    public AaApp_HiltComponents.SingletonC build() {
      if(appModules == null) {
        this.appModules = new AppModules();
      }
      if(appUpdateModule == null) {
        this.appUpdateModule = new AppUpdateModule();
      }
      // Throws IllegalStateException when applicationContextModule() was never called. The
      // defaults assigned just above stay on this builder even when this line throws.
      Preconditions.checkBuilderRequirement(applicationContextModule, ApplicationContextModule.class);
      if(networkModule == null) {
        this.networkModule = new NetworkModule();
      }
      if(roomDbModule == null) {
        this.roomDbModule = new RoomDbModule();
      }
      // The argument order must match the SingletonCImpl constructor: app, update, context,
      // network, then room module. All five are non-null by this point.
      return new SingletonCImpl(appModules, appUpdateModule, applicationContextModule, networkModule, roomDbModule);
    }
  }

  // Creates the activity-retained level. It is obtained from
  // SingletonCImpl.retainedComponentBuilder() and needs a SavedStateHandleHolder before build()
  // may be called.
  private static final class ActivityRetainedCBuilder implements AaApp_HiltComponents.ActivityRetainedC.Builder {
    private final SingletonCImpl singletonCImpl;

    private SavedStateHandleHolder savedStateHandleHolder;

    private ActivityRetainedCBuilder(SingletonCImpl singletonCImpl) {
      this.singletonCImpl = singletonCImpl;
    }

    @Override
    public ActivityRetainedCBuilder savedStateHandleHolder(
        SavedStateHandleHolder savedStateHandleHolder) {
      this.savedStateHandleHolder = Preconditions.checkNotNull(savedStateHandleHolder);
      return this;
    }

    @Override
    public AaApp_HiltComponents.ActivityRetainedC build() {
      // Fails with IllegalStateException when savedStateHandleHolder() was not called first. The
      // retained component is only built once this check passes.
      Preconditions.checkBuilderRequirement(savedStateHandleHolder, SavedStateHandleHolder.class);
      return new ActivityRetainedCImpl(singletonCImpl, savedStateHandleHolder);
    }
  }

  // Builder for a view level nested under a fragment. It carries the whole parent chain (root,
  // retained, activity, fragment) so the view component it builds can reach bindings at every
  // enclosing level.
  private static final class ViewWithFragmentCBuilder implements AaApp_HiltComponents.ViewWithFragmentC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private final FragmentCImpl fragmentCImpl;

    private View view;

    private ViewWithFragmentCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
        FragmentCImpl fragmentCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
      this.fragmentCImpl = fragmentCImpl;
    }

    @Override
    public ViewWithFragmentCBuilder view(View view) {
      // A null view fails here immediately. A view that was never set fails later, in build().
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public AaApp_HiltComponents.ViewWithFragmentC build() {
      // The view must have been supplied. Otherwise build() throws and no view component exists.
      Preconditions.checkBuilderRequirement(view, View.class);
      return new ViewWithFragmentCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl, view);
    }
  }

  // Same shape as ViewWithFragmentCBuilder, but parented directly by an activity with no fragment
  // in the chain. It is handed out by ActivityCImpl.viewComponentBuilder().
  private static final class ViewCBuilder implements AaApp_HiltComponents.ViewC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private View view;

    private ViewCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
    }

    @Override
    public ViewCBuilder view(View view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public AaApp_HiltComponents.ViewC build() {
      Preconditions.checkBuilderRequirement(view, View.class);
      return new ViewCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, view);
    }
  }

  // Creates one ActivityCImpl per activity. It is obtained from
  // ActivityRetainedCImpl.activityComponentBuilder(), so every activity component built from one
  // retained component shares that parent and its cached ActivityRetainedLifecycle.
  private static final class ActivityCBuilder implements AaApp_HiltComponents.ActivityC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private Activity activity;

    private ActivityCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
    }

    @Override
    public ActivityCBuilder activity(Activity activity) {
      this.activity = Preconditions.checkNotNull(activity);
      return this;
    }

    @Override
    public AaApp_HiltComponents.ActivityC build() {
      // The activity is mandatory. build() throws if activity() was skipped, so an ActivityCImpl
      // never exists without one.
      Preconditions.checkBuilderRequirement(activity, Activity.class);
      return new ActivityCImpl(singletonCImpl, activityRetainedCImpl, activity);
    }
  }

  // Builds a fragment level below a given activity component. It is handed out by
  // ActivityCImpl.fragmentComponentBuilder() with that activity's full parent chain.
  private static final class FragmentCBuilder implements AaApp_HiltComponents.FragmentC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private Fragment fragment;

    private FragmentCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
    }

    @Override
    public FragmentCBuilder fragment(Fragment fragment) {
      this.fragment = Preconditions.checkNotNull(fragment);
      return this;
    }

    @Override
    public AaApp_HiltComponents.FragmentC build() {
      // Requires the fragment to have been set. Otherwise build() throws before any FragmentCImpl
      // is made.
      Preconditions.checkBuilderRequirement(fragment, Fragment.class);
      return new FragmentCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, fragment);
    }
  }

  // Collects the SavedStateHandle and ViewModelLifecycle for one ViewModel scope. Both are
  // mandatory, and build() checks them in that order.
  private static final class ViewModelCBuilder implements AaApp_HiltComponents.ViewModelC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private SavedStateHandle savedStateHandle;

    private ViewModelLifecycle viewModelLifecycle;

    private ViewModelCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
    }

    @Override
    public ViewModelCBuilder savedStateHandle(SavedStateHandle handle) {
      this.savedStateHandle = Preconditions.checkNotNull(handle);
      return this;
    }

    @Override
    public ViewModelCBuilder viewModelLifecycle(ViewModelLifecycle viewModelLifecycle) {
      this.viewModelLifecycle = Preconditions.checkNotNull(viewModelLifecycle);
      return this;
    }

    @Override
    public AaApp_HiltComponents.ViewModelC build() {
      // Checked first, so when both inputs are missing the error names SavedStateHandle rather
      // than ViewModelLifecycle.
      Preconditions.checkBuilderRequirement(savedStateHandle, SavedStateHandle.class);
      Preconditions.checkBuilderRequirement(viewModelLifecycle, ViewModelLifecycle.class);
      // Creates three new module instances for each ViewModel component instead of reusing shared
      // ones, so any state those modules hold belongs to one ViewModel component. The fully
      // qualified name picks the commons ViewModelModule, which the constructor expects first; the
      // imported ui.di ViewModelModule goes second.
      return new ViewModelCImpl(singletonCImpl, activityRetainedCImpl, new net.renvivex.android.bo.activity.ui.commons.di.ViewModelModule(), new ViewModelModule(), new ViewModelsModule(), savedStateHandle, viewModelLifecycle);
    }
  }

  // Builds the service level straight under the root. It skips the retained and activity levels,
  // so services reach only root bindings.
  private static final class ServiceCBuilder implements AaApp_HiltComponents.ServiceC.Builder {
    private final SingletonCImpl singletonCImpl;

    private Service service;

    private ServiceCBuilder(SingletonCImpl singletonCImpl) {
      this.singletonCImpl = singletonCImpl;
    }

    @Override
    public ServiceCBuilder service(Service service) {
      this.service = Preconditions.checkNotNull(service);
      return this;
    }

    @Override
    public AaApp_HiltComponents.ServiceC build() {
      // Throws when service() was not called before build().
      Preconditions.checkBuilderRequirement(service, Service.class);
      return new ServiceCImpl(singletonCImpl, service);
    }
  }

  // View level under a fragment. It keeps references to all four parents but exposes no injection
  // methods or bindings of its own.
  private static final class ViewWithFragmentCImpl extends AaApp_HiltComponents.ViewWithFragmentC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private final FragmentCImpl fragmentCImpl;

    private final ViewWithFragmentCImpl viewWithFragmentCImpl = this;

    private ViewWithFragmentCImpl(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
        FragmentCImpl fragmentCImpl, View viewParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
      this.fragmentCImpl = fragmentCImpl;


    }
  }

  // View level directly under an activity. Like ViewWithFragmentCImpl, it only holds its parents
  // and adds nothing.
  private static final class ViewCImpl extends AaApp_HiltComponents.ViewC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private final ViewCImpl viewCImpl = this;

    private ViewCImpl(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl,
        ActivityCImpl activityCImpl, View viewParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;


    }
  }

  // Per-activity level. Each public inject method forwards to a private helper that writes the
  // activity's fields using cached providers on the root. It also supplies the ViewModel factory
  // pieces and the builders for fragments and views below it.
  private static final class ActivityCImpl extends AaApp_HiltComponents.ActivityC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    /**
     * Self-reference passed to the fragment and view builders, so children point back at this
     * exact activity component.
     */
    private final ActivityCImpl activityCImpl = this;

    private ActivityCImpl(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, Activity activityParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;


    }

    /**
     * Called by the activity on itself. The helper returns the same instance, and that return
     * value is discarded here.
     */
    @Override
    public void injectPodcastDetailsActivity(PodcastDetailsActivity podcastDetailsActivity) {
      injectPodcastDetailsActivity2(podcastDetailsActivity);
    }

    @Override
    public void injectProgramDetailsActivity(ProgramDetailsActivity programDetailsActivity) {
      injectProgramDetailsActivity2(programDetailsActivity);
    }

    @Override
    public void injectVodSectionListingActivity(VodSectionListingActivity vodSectionListingActivity) {
      injectVodSectionListingActivity2(vodSectionListingActivity);
    }

    @Override
    public void injectArticleDetailActivity(ArticleDetailActivity articleDetailActivity) {
      injectArticleDetailActivity2(articleDetailActivity);
    }

    @Override
    public void injectReadModeActivity(ReadModeActivity readModeActivity) {
      injectReadModeActivity2(readModeActivity);
    }

    @Override
    public void injectAuthorDetailActivity(AuthorDetailActivity authorDetailActivity) {
      injectAuthorDetailActivity2(authorDetailActivity);
    }

    @Override
    public void injectBreakingNewsActivity(BreakingNewsActivity breakingNewsActivity) {
      injectBreakingNewsActivity2(breakingNewsActivity);
    }

    @Override
    public void injectImageGalleryActivity(ImageGalleryActivity imageGalleryActivity) {
      injectImageGalleryActivity2(imageGalleryActivity);
    }

    @Override
    public void injectInfoGraphicsActivity(InfoGraphicsActivity infoGraphicsActivity) {
      injectInfoGraphicsActivity2(infoGraphicsActivity);
    }

    @Override
    public void injectIntroActivity(IntroActivity introActivity) {
      injectIntroActivity2(introActivity);
    }

    @Override
    public void injectMainActivity(MainActivity mainActivity) {
      injectMainActivity2(mainActivity);
    }

    @Override
    public void injectSectionsActivity(SectionsActivity sectionsActivity) {
      injectSectionsActivity2(sectionsActivity);
    }

    @Override
    public void injectOnBoardingActivity(OnBoardingActivity onBoardingActivity) {
      injectOnBoardingActivity2(onBoardingActivity);
    }

    @Override
    public void injectSearchFilterActivity(SearchFilterActivity searchFilterActivity) {
      injectSearchFilterActivity2(searchFilterActivity);
    }

    @Override
    public void injectSearchTagActivity(SearchTagActivity searchTagActivity) {
      injectSearchTagActivity2(searchTagActivity);
    }

    @Override
    public void injectSpecialCoverageActivity(SpecialCoverageActivity specialCoverageActivity) {
      injectSpecialCoverageActivity2(specialCoverageActivity);
    }

    @Override
    public void injectLiveStreamActivity(LiveStreamActivity liveStreamActivity) {
      injectLiveStreamActivity2(liveStreamActivity);
    }

    @Override
    public void injectVideoDetailActivity(VideoDetailActivity videoDetailActivity) {
      injectVideoDetailActivity2(videoDetailActivity);
    }

    @Override
    public void injectYoutubePlayerActivity(YoutubePlayerActivity youtubePlayerActivity) {
    }

    /**
     * Pairs the ViewModel key set with a new ViewModelCBuilder. Each ViewModel created through
     * this factory therefore gets its own ViewModelCImpl and fresh module instances, all parented
     * by this activity's retained component.
     */
    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(getViewModelKeys(), new ViewModelCBuilder(singletonCImpl, activityRetainedCImpl));
    }

    /**
     * Keys are stored as class-name strings, and LazyClassKeyMap resolves lookups made with Class
     * objects. Each Boolean value comes from the matching KeyModule.provide(). The expected size
     * of 15 equals the entry count, and the list matches getHiltViewModelMap() class for class in
     * the same order. A repeated key would make ImmutableMap's build() throw.
     */
    @Override
    public Map<Class<?>, Boolean> getViewModelKeys() {
      return LazyClassKeyMap.<Boolean>of(ImmutableMap.<String, Boolean>builderWithExpectedSize(15).put(AppViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, AppViewModel_HiltModules.KeyModule.provide()).put(ArticleViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, ArticleViewModel_HiltModules.KeyModule.provide()).put(AuthorViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, AuthorViewModel_HiltModules.KeyModule.provide()).put(BreakingViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, BreakingViewModel_HiltModules.KeyModule.provide()).put(EpisodeViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, EpisodeViewModel_HiltModules.KeyModule.provide()).put(ImageViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, ImageViewModel_HiltModules.KeyModule.provide()).put(LiveStreamViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, LiveStreamViewModel_HiltModules.KeyModule.provide()).put(PlayerViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, PlayerViewModel_HiltModules.KeyModule.provide()).put(PodcastViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, PodcastViewModel_HiltModules.KeyModule.provide()).put(ProgramViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, ProgramViewModel_HiltModules.KeyModule.provide()).put(SavedContentViewmodel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, SavedContentViewmodel_HiltModules.KeyModule.provide()).put(SearchViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, SearchViewModel_HiltModules.KeyModule.provide()).put(SectionComponentViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, SectionComponentViewModel_HiltModules.KeyModule.provide()).put(SectionViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, SectionViewModel_HiltModules.KeyModule.provide()).put(VideoViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, VideoViewModel_HiltModules.KeyModule.provide()).build());
    }

    /**
     * Returns a new builder on each call. Nothing ViewModel-related is cached at the activity
     * level.
     */
    @Override
    public ViewModelComponentBuilder getViewModelComponentBuilder() {
      return new ViewModelCBuilder(singletonCImpl, activityRetainedCImpl);
    }

    /**
     * Fragments built here see this activity and its retained parent. The fragment itself is
     * supplied later on the builder.
     */
    @Override
    public FragmentComponentBuilder fragmentComponentBuilder() {
      return new FragmentCBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl);
    }

    @Override
    public ViewComponentBuilder viewComponentBuilder() {
      // A view built here has this activity as its nearest parent, with no fragment in between.
      return new ViewCBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl);
    }

    /**
     * Writes three fields: analytics tracker, event bus and shared preferences. Each value comes
     * from a DoubleCheck provider on the root, so every activity gets the same instances for the
     * root's lifetime, not per-activity copies.
     */
    private PodcastDetailsActivity injectPodcastDetailsActivity2(
        PodcastDetailsActivity instance) {
      PodcastDetailsActivity_MembersInjector.injectAnalyticsTracker(instance, singletonCImpl.getGoogleAnalyticsTrackerProvider.get());
      PodcastDetailsActivity_MembersInjector.injectEventBus(instance, singletonCImpl.eventBusProvider.get());
      PodcastDetailsActivity_MembersInjector.injectSharedPreferences(instance, singletonCImpl.getSharedPreferencesProvider.get());
      return instance;
    }

    /**
     * Gets only analytics and the event bus. Unlike the podcast screen, no shared preferences are
     * injected here.
     */
    private ProgramDetailsActivity injectProgramDetailsActivity2(ProgramDetailsActivity instance) {
      ProgramDetailsActivity_MembersInjector.injectAnalyticsTracker(instance, singletonCImpl.getGoogleAnalyticsTrackerProvider.get());
      ProgramDetailsActivity_MembersInjector.injectEventBus(instance, singletonCImpl.eventBusProvider.get());
      return instance;
    }

    /**
     * Gets the same two root singletons as the program screen: analytics tracker and event bus.
     */
    private VodSectionListingActivity injectVodSectionListingActivity2(
        VodSectionListingActivity instance) {
      VodSectionListingActivity_MembersInjector.injectAnalyticsTracker(instance, singletonCImpl.getGoogleAnalyticsTrackerProvider.get());
      VodSectionListingActivity_MembersInjector.injectEventBus(instance, singletonCImpl.eventBusProvider.get());
      return instance;
    }

    /**
     * The article screen gets analytics and the event bus. Its database-backed data is reached
     * through ArticleViewModel, not through fields here.
     */
    private ArticleDetailActivity injectArticleDetailActivity2(ArticleDetailActivity instance) {
      ArticleDetailActivity_MembersInjector.injectAnalyticsTracker(instance, singletonCImpl.getGoogleAnalyticsTrackerProvider.get());
      ArticleDetailActivity_MembersInjector.injectEventBus(instance, singletonCImpl.eventBusProvider.get());
      return instance;
    }

    private ReadModeActivity injectReadModeActivity2(ReadModeActivity instance) {
      ReadModeActivity_MembersInjector.injectAnalyticsTracker(instance, singletonCImpl.getGoogleAnalyticsTrackerProvider.get());
      ReadModeActivity_MembersInjector.injectEventBus(instance, singletonCImpl.eventBusProvider.get());
      return instance;
    }

    private AuthorDetailActivity injectAuthorDetailActivity2(AuthorDetailActivity instance) {
      AuthorDetailActivity_MembersInjector.injectAnalyticsTracker(instance, singletonCImpl.getGoogleAnalyticsTrackerProvider.get());
      AuthorDetailActivity_MembersInjector.injectEventBus(instance, singletonCImpl.eventBusProvider.get());
      return instance;
    }

    private BreakingNewsActivity injectBreakingNewsActivity2(BreakingNewsActivity instance) {
      BreakingNewsActivity_MembersInjector.injectAnalyticsTracker(instance, singletonCImpl.getGoogleAnalyticsTrackerProvider.get());
      BreakingNewsActivity_MembersInjector.injectEventBus(instance, singletonCImpl.eventBusProvider.get());
      return instance;
    }

    /**
     * The only activity helper that injects analytics alone, with no event bus.
     */
    private ImageGalleryActivity injectImageGalleryActivity2(ImageGalleryActivity instance) {
      ImageGalleryActivity_MembersInjector.injectAnalyticsTracker(instance, singletonCImpl.getGoogleAnalyticsTrackerProvider.get());
      return instance;
    }

    private InfoGraphicsActivity injectInfoGraphicsActivity2(InfoGraphicsActivity instance) {
      InfoGraphicsActivity_MembersInjector.injectAnalyticsTracker(instance, singletonCImpl.getGoogleAnalyticsTrackerProvider.get());
      InfoGraphicsActivity_MembersInjector.injectEventBus(instance, singletonCImpl.eventBusProvider.get());
      return instance;
    }

    /**
     * Requests preferences before the other two. If no one has asked for SharedPreferences yet,
     * this call is the one that creates that singleton.
     */
    private IntroActivity injectIntroActivity2(IntroActivity instance) {
      IntroActivity_MembersInjector.injectSharedPreferences(instance, singletonCImpl.getSharedPreferencesProvider.get());
      IntroActivity_MembersInjector.injectEventBus(instance, singletonCImpl.eventBusProvider.get());
      IntroActivity_MembersInjector.injectAnalyticsTracker(instance, singletonCImpl.getGoogleAnalyticsTrackerProvider.get());
      return instance;
    }

    /**
     * The only activity that receives AppUpdate. The first get() on appUpdateProvider also creates
     * SharedPreferences if it does not yet exist, because branch 3 reads it.
     */
    private MainActivity injectMainActivity2(MainActivity instance) {
      MainActivity_MembersInjector.injectAnalyticsTracker(instance, singletonCImpl.getGoogleAnalyticsTrackerProvider.get());
      MainActivity_MembersInjector.injectEventBus(instance, singletonCImpl.eventBusProvider.get());
      MainActivity_MembersInjector.injectSharedPreferences(instance, singletonCImpl.getSharedPreferencesProvider.get());
      MainActivity_MembersInjector.injectAppUpdate(instance, singletonCImpl.appUpdateProvider.get());
      return instance;
    }

    private SectionsActivity injectSectionsActivity2(SectionsActivity instance) {
      SectionsActivity_MembersInjector.injectAnalyticsTracker(instance, singletonCImpl.getGoogleAnalyticsTrackerProvider.get());
      SectionsActivity_MembersInjector.injectEventBus(instance, singletonCImpl.eventBusProvider.get());
      return instance;
    }

    /**
     * Gets preferences, analytics and the event bus, the same set as IntroActivity, in a different
     * order.
     */
    private OnBoardingActivity injectOnBoardingActivity2(OnBoardingActivity instance) {
      OnBoardingActivity_MembersInjector.injectSharedPreferences(instance, singletonCImpl.getSharedPreferencesProvider.get());
      OnBoardingActivity_MembersInjector.injectAnalyticsTracker(instance, singletonCImpl.getGoogleAnalyticsTrackerProvider.get());
      OnBoardingActivity_MembersInjector.injectEventBus(instance, singletonCImpl.eventBusProvider.get());
      return instance;
    }

    /**
     * Search screens get analytics and the event bus. Search data is reached through
     * SearchViewModel.
     */
    private SearchFilterActivity injectSearchFilterActivity2(SearchFilterActivity instance) {
      SearchFilterActivity_MembersInjector.injectAnalyticsTracker(instance, singletonCImpl.getGoogleAnalyticsTrackerProvider.get());
      SearchFilterActivity_MembersInjector.injectEventBus(instance, singletonCImpl.eventBusProvider.get());
      return instance;
    }

    private SearchTagActivity injectSearchTagActivity2(SearchTagActivity instance) {
      SearchTagActivity_MembersInjector.injectAnalyticsTracker(instance, singletonCImpl.getGoogleAnalyticsTrackerProvider.get());
      SearchTagActivity_MembersInjector.injectEventBus(instance, singletonCImpl.eventBusProvider.get());
      return instance;
    }

    private SpecialCoverageActivity injectSpecialCoverageActivity2(
        SpecialCoverageActivity instance) {
      SpecialCoverageActivity_MembersInjector.injectAnalyticsTracker(instance, singletonCImpl.getGoogleAnalyticsTrackerProvider.get());
      SpecialCoverageActivity_MembersInjector.injectEventBus(instance, singletonCImpl.eventBusProvider.get());
      return instance;
    }

    private LiveStreamActivity injectLiveStreamActivity2(LiveStreamActivity instance) {
      LiveStreamActivity_MembersInjector.injectAnalyticsTracker(instance, singletonCImpl.getGoogleAnalyticsTrackerProvider.get());
      LiveStreamActivity_MembersInjector.injectEventBus(instance, singletonCImpl.eventBusProvider.get());
      return instance;
    }

    /**
     * Like the podcast screen, the video screen gets shared preferences on top of analytics and
     * the event bus.
     */
    private VideoDetailActivity injectVideoDetailActivity2(VideoDetailActivity instance) {
      VideoDetailActivity_MembersInjector.injectAnalyticsTracker(instance, singletonCImpl.getGoogleAnalyticsTrackerProvider.get());
      VideoDetailActivity_MembersInjector.injectEventBus(instance, singletonCImpl.eventBusProvider.get());
      VideoDetailActivity_MembersInjector.injectSharedPreferences(instance, singletonCImpl.getSharedPreferencesProvider.get());
      return instance;
    }
  }

  // Per-fragment level. It adds no bindings of its own and only passes its parents down to view
  // builders.
  private static final class FragmentCImpl extends AaApp_HiltComponents.FragmentC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private final FragmentCImpl fragmentCImpl = this;

    private FragmentCImpl(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
        Fragment fragmentParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;


    }

    /**
     * Delegates to the host activity, so a fragment and its activity use the same ViewModel key
     * set. Each call still yields a new ViewModelCBuilder inside the factory.
     */
    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      return activityCImpl.getHiltInternalFactoryFactory();
    }

    @Override
    public ViewWithFragmentComponentBuilder viewWithFragmentComponentBuilder() {
      // Passes this fragment along with the activity chain, so a view built here knows its
      // fragment parent.
      return new ViewWithFragmentCBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl);
    }
  }

  // One instance per ViewModel component, built with the three modules from ViewModelCBuilder. Its
  // 15 provider fields are unscoped SwitchingProviders, so each get() constructs a new ViewModel.
  // The repositories and database passed to those ViewModels are cached on the root.
  private static final class ViewModelCImpl extends AaApp_HiltComponents.ViewModelC {
    /**
     * Source of the site and language strings through siteString() and string().
     */
    private final ViewModelsModule viewModelsModule;

    /**
     * The ui.di module. It feeds only listenableFutureOfMediaController().
     */
    private final ViewModelModule viewModelModule;

    /**
     * The commons-package module, separate from viewModelModule. It feeds only playerManager().
     */
    private final net.renvivex.android.bo.activity.ui.commons.di.ViewModelModule commonsViewModelModule;

    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    /**
     * Handed to each SwitchingProvider so its branches can call this component's private helpers,
     * such as siteString() and the inject methods.
     */
    private final ViewModelCImpl viewModelCImpl = this;

    private Provider<AppViewModel> appViewModelProvider;

    private Provider<ArticleViewModel> articleViewModelProvider;

    private Provider<AuthorViewModel> authorViewModelProvider;

    private Provider<BreakingViewModel> breakingViewModelProvider;

    private Provider<EpisodeViewModel> episodeViewModelProvider;

    private Provider<ImageViewModel> imageViewModelProvider;

    private Provider<LiveStreamViewModel> liveStreamViewModelProvider;

    private Provider<PlayerViewModel> playerViewModelProvider;

    private Provider<PodcastViewModel> podcastViewModelProvider;

    private Provider<ProgramViewModel> programViewModelProvider;

    private Provider<SavedContentViewmodel> savedContentViewmodelProvider;

    private Provider<SearchViewModel> searchViewModelProvider;

    private Provider<SectionComponentViewModel> sectionComponentViewModelProvider;

    private Provider<SectionViewModel> sectionViewModelProvider;

    private Provider<VideoViewModel> videoViewModelProvider;

    /**
     * Stores the three modules before initialize() runs. The providers created there read these
     * fields only later, inside get().
     */
    private ViewModelCImpl(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl,
        net.renvivex.android.bo.activity.ui.commons.di.ViewModelModule viewModelModuleParam,
        ViewModelModule viewModelModuleParam2, ViewModelsModule viewModelsModuleParam,
        SavedStateHandle savedStateHandleParam, ViewModelLifecycle viewModelLifecycleParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.viewModelsModule = viewModelsModuleParam;
      this.viewModelModule = viewModelModuleParam2;
      this.commonsViewModelModule = viewModelModuleParam;

      initialize(viewModelModuleParam, viewModelModuleParam2, viewModelsModuleParam, savedStateHandleParam, viewModelLifecycleParam);

    }

    /**
     * Gives ids 0 to 14 in the same alphabetical class order used by both maps. The id is the only
     * link between a field and its switch branch. Changing a number here without changing its case
     * would make that field build a different ViewModel.
     */
    @SuppressWarnings("unchecked")
    private void initialize(
        final net.renvivex.android.bo.activity.ui.commons.di.ViewModelModule viewModelModuleParam,
        final ViewModelModule viewModelModuleParam2, final ViewModelsModule viewModelsModuleParam,
        final SavedStateHandle savedStateHandleParam,
        final ViewModelLifecycle viewModelLifecycleParam) {
      this.appViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 0);
      this.articleViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 1);
      this.authorViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 2);
      this.breakingViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 3);
      this.episodeViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 4);
      this.imageViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 5);
      this.liveStreamViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 6);
      this.playerViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 7);
      this.podcastViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 8);
      this.programViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 9);
      this.savedContentViewmodelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 10);
      this.searchViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 11);
      this.sectionComponentViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 12);
      this.sectionViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 13);
      this.videoViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 14);
    }

    /**
     * Maps each ViewModel class name to its provider. The raw (Provider) cast lets
     * Provider<ArticleViewModel> and the others sit under the shared value type. Because these
     * providers are unscoped, fetching the ArticleViewModel entry twice and calling get() yields
     * two distinct objects.
     */
    @Override
    public Map<Class<?>, javax.inject.Provider<ViewModel>> getHiltViewModelMap() {
      return LazyClassKeyMap.<javax.inject.Provider<ViewModel>>of(ImmutableMap.<String, javax.inject.Provider<ViewModel>>builderWithExpectedSize(15).put(AppViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) appViewModelProvider)).put(ArticleViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) articleViewModelProvider)).put(AuthorViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) authorViewModelProvider)).put(BreakingViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) breakingViewModelProvider)).put(EpisodeViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) episodeViewModelProvider)).put(ImageViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) imageViewModelProvider)).put(LiveStreamViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) liveStreamViewModelProvider)).put(PlayerViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) playerViewModelProvider)).put(PodcastViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) podcastViewModelProvider)).put(ProgramViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) programViewModelProvider)).put(SavedContentViewmodel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) savedContentViewmodelProvider)).put(SearchViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) searchViewModelProvider)).put(SectionComponentViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) sectionComponentViewModelProvider)).put(SectionViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) sectionViewModelProvider)).put(VideoViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) videoViewModelProvider)).build());
    }

    /**
     * Always an empty map: no assisted ViewModel factories are registered in this component.
     */
    @Override
    public Map<Class<?>, Object> getHiltViewModelAssistedMap() {
      return ImmutableMap.<Class<?>, Object>of();
    }

    /**
     * Not cached. Every ViewModel creation that needs the site calls the module again with the
     * application context. Article, author, live-stream and program ViewModels use it.
     */
    private String siteString() {
      return ViewModelsModule_ProvideSiteFactory.provideSite(viewModelsModule, ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));
    }

    /**
     * The language value from ViewModelsModule, recomputed on each call like siteString().
     * BreakingViewModel and SectionViewModel are its only users in this file.
     */
    private String string() {
      return ViewModelsModule_ProvideLangFactory.provideLang(viewModelsModule, ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));
    }

    /**
     * Each call goes back to the module, so LiveStreamViewModel, PlayerViewModel and
     * PodcastViewModel each get the result of a separate call, not one shared future.
     */
    private ListenableFuture<MediaController> listenableFutureOfMediaController() {
      return ViewModelModule_GetMediaControllerListenableFutureFactory.getMediaControllerListenableFuture(viewModelModule, ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));
    }

    /**
     * Uses the commons module and is fetched per ViewModel, like the future above.
     * LiveStreamViewModel and PlayerViewModel are its callers.
     */
    private PlayerManager playerManager() {
      return ViewModelModule_GetPlayerMangerFactory.getPlayerManger(commonsViewModelModule, ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));
    }

    /**
     * Runs after the factory has built the object. The database therefore arrives only after
     * construction, and ArticleViewModel's constructor cannot use it.
     */
    private ArticleViewModel injectArticleViewModel(ArticleViewModel instance) {
      ArticleViewModel_MembersInjector.injectDb(instance, singletonCImpl.getAaDateBaseProvider.get());
      return instance;
    }

    /**
     * Same construct-then-inject order as the article case. The cached root database is set after
     * the constructor returns.
     */
    private AuthorViewModel injectAuthorViewModel(AuthorViewModel instance) {
      AuthorViewModel_MembersInjector.injectDb(instance, singletonCImpl.getAaDateBaseProvider.get());
      return instance;
    }

    /**
     * Adds the database to a freshly built EpisodeViewModel, again after construction.
     */
    private EpisodeViewModel injectEpisodeViewModel(EpisodeViewModel instance) {
      EpisodeViewModel_MembersInjector.injectDb(instance, singletonCImpl.getAaDateBaseProvider.get());
      return instance;
    }

    /**
     * One class serves all 15 ViewModel providers, and the id fixed at construction picks the
     * branch in get(). Holding both the root and this ViewModel component lets a branch reach
     * app-wide singletons and the per-ViewModel helpers.
     */
    private static final class SwitchingProvider<T> implements Provider<T> {
      private final SingletonCImpl singletonCImpl;

      private final ActivityRetainedCImpl activityRetainedCImpl;

      private final ViewModelCImpl viewModelCImpl;

      private final int id;

      SwitchingProvider(SingletonCImpl singletonCImpl,
          ActivityRetainedCImpl activityRetainedCImpl, ViewModelCImpl viewModelCImpl, int id) {
        this.singletonCImpl = singletonCImpl;
        this.activityRetainedCImpl = activityRetainedCImpl;
        this.viewModelCImpl = viewModelCImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        // Every branch builds a new object on each call; nothing is cached at this level. Root
        // dependencies come through DoubleCheck providers, so they are shared even though the
        // ViewModels are not.
        switch (id) {
          case 0: // net.renvivex.android.bo.activity.ui.commons.AppViewModel 
          // AppViewModel receives the Application object itself, not a plain context, along with
          // the shared preferences and event bus.
          return (T) new AppViewModel(singletonCImpl.getSharedPreferencesProvider.get(), singletonCImpl.eventBusProvider.get(), ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.applicationContextModule));

          case 1: // net.renvivex.android.bo.activity.ui.article.articledetails.ArticleViewModel 
          // Built by the factory from the cached article repository, a network-availability value
          // taken right now, the site and the event bus. injectArticleViewModel then adds the
          // database. For example, if the device is offline at this moment, the ViewModel keeps
          // false even after the connection returns.
          return (T) viewModelCImpl.injectArticleViewModel(ArticleViewModel_Factory.newInstance(singletonCImpl.getArticleRepositoryIneProvider.get(), singletonCImpl.hasNetWorkBoolean(), viewModelCImpl.siteString(), singletonCImpl.eventBusProvider.get()));

          case 2: // net.renvivex.android.bo.activity.ui.author.AuthorViewModel 
          // Same sources as ArticleViewModel minus the event bus, passed in a different order:
          // site first, then repository, then the network flag.
          return (T) viewModelCImpl.injectAuthorViewModel(AuthorViewModel_Factory.newInstance(viewModelCImpl.siteString(), singletonCImpl.getArticleRepositoryIneProvider.get(), singletonCImpl.hasNetWorkBoolean()));

          case 3: // net.renvivex.android.bo.activity.ui.breaking.BreakingViewModel 
          // Takes the language string rather than the site, plus shared preferences and the cached
          // breaking-news repository.
          return (T) new BreakingViewModel(singletonCImpl.getBreakingRepositoryInterfaceProvider.get(), viewModelCImpl.string(), singletonCImpl.getSharedPreferencesProvider.get(), singletonCImpl.hasNetWorkBoolean());

          case 4: // net.renvivex.android.bo.activity.ui.apptv.podcast.EpisodeViewModel 
          // Needs both the section-component and episode repositories. The database is injected
          // afterwards by injectEpisodeViewModel.
          return (T) viewModelCImpl.injectEpisodeViewModel(EpisodeViewModel_Factory.newInstance(singletonCImpl.getSectionComponentRepositoryIneProvider.get(), singletonCImpl.getEpisodeRepositoryIneProvider.get(), singletonCImpl.hasNetWorkBoolean()));

          case 5: // net.renvivex.android.bo.activity.ui.commons.image.ImageViewModel 
          // Gets only the image DAO, not a repository. The DAO is cached on the root, so all image
          // ViewModels share one.
          return (T) new ImageViewModel(singletonCImpl.getImageDaoProvider.get());

          case 6: // net.renvivex.android.bo.activity.ui.stream.LiveStreamViewModel 
          // Has the most inputs of any branch: six in all (stream repository, a media controller
          // future, network flag, site, player manager and media progress repository).
          return (T) new LiveStreamViewModel(singletonCImpl.getStreamRepositoryInterfaceProvider.get(), viewModelCImpl.listenableFutureOfMediaController(), singletonCImpl.hasNetWorkBoolean(), viewModelCImpl.siteString(), viewModelCImpl.playerManager(), singletonCImpl.getMediaProgressRepositoryInterfaceProvider.get());

          case 7: // net.renvivex.android.bo.activity.ui.article.articledetails.PlayerViewModel 
          // Gets a media controller future and player manager of its own, plus the shared media
          // progress repository.
          return (T) new PlayerViewModel(viewModelCImpl.listenableFutureOfMediaController(), viewModelCImpl.playerManager(), singletonCImpl.getMediaProgressRepositoryInterfaceProvider.get());

          case 8: // net.renvivex.android.bo.activity.ui.apptv.podcast.PodcastViewModel 
          // Its only input is a media controller future from a separate module call.
          return (T) new PodcastViewModel(viewModelCImpl.listenableFutureOfMediaController());

          case 9: // net.renvivex.android.bo.activity.ui.apptv.program.ProgramViewModel 
          // Takes the cached program repository, the site and a network snapshot.
          return (T) new ProgramViewModel(singletonCImpl.getProgramRepositoryInterfaceProvider.get(), viewModelCImpl.siteString(), singletonCImpl.hasNetWorkBoolean());

          case 10: // net.renvivex.android.bo.activity.ui.article.saved.SavedContentViewmodel 
          // Combines the saved-content repository with the shared event bus and media progress
          // repository, and takes no network flag.
          return (T) new SavedContentViewmodel(singletonCImpl.getSavedContentRepositoryInterfaceProvider.get(), singletonCImpl.eventBusProvider.get(), singletonCImpl.getMediaProgressRepositoryInterfaceProvider.get());

          case 11: // net.renvivex.android.bo.activity.ui.search.SearchViewModel 
          // Receives both the article repository and the whole database, plus a network snapshot
          // taken first.
          return (T) new SearchViewModel(singletonCImpl.hasNetWorkBoolean(), singletonCImpl.getArticleRepositoryIneProvider.get(), singletonCImpl.getAaDateBaseProvider.get());

          case 12: // net.renvivex.android.bo.activity.ui.landingpage.sections.SectionComponentViewModel 
          // Needs only the cached section-component repository and a network snapshot.
          return (T) new SectionComponentViewModel(singletonCImpl.getSectionComponentRepositoryIneProvider.get(), singletonCImpl.hasNetWorkBoolean());

          case 13: // net.renvivex.android.bo.activity.ui.landingpage.SectionViewModel 
          // Takes the language string, not the site, along with the section repository.
          return (T) new SectionViewModel(singletonCImpl.getSectionRepositoryIneProvider.get(), viewModelCImpl.string(), singletonCImpl.hasNetWorkBoolean());

          case 14: // net.renvivex.android.bo.activity.ui.video.VideoViewModel 
          // Uses two cached repositories, article and episode, and no network flag.
          return (T) new VideoViewModel(singletonCImpl.getArticleRepositoryIneProvider.get(), singletonCImpl.getEpisodeRepositoryIneProvider.get());

          // Reached only for an id outside 0 to 14. initialize() assigns each id in that range
          // exactly once.
          default: throw new AssertionError(id);
        }
      }
    }
  }

  // Sits between the root and activities. Every ActivityCImpl built from it, and every
  // ViewModelCImpl built through those activities, shares this instance as its parent. It caches a
  // single ActivityRetainedLifecycle.
  private static final class ActivityRetainedCImpl extends AaApp_HiltComponents.ActivityRetainedC {
    private final SingletonCImpl singletonCImpl;

    /**
     * Self-reference passed to the activity builders and to its own provider, so children point
     * back at this exact retained component.
     */
    private final ActivityRetainedCImpl activityRetainedCImpl = this;

    private Provider<ActivityRetainedLifecycle> provideActivityRetainedLifecycleProvider;

    private ActivityRetainedCImpl(SingletonCImpl singletonCImpl,
        SavedStateHandleHolder savedStateHandleHolderParam) {
      this.singletonCImpl = singletonCImpl;

      initialize(savedStateHandleHolderParam);

    }

    @SuppressWarnings("unchecked")
    private void initialize(final SavedStateHandleHolder savedStateHandleHolderParam) {
      // DoubleCheck makes the lifecycle object single for this retained component. Another
      // retained component built from the same root gets its own.
      this.provideActivityRetainedLifecycleProvider = DoubleCheck.provider(new SwitchingProvider<ActivityRetainedLifecycle>(singletonCImpl, activityRetainedCImpl, 0));
    }

    @Override
    public ActivityComponentBuilder activityComponentBuilder() {
      // New builder per call, each tied to this retained component.
      return new ActivityCBuilder(singletonCImpl, activityRetainedCImpl);
    }

    @Override
    public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
      // The first call runs branch 0 to create the lifecycle; later calls return that same object.
      return provideActivityRetainedLifecycleProvider.get();
    }

    /**
     * Same id-switch pattern as the other providers, with a single branch.
     */
    private static final class SwitchingProvider<T> implements Provider<T> {
      private final SingletonCImpl singletonCImpl;

      private final ActivityRetainedCImpl activityRetainedCImpl;

      private final int id;

      SwitchingProvider(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl,
          int id) {
        this.singletonCImpl = singletonCImpl;
        this.activityRetainedCImpl = activityRetainedCImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        switch (id) {
          case 0: // dagger.hilt.android.ActivityRetainedLifecycle 
          return (T) ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory.provideActivityRetainedLifecycle();

          // Only id 0 is ever assigned, so any other value means a broken id.
          default: throw new AssertionError(id);
        }
      }
    }
  }

  // Per-service level directly under the root. It injects the event bus into the wearable
  // listener, and analytics plus the media progress repository into the two player services.
  private static final class ServiceCImpl extends AaApp_HiltComponents.ServiceC {
    private final SingletonCImpl singletonCImpl;

    private final ServiceCImpl serviceCImpl = this;

    private ServiceCImpl(SingletonCImpl singletonCImpl, Service serviceParam) {
      this.singletonCImpl = singletonCImpl;


    }

    @Override
    public void injectAaWearableListenerService(AaWearableListenerService aaWearableListenerService) {
      injectAaWearableListenerService2(aaWearableListenerService);
    }

    @Override
    public void injectPlayerService(PlayerService playerService) {
      injectPlayerService2(playerService);
    }

    @Override
    public void injectMainPlayerService(MainPlayerService mainPlayerService) {
      injectMainPlayerService2(mainPlayerService);
    }

    private AaWearableListenerService injectAaWearableListenerService2(
        AaWearableListenerService instance) {
      // Gets the same EventBus instance the activities receive, because eventBusProvider is cached
      // on the root.
      AaWearableListenerService_MembersInjector.injectEventBus(instance, singletonCImpl.eventBusProvider.get());
      return instance;
    }

    /**
     * PlayerService is filled through MainPlayerService's injector, with the same two fields
     * MainPlayerService itself receives.
     */
    private PlayerService injectPlayerService2(PlayerService instance) {
      MainPlayerService_MembersInjector.injectAnalyticsTrackers(instance, singletonCImpl.getGoogleAnalyticsTrackerProvider.get());
      MainPlayerService_MembersInjector.injectMediaProgressRepository(instance, singletonCImpl.getMediaProgressRepositoryInterfaceProvider.get());
      return instance;
    }

    /**
     * Both fields are root singletons, so PlayerService and MainPlayerService share one tracker
     * and one progress repository.
     */
    private MainPlayerService injectMainPlayerService2(MainPlayerService instance) {
      MainPlayerService_MembersInjector.injectAnalyticsTrackers(instance, singletonCImpl.getGoogleAnalyticsTrackerProvider.get());
      MainPlayerService_MembersInjector.injectMediaProgressRepository(instance, singletonCImpl.getMediaProgressRepositoryInterfaceProvider.get());
      return instance;
    }
  }

  // Root of the tree and owner of every app-wide object. Each binding is a SwitchingProvider id,
  // and most are wrapped in DoubleCheck so the first get() creates the object and later calls
  // return it. initialize() and initialize2() must both finish before any get(), because branches
  // read provider fields that either method may assign.
  private static final class SingletonCImpl extends AaApp_HiltComponents.SingletonC {
    /**
     * Modules are kept as fields so SwitchingProvider branches can pass them to the module factory
     * methods.
     */
    private final AppModules appModules;

    private final ApplicationContextModule applicationContextModule;

    private final NetworkModule networkModule;

    private final AppUpdateModule appUpdateModule;

    /**
     * Self-reference passed to every SwitchingProvider and child builder, so all of them share
     * this root.
     */
    private final SingletonCImpl singletonCImpl = this;

    /**
     * Declared first but assigned after the logger provider in initialize(). The order of these
     * declarations carries no meaning.
     */
    private Provider<OkHttpClient> getClientProvider;

    private Provider<SectionComponentRepositoryInterface> getSectionComponentRepositoryIneProvider;

    private Provider<EpisodeRepositoryInterface> getEpisodeRepositoryIneProvider;

    /**
     * Cached analytics tracker used by nearly every activity helper and by both player services.
     */
    private Provider<AnalyticsTrackersImpl> getGoogleAnalyticsTrackerProvider;

    private Provider<AppUpdate> appUpdateProvider;

    /**
     * The one database instance every DAO branch and several repositories read from.
     */
    private Provider<AaRoomDatabase> getAaDateBaseProvider;

    private Provider<HttpLoggingInterceptor> getLoggerProvider;

    /**
     * Unscoped: a direct get() here would create a new ArticleRepository each time. Consumers use
     * getArticleRepositoryIneProvider, which wraps this one in DoubleCheck so one repository is
     * shared. Each other repository pair below follows the same split.
     */
    private Provider<ArticleRepository> articleRepositoryProvider;

    private Provider<ArticleRepositoryInterface> getArticleRepositoryIneProvider;

    private Provider<AaNewsService> getNewsApiProvider;

    private Provider<Retrofit> getRetrofitProvider;

    /**
     * Cached, so one EventBus is shared by activities, services and the ViewModels that take it.
     */
    private Provider<EventBus> eventBusProvider;

    /**
     * Cached preferences, also read by the AppUpdate branch.
     */
    private Provider<SharedPreferences> getSharedPreferencesProvider;

    private Provider<ImageDao> getImageDaoProvider;

    private Provider<BreakingDao> getBreakingDaoProvider;

    private Provider<ReadBreakingDao> getReadBreakingProvider;

    private Provider<BreakingRepository> breakingRepositoryProvider;

    private Provider<BreakingRepositoryInterface> getBreakingRepositoryInterfaceProvider;

    private Provider<SectionComponentRepository> sectionComponentRepositoryProvider;

    private Provider<EpisodeRepository> episodeRepositoryProvider;

    private Provider<StreamDao> getStreamDaoProvider;

    private Provider<OtherLiveDao> getOtherLiveDaoProvider;

    private Provider<StreamRepository> streamRepositoryProvider;

    private Provider<StreamRepositoryInterface> getStreamRepositoryInterfaceProvider;

    private Provider<MediaProgressDao> getMediaProgressDaoProvider;

    private Provider<MediaProgressRepository> mediaProgressRepositoryProvider;

    private Provider<MediaProgressRepositoryInterface> getMediaProgressRepositoryInterfaceProvider;

    private Provider<ProgramDao> getProgramDaoProvider;

    private Provider<ProgramRepository> programRepositoryProvider;

    private Provider<ProgramRepositoryInterface> getProgramRepositoryInterfaceProvider;

    private Provider<SavedContentDao> getSavedContentDaoProvider;

    private Provider<SavedContentRepository> savedContentRepositoryProvider;

    private Provider<SavedContentRepositoryInterface> getSavedContentRepositoryInterfaceProvider;

    private Provider<SectionDao> getSectionDaoProvider;

    private Provider<SectionRepository> sectionRepositoryProvider;

    private Provider<SectionRepositoryInterface> getSectionRepositoryIneProvider;

    private final RoomDbModule roomDbModule;

    /**
     * Stores the five modules first, then runs both initialize methods in order. No object is
     * created yet; providers only create objects when get() is called.
     */
    private SingletonCImpl(AppModules appModulesParam, AppUpdateModule appUpdateModuleParam,
        ApplicationContextModule applicationContextModuleParam, NetworkModule networkModuleParam,
        RoomDbModule roomDbModuleParam) {
      this.appModules = appModulesParam;
      this.applicationContextModule = applicationContextModuleParam;
      this.networkModule = networkModuleParam;
      this.appUpdateModule = appUpdateModuleParam;
      this.roomDbModule = roomDbModuleParam;
      initialize(appModulesParam, appUpdateModuleParam, applicationContextModuleParam, networkModuleParam, roomDbModuleParam);
      initialize2(appModulesParam, appUpdateModuleParam, applicationContextModuleParam, networkModuleParam, roomDbModuleParam);

    }

    /**
     * Assigns providers without creating anything, since DoubleCheck.provider only wraps. The ids
     * do not follow line order; for example the logger (9) is assigned before the client (8). What
     * matters is that each id matches the case that builds that type.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final AppModules appModulesParam,
        final AppUpdateModule appUpdateModuleParam,
        final ApplicationContextModule applicationContextModuleParam,
        final NetworkModule networkModuleParam, final RoomDbModule roomDbModuleParam) {
      // The first get() calls the module with the application context; every later call returns
      // that same tracker.
      this.getGoogleAnalyticsTrackerProvider = DoubleCheck.provider(new SwitchingProvider<AnalyticsTrackersImpl>(singletonCImpl, 0));
      this.eventBusProvider = DoubleCheck.provider(new SwitchingProvider<EventBus>(singletonCImpl, 1));
      this.getSharedPreferencesProvider = DoubleCheck.provider(new SwitchingProvider<SharedPreferences>(singletonCImpl, 2));
      this.appUpdateProvider = DoubleCheck.provider(new SwitchingProvider<AppUpdate>(singletonCImpl, 3));
      this.getAaDateBaseProvider = DoubleCheck.provider(new SwitchingProvider<AaRoomDatabase>(singletonCImpl, 5));
      this.getLoggerProvider = DoubleCheck.provider(new SwitchingProvider<HttpLoggingInterceptor>(singletonCImpl, 9));
      this.getClientProvider = DoubleCheck.provider(new SwitchingProvider<OkHttpClient>(singletonCImpl, 8));
      this.getRetrofitProvider = DoubleCheck.provider(new SwitchingProvider<Retrofit>(singletonCImpl, 7));
      this.getNewsApiProvider = DoubleCheck.provider(new SwitchingProvider<AaNewsService>(singletonCImpl, 6));
      this.articleRepositoryProvider = new SwitchingProvider<>(singletonCImpl, 4);
      // The raw cast exposes the concrete ArticleRepository provider under the interface type.
      // DoubleCheck on top makes the interface binding the cached one.
      this.getArticleRepositoryIneProvider = DoubleCheck.provider((Provider) articleRepositoryProvider);
      this.getBreakingDaoProvider = DoubleCheck.provider(new SwitchingProvider<BreakingDao>(singletonCImpl, 11));
      this.getReadBreakingProvider = DoubleCheck.provider(new SwitchingProvider<ReadBreakingDao>(singletonCImpl, 12));
      this.breakingRepositoryProvider = new SwitchingProvider<>(singletonCImpl, 10);
      // Same split as the article pair: branch 10 builds, and this wrapper caches the result under
      // the interface type.
      this.getBreakingRepositoryInterfaceProvider = DoubleCheck.provider((Provider) breakingRepositoryProvider);
      this.sectionComponentRepositoryProvider = new SwitchingProvider<>(singletonCImpl, 13);
      this.getSectionComponentRepositoryIneProvider = DoubleCheck.provider((Provider) sectionComponentRepositoryProvider);
      this.episodeRepositoryProvider = new SwitchingProvider<>(singletonCImpl, 14);
      this.getEpisodeRepositoryIneProvider = DoubleCheck.provider((Provider) episodeRepositoryProvider);
      this.getImageDaoProvider = DoubleCheck.provider(new SwitchingProvider<ImageDao>(singletonCImpl, 15));
      this.getStreamDaoProvider = DoubleCheck.provider(new SwitchingProvider<StreamDao>(singletonCImpl, 17));
      this.getOtherLiveDaoProvider = DoubleCheck.provider(new SwitchingProvider<OtherLiveDao>(singletonCImpl, 18));
      this.streamRepositoryProvider = new SwitchingProvider<>(singletonCImpl, 16);
      this.getStreamRepositoryInterfaceProvider = DoubleCheck.provider((Provider) streamRepositoryProvider);
      this.getMediaProgressDaoProvider = DoubleCheck.provider(new SwitchingProvider<MediaProgressDao>(singletonCImpl, 20));
    }

    /**
     * Continues initialize() and is called second by the constructor. The media progress
     * repository set here depends on getMediaProgressDaoProvider from the first method, but only
     * once get() runs.
     */
    @SuppressWarnings("unchecked")
    private void initialize2(final AppModules appModulesParam,
        final AppUpdateModule appUpdateModuleParam,
        final ApplicationContextModule applicationContextModuleParam,
        final NetworkModule networkModuleParam, final RoomDbModule roomDbModuleParam) {
      this.mediaProgressRepositoryProvider = new SwitchingProvider<>(singletonCImpl, 19);
      // Shared by the live-stream, player and saved-content ViewModels and by both player
      // services.
      this.getMediaProgressRepositoryInterfaceProvider = DoubleCheck.provider((Provider) mediaProgressRepositoryProvider);
      this.getProgramDaoProvider = DoubleCheck.provider(new SwitchingProvider<ProgramDao>(singletonCImpl, 22));
      this.programRepositoryProvider = new SwitchingProvider<>(singletonCImpl, 21);
      this.getProgramRepositoryInterfaceProvider = DoubleCheck.provider((Provider) programRepositoryProvider);
      this.getSavedContentDaoProvider = DoubleCheck.provider(new SwitchingProvider<SavedContentDao>(singletonCImpl, 24));
      this.savedContentRepositoryProvider = new SwitchingProvider<>(singletonCImpl, 23);
      this.getSavedContentRepositoryInterfaceProvider = DoubleCheck.provider((Provider) savedContentRepositoryProvider);
      this.getSectionDaoProvider = DoubleCheck.provider(new SwitchingProvider<SectionDao>(singletonCImpl, 26));
      this.sectionRepositoryProvider = new SwitchingProvider<>(singletonCImpl, 25);
      // The last assignment. After this line every field a switch branch reads is non-null.
      this.getSectionRepositoryIneProvider = DoubleCheck.provider((Provider) sectionRepositoryProvider);
    }

    @Override
    public void injectAaApp(AaApp aaApp) {
      injectAaApp2(aaApp);
    }

    @Override
    public Set<Boolean> getDisableFragmentGetContextFix() {
      // Always an empty set: nothing contributes to this flag in this graph.
      return ImmutableSet.<Boolean>of();
    }

    @Override
    public ActivityRetainedComponentBuilder retainedComponentBuilder() {
      // New retained builder per call, so each build() produces an independent retained component
      // with its own lifecycle.
      return new ActivityRetainedCBuilder(singletonCImpl);
    }

    @Override
    public ServiceComponentBuilder serviceComponentBuilder() {
      // Services get a builder straight from the root, bypassing the retained and activity levels.
      return new ServiceCBuilder(singletonCImpl);
    }

    /**
     * Creates a new data source on each call, wrapped around the cached AaNewsService. It is
     * called only from branch 4, which sits behind a DoubleCheck, so the root builds it once.
     */
    private ArticlesRemoteDataSource articlesRemoteDataSource() {
      return new ArticlesRemoteDataSource(getNewsApiProvider.get());
    }

    /**
     * Calls the module's check directly, not through a provider. Each ViewModel creation gets the
     * network state at that moment and keeps that boolean.
     */
    private boolean hasNetWorkBoolean() {
      return networkModule.hasNetWork(ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule));
    }

    /**
     * New instance per call around the shared API service. Branch 10 is its only caller.
     */
    private BreakingRemoteDataSource breakingRemoteDataSource() {
      return new BreakingRemoteDataSource(getNewsApiProvider.get());
    }

    /**
     * Used only by branch 13, the section-component repository.
     */
    private SectionComponentsRemoteDataSource sectionComponentsRemoteDataSource() {
      return new SectionComponentsRemoteDataSource(getNewsApiProvider.get());
    }

    /**
     * Used only by branch 14, the episode repository.
     */
    private EpisodeRemoteDataSource episodeRemoteDataSource() {
      return new EpisodeRemoteDataSource(getNewsApiProvider.get());
    }

    /**
     * Used only by branch 16, which combines it with two stream DAOs.
     */
    private StreamsRemoteDataSource streamsRemoteDataSource() {
      return new StreamsRemoteDataSource(getNewsApiProvider.get());
    }

    /**
     * Used only by branch 21, the program repository.
     */
    private ProgramsRemoteDataSource programsRemoteDataSource() {
      return new ProgramsRemoteDataSource(getNewsApiProvider.get());
    }

    /**
     * Used only by branch 25, the section repository.
     */
    private SectionsRemoteDataSource sectionsRemoteDataSource() {
      return new SectionsRemoteDataSource(getNewsApiProvider.get());
    }

    /**
     * Gives the application a HiltWorkerFactory built from an empty map, so no worker class has a
     * factory registered in this graph.
     */
    private AaApp injectAaApp2(AaApp instance) {
      MainApplication_MembersInjector.injectHiltWorkerFactory(instance, hiltWorkerFactory());
      return instance;
    }

    /**
     * Built anew on each call; injectAaApp2 is its only caller.
     */
    private HiltWorkerFactory hiltWorkerFactory() {
      return WorkerFactoryModule_ProvideFactoryFactory.provideFactory(ImmutableMap.of());
    }

    /**
     * Holds only the root, and its 27 branches (0 to 26) each build one app-wide type. A branch
     * requests its inputs through other providers, so one request can start a chain: id 6 gets
     * Retrofit (7), which gets the OkHttpClient (8), which gets the logger (9).
     */
    private static final class SwitchingProvider<T> implements Provider<T> {
      private final SingletonCImpl singletonCImpl;

      private final int id;

      SwitchingProvider(SingletonCImpl singletonCImpl, int id) {
        this.singletonCImpl = singletonCImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        // Branches for DoubleCheck-wrapped fields run at most once per root. Repository ids 4, 10,
        // 13, 14, 16, 19, 21, 23 and 25 are unscoped themselves, but are reached here only through
        // their DoubleCheck interface providers.
        switch (id) {
          case 0: // net.renvivex.android.bo.activity.ui.commons.analytics.AnalyticsTrackersImpl 
          // Built from AppModules with the application context, then cached by
          // getGoogleAnalyticsTrackerProvider.
          return (T) AppModules_GetGoogleAnalyticsTrackerFactory.getGoogleAnalyticsTracker(singletonCImpl.appModules, ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 1: // net.renvivex.android.bo.activity.ui.commons.utils.EventBus 
          // Needs no inputs. DoubleCheck on eventBusProvider keeps it to one instance.
          return (T) new EventBus();

          case 2: // android.content.SharedPreferences 
          // SharedPreferences comes from the network module, given the application context.
          return (T) NetworkModule_GetSharedPreferencesFactory.getSharedPreferences(singletonCImpl.networkModule, ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 3: // net.renvivex.android.commons.gms.utils.AppUpdate 
          // Needs the cached SharedPreferences, so asking for AppUpdate first also creates the
          // preferences.
          return (T) AppUpdateModule_AppUpdateFactory.appUpdate(singletonCImpl.appUpdateModule, ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), singletonCImpl.getSharedPreferencesProvider.get());

          case 4: // net.renvivex.android.bo.activity.commons.data.repo.ArticleRepository 
          // Gets the cached database and builds a remote data source. On first use, that data
          // source pulls in the whole API, Retrofit, client and logger chain.
          return (T) new ArticleRepository(singletonCImpl.getAaDateBaseProvider.get(), singletonCImpl.articlesRemoteDataSource());

          case 5: // net.renvivex.android.bo.activity.commons.data.db.AaRoomDatabase 
          // The single database instance. Every DAO branch below requests it, so the first DAO
          // request creates it if nothing else has.
          return (T) RoomDbModule_GetAaDateBaseFactory.getAaDateBase(singletonCImpl.roomDbModule, ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 6: // net.renvivex.android.bo.activity.commons.data.api.AaNewsService 
          // The API service is created from the cached Retrofit, so all remote data sources share
          // one client underneath.
          return (T) NetworkModule_GetNewsApiFactory.getNewsApi(singletonCImpl.networkModule, singletonCImpl.getRetrofitProvider.get());

          case 7: // retrofit2.Retrofit 
          // Retrofit is built around the cached OkHttpClient.
          return (T) NetworkModule_GetRetrofitFactory.getRetrofit(singletonCImpl.networkModule, singletonCImpl.getClientProvider.get());

          case 8: // okhttp3.OkHttpClient 
          // The client takes the cached logging interceptor.
          return (T) NetworkModule_GetClientFactory.getClient(singletonCImpl.networkModule, singletonCImpl.getLoggerProvider.get());

          case 9: // okhttp3.logging.HttpLoggingInterceptor 
          // End of the network chain; it needs only the module.
          return (T) NetworkModule_GetLoggerFactory.getLogger(singletonCImpl.networkModule);

          case 10: // net.renvivex.android.bo.activity.commons.data.repo.BreakingRepository 
          // The breaking-news repository combines its remote source with two DAOs, both taken from
          // the same cached database.
          return (T) new BreakingRepository(singletonCImpl.breakingRemoteDataSource(), singletonCImpl.getBreakingDaoProvider.get(), singletonCImpl.getReadBreakingProvider.get());

          case 11: // net.renvivex.android.bo.activity.commons.data.dao.BreakingDao 
          return (T) RoomDbModule_GetBreakingDaoFactory.getBreakingDao(singletonCImpl.roomDbModule, singletonCImpl.getAaDateBaseProvider.get());

          case 12: // net.renvivex.android.bo.activity.commons.data.dao.ReadBreakingDao 
          return (T) RoomDbModule_GetReadBreakingFactory.getReadBreaking(singletonCImpl.roomDbModule, singletonCImpl.getAaDateBaseProvider.get());

          case 13: // net.renvivex.android.bo.activity.commons.data.repo.SectionComponentRepository 
          // Gets the database and its own remote source, not a DAO.
          return (T) new SectionComponentRepository(singletonCImpl.getAaDateBaseProvider.get(), singletonCImpl.sectionComponentsRemoteDataSource());

          case 14: // net.renvivex.android.bo.activity.commons.data.repo.EpisodeRepository 
          // Same shape as the section-component repository: database plus an episode remote
          // source.
          return (T) new EpisodeRepository(singletonCImpl.getAaDateBaseProvider.get(), singletonCImpl.episodeRemoteDataSource());

          case 15: // net.renvivex.android.bo.activity.commons.data.dao.ImageDao 
          return (T) RoomDbModule_GetImageDaoFactory.getImageDao(singletonCImpl.roomDbModule, singletonCImpl.getAaDateBaseProvider.get());

          case 16: // net.renvivex.android.bo.activity.commons.data.repo.StreamRepository 
          // The stream repository takes two DAOs rather than the database, plus its remote source.
          return (T) new StreamRepository(singletonCImpl.getStreamDaoProvider.get(), singletonCImpl.getOtherLiveDaoProvider.get(), singletonCImpl.streamsRemoteDataSource());

          case 17: // net.renvivex.android.bo.activity.commons.data.dao.StreamDao 
          return (T) RoomDbModule_GetStreamDaoFactory.getStreamDao(singletonCImpl.roomDbModule, singletonCImpl.getAaDateBaseProvider.get());

          case 18: // net.renvivex.android.bo.activity.commons.data.dao.OtherLiveDao 
          return (T) RoomDbModule_GetOtherLiveDaoFactory.getOtherLiveDao(singletonCImpl.roomDbModule, singletonCImpl.getAaDateBaseProvider.get());

          case 19: // net.renvivex.android.bo.activity.commons.data.repo.MediaProgressRepository 
          // Needs only its DAO and no remote source; the data stays on the device.
          return (T) new MediaProgressRepository(singletonCImpl.getMediaProgressDaoProvider.get());

          case 20: // net.renvivex.android.bo.activity.commons.data.dao.MediaProgressDao 
          return (T) RoomDbModule_GetMediaProgressDaoFactory.getMediaProgressDao(singletonCImpl.roomDbModule, singletonCImpl.getAaDateBaseProvider.get());

          case 21: // net.renvivex.android.bo.activity.commons.data.repo.ProgramRepository 
          // The program repository receives both its DAO and the database that DAO came from.
          return (T) new ProgramRepository(singletonCImpl.getProgramDaoProvider.get(), singletonCImpl.getAaDateBaseProvider.get(), singletonCImpl.programsRemoteDataSource());

          case 22: // net.renvivex.android.bo.activity.commons.data.dao.ProgramDao 
          return (T) RoomDbModule_GetProgramDaoFactory.getProgramDao(singletonCImpl.roomDbModule, singletonCImpl.getAaDateBaseProvider.get());

          case 23: // net.renvivex.android.bo.activity.commons.data.repo.SavedContentRepository 
          // Like the media progress repository, it is built only from a DAO.
          return (T) new SavedContentRepository(singletonCImpl.getSavedContentDaoProvider.get());

          case 24: // net.renvivex.android.bo.activity.commons.data.dao.SavedContentDao 
          return (T) RoomDbModule_GetSavedContentDaoFactory.getSavedContentDao(singletonCImpl.roomDbModule, singletonCImpl.getAaDateBaseProvider.get());

          case 25: // net.renvivex.android.bo.activity.commons.data.repo.SectionRepository 
          // Section DAO plus remote source, with no direct database reference.
          return (T) new SectionRepository(singletonCImpl.getSectionDaoProvider.get(), singletonCImpl.sectionsRemoteDataSource());

          case 26: // net.renvivex.android.bo.activity.commons.data.dao.SectionDao 
          return (T) RoomDbModule_GetSectionDaoFactory.getSectionDao(singletonCImpl.roomDbModule, singletonCImpl.getAaDateBaseProvider.get());

          // Any id outside 0 to 26 ends here. initialize() and initialize2() together use each id
          // in that range exactly once.
          default: throw new AssertionError(id);
        }
      }
    }
  }
}
