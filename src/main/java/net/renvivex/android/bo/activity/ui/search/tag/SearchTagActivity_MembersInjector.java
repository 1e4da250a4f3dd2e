/*
 * Fills a SearchTagActivity's analyticsTracker and eventBus fields from two providers. The
 * constructor or either create overload stores the providers. injectMembers then takes one value
 * from each provider, tracker first, and passes it to the matching static setter. The static
 * setters can also be called directly with values already in hand, without going through the
 * providers.
 */
package net.renvivex.android.bo.activity.ui.search.tag;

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
public final class SearchTagActivity_MembersInjector implements MembersInjector<SearchTagActivity> {
  private final Provider<AnalyticsTrackersImpl> analyticsTrackerProvider;

  private final Provider<EventBus> eventBusProvider;

  public SearchTagActivity_MembersInjector(
      Provider<AnalyticsTrackersImpl> analyticsTrackerProvider,
      Provider<EventBus> eventBusProvider) {
    this.analyticsTrackerProvider = analyticsTrackerProvider;
    this.eventBusProvider = eventBusProvider;
  }

  public static MembersInjector<SearchTagActivity> create(
      Provider<AnalyticsTrackersImpl> analyticsTrackerProvider,
      Provider<EventBus> eventBusProvider) {
    return new SearchTagActivity_MembersInjector(analyticsTrackerProvider, eventBusProvider);
  }

  public static MembersInjector<SearchTagActivity> create(
      javax.inject.Provider<AnalyticsTrackersImpl> analyticsTrackerProvider,
      javax.inject.Provider<EventBus> eventBusProvider) {
    // Wraps each javax.inject provider with Providers.asDaggerProvider, so both overloads end up
    // storing the same provider type.
    return new SearchTagActivity_MembersInjector(Providers.asDaggerProvider(analyticsTrackerProvider), Providers.asDaggerProvider(eventBusProvider));
  }

  @Override
  public void injectMembers(SearchTagActivity instance) {
    // Calls get() on each injectMembers call; whether that returns a shared object or a new one
    // depends on how the provider is bound.
    injectAnalyticsTracker(instance, analyticsTrackerProvider.get());
    injectEventBus(instance, eventBusProvider.get());
  }

  public static void injectAnalyticsTracker(SearchTagActivity instance,
      AnalyticsTrackersImpl analyticsTracker) {
    // Assigns the field directly, so the field must stay visible from this package and cannot be
    // private.
    instance.analyticsTracker = analyticsTracker;
  }

  public static void injectEventBus(SearchTagActivity instance, EventBus eventBus) {
    instance.eventBus = eventBus;
  }
}
