/*
 * Builds ImageViewModel instances for Dagger by passing the ImageDao from imageDaoProvider into
 * the ImageViewModel constructor. Each get() asks the provider for a DAO and constructs a fresh
 * view model, and the factory keeps no instance.
 */
package net.renvivex.android.bo.activity.ui.commons.image;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

import net.renvivex.android.bo.activity.commons.data.dao.ImageDao;

public final class ImageViewModel_Factory implements Factory<ImageViewModel> {
  private final Provider<ImageDao> imageDaoProvider;

  public ImageViewModel_Factory(Provider<ImageDao> imageDaoProvider) {
    this.imageDaoProvider = imageDaoProvider;
  }

  @Override
  public ImageViewModel get() {
    return newInstance(imageDaoProvider.get());
  }

  public static ImageViewModel_Factory create(javax.inject.Provider<ImageDao> imageDaoProvider) {
    return new ImageViewModel_Factory(Providers.asDaggerProvider(imageDaoProvider));
  }

  public static ImageViewModel_Factory create(Provider<ImageDao> imageDaoProvider) {
    return new ImageViewModel_Factory(imageDaoProvider);
  }

  /**
   * Static entry point for constructing the view model directly from an ImageDao that has already
   * been resolved.
   */
  public static ImageViewModel newInstance(ImageDao imageDao) {
    return new ImageViewModel(imageDao);
  }
}
