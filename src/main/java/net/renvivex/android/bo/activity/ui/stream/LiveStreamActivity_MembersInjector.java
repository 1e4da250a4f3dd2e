/*
 * Fills a LiveStreamActivity's analyticsTracker and eventBus fields from two providers. The
 * providers are stored by the constructor or by either create overload. injectMembers requests one
 * value from each provider, tracker first, and passes it to the matching static setter. The static
 * setters also accept values directly, which skips the providers.
 */
package net.renvivex.android.bo.activity.ui.stream;

import dagger.MembersInjector;
import dagger.internal.Provider;
import dagger.internal.Providers;

import net.renvivex.android.bo.activity.ui.commons.analytics.AnalyticsTrackersImpl;
import net.renvivex.android.bo.activity.ui.commons.utils.EventBus;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast",
    "deprecation",
    "nullness:initialization.field.uninitialized"
})
public final class LiveStreamActivity_MembersInjector implements MembersInjector<LiveStreamActivity> {
  private final Provider<AnalyticsTrackersImpl> analyticsTrackerProvider;

  private final Provider<EventBus> eventBusProvider;

  public LiveStreamActivity_MembersInjector(
      Provider<AnalyticsTrackersImpl> analyticsTrackerProvider,
      Provider<EventBus> eventBusProvider) {
    this.analyticsTrackerProvider = analyticsTrackerProvider;
    this.eventBusProvider = eventBusProvider;
  }

  public static MembersInjector<LiveStreamActivity> create(
      Provider<AnalyticsTrackersImpl> analyticsTrackerProvider,
      Provider<EventBus> eventBusProvider) {
    return new LiveStreamActivity_MembersInjector(analyticsTrackerProvider, eventBusProvider);
  }

  public static MembersInjector<LiveStreamActivity> create(
      javax.inject.Provider<AnalyticsTrackersImpl> analyticsTrackerProvider,
      javax.inject.Provider<EventBus> eventBusProvider) {
    // Converts the javax.inject providers with Providers.asDaggerProvider, so both create
    // overloads build an injector with the same field types.
    return new LiveStreamActivity_MembersInjector(Providers.asDaggerProvider(analyticsTrackerProvider), Providers.asDaggerProvider(eventBusProvider));
  }

  @Override
  public void injectMembers(LiveStreamActivity instance) {
    // Requests a value from each provider every time this runs; the provider's binding decides
    // whether that value is shared.
    injectAnalyticsTracker(instance, analyticsTrackerProvider.get());
    injectEventBus(instance, eventBusProvider.get());
  }

  public static void injectAnalyticsTracker(LiveStreamActivity instance,
      AnalyticsTrackersImpl analyticsTracker) {
    // Assigns the field directly, which requires the field to be visible from this package rather
    // than private.
    instance.analyticsTracker = analyticsTracker;
  }

  public static void injectEventBus(LiveStreamActivity instance, EventBus eventBus) {
    instance.eventBus = eventBus;
  }
}
