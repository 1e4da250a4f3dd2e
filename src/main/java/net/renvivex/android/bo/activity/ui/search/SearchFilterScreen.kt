/*
 * Renders a full-screen search filter panel where the user toggles publishing-date, content-type
 * and section chips, and each choice is written straight into searchViewModel.searchFilter. One
 * shared FilterChoose state is passed to all three chip groups and read by both bottom buttons.
 * Chips set it to UPDATE when something is selected and back to NONE when the filter reports
 * nothing applied. Chip selection is rebuilt from searchFilter whenever its list is rebuilt, so
 * the filter object holds the real choice. The close icon, the back gesture and the apply button
 * (once something is chosen) all end in closeAction, which hands the filter to the launching
 * activity and finishes it.
 */
package net.renvivex.android.bo.activity.ui.search

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.FilterChip
import androidx.compose.material3.FilterChipDefaults
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import net.renvivex.android.bo.activity.R
import net.renvivex.android.bo.activity.theme.AATheme
import net.renvivex.android.bo.activity.theme.captionHighlightTypography
import net.renvivex.android.bo.activity.theme.h3Typography
import net.renvivex.android.bo.activity.ui.commons.utils.UIStates
import net.renvivex.android.bo.activity.ui.commons.utils.isTablet
import net.renvivex.android.bo.activity.ui.components.FilterShimmer
import net.renvivex.android.bo.activity.ui.landingpage.SectionViewModel
import timber.log.Timber

/**
 * Builds the chip models, seeds their selection from the current filter, then lays out the three
 * chip groups above an apply button and a clear button. Both chip lists are created anew on every
 * recomposition, so any isSelected state they carry lasts only until the next one.
 */
@Composable
fun SearchFilterScreen(sectionViewModel: SectionViewModel, searchViewModel: SearchViewModel) {
    val context = LocalContext.current
    // Each entry pairs a localized label with the DatePublishedFilter whose day count its chip
    // writes into daysRange.
    val publishingDateList = listOf(
        PublishDate(
            stringResource(id = R.string.since_48_hours),
            DatePublishedFilter.FourtyEightHours
        ),
        PublishDate(stringResource(id = R.string.txt_this_week), DatePublishedFilter.ThisWeek),
        PublishDate(stringResource(id = R.string.txt_this_month), DatePublishedFilter.ThisMonth),
    )

    // Each entry's enum name is the string that is stored in searchFilter.contentTypes while its
    // chip is on.
    val contentFilterList = listOf(
        ContentType(
            stringResource(id = R.string.top_stories_title),
            ContentTypeFilter.news
        ),
        ContentType(
            stringResource(id = R.string.txt_opinons),
            ContentTypeFilter.view
        ),
        ContentType(
            stringResource(id = R.string.txt_video),
            ContentTypeFilter.video
        )
    )

    // Shared selection state for the whole screen. NONE dims both buttons to 0.3 alpha and makes
    // apply do nothing, and UPDATE means some filter is chosen. The chip groups and both buttons
    // all write it.
    val showReset = remember { mutableStateOf(FilterChoose.NONE) }

    // Remembered so the back handler and the close icon reuse one lambda for as long as the
    // context and view model stay the same.
    val closeAction = remember(context, searchViewModel) {
        {
            closeAction(context, searchViewModel)
        }
    }
    // Back behaves like the close icon, so the current filter is returned rather than dropped.
    BackHandler {
        closeAction()
    }

    // Seeds each content chip from the filter, matching names without regard to case. Any match
    // turns the state to UPDATE, so the apply button is already active when the screen opens on a
    // saved filter.
    contentFilterList.forEach { item ->
        val selectedValue = searchViewModel.searchFilter.contentTypes.any { data ->
            data.equals(item.contentTypeFilter.name, ignoreCase = true)
        }
        if (selectedValue) {
            showReset.value = FilterChoose.UPDATE
        }
        item.isSelected = mutableStateOf(selectedValue)
    }
    // daysRange is mapped back to a DatePublishedFilter and compared with each chip. A null range
    // is converted as 0, and which chip, if any, that selects depends on
    // convertToDatePublishedFilter.
    publishingDateList.forEach { item ->
        val selectedValue =
            DatePublishedFilter.convertToDatePublishedFilter(searchViewModel.searchFilter.daysRange ?: 0) == item.datePublishedFilter

        if (selectedValue) {
            showReset.value = FilterChoose.UPDATE
        }
        item.isSelected = mutableStateOf(selectedValue)
    }

    // The padding comes after the background, so the primary colour also fills the padded edges.
    Column(
        modifier = Modifier
            .testTag("SearchFilterScreen")
            .fillMaxSize()
            .verticalScroll(rememberScrollState())
            .background(MaterialTheme.colorScheme.primary)
            .padding(top = 20.dp, bottom = 20.dp)
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 20.dp, end = 20.dp)
        ) {
            // Puts the close icon at the end edge. Its click returns the filter just as back does.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(bottom = 40.dp),
                contentAlignment = Alignment.CenterEnd
            ) {
                IconButton(
                    onClick = closeAction,
                    content = iconButtonContent(),
                )
            }

            Text(
                text = stringResource(id = R.string.txt_publishing),
                color = MaterialTheme.colorScheme.surfaceVariant,
                fontWeight = FontWeight(700),
                style = captionHighlightTypography
            )
            // All three groups receive the same showReset, so a toggle in any group updates both
            // buttons.
            FilterPublishingUi(searchViewModel, publishingDateList, showReset)
            Text(
                text = stringResource(id = R.string.content_type),
                color = MaterialTheme.colorScheme.surfaceVariant,
                fontWeight = FontWeight(700),
                style = captionHighlightTypography
            )
            FilterContentTypeView(searchViewModel, contentFilterList, showReset)
            Text(
                text = stringResource(id = R.string.txt_section),
                color = MaterialTheme.colorScheme.surfaceVariant,
                fontWeight = FontWeight(700),
                style = captionHighlightTypography
            )
            // Sections load through sectionViewModel, so this group can still show a shimmer, or
            // nothing at all, while the other two groups are ready.
            SectionView(searchViewModel, sectionViewModel, showReset)
        }
        Spacer(modifier = Modifier.weight(1f))
        HorizontalDivider(
            color = MaterialTheme.colorScheme.onSurfaceVariant
        )
        Row(
            modifier = Modifier
                .padding(start = 20.dp, top = 8.dp, end = 20.dp)
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceAround,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Apply acts only once something has been chosen. It then sets UPDATE and returns the
            // filter through closeAction. In the NONE state a tap does nothing, which matches the
            // dimmed alpha.
            val applyAction = remember(context, searchViewModel) {
                {
                    if (showReset.value != FilterChoose.NONE) {
                        showReset.value = FilterChoose.UPDATE
                        closeAction(context, searchViewModel)
                    }
                }
            }
            // Filled with onSurface in the NONE and UPDATE states and transparent only in CLEAR.
            // The label colour swaps to stay readable against either fill.
            Button(
                modifier = Modifier
                    .alpha(if (showReset.value == FilterChoose.NONE) 0.3f else 1f)
                    .weight(1f)
                    .height(48.dp),
                onClick = applyAction,
                shape = RoundedCornerShape(4.dp),
                colors = ButtonDefaults.buttonColors(
                    containerColor = if (listOf(
                            FilterChoose.UPDATE,
                            FilterChoose.NONE
                        ).contains(showReset.value)
                    ) {
                        MaterialTheme.colorScheme.onSurface
                    } else {
                        Color.Transparent
                    }
                ),
                content = {
                    Text(
                        text = stringResource(id = R.string.title_search),
                        color = if (listOf(
                                FilterChoose.UPDATE,
                                FilterChoose.NONE
                            ).contains(showReset.value)
                        ) {
                            MaterialTheme.colorScheme.surface
                        } else {
                            MaterialTheme.colorScheme.onSurface
                        },
                        fontWeight = FontWeight(700),
                        style = h3Typography
                    )
                }
            )
            // Resets the shared state to NONE and empties the filter in place without closing the
            // screen. Chips show the cleared filter whenever their lists are next rebuilt from it.
            val clearAction = remember(searchViewModel) {
                {
                    showReset.value = FilterChoose.NONE
                    searchViewModel.searchFilter.clearFilter()
                }
            }
            // On tablets the clear button takes an equal share of the row with apply. Otherwise it
            // is only as wide as its content.
            Button(
                modifier = Modifier
                    .then(if (isTablet()) Modifier.weight(1f) else Modifier)
                    .alpha(if (showReset.value == FilterChoose.NONE) 0.3f else 1f),
                onClick = clearAction,
                shape = RoundedCornerShape(4.dp),
                colors = ButtonDefaults.buttonColors(
                    containerColor = if (showReset.value == FilterChoose.CLEAR) {
                        MaterialTheme.colorScheme.onSurface
                    } else {
                        Color.Transparent
                    }
                ),
                content = {
                    Icon(
                        painter = painterResource(id = R.drawable.ic_replay),
                        contentDescription = "replay",
                        tint = if (showReset.value == FilterChoose.CLEAR) {
                            MaterialTheme.colorScheme.surface
                        } else {
                            MaterialTheme.colorScheme.onSurface
                        }
                    )
                    Text(
                        text = stringResource(id = R.string.txt_clear_filter),
                        color = if (showReset.value == FilterChoose.CLEAR) {
                            MaterialTheme.colorScheme.surface
                        } else {
                            MaterialTheme.colorScheme.onSurface
                        },
                        fontWeight = FontWeight(700),
                        style = h3Typography
                    )
                }
            )
        }
    }
}

/**
 * Shows one chip per loaded section and keeps searchFilter.sections in step with those chips,
 * using each section's path as the stored key. It also marks the shared state UPDATE for any
 * section the filter already holds.
 */
@Composable
fun SectionView(
    searchViewModel: SearchViewModel,
    sectionViewModel: SectionViewModel,
    filterChoose: MutableState<FilterChoose>
) {
    // Collected with lifecycle awareness, so updates pause while the host is below the started
    // state.
    val sectionOb = sectionViewModel.sectionAndSubsections.collectAsStateWithLifecycle()
    when (sectionOb.value) {
        is UIStates.OnLoadData -> {
            FlowRow(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 16.dp, bottom = 40.dp),
                horizontalArrangement = Arrangement.spacedBy(8.dp),
                verticalArrangement = Arrangement.spacedBy(8.dp)
            ) {
                // A smart cast cannot reach through the State's value property, so the loaded
                // state is cast again here.
                val data = sectionOb.value as UIStates.OnLoadData
                val sectionList = arrayListOf<SectionItemData>()
                // Selection comes from whether the filter already contains the section's path. A
                // preselected section marks the shared state UPDATE.
                data.data.forEach { section ->
                    val selected =
                        searchViewModel.searchFilter.sections.contains(section.section.path)
                    if (selected) {
                        filterChoose.value = FilterChoose.UPDATE
                    }
                    sectionList.add(
                        SectionItemData(
                            section.section.title,
                            section.section.path,
                            mutableStateOf(selected)
                        )
                    )
                }
                sectionList.forEach { item ->
                    val selected = item.isSelected.value
                    // The chip flip and the filter edit happen together, so a list rebuilt on a
                    // later pass agrees with what the user sees. On deselection the state drops to
                    // NONE only when isApplyingAnyFilter returns false.
                    val changeAction: () -> Unit = remember(filterChoose, item, searchViewModel) {
                        {
                            item.isSelected.value = !item.isSelected.value

                            if (item.isSelected.value) {
                                filterChoose.value = FilterChoose.UPDATE
                                searchViewModel.searchFilter.sections.add(item.path)
                            } else {
                                searchViewModel.searchFilter.sections.remove(item.path)
                                if (!searchViewModel.searchFilter.isApplyingAnyFilter()) {
                                    filterChoose.value = FilterChoose.NONE
                                }
                            }
                        }
                    }
                    FilterChip(
                        selected = selected,
                        onClick = changeAction,
                        label = sectionChipLabel(data = item),
                        trailingIcon = sectionChipIcon(data = item),
                        shape = RoundedCornerShape(21.dp),
                        colors = FilterChipDefaults.filterChipColors(
                            containerColor = Color.Transparent,
                            labelColor = MaterialTheme.colorScheme.onSurface,
                            selectedContainerColor = MaterialTheme.colorScheme.onSurface,
                            selectedLabelColor = MaterialTheme.colorScheme.surface
                        ),
                        border = BorderStroke(1.dp, MaterialTheme.colorScheme.onSurface),
                    )
                }
            }
        }

        is UIStates.EmptyData -> {}
        is UIStates.OnError -> {
            // Errors are only logged at debug level, and the section group then draws nothing.
            val state = sectionOb.value as UIStates.OnError
            Timber.d(state.error)
        }

        is UIStates.Loading, UIStates.IDLE -> {
            // Both the loading and idle states show a placeholder shimmer in place of the chips.
            FilterShimmer()
        }
    }
}

/**
 * Same toggle pattern as SectionView, applied to content types. The key is the enum name, the same
 * string the screen's seeding loop compares against.
 */
@Composable
fun FilterContentTypeView(
    searchViewModel: SearchViewModel,
    contentTypes: List<ContentType>,
    filterChoose: MutableState<FilterChoose>
) {
    FlowRow(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = 16.dp, bottom = 40.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        contentTypes.forEach { item ->
            val selected = item.isSelected.value
            // Selecting adds the enum name and deselecting removes that same string. Deselecting
            // falls back to NONE only when no other filter is applied.
            val changeAction: () -> Unit = remember(item, filterChoose, searchViewModel) {
                {
                    item.isSelected.value = !item.isSelected.value

                    if (item.isSelected.value) {
                        filterChoose.value = FilterChoose.UPDATE
                        searchViewModel.searchFilter.contentTypes.add(item.contentTypeFilter.name)
                    } else {
                        searchViewModel.searchFilter.contentTypes.remove(item.contentTypeFilter.name)
                        if (!searchViewModel.searchFilter.isApplyingAnyFilter()) {
                            filterChoose.value = FilterChoose.NONE
                        }
                    }
                }
            }
            FilterChip(
                selected = selected,
                onClick = changeAction,
                label = contentTypeChipLabel(data = item),
                trailingIcon = contentTypeChipIcon(data = item),
                shape = RoundedCornerShape(21.dp),
                colors = FilterChipDefaults.filterChipColors(
                    containerColor = Color.Transparent,
                    labelColor = MaterialTheme.colorScheme.onSurface,
                    selectedContainerColor = MaterialTheme.colorScheme.onSurface,
                    selectedLabelColor = MaterialTheme.colorScheme.surface
                ),
                border = BorderStroke(1.dp, MaterialTheme.colorScheme.onSurface),
            )
        }
    }
}

/**
 * Single-choice group. A chip writes its day count into daysRange, and selecting one chip clears
 * the others.
 */
@Composable
fun FilterPublishingUi(
    searchViewModel: SearchViewModel,
    publishingDates: List<PublishDate>,
    filterChoose: MutableState<FilterChoose>
) {
    FlowRow(
        modifier = Modifier
            .testTag("FilterPublishingUi")
            .fillMaxWidth()
            .padding(top = 16.dp, bottom = 40.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        // In the CLEAR state every chip gets a fresh unselected state before it is drawn.
        if(filterChoose.value == FilterChoose.CLEAR){
            publishingDates.forEach { item ->
                item.isSelected = mutableStateOf(false)
            }
        }
        publishingDates.forEach { item ->
            val selected = item.isSelected.value

            // Example: with the 48-hours chip on, tapping this week sets daysRange to
            // ThisWeek.days, keeps UPDATE, and gives the other two chips new false states. Tapping
            // the selected chip again sets daysRange to null. Other chips are found by title, so
            // chips that share a title are treated as the same chip.
            val changeAction = remember(item, filterChoose, searchViewModel, publishingDates) {
                {
                    item.isSelected.value = !item.isSelected.value
                    if (item.isSelected.value) {
                        filterChoose.value = FilterChoose.UPDATE
                        searchViewModel.searchFilter.daysRange = item.datePublishedFilter.days
                    } else {
                        searchViewModel.searchFilter.daysRange = null
                        if (!searchViewModel.searchFilter.isApplyingAnyFilter()) {
                            filterChoose.value = FilterChoose.NONE
                        }
                    }
                    // Only one publishing range can be selected at a time
                    publishingDates.filter { element -> element.title != item.title }
                        .forEach { date ->
                            date.isSelected = mutableStateOf(false)
                        }
                }
            }
            FilterChip(
                selected = selected,
                onClick = changeAction,
                label = publishDateChipLabel(data = item),
                trailingIcon = publishDateChipIcon(data = item),
                shape = RoundedCornerShape(21.dp),
                colors = FilterChipDefaults.filterChipColors(
                    containerColor = Color.Transparent,
                    labelColor = MaterialTheme.colorScheme.onSurface,
                    selectedContainerColor = MaterialTheme.colorScheme.onSurface,
                    selectedLabelColor = MaterialTheme.colorScheme.surface
                ),
                border = BorderStroke(1.dp, MaterialTheme.colorScheme.onSurface),
            )
        }
    }
}

/**
 * Returns the filter to the launching activity under the SEARCH_FILTER_KEY extra with result code
 * 10, then finishes it. The cast throws ClassCastException if the context is not an Activity.
 */
fun closeAction(context: Context, searchViewModel: SearchViewModel) {
    val activity = context as Activity
    val returnIntent = Intent()
    returnIntent.putExtra("SEARCH_FILTER_KEY", searchViewModel.searchFilter)
    // The result is set before finish so that the caller receives it.
    activity.setResult(10, returnIntent)
    activity.finish()
}

/**
 * Two previews of the same screen, one on a medium tablet in landscape and one on the default
 * portrait device.
 */
@Preview(
    name = "landscape", device = "spec:parent=medium_tablet,orientation=landscape",
    showBackground = true
)
@Preview(showBackground = true, name = "Portrait")
@Composable
private fun PreviewSearch() {
    AATheme {
        // The preview takes both view models from Hilt, without any launching activity.
        SearchFilterScreen(hiltViewModel(), hiltViewModel())
    }
}

/**
 * Returns the close icon as a slot lambda for IconButton. The theme colour is read only when the
 * lambda runs inside composition.
 */
fun iconButtonContent(): @Composable () -> Unit = {
    Icon(painterResource(id = R.drawable.ic_close), contentDescription = "close", tint = MaterialTheme.colorScheme.onSurface)
}

/**
 * This factory and the five after it wrap each chip's label or trailing-icon composable as a slot
 * lambda bound to one item.
 */
fun sectionChipLabel(data: SectionItemData): @Composable () -> Unit = { SectionViewTitleContent(data) }

fun sectionChipIcon(data: SectionItemData): @Composable () -> Unit = { SectionViewIconContent(data) }

fun contentTypeChipLabel(data: ContentType): @Composable () -> Unit = { FilterContentTypeTitleContent(data) }

fun contentTypeChipIcon(data: ContentType): @Composable () -> Unit = { FilterContentTypeIconContent(data) }

fun publishDateChipLabel(data: PublishDate): @Composable () -> Unit = { FilterPublishingUiTitleContent(data) }

fun publishDateChipIcon(data: PublishDate): @Composable () -> Unit = { FilterPublishingUiIconContent(data) }
