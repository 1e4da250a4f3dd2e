/*
 * Supplies an ImageDao through Dagger. get resolves the AaRoomDatabase from the held provider each
 * time and hands it, with the module, to getImageDao. That static method calls
 * RoomDbModule.getImageDao and throws if the result is null, so a null DAO is never injected.
 */
package net.renvivex.android.bo.activity.commons.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;
import net.renvivex.android.bo.activity.commons.data.dao.ImageDao;
import net.renvivex.android.bo.activity.commons.data.db.AaRoomDatabase;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class RoomDbModule_GetImageDaoFactory implements Factory<ImageDao> {
  private final RoomDbModule module;

  private final Provider<AaRoomDatabase> dbProvider;

  public RoomDbModule_GetImageDaoFactory(RoomDbModule module, Provider<AaRoomDatabase> dbProvider) {
    this.module = module;
    this.dbProvider = dbProvider;
  }

  @Override
  public ImageDao get() {
    return getImageDao(module, dbProvider.get());
  }

  // Wraps the javax.inject provider with Providers.asDaggerProvider before storing it; the other
  // overload stores its provider as is.
  public static RoomDbModule_GetImageDaoFactory create(RoomDbModule module,
      javax.inject.Provider<AaRoomDatabase> dbProvider) {
    return new RoomDbModule_GetImageDaoFactory(module, Providers.asDaggerProvider(dbProvider));
  }

  public static RoomDbModule_GetImageDaoFactory create(RoomDbModule module,
      Provider<AaRoomDatabase> dbProvider) {
    return new RoomDbModule_GetImageDaoFactory(module, dbProvider);
  }

  public static ImageDao getImageDao(RoomDbModule instance, AaRoomDatabase db) {
    return Preconditions.checkNotNullFromProvides(instance.getImageDao(db));
  }
}
