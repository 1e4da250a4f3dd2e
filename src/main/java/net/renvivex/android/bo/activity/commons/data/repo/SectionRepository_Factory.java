/*
 * Supplies SectionRepository objects to Dagger by fetching a section DAO and a remote data source
 * from two providers. Both are passed, in that order, to the repository constructor through
 * newInstance. Either create overload yields the same factory; the javax.inject variant adapts its
 * providers with Providers.asDaggerProvider.
 */
package net.renvivex.android.bo.activity.commons.data.repo;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

import net.renvivex.android.bo.activity.commons.data.dao.SectionDao;
import net.renvivex.android.bo.activity.commons.data.remote.SectionsRemoteDataSource;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SectionRepository_Factory implements Factory<SectionRepository> {
  private final Provider<SectionDao> sectionDaoProvider;

  private final Provider<SectionsRemoteDataSource> sectionsRemoteDataSourceProvider;

  public SectionRepository_Factory(Provider<SectionDao> sectionDaoProvider,
      Provider<SectionsRemoteDataSource> sectionsRemoteDataSourceProvider) {
    this.sectionDaoProvider = sectionDaoProvider;
    this.sectionsRemoteDataSourceProvider = sectionsRemoteDataSourceProvider;
  }

  @Override
  public SectionRepository get() {
    // A fresh repository is made per call, and both providers are queried each time rather than
    // once at construction.
    return newInstance(sectionDaoProvider.get(), sectionsRemoteDataSourceProvider.get());
  }

  public static SectionRepository_Factory create(javax.inject.Provider<SectionDao> sectionDaoProvider,
      javax.inject.Provider<SectionsRemoteDataSource> sectionsRemoteDataSourceProvider) {
    return new SectionRepository_Factory(Providers.asDaggerProvider(sectionDaoProvider), Providers.asDaggerProvider(sectionsRemoteDataSourceProvider));
  }

  public static SectionRepository_Factory create(Provider<SectionDao> sectionDaoProvider,
      Provider<SectionsRemoteDataSource> sectionsRemoteDataSourceProvider) {
    return new SectionRepository_Factory(sectionDaoProvider, sectionsRemoteDataSourceProvider);
  }

  // Usable directly when a caller already holds a DAO and a remote source and wants to bypass the
  // providers.
  public static SectionRepository newInstance(SectionDao sectionDao,
      SectionsRemoteDataSource sectionsRemoteDataSource) {
    return new SectionRepository(sectionDao, sectionsRemoteDataSource);
  }
}
