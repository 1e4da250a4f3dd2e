/*
 * Gives Room paired converters that store lists of strings, SocialLink, FilterItem, Highlight or
 * VideoSubtitle in one text column as JSON and read them back. Each to-string method serialises
 * with a new Gson instance. Its partner parses the same text into a typed list, so both methods of
 * a pair must use the same element class. Room calls these methods itself wherever entities use
 * the list types, and no state is kept between calls.
 */
package net.renvivex.android.bo.activity.commons.data.db

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import net.renvivex.android.bo.activity.commons.data.model.FilterItem
import net.renvivex.android.bo.activity.commons.data.model.Highlight
import net.renvivex.android.bo.activity.commons.data.model.SocialLink
import net.renvivex.android.bo.activity.commons.data.model.VideoSubtitle

class DataConverter {
    @TypeConverter
    fun convertSectionsToString(sections: List<String>?): String? {
        return Gson().toJson(sections)
    }

    @TypeConverter
    fun convertStringToSections(data: String?): List<String>? {
        // The anonymous TypeToken subclass keeps the element type past generic erasure. Parsing
        // with a raw List type instead would give Gson's generic map objects rather than instances
        // of the element class.
        val type = object : TypeToken<List<String>>() {}.type
        return Gson().fromJson(data, type)
    }

    @TypeConverter
    fun convertSocialLinksToString(socialLinks: List<SocialLink>?): String? {
        return Gson().toJson(socialLinks)
    }

    @TypeConverter
    fun convertStringToSocialLinks(data: String?): List<SocialLink>? {
        val type = object : TypeToken<List<SocialLink>>() {}.type
        return Gson().fromJson(data, type)
    }

    @TypeConverter
    fun convertFiltersToString(filters: List<FilterItem>?): String? {
        return Gson().toJson(filters)
    }

    @TypeConverter
    fun convertStringToFilters(data: String?): List<FilterItem>? {
        val type = object : TypeToken<List<FilterItem>>() {}.type
        return Gson().fromJson(data, type)
    }

    @TypeConverter
    fun highlightToString(highlights: List<Highlight>?): String? {
        return Gson().toJson(highlights)
    }

    @TypeConverter
    fun convertStringToHighlights(data: String?): List<Highlight>? {
        val type = object : TypeToken<List<Highlight>>() {}.type
        return Gson().fromJson(data,type)
    }

    @TypeConverter
    fun videoSubtitlesToString(subtitles: List<VideoSubtitle>?): String? {
        return Gson().toJson(subtitles)
    }

    @TypeConverter
    fun convertStringToVideoSubtitles(data: String?): List<VideoSubtitle>? {
        val type = object : TypeToken<List<VideoSubtitle>>() {}.type
        return Gson().fromJson(data,type)
    }
}
