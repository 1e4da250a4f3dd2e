/*
 * Title and date of a highlight; only title has an explicit Gson name.
 */
package net.renvivex.android.bo.activity.commons.data.model

import com.google.gson.annotations.SerializedName

data class Highlight(@field: SerializedName("title") val title: String,
                     val date: String
)
