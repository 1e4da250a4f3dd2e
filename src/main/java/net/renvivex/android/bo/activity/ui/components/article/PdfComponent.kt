/*
 * Renders an article attachment as one full-width card: a PDF icon, the component's title and a
 * share icon in a row, all in white on the theme's inverseOnSurface colour. Tapping the card
 * passes component.url to openUrl, and the share icon passes the same url to share, so both
 * actions depend on that one field.
 */
package net.renvivex.android.bo.activity.ui.components.article

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import net.renvivex.android.bo.activity.R
import net.renvivex.android.bo.activity.commons.data.model.ArticleComponent
import net.renvivex.android.bo.activity.theme.AATheme
import net.renvivex.android.bo.activity.theme.p2Typography
import net.renvivex.android.bo.activity.theme.whiteColor
import net.renvivex.android.bo.activity.ui.commons.utils.noRippleClick
import net.renvivex.android.bo.activity.ui.commons.utils.openUrl
import net.renvivex.android.bo.activity.ui.commons.utils.share

@Composable
fun PdfComponent(
    component: ArticleComponent
) {
    // The context is read during composition so that both click lambdas can pass it to openUrl and
    // share later.
    val context = LocalContext.current
    // Modifier order matters: the background comes before padding, so it fills the whole card. The
    // click handler comes after padding, so it covers only the inner area and not the 16dp border.
    Row(
        modifier = Modifier
            .testTag("PdfComponent")
            .fillMaxWidth()
            .background(
                color = MaterialTheme.colorScheme.inverseOnSurface,
                shape = RoundedCornerShape(4.dp)
            )
            .padding(16.dp)
            .noRippleClick(onClick = { openUrl(context, component.url) }),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(16.dp)
    ) {
        Icon(
            painter = painterResource(R.drawable.pdf),
            contentDescription = "pdf",
            tint = whiteColor
        )
        // Weight 1f gives the title all the width left after the two icons and the 16dp gaps,
        // which pushes the share icon to the end of the row.
        Text(
            modifier = Modifier.weight(1f),
            text = component.title,
            style = p2Typography,
            color = whiteColor
        )
        Icon(
            painter = painterResource(R.drawable.ic_share),
            contentDescription = "share",
            tint = whiteColor,
            modifier = Modifier
                .noRippleClick(onClick = { share(context, component.url) })
        )
    }
}

/**
 * The preview builds ArticleComponent with no arguments, so it shows whatever the model's default
 * values hold.
 */
@Preview
@Composable
fun PreviewPdfComponent() {
    AATheme(
        content = { PdfComponent(ArticleComponent()) }
    )
}
