/*
 * Fills the sharedPreferences, eventBus and analyticsTracker fields of an IntroActivity. The
 * constructor stores three providers. injectMembers draws one value from each, in that field
 * order, and routes each value through a static setter that assigns the field directly. Both
 * create overloads yield the same injector, and one of them adapts javax.inject.Provider arguments
 * with Providers.asDaggerProvider.
 */
package net.renvivex.android.bo.activity.ui.landingpage;

import android.content.SharedPreferences;

import dagger.MembersInjector;
import dagger.internal.Provider;
import dagger.internal.Providers;

import net.renvivex.android.bo.activity.ui.commons.analytics.AnalyticsTrackersImpl;
import net.renvivex.android.bo.activity.ui.commons.utils.EventBus;

public final class IntroActivity_MembersInjector implements MembersInjector<IntroActivity> {
  private final Provider<SharedPreferences> sharedPreferencesProvider;

  private final Provider<EventBus> eventBusProvider;

  private final Provider<AnalyticsTrackersImpl> analyticsTrackerProvider;

  public IntroActivity_MembersInjector(Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<EventBus> eventBusProvider,
      Provider<AnalyticsTrackersImpl> analyticsTrackerProvider) {
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.eventBusProvider = eventBusProvider;
    this.analyticsTrackerProvider = analyticsTrackerProvider;
  }

  public static MembersInjector<IntroActivity> create(
      Provider<SharedPreferences> sharedPreferencesProvider, Provider<EventBus> eventBusProvider,
      Provider<AnalyticsTrackersImpl> analyticsTrackerProvider) {
    return new IntroActivity_MembersInjector(sharedPreferencesProvider, eventBusProvider, analyticsTrackerProvider);
  }

  public static MembersInjector<IntroActivity> create(
      javax.inject.Provider<SharedPreferences> sharedPreferencesProvider,
      javax.inject.Provider<EventBus> eventBusProvider,
      javax.inject.Provider<AnalyticsTrackersImpl> analyticsTrackerProvider) {
    // Each javax.inject.Provider is wrapped on its own, because the constructor accepts only
    // dagger.internal.Provider.
    return new IntroActivity_MembersInjector(Providers.asDaggerProvider(sharedPreferencesProvider), Providers.asDaggerProvider(eventBusProvider), Providers.asDaggerProvider(analyticsTrackerProvider));
  }

  @Override
  public void injectMembers(IntroActivity instance) {
    // Values are fetched when injection runs, not when the injector is built. If a get() throws,
    // the fields set before it stay set and the later ones stay unset.
    injectSharedPreferences(instance, sharedPreferencesProvider.get());
    injectEventBus(instance, eventBusProvider.get());
    injectAnalyticsTracker(instance, analyticsTrackerProvider.get());
  }

  public static void injectSharedPreferences(IntroActivity instance,
      SharedPreferences sharedPreferences) {
    // This setter is static so a caller can set this one field without building an injector.
    instance.sharedPreferences = sharedPreferences;
  }

  public static void injectEventBus(IntroActivity instance, EventBus eventBus) {
    instance.eventBus = eventBus;
  }

  public static void injectAnalyticsTracker(IntroActivity instance,
      AnalyticsTrackersImpl analyticsTracker) {
    instance.analyticsTracker = analyticsTracker;
  }
}
