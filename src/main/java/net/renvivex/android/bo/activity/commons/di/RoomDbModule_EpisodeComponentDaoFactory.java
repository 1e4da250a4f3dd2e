/*
 * Supplies an EpisodeComponentDao to Dagger by obtaining the AaRoomDatabase from its provider and
 * asking the module's episodeComponentDao for the DAO. Preconditions.checkNotNullFromProvides in
 * the static method turns a null DAO into a NullPointerException. The javax.inject create overload
 * wraps its provider with Providers.asDaggerProvider.
 */
package net.renvivex.android.bo.activity.commons.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

import net.renvivex.android.bo.activity.commons.data.dao.EpisodeComponentDao;
import net.renvivex.android.bo.activity.commons.data.db.AaRoomDatabase;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class RoomDbModule_EpisodeComponentDaoFactory implements Factory<EpisodeComponentDao> {
  private final RoomDbModule module;

  // The database the DAO is taken from. It is resolved on every get(), so DAOs from different
  // calls share a database only if this provider returns the same one.
  private final Provider<AaRoomDatabase> dbProvider;

  public RoomDbModule_EpisodeComponentDaoFactory(RoomDbModule module,
      Provider<AaRoomDatabase> dbProvider) {
    this.module = module;
    this.dbProvider = dbProvider;
  }

  @Override
  public EpisodeComponentDao get() {
    return episodeComponentDao(module, dbProvider.get());
  }

  public static RoomDbModule_EpisodeComponentDaoFactory create(RoomDbModule module,
      javax.inject.Provider<AaRoomDatabase> dbProvider) {
    return new RoomDbModule_EpisodeComponentDaoFactory(module, Providers.asDaggerProvider(dbProvider));
  }

  public static RoomDbModule_EpisodeComponentDaoFactory create(RoomDbModule module,
      Provider<AaRoomDatabase> dbProvider) {
    return new RoomDbModule_EpisodeComponentDaoFactory(module, dbProvider);
  }

  public static EpisodeComponentDao episodeComponentDao(RoomDbModule instance, AaRoomDatabase db) {
    return Preconditions.checkNotNullFromProvides(instance.episodeComponentDao(db));
  }
}
