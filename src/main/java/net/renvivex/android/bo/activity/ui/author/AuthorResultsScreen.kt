/*
 * Composes the author page in a Material 3 Scaffold. The top bar shows the author's source name
 * through ArticleTitle and closes the hosting activity on back. The body hands theme, view model
 * and author to AuthorResultUi inside the scaffold's padding, which keeps the content below the
 * bar.
 */
package net.renvivex.android.bo.activity.ui.author

import android.app.Activity
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.CenterAlignedTopAppBar
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import net.renvivex.android.bo.activity.commons.data.model.SourceAndImage
import net.renvivex.android.bo.activity.ui.article.articledetails.ArticleDetailsArrowIcon
import net.renvivex.android.bo.activity.ui.article.articledetails.ArticleTitle

/** The author page: a top bar with the author's name and a back button over the author's articles. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun AuthorResultsScreen(theme: Boolean, viewModel: AuthorViewModel, author: SourceAndImage) {
    // The back button casts this context to Activity, so the screen expects to be composed
    // directly in an activity.
    val context = LocalContext.current
    // Keyed on author, so a different author rebuilds the state with the new name, while the same
    // author keeps it across recompositions.
    val title = remember(author) { mutableStateOf(author.source.name) }
    Scaffold(
        topBar = {
            CenterAlignedTopAppBar(
                title = { ArticleTitle(title)() },
                navigationIcon = { IconButton(onClick = { (context as Activity).finish() }, content = ArticleDetailsArrowIcon) },
                colors = TopAppBarDefaults.topAppBarColors(containerColor = MaterialTheme.colorScheme.primary)
            )
        },
        containerColor = MaterialTheme.colorScheme.primary
    ) { padding ->
        Box(Modifier.padding(padding)) { AuthorResultUi(theme, viewModel, author) }
    }
}
