/*
 * Dagger factory that creates a ProgramsRemoteDataSource for the AaNewsService obtained from the
 * held provider.
 */
package net.renvivex.android.bo.activity.commons.data.remote;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

import net.renvivex.android.bo.activity.commons.data.api.AaNewsService;

public final class ProgramsRemoteDataSource_Factory implements Factory<ProgramsRemoteDataSource> {
  private final Provider<AaNewsService> apiProvider;

  public ProgramsRemoteDataSource_Factory(Provider<AaNewsService> apiProvider) {
    this.apiProvider = apiProvider;
  }

  /**
   * Returns a newly constructed data source per call, each built from whatever service the
   * provider returns at that moment.
   */
  @Override
  public ProgramsRemoteDataSource get() {
    return newInstance(apiProvider.get());
  }

  public static ProgramsRemoteDataSource_Factory create(Provider<AaNewsService> apiProvider) {
    return new ProgramsRemoteDataSource_Factory(apiProvider);
  }

  /**
   * Variant taking a javax.inject provider, adapted to Dagger's Provider type so get can treat
   * both kinds alike.
   */
  public static ProgramsRemoteDataSource_Factory create(
      javax.inject.Provider<AaNewsService> apiProvider) {
    return new ProgramsRemoteDataSource_Factory(Providers.asDaggerProvider(apiProvider));
  }

  /**
   * Constructs the data source straight from a given service.
   */
  public static ProgramsRemoteDataSource newInstance(AaNewsService api) {
    return new ProgramsRemoteDataSource(api);
  }
}
