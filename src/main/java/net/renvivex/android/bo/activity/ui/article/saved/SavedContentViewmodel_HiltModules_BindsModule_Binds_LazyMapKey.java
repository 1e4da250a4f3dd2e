package net.renvivex.android.bo.activity.ui.article.saved;

/**
 * Holds the binary name of {@link SavedContentViewmodel} used as a lazy class key.
 */
public final class SavedContentViewmodel_HiltModules_BindsModule_Binds_LazyMapKey {
  static SavedContentViewmodel keepFieldType;

  /**
   * Must equal the binary name of SavedContentViewmodel; moving or renaming the class requires
   * changing this string.
   */
  public static String lazyClassKeyName = "net.renvivex.android.bo.activity.ui.article.saved.SavedContentViewmodel";
}
