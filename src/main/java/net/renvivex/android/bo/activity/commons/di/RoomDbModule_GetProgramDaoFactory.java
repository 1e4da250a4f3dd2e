/*
 * Dagger factory for ProgramDao. get takes the AaRoomDatabase from dbProvider and passes it to the
 * static getProgramDao. That method asks RoomDbModule.getProgramDao for the DAO and makes
 * checkNotNullFromProvides throw rather than return null. The module is called again on each get.
 */
package net.renvivex.android.bo.activity.commons.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;
import net.renvivex.android.bo.activity.commons.data.dao.ProgramDao;
import net.renvivex.android.bo.activity.commons.data.db.AaRoomDatabase;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class RoomDbModule_GetProgramDaoFactory implements Factory<ProgramDao> {
  private final RoomDbModule module;

  private final Provider<AaRoomDatabase> dbProvider;

  public RoomDbModule_GetProgramDaoFactory(RoomDbModule module, Provider<AaRoomDatabase> dbProvider) {
    this.module = module;
    this.dbProvider = dbProvider;
  }

  @Override
  public ProgramDao get() {
    return getProgramDao(module, dbProvider.get());
  }

  // Converts the javax.inject provider through Providers.asDaggerProvider so the field holds a
  // Dagger Provider.
  public static RoomDbModule_GetProgramDaoFactory create(RoomDbModule module,
      javax.inject.Provider<AaRoomDatabase> dbProvider) {
    return new RoomDbModule_GetProgramDaoFactory(module, Providers.asDaggerProvider(dbProvider));
  }

  public static RoomDbModule_GetProgramDaoFactory create(RoomDbModule module,
      Provider<AaRoomDatabase> dbProvider) {
    return new RoomDbModule_GetProgramDaoFactory(module, dbProvider);
  }

  public static ProgramDao getProgramDao(RoomDbModule instance, AaRoomDatabase db) {
    return Preconditions.checkNotNullFromProvides(instance.getProgramDao(db));
  }
}
