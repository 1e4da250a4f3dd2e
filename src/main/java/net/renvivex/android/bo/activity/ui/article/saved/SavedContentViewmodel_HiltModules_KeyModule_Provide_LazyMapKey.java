package net.renvivex.android.bo.activity.ui.article.saved;

/**
 * Holds the binary name of {@link SavedContentViewmodel} used as a lazy class key.
 */
public final class SavedContentViewmodel_HiltModules_KeyModule_Provide_LazyMapKey {
  static SavedContentViewmodel keepFieldType;

  /**
   * Must match the binary name of SavedContentViewmodel and the key string in the binds key
   * holder.
   */
  public static String lazyClassKeyName = "net.renvivex.android.bo.activity.ui.article.saved.SavedContentViewmodel";
}
