/*
 * Lists the bottom-nav destinations with their title strings; the nav item objects take their
 * titles from these entries.
 */
package net.renvivex.android.bo.activity.ui.landingpage

import androidx.annotation.StringRes

import net.renvivex.android.bo.activity.R

enum class BottomNavRoute(
    @StringRes val resourceId: Int,
) {
    Home(R.string.title_home),
    AppTv(R.string.app_tv),
    Search(R.string.title_search),
    Saved(R.string.title_saved),
    Settings(R.string.title_settings),
}
