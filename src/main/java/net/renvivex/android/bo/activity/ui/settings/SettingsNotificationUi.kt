/*
 * Renders a settings card with two notification switches, one for the breaking topic and one for
 * personalized notifications. Each switch starts from a subscription query on MessagingShared and
 * keeps its value in saveable state. Both states are handed to HandleNotificationPermission, and
 * the switches reuse the same state objects. A switch change is sent to the view model's event bus
 * from a coroutine tied to this composition.
 */
package net.renvivex.android.bo.activity.ui.settings

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.launch
import net.renvivex.android.bo.activity.R
import net.renvivex.android.bo.activity.ui.commons.AppViewModel
import net.renvivex.android.bo.activity.ui.commons.analytics.LocalAnalyticsTracker
import net.renvivex.android.bo.activity.ui.commons.utils.HandleNotificationPermission
import net.renvivex.android.bo.activity.ui.commons.utils.MessagingShared
import net.renvivex.android.bo.activity.ui.onboarding.NotificationComponent

@Composable
fun SettingsNotificationUi(appViewModel: AppViewModel) {
    val context = LocalContext.current
    // A new instance is built on every recomposition, but it is only read inside the
    // rememberSaveable initializers below.
    val shared = MessagingShared(LocalAnalyticsTracker.current, context)
    // Coroutines launched here are cancelled when the card leaves composition, so a pending
    // event-bus send can be dropped.
    val scope = rememberCoroutineScope()
    // The initializer runs only when no saved value exists, so after recreation the restored value
    // wins over a fresh subscription query.
    val subscribeBreakingTopic = rememberSaveable { mutableStateOf(shared.iSubscribeToBreakingTopic("breaking")) }
    val subscribeCleverTapTopic = rememberSaveable { mutableStateOf(shared.iSubscribeToCleverTap("clevertap")) }
    // The spread operator passes both state holders as separate vararg arguments.
    HandleNotificationPermission(*
        arrayOf(
            subscribeBreakingTopic,
            subscribeCleverTapTopic
        )
    )

    Column(
        modifier = Modifier
            .testTag("SettingsNotificationUi")
            .fillMaxWidth()
            .background(
                color = MaterialTheme.colorScheme.onBackground,
                shape = RoundedCornerShape(4.dp)
            )
            .padding(0.dp, 10.dp, 0.dp, 10.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.Start
    ) {
        // The callback receives the new checked value and forwards it asynchronously.
        NotificationComponent(
            stringResource(id = R.string.pref_breaking_news), subscribeBreakingTopic,
            onCheckedChange = { enabled ->
                scope.launch { appViewModel.eventBus.sendBreakingSubscribed(enabled) }
            })
        HorizontalDivider(thickness = 1.dp, color = MaterialTheme.colorScheme.onSurfaceVariant)
        NotificationComponent(
            stringResource(id = R.string.pref_personalized_notifications),
            subscribeCleverTapTopic,
            onCheckedChange = { enabled ->
                scope.launch { appViewModel.eventBus.sendCleverTapSubscribed(enabled) }
            })
    }
}
