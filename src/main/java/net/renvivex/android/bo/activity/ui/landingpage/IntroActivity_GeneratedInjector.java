/*
 * Declares the one method that injects dependencies into an IntroActivity.
 */
package net.renvivex.android.bo.activity.ui.landingpage;

public interface IntroActivity_GeneratedInjector {
  void injectIntroActivity(IntroActivity introActivity);
}
