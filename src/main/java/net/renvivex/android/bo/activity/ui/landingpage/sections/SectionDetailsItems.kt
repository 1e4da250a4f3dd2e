package net.renvivex.android.bo.activity.ui.landingpage.sections

import android.content.Context
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import com.google.android.gms.ads.AdView
import kotlinx.coroutines.CoroutineScope
import net.renvivex.android.bo.activity.commons.data.model.SectionComponent
import net.renvivex.android.bo.activity.ui.commons.widgetcomponent.GeneralWidgetComponent

// The grid items of HandleSections' HTML and ad components; the maps keep one web view or ad view per key.
@Suppress("UNCHECKED_CAST")
@Composable
internal fun LazyGridItemScope.htmlContent(
    mapScripts: MutableState<HashMap<String, Any>>,
    url: String?,
    showListingOrHeroTitle: Boolean,
    isTablet: Boolean,
    sectionComponent: SectionComponent,
    pagerState: PagerState,
    coroutineScope: CoroutineScope,
    context: Context,
    model: SectionComponentViewModel
) = SectionDetailsUiKtHandleSectionsLambda3(
    mapScripts as MutableState<HashMap<String, GeneralWidgetComponent>>, url, showListingOrHeroTitle, isTablet,
    sectionComponent, pagerState, coroutineScope, context, model
)(this)

@Suppress("UNCHECKED_CAST")
@Composable
internal fun LazyGridItemScope.adsContent(mapAds: MutableState<HashMap<String, Any>>, isTablet: Boolean, section: SectionComponent) =
    SectionDetailsUiKtHandleSectionsAdLambda(mapAds as MutableState<HashMap<String, AdView>>, isTablet, section)(this)

// Retry after an error: a fresh fetch of the section's layout, which the running stream then emits.
internal suspend fun loadSections(model: SectionComponentViewModel, layoutPath: String) {
    runCatching { model.refreshSectionComponents(layoutPath) }
}
