/*
 * Supplies an AudioDao to Dagger by taking the AaRoomDatabase from its provider and passing it to
 * the module's getAudioDao. Preconditions.checkNotNullFromProvides turns a null DAO from the
 * module into a NullPointerException.
 */
package net.renvivex.android.bo.activity.commons.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

import net.renvivex.android.bo.activity.commons.data.dao.AudioDao;
import net.renvivex.android.bo.activity.commons.data.db.AaRoomDatabase;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class RoomDbModule_GetAudioDaoFactory implements Factory<AudioDao> {
  private final RoomDbModule module;

  private final Provider<AaRoomDatabase> dbProvider;

  public RoomDbModule_GetAudioDaoFactory(RoomDbModule module,
      Provider<AaRoomDatabase> dbProvider) {
    this.module = module;
    this.dbProvider = dbProvider;
  }

  @Override
  public AudioDao get() {
    // The database is resolved on each call, so the DAO comes from whatever database the provider
    // returns at that moment.
    return getAudioDao(module, dbProvider.get());
  }

  public static RoomDbModule_GetAudioDaoFactory create(RoomDbModule module,
      javax.inject.Provider<AaRoomDatabase> dbProvider) {
    return new RoomDbModule_GetAudioDaoFactory(module, Providers.asDaggerProvider(dbProvider));
  }

  // This overload is for callers already holding a Dagger provider; no wrapping is applied.
  public static RoomDbModule_GetAudioDaoFactory create(RoomDbModule module,
      Provider<AaRoomDatabase> dbProvider) {
    return new RoomDbModule_GetAudioDaoFactory(module, dbProvider);
  }

  public static AudioDao getAudioDao(RoomDbModule instance, AaRoomDatabase db) {
    return Preconditions.checkNotNullFromProvides(instance.getAudioDao(db));
  }
}
