/*
 * Carries the same class-name key as the BindsModule counterpart, here for the KeyModule map
 * entry; its static VideoViewModel field is never assigned in this class.
 */
package net.renvivex.android.bo.activity.ui.video;

public final class VideoViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "net.renvivex.android.bo.activity.ui.video.VideoViewModel";

  static VideoViewModel keepFieldType;
}
