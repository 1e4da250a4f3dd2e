/*
 * Sets the analyticsTracker field of an ImageGalleryActivity from a provider of
 * AnalyticsTrackersImpl. injectMembers draws one value from the provider on each call and passes
 * it to the static injectAnalyticsTracker, which writes the field. Either create overload builds
 * the injector, and the javax.inject one wraps its argument first.
 */
package net.renvivex.android.bo.activity.ui.image;

import dagger.MembersInjector;
import dagger.internal.Provider;
import dagger.internal.Providers;

import net.renvivex.android.bo.activity.ui.commons.analytics.AnalyticsTrackersImpl;

public final class ImageGalleryActivity_MembersInjector implements MembersInjector<ImageGalleryActivity> {
  private final Provider<AnalyticsTrackersImpl> analyticsTrackerProvider;

  public ImageGalleryActivity_MembersInjector(
      Provider<AnalyticsTrackersImpl> analyticsTrackerProvider) {
    this.analyticsTrackerProvider = analyticsTrackerProvider;
  }

  public static MembersInjector<ImageGalleryActivity> create(
      Provider<AnalyticsTrackersImpl> analyticsTrackerProvider) {
    return new ImageGalleryActivity_MembersInjector(analyticsTrackerProvider);
  }

  public static MembersInjector<ImageGalleryActivity> create(
      javax.inject.Provider<AnalyticsTrackersImpl> analyticsTrackerProvider) {
    return new ImageGalleryActivity_MembersInjector(Providers.asDaggerProvider(analyticsTrackerProvider));
  }

  @Override
  public void injectMembers(ImageGalleryActivity instance) {
    injectAnalyticsTracker(instance, analyticsTrackerProvider.get());
  }

  public static void injectAnalyticsTracker(ImageGalleryActivity instance,
      AnalyticsTrackersImpl analyticsTracker) {
    // The field is assigned directly, so it must be visible within this package, and any earlier
    // value is overwritten.
    instance.analyticsTracker = analyticsTracker;
  }
}
