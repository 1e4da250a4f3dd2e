/*
 * Hosts GeneralWidgetComponent web views in Compose in two ways. One inflates a fresh view and
 * gives it an article's HTML once. The other loads a URL into a view that it keeps in a
 * caller-owned map keyed by URL, so that view can be reused and moved between AndroidView hosts.
 */
package net.renvivex.android.bo.activity.ui.commons.components

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.viewinterop.AndroidView
import net.renvivex.android.bo.activity.commons.data.model.ArticleComponent
import net.renvivex.android.bo.activity.ui.commons.R
import net.renvivex.android.bo.activity.ui.commons.widgetcomponent.GeneralWidgetComponent

@SuppressLint("InflateParams")
@Composable
fun generalWebViewComponent(articleComponent: ArticleComponent) {
    val context: Context = LocalContext.current
    AndroidView(
        factory = {
            val videoView: View = LayoutInflater.from(context)
                .inflate(R.layout.item_general_webview_view, null, false)
            val videoComponent = videoView.findViewById<GeneralWidgetComponent>(R.id.general_webview_component)
            videoComponent?.setHtml(articleComponent.htmlText)
            videoView
        }, modifier = Modifier
            .testTag("generalWebViewComponent")
    )
}

/**
 * webViews must be kept across recompositions by the caller, because a view is only reused when
 * the same map instance, with the same URL key, comes back.
 */
@SuppressLint("InflateParams")
@Composable
fun GeneralWebViewUrlComponent(webViews : MutableState<HashMap<String,GeneralWidgetComponent>>,url: String) {
    val context: Context = LocalContext.current
    // Cache one web view per url so it is not reloaded on recomposition
    if(webViews.value[url] == null){
        // Writing into the HashMap changes its contents but does not assign webViews.value, so
        // this write does not itself trigger recomposition.
        webViews.value[url] = LayoutInflater.from(context).inflate(R.layout.item_general_webview_view, null, false).run {
            findViewById<GeneralWidgetComponent>(R.id.general_webview_component).apply {
                // The URL loads only once, when the view is first created; later calls with the
                // same URL reuse the loaded page.
                loadUrl(url)
            }
        }
    }
    val view = webViews.value[url]
    // A View has only one parent, so the cached view leaves any component that showed it before.
    AndroidView(
        factory = {
            (view!!.parent as? ViewGroup)?.removeView(view); view
        }, modifier = Modifier
            .testTag("generalWebViewComponent")
    )
}
