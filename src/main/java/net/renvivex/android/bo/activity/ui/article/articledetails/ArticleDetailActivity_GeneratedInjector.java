/*
 * Declares the single injection entry point a component implements for ArticleDetailActivity.
 */
package net.renvivex.android.bo.activity.ui.article.articledetails;

public interface ArticleDetailActivity_GeneratedInjector {
  void injectArticleDetailActivity(ArticleDetailActivity articleDetailActivity);
}
