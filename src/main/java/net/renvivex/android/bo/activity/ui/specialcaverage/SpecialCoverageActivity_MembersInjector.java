/*
 * Fills a SpecialCoverageActivity's analyticsTracker and eventBus fields from two stored
 * providers. Either create overload, or the constructor, captures the providers. injectMembers
 * asks each provider for a value, the tracker before the event bus, and hands each value to its
 * static setter. Code that already holds the two objects can call those setters itself, without
 * any provider.
 */
package net.renvivex.android.bo.activity.ui.specialcaverage;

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
public final class SpecialCoverageActivity_MembersInjector implements MembersInjector<SpecialCoverageActivity> {
  private final Provider<AnalyticsTrackersImpl> analyticsTrackerProvider;

  private final Provider<EventBus> eventBusProvider;

  public SpecialCoverageActivity_MembersInjector(
      Provider<AnalyticsTrackersImpl> analyticsTrackerProvider,
      Provider<EventBus> eventBusProvider) {
    this.analyticsTrackerProvider = analyticsTrackerProvider;
    this.eventBusProvider = eventBusProvider;
  }

  public static MembersInjector<SpecialCoverageActivity> create(
      Provider<AnalyticsTrackersImpl> analyticsTrackerProvider,
      Provider<EventBus> eventBusProvider) {
    return new SpecialCoverageActivity_MembersInjector(analyticsTrackerProvider, eventBusProvider);
  }

  public static MembersInjector<SpecialCoverageActivity> create(
      javax.inject.Provider<AnalyticsTrackersImpl> analyticsTrackerProvider,
      javax.inject.Provider<EventBus> eventBusProvider) {
    // Adapts the javax.inject providers with Providers.asDaggerProvider, so the injector only ever
    // holds dagger.internal.Provider fields.
    return new SpecialCoverageActivity_MembersInjector(Providers.asDaggerProvider(analyticsTrackerProvider), Providers.asDaggerProvider(eventBusProvider));
  }

  @Override
  public void injectMembers(SpecialCoverageActivity instance) {
    // Asks each provider for a value on every call; whether that value is shared depends on the
    // provider's binding.
    injectAnalyticsTracker(instance, analyticsTrackerProvider.get());
    injectEventBus(instance, eventBusProvider.get());
  }

  public static void injectAnalyticsTracker(SpecialCoverageActivity instance,
      AnalyticsTrackersImpl analyticsTracker) {
    // Writes the field directly, so the field needs package or wider visibility and cannot be
    // private.
    instance.analyticsTracker = analyticsTracker;
  }

  public static void injectEventBus(SpecialCoverageActivity instance, EventBus eventBus) {
    instance.eventBus = eventBus;
  }
}
