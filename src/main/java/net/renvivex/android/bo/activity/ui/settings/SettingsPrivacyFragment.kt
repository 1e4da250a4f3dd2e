/*
 * Shows the privacy preference screen by inflating privacy_preferences, starting at rootKey when
 * one is given.
 */
package net.renvivex.android.bo.activity.ui.settings

import android.os.Bundle
import androidx.preference.PreferenceFragmentCompat
import net.renvivex.android.bo.activity.R

class SettingsPrivacyFragment : PreferenceFragmentCompat() {

    override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
        setPreferencesFromResource(R.xml.privacy_preferences, rootKey)
    }
}
