/*
 * Exposes one AppUpdate instance to composables through a static composition local whose default
 * fails loudly.
 */
package net.renvivex.android.commons.gms.utils

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.remember
import androidx.compose.runtime.staticCompositionLocalOf

val LocalAppUpdate: ProvidableCompositionLocal<AppUpdate> = staticCompositionLocalOf {
    error("No AppUpdate Found")
}

@Composable
fun ProvideAppUpdate(appUpdate: AppUpdate, content: @Composable () -> Unit) {
    // Unkeyed remember keeps the first instance passed, even if a later recomposition supplies
    // another.
    val compositionAppUpdate = remember { appUpdate }

    CompositionLocalProvider(LocalAppUpdate provides compositionAppUpdate) {
        content()
    }
}
