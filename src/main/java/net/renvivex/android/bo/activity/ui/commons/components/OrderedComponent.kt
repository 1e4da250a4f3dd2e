/*
 * Renders an article component's text entries as a numbered list in Compose. orderedComponent
 * sorts the entries and emits one orderItem row per entry, passing down the shared size factor,
 * style and color. Each row prints a number label beside the entry's text, both scaled through
 * applySizeFactor.
 */
package net.renvivex.android.bo.activity.ui.commons.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import net.renvivex.android.bo.activity.commons.data.model.ArticleComponentAndRelations
import net.renvivex.android.bo.activity.ui.commons.theme.headerUnSelectingTextStyle
import net.renvivex.android.bo.activity.ui.commons.utils.applySizeFactor

@Composable
fun orderedComponent (
    component: ArticleComponentAndRelations,
    sizeFactor: Float,
    modifier: Modifier = Modifier.padding(start = 16.dp, top = 8.dp),
    style: TextStyle = headerUnSelectingTextStyle,
    color: Color = MaterialTheme.colorScheme.onPrimary,
) {
    // sorted() returns a new list in the natural order of the entries' type, so textList itself is
    // left unchanged.
    val list = component.textList.sorted()
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .then(modifier) ,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // An empty list leaves the Column with no children.
        list.forEach {
            // Labels are one-based: order 0 shows as "1." and order 2 as "3.".
            orderItem(
                sizeFactor = sizeFactor,
                count = (it.order+1).toString(),
                content = it.text ,
                style, color
            )
        }

    }
}

@Composable
fun orderItem(
    sizeFactor: Float,
    count : String,
    content : String ,
    style: TextStyle,
    color: Color
) {
    // The 16dp bottom padding on each row sets the gap between consecutive items.
    Row(
        modifier = Modifier.fillMaxWidth().padding(bottom = 16.dp),
        horizontalArrangement = Arrangement.Start ,
        verticalAlignment = Alignment.Top
    ) {
        // The number label takes the theme's onPrimary color, while only the content text uses the
        // color parameter.
        Text(text = "$count.",
            color = MaterialTheme.colorScheme.onPrimary,
            textAlign = TextAlign.Start,
            style = style.applySizeFactor(sizeFactor))

        // Inside a Row, this square spacer adds an 8dp horizontal gap between label and text.
        Spacer(modifier = Modifier.size(8.dp))


        Text(text = content,
            color = color,
            textAlign = TextAlign.Start,
            style = style.applySizeFactor(sizeFactor))

    }

    
}
