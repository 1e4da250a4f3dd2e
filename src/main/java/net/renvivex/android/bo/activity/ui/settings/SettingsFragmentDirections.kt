/*
 * Supplies the navigation action from the settings fragment to the header fragment as
 * argument-free NavDirections; the private constructor leaves only the companion factory usable.
 */
package net.renvivex.android.bo.activity.ui.settings

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import net.renvivex.android.bo.activity.R

class SettingsFragmentDirections private constructor() {
    companion object {
        fun actionSettingsFragmentToSettingsHeaderFragment(): NavDirections {
            return ActionOnlyNavDirections(R.id.action_settingsFragment_to_settingsHeaderFragment)
        }
    }
}
