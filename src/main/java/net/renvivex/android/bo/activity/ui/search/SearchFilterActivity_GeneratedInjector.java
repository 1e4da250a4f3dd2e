/*
 * Declares the one method through which a SearchFilterActivity receives its injected members.
 */
package net.renvivex.android.bo.activity.ui.search;

public interface SearchFilterActivity_GeneratedInjector {
  void injectSearchFilterActivity(SearchFilterActivity searchFilterActivity);
}
