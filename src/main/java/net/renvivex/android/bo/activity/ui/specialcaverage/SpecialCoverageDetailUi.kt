/*
 * Builds a special-coverage detail screen as a two-column lazy grid: a full-width title row, then
 * one block per entry of the data map, then a full-width info footer. Each map entry pairs a
 * section component with its articles, and the component's code picks which renderer to call.
 * Codes that match no branch add nothing, and most renderers are skipped when their article list
 * is empty. The five listing and opinion renderers get a "more" callback that opens the sections
 * activity for that section. HTML sections are parsed with Jsoup to pull out an iframe source, and
 * all of them share one remembered state map with htmlIframeContent.
 */
package net.renvivex.android.bo.activity.ui.specialcaverage

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.tooling.preview.Devices
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import net.renvivex.android.bo.activity.commons.data.model.ArticleAndMultimedia
import net.renvivex.android.bo.activity.commons.data.model.SectionComponentAndImages
import net.renvivex.android.bo.activity.commons.data.model.SectionComponentType
import net.renvivex.android.bo.activity.theme.AATheme
import net.renvivex.android.bo.activity.ui.commons.utils.isTablet
import net.renvivex.android.bo.activity.ui.components.latestnews.latestComponentUi
import net.renvivex.android.bo.activity.ui.components.listing3Component
import net.renvivex.android.bo.activity.ui.components.listing4Component
import net.renvivex.android.bo.activity.ui.components.opinion.opinion1Component
import net.renvivex.android.bo.activity.ui.components.opinion.opinionHeroComponent
import net.renvivex.android.bo.activity.ui.components.opinion.opinionListingComponent
import net.renvivex.android.bo.activity.ui.components.usCountDownBannerUi
import net.renvivex.android.bo.activity.ui.landingpage.sections.SectionComponentViewModel
import net.renvivex.android.bo.activity.ui.landingpage.sections.SectionListingType
import net.renvivex.android.bo.activity.ui.landingpage.sections.openSectionsActivity
import net.renvivex.android.bo.activity.ui.stream.LiveStreamViewModel

import org.jsoup.Jsoup

/**
 * The data map's iteration order sets the order of sections on screen, so callers must build it in
 * display order.
 */
@Composable
fun SpecialCoverageDetailUi(
    data: Map<SectionComponentAndImages, List<ArticleAndMultimedia>>,
    isNight: Boolean,
    liveStreamViewModel: LiveStreamViewModel,
    sectionComponentViewModel: SectionComponentViewModel,
) {

    // Computed once per composition and passed to every renderer, so all sections use the same
    // tablet or phone layout choice.
    val isTablet = isTablet()
    // Read here, in composable scope, because the onMoreClick lambdas run later on a click, where
    // LocalContext cannot be read.
    val context = LocalContext.current

    // remember keeps the same MutableState across recompositions, so every HTML section receives
    // the same map instance. This function itself never reads or writes the map.
    val htmlIFrameUrl = remember {
        mutableStateOf(hashMapOf<SectionComponentAndImages, List<ArticleAndMultimedia>>())
    }

    // Fixed(2) gives each item one of two equal columns unless its span says otherwise, with 16dp
    // gaps both ways.
    LazyVerticalGrid(
        columns = GridCells.Fixed(2),
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.spacedBy(16.dp),
        horizontalArrangement = Arrangement.spacedBy(16.dp),
    ) {
        // The span lambda returns 2, so the title fills a whole row instead of half of it.
        item(span = { GridItemSpan(2) }) {
            SectionTitle()
        }
        // The renderers are called directly in the grid's scope, not inside an item block, so each
        // one adds its own grid items and spans.
        data.forEach { item ->
            when (item.key.sectionComponent.code) {
                // A null image list becomes an empty list, so the banner always receives a
                // non-null list.
                SectionComponentType.COUNT_DOWN_01.code -> {
                    usCountDownBannerUi(
                        isNight = isNight,
                        isTablet = isTablet,
                        sectionComponent = item.key.sectionComponent,
                        images = item.key.sectionComponent.images ?: emptyList()
                    )
                }
                // Only the first article decides the layout, and an empty list makes firstOrNull
                // return null, so the section adds nothing.
                SectionComponentType.TIME_LINE_HERO_01.code -> {
                    item.value.firstOrNull()?.let { data ->
                        if (data.article.type?.equals("timeline", ignoreCase = true) == true) {
                            // The type check ignores case, so "Timeline" or "TIMELINE" lands here.
                            // A null type fails the == true test and falls to the plain coverage
                            // branch. The whole list, not just the first article, is passed on,
                            // together with the live stream view model.
                            specialCoverageTimeLineComponent(
                                isNight = isNight,
                                isTablet = isTablet,
                                articles = item.value,
                                liveStreamViewModel = liveStreamViewModel
                            )
                        } else {
                            // This branch takes every non-timeline first article, and unlike the
                            // timeline branch it gets no live stream view model.
                            specialCoverageComponent(
                                isNight = isNight,
                                isTablet = isTablet,
                                articles = item.value,
                            )
                        }
                    }
                }

                // Missing HTML becomes an empty string, so Jsoup parses an empty document rather
                // than getting null.
                SectionComponentType.HTML_01.code -> {
                    val htmlContent = item.key.sectionComponent.htmlContent ?: ""
                    val document = Jsoup.parse(htmlContent)

                    // Elements.attr returns the src of the first matched iframe that has one, and
                    // an empty string when no iframe carries it. The parse runs while the grid's
                    // item list is built, not inside the item's content.
                    val iframeSrc = document.select("iframe").attr("src")
                    // The iframe row spans both columns.
                    item(span = { GridItemSpan(2) }) {
                        htmlIframeContent(htmlIFrameUrl, iframeSrc)
                    }
                }


                // An empty article list skips the section entirely. In the callback, type becomes
                // OPINIONS only when the code string contains lowercase "opinion", since contains
                // is case-sensitive here. Null analytics section and subsection values are passed
                // as empty strings.
                SectionComponentType.LATEST_01.code -> {
                    if (item.value.isNotEmpty()) {
                        latestComponentUi(
                            isNight,
                            isTablet,
                            item.key.sectionComponent,
                            item.value,
                            true,
                            onMoreClick = {
                                openSectionsActivity(
                                    context = context,
                                    path = item.key.sectionComponent.path,
                                    title = item.key.sectionComponent.title,
                                    type = if (item.key.sectionComponent.code.contains("opinion")) SectionListingType.OPINIONS else SectionListingType.NEWS,
                                    gaSection = item.key.sectionComponent.gaSection ?: "",
                                    gaSubsection = item.key.sectionComponent.gaSubSection ?: "",
                                )
                            },
                        )
                    }
                }

                // Same rules as the latest block: skipped when empty, and the "more" click opens
                // the section's path and title with the same OPINIONS or NEWS choice.
                SectionComponentType.LISTING_04.code -> {
                    if (item.value.isNotEmpty()) {
                        listing4Component(
                            isTablet = isTablet,
                            isNight = isNight,
                            sectionComponent = item.key.sectionComponent,
                            allArticles = item.value,
                            showMoreButton = true,
                            onMoreClick = {
                                openSectionsActivity(
                                    context = context,
                                    path = item.key.sectionComponent.path,
                                    title = item.key.sectionComponent.title,
                                    type = if (item.key.sectionComponent.code.contains("opinion")) SectionListingType.OPINIONS else SectionListingType.NEWS,
                                    gaSection = item.key.sectionComponent.gaSection ?: "",
                                    gaSubsection = item.key.sectionComponent.gaSubSection ?: "",
                                )
                            },
                        )
                    }
                }

                // Unlike the count-down branch, images is passed without a fallback, so
                // listing3Component can receive null.
                SectionComponentType.LISTING_03.code -> {
                    if (item.value.isNotEmpty()) {
                        listing3Component(
                            isTablet = isTablet,
                            isNight = isNight,
                            sectionComponent = item.key.sectionComponent,
                            allArticles = item.value,
                            showMoreButton = true,
                            images = item.key.sectionComponent.images,
                            onMoreClick = {
                                openSectionsActivity(
                                    context = context,
                                    path = item.key.sectionComponent.path,
                                    title = item.key.sectionComponent.title,
                                    type = if (item.key.sectionComponent.code.contains("opinion")) SectionListingType.OPINIONS else SectionListingType.NEWS,
                                    gaSection = item.key.sectionComponent.gaSection ?: "",
                                    gaSubsection = item.key.sectionComponent.gaSubSection ?: "",
                                )
                            },
                        )
                    }
                }

                // Skipped when empty. The callback uses the same code-based OPINIONS or NEWS rule
                // as the other listings.
                SectionComponentType.OPINION_01.code -> {
                    if (item.value.isNotEmpty()) {
                        opinion1Component(
                            isTablet = isTablet,
                            isNight = isNight,
                            sectionComponent = item.key.sectionComponent,
                            allArticles = item.value,
                            showMoreButton = true,
                            onMoreClick = {
                                openSectionsActivity(
                                    context = context,
                                    path = item.key.sectionComponent.path,
                                    title = item.key.sectionComponent.title,
                                    type = if (item.key.sectionComponent.code.contains("opinion")) SectionListingType.OPINIONS else SectionListingType.NEWS,
                                    gaSection = item.key.sectionComponent.gaSection ?: "",
                                    gaSubsection = item.key.sectionComponent.gaSubSection ?: "",
                                )
                            },
                        )
                    }
                }

                // Built the same way as the opinion 1 block, with the "more" button shown and the
                // same callback.
                SectionComponentType.OPINION_LISTING_02.code -> {
                    if (item.value.isNotEmpty()) {
                        opinionListingComponent(
                            isTablet = isTablet,
                            isNight = isNight,
                            sectionComponent = item.key.sectionComponent,
                            allArticles = item.value,
                            showMoreButton = true,
                            onMoreClick = {
                                openSectionsActivity(
                                    context = context,
                                    path = item.key.sectionComponent.path,
                                    title = item.key.sectionComponent.title,
                                    type = if (item.key.sectionComponent.code.contains("opinion")) SectionListingType.OPINIONS else SectionListingType.NEWS,
                                    gaSection = item.key.sectionComponent.gaSection ?: "",
                                    gaSubsection = item.key.sectionComponent.gaSubSection ?: "",
                                )
                            },
                        )
                    }
                }

                // Only the articles are passed, so this renderer gets no section component, more
                // button or click callback. Its first two arguments are positional, with isNight
                // before isTablet.
                SectionComponentType.OPINION_HERO_01.code -> {
                    if (item.value.isNotEmpty()) {
                        opinionHeroComponent(
                            isNight,
                            isTablet,
                            allArticles = item.value
                        )
                    }
                }
            }
        }

        // Added after the loop, so the footer always comes last and fills the whole row, even when
        // no section rendered.
        item(span = { GridItemSpan(2) }) {
            baInfoItem()
        }
    }
}


/**
 * Uses a tablet device profile with a background. The theme block has no content, so the preview
 * shows only the themed background.
 */
@Preview(device = Devices.NEXUS_9, showBackground = true)
@Composable
fun PreviewSpecialCoverageUi() {
    AATheme {

    }

}
