/*
 * Carries like, share and view counts; Gson maps them from the upper-case JSON keys.
 */
package net.renvivex.android.bo.activity.commons.data.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class EventCounts(
    @SerializedName("LIKE")
    var like: Int,
    @SerializedName("SHARE")
    var share: Int,
    @SerializedName("VIEW")
    var view: Int
) : Serializable
