/*
 * Keeps ProgramViewModel's qualified class name as a string, together with a field of that type.
 */
package net.renvivex.android.bo.activity.ui.apptv.program;

public final class ProgramViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static ProgramViewModel keepFieldType;

  public static String lazyClassKeyName = "net.renvivex.android.bo.activity.ui.apptv.program.ProgramViewModel";
}
