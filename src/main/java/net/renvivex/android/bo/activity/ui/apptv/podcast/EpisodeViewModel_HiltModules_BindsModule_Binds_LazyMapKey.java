/*
 * Holds EpisodeViewModel's full class name as the lazy map key for BindsModule's binding.
 */
package net.renvivex.android.bo.activity.ui.apptv.podcast;

public final class EpisodeViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "net.renvivex.android.bo.activity.ui.apptv.podcast.EpisodeViewModel";

  static EpisodeViewModel keepFieldType;
}
