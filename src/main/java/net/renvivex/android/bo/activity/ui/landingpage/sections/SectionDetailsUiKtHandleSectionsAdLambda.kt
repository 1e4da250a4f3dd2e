/*
 * Renders one ad as a lazy grid item. It hands AdsComponent the caller's shared ad view map, an ad
 * type chosen by screen class, the section's ad unit and a padded modifier.
 */
package net.renvivex.android.bo.activity.ui.landingpage.sections

import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.unit.dp

import com.google.android.gms.ads.AdView

import java.util.HashMap

import net.renvivex.android.bo.activity.commons.data.model.SectionComponent
import net.renvivex.android.bo.activity.ui.components.ad.AdsComponent

/**
 * Grid item showing the ad of a section, using the tablet or mobile ad type.
 */
internal class SectionDetailsUiKtHandleSectionsAdLambda(
    private val adViews: MutableState<HashMap<String, AdView>>,
    private val isTablet: Boolean,
    private val sectionComponent: SectionComponent
) {

    @Composable
    operator fun invoke(itemScope: LazyGridItemScope) {
        // isTablet selects adTypeTabletAndroid, and any other value selects adTypeMobileAndroid.
        // The adViews state is passed on as it is, so AdsComponent works on the caller's map.
        // Padding is 16dp at the start, end and bottom, with none at the top.
        AdsComponent(
            adViews,
            if (isTablet) sectionComponent.adTypeTabletAndroid else sectionComponent.adTypeMobileAndroid,
            sectionComponent.adUnit,
            Modifier.padding(start = 16.dp, end = 16.dp, bottom = 16.dp)
        )
    }
}
