/*
 * Builds AppViewModel instances from providers of shared preferences, an event bus and the
 * Application. get() reads each provider once, in constructor order, and passes the values to
 * newInstance, which calls the constructor. The javax.inject create overload wraps its providers
 * before building the factory, and the other passes them through unchanged.
 */
package net.renvivex.android.bo.activity.ui.commons;

import android.app.Application;
import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

import net.renvivex.android.bo.activity.ui.commons.utils.EventBus;

public final class AppViewModel_Factory implements Factory<AppViewModel> {
  private final Provider<SharedPreferences> sharedPreferencesProvider;

  private final Provider<EventBus> eventBusProvider;

  private final Provider<Application> applicationProvider;

  public AppViewModel_Factory(Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<EventBus> eventBusProvider, Provider<Application> applicationProvider) {
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.eventBusProvider = eventBusProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public AppViewModel get() {
    // Creates a new AppViewModel on every call and asks each provider again; nothing is cached
    // here.
    return newInstance(sharedPreferencesProvider.get(), eventBusProvider.get(), applicationProvider.get());
  }

  public static AppViewModel_Factory create(
      javax.inject.Provider<SharedPreferences> sharedPreferencesProvider,
      javax.inject.Provider<EventBus> eventBusProvider,
      javax.inject.Provider<Application> applicationProvider) {
    // Converts each javax.inject provider, so both overloads yield a factory holding
    // dagger.internal.Provider fields.
    return new AppViewModel_Factory(Providers.asDaggerProvider(sharedPreferencesProvider), Providers.asDaggerProvider(eventBusProvider), Providers.asDaggerProvider(applicationProvider));
  }

  public static AppViewModel_Factory create(Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<EventBus> eventBusProvider, Provider<Application> applicationProvider) {
    return new AppViewModel_Factory(sharedPreferencesProvider, eventBusProvider, applicationProvider);
  }

  /**
   * Lets a caller that already has the three dependencies construct the view model directly,
   * bypassing the providers.
   */
  public static AppViewModel newInstance(SharedPreferences sharedPreferences, EventBus eventBus,
      Application application) {
    return new AppViewModel(sharedPreferences, eventBus, application);
  }
}
