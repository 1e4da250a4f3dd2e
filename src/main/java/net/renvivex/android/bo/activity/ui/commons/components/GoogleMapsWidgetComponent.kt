/*
 * Embeds an article's map HTML in Compose by inflating a layout that holds a
 * GoogleMapsWidgetComponent. It passes htmlText to that widget once, when AndroidView creates the
 * view.
 */
package net.renvivex.android.bo.activity.ui.commons.components

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import net.renvivex.android.bo.activity.commons.data.model.ArticleComponent
import net.renvivex.android.bo.activity.ui.commons.R
import net.renvivex.android.bo.activity.ui.commons.widgetcomponent.GoogleMapsWidgetComponent

@SuppressLint("InflateParams")
@Composable
fun googleMapsWidgetComponent(articleComponent: ArticleComponent) {
    val context: Context = LocalContext.current
    AndroidView(
        factory = {
            val googleMapsWidgetView: View = LayoutInflater.from(context)
                .inflate(R.layout.item_google_maps_view, null, false)
            val googleMapsView = googleMapsWidgetView.findViewById<GoogleMapsWidgetComponent>(R.id.google_maps_component)
            googleMapsView?.setHtml(articleComponent.htmlText)
            googleMapsWidgetView
        }, modifier = Modifier
            .padding(bottom = 8.dp)
            .testTag("googleMapsWidgetComponent")
    )
}
