/*
 * Produces an OtherLiveDao for Dagger injection. get obtains the AaRoomDatabase from the stored
 * provider on every call, then routes it and the module through the static getOtherLiveDao. That
 * method calls RoomDbModule.getOtherLiveDao and turns a null result into an exception via
 * checkNotNullFromProvides.
 */
package net.renvivex.android.bo.activity.commons.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;
import net.renvivex.android.bo.activity.commons.data.dao.OtherLiveDao;
import net.renvivex.android.bo.activity.commons.data.db.AaRoomDatabase;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class RoomDbModule_GetOtherLiveDaoFactory implements Factory<OtherLiveDao> {
  private final RoomDbModule module;

  private final Provider<AaRoomDatabase> dbProvider;

  public RoomDbModule_GetOtherLiveDaoFactory(RoomDbModule module, Provider<AaRoomDatabase> dbProvider) {
    this.module = module;
    this.dbProvider = dbProvider;
  }

  @Override
  public OtherLiveDao get() {
    return getOtherLiveDao(module, dbProvider.get());
  }

  // Adapts a javax.inject.Provider to Dagger's Provider with Providers.asDaggerProvider, then
  // builds the factory as the other overload does.
  public static RoomDbModule_GetOtherLiveDaoFactory create(RoomDbModule module,
      javax.inject.Provider<AaRoomDatabase> dbProvider) {
    return new RoomDbModule_GetOtherLiveDaoFactory(module, Providers.asDaggerProvider(dbProvider));
  }

  public static RoomDbModule_GetOtherLiveDaoFactory create(RoomDbModule module,
      Provider<AaRoomDatabase> dbProvider) {
    return new RoomDbModule_GetOtherLiveDaoFactory(module, dbProvider);
  }

  public static OtherLiveDao getOtherLiveDao(RoomDbModule instance, AaRoomDatabase db) {
    return Preconditions.checkNotNullFromProvides(instance.getOtherLiveDao(db));
  }
}
