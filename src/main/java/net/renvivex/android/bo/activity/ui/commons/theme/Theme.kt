/*
 * Supplies the app's Compose theme and helpers that colour the activity's decor view. GeneralTheme
 * picks one of two fixed colour schemes from the dark flag. It then recolours the window through
 * the nullable ChangeStatusBarColor overload and wraps the content in MaterialTheme with
 * Typography. Each bar helper installs an insets listener on the decor view from a SideEffect. A
 * view keeps only one such listener, so whichever helper ran last decides the colour. All helpers
 * do nothing while the view is in edit mode, as in layout previews.
 */
package net.renvivex.android.bo.activity.ui.commons.theme

import android.app.Activity
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.darkColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.SideEffect
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.platform.LocalView
import androidx.core.view.WindowCompat

/**
 * Used when darkTheme is true. Several roles share the same few colours, so changing one named
 * colour shifts many roles at once.
 */
private val DarkColorScheme = darkColorScheme(
    primary = darkColor,
    onPrimary = whiteColor,
    primaryContainer = darkColor,
    onPrimaryContainer = whiteColor,
    inversePrimary = blackColor,
    secondary = divider_color,
    onSecondary = shadowColor,
    secondaryContainer = uncheckedTrackColor,
    onSecondaryContainer = dialogColor,
    tertiary = blackColor,
    onTertiary = lightDark,
    tertiaryContainer = lightDark,
    onTertiaryContainer = whiteColor,
    background = darkColor,
    onBackground = lightDark,
    surface = darkColor,
    onSurface = lightDark,
    surfaceVariant = grayColor,
    onSurfaceVariant = dialogColor,
    surfaceTint = blackColor,
    inverseSurface = blackColor,
    inverseOnSurface = whiteColor,
    outline = selectedColor,
    outlineVariant = dialogColor,
    scrim = lightDark
)

/**
 * Used whenever darkTheme is false, which is the default when the system is in light mode.
 */
private val LightColorScheme = lightColorScheme(
    primary = primaryColor,
    onPrimary = blackColor,
    primaryContainer = read_color,
    onPrimaryContainer = primaryColor,
    inversePrimary = shimmerColor,
    secondary = shimmerColor,
    onSecondary = shadowColor,
    secondaryContainer = uncheckedTrackColorLight,
    onSecondaryContainer = whiteColor,
    tertiary = whiteColor,
    onTertiary = primaryColor,
    tertiaryContainer = whiteColor,
    onTertiaryContainer = primaryColor,
    background = backgroundColor,
    onBackground = whiteColor,
    surface = whiteColor,
    onSurface = shimmerColor,
    surfaceVariant = shimmerColor,
    onSurfaceVariant = backgroundColor,
    surfaceTint = backgroundColor,
    inverseSurface = primaryColor,
    inverseOnSurface = onBoardingColor,
    outline = primaryColor,
    outlineVariant = shimmerColor,
    scrim = backgroundColor
)

@Composable
fun GeneralTheme(
    darkTheme: Boolean = isSystemInDarkTheme(), content: @Composable () -> Unit
) {
    // darkTheme defaults to the system setting, so a caller that passes false forces the light
    // scheme even when the system is dark.
    val colorScheme = when {
        darkTheme -> DarkColorScheme
        else -> LightColorScheme
    }

    val view = LocalView.current
    if (!view.isInEditMode) {
        // Passing null selects the Color? overload, whose bar colour depends only on darkTheme.
        ChangeStatusBarColor(null, darkTheme)
    }

    MaterialTheme(
        colorScheme = colorScheme, typography = Typography, content = content
    )
}


@Composable
fun ChangeStatusBarColor(
    color: Color? = null, darkTheme: Boolean = isSystemInDarkTheme()
) {
    val view = LocalView.current
    // The bar colour follows the theme; the given color is not applied.
    val statusBarColor = if (darkTheme) darkColor else primaryColor

    if (!view.isInEditMode) {
        // SideEffect runs after every successful composition, so the listener is set again each
        // time; setting it replaces the previous listener instead of adding another.
        SideEffect {
            // The view's context must be an Activity, or this cast throws ClassCastException.
            val activity = (view.context as Activity)
            // Inside this lambda, view is the decor view the listener is attached to, shadowing
            // the composable's view.
            activity.window.decorView.setOnApplyWindowInsetsListener { view, insets ->

                view.setBackgroundColor(statusBarColor.toArgb())
                // Resets the decor view's padding to zero on every insets pass.
                view.setPadding(0, 0, 0, 0)

                // The insets are returned unchanged rather than consumed, so child views still
                // receive them.
                return@setOnApplyWindowInsetsListener insets
            }
        }
    }
}


@Composable
fun ChangeBarColor(
    color: Color, darkTheme: Boolean = true, isDarkModeEnabled: Boolean = true
) {
    val view = LocalView.current
    if (!view.isInEditMode) {
        SideEffect {
            val window = (view.context as Activity).window
            window.decorView.setOnApplyWindowInsetsListener { view, insets ->

                view.setBackgroundColor(color.toArgb())
                view.setPadding(0, 0, 0, 0)

                return@setOnApplyWindowInsetsListener insets
            }

            // With darkTheme true this is set to false, which asks for light status bar icons over
            // a dark colour; with false it asks for dark icons.
            WindowCompat.getInsetsController(window, view).isAppearanceLightStatusBars =
                !darkTheme
        }
    }
}

/**
 * Unlike the nullable overload, this one applies the given color as it is.
 */
@Composable
fun ChangeStatusBarColor(color: Color, darkTheme: Boolean = true) {
    val view = LocalView.current
    if (!view.isInEditMode) {
        SideEffect {
            val activity = (view.context as Activity)
            activity.window.decorView.setOnApplyWindowInsetsListener { view, insets ->

                view.setBackgroundColor(color.toArgb())
                view.setPadding(0, 0, 0, 0)

                return@setOnApplyWindowInsetsListener insets
            }
        }
    }
}
