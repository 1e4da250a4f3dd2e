/*
 * Dagger factory that creates a BreakingRemoteDataSource from an AaNewsService obtained through
 * its provider.
 */
package net.renvivex.android.bo.activity.commons.data.remote;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

import net.renvivex.android.bo.activity.commons.data.api.AaNewsService;

public final class BreakingRemoteDataSource_Factory implements Factory<BreakingRemoteDataSource> {
  private final Provider<AaNewsService> apiProvider;

  public BreakingRemoteDataSource_Factory(Provider<AaNewsService> apiProvider) {
    this.apiProvider = apiProvider;
  }

  /**
   * Each call fetches the service again and constructs a separate data source, so nothing is
   * cached in this factory.
   */
  @Override
  public BreakingRemoteDataSource get() {
    return newInstance(apiProvider.get());
  }

  public static BreakingRemoteDataSource_Factory create(Provider<AaNewsService> apiProvider) {
    return new BreakingRemoteDataSource_Factory(apiProvider);
  }

  /**
   * Adapts a javax.inject provider through Providers.asDaggerProvider so both provider kinds end
   * in the same constructor.
   */
  public static BreakingRemoteDataSource_Factory create(
      javax.inject.Provider<AaNewsService> apiProvider) {
    return new BreakingRemoteDataSource_Factory(Providers.asDaggerProvider(apiProvider));
  }

  /**
   * Direct construction path, used by get once the service is in hand.
   */
  public static BreakingRemoteDataSource newInstance(AaNewsService api) {
    return new BreakingRemoteDataSource(api);
  }
}
