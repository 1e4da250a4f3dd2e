/*
 * Lists the three settings screens: main, mode and notification.
 */
package net.renvivex.android.bo.activity.ui.settings

enum class SettingsScreens {
    Main, Mode, Notification;
}
