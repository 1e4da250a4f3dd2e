/*
 * Kinds of event exchanged with a wearable: save or share.
 */
package net.renvivex.android.bo.activity.commons

enum class WearEventType {
    SAVE,SHARE
}
