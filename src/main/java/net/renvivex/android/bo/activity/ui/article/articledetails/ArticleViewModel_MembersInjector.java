/*
 * Sets the db field of an ArticleViewModel from a database provider. This happens either through
 * injectMembers or by calling injectDb directly with a ready value. ArticleViewModel_Factory calls
 * injectDb right after it builds each view model.
 */
package net.renvivex.android.bo.activity.ui.article.articledetails;

import dagger.MembersInjector;
import dagger.internal.Provider;
import dagger.internal.Providers;

import net.renvivex.android.bo.activity.commons.data.db.AaRoomDatabase;

public final class ArticleViewModel_MembersInjector implements MembersInjector<ArticleViewModel> {
  private final Provider<AaRoomDatabase> dbProvider;

  public ArticleViewModel_MembersInjector(Provider<AaRoomDatabase> dbProvider) {
    this.dbProvider = dbProvider;
  }

  public static MembersInjector<ArticleViewModel> create(Provider<AaRoomDatabase> dbProvider) {
    return new ArticleViewModel_MembersInjector(dbProvider);
  }

  public static MembersInjector<ArticleViewModel> create(
      javax.inject.Provider<AaRoomDatabase> dbProvider) {
    // The javax provider is wrapped into the dagger Provider type that the field holds.
    return new ArticleViewModel_MembersInjector(Providers.asDaggerProvider(dbProvider));
  }

  @Override
  public void injectMembers(ArticleViewModel instance) {
    injectDb(instance, dbProvider.get());
  }

  public static void injectDb(ArticleViewModel instance, AaRoomDatabase db) {
    instance.db = db;
  }
}
