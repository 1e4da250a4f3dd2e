/*
 * Sets the analyticsTracker and eventBus fields of an InfoGraphicsActivity from two providers.
 * Each injectMembers call takes one value from each provider and passes it to a static per-field
 * setter, which callers may also use alone. The create overloads accept either provider type and
 * adapt javax.inject ones with Providers.asDaggerProvider.
 */
package net.renvivex.android.bo.activity.ui.infographics;

import dagger.MembersInjector;
import dagger.internal.Provider;
import dagger.internal.Providers;

import net.renvivex.android.bo.activity.ui.commons.analytics.AnalyticsTrackersImpl;
import net.renvivex.android.bo.activity.ui.commons.utils.EventBus;

public final class InfoGraphicsActivity_MembersInjector implements MembersInjector<InfoGraphicsActivity> {
  private final Provider<AnalyticsTrackersImpl> analyticsTrackerProvider;

  private final Provider<EventBus> eventBusProvider;

  public InfoGraphicsActivity_MembersInjector(
      Provider<AnalyticsTrackersImpl> analyticsTrackerProvider, Provider<EventBus> eventBusProvider) {
    this.analyticsTrackerProvider = analyticsTrackerProvider;
    this.eventBusProvider = eventBusProvider;
  }

  public static MembersInjector<InfoGraphicsActivity> create(
      Provider<AnalyticsTrackersImpl> analyticsTrackerProvider, Provider<EventBus> eventBusProvider) {
    return new InfoGraphicsActivity_MembersInjector(analyticsTrackerProvider, eventBusProvider);
  }

  public static MembersInjector<InfoGraphicsActivity> create(
      javax.inject.Provider<AnalyticsTrackersImpl> analyticsTrackerProvider,
      javax.inject.Provider<EventBus> eventBusProvider) {
    return new InfoGraphicsActivity_MembersInjector(Providers.asDaggerProvider(analyticsTrackerProvider), Providers.asDaggerProvider(eventBusProvider));
  }

  @Override
  public void injectMembers(InfoGraphicsActivity instance) {
    // The tracker is set before the event bus, and neither setter reads the other field. If the
    // tracker provider throws, eventBus is left unset.
    injectAnalyticsTracker(instance, analyticsTrackerProvider.get());
    injectEventBus(instance, eventBusProvider.get());
  }

  public static void injectAnalyticsTracker(InfoGraphicsActivity instance,
      AnalyticsTrackersImpl analyticsTracker) {
    instance.analyticsTracker = analyticsTracker;
  }

  public static void injectEventBus(InfoGraphicsActivity instance, EventBus eventBus) {
    // This is a plain field write, so it overwrites any value the activity already holds.
    instance.eventBus = eventBus;
  }
}
