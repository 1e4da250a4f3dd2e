/*
 * Records SectionViewModel's fully qualified name as the string form of KeyModule's map key.
 */
package net.renvivex.android.bo.activity.ui.landingpage;

public final class SectionViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static SectionViewModel keepFieldType;

  public static String lazyClassKeyName = "net.renvivex.android.bo.activity.ui.landingpage.SectionViewModel";
}
