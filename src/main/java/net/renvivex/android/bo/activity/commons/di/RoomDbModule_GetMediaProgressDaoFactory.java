/*
 * Dagger factory for MediaProgressDao. Every get fetches the AaRoomDatabase from dbProvider and
 * calls the static getMediaProgressDao. That method asks RoomDbModule.getMediaProgressDao for the
 * DAO and lets checkNotNullFromProvides throw on null. Nothing is cached here; each get repeats
 * the module call.
 */
package net.renvivex.android.bo.activity.commons.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;
import net.renvivex.android.bo.activity.commons.data.dao.MediaProgressDao;
import net.renvivex.android.bo.activity.commons.data.db.AaRoomDatabase;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class RoomDbModule_GetMediaProgressDaoFactory implements Factory<MediaProgressDao> {
  private final RoomDbModule module;

  private final Provider<AaRoomDatabase> dbProvider;

  public RoomDbModule_GetMediaProgressDaoFactory(RoomDbModule module, Provider<AaRoomDatabase> dbProvider) {
    this.module = module;
    this.dbProvider = dbProvider;
  }

  @Override
  public MediaProgressDao get() {
    return getMediaProgressDao(module, dbProvider.get());
  }

  // The javax.inject.Provider accepted here is converted by Providers.asDaggerProvider, so the
  // instance always holds a Dagger Provider.
  public static RoomDbModule_GetMediaProgressDaoFactory create(RoomDbModule module,
      javax.inject.Provider<AaRoomDatabase> dbProvider) {
    return new RoomDbModule_GetMediaProgressDaoFactory(module, Providers.asDaggerProvider(dbProvider));
  }

  public static RoomDbModule_GetMediaProgressDaoFactory create(RoomDbModule module,
      Provider<AaRoomDatabase> dbProvider) {
    return new RoomDbModule_GetMediaProgressDaoFactory(module, dbProvider);
  }

  public static MediaProgressDao getMediaProgressDao(RoomDbModule instance, AaRoomDatabase db) {
    return Preconditions.checkNotNullFromProvides(instance.getMediaProgressDao(db));
  }
}
