/*
 * Empty class with no members; it converts nothing.
 */
package net.renvivex.android.bo.activity.commons.data.db

class DateConverter {
}
