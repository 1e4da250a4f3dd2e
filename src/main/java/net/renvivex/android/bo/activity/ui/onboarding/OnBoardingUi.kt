/*
 * Builds a five-page horizontal onboarding pager in which each page advances through its own next
 * callback, which launches scrollToPage on one shared coroutine scope. The pager is padded at the
 * bottom by the navigation-bar height. That height comes from window insets on newer platforms and
 * from a system dimen resource on older ones, and a layout listener defers the reading until the
 * view has been laid out. Each page records a screen-view event with a one-based page number, and
 * the last page hands control back through onLastClick.
 */
package net.renvivex.android.bo.activity.ui.onboarding

import android.content.res.Resources
import android.view.View
import android.view.WindowInsets
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.launch
import net.renvivex.android.bo.activity.R
import net.renvivex.android.bo.activity.theme.AppVariants
import net.renvivex.android.bo.activity.theme.currentFlavor
import net.renvivex.android.bo.activity.ui.commons.analytics.TrackScreenViewStartEvent
import net.renvivex.android.bo.activity.ui.commons.components.setUpGDPR
import net.renvivex.android.bo.activity.ui.commons.utils.EventBus
import net.renvivex.android.bo.activity.ui.commons.utils.HandleNotificationPermission

@Composable
fun OnBoardingUi(
    showSpacers: Boolean,
    eventBus: EventBus,
    onLastClick: () -> Unit
) {
    // The page count is fixed at 5 and matches the when branches below, which cover pages 0 to 4.
    val pagerState = rememberPagerState { 5 }
    val scope = rememberCoroutineScope()
    val context = LocalContext.current
    // Starts at 0.dp until measured; when the listener writes the state, this composable
    // recomposes with the real height.
    val bottomBarHeight = rememberBottomNavigationBarHeight()

    Row(
        modifier = Modifier
            .padding(bottom = bottomBarHeight)
            .fillMaxSize()
            .background(MaterialTheme.colorScheme.primary)

    ) {
        // With showSpacers, the two weight-1 spacers and the pager's weight of 3 split the width
        // 1:3:1, so the pager takes 60 percent of the row.
        if (showSpacers) {
            Spacer(Modifier.weight(1f))
        }
        HorizontalPager(
            state = pagerState,
            modifier = Modifier
                .weight(3f)
                .fillMaxHeight()
                .testTag("OnBoardingUi")
                .padding(top = 40.dp)
        ) { page ->
            when (page) {
                0 -> {
                    OnBoardingWelcomeScreenUi {
                        scope.launch {
                            // Only the AA flavor visits the notification page (1). Other flavors
                            // jump to page 2, so they never reach the subscription events or the
                            // setUpGDPR call made from page 1.
                            if (currentFlavor() == AppVariants.AA)
                                pagerState.scrollToPage(page = 1)
                            else
                                pagerState.scrollToPage(page = 2)
                        }
                    }
                    OnBoardingUiAnalytics(page = 0)
                }

                1 -> {
                    OnBoardingUiAnalytics(page = 1)
                    // Both toggles default to true and are remembered with this page's
                    // composition. The same state objects are shared by
                    // HandleNotificationPermission and the notification screen, so changes from
                    // either are seen by the other.
                    val breakingNews = remember { mutableStateOf(true) }
                    val personalizedNotifications = remember { mutableStateOf(true) }
                    HandleNotificationPermission(breakingNews, personalizedNotifications)

                    OnBoardingNotificationScreenUi(
                        breakingNews,
                        personalizedNotifications
                    ) {
                        scope.launch {
                            // The nested launch starts the two event-bus sends as a separate
                            // coroutine, so the scroll to page 2 does not wait for them; the
                            // toggle values are read when that coroutine runs.
                            scope.launch {
                                eventBus.sendCleverTapSubscribed(personalizedNotifications.value)
                                eventBus.sendBreakingSubscribed(breakingNews.value)
                            }
                            pagerState.scrollToPage(page = 2)
                        }
                        // Runs synchronously in the click handler, so it may run before either
                        // launched coroutine has executed.
                        setUpGDPR(context)
                    }
                }

                2 -> {
                    OnBoardingUiAnalytics(page = 2)
                    OnBoardingAdsScreenUi {
                        scope.launch {
                            pagerState.scrollToPage(page = 3)
                        }
                    }
                }

                3 -> {
                    OnBoardingUiAnalytics(page = 3)
                    OnBoardingPrivacyScreenUi {
                        scope.launch {
                            pagerState.scrollToPage(page = 4)
                        }
                    }
                }

                4 -> {
                    OnBoardingUiAnalytics(page = 4)
                    // Last page; what happens after onboarding is decided by the caller through
                    // onLastClick.
                    OnBoardingAppModeScreen(onNextClick = { onLastClick() })
                }
            }
        }
        if (showSpacers) {
            Spacer(Modifier.weight(1f))
        }
    }
}

@Composable
fun rememberBottomNavigationBarHeight(): Dp {
    val context = LocalContext.current
    val bottomBarHeight = remember { mutableStateOf(0.dp) }
    val density = LocalDensity.current
    val view = LocalView.current

    // Insets are read directly only when the view has a completed layout with none pending;
    // otherwise the measurement waits for the listener below.
    if (view.isLaidOut && !view.isLayoutRequested) {
        val bottomPx =
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.R) {
                val insets =
                    view.rootWindowInsets.getInsetsIgnoringVisibility(WindowInsets.Type.navigationBars())
                insets.bottom
            } else {
                getBottomNavigationBarHeight(context.resources)
            }
        // Converts pixels to dp with the current density, for example 126 px at density 3.0
        // becomes 42.dp.
        bottomBarHeight.value = with(density) { bottomPx.toDp() }
    } else {
        // Insets are only available once the view is laid out, so measure after the next layout pass.
        val listener = object : View.OnLayoutChangeListener {
            override fun onLayoutChange(
                v: View,
                left: Int,
                top: Int,
                right: Int,
                bottom: Int,
                oldLeft: Int,
                oldTop: Int,
                oldRight: Int,
                oldBottom: Int
            ) {
                // Removing itself first makes this listener fire once, for the next layout change
                // only.
                v.removeOnLayoutChangeListener(this)

                val bottomPx =
                    if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.R) {
                        val insets =
                            v.rootWindowInsets.getInsetsIgnoringVisibility(WindowInsets.Type.navigationBars())
                        insets.bottom
                    } else {
                        getBottomNavigationBarHeight(context.resources)
                    }
                bottomBarHeight.value = with(density) { bottomPx.toDp() }
            }
        }

        view.addOnLayoutChangeListener(listener)
    }
    return bottomBarHeight.value
}

@Composable
fun OnBoardingUiAnalytics(page: Int) {
    val context = LocalContext.current
    // The route has the form /<app_lang>/OnBoarding/<page + 1>, so page 0 is reported as 1 and
    // page 4 as 5.
    TrackScreenViewStartEvent(
        "/${context.getString(R.string.app_lang)}/OnBoarding/${page + 1}",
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
        "android mobile app"
    )
}

fun getBottomNavigationBarHeight(resources: Resources): Int {
    // Looks up the platform's navigation_bar_height dimen by name; getIdentifier returns 0 when no
    // such resource exists, and the height then falls back to 0.
    val resourceId = resources.getIdentifier("navigation_bar_height", "dimen", "android")
    return if (resourceId > 0) {
        resources.getDimensionPixelSize(resourceId)
    } else {
        0
    }
}

@androidx.compose.ui.tooling.preview.Preview
@Composable
fun OnBoardingUiPreview() {
    // The preview renders in right-to-left layout with spacers shown and a newly built EventBus.
    CompositionLocalProvider(
        LocalLayoutDirection provides LayoutDirection.Rtl
    ) {
        OnBoardingUi(
            true,
            onLastClick = {},
            eventBus = EventBus()
        )
    }
}
