/*
 * Creates SavedContentDao instances for Dagger. Every get pulls the AaRoomDatabase from the held
 * provider and calls the static getSavedContentDao. That method delegates to
 * RoomDbModule.getSavedContentDao and, through checkNotNullFromProvides, throws instead of
 * yielding a null DAO. The factory keeps no result, so repeated gets call the module again.
 */
package net.renvivex.android.bo.activity.commons.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;
import net.renvivex.android.bo.activity.commons.data.dao.SavedContentDao;
import net.renvivex.android.bo.activity.commons.data.db.AaRoomDatabase;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class RoomDbModule_GetSavedContentDaoFactory implements Factory<SavedContentDao> {
  private final RoomDbModule module;

  private final Provider<AaRoomDatabase> dbProvider;

  public RoomDbModule_GetSavedContentDaoFactory(RoomDbModule module, Provider<AaRoomDatabase> dbProvider) {
    this.module = module;
    this.dbProvider = dbProvider;
  }

  @Override
  public SavedContentDao get() {
    return getSavedContentDao(module, dbProvider.get());
  }

  // Adapts the javax.inject provider using Providers.asDaggerProvider, so both overloads store a
  // Dagger Provider.
  public static RoomDbModule_GetSavedContentDaoFactory create(RoomDbModule module,
      javax.inject.Provider<AaRoomDatabase> dbProvider) {
    return new RoomDbModule_GetSavedContentDaoFactory(module, Providers.asDaggerProvider(dbProvider));
  }

  public static RoomDbModule_GetSavedContentDaoFactory create(RoomDbModule module,
      Provider<AaRoomDatabase> dbProvider) {
    return new RoomDbModule_GetSavedContentDaoFactory(module, dbProvider);
  }

  public static SavedContentDao getSavedContentDao(RoomDbModule instance, AaRoomDatabase db) {
    return Preconditions.checkNotNullFromProvides(instance.getSavedContentDao(db));
  }
}
