package net.renvivex.android.bo.activity.ui.article.saved

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.InlineTextContent
import androidx.compose.foundation.text.appendInlineContent
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.Placeholder
import androidx.compose.ui.text.PlaceholderVerticalAlign
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import net.renvivex.android.bo.activity.R
import net.renvivex.android.bo.activity.theme.AATheme
import net.renvivex.android.bo.activity.theme.p1Typography
import net.renvivex.android.bo.activity.ui.commons.utils.isTablet

/**
 * Shows the empty-state image and message. The column scrolls so the content stays reachable when
 * the height is short.
 */
@Composable
fun EmptySaved(isDark: Boolean) {
    val isTablet = isTablet()
    // Icon placed between the two parts of the empty-state message
    val inlineContent = mapOf(
        Pair(
            "icon", InlineTextContent(
                Placeholder(24.sp, 24.sp, PlaceholderVerticalAlign.TextCenter)
            ) {
                // The icon is fixed at 24dp while its placeholder is 24sp, so with a larger font
                // scale the icon stays the same size inside a wider slot.
                androidx.compose.material3.Icon(
                    painter = painterResource(id = R.drawable.ic_bookmark_empty),
                    contentDescription = "bookmark",
                    modifier = Modifier.size(24.dp),
                    tint = Color(0xff79747E)
                )
            })
    )
    Row(
        modifier = Modifier
            .testTag("EmptySaved")
            .fillMaxSize()
            .padding(start = 60.dp, end = 60.dp),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {
        if (isTablet) {
            Spacer(modifier = Modifier.weight(1f))
        }
        // On tablets the spacers weigh 1 each against this column's 1.6, so it takes 1.6/3.6,
        // about 44%, of the width left after the 60dp side padding. On phones it is the only
        // weighted child and fills that width.
        Column(
            modifier = Modifier
                .weight(1.6f)
                .verticalScroll(rememberScrollState()),
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.spacedBy(32.dp),
        ) {
            Image(
                painter = painterResource(if (isDark) R.drawable.ic_empty_saved_dark else R.drawable.ic_empty_saved),
                contentDescription = "error_icon"
            )
            Text(
                text = buildAnnotatedString {
                    append(stringResource(id = R.string.txt_empty_saved_1))
                    // The id must match the "icon" key in inlineContent, or the bookmark icon is
                    // not placed between the two message parts.
                    appendInlineContent("icon", "[icon]")
                    append(stringResource(id = R.string.txt_empty_saved_2))
                },
                textAlign = TextAlign.Center,
                inlineContent = inlineContent,
                color = MaterialTheme.colorScheme.onSurface,
                style = p1Typography,
                fontWeight = FontWeight.Light
            )
        }
        if (isTablet) {
            Spacer(modifier = Modifier.weight(1f))
        }
    }

}

@Preview
@Composable
fun PreviewSavedArticlesUi() {
    AATheme {}
}
