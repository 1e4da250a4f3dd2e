package net.renvivex.android.bo.activity.ui.specialcaverage

import android.webkit.WebView
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import net.renvivex.android.bo.activity.commons.data.model.ArticleAndMultimedia
import net.renvivex.android.bo.activity.commons.data.model.SectionComponentAndImages

/** Top gap of the coverage grid, under the screen's title bar. */
@Composable
fun SectionTitle() = Spacer(Modifier.fillMaxWidth().height(8.dp))

/** Bottom gap of the coverage grid, after its last section. */
@Composable
fun baInfoItem() = Spacer(Modifier.fillMaxWidth().height(24.dp))

/** An HTML block of the coverage: the page its iframe points to, in a web view; nothing without a src. */
@Composable
fun htmlIframeContent(
    htmlIFrameUrl: MutableState<HashMap<SectionComponentAndImages, List<ArticleAndMultimedia>>>,
    iframeSrc: String
) {
    if (iframeSrc.isBlank()) return
    AndroidView(
        factory = { WebView(it).apply { settings.javaScriptEnabled = true; loadUrl(iframeSrc) } },
        modifier = Modifier.fillMaxWidth().aspectRatio(16 / 9f)
    )
}
