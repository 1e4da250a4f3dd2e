/*
 * Shows an article's disclaimer as one text block in a padded, shimmer-colored box, with the
 * localized disclaimer label and a colon in front of the article text.
 */
package net.renvivex.android.bo.activity.ui.commons.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp

import net.renvivex.android.bo.activity.commons.data.model.ArticleComponent
import net.renvivex.android.bo.activity.ui.commons.R
import net.renvivex.android.bo.activity.ui.commons.theme.disclaimerStyle
import net.renvivex.android.bo.activity.ui.commons.theme.disclaimerTxtStyle
import net.renvivex.android.bo.activity.ui.commons.theme.shimmerColor

/**
 * Article Disclaimer Component
 *
 * @param articleComponent component body
 * */
@Composable
fun ArticleDisclaimerComponent(articleComponent: ArticleComponent) {
    // The label is read again on each recomposition; a label of "Disclaimer" gives "Disclaimer: ",
    // and the trailing space keeps the body off the colon.
    val description = LocalContext.current.resources.getString(R.string.disclaimer) + ": "
    val annotatedString = buildAnnotatedString {
        withStyle(disclaimerStyle) {
            append(description)
        }
        // The article text is added outside the styled block, so only the label gets
        // disclaimerStyle and the body keeps disclaimerTxtStyle.
        append(articleComponent.text)
    }
    // Background is set before padding, so the color also fills the 10dp inset.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(shimmerColor)
            .padding(10.dp)
    ) {
        Text(
            text = annotatedString,
            modifier = Modifier.fillMaxWidth(),
            style = disclaimerTxtStyle
        )
    }
}
