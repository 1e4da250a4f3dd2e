/*
 * Compose pieces for the timeline top bar: a title drawn with ArticleTitle, a row with back and
 * home buttons, and an action that opens the text-size sheet by setting shared state.
 */
package net.renvivex.android.bo.activity.ui.article.timeline

import android.content.Context
import android.content.Intent
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import net.renvivex.android.bo.activity.ui.article.articledetails.ArticleTitle
import net.renvivex.android.bo.activity.ui.landingpage.MainActivity

@Composable
internal fun ArticleTimeLineTopBarTitle(title: MutableState<String>) = ArticleTitle(title)()

/** Back, then home (the front page in a fresh task). */
@Composable
internal fun ArticleTimeLineNavigationIcon(onBack: () -> Unit, context: Context) = Row {
    IconButton(onClick = onBack, content = ComposableSingletonsArticleTimeLineUiKt.backIcon)
    // Clearing the task leaves MainActivity as the only screen, so pressing back there leaves the
    // app instead of returning to the timeline.
    IconButton(onClick = {
        context.startActivity(Intent(context, MainActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK))
    }, content = ComposableSingletonsArticleTimeLineUiKt.homeIcon)
}

@Composable
internal fun ArticleTimeLineActions(showTextSizeSheet: MutableState<Boolean>) =
    IconButton(onClick = { showTextSizeSheet.value = true }, content = ComposableSingletonsArticleTimeLineUiKt.accessibilityIcon)
