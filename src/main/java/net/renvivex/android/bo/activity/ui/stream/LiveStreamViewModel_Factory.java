/*
 * Builds LiveStreamViewModel objects from six providers: a stream repository, a future for a
 * media3 MediaController, a network-availability flag, a site string, a PlayerManager and a media
 * progress repository. The constructor or either create overload stores the providers, and the
 * javax.inject overload first wraps them. get takes one value from each provider in constructor
 * order and passes the values to newInstance, which calls the LiveStreamViewModel constructor.
 * Because newInstance always uses new, every get call returns a separate view model.
 */
package net.renvivex.android.bo.activity.ui.stream;

import androidx.media3.session.MediaController;

import com.google.common.util.concurrent.ListenableFuture;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

import net.renvivex.android.bo.activity.commons.data.repo.MediaProgressRepositoryInterface;
import net.renvivex.android.bo.activity.commons.data.repo.StreamRepositoryInterface;
import net.renvivex.android.bo.activity.ui.commons.media.PlayerManager;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast",
    "deprecation",
    "nullness:initialization.field.uninitialized"
})
public final class LiveStreamViewModel_Factory implements Factory<LiveStreamViewModel> {
  private final Provider<StreamRepositoryInterface> repositoryProvider;

  // Supplies a ListenableFuture rather than a controller, so the value handed to the view model
  // may not have completed yet when the view model is built.
  private final Provider<ListenableFuture<MediaController>> mediaControllerFutureProvider;

  // Holds a boxed Boolean that is unboxed into the constructor's boolean parameter, so a null from
  // this provider would throw NullPointerException inside get().
  private final Provider<Boolean> hasNetWorkProvider;

  private final Provider<String> siteProvider;

  private final Provider<PlayerManager> playerManagerProvider;

  private final Provider<MediaProgressRepositoryInterface> mediaProgressRepositoryInterfaceProvider;

  public LiveStreamViewModel_Factory(Provider<StreamRepositoryInterface> repositoryProvider,
      Provider<ListenableFuture<MediaController>> mediaControllerFutureProvider,
      Provider<Boolean> hasNetWorkProvider, Provider<String> siteProvider,
      Provider<PlayerManager> playerManagerProvider,
      Provider<MediaProgressRepositoryInterface> mediaProgressRepositoryInterfaceProvider) {
    this.repositoryProvider = repositoryProvider;
    this.mediaControllerFutureProvider = mediaControllerFutureProvider;
    this.hasNetWorkProvider = hasNetWorkProvider;
    this.siteProvider = siteProvider;
    this.playerManagerProvider = playerManagerProvider;
    this.mediaProgressRepositoryInterfaceProvider = mediaProgressRepositoryInterfaceProvider;
  }

  @Override
  public LiveStreamViewModel get() {
    // Arguments must follow newInstance's parameter order. The Boolean from hasNetWorkProvider is
    // auto-unboxed here.
    return newInstance(repositoryProvider.get(), mediaControllerFutureProvider.get(), hasNetWorkProvider.get(), siteProvider.get(), playerManagerProvider.get(), mediaProgressRepositoryInterfaceProvider.get());
  }

  public static LiveStreamViewModel_Factory create(
      javax.inject.Provider<StreamRepositoryInterface> repositoryProvider,
      javax.inject.Provider<ListenableFuture<MediaController>> mediaControllerFutureProvider,
      javax.inject.Provider<Boolean> hasNetWorkProvider, javax.inject.Provider<String> siteProvider,
      javax.inject.Provider<PlayerManager> playerManagerProvider,
      javax.inject.Provider<MediaProgressRepositoryInterface> mediaProgressRepositoryInterfaceProvider) {
    // Adapts every javax.inject provider with Providers.asDaggerProvider before calling the same
    // constructor the other overload uses.
    return new LiveStreamViewModel_Factory(Providers.asDaggerProvider(repositoryProvider), Providers.asDaggerProvider(mediaControllerFutureProvider), Providers.asDaggerProvider(hasNetWorkProvider), Providers.asDaggerProvider(siteProvider), Providers.asDaggerProvider(playerManagerProvider), Providers.asDaggerProvider(mediaProgressRepositoryInterfaceProvider));
  }

  public static LiveStreamViewModel_Factory create(Provider<StreamRepositoryInterface> repositoryProvider,
      Provider<ListenableFuture<MediaController>> mediaControllerFutureProvider,
      Provider<Boolean> hasNetWorkProvider, Provider<String> siteProvider,
      Provider<PlayerManager> playerManagerProvider,
      Provider<MediaProgressRepositoryInterface> mediaProgressRepositoryInterfaceProvider) {
    return new LiveStreamViewModel_Factory(repositoryProvider, mediaControllerFutureProvider, hasNetWorkProvider, siteProvider, playerManagerProvider, mediaProgressRepositoryInterfaceProvider);
  }

  // Being static, this lets callers that already hold resolved values create the view model
  // without any providers.
  public static LiveStreamViewModel newInstance(StreamRepositoryInterface repository,
      ListenableFuture<MediaController> mediaControllerFuture, boolean hasNetWork, String site,
      PlayerManager playerManager,
      MediaProgressRepositoryInterface mediaProgressRepositoryInterface) {
    return new LiveStreamViewModel(repository, mediaControllerFuture, hasNetWork, site, playerManager, mediaProgressRepositoryInterface);
  }
}
