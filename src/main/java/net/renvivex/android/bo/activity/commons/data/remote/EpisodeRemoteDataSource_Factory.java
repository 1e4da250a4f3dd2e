/*
 * Dagger factory producing EpisodeRemoteDataSource instances, each wrapping the AaNewsService
 * supplied by the stored provider.
 */
package net.renvivex.android.bo.activity.commons.data.remote;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

import net.renvivex.android.bo.activity.commons.data.api.AaNewsService;

public final class EpisodeRemoteDataSource_Factory implements Factory<EpisodeRemoteDataSource> {
  private final Provider<AaNewsService> apiProvider;

  public EpisodeRemoteDataSource_Factory(Provider<AaNewsService> apiProvider) {
    this.apiProvider = apiProvider;
  }

  /**
   * Resolves the service lazily at call time, so the provider is not touched until a data source
   * is actually requested.
   */
  @Override
  public EpisodeRemoteDataSource get() {
    return newInstance(apiProvider.get());
  }

  public static EpisodeRemoteDataSource_Factory create(Provider<AaNewsService> apiProvider) {
    return new EpisodeRemoteDataSource_Factory(apiProvider);
  }

  /**
   * Wraps a javax.inject provider as a Dagger provider so the factory stores a single provider
   * type.
   */
  public static EpisodeRemoteDataSource_Factory create(
      javax.inject.Provider<AaNewsService> apiProvider) {
    return new EpisodeRemoteDataSource_Factory(Providers.asDaggerProvider(apiProvider));
  }

  /**
   * Builds the data source directly from a ready service, bypassing any provider.
   */
  public static EpisodeRemoteDataSource newInstance(AaNewsService api) {
    return new EpisodeRemoteDataSource(api);
  }
}
