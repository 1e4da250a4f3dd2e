/*
 * Builds a SectionComponentViewModel from a section repository and a network-availability flag.
 * The factory keeps one provider for each. Each call to get() reads both providers once and passes
 * the values to newInstance, so every call yields a new view model unless the caller caches it.
 * The two create overloads make the same factory and differ only in accepting Dagger's own
 * Provider or javax.inject providers, which are adapted first.
 */
package net.renvivex.android.bo.activity.ui.landingpage.sections;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

import net.renvivex.android.bo.activity.commons.data.repo.SectionComponentRepositoryInterface;

public final class SectionComponentViewModel_Factory implements Factory<SectionComponentViewModel> {
  private final Provider<SectionComponentRepositoryInterface> repositoryProvider;

  private final Provider<Boolean> hasNetworkProvider;

  public SectionComponentViewModel_Factory(
      Provider<SectionComponentRepositoryInterface> repositoryProvider,
      Provider<Boolean> hasNetworkProvider) {
    this.repositoryProvider = repositoryProvider;
    this.hasNetworkProvider = hasNetworkProvider;
  }

  @Override
  public SectionComponentViewModel get() {
    // The repository is read before the flag, matching the constructor's order. The Boolean is
    // unboxed here, so a provider that returns null throws NullPointerException.
    return newInstance(repositoryProvider.get(), hasNetworkProvider.get());
  }

  public static SectionComponentViewModel_Factory create(
      javax.inject.Provider<SectionComponentRepositoryInterface> repositoryProvider,
      javax.inject.Provider<Boolean> hasNetworkProvider) {
    return new SectionComponentViewModel_Factory(Providers.asDaggerProvider(repositoryProvider), Providers.asDaggerProvider(hasNetworkProvider));
  }

  public static SectionComponentViewModel_Factory create(
      Provider<SectionComponentRepositoryInterface> repositoryProvider,
      Provider<Boolean> hasNetworkProvider) {
    return new SectionComponentViewModel_Factory(repositoryProvider, hasNetworkProvider);
  }

  /**
   * Takes plain values rather than providers, so a view model can be built directly, for example
   * with a fake repository and hasNetwork set to false.
   */
  public static SectionComponentViewModel newInstance(
      SectionComponentRepositoryInterface repository, boolean hasNetwork) {
    return new SectionComponentViewModel(repository, hasNetwork);
  }
}
