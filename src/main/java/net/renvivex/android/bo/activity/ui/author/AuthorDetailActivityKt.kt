/*
 * Declares author-related string constants and an extension that opens AuthorDetailActivity for a
 * given author id.
 */
@file:JvmName("AuthorDetailActivityKt")

package net.renvivex.android.bo.activity.ui.author

import android.content.Context
import android.content.Intent

const val EXTRA_AUTHOR_NAME = "author_name"
const val EXTRA_AUTHOR_POSTFIX = "/authors/"
const val EXTRA_AUTHOR_UUID = "author_uuid"
const val EXTRA_AUTHOR_BIO = "author_bio"
const val EXTRA_AUTHOR_IMAGE = "author_image"
fun Context.openAuthorResultsActivity(authId: String) {
    Intent(this, AuthorDetailActivity::class.java).apply {
        // This key must match the one AuthorDetailActivity reads, or the activity receives an
        // empty id.
        putExtra("EXTRA_SOURCE_IMAGE", authId)
        startActivity(this)
    }
}
