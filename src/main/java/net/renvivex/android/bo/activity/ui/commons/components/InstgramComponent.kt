/*
 * Hosts an Instagram widget, inflated from an XML layout, inside Compose through AndroidView. It
 * hands the widget the article component's HTML text and the current state flag once, when the
 * view is built.
 */
package net.renvivex.android.bo.activity.ui.commons.components

import android.view.LayoutInflater
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.viewinterop.AndroidView
import net.renvivex.android.bo.activity.commons.data.model.ArticleComponent
import net.renvivex.android.bo.activity.ui.commons.R
import net.renvivex.android.bo.activity.ui.commons.widgetcomponent.InstagramWidgetComponent

@Composable
fun instgramComponent(
    articleComponent: ArticleComponent,
    state: State<Boolean> = mutableStateOf(false)
) {
    val instagramWidgetXmlId = R.layout.item_instagram_component_view
    val context = LocalContext.current
    val modifier: Modifier = Modifier.testTag("instgramComponent")
    // AndroidView runs the factory only when it creates the view, so setHtml sees state.value as
    // it is then; later changes to state or articleComponent do not reach the widget.
    AndroidView(
        factory = {
            LayoutInflater.from(context)
                .inflate(instagramWidgetXmlId, null, false).apply {
                    // The safe call skips setHtml if the layout has no view with this id.
                    findViewById<InstagramWidgetComponent>(R.id.instagram_component)?.setHtml(
                        articleComponent.htmlText,
                        state.value
                    )
                }
        },
        modifier = modifier
    )
}
