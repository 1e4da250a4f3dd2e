/*
 * Supplies SharedPreferences to Dagger: get() takes a Context from its provider and passes it to
 * the module's getSharedPreferences, whose result is checked for null by
 * Preconditions.checkNotNullFromProvides. The javax.inject create overload adapts the provider
 * with Providers.asDaggerProvider; otherwise both create methods are the same.
 */
package net.renvivex.android.bo.activity.commons.di;

import android.content.Context;
import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class NetworkModule_GetSharedPreferencesFactory implements Factory<SharedPreferences> {
  // Held directly and reused for every call.
  private final NetworkModule module;

  private final Provider<Context> contextProvider;

  public NetworkModule_GetSharedPreferencesFactory(NetworkModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public SharedPreferences get() {
    // The Context is fetched on every call, so each injection asks the module again for
    // preferences.
    return getSharedPreferences(module, contextProvider.get());
  }

  public static NetworkModule_GetSharedPreferencesFactory create(NetworkModule module,
      javax.inject.Provider<Context> contextProvider) {
    return new NetworkModule_GetSharedPreferencesFactory(module, Providers.asDaggerProvider(contextProvider));
  }

  public static NetworkModule_GetSharedPreferencesFactory create(NetworkModule module,
      Provider<Context> contextProvider) {
    return new NetworkModule_GetSharedPreferencesFactory(module, contextProvider);
  }

  public static SharedPreferences getSharedPreferences(NetworkModule instance, Context context) {
    return Preconditions.checkNotNullFromProvides(instance.getSharedPreferences(context));
  }
}
