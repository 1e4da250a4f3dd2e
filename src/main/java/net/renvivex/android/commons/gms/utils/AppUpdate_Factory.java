/*
 * Creates AppUpdate objects directly through its constructor, taking a Context and
 * SharedPreferences from the two providers it holds. Unlike AppUpdateModule_AppUpdateFactory, no
 * module method and no null check sit between the providers and the new object.
 */
package net.renvivex.android.commons.gms.utils;

import android.content.Context;
import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class AppUpdate_Factory implements Factory<AppUpdate> {
  private final Provider<Context> contextProvider;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  public AppUpdate_Factory(Provider<Context> contextProvider,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    this.contextProvider = contextProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public AppUpdate get() {
    // Both providers are read on each call, so every get() returns a newly constructed AppUpdate.
    return newInstance(contextProvider.get(), sharedPreferencesProvider.get());
  }

  public static AppUpdate_Factory create(javax.inject.Provider<Context> contextProvider,
      javax.inject.Provider<SharedPreferences> sharedPreferencesProvider) {
    // Wraps each javax.inject provider with Providers.asDaggerProvider so both overloads share one
    // constructor.
    return new AppUpdate_Factory(Providers.asDaggerProvider(contextProvider), Providers.asDaggerProvider(sharedPreferencesProvider));
  }

  public static AppUpdate_Factory create(Provider<Context> contextProvider,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    return new AppUpdate_Factory(contextProvider, sharedPreferencesProvider);
  }

  /**
   * Static constructor call for callers that already hold both values. The argument order is
   * context, then preferences.
   */
  public static AppUpdate newInstance(Context context, SharedPreferences sharedPreferences) {
    return new AppUpdate(context, sharedPreferences);
  }
}
