/*
 * Fills the two injected fields of a MainPlayerService: the analytics tracker and the media
 * progress repository. injectMembers pulls one value from each provider and writes it through the
 * static inject methods, which assign the fields directly. Those fields therefore must be
 * accessible from this package. The create overloads accept either Dagger or javax.inject
 * providers, wrapping the latter.
 */
package net.renvivex.android.bo.activity.ui.commons.media;

import dagger.MembersInjector;
import dagger.internal.Provider;
import dagger.internal.Providers;

import net.renvivex.android.bo.activity.commons.data.repo.MediaProgressRepositoryInterface;
import net.renvivex.android.bo.activity.ui.commons.analytics.AnalyticsTrackersImpl;

public final class MainPlayerService_MembersInjector implements MembersInjector<MainPlayerService> {
  private final Provider<AnalyticsTrackersImpl> analyticsTrackersProvider;

  private final Provider<MediaProgressRepositoryInterface> mediaProgressRepositoryProvider;

  public MainPlayerService_MembersInjector(
      Provider<AnalyticsTrackersImpl> analyticsTrackersProvider,
      Provider<MediaProgressRepositoryInterface> mediaProgressRepositoryProvider) {
    this.analyticsTrackersProvider = analyticsTrackersProvider;
    this.mediaProgressRepositoryProvider = mediaProgressRepositoryProvider;
  }

  public static MembersInjector<MainPlayerService> create(
      Provider<AnalyticsTrackersImpl> analyticsTrackersProvider,
      Provider<MediaProgressRepositoryInterface> mediaProgressRepositoryProvider) {
    return new MainPlayerService_MembersInjector(analyticsTrackersProvider, mediaProgressRepositoryProvider);
  }

  public static MembersInjector<MainPlayerService> create(
      javax.inject.Provider<AnalyticsTrackersImpl> analyticsTrackersProvider,
      javax.inject.Provider<MediaProgressRepositoryInterface> mediaProgressRepositoryProvider) {
    return new MainPlayerService_MembersInjector(Providers.asDaggerProvider(analyticsTrackersProvider), Providers.asDaggerProvider(mediaProgressRepositoryProvider));
  }

  @Override
  public void injectMembers(MainPlayerService instance) {
    // Runs the two assignments in a fixed order with no field read in between, so neither
    // assignment depends on the other.
    injectAnalyticsTrackers(instance, analyticsTrackersProvider.get());
    injectMediaProgressRepository(instance, mediaProgressRepositoryProvider.get());
  }

  /**
   * Static, so a single field can be set from an already resolved value without going through a
   * provider.
   */
  public static void injectAnalyticsTrackers(MainPlayerService instance,
      AnalyticsTrackersImpl analyticsTrackers) {
    // Overwrites any earlier value and stores the argument exactly as given.
    instance.analyticsTrackers = analyticsTrackers;
  }

  public static void injectMediaProgressRepository(MainPlayerService instance,
      MediaProgressRepositoryInterface mediaProgressRepository) {
    instance.mediaProgressRepository = mediaProgressRepository;
  }
}
