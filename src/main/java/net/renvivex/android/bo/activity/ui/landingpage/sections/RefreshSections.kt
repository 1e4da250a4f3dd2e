/*
 * Suspends until the view model refreshes the section components for layoutPath.
 */
package net.renvivex.android.bo.activity.ui.landingpage.sections

internal suspend fun refreshSections(model: SectionComponentViewModel, layoutPath: String) {
        model.refreshSectionComponents(layoutPath)

}
