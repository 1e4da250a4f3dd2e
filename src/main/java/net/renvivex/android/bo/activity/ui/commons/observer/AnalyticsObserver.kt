/*
 * Sends a screen-view analytics event each time the observed lifecycle resumes. The section and
 * article values are fixed at construction and passed unchanged to AnalyticsUtils together with
 * the app language. The observer registers itself when it is created, so building it is the only
 * call needed.
 */
package net.renvivex.android.bo.activity.ui.commons.observer

import android.content.Context
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import net.renvivex.android.bo.activity.commons.R
import net.renvivex.android.bo.activity.ui.commons.util.AnalyticsUtils

class AnalyticsObserver(
    val context: Context,
    val lifecycle: Lifecycle,
    val sectionCode: String,
    val sectionGA: String,
    val sectionTitle: String?,
    val subSectionGA: String,
    val timestamp: String,
    val articleId: String?,
    val articleTitle: String?,
    val articlePubDate: String?,
    val contentType: String?,
    val navigationType: String?,
    val source: String?,
    val readMode: Boolean,
    val gaPlatform: String
) : LifecycleObserver {
    /**
     * Registering in the constructor means creating the object is enough to start receiving
     * events; nothing here removes the observer.
     */
    init {
        lifecycle.addObserver(this)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun postScreenView() {
        // Read on every resume rather than stored, so the language comes from the resources
        // current at that moment.
        val lang = context.resources.getString(R.string.app_lang)
        AnalyticsUtils.pushScreenViewEvent(
            context, lang,
            sectionCode, sectionGA, sectionTitle, subSectionGA, timestamp, articleId,
            articleTitle, articlePubDate, contentType, navigationType, source,
            readMode, gaPlatform
        )
    }
}
