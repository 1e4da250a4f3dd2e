/*
 * Supplies Retrofit to Dagger by taking an OkHttpClient from its provider and passing it to the
 * module's getRetrofit. Its types line up with the client and news API factories as a chain:
 * interceptor to client, client to Retrofit, Retrofit to service. Each step is pulled only when
 * the next one's get() runs.
 */
package net.renvivex.android.bo.activity.commons.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class NetworkModule_GetRetrofitFactory implements Factory<Retrofit> {
  private final NetworkModule module;

  private final Provider<OkHttpClient> clientProvider;

  public NetworkModule_GetRetrofitFactory(NetworkModule module,
      Provider<OkHttpClient> clientProvider) {
    this.module = module;
    this.clientProvider = clientProvider;
  }

  @Override
  public Retrofit get() {
    return getRetrofit(module, clientProvider.get());
  }

  public static NetworkModule_GetRetrofitFactory create(NetworkModule module,
      javax.inject.Provider<OkHttpClient> clientProvider) {
    return new NetworkModule_GetRetrofitFactory(module, Providers.asDaggerProvider(clientProvider));
  }

  public static NetworkModule_GetRetrofitFactory create(NetworkModule module,
      Provider<OkHttpClient> clientProvider) {
    return new NetworkModule_GetRetrofitFactory(module, clientProvider);
  }

  public static Retrofit getRetrofit(NetworkModule instance, OkHttpClient client) {
    // A null Retrofit from the module throws NullPointerException here rather than being injected.
    return Preconditions.checkNotNullFromProvides(instance.getRetrofit(client));
  }
}
