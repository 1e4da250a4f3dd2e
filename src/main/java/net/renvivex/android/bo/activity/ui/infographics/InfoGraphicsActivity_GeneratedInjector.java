/*
 * Declares the one method that injects dependencies into an InfoGraphicsActivity.
 */
package net.renvivex.android.bo.activity.ui.infographics;

public interface InfoGraphicsActivity_GeneratedInjector {
  void injectInfoGraphicsActivity(InfoGraphicsActivity infoGraphicsActivity);
}
