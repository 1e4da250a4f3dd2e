/*
 * Holds colour strings for the section, three kicker levels and an optional hyperlink, and Room
 * stores each field under its prefixed column name.
 */
package net.renvivex.android.bo.activity.commons.data.model

import androidx.room.ColumnInfo
import java.io.Serializable
data class Theme (
    @ColumnInfo(name = "sectionColor") var section: String,
    @ColumnInfo(name = "kicker1Color") var kicker1: String,
    @ColumnInfo(name = "kicker2Color") var kicker2: String,
    @ColumnInfo(name = "kicker3Color") var kicker3: String,
    @ColumnInfo(name = "hyperlinkColor") var hyperlink: String?
) : Serializable
