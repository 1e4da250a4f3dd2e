/*
 * Supplies an ArticleComponentDao to Dagger by fetching the AaRoomDatabase from its provider and
 * passing it to the module's getArticleComponentDao. The static method checks the result with
 * Preconditions.checkNotNullFromProvides, so a null DAO fails with NullPointerException instead of
 * reaching a consumer.
 */
package net.renvivex.android.bo.activity.commons.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

import net.renvivex.android.bo.activity.commons.data.dao.ArticleComponentDao;
import net.renvivex.android.bo.activity.commons.data.db.AaRoomDatabase;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class RoomDbModule_GetArticleComponentDaoFactory implements Factory<ArticleComponentDao> {
  private final RoomDbModule module;

  private final Provider<AaRoomDatabase> dbProvider;

  public RoomDbModule_GetArticleComponentDaoFactory(RoomDbModule module,
      Provider<AaRoomDatabase> dbProvider) {
    this.module = module;
    this.dbProvider = dbProvider;
  }

  @Override
  public ArticleComponentDao get() {
    // The database provider is queried per call, and the module is called again each time.
    return getArticleComponentDao(module, dbProvider.get());
  }

  public static RoomDbModule_GetArticleComponentDaoFactory create(RoomDbModule module,
      javax.inject.Provider<AaRoomDatabase> dbProvider) {
    return new RoomDbModule_GetArticleComponentDaoFactory(module, Providers.asDaggerProvider(dbProvider));
  }

  public static RoomDbModule_GetArticleComponentDaoFactory create(RoomDbModule module,
      Provider<AaRoomDatabase> dbProvider) {
    return new RoomDbModule_GetArticleComponentDaoFactory(module, dbProvider);
  }

  // Can be called directly with a module and a database when no provider is involved.
  public static ArticleComponentDao getArticleComponentDao(RoomDbModule instance,
      AaRoomDatabase db) {
    return Preconditions.checkNotNullFromProvides(instance.getArticleComponentDao(db));
  }
}
