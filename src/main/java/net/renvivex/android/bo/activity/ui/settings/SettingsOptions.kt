/*
 * Lists settings option identifiers, with NONE as a separate no-option value.
 */
package net.renvivex.android.bo.activity.ui.settings

enum class SettingsOptions {
    NONE,
    NotificationPermission,
    Mode
}
