/*
 * Supplies StreamRepository objects to Dagger from three dependencies: a stream DAO, an
 * OtherLiveDao and a remote data source, each held behind its own provider. get() resolves all
 * three and forwards them to newInstance, which calls the repository constructor in the same
 * order. The javax.inject create overload wraps each provider with Providers.asDaggerProvider; the
 * other passes them through unchanged.
 */
package net.renvivex.android.bo.activity.commons.data.repo;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

import net.renvivex.android.bo.activity.commons.data.dao.OtherLiveDao;
import net.renvivex.android.bo.activity.commons.data.dao.StreamDao;
import net.renvivex.android.bo.activity.commons.data.remote.StreamsRemoteDataSource;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class StreamRepository_Factory implements Factory<StreamRepository> {
  private final Provider<StreamDao> streamDaoProvider;

  // This is the second constructor argument. Its type differs from the other two, so a swap would
  // not compile, but the order must still track the repository constructor.
  private final Provider<OtherLiveDao> otherLiveDaoProvider;

  private final Provider<StreamsRemoteDataSource> streamsRemoteDataSourceProvider;

  public StreamRepository_Factory(Provider<StreamDao> streamDaoProvider,
      Provider<OtherLiveDao> otherLiveDaoProvider,
      Provider<StreamsRemoteDataSource> streamsRemoteDataSourceProvider) {
    this.streamDaoProvider = streamDaoProvider;
    this.otherLiveDaoProvider = otherLiveDaoProvider;
    this.streamsRemoteDataSourceProvider = streamsRemoteDataSourceProvider;
  }

  @Override
  public StreamRepository get() {
    // Providers are resolved left to right on each call, and a new repository is built every time
    // get() runs. No null checks are made on the values before they reach the constructor.
    return newInstance(streamDaoProvider.get(), otherLiveDaoProvider.get(), streamsRemoteDataSourceProvider.get());
  }

  public static StreamRepository_Factory create(
      javax.inject.Provider<StreamDao> streamDaoProvider,
      javax.inject.Provider<OtherLiveDao> otherLiveDaoProvider,
      javax.inject.Provider<StreamsRemoteDataSource> streamsRemoteDataSourceProvider) {
    return new StreamRepository_Factory(Providers.asDaggerProvider(streamDaoProvider), Providers.asDaggerProvider(otherLiveDaoProvider), Providers.asDaggerProvider(streamsRemoteDataSourceProvider));
  }

  public static StreamRepository_Factory create(Provider<StreamDao> streamDaoProvider,
      Provider<OtherLiveDao> otherLiveDaoProvider,
      Provider<StreamsRemoteDataSource> streamsRemoteDataSourceProvider) {
    return new StreamRepository_Factory(streamDaoProvider, otherLiveDaoProvider, streamsRemoteDataSourceProvider);
  }

  public static StreamRepository newInstance(StreamDao streamDao, OtherLiveDao otherLiveDao,
      StreamsRemoteDataSource streamsRemoteDataSource) {
    return new StreamRepository(streamDao, otherLiveDao, streamsRemoteDataSource);
  }
}
