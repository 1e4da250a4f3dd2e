/*
 * Creates PodcastViewModel instances from a future of a media3 MediaController. get() takes the
 * future from its provider and passes it to the constructor through newInstance, with no field
 * injection afterward.
 */
package net.renvivex.android.bo.activity.ui.apptv.podcast;

import androidx.media3.session.MediaController;

import com.google.common.util.concurrent.ListenableFuture;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class PodcastViewModel_Factory implements Factory<PodcastViewModel> {
  // Provides the future, not a controller, so the controller may not be ready when the view model
  // is built.
  private final Provider<ListenableFuture<MediaController>> futureProvider;

  public PodcastViewModel_Factory(Provider<ListenableFuture<MediaController>> futureProvider) {
    this.futureProvider = futureProvider;
  }

  @Override
  public PodcastViewModel get() {
    return newInstance(futureProvider.get());
  }

  public static PodcastViewModel_Factory create(
      javax.inject.Provider<ListenableFuture<MediaController>> futureProvider) {
    return new PodcastViewModel_Factory(Providers.asDaggerProvider(futureProvider));
  }

  public static PodcastViewModel_Factory create(
      Provider<ListenableFuture<MediaController>> futureProvider) {
    return new PodcastViewModel_Factory(futureProvider);
  }

  // Passes the future through unchanged; this method does not wait for it to complete.
  public static PodcastViewModel newInstance(ListenableFuture<MediaController> future) {
    return new PodcastViewModel(future);
  }
}
