/*
 * Declares one method that receives a LiveStreamActivity whose fields are to be injected.
 */
package net.renvivex.android.bo.activity.ui.stream;

public interface LiveStreamActivity_GeneratedInjector {
  void injectLiveStreamActivity(LiveStreamActivity liveStreamActivity);
}
