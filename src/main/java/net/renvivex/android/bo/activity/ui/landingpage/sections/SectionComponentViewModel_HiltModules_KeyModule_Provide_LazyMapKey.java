/*
 * Holds, as a string, the class name that keys KeyModule's map entry, along with a field whose
 * declared type refers to SectionComponentViewModel.
 */
package net.renvivex.android.bo.activity.ui.landingpage.sections;

public final class SectionComponentViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static SectionComponentViewModel keepFieldType;

  public static String lazyClassKeyName = "net.renvivex.android.bo.activity.ui.landingpage.sections.SectionComponentViewModel";
}
