/*
 * Fills three fields of a PodcastDetailsActivity: the analytics tracker, the event bus and the
 * shared preferences. The providers are held from construction onward. injectMembers calls each
 * provider once and passes the value to a matching static setter, which writes the field directly.
 * Each static setter can also be called on its own to set a single field.
 */
package net.renvivex.android.bo.activity.ui.apptv.podcast;

import android.content.SharedPreferences;

import dagger.MembersInjector;
import dagger.internal.Provider;
import dagger.internal.Providers;

import net.renvivex.android.bo.activity.ui.commons.analytics.AnalyticsTrackersImpl;
import net.renvivex.android.bo.activity.ui.commons.utils.EventBus;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class PodcastDetailsActivity_MembersInjector implements MembersInjector<PodcastDetailsActivity> {
  // Kept as providers rather than values, so each injectMembers call gets its objects at the time
  // it runs.
  private final Provider<AnalyticsTrackersImpl> analyticsTrackerProvider;

  private final Provider<EventBus> eventBusProvider;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  public PodcastDetailsActivity_MembersInjector(
      Provider<AnalyticsTrackersImpl> analyticsTrackerProvider,
      Provider<EventBus> eventBusProvider, Provider<SharedPreferences> sharedPreferencesProvider) {
    this.analyticsTrackerProvider = analyticsTrackerProvider;
    this.eventBusProvider = eventBusProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  public static MembersInjector<PodcastDetailsActivity> create(
      Provider<AnalyticsTrackersImpl> analyticsTrackerProvider,
      Provider<EventBus> eventBusProvider, Provider<SharedPreferences> sharedPreferencesProvider) {
    return new PodcastDetailsActivity_MembersInjector(analyticsTrackerProvider, eventBusProvider, sharedPreferencesProvider);
  }

  // Wraps the three javax.inject providers. They are passed in tracker, bus, preferences order to
  // match the constructor's parameters.
  public static MembersInjector<PodcastDetailsActivity> create(
      javax.inject.Provider<AnalyticsTrackersImpl> analyticsTrackerProvider,
      javax.inject.Provider<EventBus> eventBusProvider,
      javax.inject.Provider<SharedPreferences> sharedPreferencesProvider) {
    return new PodcastDetailsActivity_MembersInjector(Providers.asDaggerProvider(analyticsTrackerProvider), Providers.asDaggerProvider(eventBusProvider), Providers.asDaggerProvider(sharedPreferencesProvider));
  }

  @Override
  public void injectMembers(PodcastDetailsActivity instance) {
    // Fields are set in the order tracker, bus, preferences; if a provider throws, the fields
    // after it stay unset.
    injectAnalyticsTracker(instance, analyticsTrackerProvider.get());
    injectEventBus(instance, eventBusProvider.get());
    injectSharedPreferences(instance, sharedPreferencesProvider.get());
  }

  public static void injectAnalyticsTracker(PodcastDetailsActivity instance,
      AnalyticsTrackersImpl analyticsTracker) {
    // Direct assignment requires analyticsTracker to be accessible from this package, and the same
    // holds for the other two setters.
    instance.analyticsTracker = analyticsTracker;
  }

  public static void injectEventBus(PodcastDetailsActivity instance, EventBus eventBus) {
    instance.eventBus = eventBus;
  }

  public static void injectSharedPreferences(PodcastDetailsActivity instance,
      SharedPreferences sharedPreferences) {
    // Replaces any prior value without checks, so passing null stores null.
    instance.sharedPreferences = sharedPreferences;
  }
}
