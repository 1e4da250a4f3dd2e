/*
 * Renders the program title as the top-bar heading.
 */
package net.renvivex.android.bo.activity.ui.apptv.podcast

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import net.renvivex.android.bo.activity.commons.data.model.ProgramAndImages
import net.renvivex.android.bo.activity.theme.p2Typography

/**
 * Reads only program.title from the given program and its images.
 */
internal class PodcastDetailsTitleLambda(
    private val programAndImages: ProgramAndImages,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {

        // Bold p2Typography in the onSurface color, kept to one line with an ellipsis so a long
        // title cannot wrap. The 8 dp of padding on each side keeps it clear of the back and share
        // slots.
        Text(
            text = programAndImages.program.title,
            style = p2Typography,
            color = MaterialTheme.colorScheme.onSurface,
            fontWeight = FontWeight.Bold,
            modifier = Modifier
                .padding(start = 8.dp, end = 8.dp),
            overflow = TextOverflow.Ellipsis,
            maxLines = 1
        )

    }
}
