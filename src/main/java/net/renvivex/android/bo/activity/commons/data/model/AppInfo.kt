/*
 * Immutable record of a package name, message, link and version; isUpdateUser defaults to false.
 */
package net.renvivex.android.bo.activity.commons.data.model

data class AppInfo(
    val packageName : String,
    val message : String,
    val appLink : String,
    val version: Int,
    val isUpdateUser: Boolean = false
)
