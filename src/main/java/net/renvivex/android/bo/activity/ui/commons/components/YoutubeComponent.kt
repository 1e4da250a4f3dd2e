/*
 * Shows an article's HTML in a Compose screen by hosting an inflated classic view layout through
 * AndroidView and passing the component's htmlText to the layout's YoutubeWidgetComponent.
 */
package net.renvivex.android.bo.activity.ui.commons.components

import android.view.LayoutInflater
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.viewinterop.AndroidView
import net.renvivex.android.bo.activity.commons.data.model.ArticleComponent
import net.renvivex.android.bo.activity.ui.commons.R
import net.renvivex.android.bo.activity.ui.commons.widgetcomponent.YoutubeWidgetComponent

@Composable
fun youtubeComponent(articleComponent: ArticleComponent) {
    val context = LocalContext.current

    // The factory runs when the view is first created, so the HTML is set only then. The layout is
    // inflated with no parent so AndroidView can attach its root, and the safe call skips setHtml
    // if the widget id is absent.
    AndroidView(
        modifier = Modifier.testTag("youtubeComponent"),
        factory = {
            val view =
                LayoutInflater.from(context).inflate(R.layout.item_youtube_view, null, false)
            val youtubeComponent = view.findViewById<YoutubeWidgetComponent>(R.id.youtube_component)
            youtubeComponent?.setHtml(articleComponent.htmlText)
            view
        })
}
