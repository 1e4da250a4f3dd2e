/*
 * Dagger factory that produces SectionComponentsRemoteDataSource instances, each wrapping the
 * AaNewsService its provider supplies.
 */
package net.renvivex.android.bo.activity.commons.data.remote;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

import net.renvivex.android.bo.activity.commons.data.api.AaNewsService;

public final class SectionComponentsRemoteDataSource_Factory implements Factory<SectionComponentsRemoteDataSource> {
  private final Provider<AaNewsService> apiProvider;

  public SectionComponentsRemoteDataSource_Factory(Provider<AaNewsService> apiProvider) {
    this.apiProvider = apiProvider;
  }

  /**
   * Resolves the service at call time and returns a new data source per call, so whether instances
   * are shared depends on the surrounding binding.
   */
  @Override
  public SectionComponentsRemoteDataSource get() {
    return newInstance(apiProvider.get());
  }

  public static SectionComponentsRemoteDataSource_Factory create(
      Provider<AaNewsService> apiProvider) {
    return new SectionComponentsRemoteDataSource_Factory(apiProvider);
  }

  /**
   * Adapts a javax.inject provider into Dagger's Provider so both overloads end up storing the
   * same type.
   */
  public static SectionComponentsRemoteDataSource_Factory create(
      javax.inject.Provider<AaNewsService> apiProvider) {
    return new SectionComponentsRemoteDataSource_Factory(Providers.asDaggerProvider(apiProvider));
  }

  /**
   * Static path that builds the data source from an existing service; get delegates to it.
   */
  public static SectionComponentsRemoteDataSource newInstance(AaNewsService api) {
    return new SectionComponentsRemoteDataSource(api);
  }
}
