/*
 * Builds AuthorViewModel in two steps. It first constructs the view model from a site string, an
 * article repository and a network flag, then sets its db field through
 * AuthorViewModel_MembersInjector.injectDb. Each of the four values comes from its own provider,
 * queried once per get call. The create overloads store providers, adapting javax.inject ones
 * first. newInstance performs only the constructor step.
 */
package net.renvivex.android.bo.activity.ui.author;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

import net.renvivex.android.bo.activity.commons.data.db.AaRoomDatabase;
import net.renvivex.android.bo.activity.commons.data.repo.ArticleRepositoryInterface;

public final class AuthorViewModel_Factory implements Factory<AuthorViewModel> {
  private final Provider<String> siteProvider;

  private final Provider<ArticleRepositoryInterface> articleRepositoryProvider;

  private final Provider<Boolean> hasNetWorkProvider;

  private final Provider<AaRoomDatabase> dbProvider;

  public AuthorViewModel_Factory(Provider<String> siteProvider,
      Provider<ArticleRepositoryInterface> articleRepositoryProvider,
      Provider<Boolean> hasNetWorkProvider, Provider<AaRoomDatabase> dbProvider) {
    this.siteProvider = siteProvider;
    this.articleRepositoryProvider = articleRepositoryProvider;
    this.hasNetWorkProvider = hasNetWorkProvider;
    this.dbProvider = dbProvider;
  }

  @Override
  public AuthorViewModel get() {
    // The Boolean from hasNetWorkProvider is unboxed into newInstance's boolean parameter, so a
    // null from that provider throws NullPointerException here.
    AuthorViewModel instance = newInstance(siteProvider.get(), articleRepositoryProvider.get(), hasNetWorkProvider.get());
    // The database is assigned only after construction, so any code in the constructor runs before
    // this factory sets db.
    AuthorViewModel_MembersInjector.injectDb(instance, dbProvider.get());
    return instance;
  }

  public static AuthorViewModel_Factory create(
      javax.inject.Provider<String> siteProvider,
      javax.inject.Provider<ArticleRepositoryInterface> articleRepositoryProvider,
      javax.inject.Provider<Boolean> hasNetWorkProvider,
      javax.inject.Provider<AaRoomDatabase> dbProvider) {
    return new AuthorViewModel_Factory(Providers.asDaggerProvider(siteProvider), Providers.asDaggerProvider(articleRepositoryProvider), Providers.asDaggerProvider(hasNetWorkProvider), Providers.asDaggerProvider(dbProvider));
  }

  public static AuthorViewModel_Factory create(Provider<String> siteProvider,
      Provider<ArticleRepositoryInterface> articleRepositoryProvider,
      Provider<Boolean> hasNetWorkProvider, Provider<AaRoomDatabase> dbProvider) {
    return new AuthorViewModel_Factory(siteProvider, articleRepositoryProvider, hasNetWorkProvider, dbProvider);
  }

  /**
   * A caller using newInstance alone gets an instance whose db field this method never sets.
   */
  public static AuthorViewModel newInstance(String site,
      ArticleRepositoryInterface articleRepository, boolean hasNetWork) {
    return new AuthorViewModel(site, articleRepository, hasNetWork);
  }
}
