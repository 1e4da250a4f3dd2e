/*
 * Declares a single injection method that takes a ReadModeActivity instance.
 */
package net.renvivex.android.bo.activity.ui.article.readmode;

public interface ReadModeActivity_GeneratedInjector {
  public abstract void injectReadModeActivity(ReadModeActivity readModeActivity);
}
