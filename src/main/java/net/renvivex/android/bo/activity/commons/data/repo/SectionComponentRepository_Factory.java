/*
 * Supplies SectionComponentRepository objects to Dagger: get() pulls a database and a remote data
 * source from the two stored providers and hands them to newInstance, which calls the repository
 * constructor. The two create overloads build the same factory; the javax.inject one first wraps
 * each provider with Providers.asDaggerProvider so the fields hold a single provider type.
 */
package net.renvivex.android.bo.activity.commons.data.repo;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

import net.renvivex.android.bo.activity.commons.data.db.AaRoomDatabase;
import net.renvivex.android.bo.activity.commons.data.remote.SectionComponentsRemoteDataSource;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SectionComponentRepository_Factory implements Factory<SectionComponentRepository> {
  private final Provider<AaRoomDatabase> databaseProvider;

  private final Provider<SectionComponentsRemoteDataSource> sectionComponentsRemoteDataSourceProvider;

  public SectionComponentRepository_Factory(Provider<AaRoomDatabase> databaseProvider,
      Provider<SectionComponentsRemoteDataSource> sectionComponentsRemoteDataSourceProvider) {
    this.databaseProvider = databaseProvider;
    this.sectionComponentsRemoteDataSourceProvider = sectionComponentsRemoteDataSourceProvider;
  }

  @Override
  public SectionComponentRepository get() {
    // Both providers are asked again on every call, and a new repository is built each time.
    // Nothing is cached here, so whether repositories share a database depends on how the database
    // provider is bound.
    return newInstance(databaseProvider.get(), sectionComponentsRemoteDataSourceProvider.get());
  }

  public static SectionComponentRepository_Factory create(
      javax.inject.Provider<AaRoomDatabase> databaseProvider,
      javax.inject.Provider<SectionComponentsRemoteDataSource> sectionComponentsRemoteDataSourceProvider) {
    return new SectionComponentRepository_Factory(Providers.asDaggerProvider(databaseProvider), Providers.asDaggerProvider(sectionComponentsRemoteDataSourceProvider));
  }

  public static SectionComponentRepository_Factory create(
      Provider<AaRoomDatabase> databaseProvider,
      Provider<SectionComponentsRemoteDataSource> sectionComponentsRemoteDataSourceProvider) {
    return new SectionComponentRepository_Factory(databaseProvider, sectionComponentsRemoteDataSourceProvider);
  }

  // Argument order matches the repository constructor: database first, remote source second.
  public static SectionComponentRepository newInstance(AaRoomDatabase database,
      SectionComponentsRemoteDataSource sectionComponentsRemoteDataSource) {
    return new SectionComponentRepository(database, sectionComponentsRemoteDataSource);
  }
}
