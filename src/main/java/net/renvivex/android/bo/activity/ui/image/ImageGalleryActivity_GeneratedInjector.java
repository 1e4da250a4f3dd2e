/*
 * Declares the one method that injects dependencies into an ImageGalleryActivity.
 */
package net.renvivex.android.bo.activity.ui.image;

public interface ImageGalleryActivity_GeneratedInjector {
  void injectImageGalleryActivity(ImageGalleryActivity imageGalleryActivity);
}
