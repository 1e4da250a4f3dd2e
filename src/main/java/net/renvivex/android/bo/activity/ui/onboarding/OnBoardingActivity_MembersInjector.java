/*
 * Fills an OnBoardingActivity's sharedPreferences, analyticsTracker and eventBus fields from three
 * providers kept by the injector. injectMembers reads each provider at injection time and assigns
 * the values through the static inject methods in that order. Tests can also call those methods
 * directly with their own objects. Both create overloads produce the same injector. The
 * javax.inject variant wraps each provider with Providers.asDaggerProvider before construction.
 */
package net.renvivex.android.bo.activity.ui.onboarding;

import android.content.SharedPreferences;

import dagger.MembersInjector;
import dagger.internal.Provider;
import dagger.internal.Providers;

import net.renvivex.android.bo.activity.ui.commons.analytics.AnalyticsTrackersImpl;
import net.renvivex.android.bo.activity.ui.commons.utils.EventBus;

public final class OnBoardingActivity_MembersInjector implements MembersInjector<OnBoardingActivity> {
  private final Provider<SharedPreferences> sharedPreferencesProvider;

  private final Provider<AnalyticsTrackersImpl> analyticsTrackerProvider;

  private final Provider<EventBus> eventBusProvider;

  public OnBoardingActivity_MembersInjector(Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<AnalyticsTrackersImpl> analyticsTrackerProvider,
      Provider<EventBus> eventBusProvider) {
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.analyticsTrackerProvider = analyticsTrackerProvider;
    this.eventBusProvider = eventBusProvider;
  }

  public static MembersInjector<OnBoardingActivity> create(
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<AnalyticsTrackersImpl> analyticsTrackerProvider,
      Provider<EventBus> eventBusProvider) {
    return new OnBoardingActivity_MembersInjector(sharedPreferencesProvider, analyticsTrackerProvider, eventBusProvider);
  }

  public static MembersInjector<OnBoardingActivity> create(
      javax.inject.Provider<SharedPreferences> sharedPreferencesProvider,
      javax.inject.Provider<AnalyticsTrackersImpl> analyticsTrackerProvider,
      javax.inject.Provider<EventBus> eventBusProvider) {
    return new OnBoardingActivity_MembersInjector(Providers.asDaggerProvider(sharedPreferencesProvider), Providers.asDaggerProvider(analyticsTrackerProvider), Providers.asDaggerProvider(eventBusProvider));
  }

  @Override
  public void injectMembers(OnBoardingActivity instance) {
    // The order is preferences, tracker, then event bus. A provider that throws leaves the fields
    // that follow it unset, while the fields before it are already assigned.
    injectSharedPreferences(instance, sharedPreferencesProvider.get());
    injectAnalyticsTracker(instance, analyticsTrackerProvider.get());
    injectEventBus(instance, eventBusProvider.get());
  }

  public static void injectSharedPreferences(OnBoardingActivity instance,
      SharedPreferences sharedPreferences) {
    // This is a direct field write from outside the activity, so the field must stay non-private
    // and in this package, or this line no longer compiles.
    instance.sharedPreferences = sharedPreferences;
  }

  public static void injectAnalyticsTracker(OnBoardingActivity instance,
      AnalyticsTrackersImpl analyticsTracker) {
    instance.analyticsTracker = analyticsTracker;
  }

  public static void injectEventBus(OnBoardingActivity instance, EventBus eventBus) {
    instance.eventBus = eventBus;
  }
}
