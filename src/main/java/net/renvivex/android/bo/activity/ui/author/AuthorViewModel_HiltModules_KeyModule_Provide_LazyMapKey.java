package net.renvivex.android.bo.activity.ui.author;

/**
 * Holds the binary name of {@link AuthorViewModel} used as a lazy class key.
 */
public final class AuthorViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static AuthorViewModel keepFieldType;

  /**
   * Must match the binary name of AuthorViewModel used by the binds key holder.
   */
  public static String lazyClassKeyName = "net.renvivex.android.bo.activity.ui.author.AuthorViewModel";
}
