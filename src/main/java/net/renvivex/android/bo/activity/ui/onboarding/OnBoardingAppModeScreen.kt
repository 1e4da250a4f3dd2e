/*
 * Shows the onboarding step for choosing the app mode, seeded from the shared AppViewModel. The
 * chosen ModeType sits in saveable Compose state, which is handed to SettingsModeUi and written
 * back through saveMode on every composition. A title and description sit above the selector, and
 * a full-width button at the bottom hands control to the caller through onNextClick.
 */
package net.renvivex.android.bo.activity.ui.onboarding

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import net.renvivex.android.bo.activity.R
import net.renvivex.android.bo.activity.theme.h1Typography
import net.renvivex.android.bo.activity.theme.p1Typography
import net.renvivex.android.bo.activity.ui.commons.AppViewModel
import net.renvivex.android.bo.activity.ui.commons.utils.ModeType
import net.renvivex.android.bo.activity.ui.settings.SettingsModeUi

/**
 * The view model defaults to a Hilt-provided instance, so a test or preview can pass its own
 * AppViewModel to control the starting mode.
 */
@Composable
fun OnBoardingAppModeScreen(
    model: AppViewModel = hiltViewModel(),
    onNextClick: () -> Unit
) {
    // This is read on every composition, but only the first result is used, because
    // rememberSaveable ignores its initializer after that.
    val appMode: ModeType = model.appMode()
    // The saveable state keeps the user's pick across configuration changes instead of resetting
    // it to the stored mode.
    val mode = rememberSaveable {
        mutableStateOf(
            appMode
        )
    }
    // Reading mode.value here makes this composable recompose whenever the state changes, so each
    // new pick from SettingsModeUi is saved on the next composition.
    model.saveMode(mode.value)

    Column(
        modifier = Modifier
            .fillMaxHeight()
            .testTag("OnBoardingAppModeScreen")
            .verticalScroll(rememberScrollState())
            .padding(start = 20.dp, end = 20.dp, top = 16.dp, bottom = 32.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {

        Text(
            text = stringResource(id = R.string.txt_app_mode),
            style = h1Typography, textAlign = TextAlign.Center,
            color = MaterialTheme.colorScheme.onSurface,
            modifier = Modifier.padding(bottom = 8.dp), fontWeight = FontWeight(400)
        )
        Text(
            text = stringResource(id = R.string.txt_app_mode_content),
            style = p1Typography,
            textAlign = TextAlign.Center,
            color = MaterialTheme.colorScheme.surfaceVariant,
            fontWeight = FontWeight(300)
        )
        Spacer(modifier = Modifier.weight(1f)) // This will push the list to the center
        SettingsModeUi(mode)
        Spacer(modifier = Modifier.weight(1f)) // This will push the list to the center

        // This adds a fixed 32dp gap above the button, separate from the weighted spacers.
        Spacer(modifier = Modifier.padding(top = 32.dp))

        val roundedButtonShape = RoundedCornerShape(4.dp)
        // The button saves nothing itself, because the current mode has already gone to saveMode
        // during composition.
        Button(
            onClick = onNextClick,
            modifier = Modifier
                .fillMaxWidth()
                .height(48.dp)
                .testTag("Button"),
            shape = roundedButtonShape,
            colors = ButtonDefaults.buttonColors(
                containerColor = MaterialTheme.colorScheme.onSurface
            )
        ) {
            // The label uses surface on an onSurface container, the reverse of the title's colors.
            Text(stringResource(R.string.start_first_time), color = MaterialTheme.colorScheme.surface, style = p1Typography)
        }
    }
}
