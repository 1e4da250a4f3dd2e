/*
 * Declares the single injection entry point a component implements for ProgramDetailsActivity.
 */
package net.renvivex.android.bo.activity.ui.apptv.program;

public interface ProgramDetailsActivity_GeneratedInjector {
  void injectProgramDetailsActivity(ProgramDetailsActivity programDetailsActivity);
}
