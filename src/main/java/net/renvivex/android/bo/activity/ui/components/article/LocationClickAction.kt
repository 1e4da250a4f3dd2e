/*
 * Click handler that opens the tag search screen for one location, passing its name, the fixed
 * type LOCATION and its display label.
 */
package net.renvivex.android.bo.activity.ui.components.article

import android.content.Context
import net.renvivex.android.bo.activity.commons.data.model.Location
import net.renvivex.android.bo.activity.ui.search.tag.openSearchTagActivity

internal class LocationClickAction(
    private val context: Context,
    private val location: Location
) : () -> Unit {
    override fun invoke() {
        openSearchTagActivity(context, location.name, "LOCATION", location.label)
    }
}
