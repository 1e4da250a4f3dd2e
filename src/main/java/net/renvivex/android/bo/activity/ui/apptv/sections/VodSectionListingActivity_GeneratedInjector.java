/*
 * Declares the single injection entry point a component implements for VodSectionListingActivity.
 */
package net.renvivex.android.bo.activity.ui.apptv.sections;

public interface VodSectionListingActivity_GeneratedInjector {
  void injectVodSectionListingActivity(VodSectionListingActivity vodSectionListingActivity);
}
