/*
 * Records SectionViewModel's fully qualified name as the string form of BindsModule's map key.
 */
package net.renvivex.android.bo.activity.ui.landingpage;

public final class SectionViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static SectionViewModel keepFieldType;

  public static String lazyClassKeyName = "net.renvivex.android.bo.activity.ui.landingpage.SectionViewModel";
}
