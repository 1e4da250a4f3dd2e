/*
 * Restricts @State ints to the four STATE_ constants; with source retention, only lint checks it.
 */
package net.renvivex.android.bo.activity.ui.commons.service.media.library

import androidx.annotation.IntDef

@IntDef(STATE_CREATED, STATE_INITIALIZING, STATE_INITIALIZED, STATE_ERROR)
@Retention(AnnotationRetention.SOURCE)
annotation class State
