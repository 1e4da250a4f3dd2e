/*
 * Sets the HiltWorkerFactory field on a MainApplication instance. Either create overload produces
 * an injector that holds one Dagger Provider; the javax variant is wrapped first. injectMembers
 * asks that provider for a factory on each call and passes it to the static
 * injectHiltWorkerFactory, which only assigns the field.
 */
package net.renvivex.android.bo.activity.commons;

import androidx.hilt.work.HiltWorkerFactory;

import dagger.MembersInjector;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class MainApplication_MembersInjector implements MembersInjector<MainApplication> {
  private final Provider<HiltWorkerFactory> hiltWorkerFactoryProvider;

  public MainApplication_MembersInjector(Provider<HiltWorkerFactory> hiltWorkerFactoryProvider) {
    this.hiltWorkerFactoryProvider = hiltWorkerFactoryProvider;
  }

  public static MembersInjector<MainApplication> create(
      Provider<HiltWorkerFactory> hiltWorkerFactoryProvider) {
    return new MainApplication_MembersInjector(hiltWorkerFactoryProvider);
  }

  public static MembersInjector<MainApplication> create(
      javax.inject.Provider<HiltWorkerFactory> hiltWorkerFactoryProvider) {
    // The javax.inject provider is wrapped so that both create overloads end up storing the same
    // Dagger Provider type in the single field.
    return new MainApplication_MembersInjector(Providers.asDaggerProvider(hiltWorkerFactoryProvider));
  }

  @Override
  public void injectMembers(MainApplication instance) {
    // get() runs once per injectMembers call, so whether instances receive the same factory
    // depends on how the provider is bound.
    injectHiltWorkerFactory(instance, hiltWorkerFactoryProvider.get());
  }

  public static void injectHiltWorkerFactory(MainApplication instance,
      HiltWorkerFactory hiltWorkerFactory) {
    // Plain field write with no null check; a null from the provider is stored as is.
    instance.hiltWorkerFactory = hiltWorkerFactory;
  }
}
