/*
 * Dagger factory that builds an ArticlesRemoteDataSource around the AaNewsService it pulls from a
 * provider.
 */
package net.renvivex.android.bo.activity.commons.data.remote;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

import net.renvivex.android.bo.activity.commons.data.api.AaNewsService;

public final class ArticlesRemoteDataSource_Factory implements Factory<ArticlesRemoteDataSource> {
  private final Provider<AaNewsService> apiProvider;

  public ArticlesRemoteDataSource_Factory(Provider<AaNewsService> apiProvider) {
    this.apiProvider = apiProvider;
  }

  /**
   * Asks the provider for the service on each call and returns a new data source every time, so
   * any reuse depends on how this factory is bound.
   */
  @Override
  public ArticlesRemoteDataSource get() {
    return newInstance(apiProvider.get());
  }

  public static ArticlesRemoteDataSource_Factory create(Provider<AaNewsService> apiProvider) {
    return new ArticlesRemoteDataSource_Factory(apiProvider);
  }

  /**
   * Overload for javax.inject providers, which adapts them to Dagger's own Provider type before
   * storing.
   */
  public static ArticlesRemoteDataSource_Factory create(
      javax.inject.Provider<AaNewsService> apiProvider) {
    return new ArticlesRemoteDataSource_Factory(Providers.asDaggerProvider(apiProvider));
  }

  /**
   * Lets callers that already hold a service build the data source without a provider.
   */
  public static ArticlesRemoteDataSource newInstance(AaNewsService api) {
    return new ArticlesRemoteDataSource(api);
  }
}
