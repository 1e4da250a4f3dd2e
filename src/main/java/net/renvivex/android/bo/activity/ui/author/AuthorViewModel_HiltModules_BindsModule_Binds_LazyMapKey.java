package net.renvivex.android.bo.activity.ui.author;

/**
 * Holds the binary name of {@link AuthorViewModel} used as a lazy class key.
 */
public final class AuthorViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static AuthorViewModel keepFieldType;

  /**
   * Must equal the binary name of AuthorViewModel; moving or renaming the class requires changing
   * it.
   */
  public static String lazyClassKeyName = "net.renvivex.android.bo.activity.ui.author.AuthorViewModel";
}
