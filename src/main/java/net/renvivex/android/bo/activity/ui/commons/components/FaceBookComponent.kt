/*
 * Shows an article's Facebook embed inside Compose by inflating an XML layout that holds a
 * FacebookWidgetComponent. The article's HTML and a boolean read from state are handed to that
 * widget, and the view spans the full width with a test tag for UI tests.
 */
package net.renvivex.android.bo.activity.ui.commons.components

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.viewinterop.AndroidView
import net.renvivex.android.bo.activity.commons.data.model.ArticleComponent
import net.renvivex.android.bo.activity.ui.commons.R
import net.renvivex.android.bo.activity.ui.commons.widgetcomponent.FacebookWidgetComponent

/** @noinspection SpellCheckingInspection*/
@SuppressLint("InflateParams")
@Composable
fun faceBookComponent(articleComponent: ArticleComponent, state: State<Boolean> = mutableStateOf(false)) {
    val context = LocalContext.current
    // The factory runs only when AndroidView creates its view and there is no update block. As a
    // result, setHtml sees htmlText and state.value as they were then, and later changes to either
    // never reach the widget.
    AndroidView(
        factory = {
            val faceBookComponent: View = LayoutInflater.from(context)
                .inflate(R.layout.item_facebook_component_view, null, false)
            val faceBookComponentView = faceBookComponent.findViewById<FacebookWidgetComponent>(R.id.facebook_component)
            faceBookComponentView?.setHtml(articleComponent.htmlText,state.value)
            return@AndroidView faceBookComponent
        }, modifier = Modifier
            .fillMaxWidth()
            .testTag("faceBookComponent")
    )
}
