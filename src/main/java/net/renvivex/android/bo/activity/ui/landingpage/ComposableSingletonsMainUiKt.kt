/*
 * Holds three composable lambdas, each created once when the object loads with its own integer key
 * and tracking turned off, so every use shares the same instance.
 */
package net.renvivex.android.bo.activity.ui.landingpage

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance

/**
 * Each value is cast from the runtime's lambda type to a generic function type, which the compiler
 * cannot check, so the warning is suppressed here.
 */
@Suppress("UNCHECKED_CAST")
object ComposableSingletonsMainUiKt {
  internal val `lambda-1`: (Composer, Int) -> Unit =
    composableLambdaInstance(-346913599, false, ComposableSingletonsMainUiKt1) as (Composer, Int) -> Unit

  internal val `lambda-2`: (Composer, Int) -> Unit =
    composableLambdaInstance(452234028, false, ComposableSingletonsMainUiKt2) as (Composer, Int) -> Unit

  internal val `lambda-3`: (Composer, Int) -> Unit =
    composableLambdaInstance(1061812204, false, ComposableSingletonsMainUiKt3) as (Composer, Int) -> Unit
}
