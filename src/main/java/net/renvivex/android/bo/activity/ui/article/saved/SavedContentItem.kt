/*
 * Draws one row of the saved-content list, showing a tablet or phone result card for the article
 * at a given list index. The class holds the caller's items, night flag, shared isEdit state, view
 * model, tracker and context, and passes them into the card. Each card gets a delete action built
 * from the view model and tracker and an open action built from the context. Each layout uses its
 * own pair of action classes.
 */
package net.renvivex.android.bo.activity.ui.article.saved

import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import net.renvivex.android.bo.activity.commons.data.model.ArticleAndMultimedia
import net.renvivex.android.bo.activity.ui.commons.analytics.AnalyticsTrackers
import net.renvivex.android.bo.activity.ui.commons.utils.isTablet
import net.renvivex.android.bo.activity.ui.components.ResultCardTabletUi
import net.renvivex.android.bo.activity.ui.components.ResultCardUi

class SavedContentItem(
    private val items: List<ArticleAndMultimedia>,
    private val isNight: Boolean,
    private val isEdit: MutableState<Boolean>,
    private val savedContentViewmodel: SavedContentViewmodel,
    private val tracker: AnalyticsTrackers,
    private val context: Context,
) {
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        // index must be below items.size, or this lookup throws.
        val article = items[index]
        // State kept across recompositions of this item, starting at 0.dp; only the tablet card
        // receives it.
        val bottomPadding = remember { mutableStateOf(0.dp) }
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    start = 16.dp,
                    end = 16.dp
                ),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start
        ) {

            Box(contentAlignment = Alignment.TopStart) {
                if (isTablet()) {
                    ResultCardTabletUi(
                        isNight = isNight,
                        bottomPadding = bottomPadding,
                        article = article,
                        isEdit = isEdit,
                        onDelete = remember(savedContentViewmodel, tracker) {
                            DeleteSavedItemAction(savedContentViewmodel, tracker)
                        },
                        onClick = remember(context) { OpenSavedItemAction(context) }
                    )
                } else {
                    ResultCardUi(
                        isNight = isNight,
                        isTablet = isTablet(),
                        article = article,
                        isEdit = isEdit,
                        onDelete = remember(savedContentViewmodel, tracker) {
                            DeleteSavedItemAltAction(savedContentViewmodel, tracker)
                        },
                        onClick = remember(context) { OpenSavedItemAltAction(context) }
                    )
                }
            }
        }
    }
}
