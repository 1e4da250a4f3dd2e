/*
 * Fills the analyticsTracker and eventBus fields of a ReadModeActivity from two providers kept
 * since construction. injectMembers pulls one value from each provider per call, the analytics
 * tracker first and the event bus second, and passes each to a static setter that assigns the
 * field directly. The static setters can also be called on their own with ready values. Of the two
 * create overloads, one stores the providers as given and the other adapts javax.inject providers
 * first.
 */
package net.renvivex.android.bo.activity.ui.article.readmode;

import dagger.MembersInjector;
import dagger.internal.Provider;
import dagger.internal.Providers;

import net.renvivex.android.bo.activity.ui.commons.analytics.AnalyticsTrackersImpl;
import net.renvivex.android.bo.activity.ui.commons.utils.EventBus;

public final class ReadModeActivity_MembersInjector implements MembersInjector<ReadModeActivity> {
  private final Provider<AnalyticsTrackersImpl> analyticsTrackerProvider;

  private final Provider<EventBus> eventBusProvider;

  public ReadModeActivity_MembersInjector(Provider<AnalyticsTrackersImpl> analyticsTrackerProvider,
      Provider<EventBus> eventBusProvider) {
    this.analyticsTrackerProvider = analyticsTrackerProvider;
    this.eventBusProvider = eventBusProvider;
  }

  public static MembersInjector<ReadModeActivity> create(
      Provider<AnalyticsTrackersImpl> analyticsTrackerProvider,
      Provider<EventBus> eventBusProvider) {
    return new ReadModeActivity_MembersInjector(analyticsTrackerProvider, eventBusProvider);
  }

  public static MembersInjector<ReadModeActivity> create(
      javax.inject.Provider<AnalyticsTrackersImpl> analyticsTrackerProvider,
      javax.inject.Provider<EventBus> eventBusProvider) {
    // Wraps each javax.inject provider so the stored fields always hold Dagger's provider type.
    return new ReadModeActivity_MembersInjector(Providers.asDaggerProvider(analyticsTrackerProvider), Providers.asDaggerProvider(eventBusProvider));
  }

  @Override
  public void injectMembers(ReadModeActivity instance) {
    // Each call asks the providers again, so whether instances are shared is up to those
    // providers.
    injectAnalyticsTracker(instance, analyticsTrackerProvider.get());
    injectEventBus(instance, eventBusProvider.get());
  }

  public static void injectAnalyticsTracker(ReadModeActivity instance,
      AnalyticsTrackersImpl analyticsTracker) {
    instance.analyticsTracker = analyticsTracker;
  }

  public static void injectEventBus(ReadModeActivity instance, EventBus eventBus) {
    instance.eventBus = eventBus;
  }
}
