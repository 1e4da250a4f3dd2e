/*
 * Injects four dependencies into a MainActivity: the analytics tracker, the event bus, the shared
 * preferences and an AppUpdate. The constructor keeps one provider per dependency. injectMembers
 * calls each provider once per injection, in that order. Every value is written by a static setter
 * that assigns the activity's field directly. The two create overloads differ only in whether they
 * take dagger.internal or javax.inject providers, and the latter are converted with
 * Providers.asDaggerProvider.
 */
package net.renvivex.android.bo.activity.ui.landingpage;

import android.content.SharedPreferences;

import dagger.MembersInjector;
import dagger.internal.Provider;
import dagger.internal.Providers;

import net.renvivex.android.bo.activity.ui.commons.analytics.AnalyticsTrackersImpl;
import net.renvivex.android.bo.activity.ui.commons.utils.EventBus;
import net.renvivex.android.commons.gms.utils.AppUpdate;

public final class MainActivity_MembersInjector implements MembersInjector<MainActivity> {
  private final Provider<AnalyticsTrackersImpl> analyticsTrackerProvider;

  private final Provider<EventBus> eventBusProvider;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  private final Provider<AppUpdate> appUpdateProvider;

  public MainActivity_MembersInjector(Provider<AnalyticsTrackersImpl> analyticsTrackerProvider,
      Provider<EventBus> eventBusProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<AppUpdate> appUpdateProvider) {
    this.analyticsTrackerProvider = analyticsTrackerProvider;
    this.eventBusProvider = eventBusProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.appUpdateProvider = appUpdateProvider;
  }

  public static MembersInjector<MainActivity> create(
      Provider<AnalyticsTrackersImpl> analyticsTrackerProvider, Provider<EventBus> eventBusProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<AppUpdate> appUpdateProvider) {
    return new MainActivity_MembersInjector(analyticsTrackerProvider, eventBusProvider, sharedPreferencesProvider, appUpdateProvider);
  }

  public static MembersInjector<MainActivity> create(
      javax.inject.Provider<AnalyticsTrackersImpl> analyticsTrackerProvider,
      javax.inject.Provider<EventBus> eventBusProvider,
      javax.inject.Provider<SharedPreferences> sharedPreferencesProvider,
      javax.inject.Provider<AppUpdate> appUpdateProvider) {
    // All four arguments are adapted separately, because the constructor accepts only
    // dagger.internal.Provider.
    return new MainActivity_MembersInjector(Providers.asDaggerProvider(analyticsTrackerProvider), Providers.asDaggerProvider(eventBusProvider), Providers.asDaggerProvider(sharedPreferencesProvider), Providers.asDaggerProvider(appUpdateProvider));
  }

  @Override
  public void injectMembers(MainActivity instance) {
    // Each get() runs at injection time. A failure in one call leaves every field after it
    // unassigned while the earlier ones keep their new values.
    injectAnalyticsTracker(instance, analyticsTrackerProvider.get());
    injectEventBus(instance, eventBusProvider.get());
    injectSharedPreferences(instance, sharedPreferencesProvider.get());
    injectAppUpdate(instance, appUpdateProvider.get());
  }

  public static void injectAnalyticsTracker(MainActivity instance,
      AnalyticsTrackersImpl analyticsTracker) {
    instance.analyticsTracker = analyticsTracker;
  }

  public static void injectEventBus(MainActivity instance, EventBus eventBus) {
    instance.eventBus = eventBus;
  }

  public static void injectSharedPreferences(MainActivity instance,
      SharedPreferences sharedPreferences) {
    instance.sharedPreferences = sharedPreferences;
  }

  public static void injectAppUpdate(MainActivity instance, AppUpdate appUpdate) {
    // appUpdate is the last field set, so activity code can rely on it only after injectMembers
    // has returned.
    instance.appUpdate = appUpdate;
  }
}
