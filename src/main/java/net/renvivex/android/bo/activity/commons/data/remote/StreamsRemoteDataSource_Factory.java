/*
 * Dagger factory creating a StreamsRemoteDataSource for the AaNewsService supplied through its
 * provider.
 */
package net.renvivex.android.bo.activity.commons.data.remote;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

import net.renvivex.android.bo.activity.commons.data.api.AaNewsService;

public final class StreamsRemoteDataSource_Factory implements Factory<StreamsRemoteDataSource> {
  private final Provider<AaNewsService> apiProvider;

  public StreamsRemoteDataSource_Factory(Provider<AaNewsService> apiProvider) {
    this.apiProvider = apiProvider;
  }

  /**
   * Obtains the service when called and returns a fresh data source each time, with no caching in
   * this factory.
   */
  @Override
  public StreamsRemoteDataSource get() {
    return newInstance(apiProvider.get());
  }

  public static StreamsRemoteDataSource_Factory create(Provider<AaNewsService> apiProvider) {
    return new StreamsRemoteDataSource_Factory(apiProvider);
  }

  /**
   * Variant for javax.inject providers, which are wrapped as Dagger providers before the factory
   * stores them.
   */
  public static StreamsRemoteDataSource_Factory create(
      javax.inject.Provider<AaNewsService> apiProvider) {
    return new StreamsRemoteDataSource_Factory(Providers.asDaggerProvider(apiProvider));
  }

  /**
   * Builds the data source from a service already in hand, bypassing the provider.
   */
  public static StreamsRemoteDataSource newInstance(AaNewsService api) {
    return new StreamsRemoteDataSource(api);
  }
}
