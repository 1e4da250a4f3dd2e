/*
 * Shows an onboarding step where the user sets two notification preferences and then taps Next.
 * The caller owns both on/off values as MutableState objects. Each value is passed down to a
 * NotificationComponent, whose switch writes the new value straight back into that state, so the
 * caller sees the choice without any extra callback. The Next button only calls onNextClick, and
 * reading or saving the two values is left to the caller.
 */
package net.renvivex.android.bo.activity.ui.onboarding

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Switch
import androidx.compose.material3.SwitchDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp

import net.renvivex.android.bo.activity.R
import net.renvivex.android.bo.activity.theme.AATheme
import net.renvivex.android.bo.activity.theme.h1Typography
import net.renvivex.android.bo.activity.theme.p1Typography
import net.renvivex.android.bo.activity.ui.commons.utils.switchColors

/**
 * Both MutableState parameters are changed in place by the switches below, so the caller must keep
 * them across recompositions, for example with remember.
 */
@Composable
fun OnBoardingNotificationScreenUi(
    breakingNews: MutableState<Boolean>,
    personalizedNotifications: MutableState<Boolean>,
    onNextClick: () -> Unit,
) {
    // The column fills the height and scrolls vertically, so the content can still be reached on
    // short screens; children are spaced 8dp apart.
    Column(
        Modifier
            .testTag("OnBoardingNotificationScreenUi")
            .fillMaxHeight()
            .verticalScroll(rememberScrollState())
            .padding(start = 20.dp, top = 16.dp, end = 20.dp, bottom = 32.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Text(
            text = stringResource(R.string.set_your_alerts),
            color = MaterialTheme.colorScheme.onSurface,
            fontWeight = FontWeight(400),
            textAlign = TextAlign.Center,
            style = h1Typography,
        )
        Text(
            text = stringResource(R.string.txt_notification_des),
            color = MaterialTheme.colorScheme.surfaceVariant,
            fontWeight = FontWeight.W300,
            textAlign = TextAlign.Center,
            style = p1Typography,
        )
        Spacer(Modifier.size(32.dp))
        // Groups the two preference rows on an onBackground-coloured card with 4dp rounded
        // corners, with a divider between them.
        Column(
            Modifier
                .fillMaxWidth()
                .background(MaterialTheme.colorScheme.onBackground, RoundedCornerShape(4.dp)),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // Passes the caller's breakingNews state through unchanged, so toggling this row
            // updates that state directly.
            NotificationComponent(
                title = stringResource(R.string.pref_breaking_news),
                switchCheck = breakingNews,
                modifier = Modifier.testTag("breakingNews"),
            )
            HorizontalDivider(
                color = MaterialTheme.colorScheme.onSurfaceVariant,
            )
            // Tests look up this row by the tag "cleverTap", so renaming the tag also requires
            // changing those tests.
            NotificationComponent(
                title = stringResource(R.string.pref_personalized_notifications),
                switchCheck = personalizedNotifications,
                modifier = Modifier.testTag("cleverTap"),
            )
        }
        Spacer(Modifier.weight(1f))
        // With padding on an empty Spacer, the gap above the button is at least 32dp, plus the 8dp
        // column spacing.
        Spacer(Modifier.padding(top = 32.dp))
        // onClick only forwards to onNextClick; the button does not read either switch value.
        Button(
            shape = RoundedCornerShape(4.dp),
            onClick = {
                onNextClick()
            },
            modifier =
            Modifier
                .testTag("button")
                .fillMaxWidth()
                .height(48.dp),
            colors =
            ButtonDefaults.buttonColors(
                containerColor = MaterialTheme.colorScheme.onSurface,
            ),
        ) {
            // The label uses the background colour on the onSurface button fill, so the pair is
            // the reverse of the title text colouring.
            Text(
                text = stringResource(R.string.next),
                style = p1Typography,
                fontWeight = FontWeight(900),
                color = MaterialTheme.colorScheme.background,
            )
        }
    }
}

/**
 * One label-and-switch row. The checked value comes from switchCheck, and onCheckedChange defaults
 * to a no-op, so a caller that only needs the state can leave it out.
 */
@Composable
fun NotificationComponent(
    title: String,
    switchCheck: MutableState<Boolean>,
    modifier: Modifier = Modifier,
    onCheckedChange: (Boolean) -> Unit = {},
) {
    Row(
        modifier =
        modifier
            .fillMaxWidth()
            .padding(start = 16.dp, end = 8.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(
            text = title,
            color = MaterialTheme.colorScheme.onSurface,
            style = p1Typography,
        )
        // SpaceBetween pushes the label and switch to opposite ends; this 20dp spacer keeps a
        // minimum gap when the label is long.
        Spacer(Modifier.size(20.dp))
        // The switch keeps a left-to-right layout regardless of the app's direction
        CompositionLocalProvider(LocalLayoutDirection provides LayoutDirection.Ltr) {
            // The state is written before onCheckedChange runs, so the callback sees the updated
            // value. The test tag is the title, which is a localized string, so it changes with
            // the app language.
            Switch(
                checked = switchCheck.value,
                onCheckedChange = {
                    switchCheck.value = it
                    onCheckedChange(it)
                },
                modifier = Modifier.testTag(title),
                colors = SwitchDefaults.switchColors(),
                thumbContent = {},
            )
        }
    }
}

/**
 * Wraps empty content in AATheme, so nothing from this screen is rendered.
 */
@Composable
fun NotificationPreview() {
    AATheme { }
}
