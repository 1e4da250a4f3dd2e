/*
 * Shows a Google Mobile Ads banner inside a rounded card headed by an advertisement label and a
 * divider, and drops the card once the ad fails to load. Both composables map the adType code to
 * an AdSize, build the ad unit id from a string resource prefix plus adUrl, and attach a failure
 * listener that sets a saved hide flag. The first overload owns its AdView for the life of the
 * composition and destroys it on dispose. The second keeps views in a caller-supplied map keyed by
 * ad unit id, so an already loaded view can be attached again on later compositions instead of
 * requesting a new ad.
 */
package net.renvivex.android.bo.activity.ui.components.ad

import android.view.ViewGroup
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
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.LoadAdError
import java.util.HashMap
import net.renvivex.android.bo.activity.R
import net.renvivex.android.bo.activity.ui.commons.theme.adsTextStyle
import net.renvivex.android.bo.activity.ui.commons.utils.AdType

@Composable
fun AdsComponent(adType: String?, adUrl: String?, modifier: Modifier = Modifier) {
    // Null or unrecognized codes fall back to LARGE_BANNER; for example, adType = null gives a
    // LARGE_BANNER view.
    val adsSize =
        when (adType) {
            AdType.BANNER.code -> AdSize.BANNER
            AdType.FULL_BANNER.code -> AdSize.FULL_BANNER
            AdType.LARGE_BANNER.code -> AdSize.LARGE_BANNER
            AdType.MEDIUM_RECTANGLE.code -> AdSize.MEDIUM_RECTANGLE
            AdType.LEADERBOARD.code -> AdSize.LEADERBOARD
            else -> AdSize.LARGE_BANNER
        }
    val context = LocalContext.current
    // Saved across recreation, so a failed ad stays hidden after rotation instead of coming back
    // as an empty card.
    val hide = rememberSaveable { mutableStateOf(false) }
    // Computed once and saved; a null adUrl yields the prefix followed by "/home", and later
    // changes to adUrl do not alter the id.
    val adUnitId =
        rememberSaveable {
            mutableStateOf("${context.getString(R.string.ad_unit_prefix)}${adUrl ?: "/home"}")
        }
    val adView =
        remember {
            AdView(context).apply {
                setAdSize(adsSize)
                setAdUnitId(adUnitId.value)
                loadAd(AdRequest.Builder().build())
            }
        }
    // Releases the remembered view when this composable leaves the composition.
    DisposableEffect(adView) { onDispose { adView.destroy() } }
    // Reassigned on every recomposition; each new listener writes to the same saved hide state.
    adView.adListener =
        object : AdListener() {
            override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                super.onAdFailedToLoad(loadAdError)
                hide.value = true
            }
        }
    // Once hide is true, the whole card leaves the layout, including the AdView.
    if (!hide.value)
        Box(
            modifier =
                modifier
                    .fillMaxWidth()
                    .background(MaterialTheme.colorScheme.onBackground, RoundedCornerShape(4.dp))
                    .defaultMinSize(minHeight = 88.dp),
            contentAlignment = Alignment.TopStart,
        ) {
            // Padding is applied before background, so this inner fill covers only the padded
            // area.
            Column(
                modifier =
                    Modifier
                        .fillMaxSize()
                        .padding(start = 8.dp, end = 8.dp, top = 12.dp, bottom = 12.dp)
                        .background(MaterialTheme.colorScheme.onBackground, RoundedCornerShape(4.dp)),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.Start,
                ) {
                    Text(
                        text = stringResource(id = R.string.advertisement),
                        color = MaterialTheme.colorScheme.onSurface,
                        style = adsTextStyle,
                    )
                    // The divider comes after the label and this gap, and takes the width left in
                    // the row.
                    Spacer(modifier = Modifier.size(16.dp))
                    HorizontalDivider(
                        thickness = 1.dp,
                        color = MaterialTheme.colorScheme.onSurfaceVariant,
                    )
                }
                Spacer(modifier = Modifier.size(6.dp))
                // The factory runs once per AndroidView node and returns the remembered view, so
                // recomposition does not rebuild the ad.
                AndroidView(factory = { adView }, modifier = Modifier.fillMaxWidth())
            }
        }
}

/**
 * Draws the same card as above, but the AdView lives in adViews, so returning to this item shows
 * the stored ad again; nothing here destroys the stored views.
 */
@Composable
fun AdsComponent(
    adViews: MutableState<HashMap<String, AdView>>,
    adType: String?,
    adUrl: String?,
    modifier: Modifier = Modifier,
) {
    val adsSize =
        when (adType) {
            AdType.BANNER.code -> AdSize.BANNER
            AdType.FULL_BANNER.code -> AdSize.FULL_BANNER
            AdType.LARGE_BANNER.code -> AdSize.LARGE_BANNER
            AdType.MEDIUM_RECTANGLE.code -> AdSize.MEDIUM_RECTANGLE
            AdType.LEADERBOARD.code -> AdSize.LEADERBOARD
            else -> AdSize.LARGE_BANNER
        }
    val context = LocalContext.current
    val hide = rememberSaveable { mutableStateOf(false) }
    val adUnitId =
        rememberSaveable {
            mutableStateOf("${context.getString(R.string.ad_unit_prefix)}${adUrl ?: "/home"}")
        }
    // Create the view only once per ad unit and reuse it from the shared map afterwards
    if (adViews.value[adUnitId.value] == null) {
        // The map is changed in place, so this write does not replace adViews.value and does not
        // by itself signal a state change.
        adViews.value[adUnitId.value] =
            AdView(context).apply {
                setAdSize(adsSize)
                setAdUnitId(adUnitId.value)
                loadAd(AdRequest.Builder().build())
            }
    }
    // Calls with the same adUrl share one view, and its size comes from whichever call created it
    // first, since later calls skip creation.
    val currentAd = adViews.value[adUnitId.value]
    // The shared view keeps only the listener assigned last, so a load failure hides only the
    // composable that attached it most recently.
    currentAd?.adListener =
        object : AdListener() {
            override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                super.onAdFailedToLoad(loadAdError)
                hide.value = true
            }
        }
    if (!hide.value)
        Box(
            modifier =
                modifier
                    .fillMaxWidth()
                    .background(MaterialTheme.colorScheme.onBackground, RoundedCornerShape(4.dp))
                    .defaultMinSize(minHeight = 88.dp),
            contentAlignment = Alignment.TopStart,
        ) {
            Column(
                modifier =
                    Modifier
                        .fillMaxSize()
                        .padding(start = 8.dp, end = 8.dp, top = 12.dp, bottom = 12.dp)
                        .background(MaterialTheme.colorScheme.onBackground, RoundedCornerShape(4.dp)),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.Start,
                ) {
                    Text(
                        text = stringResource(id = R.string.advertisement),
                        color = MaterialTheme.colorScheme.onSurface,
                        style = adsTextStyle,
                    )
                    Spacer(modifier = Modifier.size(16.dp))
                    HorizontalDivider(
                        thickness = 1.dp,
                        color = MaterialTheme.colorScheme.onSurfaceVariant,
                    )
                }
                Spacer(modifier = Modifier.size(6.dp))
                // An Android view can have only one parent. A reused view may still be attached to
                // an earlier host, and adding it again without removing it first would throw
                // IllegalStateException.
                if (currentAd != null) AndroidView(factory = { (currentAd.parent as? ViewGroup)?.removeView(currentAd); currentAd }, modifier = Modifier.fillMaxWidth())
            }
        }
}
