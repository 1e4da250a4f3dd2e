/*
 * Fills the three injected fields of a VideoDetailActivity (analytics tracker, event bus and
 * shared preferences) from the providers stored at construction. injectMembers asks each provider
 * for one value and hands it to a static setter that writes the field directly, so those fields
 * must be reachable from this package. Each static setter can also be called alone to set a single
 * field without touching the others.
 */
package net.renvivex.android.bo.activity.ui.video;

import android.content.SharedPreferences;

import dagger.MembersInjector;
import dagger.internal.Provider;
import dagger.internal.Providers;

import net.renvivex.android.bo.activity.ui.commons.analytics.AnalyticsTrackersImpl;
import net.renvivex.android.bo.activity.ui.commons.utils.EventBus;

public final class VideoDetailActivity_MembersInjector implements MembersInjector<VideoDetailActivity> {
  private final Provider<AnalyticsTrackersImpl> analyticsTrackerProvider;

  private final Provider<EventBus> eventBusProvider;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  public VideoDetailActivity_MembersInjector(
      Provider<AnalyticsTrackersImpl> analyticsTrackerProvider, Provider<EventBus> eventBusProvider,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    this.analyticsTrackerProvider = analyticsTrackerProvider;
    this.eventBusProvider = eventBusProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  public static MembersInjector<VideoDetailActivity> create(
      Provider<AnalyticsTrackersImpl> analyticsTrackerProvider, Provider<EventBus> eventBusProvider,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    return new VideoDetailActivity_MembersInjector(analyticsTrackerProvider, eventBusProvider, sharedPreferencesProvider);
  }

  /**
   * Overload for javax.inject providers: each one is wrapped with Providers.asDaggerProvider, so
   * both create methods end in the same constructor.
   */
  public static MembersInjector<VideoDetailActivity> create(
      javax.inject.Provider<AnalyticsTrackersImpl> analyticsTrackerProvider,
      javax.inject.Provider<EventBus> eventBusProvider,
      javax.inject.Provider<SharedPreferences> sharedPreferencesProvider) {
    return new VideoDetailActivity_MembersInjector(Providers.asDaggerProvider(analyticsTrackerProvider), Providers.asDaggerProvider(eventBusProvider), Providers.asDaggerProvider(sharedPreferencesProvider));
  }

  /**
   * Each provider is asked again on every injection, so whether two activities share a value
   * depends on the provider. The order is tracker, event bus, then preferences.
   */
  @Override
  public void injectMembers(VideoDetailActivity instance) {
    injectAnalyticsTracker(instance, analyticsTrackerProvider.get());
    injectEventBus(instance, eventBusProvider.get());
    injectSharedPreferences(instance, sharedPreferencesProvider.get());
  }

  /**
   * Plain field assignment with no null check; a null argument leaves the field null.
   */
  public static void injectAnalyticsTracker(VideoDetailActivity instance,
      AnalyticsTrackersImpl analyticsTracker) {
    instance.analyticsTracker = analyticsTracker;
  }

  public static void injectEventBus(VideoDetailActivity instance, EventBus eventBus) {
    instance.eventBus = eventBus;
  }

  public static void injectSharedPreferences(VideoDetailActivity instance,
      SharedPreferences sharedPreferences) {
    instance.sharedPreferences = sharedPreferences;
  }
}
