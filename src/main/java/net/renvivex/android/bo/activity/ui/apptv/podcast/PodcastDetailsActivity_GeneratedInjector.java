/*
 * Declares the injection call that fills the fields of a PodcastDetailsActivity.
 */
package net.renvivex.android.bo.activity.ui.apptv.podcast;

public interface PodcastDetailsActivity_GeneratedInjector {
  void injectPodcastDetailsActivity(PodcastDetailsActivity activity);
}
