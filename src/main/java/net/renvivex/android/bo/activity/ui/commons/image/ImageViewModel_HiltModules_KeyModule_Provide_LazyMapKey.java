/*
 * Records, as a string, the class name used as the lazy class key for the KeyModule map entry.
 */
package net.renvivex.android.bo.activity.ui.commons.image;

public final class ImageViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "net.renvivex.android.bo.activity.ui.commons.image.ImageViewModel";

  static ImageViewModel keepFieldType;
}
