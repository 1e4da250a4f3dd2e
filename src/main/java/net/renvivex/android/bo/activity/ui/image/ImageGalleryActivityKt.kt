/*
 * Starts ImageGalleryActivity with the given identifiers stored under the extra keys it reads
 * back.
 */
@file:JvmName("ImageGalleryActivityKt")

package net.renvivex.android.bo.activity.ui.image

import android.content.Context
import android.content.Intent

fun openImageGalleryActivity(context: Context, articleComponentId: Long? = null, articleId: String? = null, ids: List<String>? = null,) {
    Intent(context, ImageGalleryActivity::class.java).also {
        it.putExtra("ARTICLE_COMPONENT_ID_KEY", articleComponentId)
        it.putExtra("EXTRA_UUID", articleId)
        // Converted to an array because the activity reads it with getStringArray.
        it.putExtra("EXTRA_UUIDS", ids?.toTypedArray())
        context.startActivity(it)
    }
}
