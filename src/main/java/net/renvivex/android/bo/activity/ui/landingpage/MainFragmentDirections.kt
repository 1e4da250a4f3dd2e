/*
 * Supplies the navigation directions the main screen uses to reach its article detail, section,
 * vod, search, saved articles and settings destinations. Each factory wraps one action id from R
 * in an ActionOnlyNavDirections, which carries no arguments, so a caller passes the result
 * straight to a NavController's navigate call.
 */
package net.renvivex.android.bo.activity.ui.landingpage

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

import net.renvivex.android.bo.activity.R

/**
 * The private constructor leaves the companion's factories as the only entry point; no instance is
 * ever created.
 */
class MainFragmentDirections private constructor() {
  companion object {
    fun actionMainFragmentToArticleDetailFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_mainFragment_to_articleDetailFragment)

    fun actionMainFragmentToSectionFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_mainFragment_to_sectionFragment)

    fun actionMainFragmentToVodFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_mainFragment_to_vodFragment)

    fun actionMainFragmentToSearchFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_mainFragment_to_searchFragment)

    fun actionMainFragmentToSavedArticlesFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_mainFragment_to_savedArticlesFragment)

    fun actionMainFragmentToSettingsFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_mainFragment_to_settingsFragment)
  }
}
