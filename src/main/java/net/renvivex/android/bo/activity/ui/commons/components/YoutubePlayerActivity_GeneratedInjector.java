/*
 * Declares the one method that fills the injected members of a YoutubePlayerActivity.
 */
package net.renvivex.android.bo.activity.ui.commons.components;

public interface YoutubePlayerActivity_GeneratedInjector {
  void injectYoutubePlayerActivity(YoutubePlayerActivity youtubePlayerActivity);
}
