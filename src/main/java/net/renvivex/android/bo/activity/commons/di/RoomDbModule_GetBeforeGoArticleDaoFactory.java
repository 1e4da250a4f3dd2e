/*
 * Supplies a BeforeGoArticleCrossRefDao to Dagger: get() obtains the AaRoomDatabase from its
 * provider and calls the module's getBeforeGoArticleDao, whose result
 * Preconditions.checkNotNullFromProvides checks for null. The module method is named
 * getBeforeGoArticleDao, while the type it returns is BeforeGoArticleCrossRefDao, so search for
 * both names when tracing this binding.
 */
package net.renvivex.android.bo.activity.commons.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

import net.renvivex.android.bo.activity.commons.data.dao.BeforeGoArticleCrossRefDao;
import net.renvivex.android.bo.activity.commons.data.db.AaRoomDatabase;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class RoomDbModule_GetBeforeGoArticleDaoFactory implements Factory<BeforeGoArticleCrossRefDao> {
  private final RoomDbModule module;

  private final Provider<AaRoomDatabase> dbProvider;

  public RoomDbModule_GetBeforeGoArticleDaoFactory(RoomDbModule module,
      Provider<AaRoomDatabase> dbProvider) {
    this.module = module;
    this.dbProvider = dbProvider;
  }

  @Override
  public BeforeGoArticleCrossRefDao get() {
    // The module is called anew on each get(), and the database provider is asked each time.
    return getBeforeGoArticleDao(module, dbProvider.get());
  }

  public static RoomDbModule_GetBeforeGoArticleDaoFactory create(RoomDbModule module,
      javax.inject.Provider<AaRoomDatabase> dbProvider) {
    return new RoomDbModule_GetBeforeGoArticleDaoFactory(module, Providers.asDaggerProvider(dbProvider));
  }

  public static RoomDbModule_GetBeforeGoArticleDaoFactory create(RoomDbModule module,
      Provider<AaRoomDatabase> dbProvider) {
    return new RoomDbModule_GetBeforeGoArticleDaoFactory(module, dbProvider);
  }

  public static BeforeGoArticleCrossRefDao getBeforeGoArticleDao(RoomDbModule instance,
      AaRoomDatabase db) {
    return Preconditions.checkNotNullFromProvides(instance.getBeforeGoArticleDao(db));
  }
}
