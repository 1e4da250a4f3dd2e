/*
 * Sets a Compose state holder's DataType from an integer code.
 */
package net.renvivex.android.bo.activity.ui.article.saved

import androidx.compose.runtime.MutableState
import net.renvivex.android.bo.activity.commons.utils.DataType

internal fun setContentType(
    contentType: MutableState<DataType>,
    type: Int
) {
    // 0 gives ARTICLE, 1 gives EPISODE and 2 gives PODCAST. Any other value, such as -1 or 3,
    // falls back to ARTICLE.
    when (type) {
        0 -> {
            contentType.value = DataType.ARTICLE
        }

        1 -> {
            contentType.value = DataType.EPISODE
        }

        2 -> {
            contentType.value = DataType.PODCAST
        }

        else -> {
            contentType.value = DataType.ARTICLE
        }
    }
}
