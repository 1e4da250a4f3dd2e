/*
 * Builds a new PlayerViewModel on each get call from three providers, passed to the constructor in
 * this order: a pending MediaController future, a player manager and a media progress repository.
 * The create overloads accept either dagger or javax.inject providers, and they wrap the latter.
 * newInstance builds the view model directly from ready values.
 */
package net.renvivex.android.bo.activity.ui.article.articledetails;

import androidx.media3.session.MediaController;

import com.google.common.util.concurrent.ListenableFuture;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

import net.renvivex.android.bo.activity.commons.data.repo.MediaProgressRepositoryInterface;
import net.renvivex.android.bo.activity.ui.commons.media.PlayerManager;

public final class PlayerViewModel_Factory implements Factory<PlayerViewModel> {
  /**
   * get hands over the ListenableFuture itself rather than a connected controller, so the
   * MediaController may still be pending when the view model is built.
   */
  private final Provider<ListenableFuture<MediaController>> factoryProvider;

  private final Provider<PlayerManager> playerManagerProvider;

  private final Provider<MediaProgressRepositoryInterface> mediaProgressRepositoryProvider;

  public PlayerViewModel_Factory(Provider<ListenableFuture<MediaController>> factoryProvider,
      Provider<PlayerManager> playerManagerProvider,
      Provider<MediaProgressRepositoryInterface> mediaProgressRepositoryProvider) {
    this.factoryProvider = factoryProvider;
    this.playerManagerProvider = playerManagerProvider;
    this.mediaProgressRepositoryProvider = mediaProgressRepositoryProvider;
  }

  @Override
  public PlayerViewModel get() {
    // Each provider is queried once per call. Whether separate PlayerViewModels share one future
    // or one player manager therefore depends on how those providers are scoped.
    return newInstance(factoryProvider.get(), playerManagerProvider.get(), mediaProgressRepositoryProvider.get());
  }

  public static PlayerViewModel_Factory create(
      javax.inject.Provider<ListenableFuture<MediaController>> factoryProvider,
      javax.inject.Provider<PlayerManager> playerManagerProvider,
      javax.inject.Provider<MediaProgressRepositoryInterface> mediaProgressRepositoryProvider) {
    // Each javax provider is wrapped with Providers.asDaggerProvider, so both overloads store the
    // same field types.
    return new PlayerViewModel_Factory(Providers.asDaggerProvider(factoryProvider), Providers.asDaggerProvider(playerManagerProvider), Providers.asDaggerProvider(mediaProgressRepositoryProvider));
  }

  public static PlayerViewModel_Factory create(
      Provider<ListenableFuture<MediaController>> factoryProvider,
      Provider<PlayerManager> playerManagerProvider,
      Provider<MediaProgressRepositoryInterface> mediaProgressRepositoryProvider) {
    return new PlayerViewModel_Factory(factoryProvider, playerManagerProvider, mediaProgressRepositoryProvider);
  }

  public static PlayerViewModel newInstance(ListenableFuture<MediaController> factory,
      PlayerManager playerManager, MediaProgressRepositoryInterface mediaProgressRepository) {
    return new PlayerViewModel(factory, playerManager, mediaProgressRepository);
  }
}
