/*
 * Supplies an ArticleDao to Dagger: get() resolves the AaRoomDatabase from its provider and calls
 * the module's getArticleDao. Its result must be non-null, or
 * Preconditions.checkNotNullFromProvides throws NullPointerException.
 */
package net.renvivex.android.bo.activity.commons.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

import net.renvivex.android.bo.activity.commons.data.dao.ArticleDao;
import net.renvivex.android.bo.activity.commons.data.db.AaRoomDatabase;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class RoomDbModule_GetArticleDaoFactory implements Factory<ArticleDao> {
  // The module is held directly and reused across all calls.
  private final RoomDbModule module;

  private final Provider<AaRoomDatabase> dbProvider;

  public RoomDbModule_GetArticleDaoFactory(RoomDbModule module,
      Provider<AaRoomDatabase> dbProvider) {
    this.module = module;
    this.dbProvider = dbProvider;
  }

  @Override
  public ArticleDao get() {
    // Nothing is cached; every call reaches the module again.
    return getArticleDao(module, dbProvider.get());
  }

  // Accepts a javax.inject provider and adapts it with Providers.asDaggerProvider, so the field
  // always holds the Dagger provider type.
  public static RoomDbModule_GetArticleDaoFactory create(RoomDbModule module,
      javax.inject.Provider<AaRoomDatabase> dbProvider) {
    return new RoomDbModule_GetArticleDaoFactory(module, Providers.asDaggerProvider(dbProvider));
  }

  public static RoomDbModule_GetArticleDaoFactory create(RoomDbModule module,
      Provider<AaRoomDatabase> dbProvider) {
    return new RoomDbModule_GetArticleDaoFactory(module, dbProvider);
  }

  public static ArticleDao getArticleDao(RoomDbModule instance, AaRoomDatabase db) {
    return Preconditions.checkNotNullFromProvides(instance.getArticleDao(db));
  }
}
