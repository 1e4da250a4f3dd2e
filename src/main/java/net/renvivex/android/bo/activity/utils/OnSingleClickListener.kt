/*
 * Wraps a click listener so that taps within intervalMs of an accepted tap are ignored.
 */
package net.renvivex.android.bo.activity.utils

import android.view.View

import java.util.concurrent.atomic.AtomicBoolean

class OnSingleClickListener(
    private val clickListener: View.OnClickListener,
    private val intervalMs: Long = 1000L
) : View.OnClickListener {

    private var canClick = AtomicBoolean(true)

    override fun onClick(v: View?) {
        // getAndSet lets one click claim the flag until the posted reset runs.
        if (canClick.getAndSet(false) && v != null) {
            v.postDelayed({ canClick.set(true) }, intervalMs)
            clickListener.onClick(v)
        }
    }
}
