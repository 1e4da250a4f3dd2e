/*
 * Renders a settings panel for choosing dark, light or default display mode, with all three
 * controls reading and writing one MutableState<ModeType> supplied by the caller. SettingsModeUi
 * places the DarkMode and LightMode previews side by side, then a divider, then a row holding the
 * Default switch. Each control writes the shared state directly, so one change recomposes every
 * control that reads it. Tapping a preview picks Dark or Light. Turning the switch on picks
 * Default, and turning it off picks the explicit mode that matches the system theme.
 */
package net.renvivex.android.bo.activity.ui.settings

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Switch
import androidx.compose.material3.SwitchDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp

import net.renvivex.android.bo.activity.R
import net.renvivex.android.bo.activity.theme.AppVariants
import net.renvivex.android.bo.activity.theme.currentFlavor
import net.renvivex.android.bo.activity.theme.greenColor
import net.renvivex.android.bo.activity.theme.liveRed01Color
import net.renvivex.android.bo.activity.theme.p1Typography
import net.renvivex.android.bo.activity.theme.p2Typography
import net.renvivex.android.bo.activity.theme.whiteColor
import net.renvivex.android.bo.activity.ui.commons.utils.ModeType
import net.renvivex.android.bo.activity.ui.commons.utils.ModeType.Dark
import net.renvivex.android.bo.activity.ui.commons.utils.ModeType.Default
import net.renvivex.android.bo.activity.ui.commons.utils.ModeType.Light
import net.renvivex.android.bo.activity.ui.commons.utils.noRippleClick

@Composable
fun SettingsModeUi(modeType: MutableState<ModeType>) {

    // Read at composition so the switch callback can use it. If the system is dark when the switch
    // is turned off, the state becomes Dark; otherwise it becomes Light.
    val isSystemInDarkTheme = isSystemInDarkTheme()

    // The whole panel is one full-width card with an onBackground fill, 4dp rounded corners and
    // 32dp of top padding. Its height follows its content.
    Column(
        modifier = Modifier
            .testTag("SettingsModeUi")
            .fillMaxWidth()
            .wrapContentHeight()
            .background(
                MaterialTheme.colorScheme.onBackground, shape = RoundedCornerShape(4.dp)
            )
            .padding(top = 32.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {

        // The preview row has 16dp of bottom padding, which keeps the images clear of the divider.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(bottom = 16.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {

            DarkMode(modeType)
            // The weighted spacer takes all leftover width. This keeps the dark preview at the
            // start edge and the light preview at the end edge.
            Spacer(Modifier.weight(1f))
            LightMode(modeType)
        }
        // The divider separates the two explicit choices from the Default switch below.
        HorizontalDivider(color = MaterialTheme.colorScheme.onSurfaceVariant)

        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 20.dp, end = 24.dp, bottom = 8.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        ) {

            // The label gets a light W300 weight, which sets it apart from the bold preview
            // labels.
            Text(
                text = stringResource(R.string.txt_default),
                color = MaterialTheme.colorScheme.onSurface,
                fontWeight = FontWeight.W300,
                style = p1Typography
            )

            // The switch is always laid out left-to-right, whatever the locale
            CompositionLocalProvider(LocalLayoutDirection provides LayoutDirection.Ltr) {
                // The checked value comes only from the shared state, and the switch keeps no
                // state of its own. So when a preview tap sets Dark or Light, the switch shows as
                // off on the next recomposition.
                Switch(
                    modifier = Modifier.testTag("Switch"),
                    checked = modeType.value == Default,
                    onCheckedChange = { isOn ->
                        modeType.value = if (isOn) Default else if (isSystemInDarkTheme) Dark
                        else ModeType.Light
                    },
                    colors = SwitchDefaults.colors(
                        checkedThumbColor = whiteColor,
                        checkedTrackColor = greenColor,
                        checkedBorderColor = Color.Transparent,
                        checkedIconColor = liveRed01Color,
                        uncheckedThumbColor = whiteColor,
                        uncheckedTrackColor = MaterialTheme.colorScheme.secondaryContainer,
                        uncheckedBorderColor = Color.Transparent,
                    ),
                    thumbContent = {
                        Icon(
                            modifier = Modifier.size(14.dp),
                            painter = painterResource(id = R.drawable.ic_tick_dark_gray_icon),
                            contentDescription = "SelectedColor"
                        )
                    }
                )
            }
        }
    }
}

/**
 * The light preview tile. A tap stores Light. The tick shows only while Light is selected, and the
 * image is dimmed while Default is selected.
 */
@Composable
fun LightMode(modeType: MutableState<ModeType>) {

    // Dimming applies only to Default. While Dark is selected, the light image stays fully opaque,
    // and only the missing tick shows that it is not chosen.
    val alpha = if (modeType.value == Default) 0.7f else 1.0f
    // The click always writes Light, even if Light is already selected. Writing the same value
    // again changes nothing visible.
    Box(modifier = Modifier
        .testTag("LightMode")
        .noRippleClick { modeType.value = Light }
    ) {
        Image(
            modifier = Modifier
                .padding(bottom = 8.dp)
                .alpha(alpha),
            painter = painterResource(id = R.drawable.light_theme),
            contentDescription = "icon"
        )
        // The label row sits at the bottom centre of the image. The Urdu flavour adds 210dp of top
        // padding, and every other flavour adds none.
        Row(
            modifier = Modifier
                .align(Alignment.BottomCenter)
                .padding(top = if (currentFlavor() == AppVariants.Urdu) 210.dp else 0.dp),
            horizontalArrangement = Arrangement.spacedBy(4.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {

            Text(
                text = stringResource(R.string.txt_light),
                color = MaterialTheme.colorScheme.onSurface,
                fontWeight = FontWeight(700),
                style = p2Typography
            )
            // The tick animates in and out in a 24dp slot. It is visible only when the state is
            // exactly Light, so under Default neither preview shows a tick.
            AnimatedVisibility(
                modifier = Modifier
                    .size(24.dp),
                visible = modeType.value == Light
            ) {
                Icon(
                    painter = painterResource(id = R.drawable.ic_selected_tick),
                    contentDescription = "icon"
                )
            }
        }
    }
}

/**
 * The dark preview tile, the mirror of LightMode. A tap stores Dark, and the tick shows only for
 * Dark. It uses the same 0.7 alpha under Default and 1.0 otherwise.
 */
@Composable
fun DarkMode(modeType: MutableState<ModeType>) {
    val alpha = if (modeType.value == Default) 0.7f else 1.0f
    // The click stores Dark directly with no ripple. The Default switch then reads as off, because
    // its checked value compares the state with Default.
    Box(modifier = Modifier
        .testTag("DarkMode")
        .noRippleClick { modeType.value = Dark }
    ) {
        Image(
            modifier = Modifier
                .padding(bottom = 8.dp)
                .alpha(alpha),
            painter = painterResource(id = R.drawable.dark_theme),
            contentDescription = "icon"
        )
        // The same flavour-dependent top padding as the light tile keeps the two labels at
        // matching positions.
        Row(
            modifier = Modifier
                .align(Alignment.BottomCenter)
                .padding(top = if (currentFlavor() == AppVariants.Urdu) 210.dp else 0.dp),
            horizontalArrangement = Arrangement.spacedBy(4.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {

            Text(
                text = stringResource(R.string.txt_dark),
                color = MaterialTheme.colorScheme.onSurface,
                fontWeight = FontWeight(700),
                style = p2Typography
            )
            // Visibility depends only on equality with Dark. Switching to Light or Default hides
            // this tick while the other control updates in the same recomposition.
            AnimatedVisibility(
                modifier = Modifier
                    .size(24.dp),
                visible = modeType.value == Dark
            ) {
                Icon(
                    painter = painterResource(id = R.drawable.ic_selected_tick),
                    contentDescription = "icon"
                )
            }
        }
    }
}
