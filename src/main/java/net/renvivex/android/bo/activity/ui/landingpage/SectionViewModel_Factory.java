/*
 * Builds SectionViewModel instances from a section repository, a language string and a network
 * flag. Each of these is read from its own provider on every get(). get() forwards the three
 * values to the static newInstance, which calls the constructor. The create overloads build the
 * factory from either provider type.
 */
package net.renvivex.android.bo.activity.ui.landingpage;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

import net.renvivex.android.bo.activity.commons.data.repo.SectionRepositoryInterface;

public final class SectionViewModel_Factory implements Factory<SectionViewModel> {
  private final Provider<SectionRepositoryInterface> repositoryProvider;

  private final Provider<String> langProvider;

  private final Provider<Boolean> hasNetWorkProvider;

  public SectionViewModel_Factory(Provider<SectionRepositoryInterface> repositoryProvider,
      Provider<String> langProvider, Provider<Boolean> hasNetWorkProvider) {
    this.repositoryProvider = repositoryProvider;
    this.langProvider = langProvider;
    this.hasNetWorkProvider = hasNetWorkProvider;
  }

  @Override
  public SectionViewModel get() {
    // hasNetWorkProvider yields a Boolean that is unboxed for newInstance's boolean parameter, so
    // a null from that provider throws NullPointerException here.
    return newInstance(repositoryProvider.get(), langProvider.get(), hasNetWorkProvider.get());
  }

  public static SectionViewModel_Factory create(
      javax.inject.Provider<SectionRepositoryInterface> repositoryProvider,
      javax.inject.Provider<String> langProvider,
      javax.inject.Provider<Boolean> hasNetWorkProvider) {
    return new SectionViewModel_Factory(Providers.asDaggerProvider(repositoryProvider), Providers.asDaggerProvider(langProvider), Providers.asDaggerProvider(hasNetWorkProvider));
  }

  public static SectionViewModel_Factory create(
      Provider<SectionRepositoryInterface> repositoryProvider, Provider<String> langProvider,
      Provider<Boolean> hasNetWorkProvider) {
    return new SectionViewModel_Factory(repositoryProvider, langProvider, hasNetWorkProvider);
  }

  public static SectionViewModel newInstance(SectionRepositoryInterface repository, String lang,
      boolean hasNetWork) {
    // Nothing is cached, so every call returns a new SectionViewModel.
    return new SectionViewModel(repository, lang, hasNetWork);
  }
}
