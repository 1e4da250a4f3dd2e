/*
 * Keeps ArticleViewModel's qualified class name as a string, together with a field of that type.
 */
package net.renvivex.android.bo.activity.ui.article.articledetails;

public final class ArticleViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static ArticleViewModel keepFieldType;

  public static String lazyClassKeyName = "net.renvivex.android.bo.activity.ui.article.articledetails.ArticleViewModel";
}
