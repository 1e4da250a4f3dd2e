/*
 * Draws a tappable video preview: a thumbnail loaded asynchronously at a 16:9 ratio, with a
 * duration tag in its bottom-right corner. The preview sits in a row whose weights set its width.
 * Tapping anywhere on the dark rounded box calls onFullScreenClick, with no ripple.
 */
package net.renvivex.android.bo.activity.ui.video

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import coil3.compose.AsyncImage
import coil3.request.ImageRequest
import net.renvivex.android.bo.activity.theme.black01Color
import net.renvivex.android.bo.activity.ui.commons.utils.isLandscape
import net.renvivex.android.bo.activity.ui.commons.utils.isPhone
import net.renvivex.android.bo.activity.ui.commons.utils.noRippleClick
import net.renvivex.android.bo.activity.ui.components.TagVideo

@Composable
fun InArticleVideoPlayer(imageUrl: String, duration: Long, onFullScreenClick: () -> Unit) {
    val context = LocalContext.current
    val isPhone = isPhone()
    // Weights only matter against the spacers. In landscape on a phone, 1 + 2 + 1 gives the image
    // half the width. Otherwise 1 + 4 + 1 gives it two thirds. In portrait it is the only weighted
    // child, so it fills the row.
    val imageWeight = if (isPhone) 2f else 4f


    Row(
        Modifier
            .fillMaxWidth()
            .testTag("InArticleVideoPlayer"),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // This spacer and the one after the box use the same condition, so each takes one weight
        // unit and the box stays centred.
        if (isLandscape())
            Spacer(modifier = Modifier.weight(1f))

        // The background colour shows through while the image is loading.
        Box(
            modifier = Modifier
                .weight(imageWeight)
                .background(black01Color, RoundedCornerShape(4.dp)).noRippleClick {
                    onFullScreenClick()
                },
            contentAlignment = Alignment.TopStart
        ) {
            // The aspect ratio gives the box its height, since the box sets no height of its own.
            AsyncImage(
                ImageRequest.Builder(context).data(imageUrl).build(),
                contentDescription = "img",
                modifier = Modifier
                    .aspectRatio(16 / 9f)
                    .clip(RoundedCornerShape(4.dp))
            )

            // Drawn after the image, so the tag sits on top of it.
            TagVideo(duration, Modifier.align(Alignment.BottomEnd))
        }
        if (isLandscape())
            Spacer(modifier = Modifier.weight(1f))
    }


}
