package net.renvivex.android.bo.activity.ui.commons;

/**
 * Holds the class name that serves as BindsModule's lazy map key, next to a field typed with
 * AppViewModel.
 */
public final class AppViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "net.renvivex.android.bo.activity.ui.commons.AppViewModel";

  static AppViewModel keepFieldType;
}
