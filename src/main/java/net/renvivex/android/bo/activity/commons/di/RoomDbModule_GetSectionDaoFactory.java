/*
 * Dagger factory for SectionDao. get looks up the AaRoomDatabase via dbProvider and hands it to
 * the static getSectionDao. That method asks RoomDbModule.getSectionDao for the DAO and throws
 * through checkNotNullFromProvides when the module returns null.
 */
package net.renvivex.android.bo.activity.commons.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;
import net.renvivex.android.bo.activity.commons.data.dao.SectionDao;
import net.renvivex.android.bo.activity.commons.data.db.AaRoomDatabase;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class RoomDbModule_GetSectionDaoFactory implements Factory<SectionDao> {
  private final RoomDbModule module;

  private final Provider<AaRoomDatabase> dbProvider;

  public RoomDbModule_GetSectionDaoFactory(RoomDbModule module, Provider<AaRoomDatabase> dbProvider) {
    this.module = module;
    this.dbProvider = dbProvider;
  }

  @Override
  public SectionDao get() {
    return getSectionDao(module, dbProvider.get());
  }

  // Wraps a javax.inject.Provider with Providers.asDaggerProvider so the factory stores a Dagger
  // Provider like the other overload.
  public static RoomDbModule_GetSectionDaoFactory create(RoomDbModule module,
      javax.inject.Provider<AaRoomDatabase> dbProvider) {
    return new RoomDbModule_GetSectionDaoFactory(module, Providers.asDaggerProvider(dbProvider));
  }

  public static RoomDbModule_GetSectionDaoFactory create(RoomDbModule module,
      Provider<AaRoomDatabase> dbProvider) {
    return new RoomDbModule_GetSectionDaoFactory(module, dbProvider);
  }

  public static SectionDao getSectionDao(RoomDbModule instance, AaRoomDatabase db) {
    return Preconditions.checkNotNullFromProvides(instance.getSectionDao(db));
  }
}
