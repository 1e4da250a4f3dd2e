package net.renvivex.android.bo.activity.ui.settings

/**
 * Can be returned from a DisposableEffect block that needs no cleanup.
 */
class SettingsUiOnDispose : androidx.compose.runtime.DisposableEffectResult {
    // Nothing to release when the effect leaves the composition
    override fun dispose() {}
}
