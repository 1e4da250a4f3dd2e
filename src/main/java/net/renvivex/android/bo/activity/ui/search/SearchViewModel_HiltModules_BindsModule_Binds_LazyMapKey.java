/*
 * Holds, as a string, SearchViewModel's class name for BindsModule's map key, with a field typed
 * to that class.
 */
package net.renvivex.android.bo.activity.ui.search;

public final class SearchViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static SearchViewModel keepFieldType;

  public static String lazyClassKeyName = "net.renvivex.android.bo.activity.ui.search.SearchViewModel";
}
