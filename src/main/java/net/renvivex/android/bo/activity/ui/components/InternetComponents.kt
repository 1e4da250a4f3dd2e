/*
 * Renders connectivity and error states for Compose screens: a connection banner, a full offline
 * panel with retry, a compact live-content error row, a player error layout and an
 * unavailable-content view with retry. The banner reads a State<Boolean> supplied by the caller
 * and shows red while offline, then green for one second after the connection returns. Both retry
 * views keep a saveable flag that hides their content, shows LoaderUi and calls the caller's retry
 * callback; a LaunchedEffect clears the flag after two seconds without looking at what the retry
 * did. Image and text placement switch on isTablet(), and a preview composes three of the views
 * side by side.
 */
package net.renvivex.android.bo.activity.ui.components

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.background
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.paint
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ChainStyle
import androidx.constraintlayout.compose.ConstraintLayout
import kotlinx.coroutines.delay
import kotlin.time.Duration.Companion.seconds
import net.renvivex.android.bo.activity.R
import net.renvivex.android.bo.activity.theme.AATheme
import net.renvivex.android.bo.activity.theme.captionHighlightTypography
import net.renvivex.android.bo.activity.theme.dark01Color
import net.renvivex.android.bo.activity.theme.energyGreen01Color
import net.renvivex.android.bo.activity.theme.h1Typography
import net.renvivex.android.bo.activity.theme.liveRed01Color
import net.renvivex.android.bo.activity.theme.p1Typography
import net.renvivex.android.bo.activity.theme.p2Typography
import net.renvivex.android.bo.activity.theme.whiteColor
import net.renvivex.android.bo.activity.ui.commons.utils.isTablet

/**
 * Nothing is shown while online until the connection has dropped at least once, because showGreen
 * starts false. Trace: going offline shows the red banner and sets showGreen; coming back online
 * keeps it visible but green with the restored text; 1000 ms later the effect clears showGreen and
 * the banner animates out.
 */
@Composable
internal fun InternetConnectionUi(hasInternet: State<Boolean>) {
    // Keeps the banner shown in green for a moment once the connection is back
    var showGreen by rememberSaveable { mutableStateOf(false) }
    // The second clause is what lets the restored message appear at all; without showGreen the
    // banner would hide the moment hasInternet turns true.
    AnimatedVisibility(
        visible = (!hasInternet.value || (hasInternet.value && showGreen))
    ) {
        // This is written during composition, so the first offline frame arms showGreen before the
        // later switch to online is read.
        if (!hasInternet.value) showGreen = true
        Row(
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically,
            modifier = Modifier
                .testTag("InternetConnectionUi")
                .fillMaxWidth()
                .background(if (hasInternet.value) energyGreen01Color else liveRed01Color)
                .padding(8.dp)
        ) {
            // Icon, text and background all switch on the same hasInternet value, so the three
            // always agree on the current state.
            Icon(
                painter = painterResource(id = if (hasInternet.value) R.drawable.shape else R.drawable.combined_shape),
                tint = whiteColor,
                contentDescription = "internet_image",
            )

            Text(
                text = stringResource(id = if (hasInternet.value) R.string.connection_restored else R.string.connection_offline),
                style = captionHighlightTypography,
                color = whiteColor,
                fontWeight = FontWeight.Bold,
                modifier = Modifier
                    .padding(start = 10.dp)
            )
        }
        // The effect enters composition only while online with showGreen set, and its Unit key
        // stops recompositions from restarting it. If the connection drops again within the
        // second, it leaves composition and is cancelled, so the full second starts over on the
        // next recovery.
        if (hasInternet.value && showGreen) {
            LaunchedEffect(Unit) {
                delay(1000)
                showGreen = false
            }
        }
    }

}

/**
 * On tablets the weighted spacers of 1 on each side leave the content weight 2, so the panel takes
 * half the row width; on phones the content fills the padded row.
 */
@Composable
internal fun NoInternetConnectUi(
    showLoader: Boolean = false,
    onRetry: () -> Unit,
) {
    // True only while LoaderUi replaces the panel; only the retry button sets it, and only when
    // the caller passed showLoader as true.
    var loading by rememberSaveable {
        mutableStateOf(false)
    }

    Row(
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Center,
        modifier = Modifier
            .testTag("NoInternetConnectUi")
            .fillMaxWidth()
            .padding(30.dp)

        ) {

        if (isTablet()){
            Spacer(modifier = Modifier.weight(1f))
        }
        AnimatedVisibility(
            visible = !loading,
            modifier = Modifier
                .weight(2f)
        ){
            Column(
                verticalArrangement = Arrangement.spacedBy(8.dp),
                horizontalAlignment = Alignment.CenterHorizontally,
                modifier = Modifier
                    .weight(2f)
                    .verticalScroll(rememberScrollState())
            ) {

                Image(painter = painterResource(id = R.drawable.restricted_graphic_light), contentDescription = "img")

                Text(
                    text = stringResource(id = R.string.no_connection),
                    style = h1Typography,
                    color = MaterialTheme.colorScheme.onSurface,
                    fontWeight = FontWeight.Normal,
                    modifier = Modifier
                        .padding(top = 16.dp)
                )

                Text(
                    text = stringResource(R.string.txt_no_internet_connection),
                    style = p1Typography,
                    color = MaterialTheme.colorScheme.onSurface,
                    fontWeight = FontWeight.Light,
                    textAlign = TextAlign.Center
                )

                // With the default showLoader false, loading is assigned false, so the panel stays
                // and only onRetry runs; with true, the panel animates out and the loader appears.
                Button(
                    onClick = {
                        loading = showLoader
                        onRetry.invoke()
                    },
                    modifier = Modifier
                        .testTag("Button")
                        .fillMaxWidth()
                        .padding(top = 16.dp)
                        .height(48.dp),
                    shape = RoundedCornerShape(4.dp),
                    border = BorderStroke(1.dp, MaterialTheme.colorScheme.onSurface)
                ) {
                    Text(text = stringResource(id = R.string.retry_un_avilable_content))
                }
            }
        }

        if (isTablet()){
            Spacer(modifier = Modifier.weight(1f))
        }
    }

    // This is emitted after the Row as a sibling in the caller's layout, not inside the Row, so
    // where it lands depends on the parent container.
    AnimatedVisibility(
        visible = loading,
        modifier = Modifier
            .fillMaxWidth()
            .padding(30.dp)
    ) {
        LoaderUi()
    }

    // Relaunched each time loading changes; when it is true, the effect waits two seconds and
    // clears it, bringing the panel back whatever the retry outcome. When loading is false the
    // body does nothing.
    LaunchedEffect(loading) {
        if (loading) {
            delay(2.seconds)
            loading = false
        }
    }

}

/**
 * The text column has weight 1, so it takes all the width left after the image, which keeps its
 * natural size at the row's end.
 */
@Composable
internal fun LiveErrorUi() {
    Row(
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(23.dp),
        modifier = Modifier
            .testTag("LiveErrorUi")
            .padding(start = 16.dp, top = 36.dp, end = 16.dp, bottom = 36.dp)
    ) {

        Column(
            verticalArrangement = Arrangement.spacedBy(4.dp),
            horizontalAlignment = Alignment.Start,
            modifier = Modifier.weight(1f)
        ) {

            Text(
                text = stringResource(id = R.string.un_avilable_content),
                style = p2Typography,
                color = MaterialTheme.colorScheme.onSurface,
                fontWeight = FontWeight.Bold
            )

            Text(
                text = stringResource(id = R.string.un_avilable_content_des),
                style = p1Typography,
                color = MaterialTheme.colorScheme.onSurface,
                fontWeight = FontWeight.Light,
                textAlign = TextAlign.Center
            )

        }

        // Tablets get the dark graphic, phones the light one; the same choice is made in
        // PlayerErrorView.
        Image(
            painter = painterResource(id = if (isTablet()) R.drawable.error_graphic_dark else R.drawable.error_graphic_light),
            contentDescription = "icon"
        )
    }

}

/**
 * The caller's modifier sizes and places the column. On tablets the white message sits beside the
 * image with 24 dp start padding; on phones it moves below the image, full width and centred, with
 * 24 dp top padding.
 */
@Composable
internal fun PlayerErrorView(
    modifier: Modifier
){
    Column(
        verticalArrangement = Arrangement.Center,
        modifier = modifier
    ) {

        Row(
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Center,
            modifier = Modifier.fillMaxWidth()
        ) {

            Image(painter = painterResource(id = if (isTablet()) R.drawable.error_graphic_dark else R.drawable.error_graphic_light), contentDescription = "icon")

            if (isTablet()){
                Text(
                    text = stringResource(id = R.string.player_error_des),
                    style = p1Typography,
                    color = whiteColor,
                    fontWeight = FontWeight.Light,
                    modifier = Modifier
                        .padding(start = 24.dp)
                )
            }
        }

        if (!isTablet()){
            Text(
                text = stringResource(id = R.string.player_error_des),
                style = p1Typography,
                color = whiteColor,
                fontWeight = FontWeight.Light,
                textAlign = TextAlign.Center,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 24.dp)
            )
        }
    }
}

/**
 * Unlike NoInternetConnectUi, a retry here always swaps the content for LoaderUi for two seconds
 * while onRetry runs.
 */
@Composable
internal fun ErrorView(
    modifier: Modifier = Modifier.fillMaxSize(),
    onRetry: () -> Unit
) {
    var showLoader by rememberSaveable {
        mutableStateOf(false)
    }
    Box(
        modifier = modifier,
        contentAlignment = Alignment.Center
    ) {

        AnimatedVisibility(
            visible = !showLoader
        ) {
            ConstraintLayout {
                val (topShape, bottomShape) = createRefs()
                // The packed chain keeps the text column and the border box directly together and
                // centres the pair vertically, rather than spreading them over the available
                // height.
                createVerticalChain(topShape, bottomShape, chainStyle = ChainStyle.Packed)

                Column(
                    verticalArrangement = Arrangement.Center,
                    modifier = Modifier
                        .constrainAs(topShape) {
                            top.linkTo(parent.top)
                            start.linkTo(parent.start)
                            end.linkTo(parent.end)
                        }
                        .padding(32.dp)
                ) {

                    Image(
                        painter = painterResource(id = R.drawable.no_content),
                        contentDescription = "icon",
                        modifier = Modifier.height(100.dp)
                    )

                    Text(
                        text = stringResource(id = R.string.un_avilable_content),
                        style = p2Typography,
                        color = liveRed01Color,
                        fontWeight = FontWeight.Bold,
                        textAlign = TextAlign.Center,
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(top = 16.dp)
                    )

                    Text(
                        text = stringResource(id = R.string.unavailable_content_desc),
                        style = p1Typography,
                        fontWeight = FontWeight.Light,
                        textAlign = TextAlign.Center,
                        modifier = Modifier
                            .padding(top = 24.dp)
                    )

                    // The click sets showLoader before calling onRetry, so the content starts
                    // animating out in the same frame the retry begins.
                    OutlinedButton(
                        onClick = {
                            showLoader = true
                            onRetry.invoke()
                        },
                        shape = RoundedCornerShape(4.dp),
                        colors = ButtonDefaults.outlinedButtonColors(
                            contentColor = MaterialTheme.colorScheme.error,
                            disabledContentColor = MaterialTheme.colorScheme.error,
                        ),
                        border = BorderStroke(1.dp, MaterialTheme.colorScheme.error),
                        modifier = Modifier
                            .testTag("Button")
                            .width(150.dp)
                            .padding(top = 16.dp)
                    ) {
                        Text(stringResource(id = R.string.retry_un_avilable_content))
                    }
                }

                // Draws bottom_border below the column, inset 24 dp at the sides and bottom;
                // linking its bottom to the parent's bottom closes the vertical chain.
                Box(
                    modifier = Modifier
                        .constrainAs(bottomShape) {
                            top.linkTo(topShape.bottom)
                            start.linkTo(parent.start)
                            end.linkTo(parent.end)
                            bottom.linkTo(parent.bottom)
                        }
                        .padding(horizontal = 24.dp)
                        .padding(bottom = 24.dp)
                        .paint(
                            painter = painterResource(id = R.drawable.bottom_border),
                            contentScale = ContentScale.FillHeight
                        )
                )
            }
        }

        AnimatedVisibility(
            visible = showLoader
        ) {
            LoaderUi()
        }

        // Also runs on first composition with showLoader false, where assigning false again
        // changes nothing. After a retry it relaunches and ends the loader after two seconds.
        LaunchedEffect(showLoader) {
            delay(2.seconds)
            showLoader = false
        }
    }
}

/**
 * Shows the offline panel, the unavailable-content view and the live error row in three
 * equal-width columns on a dark background, with empty retry callbacks.
 */
@Composable
@Preview
internal fun PreviewUi(){
    AATheme{
        Row (
            modifier = Modifier.fillMaxSize().background(dark01Color),
            verticalAlignment = Alignment.CenterVertically,
        ){
            Box(
                modifier = Modifier.weight(1f)
            ){
                NoInternetConnectUi{

                }
            }
            Box(modifier = Modifier.weight(1f)) {
                ErrorView{
                }
            }
            Box(
                modifier = Modifier.weight(1f)
            ){
                LiveErrorUi()
            }
        }
    }
}
