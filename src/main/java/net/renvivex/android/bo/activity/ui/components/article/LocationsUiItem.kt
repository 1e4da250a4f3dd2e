package net.renvivex.android.bo.activity.ui.components.article

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import net.renvivex.android.bo.activity.commons.data.model.Location

/** One location of the article's locations row; a tap opens the articles of that location. */
@Composable
fun LazyItemScope.LocationsUiItem(location: Location) =
    with(LocationItemContent(listOf(location))) { Content(0) }
