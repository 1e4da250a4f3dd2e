/*
 * Renders an article in read mode as one Compose column, and estimates the article's reading time.
 * ReadModeContent joins every component list in the map into one sequence and walks it in order.
 * Inline components (text, hyperlinks and new lines) build up in an AnnotatedString.Builder. Each
 * block component first hands that builder to addClickedText, keeps the builder it returns, and
 * then emits its own composable. After the loop, any leftover inline text is handed off once more,
 * and a fixed spacer closes the column; getTotalReadingTime joins component texts and passes them
 * to getReadingMinutes.
 */
package net.renvivex.android.bo.activity.ui.article.readmode

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import net.renvivex.android.bo.activity.commons.data.model.ArticleAndMultimedia
import net.renvivex.android.bo.activity.commons.data.model.ArticleComponentAndRelations
import net.renvivex.android.bo.activity.commons.data.model.ArticleComponentType
import net.renvivex.android.bo.activity.theme.h1Typography
import net.renvivex.android.bo.activity.theme.h2Typography
import net.renvivex.android.bo.activity.ui.article.articledetails.BulletComponent
import net.renvivex.android.bo.activity.ui.article.articledetails.addClickedText
import net.renvivex.android.bo.activity.ui.commons.components.bulletComponent
import net.renvivex.android.bo.activity.ui.commons.components.orderedComponent
import net.renvivex.android.bo.activity.ui.commons.utils.applySizeFactor
import net.renvivex.android.bo.activity.ui.commons.utils.getReadingMinutes

@Composable
fun ReadModeContent(
    article: Map<ArticleAndMultimedia, List<ArticleComponentAndRelations>>,
    textSizeFactor: Float,
) {

    // Components from all map entries are joined in the map's iteration order; an empty map gives
    // an empty list, and the column then holds only the trailing spacer.
    var mutableList = mutableListOf<ArticleComponentAndRelations>()
    article.values.forEach {
        mutableList.addAll(it)
    }

    // Only the first key is used, and it serves every component; with an empty map this is null,
    // and the screen and section strings below fall back to empty strings.
    var multimedia = article.keys.firstOrNull()

    Column(
        modifier = Modifier.padding(start = 8.dp, end = 8.dp, top = 24.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {

        //Article Components

        // init
        var builder = AnnotatedString.Builder()

        // loop
        for (articleComponentAndRelations in mutableList) {

            // Dispatch compares this value with the type values of ArticleComponentType; a
            // component whose type matches no branch is skipped and leaves the builder untouched.
            val articleComponentType = articleComponentAndRelations.articleComponent.type

            when (articleComponentType) {
                // Text and hyperlink components are appended as plain text to the running builder,
                // so consecutive ones merge until a block component or the end of the list.
                ArticleComponentType.TEXT.type, ArticleComponentType.HYPERLINK.type -> {

                    builder.append(articleComponentAndRelations.articleComponent.text)

                }
                ArticleComponentType.TITLE.type -> {

                    // Handing off before the title is emitted keeps the preceding inline text
                    // ahead of it; the returned builder replaces the local one for the rest of the
                    // loop.
                    builder = addClickedText(
                        textSizeFactor, builder, multimedia
                    )

                    Text(
                        text = articleComponentAndRelations.articleComponent.text,
                        style = h1Typography.applySizeFactor(textSizeFactor),
                        color = MaterialTheme.colorScheme.onSurface,
                        modifier = Modifier
                            .padding(start = 16.dp, end = 16.dp)
                    )
                }
                ArticleComponentType.NEW_LINE.type -> {

                    builder.append("\n")

                }
                ArticleComponentType.UNORDERED_LIST.type -> {

                    builder = addClickedText(
                        textSizeFactor, builder, multimedia
                    )

                    BulletComponent(
                        relations = articleComponentAndRelations,
                        sizeFactor = textSizeFactor,
                        screenName = multimedia?.article?.screenName ?: "",
                        section = multimedia?.article?.gaSection ?: "",
                        subsection = multimedia?.article?.gaSubSection ?: "",
                        ""
                    )
                }
                ArticleComponentType.ORDERED_LIST.type -> {

                    builder = addClickedText(
                        textSizeFactor, builder, multimedia
                    )

                    orderedComponent(
                        component = articleComponentAndRelations,
                        sizeFactor = textSizeFactor,
                        style = h2Typography.copy(fontWeight = FontWeight.Normal),
                        color = MaterialTheme.colorScheme.onSurface
                    )

                }
                ArticleComponentType.LINK_LIST.type -> {

                    builder = addClickedText(
                        textSizeFactor, builder, multimedia
                    )

                    bulletComponent(
                        relations = articleComponentAndRelations,
                        sizeFactor = textSizeFactor,
                        screenName = multimedia?.article?.screenName ?: "",
                        section = multimedia?.article?.gaSection ?: "",
                        subsection = multimedia?.article?.gaSubSection ?: "",
                        ""
                    )

                }
                // Bullet points pick their renderer from the component's style rather than its
                // type; a style other than unordered or ordered list renders nothing, although the
                // pending text has already been handed off.
                ArticleComponentType.BULLET_POINTS.type -> {

                    builder = addClickedText(
                        textSizeFactor, builder, multimedia
                    )

                    when (articleComponentAndRelations.articleComponent.style) {
                        ArticleComponentType.UNORDERED_LIST.type -> {

                            BulletComponent(
                                relations = articleComponentAndRelations,
                                sizeFactor = textSizeFactor,
                                screenName = multimedia?.article?.screenName ?: "",
                                section = multimedia?.article?.gaSection ?: "",
                                subsection = multimedia?.article?.gaSubSection ?: "",
                                "android mobile app"
                            )
                        }
                        ArticleComponentType.ORDERED_LIST.type -> {

                            orderedComponent(
                                component = articleComponentAndRelations,
                                sizeFactor = textSizeFactor,
                                style = h2Typography.copy(fontWeight = FontWeight.Normal),
                                color = MaterialTheme.colorScheme.onSurface
                            )

                        }
                    }

                }
            }

        }


        // Flushes inline text that came after the last block component; the guard skips the call
        // when nothing is pending, and the returned builder is not needed afterwards.
        if (builder.length > 0) {

            addClickedText(
                textSizeFactor, builder, multimedia
            )

        }

        Spacer(Modifier.size(30.dp))


    }

}

/**
 * Each component's text is followed by a space, so for the texts "Hello" and "world" the string
 * "Hello world " is measured, and an empty list measures an empty string; every component type
 * counts here, titles and lists included.
 */
fun getTotalReadingTime(components: List<ArticleComponentAndRelations>): Int {

    var text = ""

    components.forEach {
        text += "${it.articleComponent.text} "
    }

    return text.getReadingMinutes()

}
