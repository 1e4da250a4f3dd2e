/*
 * Supplies the AaNewsService API to Dagger: get() obtains a Retrofit instance from its provider
 * and asks the module's getNewsApi to produce the service from it. The static getNewsApi rejects a
 * null result with Preconditions.checkNotNullFromProvides, which throws NullPointerException.
 */
package net.renvivex.android.bo.activity.commons.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

import net.renvivex.android.bo.activity.commons.data.api.AaNewsService;

import retrofit2.Retrofit;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class NetworkModule_GetNewsApiFactory implements Factory<AaNewsService> {
  private final NetworkModule module;

  private final Provider<Retrofit> retrofitProvider;

  public NetworkModule_GetNewsApiFactory(NetworkModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public AaNewsService get() {
    // The Retrofit provider is queried on each call. Whether that yields one shared Retrofit or a
    // new one depends on that provider's own binding, not on this class.
    return getNewsApi(module, retrofitProvider.get());
  }

  public static NetworkModule_GetNewsApiFactory create(NetworkModule module,
      javax.inject.Provider<Retrofit> retrofitProvider) {
    return new NetworkModule_GetNewsApiFactory(module, Providers.asDaggerProvider(retrofitProvider));
  }

  public static NetworkModule_GetNewsApiFactory create(NetworkModule module,
      Provider<Retrofit> retrofitProvider) {
    return new NetworkModule_GetNewsApiFactory(module, retrofitProvider);
  }

  public static AaNewsService getNewsApi(NetworkModule instance, Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(instance.getNewsApi(retrofit));
  }
}
