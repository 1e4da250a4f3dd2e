/*
 * Builds EpisodeViewModel instances in two stages. Three dependencies go through the constructor
 * via newInstance, and then EpisodeViewModel_MembersInjector.injectDb sets the Room database as a
 * field. Each get() fetches fresh values from all four providers. The view model is fully set up
 * only once get() returns.
 */
package net.renvivex.android.bo.activity.ui.apptv.podcast;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

import net.renvivex.android.bo.activity.commons.data.db.AaRoomDatabase;
import net.renvivex.android.bo.activity.commons.data.repo.EpisodeRepositoryInterface;
import net.renvivex.android.bo.activity.commons.data.repo.SectionComponentRepositoryInterface;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class EpisodeViewModel_Factory implements Factory<EpisodeViewModel> {
  private final Provider<SectionComponentRepositoryInterface> repositoryProvider;

  private final Provider<EpisodeRepositoryInterface> episodeRepositoryProvider;

  // Its Boolean is passed to newInstance as a primitive boolean, so a null from this provider
  // would throw NullPointerException on unboxing.
  private final Provider<Boolean> hasNetworkProvider;

  // Not a constructor argument; it is used only for the field write after construction.
  private final Provider<AaRoomDatabase> dbProvider;

  public EpisodeViewModel_Factory(Provider<SectionComponentRepositoryInterface> repositoryProvider,
      Provider<EpisodeRepositoryInterface> episodeRepositoryProvider,
      Provider<Boolean> hasNetworkProvider, Provider<AaRoomDatabase> dbProvider) {
    this.repositoryProvider = repositoryProvider;
    this.episodeRepositoryProvider = episodeRepositoryProvider;
    this.hasNetworkProvider = hasNetworkProvider;
    this.dbProvider = dbProvider;
  }

  @Override
  public EpisodeViewModel get() {
    EpisodeViewModel instance = newInstance(repositoryProvider.get(), episodeRepositoryProvider.get(), hasNetworkProvider.get());
    // Runs after the constructor, so this factory has not yet set db while the EpisodeViewModel
    // constructor runs.
    EpisodeViewModel_MembersInjector.injectDb(instance, dbProvider.get());
    return instance;
  }

  // Wraps each javax.inject provider in a Dagger Provider and delegates to the constructor. The
  // arguments keep the constructor's order: repository, episode repository, network flag,
  // database.
  public static EpisodeViewModel_Factory create(
      javax.inject.Provider<SectionComponentRepositoryInterface> repositoryProvider,
      javax.inject.Provider<EpisodeRepositoryInterface> episodeRepositoryProvider,
      javax.inject.Provider<Boolean> hasNetworkProvider,
      javax.inject.Provider<AaRoomDatabase> dbProvider) {
    return new EpisodeViewModel_Factory(Providers.asDaggerProvider(repositoryProvider), Providers.asDaggerProvider(episodeRepositoryProvider), Providers.asDaggerProvider(hasNetworkProvider), Providers.asDaggerProvider(dbProvider));
  }

  public static EpisodeViewModel_Factory create(
      Provider<SectionComponentRepositoryInterface> repositoryProvider,
      Provider<EpisodeRepositoryInterface> episodeRepositoryProvider,
      Provider<Boolean> hasNetworkProvider, Provider<AaRoomDatabase> dbProvider) {
    return new EpisodeViewModel_Factory(repositoryProvider, episodeRepositoryProvider, hasNetworkProvider, dbProvider);
  }

  // Does constructor injection only, so a direct caller must set db itself, as get() does.
  public static EpisodeViewModel newInstance(SectionComponentRepositoryInterface repository,
      EpisodeRepositoryInterface episodeRepository, boolean hasNetwork) {
    return new EpisodeViewModel(repository, episodeRepository, hasNetwork);
  }
}
