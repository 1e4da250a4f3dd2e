/*
 * Sends every link the WebView tries to follow to another app through an ACTION_VIEW intent, so
 * the page itself never navigates away. It also runs the onFinish callback when a page finishes
 * loading and only logs load errors.
 */
package net.renvivex.android.bo.activity.ui.commons.components

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import timber.log.Timber

/** @noinspection SpellCheckingInspection*/
class CustomWebClient(val context: Context, val onFinish: () -> Unit) : WebViewClient() {

    override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
        openNewTabWindow(request?.url.toString(),context)
        // Returning true tells the WebView to cancel its own load, because the URL was already
        // handed to openNewTabWindow.
        return true
    }

    override fun onPageFinished(view: WebView?, url: String?) {
        onFinish()
    }

    override fun onReceivedError(view: WebView, request: WebResourceRequest, error: WebResourceError) {
        Timber.e("Got Error! %s", error)
    }

        private fun openNewTabWindow(url: String, context: Context) {
        try {
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url)).apply {
                // NEW_TASK lets startActivity work even when the given context is not an Activity.
                flags = Intent.FLAG_ACTIVITY_NEW_TASK
            }
            context.startActivity(intent)
        } catch (e: Exception) {
            Timber.e(e, "Could not open %s", url)
        }
    }
}
