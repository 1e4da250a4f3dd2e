package net.renvivex.android.bo.activity.ui.settings

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import net.renvivex.android.bo.activity.R
import net.renvivex.android.bo.activity.theme.AppVariants
import net.renvivex.android.bo.activity.theme.captionHighlightTypography
import net.renvivex.android.bo.activity.theme.currentFlavor
import net.renvivex.android.bo.activity.theme.p1Typography
import net.renvivex.android.bo.activity.theme.smallLabel1Typography
import net.renvivex.android.bo.activity.theme.smallLabel2Typography
import net.renvivex.android.bo.activity.ui.commons.AppViewModel
import net.renvivex.android.bo.activity.ui.commons.analytics.AnalyticsTrackers
import net.renvivex.android.bo.activity.ui.commons.analytics.GoogleAnalyticsEvent
import net.renvivex.android.bo.activity.ui.commons.analytics.LocalAnalyticsTracker
import net.renvivex.android.bo.activity.ui.commons.analytics.TrackScreenViewStartEvent
import net.renvivex.android.bo.activity.ui.commons.utils.ModeType
import net.renvivex.android.bo.activity.ui.commons.utils.isTablet
import net.renvivex.android.bo.activity.ui.commons.utils.noRippleClick
import net.renvivex.android.bo.activity.ui.commons.utils.openNotificationSettings
import org.joda.time.DateTime

@Composable
fun SettingsScreen(viewModel: AppViewModel) {
    val context = LocalContext.current
    // showBack and title use rememberSaveable, so they survive configuration changes. The top bar
    // reads them, and the phone layout and SettingsUi can write them, so the bar's title and back
    // button follow whichever child changed them last.
    val showBack = rememberSaveable { mutableStateOf(false) }
    val title = rememberSaveable { mutableIntStateOf(R.string.title_settings) }
    // This is read on every recomposition, but it only matters on the first one. After that
    // rememberSaveable keeps modeType and ignores the new initial value, so later changes to
    // appMode() do not reset the user's choice.
    val type = viewModel.appMode()
    val modeType = rememberSaveable { mutableStateOf(type) }
    // The path is built from the app_lang resource. If it resolved to "en", the screen name would
    // be "/en/settings".
    val screenName = "/" + stringResource(R.string.app_lang) + "/settings"
    // This is called directly in the composable body with positional arguments. The empty strings
    // and nulls fill the fields this screen does not provide, and the title and domain come from
    // string resources.
    TrackScreenViewStartEvent(
        screenName,
        "",
        "",
        "",
        "",
        null,
        null,
        null,
        null,
        null,
        null,
        false,
        "android mobile app",
        title = stringResource(R.string.title_settings),
        domain = stringResource(R.string.chart_beat_domain)
    )
    // This runs during composition and reads modeType.value, so SettingsScreen subscribes to that
    // state. Whenever a child layout changes modeType, this screen recomposes and saves the new
    // mode. It also calls saveMode again on unrelated recompositions with the same value.
    viewModel.saveMode(modeType.value)
    // The top bar is given the same title and showBack holders that the content layouts receive. A
    // child that changes them therefore updates the bar without any callback.
    Scaffold(
        modifier = Modifier
            .testTag("SettingsScreen")
            .fillMaxSize(),
        topBar = { SettingsScreenContent(title, showBack, context) },
        containerColor = MaterialTheme.colorScheme.primary
    ) { paddingValues ->
        Box(modifier = Modifier.padding(paddingValues), contentAlignment = Alignment.TopStart) {
            // Only the phone layout receives showBack and title; the tablet layout gets just the
            // mode and the view model.
            if (isTablet()) {
                SettingsTabletUi(modeType, viewModel)
            } else {
                SettingsPhoneUi(showBack, title, modeType, viewModel)
            }
        }
    }
}


/**
 * The default state holders let this be composed on its own. Callers that share state with a top
 * bar pass their own showBack and title instead. The onModeClick and onNotificationClick callbacks
 * leave navigation for those rows to the caller, while the links and system settings are opened
 * here.
 */
@Composable
fun SettingsUi(
    modeType: MutableState<ModeType>,
    options: MutableState<SettingsOptions> = rememberSaveable { mutableStateOf(SettingsOptions.Mode) },
    showBack: MutableState<Boolean> = remember { mutableStateOf(false) },
    title: MutableIntState = remember { mutableIntStateOf(R.string.title_settings) },
    onModeClick: () -> Unit,
    onNotificationClick: () -> Unit
) {
    val context = LocalContext.current
    // Flags 0 asks for basic package info only. A null versionName falls back to an empty string,
    // so the version line renders blank rather than failing.
    val packageInfo = context.packageManager.getPackageInfo(context.packageName, 0)
    val versionName = packageInfo.versionName ?: ""
    // The current year is read through Joda-Time on each composition and used as the format
    // argument of txt_publish_rights below.
    val now = DateTime.now().year
    val analyticsTrackers = LocalAnalyticsTracker.current
    val isTablet = isTablet()

    // Hide the back button and reset the title
    DisposableEffect(Unit) {
        showBack.value = false
        title.intValue = R.string.title_settings
        onDispose { }
    }

    Column(
        modifier = Modifier
            .testTag("SettingsUi") // Custom test tag for UI test
            .fillMaxSize()
            .background(MaterialTheme.colorScheme.primary) // Set your desired background color
            .verticalScroll(rememberScrollState()), // Make the entire UI scrollable
        verticalArrangement = Arrangement.spacedBy(8.dp), // Spacing between elements
        horizontalAlignment = Alignment.CenterHorizontally // Center the content horizontally
    ) {
        // Highlighting needs both a tablet and options == Mode. On phones this row always uses
        // onBackground, whatever options holds.
        Row(
            modifier = Modifier
                .testTag("mode") // Custom test tag for UI test
                .fillMaxWidth()
                .background(
                    if (isTablet && options.value == SettingsOptions.Mode) MaterialTheme.colorScheme.onPrimary else MaterialTheme.colorScheme.onBackground,
                    shape = RoundedCornerShape(4.dp)
                ) // Set your desired background color and shape
                .padding(start = 16.dp, top = 10.dp, bottom = 10.dp, end = 8.dp) // Add padding
                .noRippleClick { onModeClick() }, // Click without ripple effect
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = stringResource(id = R.string.txt_mode),
                color = if (isTablet && options.value == SettingsOptions.Mode) MaterialTheme.colorScheme.surface else MaterialTheme.colorScheme.onSurface,
                fontWeight = FontWeight.W300,
                style = p1Typography
            )
            Spacer(Modifier.weight(1f))
            // Because when is used here as an expression, it must cover every ModeType. Adding a
            // ModeType value requires a new branch with its own label string.
            val text = when (modeType.value) {
                ModeType.Default -> {
                    stringResource(id = R.string.txt_default)
                }

                ModeType.Light -> {
                    stringResource(id = R.string.txt_light)
                }

                ModeType.Dark -> {
                    stringResource(id = R.string.txt_dark)
                }

            }
            Text(
                text = text,
                color = if (isTablet && options.value == SettingsOptions.Mode) MaterialTheme.colorScheme.surface else MaterialTheme.colorScheme.onSurface,
                fontWeight = FontWeight.W700,
                style = captionHighlightTypography
            )
            Icon(
                painter = painterResource(id = R.drawable.ic_chevron),
                contentDescription = "arrow1",
                tint = if (isTablet && options.value == SettingsOptions.Mode) MaterialTheme.colorScheme.surface else MaterialTheme.colorScheme.onSurface
            )
        }

        // Notification section
        if (currentFlavor() == AppVariants.AA) {
            Text(
                modifier = Modifier
                    .padding(top = 8.dp)
                    .fillMaxWidth(),
                text = stringResource(id = R.string.txt_notifications),
                color = MaterialTheme.colorScheme.surfaceVariant, // Set your desired text color
                fontWeight = FontWeight.W700,
                style = smallLabel1Typography
            )
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(
                        MaterialTheme.colorScheme.onBackground, shape = RoundedCornerShape(4.dp)
                    ) // Set your desired background color and shape
            ) {
                // The top row of the group has rounded top corners only, so its tablet highlight
                // fits the group's rounded container. A tap is handed to onNotificationClick.
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .background(
                           if (isTablet && options.value == SettingsOptions.NotificationPermission) MaterialTheme.colorScheme.onPrimary else MaterialTheme.colorScheme.onBackground, shape = RoundedCornerShape(
                                topStart = 4.dp,
                                topEnd = 4.dp
                            )
                        ) // Set your desired background color and shape
                        .padding(
                            start = 16.dp,
                            top = 10.dp,
                            end = 8.dp,
                            bottom = 11.dp
                        ) // Add padding
                        .noRippleClick { onNotificationClick() }, // Click without ripple effect
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Text(
                        text = stringResource(id = R.string.txt_notification_allow),
                        color = if (isTablet && options.value == SettingsOptions.NotificationPermission) MaterialTheme.colorScheme.surface else MaterialTheme.colorScheme.onSurface,
                        fontWeight = FontWeight.W300,
                        style = p1Typography
                    )
                    Icon(
                        painter = painterResource(id = R.drawable.ic_chevron),
                        contentDescription = "arrow2",
                        tint = if (isTablet && options.value == SettingsOptions.NotificationPermission) MaterialTheme.colorScheme.surface else MaterialTheme.colorScheme.onSurface
                    )
                }
                HorizontalDivider(
                    thickness = 1.dp,
                    color = MaterialTheme.colorScheme.onSurfaceVariant
                )
                // This row does not go through a callback. It opens the system notification
                // settings directly and then sets options to NONE, so no row stays highlighted on
                // a tablet while the user is outside the app.
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(start = 16.dp, top = 11.dp, end = 8.dp, bottom = 10.dp)
                        .noRippleClick {
                            openNotificationSettings(context)
                            options.value = SettingsOptions.NONE
                        }, // Click without ripple effect
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Text(
                        text = stringResource(id = R.string.notifications_header),
                        color = MaterialTheme.colorScheme.onSurface,
                        fontWeight = FontWeight.W300,
                        style = p1Typography
                    )
                    Icon(
                        painter = painterResource(id = R.drawable.ic_chevron),
                        contentDescription = "arrow3",
                        tint = MaterialTheme.colorScheme.onSurface
                    )
                }
            }
        }

        // Data Policy Section
        Text(
            modifier = Modifier
                .padding(top = 8.dp)
                .fillMaxWidth(),
            text = stringResource(id = R.string.txt_data_policy),
            color = MaterialTheme.colorScheme.surfaceVariant, // Set your desired text color
            fontWeight = FontWeight.W700,
            style = smallLabel1Typography
        )
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(
                    MaterialTheme.colorScheme.onBackground, shape = RoundedCornerShape(4.dp)
                ) // Set your desired background color and shape
                .padding(top = 10.dp, bottom = 10.dp), // Add vertical padding
            verticalArrangement = Arrangement.spacedBy(11.dp),
            horizontalAlignment = Alignment.Start
        ) {
            // options is set to NONE before openBrowser runs. openBrowser catches its own
            // exceptions, so the highlight is cleared even when no app can open the link.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 16.dp, end = 8.dp)
                    .noRippleClick(
                        onClick = {
                            options.value = SettingsOptions.NONE
                            openBrowser(
                                context.getString(R.string.privacy_link),
                                context,
                                analyticsTrackers,
                                context.getString(R.string.title_settings)
                            )
                        }
                    ),
                horizontalArrangement = Arrangement.SpaceBetween, // Space between text and icon
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    text = stringResource(id = R.string.privacy_policy),
                    color = MaterialTheme.colorScheme.onSurface,
                    fontWeight = FontWeight.W300,
                    style = p1Typography
                )
                Icon(
                    painter = painterResource(id = R.drawable.ic_chevron),
                    contentDescription = "arrow4",
                    tint = MaterialTheme.colorScheme.onSurface
                )
            }

            HorizontalDivider(
                thickness = 1.dp,
                color = MaterialTheme.colorScheme.onSurfaceVariant
            )
            // This row clears options after openBrowser instead of before. The result is the same
            // because openBrowser never throws to this handler.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 16.dp, end = 8.dp)
                    .noRippleClick(
                        onClick = {
                            openBrowser(
                                context.getString(R.string.terms_link),
                                context,
                                analyticsTrackers,
                                context.getString(R.string.title_settings)
                            )
                            options.value = SettingsOptions.NONE
                        }
                    ),
                horizontalArrangement = Arrangement.SpaceBetween, // Space between text and icon
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    text = stringResource(id = R.string.txt_usage_info),
                    color = MaterialTheme.colorScheme.onSurface,
                    fontWeight = FontWeight.W300,
                    style = p1Typography
                )
                Icon(
                    painter = painterResource(id = R.drawable.ic_chevron),
                    contentDescription = "arrow5",
                    tint = MaterialTheme.colorScheme.onSurface
                )
            }
        }


        Spacer(modifier = Modifier.size(48.dp))

        // Logo
        Icon(
            painter = painterResource(id = R.drawable.aa_logo),
            contentDescription = "logo",
            tint = MaterialTheme.colorScheme.onSurface,
        )

        // Text
        Text(
            text = stringResource(id = R.string.txt_publish_rights, now),
            color = MaterialTheme.colorScheme.onSurface,
            fontWeight = FontWeight.W300,
            textAlign = TextAlign.Center,
            style = captionHighlightTypography
        )

        // Version
        Text(
            text = versionName,
            color = MaterialTheme.colorScheme.surfaceVariant,
            fontWeight = FontWeight.W400,
            style = smallLabel2Typography
        )
    }
}

/**
 * Opens url in whatever app handles ACTION_VIEW and then logs a link-click event tagged with
 * screenName. All failures are handled inside, so callers get no signal whether the link opened.
 */
fun openBrowser(
    url: String,
    context: Context,
    trackers: AnalyticsTrackers,
    screenName: String
) {
    try {
        val intent = Intent(Intent.ACTION_VIEW)
        intent.setData(Uri.parse(url))
        context.startActivity(intent)
        // The event is sent only after startActivity returns. If launching fails, for example
        // because no app handles the URL, the catch block skips tracking, so only links that
        // actually opened are counted.
        trackers.trackEvent(
            GoogleAnalyticsEvent.PushLinkClickedEvent(
                url,
                "clicks",
                screenName,
                "",
                "",
                "android mobile app"
            )
        )
    } catch (e: Exception) {
        // The exception is printed and swallowed, so the user sees nothing happen when a link
        // cannot be opened.
        e.printStackTrace()
    }
}
