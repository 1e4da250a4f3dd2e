/*
 * Embeds a TikTok widget in Compose: the factory inflates an XML layout, finds the
 * TikTokWidgetComponent by id, and passes it the component's htmlText and the current boolean from
 * state. AndroidView then hosts the view with 8dp bottom padding and the tag "tiktokComponent".
 */
package net.renvivex.android.bo.activity.ui.commons.components

import android.view.LayoutInflater
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView

import net.renvivex.android.bo.activity.commons.data.model.ArticleComponent
import net.renvivex.android.bo.activity.ui.commons.R
import net.renvivex.android.bo.activity.ui.commons.widgetcomponent.TikTokWidgetComponent

@Composable
fun tiktokComponent(
    articleComponent: ArticleComponent,
    state: State<Boolean> = mutableStateOf(false)
) {
    val context = LocalContext.current
    // The factory runs only when the view is first created, and there is no update block, so
    // state.value and htmlText are read once. Later changes do not reach the widget, and if the id
    // is missing, setHtml is skipped.
    AndroidView(
        factory = {
            val view =
                LayoutInflater.from(context).inflate(
                    R.layout.item_tiktok_component_view,
                    null,
                    false
                )
            view.findViewById<TikTokWidgetComponent>(R.id.tiktok_component)
                ?.setHtml(articleComponent.htmlText, state.value)
            view
        },
        modifier = Modifier
            .padding(bottom = 8.dp)
            .testTag("tiktokComponent")
    )
}
