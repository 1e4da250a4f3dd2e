/*
 * Stores the theme choice in SharedPreferences under APP_MODE_THEME and resolves it to dark or
 * not: Default follows the system night setting, Light gives false and Dark gives true. saveMode
 * also publishes that resolved value on the shared event bus.
 */
package net.renvivex.android.bo.activity.ui.commons

import android.app.Application
import android.content.SharedPreferences
import android.content.res.Configuration

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope

import javax.inject.Inject

import kotlinx.coroutines.launch

import net.renvivex.android.bo.activity.ui.commons.utils.EventBus
import net.renvivex.android.bo.activity.ui.commons.utils.ModeType

open class AppViewModel @Inject constructor(
    val sharedPreferences: SharedPreferences,
    val eventBus: EventBus,
    private val application: Application
) : AndroidViewModel(application = application) {

    fun isDark(): Boolean {
        return when (appMode()) {
            ModeType.Default -> isSystemDarkMode()
            ModeType.Light -> false
            ModeType.Dark -> true
        }
    }

    fun appMode(): ModeType {
        val modeType = sharedPreferences.getString("APP_MODE_THEME", ModeType.Default.name)
        // A missing key yields Default, but a stored string that names no ModeType makes valueOf
        // throw IllegalArgumentException.
        return ModeType.valueOf(modeType ?: ModeType.Default.name)
    }

    // Falls back to dark mode when the configuration cannot be read.
    fun isSystemDarkMode(): Boolean {
        return try {
            // The mask keeps only the night bits, so NIGHT_NO and NIGHT_UNDEFINED both give false.
            val currentMode: Int =
                application.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK
            currentMode == Configuration.UI_MODE_NIGHT_YES
        } catch (_: Exception) {
            true
        }
    }

    fun saveMode(modeType: ModeType) {
        val isDark = when (modeType) {
            ModeType.Default -> isSystemDarkMode()
            ModeType.Light -> false
            ModeType.Dark -> true
        }
        // apply updates the in-memory preferences at once and writes to disk later, so a following
        // appMode call already sees the new mode.
        sharedPreferences.edit().putString("APP_MODE_THEME", (modeType.name)).apply()
        // The send runs in viewModelScope and is cancelled if the view model is cleared first.
        viewModelScope.launch {
            eventBus.sendType(isDark)
        }
    }

}
