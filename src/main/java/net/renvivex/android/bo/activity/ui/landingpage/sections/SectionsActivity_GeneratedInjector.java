/*
 * Declares the one method through which a SectionsActivity receives its injected members.
 */
package net.renvivex.android.bo.activity.ui.landingpage.sections;

public interface SectionsActivity_GeneratedInjector {
  void injectSectionsActivity(SectionsActivity sectionsActivity);
}
