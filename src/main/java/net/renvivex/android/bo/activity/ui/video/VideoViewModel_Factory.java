/*
 * Builds VideoViewModel instances from an article repository and an episode repository. get()
 * pulls one value from each stored provider and passes both to newInstance, which calls the
 * constructor. The two create overloads differ only in whether javax.inject providers are wrapped
 * into Dagger providers first.
 */
package net.renvivex.android.bo.activity.ui.video;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

import net.renvivex.android.bo.activity.commons.data.repo.ArticleRepositoryInterface;
import net.renvivex.android.bo.activity.commons.data.repo.EpisodeRepositoryInterface;

public final class VideoViewModel_Factory implements Factory<VideoViewModel> {
  private final Provider<ArticleRepositoryInterface> articleRepositoryProvider;

  private final Provider<EpisodeRepositoryInterface> episodeRepositoryProvider;

  public VideoViewModel_Factory(Provider<ArticleRepositoryInterface> articleRepositoryProvider,
      Provider<EpisodeRepositoryInterface> episodeRepositoryProvider) {
    this.articleRepositoryProvider = articleRepositoryProvider;
    this.episodeRepositoryProvider = episodeRepositoryProvider;
  }

  @Override
  public VideoViewModel get() {
    // Both providers are read on every call, so each get() constructs a new view model. Whether
    // the repositories are shared between view models depends on the providers.
    return newInstance(articleRepositoryProvider.get(), episodeRepositoryProvider.get());
  }

  public static VideoViewModel_Factory create(
      javax.inject.Provider<ArticleRepositoryInterface> articleRepositoryProvider,
      javax.inject.Provider<EpisodeRepositoryInterface> episodeRepositoryProvider) {
    return new VideoViewModel_Factory(Providers.asDaggerProvider(articleRepositoryProvider), Providers.asDaggerProvider(episodeRepositoryProvider));
  }

  public static VideoViewModel_Factory create(
      Provider<ArticleRepositoryInterface> articleRepositoryProvider,
      Provider<EpisodeRepositoryInterface> episodeRepositoryProvider) {
    return new VideoViewModel_Factory(articleRepositoryProvider, episodeRepositoryProvider);
  }

  /**
   * Usable without a factory by callers that already hold the repositories. Arguments follow the
   * constructor order: article repository first, then episode repository.
   */
  public static VideoViewModel newInstance(ArticleRepositoryInterface articleRepository,
      EpisodeRepositoryInterface episodeRepository) {
    return new VideoViewModel(articleRepository, episodeRepository);
  }
}
