/*
 * Declares one method that receives a SearchTagActivity whose fields are to be injected.
 */
package net.renvivex.android.bo.activity.ui.search.tag;

public interface SearchTagActivity_GeneratedInjector {
  void injectSearchTagActivity(SearchTagActivity searchTagActivity);
}
