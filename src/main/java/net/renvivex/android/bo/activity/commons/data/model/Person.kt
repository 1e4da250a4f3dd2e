/*
 * Plain holder of a name and a description; Room does not store it.
 */
package net.renvivex.android.bo.activity.commons.data.model

data class Person(val name: String, val description: String)
