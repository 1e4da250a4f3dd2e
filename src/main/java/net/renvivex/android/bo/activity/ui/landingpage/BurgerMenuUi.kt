package net.renvivex.android.bo.activity.ui.landingpage

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.PreviewLightDark
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import net.renvivex.android.bo.activity.R
import net.renvivex.android.bo.activity.commons.data.model.Section
import net.renvivex.android.bo.activity.commons.data.model.SectionAndSubSections
import net.renvivex.android.bo.activity.theme.AATheme
import net.renvivex.android.bo.activity.theme.AppVariants
import net.renvivex.android.bo.activity.theme.CompositionLocal
import net.renvivex.android.bo.activity.theme.currentFlavor
import net.renvivex.android.bo.activity.theme.liveRed01Color
import net.renvivex.android.bo.activity.theme.p1Typography
import net.renvivex.android.bo.activity.theme.smallLabel1Typography
import net.renvivex.android.bo.activity.theme.whiteColor
import net.renvivex.android.bo.activity.ui.breaking.BreakingViewModel
import net.renvivex.android.bo.activity.ui.breaking.openBreakingNewsActivity
import net.renvivex.android.bo.activity.ui.commons.utils.ComposableLifecycle
import net.renvivex.android.bo.activity.ui.commons.utils.UIStates
import net.renvivex.android.bo.activity.ui.commons.utils.noRippleClick
import net.renvivex.android.bo.activity.ui.commons.utils.toComposeColor
import net.renvivex.android.bo.activity.ui.landingpage.sections.SectionComponentViewModel
import net.renvivex.android.bo.activity.ui.landingpage.sections.SectionListingType
import net.renvivex.android.bo.activity.ui.landingpage.sections.openSectionsActivity

@Composable
fun BurgerMenuUi(
    isDark: Boolean,
    sectionViewModel: SectionViewModel,
    breakingViewModel: BreakingViewModel,
    sectionComponentViewModel: SectionComponentViewModel = hiltViewModel(),
    onClick: () -> Unit,
    onSectionClick: (Int) -> Unit,
) {
    val context = LocalContext.current
    val state = sectionViewModel.sectionAndSubsections.collectAsStateWithLifecycle().value
    val breakingCount by breakingViewModel.breakingCount.collectAsStateWithLifecycle()
    // Holds the path of the highlighted section or subsection. It is shared by every MenuItemView
    // and survives configuration changes.
    val selectedItem = rememberSaveable { mutableStateOf("") }
    ComposableLifecycle {
        when (it.value) {
            // The unread breaking count is refreshed on create, start and resume, so the badge is
            // current when the menu comes back to the foreground.
            Lifecycle.Event.ON_START, Lifecycle.Event.ON_RESUME, Lifecycle.Event.ON_CREATE -> {
                breakingViewModel.checkUnreadBreakingCount()
            }

            else -> {

            }
        }
    }
    CompositionLocal {
        Column(
            modifier = Modifier
                .testTag("BurgerMenuUi")
                .fillMaxSize()
                .background(color = MaterialTheme.colorScheme.primary)
                .padding(20.dp)
                .verticalScroll(rememberScrollState())
        ) {
            Icon(
                modifier = Modifier
                    .align(Alignment.End)
                    .noRippleClick(onClick = onClick),
                painter = painterResource(id = R.drawable.ic_close),
                contentDescription = "ic_close",
                tint = MaterialTheme.colorScheme.onSurface
            )
            // The breaking-news entry and its leading spacer exist only in the AA flavor.
            if (currentFlavor() == AppVariants.AA)
                Spacer(modifier = Modifier.size(16.dp))
            if (currentFlavor() == AppVariants.AA) {
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .background(
                            MaterialTheme.colorScheme.onBackground,
                            shape = RoundedCornerShape(4.dp)
                        )
                        .padding(start = 16.dp, top = 13.dp, end = 8.dp, bottom = 13.dp)
                        .noRippleClick(onClick = {
                            openBreakingNewsActivity(context)
                        })
                ) {
                    Text(
                        text = stringResource(id = R.string.title_activity_breaking_news),
                        color = MaterialTheme.colorScheme.onSurface,
                        fontWeight = FontWeight(300),
                        textAlign = TextAlign.Start,
                        modifier = Modifier.weight(1f),
                        style = p1Typography
                    )
                    // The badge is drawn only for a positive count, and the text stays centred
                    // inside a circle at least 22dp wide.
                    if (breakingCount > 0) {
                        Box(
                            modifier = Modifier
                                .defaultMinSize(minWidth = 22.dp, minHeight = 22.dp)
                                .background(
                                    liveRed01Color,
                                    shape = CircleShape
                                )
                                .padding(4.dp),
                            contentAlignment = Alignment.Center,
                        ) {
                            Text(
                                text = breakingCount.toString().trim(),
                                color = whiteColor,
                                style = smallLabel1Typography.copy(lineHeight = 0.sp)
                            )
                        }
                    }
                    Icon(
                        painter = painterResource(id = R.drawable.ic_chevron),
                        contentDescription = "ic_chevron",
                        tint = MaterialTheme.colorScheme.onSurface,
                        modifier = Modifier.size(24.dp)
                    )
                }
            }
            Spacer(modifier = Modifier.size(16.dp))
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(
                        color = MaterialTheme.colorScheme.onBackground,
                        shape = RoundedCornerShape(4.dp)
                    )
                    .padding(top = 10.dp)
            ) {
                // EmptyData and OnError leave the card empty. IDLE and Loading both show a
                // spinner.
                when (state) {
                    is UIStates.EmptyData -> {

                    }

                    is UIStates.IDLE -> {
                        CircularProgressIndicator(color = MaterialTheme.colorScheme.primary)
                    }

                    is UIStates.Loading -> {
                        CircularProgressIndicator(color = MaterialTheme.colorScheme.primary)
                    }

                    is UIStates.OnError -> {

                    }

                    is UIStates.OnLoadData -> {
                        val selectedTabIndex =
                            sectionViewModel.selectedTabIndex.collectAsStateWithLifecycle().value
                        // Keyed on the selected tab index, so the highlight is recomputed whenever
                        // the landing-page tab changes. It takes the path from selectedTabSection,
                        // and nothing changes while that path is null.
                        LaunchedEffect(selectedTabIndex) {
                            sectionViewModel.selectedTabSection.value?.let { path ->
                                state.data.forEach { secAndSub ->
                                    secAndSub.subSections.find { it.path == path }?.let {
                                        selectedItem.value = it.path
                                        return@forEach
                                    }
                                    if (secAndSub.section.path == path) {
                                        selectedItem.value = secAndSub.section.path
                                        return@forEach
                                    }
                                }
                            }
                        }
                        // Every item except the last gets a visible bottom divider.
                        state.data.forEachIndexed { index, sec ->
                            MenuItemView(isDark,
                                showDivider = index < state.data.size - 1,
                                sections = sec,
                                selectedSection = selectedItem,
                                onSectionClick = { s ->
                                    onSectionClick(state.data.indexOf(s))
                                },
                                onSubSectionClick = { s ->
                                    sectionComponentViewModel.getSectionComponentByPath(s.path) {
                                        // Defaults to NEWS, including when the component lookup
                                        // returns null. Any component code containing "opinion"
                                        // opens the opinions listing instead.
                                        var type = SectionListingType.NEWS
                                        if (it?.code?.contains("opinion") == true) {
                                            type = SectionListingType.OPINIONS
                                        }
                                        openSectionsActivity(
                                            context,
                                            s.path,
                                            s.title,
                                            type,
                                            s.gaSection ?: "",
                                            s.gaSubSection ?: ""
                                        )
                                    }
                                })
                        }
                    }
                }
            }
        }
    }

}

@Composable
fun MenuItemView(
    isDark: Boolean,
    showDivider: Boolean,
    sections: SectionAndSubSections,
    selectedSection: MutableState<String>,
    onSectionClick: (SectionAndSubSections) -> Unit,
    onSubSectionClick: (Section) -> Unit
) {
    val sec = sections.section
    val color =
        if (isDark) sec.night?.section?.toComposeColor() else sec.light?.section?.toComposeColor()
    // Expansion is kept per item and survives configuration changes. It starts collapsed.
    var isExpanded by rememberSaveable { mutableStateOf(false) }
    // Starts at 0dp until the title's first layout, so the underline has no width before then.
    var dividerWidth by remember { mutableStateOf(0.dp) }
    val dens = LocalDensity.current
    Column(
        modifier = Modifier.padding(
            start = 16.dp,
            end = 8.dp,
            bottom = if (showDivider) 10.dp else 0.dp
        )
    ) {
        // A tap on the row toggles expansion. Only a section with no subsections also navigates
        // and becomes the selected item.
        Row(
            modifier = Modifier
                .testTag("MenuItemView")
                .noRippleClick(onClick = {
                    isExpanded = !isExpanded
                    if (sections.subSections.isEmpty()) {
                        onSectionClick(sections)
                        selectedSection.value = sections.section.path
                    }
                }),
            horizontalArrangement = Arrangement.Center
        ) {
            Text(
                text = sections.section.title,
                modifier = Modifier.noRippleClick(onClick = {
                    if (sections.subSections.isEmpty()) {
                        selectedSection.value = sections.section.path
                    }
                    onSectionClick(sections)
                }),
                color = MaterialTheme.colorScheme.onSurface,
                fontWeight = FontWeight(300),
                textAlign = TextAlign.Start,
                onTextLayout = {
                    dividerWidth = with(dens) { it.size.width.toDp() }
                },
                style = p1Typography
            )
            Spacer(modifier = Modifier.weight(1f))
            // The chevron appears only for expandable sections and turns 180 degrees when
            // expanded.
            if (sections.subSections.isNotEmpty())
                Icon(
                    painter = painterResource(id = R.drawable.down_small),
                    contentDescription = "ic_down_small",
                    tint = MaterialTheme.colorScheme.onSurface,
                    modifier = Modifier.rotate(if (isExpanded) 180f else 0f)
                )
        }
        if (isExpanded) {
            Spacer(modifier = Modifier.size(10.dp))
            sections.subSections.forEachIndexed { index, it ->
                SubSectionItemView(
                    section = it,
                    selectedSection,
                    isLast = index == sections.subSections.size - 1,
                    isDark,
                    onSubSectionClick = { sub ->
                        selectedSection.value = sub.path
                        onSubSectionClick(sub)
                    },
                )
            }
        }
        // Vertical gap before the underline: 10dp when there are no subsections, 3dp when
        // collapsed, and none when expanded, because the subsection rows supply their own spacing.
        if (sections.subSections.isEmpty()) {
            Spacer(modifier = Modifier.size(10.dp))
        } else if (!isExpanded) {
            Spacer(modifier = Modifier.size(3.dp))
        }
        // The selection underline is always laid out and only hidden through alpha, so selecting
        // an item never changes its height. Its colour comes from the section's night or light
        // theme colour, falling back to liveRed01Color.
        HorizontalDivider(
            modifier = Modifier
                .alpha(if (selectedSection.value == sections.section.path) 1f else 0f)
                .width(dividerWidth)
                .clip(RoundedCornerShape(0.dp, 100.dp, 0.dp, 100.dp)),
            thickness = 2.dp,
            color = color ?: liveRed01Color
        )
        // Hidden on the last item through alpha rather than removed, so the last item keeps the
        // same layout as the others.
        HorizontalDivider(
            modifier = Modifier
                .alpha(if (showDivider) 1f else 0f),
            thickness = 1.dp,
            color = MaterialTheme.colorScheme.onSurfaceVariant
        )
    }
}

@Composable
fun SubSectionItemView(
    section: Section,
    selectedSection: MutableState<String>,
    isLast: Boolean,
    isDark: Boolean,
    onSubSectionClick: (Section) -> Unit
) {
    // Starts at 0dp until the text is laid out, after which it takes the title's measured width.
    var dividerWidth by remember { mutableStateOf(0.dp) }
    val dens = LocalDensity.current
    // Same colour rule as the parent section: night or light section colour, falling back to
    // liveRed01Color.
    val color =
        if (isDark) section.night?.section?.toComposeColor() else section.light?.section?.toComposeColor()
    Column(
        modifier = Modifier
            .testTag("SubSectionItemView")
            .fillMaxWidth()
            .padding(start = 16.dp)
            .noRippleClick(onClick = {
                onSubSectionClick(section)
            }),
    ) {
        // Each subsection row opens with a divider, so the first one separates the list from the
        // parent title.
        HorizontalDivider(
            thickness = 1.dp,
            color = MaterialTheme.colorScheme.onSurfaceVariant
        )
        Spacer(modifier = Modifier.size(10.dp))
        Text(
            text = section.title,
            color = MaterialTheme.colorScheme.onSurface,
            fontWeight = FontWeight(300),
            textAlign = TextAlign.Start,
            onTextLayout = {
                dividerWidth = with(dens) { it.size.width.toDp() }
            },
            style = p1Typography
        )
        // Both branches leave 10dp between the title and the underline. For the last item, that
        // gap comes from the underline's own top padding instead of a spacer.
        if (!isLast)
            Spacer(modifier = Modifier.size(10.dp))
        HorizontalDivider(
            modifier = Modifier
                .alpha(if (selectedSection.value == section.path) 1f else 0f)
                .padding(top = if (isLast) 10.dp else 0.dp)
                .width(dividerWidth)
                .clip(RoundedCornerShape(0.dp, 100.dp, 0.dp, 100.dp)),
            thickness = 2.dp,
            color = color ?: liveRed01Color
        )
    }
}

@PreviewLightDark
@Composable
fun PreviewBurgerMenuUi() {
    AATheme {
    }
}
