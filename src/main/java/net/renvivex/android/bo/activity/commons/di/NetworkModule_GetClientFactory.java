/*
 * Supplies an OkHttpClient to Dagger by fetching a logging interceptor from its provider and
 * passing it to the module's getClient method. The static getClient wraps that call in
 * Preconditions.checkNotNullFromProvides, so a null client from the module surfaces as a
 * NullPointerException instead of being injected.
 */
package net.renvivex.android.bo.activity.commons.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class NetworkModule_GetClientFactory implements Factory<OkHttpClient> {
  // The module instance whose getClient builds the client. It is held directly rather than behind
  // a provider, so one module serves every call.
  private final NetworkModule module;

  private final Provider<HttpLoggingInterceptor> interceptorProvider;

  public NetworkModule_GetClientFactory(NetworkModule module,
      Provider<HttpLoggingInterceptor> interceptorProvider) {
    this.module = module;
    this.interceptorProvider = interceptorProvider;
  }

  @Override
  public OkHttpClient get() {
    return getClient(module, interceptorProvider.get());
  }

  public static NetworkModule_GetClientFactory create(NetworkModule module,
      javax.inject.Provider<HttpLoggingInterceptor> interceptorProvider) {
    return new NetworkModule_GetClientFactory(module, Providers.asDaggerProvider(interceptorProvider));
  }

  public static NetworkModule_GetClientFactory create(NetworkModule module,
      Provider<HttpLoggingInterceptor> interceptorProvider) {
    return new NetworkModule_GetClientFactory(module, interceptorProvider);
  }

  public static OkHttpClient getClient(NetworkModule instance,
      HttpLoggingInterceptor interceptor) {
    return Preconditions.checkNotNullFromProvides(instance.getClient(interceptor));
  }
}
