/*
 * Dagger factory whose product is a ReadBreakingDao, obtained from RoomDbModule.getReadBreaking.
 * On each get it reads the AaRoomDatabase from dbProvider and forwards it to the static
 * getReadBreaking. That method rejects a null return with an exception through
 * checkNotNullFromProvides.
 */
package net.renvivex.android.bo.activity.commons.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;
import net.renvivex.android.bo.activity.commons.data.dao.ReadBreakingDao;
import net.renvivex.android.bo.activity.commons.data.db.AaRoomDatabase;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class RoomDbModule_GetReadBreakingFactory implements Factory<ReadBreakingDao> {
  private final RoomDbModule module;

  private final Provider<AaRoomDatabase> dbProvider;

  public RoomDbModule_GetReadBreakingFactory(RoomDbModule module, Provider<AaRoomDatabase> dbProvider) {
    this.module = module;
    this.dbProvider = dbProvider;
  }

  @Override
  public ReadBreakingDao get() {
    return getReadBreaking(module, dbProvider.get());
  }

  // Accepts a javax.inject.Provider and wraps it with Providers.asDaggerProvider; the overload
  // below takes a Dagger Provider directly.
  public static RoomDbModule_GetReadBreakingFactory create(RoomDbModule module,
      javax.inject.Provider<AaRoomDatabase> dbProvider) {
    return new RoomDbModule_GetReadBreakingFactory(module, Providers.asDaggerProvider(dbProvider));
  }

  public static RoomDbModule_GetReadBreakingFactory create(RoomDbModule module,
      Provider<AaRoomDatabase> dbProvider) {
    return new RoomDbModule_GetReadBreakingFactory(module, dbProvider);
  }

  public static ReadBreakingDao getReadBreaking(RoomDbModule instance, AaRoomDatabase db) {
    return Preconditions.checkNotNullFromProvides(instance.getReadBreaking(db));
  }
}
