/*
 * Query result pairing a path with an Article whose columns are embedded without a prefix.
 */
package net.renvivex.android.bo.activity.commons.data.model

import androidx.room.Embedded

data class NavigationArticleResponse(val path: String, @Embedded val article: Article)
