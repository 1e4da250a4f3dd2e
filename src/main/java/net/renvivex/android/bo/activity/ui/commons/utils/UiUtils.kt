/*
 * Gathers the Compose and Android helpers shared across screens: screen orientation and system
 * bars, keeping the screen on, window-size classification, theme tweaks, sharing and links, the
 * notification-permission flow, lifecycle observation, custom drawing modifiers, paging-state
 * checks and debounced clicks. Most functions read the current Context, Configuration or
 * LifecycleOwner from composition locals and act either at once or inside Compose effects that
 * undo their work on dispose. Several helpers cast the Context straight to Activity, so they must
 * be called from an Activity-hosted composition. getScreenType, isTablet and isPhone all work from
 * one WindowSizeClass, and isPhone delegates to getScreenType so the two agree.
 */
package net.renvivex.android.bo.activity.ui.commons.utils

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.net.Uri
import android.os.Build
import android.text.format.DateUtils
import android.util.Log
import android.view.Window
import android.view.WindowManager
import android.widget.Toast
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.annotation.RequiresApi
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Settings
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonColors
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Divider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.IconButtonColors
import androidx.compose.material3.IconButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.SwitchColors
import androidx.compose.material3.SwitchDefaults
import androidx.compose.material3.TabPosition
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.windowsizeclass.ExperimentalMaterial3WindowSizeClassApi
import androidx.compose.material3.windowsizeclass.WindowHeightSizeClass
import androidx.compose.material3.windowsizeclass.WindowSizeClass
import androidx.compose.material3.windowsizeclass.WindowWidthSizeClass
import androidx.compose.material3.windowsizeclass.calculateWindowSizeClass
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.debugInspectorInfo
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.core.app.ActivityCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.paging.LoadState
import androidx.paging.compose.LazyPagingItems
import com.google.android.ump.ConsentRequestParameters
import com.google.android.ump.UserMessagingPlatform
import java.net.URLDecoder
import kotlin.math.ceil
import kotlin.math.cos
import kotlin.math.min
import kotlin.math.pow
import kotlin.math.sin
import kotlin.math.sqrt
import net.renvivex.android.bo.activity.ui.commons.R
import net.renvivex.android.bo.activity.ui.commons.analytics.AnalyticsTrackers
import net.renvivex.android.bo.activity.ui.commons.analytics.GoogleAnalyticsEvent
import net.renvivex.android.bo.activity.ui.commons.analytics.LocalAnalyticsTracker
import net.renvivex.android.bo.activity.ui.commons.theme.breakingDateTextStyle
import net.renvivex.android.bo.activity.ui.commons.theme.greenColor
import net.renvivex.android.bo.activity.ui.commons.theme.primaryColor
import net.renvivex.android.bo.activity.ui.commons.theme.switchTrackColor
import net.renvivex.android.bo.activity.ui.commons.theme.whiteColor
import timber.log.Timber

/**
 * In case of rotation changing configuration
 * and make something different when this configuration changed
 *
 */
@Composable
fun isOrientationChanged(): MutableState<Boolean> {
    // rememberSaveable is keyed on the configuration, so a new Configuration value throws away the
    // old state and starts again from false.
    val configuration = LocalConfiguration.current
    return rememberSaveable(configuration) { mutableStateOf(false) }.apply {
        // This effect is keyed the same way and also runs on the first composition, so the value
        // turns true soon after the composable first appears, not only after a real change.
        LaunchedEffect(configuration) {
            value = true
        }
    }
}

/**
 * Check if the current device is in landscape mode or not
 *
 */
@Composable
fun isLandscape(): Boolean =
    LocalConfiguration.current.orientation == Configuration.ORIENTATION_LANDSCAPE

/**
 * Set activity screen orientation
 * And hide system bar or show it depends on passed orientation
 */
@RequiresApi(Build.VERSION_CODES.O)
internal fun Context.setScreenOrientation(orientation: Int) =
    (this as Activity).let {
        // The receiver is cast to Activity above, so a non-Activity Context throws
        // ClassCastException before any orientation is set.
        it.requestedOrientation = orientation
        // Only SCREEN_ORIENTATION_LANDSCAPE hides the bars. Every other value, including the
        // sensor and reverse landscape constants, shows them again.
        if (orientation == SCREEN_ORIENTATION_LANDSCAPE) hideSystemUi()
        else showSystemUi()
    }

/**
 * Status bar and navigation bar will be hidden
 */
@SuppressLint("WrongConstant")
@RequiresApi(Build.VERSION_CODES.S)
internal fun Context.hideSystemUi() {
    // Returns without changes when the Activity has no window. The cast still throws for a
    // non-Activity Context.
    val window = (this as Activity).window ?: return
    // Disable the status bar and navigation bar
    WindowCompat.setDecorFitsSystemWindows(window, false)
    // The compat controller wraps the window and its decor view, so hiding and behavior changes go
    // through the AndroidX insets layer.
    val controller = WindowInsetsControllerCompat(window, window.decorView)
    controller.hide(WindowInsetsCompat.Type.systemBars())
    // With this behavior, a swipe from the edge shows the bars for a while and they hide again by
    // themselves, rather than staying visible.
    controller.systemBarsBehavior =
        WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
}

/**
 * Status bar and navigation bar will be shown up
 */
@SuppressLint("WrongConstant")
@RequiresApi(Build.VERSION_CODES.S)
internal fun Context.showSystemUi() {
    val window = (this as Activity).window ?: return
    // Turning decor fitting back on lays content out inside the bars again, which undoes the
    // edge-to-edge layout set by hideSystemUi.
    WindowCompat.setDecorFitsSystemWindows(window, true)
    val controller = WindowInsetsControllerCompat(window, window.decorView)
    controller.show(WindowInsetsCompat.Type.systemBars())
}

/**
 * Keep device awake by passing a [keepScreenOn] flag inside this function.
 * this [keepScreenOn] flag will add window flag of [WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON]
 * through this [Window]
 */
@Composable
fun KeepDeviceAwake(keepScreenOn: Boolean) {
    val context = LocalContext.current
    // The effect is keyed on keepScreenOn, so toggling it disposes the previous effect, which
    // clears the flag, before the new run adds or clears it.
    DisposableEffect(keepScreenOn) {
        // Casts LocalContext to Activity, so this composable throws when it is hosted outside an
        // Activity.
        val window: Window? = (context as Activity).window
        if (keepScreenOn) {
            window?.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        } else {
            window?.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        }

        // Leaving the composition always clears the flag on the window, whatever value
        // keepScreenOn had last.
        onDispose {
            window?.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        }
    }
}

/**
 * Light-theme switch colors: the thumb is white in both states, the track is green when checked,
 * and when unchecked the track takes the theme's secondaryContainer and shows no border.
 */
@Composable
fun SwitchDefaults.switchColors(): SwitchColors {
    return colors(
        checkedThumbColor = whiteColor,
        checkedTrackColor = greenColor,
        uncheckedThumbColor = whiteColor,
        uncheckedTrackColor = MaterialTheme.colorScheme.secondaryContainer,
        uncheckedBorderColor = Color.Transparent,
        uncheckedIconColor = whiteColor
    )
}

/**
 * Same as switchColors, except that the unchecked track uses the fixed switchTrackColor instead of
 * a MaterialTheme color, so it does not follow the active color scheme.
 */
@Composable
fun SwitchDefaults.switchDarkColors(): SwitchColors {
    return colors(
        checkedThumbColor = whiteColor,
        checkedTrackColor = greenColor,
        uncheckedThumbColor = whiteColor,
        uncheckedTrackColor = switchTrackColor,
        uncheckedBorderColor = Color.Transparent,
        uncheckedIconColor = whiteColor
    )
}

/**
 * Scales font size and line height by the same factor, so their ratio stays the same. For example,
 * 16.sp with a 24.sp line height and factor 1.25 gives 20.sp and 30.sp. The raw numbers are read
 * with .value and rebuilt as sp.
 */
@Composable
fun TextStyle.applySizeFactor(factor: Float): TextStyle {
    return copy(
        fontSize = (this.fontSize.value * factor).sp,
        lineHeight = (this.lineHeight.value * factor).sp// Adjust spacing proportionally
    )
}

/**
 * Returns only the scaled line height and leaves the style unchanged. For example, a 20.sp line
 * height with factor 1.5 gives 30.sp.
 */
@Composable
fun TextStyle.lineHeightFactor(factor: Float): TextUnit {
    return (lineHeight.value * factor).sp
}

/**
 * Here we get height in Dp by entering two values.
 * For example: we want to get height 30 percentage of the screen width
 * @param denominator for example 100 if you want it to be percentage
 * @param numerator will be 30 in case we need to see here the percentage of screen
 * @return Dp of allowed height
 */
@Composable
fun getHeightDpByRatio(denominator: Int, numerator: Int): Dp {
    // The base is the screen width in dp, not the height, even though the result is meant to be
    // used as a height.
    val configuration = LocalConfiguration.current
    val width = configuration.screenWidthDp
    // Integer arithmetic multiplies before it divides. With a 360dp width and 30/100, 10800 / 100
    // = 108dp. Any remainder is dropped, and a zero denominator throws ArithmeticException.
    return ((width * numerator) / denominator).dp
}

/**
 * We return window resizing mode base on the window width size class
 * @param activity for calculating WindowSizeClass
 * @return 0 if the window width is Expanded
 * @return 3 if not
 */
@Suppress("DEPRECATION")
@OptIn(ExperimentalMaterial3WindowSizeClassApi::class)
@Composable
fun getResizingMode(activity: Activity): Int {
    // Only the width class of the activity's current window decides the result. The height class
    // is ignored.
    val widthSizeClass = calculateWindowSizeClass(activity = activity).widthSizeClass
    // An Expanded width maps to 0, and Compact or Medium maps to 3. Callers give these numbers
    // their meaning.
    return if (widthSizeClass == WindowWidthSizeClass.Expanded)
        0
    else
        3
}

/**
 * Video badge with the elapsed [duration] (in seconds) shown before a play icon,
 * the duration part is only shown when [duration] is positive
 */
@Composable
fun VideoTag(duration: Long, modifier: Modifier) {
    // The outer padding keeps the badge away from the container's edges. The white row inside
    // holds the optional duration, a divider and the play icon, spaced evenly.
    Box(modifier = modifier.padding(8.dp)) {
        Row(
            modifier = Modifier
                .background(whiteColor)
                .padding(6.dp),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.SpaceAround
        ) {
            // A zero or negative duration hides both the time text and the divider, which leaves
            // only the play icon.
            if (duration > 0L) {
                // formatElapsedTime takes seconds: 75 becomes 01:15, and 3725 becomes 1:02:05 once
                // an hour is reached.
                Text(
                    text = DateUtils.formatElapsedTime(duration),
                    color = primaryColor,
                    textAlign = TextAlign.Center,
                    style = breakingDateTextStyle
                )
                // The row is 9dp wide with 4dp padding on each side, which leaves 1dp for the
                // vertical divider, the same as its thickness.
                Row(
                    modifier = Modifier
                        .height(20.dp)
                        .width(9.dp)
                        .padding(start = 4.dp, end = 4.dp)
                ) {
                    Divider(
                        modifier = Modifier.fillMaxHeight(),
                        thickness = 1.dp,
                        color = MaterialTheme.colorScheme.secondary
                    )
                }
            }
            Image(
                painter = painterResource(R.drawable.icons_navigation_play),
                contentDescription = "icons_navigation_play"
            )
        }
    }
}

/**
 * Every width class except Compact counts as a tablet, so Medium and Expanded both return true.
 * This is the same rule as the top-level isTablet.
 */
@OptIn(ExperimentalMaterial3WindowSizeClassApi::class)
@Composable
fun WindowSizeClass.isTablet(): Boolean =
    widthSizeClass != WindowWidthSizeClass.Compact

/**
 * Replaces the current clipboard content with the value as plain text, under the fixed label
 * "Label".
 */
fun copyValue(context: Context, value: String) {
    val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
    val clip = ClipData.newPlainText("Label", value)
    clipboard.setPrimaryClip(clip)
}

fun share(context: Context, url: String) {
    // An ACTION_SEND text intent carries the URL as EXTRA_TEXT. The chooser wrapper makes the user
    // pick the target app every time.
    val shareIntent: Intent = Intent().apply {
        action = Intent.ACTION_SEND
        putExtra(Intent.EXTRA_TEXT, url)
        type = "text/plain"
    }
    context.startActivity(Intent.createChooser(shareIntent, "Share URL"))
}

/**
 * Builds the same chooser intent as share and starts it directly, so no result comes back to the
 * caller. ShareTracking gives a launcher that records the chosen app.
 */
fun shareUrlWithTrack(context: Context, url: String) {
    val shareIntent: Intent = Intent().apply {
        action = Intent.ACTION_SEND
        putExtra(Intent.EXTRA_TEXT, url)
        type = "text/plain"
    }
    context.startActivity(Intent.createChooser(shareIntent, "Share URL"))
}

/**
 * Drives the POST_NOTIFICATIONS request from one or more flags. When any flag turns true, the
 * runtime request starts. A plain denial resets every flag, and a denial with no rationale opens a
 * dialog that leads to the app's notification settings. Below TIRAMISU nothing is requested and
 * the flags are left as they are.
 */
@Composable
fun HandleNotificationPermission(
    vararg checks: MutableState<Boolean>,
    dialogTitle: String = stringResource(id = R.string.notification_permission_needed),
    dialogText: String = stringResource(id = R.string.notification_content_text)
) {
    val context = LocalContext.current
    // Saved across recreation, so the settings dialog appears again after rotation if it was
    // showing.
    val isPermanentlyDenied = rememberSaveable { mutableStateOf(false) }

    // Launcher for opening the app settings if permission is permanently denied
    val settingsLauncher = rememberLauncherForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) {
        // The result code from settings is ignored, and only the permission's real state decides.
        // If it is still denied, every flag is reset. If it was granted, the flags keep their
        // values.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // Check again after returning from settings
            val permissionStatus = ActivityCompat.checkSelfPermission(
                context, Manifest.permission.POST_NOTIFICATIONS
            )
            if (permissionStatus == PackageManager.PERMISSION_DENIED) {
                // Permission is still denied, hide the dialog and stop further actions
                checks.forEach { it.value = false }
            }
        }
    }

    // Launcher to request permissions
    val permissionLauncher = rememberLauncherForActivityResult(
        contract = ActivityResultContracts.RequestPermission(),
        onResult = { isGranted ->
            if (!isGranted && Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                // Check if the permission was permanently denied
                if (!ActivityCompat.shouldShowRequestPermissionRationale(
                        context as Activity,
                        Manifest.permission.POST_NOTIFICATIONS
                    )
                ) {
                    // After a denial, a false rationale answer means the system will not show the
                    // prompt again. This is treated as a permanent denial, and the flags stay set
                    // until the dialog resets them. A granted result changes nothing here.
                    isPermanentlyDenied.value = true
                } else {
                    // User denied but didn't permanently block it
                    checks.forEach { it.value = false }
                }
            }
        }
    )

    // Effect to request permission if dialog visibility is toggled
    LaunchedEffect(checks.any { it.value }) {
        // The effect is keyed on whether any flag is true, so it reruns only when that boolean
        // flips, not when a second flag turns true while another already is. The break launches at
        // most one request per run.
        for (check in checks) {
            if (check.value) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    permissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
                }
                break
            }
        }
    }

    // If permission is permanently denied, show the dialog to open settings
    if (isPermanentlyDenied.value) {
        // Dismissing resets the dialog and every flag. Confirming only hides the dialog and opens
        // settings, and settingsLauncher resets the flags afterwards if the permission is still
        // off.
        ShowPermissionDialog(
            onDismissRequest = {
                isPermanentlyDenied.value = false
                checks.forEach { it.value = false }
            },
            onConfirmation = {
                settingsLauncher.launch(getNotificationSettingsIntent(context))
                isPermanentlyDenied.value = false
            },
            dialogTitle = dialogTitle,
            dialogText = dialogText,
        )
    }
}

/**
 * Gives content a state that follows the host lifecycle. It starts at ON_CREATE before any real
 * event arrives, and HandlingLifecycle keeps it updated from then on.
 */
@Composable
fun ComposableLifecycle(
    event: @Composable (MutableState<Lifecycle.Event>) -> Unit
) {
    // Create a state to observe lifecycle changes
    val lifecycleEvent = remember { mutableStateOf(Lifecycle.Event.ON_CREATE) }

    // Registers the observer before the content reads the state, so the content recomposes on each
    // lifecycle transition.
    HandlingLifecycle(lifecycleEvent)
    // Render the composable content
    event(lifecycleEvent)
}

@Composable
fun HandlingLifecycle(lifecycle: MutableState<Lifecycle.Event>) {
    val lifecycleOwner = LocalLifecycleOwner.current

    // Keyed on the owner, so a different owner removes the old observer and attaches a new one.
    // When added, the observer gets the events that bring it up to the owner's current state, so
    // the value soon moves past ON_CREATE.
    DisposableEffect(lifecycleOwner) {
        // Define an observer for lifecycle events
        val observer = LifecycleEventObserver { _, event ->
            lifecycle.value = event
        }

        // Add the observer to the lifecycle owner
        lifecycleOwner.lifecycle.addObserver(observer)

        // Remove the observer when the composable is disposed
        onDispose {
            // Removing the observer on dispose stops further writes into a state that no
            // composition reads any more.
            lifecycleOwner.lifecycle.removeObserver(observer)
        }
    }
}


@Composable
fun ShowPermissionDialog(
    onDismissRequest: () -> Unit,
    onConfirmation: () -> Unit,
    dialogTitle: String,
    dialogText: String,
    icon: ImageVector = Icons.Default.Settings
) {
    // Both the Dismiss button and an outside tap or back press call onDismissRequest. Confirm
    // calls only onConfirmation, so the caller must hide the dialog itself. The button labels are
    // fixed English text.
    AlertDialog(
        onDismissRequest = {
            onDismissRequest()
        },
        confirmButton = {
            TextButton(
                onClick = {
                    onConfirmation()
                }
            ) {
                Text("Confirm")
            }
        },
        dismissButton = {
            TextButton(
                onClick = {
                    onDismissRequest()
                }
            ) {
                Text("Dismiss")
            }
        },
        icon = {
            Icon(
                imageVector = icon,
                contentDescription = "Example Icon"
            )
        },
        title = {
            Text(
                text = dialogTitle,
                textAlign = TextAlign.Center
            )
        },
        text = {
            Text(
                text = dialogText,
                textAlign = TextAlign.Center
            )
        },
        containerColor = MaterialTheme.colorScheme.background,
        iconContentColor = MaterialTheme.colorScheme.primary,
        titleContentColor = MaterialTheme.colorScheme.primary,
        textContentColor = MaterialTheme.colorScheme.primary
    )
}

/**
 * Any failure to start the settings screen, such as no matching activity, is caught and only
 * printed, so the caller gets no signal.
 */
fun openNotificationSettings(context: Context) {
    try {
        val settingsIntent = getNotificationSettingsIntent(context)
        context.startActivity(settingsIntent)
    } catch (e: Exception) {
        e.printStackTrace()
    }
}

fun getNotificationSettingsIntent(context: Context): Intent {
    // ACTION_APP_NOTIFICATION_SETTINGS finds the app through EXTRA_APP_PACKAGE, and this action is
    // available from API 26.
    return Intent(android.provider.Settings.ACTION_APP_NOTIFICATION_SETTINGS).apply {
        putExtra(android.provider.Settings.EXTRA_APP_PACKAGE, context.packageName)
    }
}

/**
 * Moves and resizes a tab indicator. Its width animates to tabWidth, and its left edge animates so
 * the indicator sits centered under the current tab.
 */
fun Modifier.customTabIndicatorOffset(
    currentTabPosition: TabPosition,
    tabWidth: Dp
): Modifier = composed(
    inspectorInfo = debugInspectorInfo {
        name = "customTabIndicatorOffset"
        value = currentTabPosition
    }
) {
    val currentTabWidth by animateDpAsState(
        targetValue = tabWidth,
        animationSpec = tween(durationMillis = 250, easing = FastOutSlowInEasing),
        label = ""
    )
    // The target centers the indicator in the tab. For a tab from 100dp to 200dp with tabWidth
    // 40dp, (100 + 200 - 40) / 2 = 130dp, so the indicator spans 130 to 170dp around the 150dp
    // midpoint.
    val indicatorOffset by animateDpAsState(
        targetValue = (
                currentTabPosition.left + currentTabPosition.right - tabWidth
                ) / 2,
        animationSpec = tween(durationMillis = 250, easing = FastOutSlowInEasing),
        label = ""
    )
    // Filling the width and then wrapping to bottom-start measures the offset from the left edge
    // of the tab row and pins the indicator to the bottom. Both animations use the same 250ms
    // easing, so width and position change together.
    fillMaxWidth()
        .wrapContentSize(Alignment.BottomStart)
        .offset(x = indicatorOffset)
        .width(currentTabWidth)
}

/**
 * It makes a gradient color run in all over
 * the modifier weather it is shape or whatever
 *
 * @param colors The colors of the gradients
 * @param angle How much angle to control the direction of the gradient
 */
fun Modifier.gradientBackground(colors: List<Color>, angle: Float) = this.then(
    drawBehind {
        // The angle is in degrees and becomes radians. Because of the y flip below, 0 runs left to
        // right and 90 runs bottom to top, turning counterclockwise as on a math plot.
        val angleRad = angle / 180f * Math.PI

        val x = cos(angleRad).toFloat()
        val y = sin(angleRad).toFloat()

        // The radius is the diagonal divided by the square root of 2, which for a square equals
        // its side. It always reaches at least the edge along each axis, so the end point lands on
        // or beyond the box and is then clamped.
        val radius = sqrt((size.width.pow(2) + size.height.pow(2)) / 2f)
        val offset = center + Offset(x * radius, y * radius)

        // Clamps the end point into the box and flips y, so a positive sine moves it toward the
        // top. For a 100x100 box at 45 degrees, the offset (120.7, 120.7) clamps to (100, 100),
        // which gives boxMax (100, 0).
        val proportionalX = min(offset.x.coerceAtLeast(0f), size.width)
        val proportionalY =
            size.height - min(offset.y.coerceAtLeast(0f), size.height)
        val boxMax = Offset(proportionalX, proportionalY)

        // The start point mirrors boxMax through the box, so at 45 degrees the gradient runs from
        // (0, 100) to (100, 0), bottom-left to top-right, and covers the whole rect.
        drawRect(
            brush = Brush.linearGradient(
                colors = colors,
                start = Offset(size.width, size.height) - boxMax,
                end = boxMax
            ),
            topLeft = Offset.Zero,
            size = size
        )
    }
)

fun Modifier.verticalGradientBackground(colors: List<Color>, angle: Float) = this.then(
    drawBehind {
        val angleRad = angle / 180f * Math.PI

        val x = cos(angleRad).toFloat()
        val y = sin(angleRad).toFloat()

        val radius = sqrt((size.width.pow(2) + size.height.pow(2)) / 2f)
        val offset = center + Offset(x * radius, y * radius)

        val proportionalX = min(offset.x.coerceAtLeast(0f), size.width)
        val proportionalY =
            size.height - min(offset.y.coerceAtLeast(0f), size.height)
        val boxMax = Offset(proportionalX, proportionalY)

        // Uses the same angle math as gradientBackground but keeps only the vertical part: startY
        // = height - proportionalY and endY = proportionalY. On a box 100 tall, 90 degrees gives
        // startY 100 and endY 0 (bottom to top), and 270 degrees gives 0 to 100.
        drawRect(
            brush = Brush.verticalGradient(
                colors = colors,
                startY = size.height - proportionalY,
                endY = boxMax.y
            ),
            topLeft = Offset.Zero,
            size = size
        )
    }
)

/**
 * True once appending has reached the end of pagination with no items loaded. The refresh state is
 * not checked here.
 */
fun <T : Any> LazyPagingItems<T>.isNotLoadingEmpty(): Boolean =
    (this.loadState.append.endOfPaginationReached) &&
            this.itemCount == 0

/**
 * Also requires the refresh load to be idle. An empty list while a refresh is running, or after a
 * refresh error, does not count as empty.
 */
fun <T : Any> LazyPagingItems<T>.isEmpty(): Boolean =
    (this.loadState.refresh is LoadState.NotLoading) && this.isNotLoadingEmpty()

/**
 * Parses "r,g,b" with integer parts from 0 to 255. For example, "255,128,0" gives red 1.0, green
 * about 0.502 and blue 0. Fewer than three parts, or parts that are not plain integers (spaces
 * included), throw and fall back to Transparent. Parts past the third are ignored by the
 * destructuring.
 */
fun String.toComposeColor(alpha: Float = 1f) = try {
    val (red, green, blue) = this.split(",")
    Color(
        red = red.toInt() / 255f,
        green = green.toInt() / 255f,
        blue = blue.toInt() / 255f,
        alpha = alpha
    )
} catch (e: Exception) {
    Color.Transparent
}

@OptIn(ExperimentalMaterial3WindowSizeClassApi::class)
@Composable
private fun currentWindowSizeClass() = calculateWindowSizeClass(LocalContext.current as Activity)

@Composable
fun getScreenType(
    windowSizeClass: WindowSizeClass = currentWindowSizeClass()
): ScreenType {
    // The width class picks the family and the height class refines it. A Compact height counts as
    // phone landscape at any width. For example, Medium width with Medium height gives
    // TABLET_LANDSCAPE, while Expanded width with Expanded height gives TABLET_PORTRAIT.
    return when (windowSizeClass.widthSizeClass) {
        WindowWidthSizeClass.Compact -> {
            if (windowSizeClass.heightSizeClass == WindowHeightSizeClass.Compact) {
                ScreenType.PHONE_LANDSCAPE
            } else {
                ScreenType.PHONE_PORTRAIT
            }
        }

        // For a Medium width, only an Expanded height counts as tablet portrait. Every other
        // non-Compact height falls into tablet landscape.
        WindowWidthSizeClass.Medium -> {
            when (windowSizeClass.heightSizeClass) {
                WindowHeightSizeClass.Compact -> ScreenType.PHONE_LANDSCAPE
                WindowHeightSizeClass.Expanded -> ScreenType.TABLET_PORTRAIT
                else -> ScreenType.TABLET_LANDSCAPE
            }
        }

        // For an Expanded width, a Medium height counts as tablet landscape. An Expanded height or
        // any other class falls into tablet portrait, and so does an unknown width class.
        WindowWidthSizeClass.Expanded -> {
            when (windowSizeClass.heightSizeClass) {
                WindowHeightSizeClass.Compact -> ScreenType.PHONE_LANDSCAPE
                WindowHeightSizeClass.Medium -> ScreenType.TABLET_LANDSCAPE
                else -> ScreenType.TABLET_PORTRAIT
            }
        }

        else -> ScreenType.TABLET_PORTRAIT
    }
}

@Composable
fun isTablet(
    windowSizeClass: WindowSizeClass = currentWindowSizeClass()
): Boolean {
    // Depends on width only, while isPhone also looks at height. So a window with Medium width and
    // Compact height gets true from both functions.
    return windowSizeClass.widthSizeClass != WindowWidthSizeClass.Compact
}

@Composable
fun isPhone(
    windowSizeClass: WindowSizeClass = currentWindowSizeClass(),
): Boolean {
    // Goes through getScreenType so the phone decision follows exactly the same table. Only the
    // two PHONE_ values return true.
    return when (getScreenType(windowSizeClass)) {
        ScreenType.PHONE_PORTRAIT, ScreenType.PHONE_LANDSCAPE -> true
        else -> false
    }
}

@Composable
fun Modifier.noRippleClick(
    enabled: Boolean = true,
    onClick: () -> Unit,
): Modifier {
    // The interaction source is remembered so it survives recomposition. With indication set to
    // null no ripple is drawn, but clicks and the enabled flag still work.
    val indication = remember { MutableInteractionSource() }
    return clickable(interactionSource = indication, indication = null, enabled = enabled) { onClick() }
}

@Composable
fun LoaderUi(
    modifier: Modifier,
    colors: List<Color>,
    trackColor: Color = whiteColor,
    borderWidth: Dp = 4.dp,
) {
    val angle = rememberInfiniteTransition(label = "")

    // One full turn from 0 to 360 degrees every 360 ms, linear, restarting at 0 each cycle so the
    // speed stays constant.
    val angleOffset = angle.animateFloat(
        initialValue = 0f,
        targetValue = 360f,
        animationSpec = infiniteRepeatable(
            animation = tween(durationMillis = 360, easing = LinearEasing),
        ),
        label = "",
    )

    // rotate comes before border in the chain, so the sweep-gradient ring turns together with the
    // indicator arc. The arc itself uses trackColor.
    CircularProgressIndicator(
        modifier = modifier
            .rotate(angleOffset.value)
            .border(
                width = borderWidth,
                brush = Brush.sweepGradient(colors),
                shape = CircleShape,
            ),
        color = trackColor,
    )
}

@Composable
fun ComposableHandleLifecycle(
    lifecycleOwner: LifecycleOwner = LocalLifecycleOwner.current,
    onEvent: (LifecycleOwner, Lifecycle.Event) -> Unit
) {

    // Passes every lifecycle event of the owner, with the owner, to onEvent. The effect is keyed
    // on the owner, so switching owners registers the observer again and removes the old one on
    // dispose.
    DisposableEffect(lifecycleOwner) {
        val observer = LifecycleEventObserver { lifecycle, actionEvent ->
            onEvent(lifecycle, actionEvent)
        }
        lifecycleOwner.lifecycle.addObserver(observer)

        onDispose {
            lifecycleOwner.lifecycle.removeObserver(observer)
        }
    }
}

fun openUrl(context: Context, url: String) {
    try {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))

        // Check if there's an app that can handle this intent
        val activities = context.packageManager.queryIntentActivities(intent, 0)
        // An empty list, which package-visibility rules on newer Android can also cause, still
        // leads to a launch attempt in the else branch.
        if (activities.isNotEmpty()) {
            context.startActivity(intent)
        } else {
            val newIntent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
            context.startActivity(newIntent)
        }
    } catch (exception: Exception) {
        // Any exception thrown while parsing or starting the activity, such as
        // ActivityNotFoundException, shows the empty_url toast instead of crashing.
        Toast.makeText(context, context.getString(R.string.empty_url), Toast.LENGTH_SHORT).show()
    }
}

@Composable
fun HandlingErrorUi(
    isServerError: Boolean,
    errorUi: @Composable () -> Unit,
    internetUi: @Composable () -> Unit
) {
    // A true value shows errorUi and a false value shows internetUi. Exactly one slot is composed.
    if (isServerError) {
        errorUi()
    } else {
        internetUi()
    }
}

@Composable
fun Activity.KeepScreenOn() = DisposableEffect(Unit) {
    window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
    onDispose {
        window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
    }
}

@Composable
fun Modifier.resizeImage(
    url: String,
    resizeImage: String? = null,
    onResult: (String) -> Unit
): Modifier = this.onGloballyPositioned {
    // Runs every time the layout is globally positioned, so onResult can fire many times, often
    // with the same URL. Width and height are in pixels.
    val width = it.size.width
    val height = it.size.height
    // When resizeImage is given, the URL goes through imageFit with that value before
    // resizedImage. Otherwise resizedImage is applied to the raw URL.
    val imageUrl = resizeImage?.let { fit ->
        val imageFit = url.imageFit(fit)
        imageFit.resizedImage(width, height)
    } ?: url.resizedImage(width, height)
    onResult(imageUrl)
}

@Composable
fun ShareTracking(
    screenName: String,
    section: String,
    subsection: String,
    uuid: String,
    platform: String,
    publishedDate: String
): ManagedActivityResultLauncher<Intent, ActivityResult> {
    // The caller starts a share intent with the returned launcher. On RESULT_OK, the component in
    // the returned data names the chosen app, and the app's label is sent as a PushArticleEvent.
    val context = LocalContext.current
    val currentAnalyticsTracker = LocalAnalyticsTracker.current
    return rememberLauncherForActivityResult(
        contract = ActivityResultContracts.StartActivityForResult(),
        onResult = { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                val data: Intent? = result.data
                // With no component in the result, nothing is tracked. The branches below only log
                // a guess at the kind of target, based on EXTRA_TEXT or a data Uri.
                data?.component?.let { componentName ->
                    val packageName = componentName.packageName

                    // Falls back to "Other" when the package is not installed or not visible to
                    // this app, so an event is still sent.
                    val appName = try {
                        val packageManager = context.packageManager
                        val applicationInfo = packageManager.getApplicationInfo(packageName, 0)
                        val appName = packageManager.getApplicationLabel(applicationInfo).toString()
                        Log.d("ShareApp", "App Name: $appName")
                        appName
                    } catch (e: PackageManager.NameNotFoundException) {
                        Log.e("ShareApp", "Error getting app name", e)
                        "Other"
                    }

                    // screenName is passed in both the first and the third positions. The action
                    // is "social_sharing_" followed by the app label, for example
                    // "social_sharing_Messages".
                    currentAnalyticsTracker.trackEvent(
                        GoogleAnalyticsEvent.PushArticleEvent(
                            screenName,
                            appName,
                            screenName,
                            section,
                            subsection,
                            uuid,
                            publishedDate,
                            "social_sharing_$appName",
                            platform,
                            "social_sharing"
                        )
                    )
                } ?: run {
                    if (data?.getStringExtra(Intent.EXTRA_TEXT) != null) {
                        Log.d("ShareApp", "Likely a text sharing app")
                    } else if (data?.data != null) {
                        Log.d("ShareApp", "Possibly a file or content sharing app")
                    } else {
                        Log.d("ShareApp", "Unable to identify the app")
                    }
                }
            }
        }
    )
}

fun openBrowser(
    url: String,
    context: Context,
    trackers: AnalyticsTrackers,
    screenName: String,
    section: String,
    subsection: String,
    customPlatform: String
) {
    // The link click is tracked only after startActivity returns. If starting the activity throws,
    // the exception is printed and no event is sent.
    try {
        val i = Intent(Intent.ACTION_VIEW)
        i.setData(Uri.parse(url))
        context.startActivity(i)

        trackers.trackEvent(
            GoogleAnalyticsEvent.PushLinkClickedEvent(
                url,
                "clicks",
                screenName,
                section,
                subsection,
                customPlatform
            )
        )
    } catch (e: Exception) {
        e.printStackTrace()
    }
}

fun decodeUrl(encodedUrl: String): String {
    // Turns percent escapes into UTF-8 text and '+' into a space, so "a%20b+c" becomes "a b c". A
    // malformed escape throws IllegalArgumentException.
    return URLDecoder.decode(encodedUrl, "UTF-8")
}

fun String.getReadingMinutes(): Int {
    // Assumes 140 words per minute. 700 words gives 5 minutes and 701 gives 6 because of ceil, and
    // any text under 140 words returns 1.
    val wpm = 140
    // Trims first and then splits on runs of whitespace, so repeated spaces, tabs or newlines
    // count as one separator.
    val wordCount = this.trim()
        .split("\\s+".toRegex())
        .size
    val timeRead = wordCount / wpm.toDouble()
    return ceil(if (timeRead >= 1.0) timeRead else 1.0).toInt()
}

/**
 * Asks for up-to-date consent information for this Activity with the under-age tag off. On
 * success, the consent form is loaded and shown only if required. An error from that step and a
 * failed request are both only logged.
 */
fun setUpGDPR(context: Context) {
    // Set tag for under age of consent.
    val params = ConsentRequestParameters
        .Builder()
        .setTagForUnderAgeOfConsent(false)
        .build()

    // Passes the context to requestConsentInfoUpdate as an Activity, so a non-Activity context
    // throws ClassCastException.
    val consentInformation = UserMessagingPlatform.getConsentInformation(context)
    consentInformation.requestConsentInfoUpdate(
        context as Activity,
        params,
        {
            // The callback's error is null when the form was completed or not needed, so the log
            // then prints null for code and message.
            UserMessagingPlatform.loadAndShowConsentFormIfRequired(
                context
            ) { loadAndShowError ->
                // Consent has been gathered.
                Timber.tag("loadAndShowError")
                    .d("%s: %s", loadAndShowError?.errorCode, loadAndShowError?.message)
            }
        },
        { requestConsentError ->
            // Consent gathering failed.
            Timber.tag("loadAndShowError")
                .d("%s: %s", requestConsentError.errorCode, requestConsentError.message)
        })
}

/**
 * Draws a border with rounded corners on three sides and no stroke on openSide. The stroke width
 * and corner radius are converted to pixels once per composition with the current density.
 */
fun Modifier.semiBorder(
    strokeWidth: Dp,
    color: Color,
    cornerRadiusDp: Dp,
    openSide: OpenSide
) = composed {
    val density = LocalDensity.current
    val strokeWidthPx = with(density) { strokeWidth.toPx() }
    val cornerRadiusPx = with(density) { cornerRadiusDp.toPx() }
    // Each arc sits in a square of side twice the radius in a corner of the closed side, and
    // straight lines join the arcs. Lines on the sides next to the open side run all the way to
    // the open edge.
    drawBehind {
        val width = size.width
        val height = size.height

        when (openSide) {
            // Top open: arcs at bottom-left (90 to 180 degrees, clockwise from 3 o'clock) and
            // bottom-right (0 to 90). The side lines run from y 0 down to height minus the radius,
            // and the bottom line is inset half a pixel.
            OpenSide.Top -> {
                // Bottom Left Corner Arc
                drawArc(
                    color = color,
                    startAngle = 90f,
                    sweepAngle = 90f,
                    useCenter = false,
                    topLeft = Offset(0f, height - cornerRadiusPx * 2),
                    size = Size(cornerRadiusPx * 2, cornerRadiusPx * 2),
                    style = Stroke(width = strokeWidthPx)
                )

                // Bottom Right Corner Arc
                drawArc(
                    color = color,
                    startAngle = 0f,
                    sweepAngle = 90f,
                    useCenter = false,
                    topLeft = Offset(width - cornerRadiusPx * 2, height - cornerRadiusPx * 2),
                    size = Size(cornerRadiusPx * 2, cornerRadiusPx * 2),
                    style = Stroke(width = strokeWidthPx)
                )

                // Left Line
                drawLine(
                    color = color,
                    start = Offset(0f, 0f),
                    end = Offset(0f, height - cornerRadiusPx),
                    strokeWidth = strokeWidthPx
                )

                // Right Line
                drawLine(
                    color = color,
                    start = Offset(width, 0f),
                    end = Offset(width, height - cornerRadiusPx),
                    strokeWidth = strokeWidthPx
                )

                // Bottom Line
                drawLine(
                    color = color,
                    start = Offset(cornerRadiusPx, height - 0.5f),
                    end = Offset(width - cornerRadiusPx, height - 0.5f),
                    strokeWidth = strokeWidthPx
                )
            }

            // Bottom open mirrors Top. The arcs sit at top-left (180 to 270) and top-right (270 to
            // 360), the side lines run from the radius down to the full height, and the top line
            // joins the arcs at y 0.
            OpenSide.Bottom -> {

                // Top Left Corner Arc
                drawArc(
                    color = color,
                    startAngle = 180f,
                    sweepAngle = 90f,
                    useCenter = false,
                    topLeft = Offset.Zero,
                    size = Size(cornerRadiusPx * 2, cornerRadiusPx * 2),
                    style = Stroke(width = strokeWidthPx)
                )

                // Top Right Corner Arc
                drawArc(
                    color = color,
                    startAngle = 270f,
                    sweepAngle = 90f,
                    useCenter = false,
                    topLeft = Offset(width - cornerRadiusPx * 2, 0f),
                    size = Size(cornerRadiusPx * 2, cornerRadiusPx * 2),
                    style = Stroke(width = strokeWidthPx)
                )

                // Left Line
                drawLine(
                    color = color,
                    start = Offset(0f, cornerRadiusPx),
                    end = Offset(0f, height),
                    strokeWidth = strokeWidthPx
                )

                // Right Line
                drawLine(
                    color = color,
                    start = Offset(width, cornerRadiusPx),
                    end = Offset(width, height),
                    strokeWidth = strokeWidthPx
                )

                // Top Line
                drawLine(
                    color = color,
                    start = Offset(cornerRadiusPx, 0f),
                    end = Offset(width - cornerRadiusPx, 0f),
                    strokeWidth = strokeWidthPx
                )

            }

            // Left open: arcs on both right corners. The top and bottom lines start at x 0, and
            // the right line fills the gap between the two arcs.
            OpenSide.Left -> {
                // Top Right Corner Arc
                drawArc(
                    color = color,
                    startAngle = 270f,
                    sweepAngle = 90f,
                    useCenter = false,
                    topLeft = Offset(width - cornerRadiusPx * 2, 0f),
                    size = Size(cornerRadiusPx * 2, cornerRadiusPx * 2),
                    style = Stroke(width = strokeWidthPx)
                )

                // Bottom Right Corner Arc
                drawArc(
                    color = color,
                    startAngle = 0f,
                    sweepAngle = 90f,
                    useCenter = false,
                    topLeft = Offset(width - cornerRadiusPx * 2, height - cornerRadiusPx * 2),
                    size = Size(cornerRadiusPx * 2, cornerRadiusPx * 2),
                    style = Stroke(width = strokeWidthPx)
                )

                // Top Line
                drawLine(
                    color = color,
                    start = Offset(0f, 0f),
                    end = Offset(width - cornerRadiusPx, 0f),
                    strokeWidth = strokeWidthPx
                )

                // Right Line
                drawLine(
                    color = color,
                    start = Offset(width, cornerRadiusPx),
                    end = Offset(width, height - cornerRadiusPx),
                    strokeWidth = strokeWidthPx
                )

                // Bottom Line
                drawLine(
                    color = color,
                    start = Offset(0f, height),
                    end = Offset(width - cornerRadiusPx, height - 0.5f),
                    strokeWidth = strokeWidthPx
                )
            }

            // Right open: arcs on both left corners. The top and bottom lines run to the full
            // width, and the left line fills the gap between the arcs.
            OpenSide.Right -> {
                // Top Left Corner Arc
                drawArc(
                    color = color,
                    startAngle = 180f,
                    sweepAngle = 90f,
                    useCenter = false,
                    topLeft = Offset.Zero,
                    size = Size(cornerRadiusPx * 2, cornerRadiusPx * 2),
                    style = Stroke(width = strokeWidthPx)
                )

                // Bottom Left Corner Arc
                drawArc(
                    color = color,
                    startAngle = 90f,
                    sweepAngle = 90f,
                    useCenter = false,
                    topLeft = Offset(0f, height - cornerRadiusPx * 2),
                    size = Size(cornerRadiusPx * 2, cornerRadiusPx * 2),
                    style = Stroke(width = strokeWidthPx)
                )

                // Top Line
                drawLine(
                    color = color,
                    start = Offset(cornerRadiusPx, 0f),
                    end = Offset(width, 0f),
                    strokeWidth = strokeWidthPx
                )

                // Left Line
                drawLine(
                    color = color,
                    start = Offset(0f, cornerRadiusPx),
                    end = Offset(0f, height - cornerRadiusPx),
                    strokeWidth = strokeWidthPx
                )

                // Bottom Line
                drawLine(
                    color = color,
                    start = Offset(cornerRadiusPx, height),
                    end = Offset(width, height),
                    strokeWidth = strokeWidthPx
                )
            }
        }
    }
}

/**
 * [Modifier.debouncedClickable] which allows to click on a component
 * and make an action while prevent user to do more clicks on the component
 *
 * @param enabled Allows you to control if this component enabled or disabled to click
 * @param debounceInterval Helps you to set mSeconds between every click and the new one
 * @param onClick lambda will invoked on click to the composable
 */
fun Modifier.debouncedClickable(
    enabled: Boolean = true,
    debounceInterval: Long = 500L,
    onClick: () -> Unit
): Modifier = composed(
    inspectorInfo = debugInspectorInfo {
        name = "debouncedClickable"
        properties["enabled"] = enabled
        properties["debounceInterval"] = debounceInterval
        properties["onClick"] = onClick
    }
) {
    // The last accepted click time survives recomposition, and clicks within debounceInterval of
    // it are dropped. With 500ms, a click at 1000 is accepted, one at 1300 is ignored, and one at
    // 1500 is accepted. Starting at 0 lets the first click through.
    val lastClickTime = remember { mutableStateOf(0L) }
    clickable(
        enabled = enabled,
        onClick = {
            val currentTime = System.currentTimeMillis()
            if (currentTime - lastClickTime.value >= debounceInterval) {
                // Only accepted clicks update the time, so rapid taps during the window do not
                // stretch it.
                lastClickTime.value = currentTime
                onClick()
            }
        }
    )
}

/**
 * Create material icon button but it can prevent click entered more than
 * one time in the [debounceInterval] you just passed
 *
 * @param enabled Allows you to control if this component enabled or disabled to click
 * @param debounceInterval Helps you to set mSeconds between every click and the new one
 * @param onClick lambda will invoked on click to the composable
 */
@Composable
fun DebouncedIconButton(
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    debounceInterval: Long = 500L,
    colors: IconButtonColors = IconButtonDefaults.iconButtonColors(),
    onClick: () -> Unit,
    content: @Composable () -> Unit
) {
    // Same wall-clock debounce as debouncedClickable, but a primitive long state avoids boxing the
    // timestamp.
    val lastClickTime = remember { mutableLongStateOf(0L) }
    IconButton(
        onClick = {
            val currentTime = System.currentTimeMillis()
            if (currentTime - lastClickTime.longValue >= debounceInterval) {
                // Stored only when a click passes, so ignored taps never restart the interval.
                lastClickTime.longValue = currentTime
                onClick()
            }
        },
        modifier = modifier,
        enabled = enabled,
        colors = colors,
        content = content
    )
}

/**
 * Create material button but it can prevent click entered more than
 * one time in the [debounceInterval] you just passed
 *
 * @param enabled Allows you to control if this component enabled or disabled to click
 * @param debounceInterval Helps you to set mSeconds between every click and the new one
 * @param onClick lambda will invoked on click to the composable
 */
@Composable
fun DebouncedButton(
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    debounceInterval: Long = 500L,
    colors: ButtonColors = ButtonDefaults.buttonColors(),
    onClick: () -> Unit,
    content: @Composable RowScope.() -> Unit
) {
    // Same debounce rule as DebouncedIconButton: the enabled flag, colors and content go straight
    // to the material Button, and only onClick is filtered.
    val lastClickTime = remember { mutableLongStateOf(0L) }
    Button(
        onClick = {
            val currentTime = System.currentTimeMillis()
            if (currentTime - lastClickTime.longValue >= debounceInterval) {
                lastClickTime.longValue = currentTime
                onClick()
            }
        },
        modifier = modifier,
        enabled = enabled,
        colors = colors,
        content = content
    )
}
