/*
 * A pair of non-null strings: a display label and its value.
 */
package net.renvivex.android.bo.activity.commons.data.model

data class FilterItem(val label: String, val value: String)
