/*
 * Gson model in which the JSON "title" fills socialTitle. The url may be null.
 */
package net.renvivex.android.bo.activity.commons.data.model

import com.google.gson.annotations.SerializedName

data class SocialLink(
    val iconUrl: String,
    val url: String?,
    @SerializedName("title")
    val socialTitle:String
)
