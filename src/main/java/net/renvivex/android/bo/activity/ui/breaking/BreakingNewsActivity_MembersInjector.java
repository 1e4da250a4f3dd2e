/*
 * Fills the analytics tracker and event bus fields of a BreakingNewsActivity from two providers.
 * Either create overload builds the injector, one from dagger providers and one from javax.inject
 * providers. injectMembers then takes one value from each provider and assigns it through the
 * static helpers, the tracker first and then the event bus.
 */
package net.renvivex.android.bo.activity.ui.breaking;

import dagger.MembersInjector;
import dagger.internal.Provider;
import dagger.internal.Providers;

import net.renvivex.android.bo.activity.ui.commons.analytics.AnalyticsTrackersImpl;
import net.renvivex.android.bo.activity.ui.commons.utils.EventBus;

public final class BreakingNewsActivity_MembersInjector implements MembersInjector<BreakingNewsActivity> {
  private final Provider<AnalyticsTrackersImpl> analyticsTrackerProvider;

  private final Provider<EventBus> eventBusProvider;

  public BreakingNewsActivity_MembersInjector(
      Provider<AnalyticsTrackersImpl> analyticsTrackerProvider,
      Provider<EventBus> eventBusProvider) {
    this.analyticsTrackerProvider = analyticsTrackerProvider;
    this.eventBusProvider = eventBusProvider;
  }

  public static MembersInjector<BreakingNewsActivity> create(
      Provider<AnalyticsTrackersImpl> analyticsTrackerProvider,
      Provider<EventBus> eventBusProvider) {
    return new BreakingNewsActivity_MembersInjector(analyticsTrackerProvider, eventBusProvider);
  }

  public static MembersInjector<BreakingNewsActivity> create(
      javax.inject.Provider<AnalyticsTrackersImpl> analyticsTrackerProvider,
      javax.inject.Provider<EventBus> eventBusProvider) {
    // Wraps each javax.inject provider, so both overloads end up storing the same Provider type.
    return new BreakingNewsActivity_MembersInjector(Providers.asDaggerProvider(analyticsTrackerProvider), Providers.asDaggerProvider(eventBusProvider));
  }

  @Override
  public void injectMembers(BreakingNewsActivity instance) {
    // Calls get() again for every activity injected, so whether two activities share a tracker or
    // bus depends only on what the provider returns.
    injectAnalyticsTracker(instance, analyticsTrackerProvider.get());
    injectEventBus(instance, eventBusProvider.get());
  }

  public static void injectAnalyticsTracker(BreakingNewsActivity instance,
      AnalyticsTrackersImpl analyticsTracker) {
    // Assigns the field directly, so the field must stay visible from this package; making it
    // private would break this line.
    instance.analyticsTracker = analyticsTracker;
  }

  public static void injectEventBus(BreakingNewsActivity instance, EventBus eventBus) {
    instance.eventBus = eventBus;
  }
}
