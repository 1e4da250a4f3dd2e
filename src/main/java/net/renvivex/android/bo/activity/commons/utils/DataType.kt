/*
 * Content kinds, each tied to a lowercase string except PLAYLIST's "playList".
 */
package net.renvivex.android.bo.activity.commons.utils

enum class DataType(val type: String) {
    EPISODE("episode"),
    ARTICLE("article"),
    PODCAST("podcast"),
    PROGRAM("program"),
    AUTHOR("author"),
    PLAYLIST("playList")
}
