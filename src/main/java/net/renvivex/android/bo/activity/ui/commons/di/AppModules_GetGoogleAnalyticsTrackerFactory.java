/*
 * Supplies the analytics tracker to Dagger by calling AppModules.getGoogleAnalyticsTracker with a
 * Context taken from contextProvider. The factory holds no instance of its own. Each get() fetches
 * the Context and calls the module method again. A null result is rejected with a
 * NullPointerException through checkNotNullFromProvides.
 */
package net.renvivex.android.bo.activity.ui.commons.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

import net.renvivex.android.bo.activity.ui.commons.analytics.AnalyticsTrackersImpl;

public final class AppModules_GetGoogleAnalyticsTrackerFactory implements Factory<AnalyticsTrackersImpl> {
  private final AppModules module;

  private final Provider<Context> contextProvider;

  public AppModules_GetGoogleAnalyticsTrackerFactory(AppModules module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public AnalyticsTrackersImpl get() {
    // The Context is fetched on each call, not at construction, so the provider is consulted only
    // when a tracker is requested.
    return getGoogleAnalyticsTracker(module, contextProvider.get());
  }

  public static AppModules_GetGoogleAnalyticsTrackerFactory create(AppModules module,
      javax.inject.Provider<Context> contextProvider) {
    // Wraps the javax.inject provider in Dagger's Provider type, so both create overloads build
    // the same kind of factory.
    return new AppModules_GetGoogleAnalyticsTrackerFactory(module, Providers.asDaggerProvider(contextProvider));
  }

  public static AppModules_GetGoogleAnalyticsTrackerFactory create(AppModules module,
      Provider<Context> contextProvider) {
    return new AppModules_GetGoogleAnalyticsTrackerFactory(module, contextProvider);
  }

  public static AnalyticsTrackersImpl getGoogleAnalyticsTracker(AppModules instance,
      Context context) {
    return Preconditions.checkNotNullFromProvides(instance.getGoogleAnalyticsTracker(context));
  }
}
