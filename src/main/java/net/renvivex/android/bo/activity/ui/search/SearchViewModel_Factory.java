/*
 * Builds a SearchViewModel from a network-availability flag, an article repository and an
 * AaRoomDatabase. The factory holds one provider for each. Every get() reads all three providers
 * once and forwards the values to newInstance, so each call creates a new view model. The
 * javax.inject create overload wraps its providers with Providers.asDaggerProvider; the other
 * passes them straight to the constructor.
 */
package net.renvivex.android.bo.activity.ui.search;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

import net.renvivex.android.bo.activity.commons.data.db.AaRoomDatabase;
import net.renvivex.android.bo.activity.commons.data.repo.ArticleRepositoryInterface;

public final class SearchViewModel_Factory implements Factory<SearchViewModel> {
  private final Provider<Boolean> hasNetWorkProvider;

  private final Provider<ArticleRepositoryInterface> articleRepositoryProvider;

  private final Provider<AaRoomDatabase> dbProvider;

  public SearchViewModel_Factory(Provider<Boolean> hasNetWorkProvider,
      Provider<ArticleRepositoryInterface> articleRepositoryProvider,
      Provider<AaRoomDatabase> dbProvider) {
    this.hasNetWorkProvider = hasNetWorkProvider;
    this.articleRepositoryProvider = articleRepositoryProvider;
    this.dbProvider = dbProvider;
  }

  @Override
  public SearchViewModel get() {
    // The providers are read in the constructor's order: flag, repository, database. The flag is
    // unboxed to boolean, so a null Boolean from its provider throws NullPointerException.
    return newInstance(hasNetWorkProvider.get(), articleRepositoryProvider.get(), dbProvider.get());
  }

  public static SearchViewModel_Factory create(
      javax.inject.Provider<Boolean> hasNetWorkProvider,
      javax.inject.Provider<ArticleRepositoryInterface> articleRepositoryProvider,
      javax.inject.Provider<AaRoomDatabase> dbProvider) {
    return new SearchViewModel_Factory(Providers.asDaggerProvider(hasNetWorkProvider), Providers.asDaggerProvider(articleRepositoryProvider), Providers.asDaggerProvider(dbProvider));
  }

  public static SearchViewModel_Factory create(Provider<Boolean> hasNetWorkProvider,
      Provider<ArticleRepositoryInterface> articleRepositoryProvider,
      Provider<AaRoomDatabase> dbProvider) {
    return new SearchViewModel_Factory(hasNetWorkProvider, articleRepositoryProvider, dbProvider);
  }

  /**
   * Lets callers build the view model from plain values, for example hasNetwork false with a stub
   * repository, without going through providers.
   */
  public static SearchViewModel newInstance(boolean hasNetWork,
      ArticleRepositoryInterface articleRepository, AaRoomDatabase db) {
    return new SearchViewModel(hasNetWork, articleRepository, db);
  }
}
