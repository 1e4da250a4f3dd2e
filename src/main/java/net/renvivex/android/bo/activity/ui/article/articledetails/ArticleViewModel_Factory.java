/*
 * Creates an ArticleViewModel in two steps. First the constructor takes its arguments from four
 * providers, then the database field is set through ArticleViewModel_MembersInjector.injectDb.
 * newInstance covers only the constructor step, so a view model built through it alone has no
 * database until injectDb is called on it.
 */
package net.renvivex.android.bo.activity.ui.article.articledetails;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

import net.renvivex.android.bo.activity.commons.data.db.AaRoomDatabase;
import net.renvivex.android.bo.activity.commons.data.repo.ArticleRepositoryInterface;
import net.renvivex.android.bo.activity.ui.commons.utils.EventBus;

public final class ArticleViewModel_Factory implements Factory<ArticleViewModel> {
  private final Provider<ArticleRepositoryInterface> articleRepositoryProvider;

  private final Provider<Boolean> hasNetWorkProvider;

  private final Provider<String> siteProvider;

  private final Provider<EventBus> eventBusProvider;

  /**
   * This provider is not passed to the constructor; it is used only after construction, to fill
   * the db field.
   */
  private final Provider<AaRoomDatabase> dbProvider;

  public ArticleViewModel_Factory(Provider<ArticleRepositoryInterface> articleRepositoryProvider,
      Provider<Boolean> hasNetWorkProvider, Provider<String> siteProvider,
      Provider<EventBus> eventBusProvider, Provider<AaRoomDatabase> dbProvider) {
    this.articleRepositoryProvider = articleRepositoryProvider;
    this.hasNetWorkProvider = hasNetWorkProvider;
    this.siteProvider = siteProvider;
    this.eventBusProvider = eventBusProvider;
    this.dbProvider = dbProvider;
  }

  @Override
  public ArticleViewModel get() {
    // Arguments go in the order repository, network flag, site, event bus. The Boolean from
    // hasNetWorkProvider is unboxed, so a null from it throws a NullPointerException.
    ArticleViewModel instance = newInstance(articleRepositoryProvider.get(), hasNetWorkProvider.get(), siteProvider.get(), eventBusProvider.get());
    // Field injection follows construction, so while the ArticleViewModel constructor runs, the db
    // field still holds its default value.
    ArticleViewModel_MembersInjector.injectDb(instance, dbProvider.get());
    return instance;
  }

  public static ArticleViewModel_Factory create(
      javax.inject.Provider<ArticleRepositoryInterface> articleRepositoryProvider,
      javax.inject.Provider<Boolean> hasNetWorkProvider, javax.inject.Provider<String> siteProvider,
      javax.inject.Provider<EventBus> eventBusProvider,
      javax.inject.Provider<AaRoomDatabase> dbProvider) {
    // Wraps all five javax providers, so both create overloads produce the same kind of factory.
    return new ArticleViewModel_Factory(Providers.asDaggerProvider(articleRepositoryProvider), Providers.asDaggerProvider(hasNetWorkProvider), Providers.asDaggerProvider(siteProvider), Providers.asDaggerProvider(eventBusProvider), Providers.asDaggerProvider(dbProvider));
  }

  public static ArticleViewModel_Factory create(
      Provider<ArticleRepositoryInterface> articleRepositoryProvider,
      Provider<Boolean> hasNetWorkProvider, Provider<String> siteProvider,
      Provider<EventBus> eventBusProvider, Provider<AaRoomDatabase> dbProvider) {
    return new ArticleViewModel_Factory(articleRepositoryProvider, hasNetWorkProvider, siteProvider, eventBusProvider, dbProvider);
  }

  public static ArticleViewModel newInstance(ArticleRepositoryInterface articleRepository,
      boolean hasNetWork, String site, EventBus eventBus) {
    return new ArticleViewModel(articleRepository, hasNetWork, site, eventBus);
  }
}
