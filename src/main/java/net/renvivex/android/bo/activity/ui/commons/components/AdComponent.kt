/*
 * Shows a labelled ad slot in Compose by wrapping a Google Mobile Ads AdView, and runs the User
 * Messaging Platform consent flow. AdComponent turns a size code into an AdSize, then builds,
 * loads and later destroys one AdView for each time it enters composition. isAdsAvailable and
 * setUpGDPR both ask for a consent info update and then show a consent form if one is required.
 * The first reports whether ads may be requested, while the second only logs errors. Both cast
 * their context to Activity.
 */
package net.renvivex.android.bo.activity.ui.commons.components

import android.app.Activity
import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.google.android.ump.ConsentRequestParameters
import com.google.android.ump.UserMessagingPlatform
import net.renvivex.android.bo.activity.ui.commons.R
import net.renvivex.android.bo.activity.ui.commons.theme.adsTextStyle
import net.renvivex.android.bo.activity.ui.commons.theme.grayColor
import net.renvivex.android.bo.activity.ui.commons.utils.AdType
import timber.log.Timber

@Composable
fun AdComponent(
    adType: String,
    page: String?,
    modifier: Modifier = Modifier,
    textColor: Color = MaterialTheme.colorScheme.onPrimary,
    backgroundColor: Color = Color.Transparent,
) {

    // Codes are matched against the AdType codes in order, and any unmatched code, such as an
    // empty string, falls back to LARGE_BANNER.
    val size = when (adType) {
        AdType.BANNER.code -> AdSize.BANNER
        AdType.FULL_BANNER.code -> AdSize.FULL_BANNER
        AdType.LARGE_BANNER.code -> AdSize.LARGE_BANNER
        AdType.MEDIUM_RECTANGLE.code -> AdSize.MEDIUM_RECTANGLE
        AdType.LEADERBOARD.code -> AdSize.LEADERBOARD
        else -> AdSize.LARGE_BANNER
    }
    val context = LocalContext.current
    // With no remember keys, the view and its size and unit id are fixed at first composition, so
    // later adType or page values do not reach it.
    val view = remember {
        AdView(context).apply {
            setAdSize(size)
            // The unit id is the resource prefix followed by page, with "/home" used when page is
            // null; a page of "/news" gives the prefix plus "/news".
            adUnitId = context.getString(R.string.ad_unit_prefix) + (page ?: "/home")
            // Loading starts as soon as the view is built, before AndroidView attaches it.
            loadAd(AdRequest.Builder().build())
        }
    }
    // Keyed on the remembered view, so destroy runs once, when the composable leaves composition.
    DisposableEffect(view) {
        onDispose { view.destroy() }
    }

    // The 88dp minimum height keeps room for the slot while the ad has not yet filled it.
    Box(
        modifier = modifier
            .fillMaxWidth()
            .background(
                color = backgroundColor,
                shape = RoundedCornerShape(4.dp),
            )
            .shadow(elevation = 1.dp)
            .defaultMinSize(minHeight = 88.dp),
        contentAlignment = Alignment.TopStart,
    ) {

        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(
                    start = 8.dp,
                    top = 12.dp,
                    end = 8.dp,
                    bottom = 12.dp
                )
                .background(
                    color = backgroundColor,
                    shape = RoundedCornerShape(4.dp)
                ),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {

            // A header row holds the localized label, a 16dp gap and a 1dp gray divider.
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    text = stringResource(id = R.string.advertisement),
                    color = textColor, style = adsTextStyle
                )
                Spacer(modifier = Modifier.size(16.dp))
                HorizontalDivider(
                    thickness = 1.dp, color = grayColor
                )
            }

            Spacer(modifier = Modifier.size(6.dp))

            // The factory hands over the remembered view instead of creating one, and the empty
            // update block leaves it unchanged on recomposition.
            AndroidView(
                modifier = Modifier.fillMaxWidth(),
                factory = { view }) {
            }

        }

    }
}

/**
 * context must be an Activity, or the cast throws. If the consent update succeeds, the result is
 * canRequestAds() once any required form is dismissed. If the update fails, the result is always
 * true.
 */
fun isAdsAvailable(context: Context, isAvailable: (Boolean) -> Unit) {
    val params =
        ConsentRequestParameters.Builder().setTagForUnderAgeOfConsent(false).build()
    val consentInformation = UserMessagingPlatform.getConsentInformation(context)
    consentInformation.requestConsentInfoUpdate(context as Activity, params, {
        // The form is shown only when consent requires it, and the callback runs after it is
        // dismissed or right away when none is needed.
        UserMessagingPlatform.loadAndShowConsentFormIfRequired(
            context
        ) {
            isAvailable(consentInformation.canRequestAds())
        }
    }, {
        // The update error is not inspected here, so a failure reports ads as available.
        isAvailable(true)
    })

}

/**
 * Runs the same consent flow as isAdsAvailable but gives no result back, logging the code and
 * message of a failure from either step under one tag.
 */
fun setUpGDPR(context: Context) {
    val params =
        ConsentRequestParameters.Builder()
            .setTagForUnderAgeOfConsent(false)
            .build()
    val consentInformation = UserMessagingPlatform.getConsentInformation(context)
    consentInformation.requestConsentInfoUpdate(
        context as Activity,
        params,
        {
            UserMessagingPlatform.loadAndShowConsentFormIfRequired(
                context
            ) { loadAndShowError ->
                Timber.tag("loadAndShowError")
                    .d("%s: %s", loadAndShowError?.errorCode, loadAndShowError?.message)
            }
        },
        { requestConsentError ->
            // Consent gathering failed.

            Timber.tag("loadAndShowError")
                .d("%s: %s", requestConsentError?.errorCode, requestConsentError?.message)
        })

}

@Preview(showBackground = true)
@Composable
fun adsPreview() {
    // The preview sets a right-to-left layout direction but renders no content inside it.
    CompositionLocalProvider(LocalLayoutDirection provides LayoutDirection.Rtl) {
    }

}
