/*
 * Exposes the module's dark-mode check to Dagger as a boxed Boolean binding. On every call, get()
 * reads a Context from contextProvider and passes it to AppModules.isSystemDarkMode, so this
 * factory caches nothing itself.
 */
package net.renvivex.android.bo.activity.ui.commons.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class AppModules_IsSystemDarkModeFactory implements Factory<Boolean> {
  private final AppModules module;

  private final Provider<Context> contextProvider;

  public AppModules_IsSystemDarkModeFactory(AppModules module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public Boolean get() {
    // The primitive result of isSystemDarkMode is autoboxed here to satisfy Factory<Boolean>.
    // Because a primitive cannot be null, this factory has no null check, unlike the factories
    // that return objects.
    return isSystemDarkMode(module, contextProvider.get());
  }

  public static AppModules_IsSystemDarkModeFactory create(AppModules module,
      javax.inject.Provider<Context> contextProvider) {
    return new AppModules_IsSystemDarkModeFactory(module, Providers.asDaggerProvider(contextProvider));
  }

  public static AppModules_IsSystemDarkModeFactory create(AppModules module,
      Provider<Context> contextProvider) {
    return new AppModules_IsSystemDarkModeFactory(module, contextProvider);
  }

  public static boolean isSystemDarkMode(AppModules instance, Context context) {
    return instance.isSystemDarkMode(context);
  }
}
