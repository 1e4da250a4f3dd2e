package net.renvivex.android.bo.activity.commons.data.model

/**
 * Scripts, This will contain the list of scripts and if they are enabled or not.
 */
data class Scripts(val enabled: Boolean, val list: List<Script>)
