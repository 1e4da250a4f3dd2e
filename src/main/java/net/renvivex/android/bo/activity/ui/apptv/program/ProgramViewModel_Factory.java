/*
 * Builds a new ProgramViewModel each time get is called. It pulls a program repository, a site
 * string and a network flag from three providers and passes them to the constructor in that order.
 * The static create overloads accept either dagger or javax.inject providers. newInstance builds
 * the view model from ready values, without any providers.
 */
package net.renvivex.android.bo.activity.ui.apptv.program;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

import net.renvivex.android.bo.activity.commons.data.repo.ProgramRepositoryInterface;

public final class ProgramViewModel_Factory implements Factory<ProgramViewModel> {
  private final Provider<ProgramRepositoryInterface> programRepositoryProvider;

  private final Provider<String> siteProvider;

  private final Provider<Boolean> hasNetWorkProvider;

  public ProgramViewModel_Factory(Provider<ProgramRepositoryInterface> programRepositoryProvider,
      Provider<String> siteProvider, Provider<Boolean> hasNetWorkProvider) {
    this.programRepositoryProvider = programRepositoryProvider;
    this.siteProvider = siteProvider;
    this.hasNetWorkProvider = hasNetWorkProvider;
  }

  @Override
  public ProgramViewModel get() {
    // hasNetWorkProvider yields a Boolean that is unboxed into newInstance's boolean parameter, so
    // a null from that provider throws a NullPointerException here.
    return newInstance(programRepositoryProvider.get(), siteProvider.get(), hasNetWorkProvider.get());
  }

  public static ProgramViewModel_Factory create(
      javax.inject.Provider<ProgramRepositoryInterface> programRepositoryProvider,
      javax.inject.Provider<String> siteProvider, javax.inject.Provider<Boolean> hasNetWorkProvider) {
    // Each javax provider is wrapped, so the stored fields keep the dagger Provider type.
    return new ProgramViewModel_Factory(Providers.asDaggerProvider(programRepositoryProvider), Providers.asDaggerProvider(siteProvider), Providers.asDaggerProvider(hasNetWorkProvider));
  }

  public static ProgramViewModel_Factory create(
      Provider<ProgramRepositoryInterface> programRepositoryProvider,
      Provider<String> siteProvider, Provider<Boolean> hasNetWorkProvider) {
    return new ProgramViewModel_Factory(programRepositoryProvider, siteProvider, hasNetWorkProvider);
  }

  public static ProgramViewModel newInstance(ProgramRepositoryInterface programRepository,
      String site, boolean hasNetWork) {
    return new ProgramViewModel(programRepository, site, hasNetWork);
  }
}
