/*
 * Stores VideoViewModel's fully qualified class name as the string key for the BindsModule map
 * entry; the static VideoViewModel field is never assigned in this class.
 */
package net.renvivex.android.bo.activity.ui.video;

public final class VideoViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "net.renvivex.android.bo.activity.ui.video.VideoViewModel";

  static VideoViewModel keepFieldType;
}
