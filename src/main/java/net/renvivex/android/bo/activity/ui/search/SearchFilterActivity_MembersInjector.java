/*
 * Fills a SearchFilterActivity's analyticsTracker and eventBus fields. The injector holds one
 * provider for each. injectMembers reads them at injection time, the tracker before the event bus,
 * and hands each value to its static inject method. Callers with ready objects can use those
 * static methods directly. The javax.inject create overload adapts its providers before building
 * the same injector as the other overload.
 */
package net.renvivex.android.bo.activity.ui.search;

import dagger.MembersInjector;
import dagger.internal.Provider;
import dagger.internal.Providers;

import net.renvivex.android.bo.activity.ui.commons.analytics.AnalyticsTrackersImpl;
import net.renvivex.android.bo.activity.ui.commons.utils.EventBus;

public final class SearchFilterActivity_MembersInjector implements MembersInjector<SearchFilterActivity> {
  private final Provider<AnalyticsTrackersImpl> analyticsTrackerProvider;

  private final Provider<EventBus> eventBusProvider;

  public SearchFilterActivity_MembersInjector(
      Provider<AnalyticsTrackersImpl> analyticsTrackerProvider,
      Provider<EventBus> eventBusProvider) {
    this.analyticsTrackerProvider = analyticsTrackerProvider;
    this.eventBusProvider = eventBusProvider;
  }

  public static MembersInjector<SearchFilterActivity> create(
      Provider<AnalyticsTrackersImpl> analyticsTrackerProvider, Provider<EventBus> eventBusProvider) {
    return new SearchFilterActivity_MembersInjector(analyticsTrackerProvider, eventBusProvider);
  }

  public static MembersInjector<SearchFilterActivity> create(
      javax.inject.Provider<AnalyticsTrackersImpl> analyticsTrackerProvider,
      javax.inject.Provider<EventBus> eventBusProvider) {
    return new SearchFilterActivity_MembersInjector(Providers.asDaggerProvider(analyticsTrackerProvider), Providers.asDaggerProvider(eventBusProvider));
  }

  @Override
  public void injectMembers(SearchFilterActivity instance) {
    // The providers are read fresh on each call, so reinjecting may replace the fields with
    // different instances if the bindings are not shared.
    injectAnalyticsTracker(instance, analyticsTrackerProvider.get());
    injectEventBus(instance, eventBusProvider.get());
  }

  public static void injectAnalyticsTracker(SearchFilterActivity instance,
      AnalyticsTrackersImpl analyticsTracker) {
    // Assigns the activity's field directly, which requires it to be non-private and visible from
    // this package.
    instance.analyticsTracker = analyticsTracker;
  }

  public static void injectEventBus(SearchFilterActivity instance, EventBus eventBus) {
    instance.eventBus = eventBus;
  }
}
