package net.renvivex.android.bo.activity.commons.data.model

/**
 * isNew is the only mutable field and is part of equals and hashCode, so changing it alters
 * equality.
 */
data class Breaking(val uuid : String,
                    val text: String,
                    val date: String,
                    var isNew: Boolean=false)
