/*
 * Holds, as a string, the class name that keys BindsModule's map entry.
 */
package net.renvivex.android.bo.activity.ui.stream;

public final class LiveStreamViewModel_HiltModules_BindsModule_Binds_LazyMapKey {

  static LiveStreamViewModel keepFieldType;
  public static String lazyClassKeyName = "net.renvivex.android.bo.activity.ui.stream.LiveStreamViewModel";
}
