/*
 * Assigns an AuthorDetailActivity's analyticsTracker and eventBus fields using two providers
 * captured in the constructor. On each injectMembers call, one value is fetched from each
 * provider, the tracker before the event bus, and passed to a static setter that writes the field
 * directly. Those setters are public, so a caller holding ready values can use them without
 * providers. One create overload takes Dagger providers as they are, and the other converts
 * javax.inject providers first.
 */
package net.renvivex.android.bo.activity.ui.author;

import dagger.MembersInjector;
import dagger.internal.Provider;
import dagger.internal.Providers;

import net.renvivex.android.bo.activity.ui.commons.analytics.AnalyticsTrackersImpl;
import net.renvivex.android.bo.activity.ui.commons.utils.EventBus;

public final class AuthorDetailActivity_MembersInjector implements MembersInjector<AuthorDetailActivity> {
  private final Provider<AnalyticsTrackersImpl> analyticsTrackerProvider;

  private final Provider<EventBus> eventBusProvider;

  public AuthorDetailActivity_MembersInjector(
      Provider<AnalyticsTrackersImpl> analyticsTrackerProvider,
      Provider<EventBus> eventBusProvider) {
    this.analyticsTrackerProvider = analyticsTrackerProvider;
    this.eventBusProvider = eventBusProvider;
  }

  public static MembersInjector<AuthorDetailActivity> create(
      Provider<AnalyticsTrackersImpl> analyticsTrackerProvider,
      Provider<EventBus> eventBusProvider) {
    return new AuthorDetailActivity_MembersInjector(analyticsTrackerProvider, eventBusProvider);
  }

  public static MembersInjector<AuthorDetailActivity> create(
      javax.inject.Provider<AnalyticsTrackersImpl> analyticsTrackerProvider,
      javax.inject.Provider<EventBus> eventBusProvider) {
    // Converts both javax.inject providers, so the fields hold one provider type whichever
    // overload was used.
    return new AuthorDetailActivity_MembersInjector(Providers.asDaggerProvider(analyticsTrackerProvider), Providers.asDaggerProvider(eventBusProvider));
  }

  @Override
  public void injectMembers(AuthorDetailActivity instance) {
    // Providers are asked for fresh values on every call; sharing across activities depends only
    // on how those providers are scoped.
    injectAnalyticsTracker(instance, analyticsTrackerProvider.get());
    injectEventBus(instance, eventBusProvider.get());
  }

  public static void injectAnalyticsTracker(AuthorDetailActivity instance,
      AnalyticsTrackersImpl analyticsTracker) {
    instance.analyticsTracker = analyticsTracker;
  }

  public static void injectEventBus(AuthorDetailActivity instance, EventBus eventBus) {
    instance.eventBus = eventBus;
  }
}
