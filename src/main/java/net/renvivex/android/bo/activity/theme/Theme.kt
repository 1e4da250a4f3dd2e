/*
 * Builds the app's Material 3 theming from project color constants and the build flavor. AATheme
 * picks a color scheme and pushes status bar settings onto the host window through
 * ChangeStatusBarColor. It then renders content inside MaterialTheme, optionally wrapped by
 * CompositionLocal, which sets the layout direction from BuildConfig.FLAVOR. currentFlavor maps
 * the same flavor string onto an AppVariants entry.
 */
package net.renvivex.android.bo.activity.theme

import android.app.Activity
import android.os.Build
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.darkColorScheme
import androidx.compose.material3.dynamicDarkColorScheme
import androidx.compose.material3.dynamicLightColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.SideEffect
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.platform.LocalView
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.unit.LayoutDirection
import androidx.core.view.WindowCompat
import net.renvivex.android.bo.activity.BuildConfig

/**
 * Roles not named here keep lightColorScheme's defaults. primary is whiteColor, the same color
 * ChangeStatusBarColor falls back to in light theme.
 */
val LightColorScheme = lightColorScheme(
    primary = whiteColor,
    onPrimary = newsBlue01Color,
    onPrimaryContainer = filterLightColor,
    inversePrimary = podcastBlue01Color,
    secondary = readModeBgLight,
    onSecondary = readModeSecondaryLightColor,
    secondaryContainer = secondaryLightColor,
    onSecondaryContainer = grey02Color,
    tertiary = opinionBlue01Color,
    onTertiary = grey03Color,
    tertiaryContainer = specialMaroon01Color,
    onTertiaryContainer = black05Color,
    background = newsBlue01Color,
    onBackground = grey01Color,
    surface = whiteColor,
    onSurface = black01Color,
    surfaceVariant = black03Color,
    onSurfaceVariant = grey02Color,
    surfaceTint = newsBlue05Blue,
    inverseSurface = newsBlue05Blue,
    inverseOnSurface = newsBlue01Color,
    outline = black03Color,
    outlineVariant = podcastBlue01Color,
    scrim = shadowSpotColor,
    surfaceBright = liveRed01Color,
    surfaceContainer = newsBlue01Color,
    surfaceDim = grey03Color
)

/**
 * Unlisted roles keep darkColorScheme's defaults. primary (newsBlue01Color) matches the dark
 * status bar fallback.
 */
val DarkColorScheme = darkColorScheme(
    primary = newsBlue01Color,
    onPrimary = whiteColor,
    onPrimaryContainer = filterColor,
    inversePrimary = podcastBlue05Color,
    secondary = readModeBgNight,
    onSecondary = readModeSecondaryNightColor,
    secondaryContainer = secondaryDarkColor,
    onSecondaryContainer = whiteColor,
    tertiary = opinionBlue3Color,
    onTertiary = nightSecondaryBgColor,
    tertiaryContainer = specialMaroon03Color,
    onTertiaryContainer = newsBlue03Blue,
    background = newsBlue02Blue,
    onBackground = newsBlue02Blue,
    surface = black01Color,
    onSurface = whiteColor,
    surfaceVariant = newsBlue05Blue,
    onSurfaceVariant = darkDividerColor,
    surfaceTint = whiteColor,
    inverseSurface = newsBlue03Blue,
    inverseOnSurface = newsBlue05Blue,
    outline = newsBlue02Blue,
    outlineVariant = podcastBlue04Color,
    scrim = darkShadowSpotColor,
    surfaceBright = liveRed03Color,
    surfaceContainer = newsBlue03Blue,
    surfaceDim = darkDividerColor
)

/**
 * When [keepLayoutDirection] is true the content is themed without overriding
 * the layout direction; otherwise it is wrapped in [CompositionLocal].
 */
@Composable
fun AATheme(
    darkTheme: Boolean = isSystemInDarkTheme(),
    keepLayoutDirection: Boolean = false,
    dynamicColor: Boolean = false,
    content: @Composable () -> Unit
) {

    // Dynamic wallpaper colors need both the flag and Android 12 (API 31) or newer. For example,
    // with dynamicColor true, API 30 and darkTheme true, the result is DarkColorScheme.
    val colorScheme = when {
        dynamicColor && Build.VERSION.SDK_INT >= Build.VERSION_CODES.S ->
            if (darkTheme) dynamicDarkColorScheme(LocalContext.current) else dynamicLightColorScheme(LocalContext.current)
        darkTheme -> DarkColorScheme
        else -> LightColorScheme
    }

    // Passing null makes the status bar follow the theme default: newsBlue01Color in dark,
    // whiteColor in light.
    ChangeStatusBarColor(null, darkTheme)

    // In this branch LocalLayoutDirection is inherited from the enclosing composition.
    if (keepLayoutDirection) {
        MaterialTheme(
            colorScheme = colorScheme, typography = Typography, content = content
        )
    } else {
        CompositionLocal {
            MaterialTheme(
                colorScheme = colorScheme, typography = Typography, content = content
            )
        }
    }
}

/**
 * A null color selects the theme fallback. LocalView's context must be the Activity itself,
 * otherwise the cast throws.
 */
@Composable
fun ChangeStatusBarColor(
    color: Color? = null,
    darkTheme: Boolean = isSystemInDarkTheme()
) {
    val view = LocalView.current
    // SideEffect runs after every successful composition of this call, so the listener and icon
    // appearance are reapplied each time.
    SideEffect {
        val window = (view.context as Activity).window
        val statusBarColor = color ?: if (darkTheme) newsBlue01Color else whiteColor
        // A new listener replaces any earlier one on the decor view, so the latest call decides
        // the color. It takes effect when insets are next dispatched. The decor view background
        // shows behind the status bar, and insets are returned unconsumed so children still
        // receive them.
        window.decorView.setOnApplyWindowInsetsListener { v, insets ->
            v.setBackgroundColor(statusBarColor.toArgb())
            v.setPadding(0, 0, 0, 0)
            insets

        }
        // Dark icons go with light theme, following darkTheme rather than the chosen color. A
        // custom light color in dark theme therefore keeps light icons.
        WindowCompat.getInsetsController(window, view).isAppearanceLightStatusBars =
            darkTheme.not()
    }
}

@Composable
fun CompositionLocal(content: @Composable () -> Unit) {
    // English is laid out left to right, every other language right to left
    val layoutDirection = when (BuildConfig.FLAVOR) {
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
 * Falls back to AppVariants.AA when no entry's type equals the flavor string.
 */
fun currentFlavor() =
    AppVariants.entries.firstOrNull { it.type == BuildConfig.FLAVOR }
        ?: AppVariants.AA

fun isAa(): Boolean {
    return false
}
