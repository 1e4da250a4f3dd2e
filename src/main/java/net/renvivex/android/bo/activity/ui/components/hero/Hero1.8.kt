package net.renvivex.android.bo.activity.ui.components.hero

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.tooling.preview.PreviewLightDark
import net.renvivex.android.bo.activity.commons.data.model.Article
import net.renvivex.android.bo.activity.theme.AATheme
import net.renvivex.android.bo.activity.ui.commons.utils.resizedImage

// Once laid out, reports the image URL resized to the measured size of this element.
@Composable
fun Modifier.resizeUrl(img: String, result: (String) -> Unit): Modifier =
    onGloballyPositioned { coordinates ->
        val imageWidth = coordinates.size.width
        val imageHeight = coordinates.size.height
        // This callback can fire again on later layouts, so result may be called repeatedly with
        // pixel sizes.
        result(resizedImage(img, imageWidth, imageHeight))
    }

/**
 * Looks only at the first image; returns an empty string when there are no images or none with the
 * given ratio.
 */
fun Article.getImage(ratio: String): String =
    images?.firstOrNull()?.imageUrls
        ?.find { it.ratio == ratio }?.url ?: ""

@PreviewLightDark
@Composable
fun PreviewHer1Ui() {
    AATheme {

    }
}
