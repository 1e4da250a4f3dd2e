/*
 * Declares the one method that injects dependencies into a MainActivity.
 */
package net.renvivex.android.bo.activity.ui.landingpage;

public interface MainActivity_GeneratedInjector {
  void injectMainActivity(MainActivity mainActivity);
}
