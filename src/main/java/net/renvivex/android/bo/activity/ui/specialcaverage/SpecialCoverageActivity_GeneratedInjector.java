/*
 * Declares one method that receives a SpecialCoverageActivity whose fields are to be injected.
 */
package net.renvivex.android.bo.activity.ui.specialcaverage;

public interface SpecialCoverageActivity_GeneratedInjector {
  void injectSpecialCoverageActivity(SpecialCoverageActivity specialCoverageActivity);
}
