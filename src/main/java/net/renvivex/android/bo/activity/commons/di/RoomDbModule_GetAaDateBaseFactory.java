/*
 * Supplies the AaRoomDatabase to Dagger: get() takes a Context from its provider and hands it to
 * the module's getAaDateBase, rejecting a null result through
 * Preconditions.checkNotNullFromProvides. The DAO factories in this package take an AaRoomDatabase
 * provider, and this factory's output type matches it.
 */
package net.renvivex.android.bo.activity.commons.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

import net.renvivex.android.bo.activity.commons.data.db.AaRoomDatabase;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class RoomDbModule_GetAaDateBaseFactory implements Factory<AaRoomDatabase> {
  private final RoomDbModule module;

  private final Provider<Context> contextProvider;

  public RoomDbModule_GetAaDateBaseFactory(RoomDbModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public AaRoomDatabase get() {
    // Each call asks the module again. This class does no caching, so a single database across
    // injections depends on any scoping applied to this binding.
    return getAaDateBase(module, contextProvider.get());
  }

  public static RoomDbModule_GetAaDateBaseFactory create(RoomDbModule module,
      javax.inject.Provider<Context> contextProvider) {
    return new RoomDbModule_GetAaDateBaseFactory(module, Providers.asDaggerProvider(contextProvider));
  }

  public static RoomDbModule_GetAaDateBaseFactory create(RoomDbModule module,
      Provider<Context> contextProvider) {
    return new RoomDbModule_GetAaDateBaseFactory(module, contextProvider);
  }

  public static AaRoomDatabase getAaDateBase(RoomDbModule instance, Context context) {
    return Preconditions.checkNotNullFromProvides(instance.getAaDateBase(context));
  }
}
