package net.renvivex.android.bo.activity.commons.data.model

/**
 * Every field is mutable; only hyperlink may be null, the kickers are required.
 */
data class Theme (
    var section: String,
    var kicker1: String,
    var kicker2: String,
    var kicker3: String,
    var hyperlink: String?
)
