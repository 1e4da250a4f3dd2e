/*
 * Shows a horizontal row of editor's-choice article cards under a title, driven by the
 * ArticleViewModel's editors state flow. EditorsComponent reads that state, shows a shimmer while
 * idle or loading, and copies loaded data into a remembered list. The row appears only once that
 * list has items, and it ends with a "more" label. Tapping a card opens the article detail screen
 * with that article's uuid.
 */
package net.renvivex.android.bo.activity.ui.components.editorchoice

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import net.renvivex.android.bo.activity.R
import net.renvivex.android.bo.activity.commons.data.model.ArticleAndMultimedia
import net.renvivex.android.bo.activity.theme.h1Typography
import net.renvivex.android.bo.activity.ui.article.articledetails.ArticleViewModel
import net.renvivex.android.bo.activity.ui.article.articledetails.openArticleDetailActivity
import net.renvivex.android.bo.activity.ui.commons.utils.UIStates
import net.renvivex.android.bo.activity.ui.commons.utils.isTablet
import net.renvivex.android.bo.activity.ui.components.EditorsShimmer
import net.renvivex.android.bo.activity.ui.components.ResultCardUi

@Composable
fun EditorsComponent(
    articleViewModel: ArticleViewModel,
    isNight: Boolean,
) {
    // Collected with lifecycle awareness, so each new state triggers recomposition while the
    // lifecycle is active.
    val articleViewModelState = articleViewModel.editorsArticlesStates.collectAsStateWithLifecycle()

    val context = LocalContext.current
    // Holds the last loaded list across recompositions. Loading, error and empty states don't
    // clear it, so cards loaded earlier stay visible alongside a later shimmer.
    val editorsArticlesState = remember { mutableStateOf<List<ArticleAndMultimedia>>(listOf()) }
    Column(
        modifier = Modifier
            .testTag("EditorsComponent")
            .fillMaxWidth()
            .padding(start = 24.dp, top = 16.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp),
        horizontalAlignment = Alignment.Start,
    ) {
        Text(
            stringResource(R.string.title_editors),
            color = MaterialTheme.colorScheme.onSurface,
            fontWeight = FontWeight(400),
            style = h1Typography,
        )
        // IDLE and Loading both show the shimmer. EmptyData and OnError draw nothing here.
        when (val currentState = (articleViewModelState.value)) {
            UIStates.EmptyData -> {}
            UIStates.IDLE -> EditorsShimmer()
            is UIStates.OnError -> {}

            UIStates.Loading -> EditorsShimmer()
            is UIStates.OnLoadData<*> -> {
                // Generic element types are erased at runtime, so this cast only checks that data
                // is a List. A wrong element type would fail later, when a card reads an item.
                @Suppress("UNCHECKED_CAST")
                editorsArticlesState.value =
                    currentState.data as List<ArticleAndMultimedia>
            }
        }
        // Skipping an empty list keeps the trailing "more" item from appearing by itself.
        if (editorsArticlesState.value.isNotEmpty()) {
            LazyRow(
                modifier = Modifier
                    .fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(16.dp),

                ) {
                items(editorsArticlesState.value) {
                    // Cards are 316dp wide on tablets and 248dp otherwise.
                    Box(modifier = Modifier.width(if (isTablet()) 316.dp else 248.dp)) {
                        ResultCardUi(
                            isNight,
                            it,
                            true,
                            false,
                            onClick = {
                                openArticleDetailActivity(
                                    context, it.article.uuid
                                )
                            },
                        )
                    }
                }
                // Added once, after all article cards.
                item { ViewAllEditorsChoiceComponent() }

            }
        }
    }
}

@Composable
fun ViewAllEditorsChoiceComponent() {
    // Centered "more" label with 16dp padding. It has no click handler of its own.
    Box(modifier = Modifier.padding(16.dp), contentAlignment = Alignment.Center) {
        Text(text = stringResource(R.string.more), style = h1Typography, color = MaterialTheme.colorScheme.primary)
    }
}
