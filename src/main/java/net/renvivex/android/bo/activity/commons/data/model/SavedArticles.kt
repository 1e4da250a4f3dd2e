/*
 * Holds only a uuid string, so two instances are equal exactly when their uuids match.
 */
package net.renvivex.android.bo.activity.commons.data.model

data class SavedArticles(
        val uuid:String
)
