/*
 * Holds the class name used as KeyModule's lazy map key, next to a field typed with
 * BreakingViewModel.
 */
package net.renvivex.android.bo.activity.ui.breaking;

public final class BreakingViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "net.renvivex.android.bo.activity.ui.breaking.BreakingViewModel";

  static BreakingViewModel keepFieldType;
}
