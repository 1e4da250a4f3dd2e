/*
 * Draws a fixed card-style timeline block with placeholder content. The block holds a title, a
 * paragraph whose last word is styled and tagged as a link, a divider, and four identical
 * icon-and-text rows. The same fontScaleFactor goes into every text style, so all text in the
 * block scales together. PreviewTimeLineView renders the block inside AATheme at a scale of 1.0.
 */
package net.renvivex.android.bo.activity.ui.article.timeline

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.ClickableText
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import net.renvivex.android.bo.activity.R
import net.renvivex.android.bo.activity.commons.data.model.ArticleComponentType
import net.renvivex.android.bo.activity.theme.AATheme
import net.renvivex.android.bo.activity.theme.h1Typography
import net.renvivex.android.bo.activity.theme.h2Typography
import net.renvivex.android.bo.activity.theme.liveRed01Color
import net.renvivex.android.bo.activity.theme.p2Typography
import net.renvivex.android.bo.activity.ui.commons.utils.applySizeFactor

@Composable
fun TimeLineView(fontScaleFactor: Float) {
    // Modifier order matters here. The first padding is an outer margin on the top, start and end
    // only, with none at the bottom. The background and rounded shape are then drawn inside that
    // margin, and the final 16dp padding insets the children within the coloured area.
    Column(
        modifier = Modifier
            .testTag("TimeLineView")
            .fillMaxWidth()
            .padding(
                top = 24.dp,
                end = 16.dp,
                start = 16.dp
            ).background(
                MaterialTheme.colorScheme.onBackground,
                RoundedCornerShape(4.dp)
            ).padding(16.dp),
        horizontalAlignment = Alignment.Start,
        verticalArrangement = Arrangement.spacedBy(16.dp)
    ) {
        Text(
            text = "title",
            style = h1Typography.applySizeFactor(fontScaleFactor),
            fontWeight = FontWeight.Normal,
            color = MaterialTheme.colorScheme.onSurface
        )

        val linkName = "link"
        val annotatedBuilder = AnnotatedString.Builder()
        annotatedBuilder.append("content")
        annotatedBuilder.append(" ")
        // The link's font size does not come from h2Typography; it is 28 times the scale factor,
        // so a factor of 1.5 gives 42sp.
        val linkStyles = SpanStyle(
            color = liveRed01Color,
            fontFamily = FontFamily(Font(R.font.renvivex_regular)),
            fontSize = (28 * fontScaleFactor).sp,
            letterSpacing = 0.0.sp,
            textDecoration = TextDecoration.Underline
        )
        // The link is tagged with the HYPERLINK type and an empty value. The click handler queries
        // this same tag, so the tag strings must stay equal for a lookup to match.
        val link = ArticleComponentType.HYPERLINK.type
        // withStyle pushes the span, runs the block and then pops it. Because the annotation's
        // push and pop sit inside the block, both the style and the annotation cover exactly the
        // characters of linkName.
        annotatedBuilder.withStyle(linkStyles) {
            annotatedBuilder.pushStringAnnotation(link, "")
            annotatedBuilder.append(linkName)
            annotatedBuilder.pop()
        }

        val annotatedString = annotatedBuilder.toAnnotatedString()

        // The offset passed to onClick is a character index into annotatedString. Querying the
        // range offset..offset returns the annotation only when that index falls inside the link
        // word.
        ClickableText(
            text = annotatedString,
            style = h2Typography
                .copy(
                    fontWeight = FontWeight.Normal,
                    color = MaterialTheme.colorScheme.onSurface
                )
                .applySizeFactor(fontScaleFactor),
            onClick = { offset ->
                // Looks up the hyperlink annotation at the clicked position; the result is not used yet
                annotatedBuilder.toAnnotatedString().getStringAnnotations(
                    tag = ArticleComponentType.HYPERLINK.type,
                    start = offset,
                    end = offset
                ).firstOrNull()
            }
        )

        HorizontalDivider(
            color = MaterialTheme.colorScheme.onSurfaceVariant
        )

        // These rows take the Column's 16dp vertical spacing, the same gap as between the title,
        // paragraph and divider.
        repeat(4) {
            TimeLineItemView(fontScaleFactor = fontScaleFactor)
        }
    }
}

/**
 * Draws one timeline row with an icon and a text label, top-aligned with an 8dp gap between them.
 */
@Composable
fun TimeLineItemView(fontScaleFactor: Float) {
    Row(
        modifier = Modifier
            .testTag("TimeLineItemView")
            .fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.Top
    ) {
        Icon(
            painter = painterResource(R.drawable.ic_copyurl),
            contentDescription = "icon",
            tint = MaterialTheme.colorScheme.surfaceVariant
        )

        // The explicit Bold weight overrides whatever weight p2Typography carries.
        Text(
            text = "testing",
            style = p2Typography
                .applySizeFactor(fontScaleFactor),
            fontWeight = FontWeight.Bold,
            color = MaterialTheme.colorScheme.onSurface
        )
    }
}

@Composable
fun PreviewTimeLineView() {
    // AATheme supplies the MaterialTheme colour scheme that the composables read.
    AATheme {
        TimeLineView(1.0f)
    }
}
