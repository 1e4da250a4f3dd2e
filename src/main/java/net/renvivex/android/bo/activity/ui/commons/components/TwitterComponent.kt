/*
 * Hosts a TwitterWidgetComponent the same way as the TikTok component. It inflates
 * item_twitter_components, hands htmlText and the current state.value to setHtml once inside the
 * factory, and shows the view with the tag "twitterComponent" and no padding.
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
import net.renvivex.android.bo.activity.ui.commons.widgetcomponent.TwitterWidgetComponent

@Composable
fun twitterComponent(
    articleComponent: ArticleComponent,
    state: State<Boolean> = mutableStateOf(false)
) {
    val context = LocalContext.current
    // With a null parent, the inflated root's layout_* attributes from the XML are not applied.
    // AndroidView attaches the returned view itself.
    AndroidView(
        factory = {
            val view =
                LayoutInflater.from(context).inflate(R.layout.item_twitter_components, null, false)
            view.findViewById<TwitterWidgetComponent>(R.id.twitter_component)
                ?.setHtml(articleComponent.htmlText, state.value)
            view
        },
        modifier = Modifier.testTag("twitterComponent")
    )
}
