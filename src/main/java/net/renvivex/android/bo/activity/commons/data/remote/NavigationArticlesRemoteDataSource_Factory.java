/*
 * Dagger factory that builds a NavigationArticlesRemoteDataSource around an AaNewsService taken
 * from its provider.
 */
package net.renvivex.android.bo.activity.commons.data.remote;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

import net.renvivex.android.bo.activity.commons.data.api.AaNewsService;

public final class NavigationArticlesRemoteDataSource_Factory implements Factory<NavigationArticlesRemoteDataSource> {
  private final Provider<AaNewsService> apiProvider;

  public NavigationArticlesRemoteDataSource_Factory(Provider<AaNewsService> apiProvider) {
    this.apiProvider = apiProvider;
  }

  /**
   * Pulls a service from the provider on every call and wraps it in a new data source, so scoping
   * is decided wherever this factory is bound.
   */
  @Override
  public NavigationArticlesRemoteDataSource get() {
    return newInstance(apiProvider.get());
  }

  public static NavigationArticlesRemoteDataSource_Factory create(
      Provider<AaNewsService> apiProvider) {
    return new NavigationArticlesRemoteDataSource_Factory(apiProvider);
  }

  /**
   * Second entry point for javax.inject providers, converted with Providers.asDaggerProvider
   * before the factory keeps them.
   */
  public static NavigationArticlesRemoteDataSource_Factory create(
      javax.inject.Provider<AaNewsService> apiProvider) {
    return new NavigationArticlesRemoteDataSource_Factory(Providers.asDaggerProvider(apiProvider));
  }

  /**
   * Static constructor shortcut that get relies on, also usable when a service is already at hand.
   */
  public static NavigationArticlesRemoteDataSource newInstance(AaNewsService api) {
    return new NavigationArticlesRemoteDataSource(api);
  }
}
