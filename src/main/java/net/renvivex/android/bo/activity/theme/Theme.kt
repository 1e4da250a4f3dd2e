package net.renvivex.android.bo.activity.theme

import android.app.Activity
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.darkColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.SideEffect
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.platform.LocalView
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.unit.LayoutDirection
import androidx.core.view.WindowCompat

val LightColorScheme = lightColorScheme(
    primary = WhiteColor,
    onPrimary = NewsBlue01Color,
    onPrimaryContainer = FilterLightColor,
    inversePrimary = PodcastBlue01Color,
    secondary = ReadModeBgLight,
    onSecondary = ReadModeSecondaryLightColor,
    secondaryContainer = SecondaryLightColor,
    onSecondaryContainer = Grey02Color,
    tertiary = OpinionBlue01Color,
    onTertiary = Grey03Color,
    tertiaryContainer = SpecialMaroon01Color,
    onTertiaryContainer = Black05Color,
    background = NewsBlue01Color,
    onBackground = Grey01Color,
    surface = WhiteColor,
    onSurface = Black01Color,
    surfaceVariant = Black03Color,
    onSurfaceVariant = Grey02Color,
    surfaceTint = NewsBlue05Blue,
    inverseSurface = NewsBlue05Blue,
    inverseOnSurface = NewsBlue01Color,
    outline = Black03Color,
    outlineVariant = PodcastBlue01Color,
    scrim = ShadowSpotColor,
    surfaceBright = LiveRed01Color,
    surfaceContainer = NewsBlue01Color,
    surfaceDim = Grey03Color
)

/**
 * primary and onPrimary are the light scheme's pair swapped.
 */
val DarkColorScheme = darkColorScheme(
    primary = NewsBlue01Color,
    onPrimary = WhiteColor,
    onPrimaryContainer = FilterColor,
    inversePrimary = PodcastBlue05Color,
    secondary = ReadModeBgNight,
    onSecondary = ReadModeSecondaryNightColor,
    secondaryContainer = SecondaryDarkColor,
    onSecondaryContainer = WhiteColor,
    tertiary = OpinionBlue3Color,
    onTertiary = NightSecondaryBgColor,
    tertiaryContainer = SpecialMaroon03Color,
    onTertiaryContainer = NewsBlue03Blue,
    background = NewsBlue02Blue,
    onBackground = NewsBlue02Blue,
    surface = Black01Color,
    onSurface = WhiteColor,
    surfaceVariant = NewsBlue05Blue,
    onSurfaceVariant = DarkDividerColor,
    surfaceTint = WhiteColor,
    inverseSurface = NewsBlue03Blue,
    inverseOnSurface = NewsBlue05Blue,
    outline = NewsBlue02Blue,
    outlineVariant = PodcastBlue04Color,
    scrim = DarkShadowSpotColor,
    surfaceBright = LiveRed03Color,
    surfaceContainer = NewsBlue03Blue,
    surfaceDim = DarkDividerColor
)

/**
 * When [keepLayoutDirection] is true the content is themed without overriding
 * the layout direction; otherwise it is wrapped in [CompositionLocal].
 */
@Composable
fun AATheme(
    darkTheme: Boolean = isSystemInDarkTheme(),
    keepLayoutDirection: Boolean = false,
    content: @Composable () -> Unit
) {

    val colorScheme = if (darkTheme) DarkColorScheme else LightColorScheme

    // Passing null makes the status bar follow the theme default: NewsBlue01Color in dark,
    // WhiteColor in light.
    ChangeStatusBarColor(null, darkTheme)

    if (keepLayoutDirection) {
        MaterialTheme(
            colorScheme = colorScheme, typography = Typography, content = content
        )
    } else {
        // The layout direction is provided outside MaterialTheme, so all themed content inherits
        // it.
        CompositionLocal {
            MaterialTheme(
                colorScheme = colorScheme, typography = Typography, content = content
            )
        }
    }
}

@Composable
fun ChangeStatusBarColor(
    color: Color? = null,
    darkTheme: Boolean = isSystemInDarkTheme()
) {
    val view = LocalView.current
    // SideEffect runs after every successful recomposition, so the window listener and status bar
    // icon mode are set again each time.
    SideEffect {
        // Requires the view's context to be an Activity; any other context throws
        // ClassCastException here.
        val window = (view.context as Activity).window
        // An explicit color takes precedence over the theme default.
        val statusBarColor = color ?: if (darkTheme) NewsBlue01Color else WhiteColor
        // This replaces any listener already set on the decor view. Its background is painted with
        // the status bar color, and the insets are returned unchanged so child views still receive
        // them.
        window.decorView.setOnApplyWindowInsetsListener { v, insets ->
            v.setBackgroundColor(statusBarColor.toArgb())
            v.setPadding(0, 0, 0, 0)
            insets

        }
        // Light themes get dark status bar icons, so they stay visible on the white default bar.
        WindowCompat.getInsetsController(window, view).isAppearanceLightStatusBars =
            darkTheme.not()
    }
}

@Composable
fun CompositionLocal(content: @Composable () -> Unit) {
    // English is laid out left to right, every other language right to left
    val layoutDirection = when ("en") {
        "en" -> LayoutDirection.Ltr
        else -> LayoutDirection.Rtl
    }

    CompositionLocalProvider(
        LocalLayoutDirection provides layoutDirection
    ) {
        content()
    }
}

/**
 * Falls back to AppVariants.AA when no entry has type "en".
 */
fun currentFlavor() =
    AppVariants.entries.firstOrNull { it.type == "en" }
        ?: AppVariants.AA

fun isAa(): Boolean {
    return false
}
