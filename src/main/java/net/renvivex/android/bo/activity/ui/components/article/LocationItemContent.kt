/*
 * Draws one row of a location list: a geolocation icon followed by the location's label, both in
 * the theme's onSurface color. Tapping the row runs a LocationClickAction through noRippleClick,
 * which opens tag search for that location.
 */
package net.renvivex.android.bo.activity.ui.components.article

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import net.renvivex.android.bo.activity.R
import net.renvivex.android.bo.activity.commons.data.model.Location
import net.renvivex.android.bo.activity.theme.p1Typography
import net.renvivex.android.bo.activity.ui.commons.utils.noRippleClick

internal class LocationItemContent(private val items: List<Location>) {

    @Composable
    fun LazyItemScope.Content(i: Int) {
        // The index must lie within items, or the list lookup throws.
        val location = items[i]
        val context = LocalContext.current
        // Keyed on context and location, so recomposition reuses the same click action while both
        // stay the same and builds a new one when either changes.
        val onClick = remember(context, location) { LocationClickAction(context, location) }
        // Icon and label sit 4dp apart and are centered vertically against each other.
        Row(
            modifier = Modifier.noRippleClick(onClick = onClick),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.spacedBy(4.dp)
        ) {
            Icon(
                painter = painterResource(R.drawable.ic_geolocation),
                contentDescription = "location_icon",
                tint = MaterialTheme.colorScheme.onSurface
            )
            Text(
                text = location.label,
                color = MaterialTheme.colorScheme.onSurface,
                fontWeight = FontWeight.Light,
                style = p1Typography
            )
        }
    }
}
