/*
 * Dagger factory for the HttpLoggingInterceptor that NetworkModule.getLogger builds. get delegates
 * to the static getLogger with the held module, so each call invokes the module method again.
 * checkNotNullFromProvides turns a null result into an exception rather than an injected null.
 */
package net.renvivex.android.bo.activity.commons.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import okhttp3.logging.HttpLoggingInterceptor;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class NetworkModule_GetLoggerFactory implements Factory<HttpLoggingInterceptor> {
  private final NetworkModule module;

  public NetworkModule_GetLoggerFactory(NetworkModule module) {
    this.module = module;
  }

  @Override
  public HttpLoggingInterceptor get() {
    return getLogger(module);
  }

  public static NetworkModule_GetLoggerFactory create(NetworkModule module) {
    return new NetworkModule_GetLoggerFactory(module);
  }

  public static HttpLoggingInterceptor getLogger(NetworkModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.getLogger());
  }
}
