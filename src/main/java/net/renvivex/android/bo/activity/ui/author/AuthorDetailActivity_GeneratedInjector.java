/*
 * Declares a single injection method that takes an AuthorDetailActivity instance.
 */
package net.renvivex.android.bo.activity.ui.author;

public interface AuthorDetailActivity_GeneratedInjector {
  public abstract void injectAuthorDetailActivity(AuthorDetailActivity authorDetailActivity);
}
