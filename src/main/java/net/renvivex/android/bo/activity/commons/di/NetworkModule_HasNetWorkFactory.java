/*
 * Supplies a Boolean to Dagger by passing a Context from its provider to the module's hasNetWork.
 * Unlike the other module factories in this package, the static hasNetWork has no null check,
 * because it returns a primitive boolean.
 */
package net.renvivex.android.bo.activity.commons.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class NetworkModule_HasNetWorkFactory implements Factory<Boolean> {
  private final NetworkModule module;

  private final Provider<Context> contextProvider;

  public NetworkModule_HasNetWorkFactory(NetworkModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public Boolean get() {
    // The primitive result is autoboxed to Boolean. The module is asked again on each call, so the
    // value is read at injection time rather than fixed once.
    return hasNetWork(module, contextProvider.get());
  }

  public static NetworkModule_HasNetWorkFactory create(NetworkModule module,
      javax.inject.Provider<Context> contextProvider) {
    return new NetworkModule_HasNetWorkFactory(module, Providers.asDaggerProvider(contextProvider));
  }

  public static NetworkModule_HasNetWorkFactory create(NetworkModule module,
      Provider<Context> contextProvider) {
    return new NetworkModule_HasNetWorkFactory(module, contextProvider);
  }

  public static boolean hasNetWork(NetworkModule instance, Context context) {
    return instance.hasNetWork(context);
  }
}
