/*
 * Builds SavedContentViewmodel instances from a saved-content repository, an event bus and a
 * media-progress repository. Each comes from its own provider and is passed in that order to the
 * view model's constructor. get pulls from all three providers on every call and constructs a new
 * view model each time. The create overloads wrap the providers into a factory. newInstance lets a
 * caller that already holds the dependencies skip the providers entirely.
 */
package net.renvivex.android.bo.activity.ui.article.saved;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

import net.renvivex.android.bo.activity.commons.data.repo.MediaProgressRepositoryInterface;
import net.renvivex.android.bo.activity.commons.data.repo.SavedContentRepositoryInterface;
import net.renvivex.android.bo.activity.ui.commons.utils.EventBus;

public final class SavedContentViewmodel_Factory implements Factory<SavedContentViewmodel> {
  private final Provider<SavedContentRepositoryInterface> savedContentRepositoryProvider;

  private final Provider<EventBus> eventBusProvider;

  private final Provider<MediaProgressRepositoryInterface> mediaProgressRepositoryInterfaceProvider;

  public SavedContentViewmodel_Factory(
      Provider<SavedContentRepositoryInterface> savedContentRepositoryProvider,
      Provider<EventBus> eventBusProvider,
      Provider<MediaProgressRepositoryInterface> mediaProgressRepositoryInterfaceProvider) {
    this.savedContentRepositoryProvider = savedContentRepositoryProvider;
    this.eventBusProvider = eventBusProvider;
    this.mediaProgressRepositoryInterfaceProvider = mediaProgressRepositoryInterfaceProvider;
  }

  @Override
  public SavedContentViewmodel get() {
    // Each provider is queried once per call, in the same order as the constructor's parameters,
    // and no instance is cached here.
    return newInstance(savedContentRepositoryProvider.get(), eventBusProvider.get(), mediaProgressRepositoryInterfaceProvider.get());
  }

  public static SavedContentViewmodel_Factory create(
      javax.inject.Provider<SavedContentRepositoryInterface> savedContentRepositoryProvider,
      javax.inject.Provider<EventBus> eventBusProvider,
      javax.inject.Provider<MediaProgressRepositoryInterface> mediaProgressRepositoryInterfaceProvider) {
    // Adapts the javax.inject providers with Providers.asDaggerProvider before storing them, so
    // both create overloads produce the same kind of factory.
    return new SavedContentViewmodel_Factory(Providers.asDaggerProvider(savedContentRepositoryProvider), Providers.asDaggerProvider(eventBusProvider), Providers.asDaggerProvider(mediaProgressRepositoryInterfaceProvider));
  }

  public static SavedContentViewmodel_Factory create(
      Provider<SavedContentRepositoryInterface> savedContentRepositoryProvider,
      Provider<EventBus> eventBusProvider,
      Provider<MediaProgressRepositoryInterface> mediaProgressRepositoryInterfaceProvider) {
    return new SavedContentViewmodel_Factory(savedContentRepositoryProvider, eventBusProvider, mediaProgressRepositoryInterfaceProvider);
  }

  public static SavedContentViewmodel newInstance(
      SavedContentRepositoryInterface savedContentRepositoryInterface, EventBus eventBus,
      MediaProgressRepositoryInterface mediaProgressRepositoryInterface) {
    // Constructs the view model directly, with no provider involved, so the caller must supply all
    // three dependencies itself.
    return new SavedContentViewmodel(savedContentRepositoryInterface, eventBus, mediaProgressRepositoryInterface);
  }
}
