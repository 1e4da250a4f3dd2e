/*
 * Fills the analytics tracker and event bus fields of an already created ArticleDetailActivity
 * from two providers. A caller builds the injector through either create overload and then calls
 * injectMembers, which asks each provider for a value and hands it to the matching static setter.
 * The static setters can also be called directly with ready values. They assign the fields
 * straight, so those fields must be visible from this package.
 */
package net.renvivex.android.bo.activity.ui.article.articledetails;

import dagger.MembersInjector;
import dagger.internal.Provider;
import dagger.internal.Providers;

import net.renvivex.android.bo.activity.ui.commons.analytics.AnalyticsTrackersImpl;
import net.renvivex.android.bo.activity.ui.commons.utils.EventBus;

public final class ArticleDetailActivity_MembersInjector implements MembersInjector<ArticleDetailActivity> {
  private final Provider<AnalyticsTrackersImpl> analyticsTrackerProvider;

  private final Provider<EventBus> eventBusProvider;

  public ArticleDetailActivity_MembersInjector(
      Provider<AnalyticsTrackersImpl> analyticsTrackerProvider,
      Provider<EventBus> eventBusProvider) {
    this.analyticsTrackerProvider = analyticsTrackerProvider;
    this.eventBusProvider = eventBusProvider;
  }

  public static MembersInjector<ArticleDetailActivity> create(
      Provider<AnalyticsTrackersImpl> analyticsTrackerProvider,
      Provider<EventBus> eventBusProvider) {
    return new ArticleDetailActivity_MembersInjector(analyticsTrackerProvider, eventBusProvider);
  }

  public static MembersInjector<ArticleDetailActivity> create(
      javax.inject.Provider<AnalyticsTrackersImpl> analyticsTrackerProvider,
      javax.inject.Provider<EventBus> eventBusProvider) {
    // The javax.inject overload wraps each provider with Providers.asDaggerProvider, so both
    // overloads store the same field types.
    return new ArticleDetailActivity_MembersInjector(Providers.asDaggerProvider(analyticsTrackerProvider), Providers.asDaggerProvider(eventBusProvider));
  }

  @Override
  public void injectMembers(ArticleDetailActivity instance) {
    // Each call takes fresh values from both providers, the tracker first and then the event bus.
    injectAnalyticsTracker(instance, analyticsTrackerProvider.get());
    injectEventBus(instance, eventBusProvider.get());
  }

  public static void injectAnalyticsTracker(ArticleDetailActivity instance,
      AnalyticsTrackersImpl analyticsTracker) {
    instance.analyticsTracker = analyticsTracker;
  }

  public static void injectEventBus(ArticleDetailActivity instance, EventBus eventBus) {
    instance.eventBus = eventBus;
  }
}
