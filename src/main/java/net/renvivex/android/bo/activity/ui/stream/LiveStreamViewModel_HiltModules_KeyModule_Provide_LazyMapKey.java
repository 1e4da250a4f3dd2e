/*
 * Holds, as a string, the class name that keys KeyModule's Boolean map entry.
 */
package net.renvivex.android.bo.activity.ui.stream;

public final class LiveStreamViewModel_HiltModules_KeyModule_Provide_LazyMapKey {

  static LiveStreamViewModel keepFieldType;
  public static String lazyClassKeyName = "net.renvivex.android.bo.activity.ui.stream.LiveStreamViewModel";
}
