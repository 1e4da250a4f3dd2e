/*
 * Dagger factory that yields a BreakingDao by asking RoomDbModule.getBreakingDao for it from the
 * AaRoomDatabase. Each get pulls the database from its provider and passes it to the static
 * helper. The helper rejects a null DAO with an exception through checkNotNullFromProvides.
 */
package net.renvivex.android.bo.activity.commons.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;
import net.renvivex.android.bo.activity.commons.data.dao.BreakingDao;
import net.renvivex.android.bo.activity.commons.data.db.AaRoomDatabase;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class RoomDbModule_GetBreakingDaoFactory implements Factory<BreakingDao> {
  private final RoomDbModule module;

  private final Provider<AaRoomDatabase> dbProvider;

  public RoomDbModule_GetBreakingDaoFactory(RoomDbModule module, Provider<AaRoomDatabase> dbProvider) {
    this.module = module;
    this.dbProvider = dbProvider;
  }

  @Override
  public BreakingDao get() {
    return getBreakingDao(module, dbProvider.get());
  }

  // This overload takes a javax.inject.Provider and adapts it to Dagger's Provider type, so both
  // overloads reach the same constructor.
  public static RoomDbModule_GetBreakingDaoFactory create(RoomDbModule module,
      javax.inject.Provider<AaRoomDatabase> dbProvider) {
    return new RoomDbModule_GetBreakingDaoFactory(module, Providers.asDaggerProvider(dbProvider));
  }

  public static RoomDbModule_GetBreakingDaoFactory create(RoomDbModule module,
      Provider<AaRoomDatabase> dbProvider) {
    return new RoomDbModule_GetBreakingDaoFactory(module, dbProvider);
  }

  public static BreakingDao getBreakingDao(RoomDbModule instance, AaRoomDatabase db) {
    return Preconditions.checkNotNullFromProvides(instance.getBreakingDao(db));
  }
}
