/*
 * Dagger factory that builds a ScriptsRemoteDataSource around an AaNewsService fetched from its
 * provider.
 */
package net.renvivex.android.bo.activity.commons.data.remote;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

import net.renvivex.android.bo.activity.commons.data.api.AaNewsService;

public final class ScriptsRemoteDataSource_Factory implements Factory<ScriptsRemoteDataSource> {
  private final Provider<AaNewsService> apiProvider;

  public ScriptsRemoteDataSource_Factory(Provider<AaNewsService> apiProvider) {
    this.apiProvider = apiProvider;
  }

  /**
   * Fetches the service on every call and constructs a fresh data source, so this factory keeps no
   * instance of its own.
   */
  @Override
  public ScriptsRemoteDataSource get() {
    return newInstance(apiProvider.get());
  }

  public static ScriptsRemoteDataSource_Factory create(Provider<AaNewsService> apiProvider) {
    return new ScriptsRemoteDataSource_Factory(apiProvider);
  }

  /**
   * Overload accepting a javax.inject provider, adapted with Providers.asDaggerProvider before
   * storing.
   */
  public static ScriptsRemoteDataSource_Factory create(
      javax.inject.Provider<AaNewsService> apiProvider) {
    return new ScriptsRemoteDataSource_Factory(Providers.asDaggerProvider(apiProvider));
  }

  /**
   * Builds the data source from a service that has already been resolved.
   */
  public static ScriptsRemoteDataSource newInstance(AaNewsService api) {
    return new ScriptsRemoteDataSource(api);
  }
}
