/*
 * Dagger factory that builds a SectionsRemoteDataSource around an AaNewsService drawn from its
 * provider.
 */
package net.renvivex.android.bo.activity.commons.data.remote;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

import net.renvivex.android.bo.activity.commons.data.api.AaNewsService;

public final class SectionsRemoteDataSource_Factory implements Factory<SectionsRemoteDataSource> {
  private final Provider<AaNewsService> apiProvider;

  public SectionsRemoteDataSource_Factory(Provider<AaNewsService> apiProvider) {
    this.apiProvider = apiProvider;
  }

  /**
   * Every call asks the provider for the service and constructs a separate data source from it.
   */
  @Override
  public SectionsRemoteDataSource get() {
    return newInstance(apiProvider.get());
  }

  public static SectionsRemoteDataSource_Factory create(Provider<AaNewsService> apiProvider) {
    return new SectionsRemoteDataSource_Factory(apiProvider);
  }

  /**
   * Accepts javax.inject providers by converting them with Providers.asDaggerProvider.
   */
  public static SectionsRemoteDataSource_Factory create(
      javax.inject.Provider<AaNewsService> apiProvider) {
    return new SectionsRemoteDataSource_Factory(Providers.asDaggerProvider(apiProvider));
  }

  /**
   * Direct construction from a ready service, used by get and available to callers that skip
   * providers.
   */
  public static SectionsRemoteDataSource newInstance(AaNewsService api) {
    return new SectionsRemoteDataSource(api);
  }
}
