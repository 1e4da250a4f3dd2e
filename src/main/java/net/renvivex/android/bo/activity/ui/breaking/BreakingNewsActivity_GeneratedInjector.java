/*
 * Declares the one method that fills the injected members of a BreakingNewsActivity.
 */
package net.renvivex.android.bo.activity.ui.breaking;

public interface BreakingNewsActivity_GeneratedInjector {
  void injectBreakingNewsActivity(BreakingNewsActivity breakingNewsActivity);
}
