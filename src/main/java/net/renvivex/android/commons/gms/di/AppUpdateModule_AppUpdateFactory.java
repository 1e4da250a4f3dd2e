/*
 * Produces AppUpdate values by calling the appUpdate method of a supplied AppUpdateModule instance
 * with a Context and SharedPreferences. get() pulls both from their providers on each call and
 * routes through the static appUpdate, which rejects a null result. The create overloads build the
 * factory from either Dagger or javax.inject providers.
 */
package net.renvivex.android.commons.gms.di;

import android.content.Context;
import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

import net.renvivex.android.commons.gms.utils.AppUpdate;

public final class AppUpdateModule_AppUpdateFactory implements Factory<AppUpdate> {
  private final AppUpdateModule module;

  private final Provider<Context> contextProvider;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  public AppUpdateModule_AppUpdateFactory(AppUpdateModule module,
      Provider<Context> contextProvider, Provider<SharedPreferences> sharedPreferencesProvider) {
    // The module instance is kept because appUpdate is an instance method on it, unlike the static
    // helpers in this class.
    this.module = module;
    this.contextProvider = contextProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public AppUpdate get() {
    // Both providers are read on every call, so each get() asks the module for a fresh result.
    return appUpdate(module, contextProvider.get(), sharedPreferencesProvider.get());
  }

  public static AppUpdateModule_AppUpdateFactory create(AppUpdateModule module,
      javax.inject.Provider<Context> contextProvider,
      javax.inject.Provider<SharedPreferences> sharedPreferencesProvider) {
    return new AppUpdateModule_AppUpdateFactory(module, Providers.asDaggerProvider(contextProvider), Providers.asDaggerProvider(sharedPreferencesProvider));
  }

  public static AppUpdateModule_AppUpdateFactory create(AppUpdateModule module,
      Provider<Context> contextProvider, Provider<SharedPreferences> sharedPreferencesProvider) {
    return new AppUpdateModule_AppUpdateFactory(module, contextProvider, sharedPreferencesProvider);
  }

  public static AppUpdate appUpdate(AppUpdateModule instance, Context context,
      SharedPreferences sharedPreferences) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null, so
    // callers never receive a null AppUpdate from here.
    return Preconditions.checkNotNullFromProvides(instance.appUpdate(context, sharedPreferences));
  }
}
