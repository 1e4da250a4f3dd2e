/*
 * Holds PodcastViewModel's full class name as the lazy map key for KeyModule's entry.
 */
package net.renvivex.android.bo.activity.ui.apptv.podcast;

public final class PodcastViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "net.renvivex.android.bo.activity.ui.apptv.podcast.PodcastViewModel";

  static PodcastViewModel keepFieldType;
}
