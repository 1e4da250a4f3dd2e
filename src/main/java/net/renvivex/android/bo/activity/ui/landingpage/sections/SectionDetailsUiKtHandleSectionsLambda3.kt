/*
 * Renders a web view section as a full-width column padded 20dp on each side. The column holds the
 * web view for url and then, when showMoreButton is set, a row with a gradient "more" button.
 * Clicking the button calls onMoreClick with true and the captured section component, pager state,
 * coroutine scope, context and view model. The row uses weights: on phones the button, at weight
 * 3, fills the row alone. On tablets a spacer of weight 1 sits on each side, leaving the button
 * three fifths of the width (3 of 1+3+1).
 */
package net.renvivex.android.bo.activity.ui.landingpage.sections

import android.content.Context

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import kotlinx.coroutines.CoroutineScope

import net.renvivex.android.bo.activity.R
import net.renvivex.android.bo.activity.commons.data.model.SectionComponent
import net.renvivex.android.bo.activity.theme.color01
import net.renvivex.android.bo.activity.theme.color02
import net.renvivex.android.bo.activity.ui.commons.components.GeneralWebViewUrlComponent
import net.renvivex.android.bo.activity.ui.commons.widgetcomponent.GeneralWidgetComponent

/**
 * Grid item showing a web view section, optionally followed by a "more" button.
 */
internal class SectionDetailsUiKtHandleSectionsLambda3(
    private val webViews: MutableState<HashMap<String, GeneralWidgetComponent>>,
    private val url: String?,
    private val showMoreButton: Boolean,
    private val isTablet: Boolean,
    private val sectionComponent: SectionComponent,
    private val pagerState: PagerState,
    private val coroutineScope: CoroutineScope,
    private val context: Context,
    private val sectionComponentViewModel: SectionComponentViewModel
) {

    @Composable
    operator fun invoke(itemScope: LazyGridItemScope) {
        // The horizontal padding applies to both the web view and the button row, so they line up.
        Column(modifier = Modifier.fillMaxWidth().padding(start = 20.dp, end = 20.dp)) {
            // url must be non-null whenever this item is composed, because the assertion throws
            // otherwise. The webViews state is shared with the caller and passed on as it is.
            GeneralWebViewUrlComponent(webViews, url!!)
            // When this is false, the item shows only the web view.
            if (showMoreButton) {
                Row(modifier = Modifier.fillMaxWidth()) {
                    // On tablets the button is centred between two flexible spacers
                    if (isTablet) {
                        Spacer(modifier = Modifier.weight(1f))
                    }
                    // The gradient from color01 to color02 is painted as a background with 4dp
                    // rounded corners. The button's container colour is transparent so that the
                    // gradient shows through.
                    Button(
                        onClick = {
                            onMoreClick(true, sectionComponent, pagerState, coroutineScope, context, sectionComponentViewModel)
                        },
                        modifier = Modifier
                            .weight(3f)
                            .background(
                                Brush.verticalGradient(listOf(color01, color02)),
                                RoundedCornerShape(4.dp)
                            ),
                        colors = ButtonDefaults.buttonColors(containerColor = Color.Transparent)
                    ) {
                        // The label comes from a string resource, so it follows the app's resource
                        // configuration.
                        Text(text = stringResource(R.string.more))
                    }
                    // Without this trailing spacer, the button would take 3/4 of the row and sit
                    // right of centre.
                    if (isTablet) {
                        Spacer(modifier = Modifier.weight(1f))
                    }
                }
            }
        }
    }
}
