package net.renvivex.android.bo.activity.ui.video;

/**
 * Implemented by the component; calling it fills the activity's injected fields.
 */
public interface VideoDetailActivity_GeneratedInjector {
  /** Injects members into the android class. */
  void injectVideoDetailActivity(VideoDetailActivity videoDetailActivity);
}
