/*
 * A subtitle track identified by language and label. Gson reads its URL from the JSON key "url",
 * and the track can be passed as a Parcelable or a Serializable.
 */
package net.renvivex.android.bo.activity.commons.data.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class VideoSubtitle(val lang: String, val label: String, @SerializedName("url") val videoUrl: String) :
    Parcelable, Serializable {

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Writes the three strings in the same order that createFromParcel reads them, so changing the
     * order on only one side swaps the fields.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeString(lang)
            writeString(label)
            writeString(videoUrl)
        }
    }

    class Creator : Parcelable.Creator<VideoSubtitle> {
        /**
         * Each read uses !!, so a null string in the parcel throws instead of building a subtitle.
         */
        override fun createFromParcel(parcel: Parcel) =
            VideoSubtitle(parcel.readString()!!, parcel.readString()!!, parcel.readString()!!)

        override fun newArray(size: Int) = arrayOfNulls<VideoSubtitle>(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<VideoSubtitle> = Creator()
    }
}
