/*
 * Gives Dagger a StreamDao built by RoomDbModule.getStreamDao. Each get fetches the AaRoomDatabase
 * from dbProvider and forwards it to the static getStreamDao. That method refuses a null DAO by
 * throwing through checkNotNullFromProvides.
 */
package net.renvivex.android.bo.activity.commons.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;
import net.renvivex.android.bo.activity.commons.data.dao.StreamDao;
import net.renvivex.android.bo.activity.commons.data.db.AaRoomDatabase;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class RoomDbModule_GetStreamDaoFactory implements Factory<StreamDao> {
  private final RoomDbModule module;

  private final Provider<AaRoomDatabase> dbProvider;

  public RoomDbModule_GetStreamDaoFactory(RoomDbModule module, Provider<AaRoomDatabase> dbProvider) {
    this.module = module;
    this.dbProvider = dbProvider;
  }

  @Override
  public StreamDao get() {
    return getStreamDao(module, dbProvider.get());
  }

  // Converts the incoming javax.inject provider with Providers.asDaggerProvider, then uses the
  // same constructor as the overload below.
  public static RoomDbModule_GetStreamDaoFactory create(RoomDbModule module,
      javax.inject.Provider<AaRoomDatabase> dbProvider) {
    return new RoomDbModule_GetStreamDaoFactory(module, Providers.asDaggerProvider(dbProvider));
  }

  public static RoomDbModule_GetStreamDaoFactory create(RoomDbModule module,
      Provider<AaRoomDatabase> dbProvider) {
    return new RoomDbModule_GetStreamDaoFactory(module, dbProvider);
  }

  public static StreamDao getStreamDao(RoomDbModule instance, AaRoomDatabase db) {
    return Preconditions.checkNotNullFromProvides(instance.getStreamDao(db));
  }
}
