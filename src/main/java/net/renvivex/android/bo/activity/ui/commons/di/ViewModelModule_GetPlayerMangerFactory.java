/*
 * Provides the PlayerManager binding by calling ViewModelModule.getPlayerManger with a Context
 * taken from contextProvider. Each get() repeats that call, and checkNotNullFromProvides throws a
 * NullPointerException if the module method returns null. The two create overloads differ only in
 * whether they accept a Dagger or a javax.inject Provider; the latter is wrapped with
 * Providers.asDaggerProvider.
 */
package net.renvivex.android.bo.activity.ui.commons.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

import net.renvivex.android.bo.activity.ui.commons.media.PlayerManager;

public final class ViewModelModule_GetPlayerMangerFactory implements Factory<PlayerManager> {
  private final ViewModelModule module;

  private final Provider<Context> contextProvider;

  public ViewModelModule_GetPlayerMangerFactory(ViewModelModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public PlayerManager get() {
    return getPlayerManger(module, contextProvider.get());
  }

  public static ViewModelModule_GetPlayerMangerFactory create(ViewModelModule module,
      javax.inject.Provider<Context> contextProvider) {
    return new ViewModelModule_GetPlayerMangerFactory(module, Providers.asDaggerProvider(contextProvider));
  }

  public static ViewModelModule_GetPlayerMangerFactory create(ViewModelModule module,
      Provider<Context> contextProvider) {
    return new ViewModelModule_GetPlayerMangerFactory(module, contextProvider);
  }

  /**
   * Static, so a caller holding a module instance and a Context can run the provision without
   * building a factory.
   */
  public static PlayerManager getPlayerManger(ViewModelModule instance, Context context) {
    return Preconditions.checkNotNullFromProvides(instance.getPlayerManger(context));
  }
}
