/*
 * Renders an article body as a Compose column by walking its components in order. Inline pieces
 * (TEXT, HYPERLINK and NEW_LINE) are appended to one shared AnnotatedString.Builder. Each block
 * piece first flushes that builder through addClickedText, which draws the buffered text as a
 * single ClickableText and returns an empty builder, and then draws its own composable. Hyperlink
 * spans carry a string annotation tagged with the HYPERLINK type string, so the click handler in
 * addClickedText can find the URL under a tap. Text still buffered after the last component is
 * flushed at the end.
 */
package net.renvivex.android.bo.activity.ui.article.articledetails

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.ClickableText
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.google.android.gms.ads.AdView

import net.renvivex.android.bo.activity.R
import net.renvivex.android.bo.activity.commons.data.model.ArticleAndMultimedia
import net.renvivex.android.bo.activity.commons.data.model.ArticleComponentAndRelations
import net.renvivex.android.bo.activity.commons.data.model.ArticleComponentType
import net.renvivex.android.bo.activity.theme.h1Typography
import net.renvivex.android.bo.activity.theme.h2Typography
import net.renvivex.android.bo.activity.theme.liveRed01Color
import net.renvivex.android.bo.activity.ui.commons.analytics.GoogleAnalyticsEvent
import net.renvivex.android.bo.activity.ui.commons.analytics.LocalAnalyticsTracker
import net.renvivex.android.bo.activity.ui.commons.components.ArticleDisclaimerComponent
import net.renvivex.android.bo.activity.ui.commons.components.faceBookComponent
import net.renvivex.android.bo.activity.ui.commons.components.generalWebViewComponent
import net.renvivex.android.bo.activity.ui.commons.components.googleMapsWidgetComponent
import net.renvivex.android.bo.activity.ui.commons.components.instgramComponent
import net.renvivex.android.bo.activity.ui.commons.components.orderedComponent
import net.renvivex.android.bo.activity.ui.commons.components.tiktokComponent
import net.renvivex.android.bo.activity.ui.commons.components.twitterComponent
import net.renvivex.android.bo.activity.ui.commons.components.youtubeComponent
import net.renvivex.android.bo.activity.ui.commons.components.bulletComponent
import net.renvivex.android.bo.activity.ui.commons.utils.ImageAspectRatio
import net.renvivex.android.bo.activity.ui.commons.utils.applySizeFactor
import net.renvivex.android.bo.activity.ui.commons.utils.isTablet
import net.renvivex.android.bo.activity.ui.commons.utils.openBrowser
import net.renvivex.android.bo.activity.ui.commons.utils.toComposeColor
import net.renvivex.android.bo.activity.ui.commons.utils.toDashUrl
import net.renvivex.android.bo.activity.ui.components.ad.AdsComponent
import net.renvivex.android.bo.activity.ui.components.article.InArticleCard
import net.renvivex.android.bo.activity.ui.components.article.InArticleCardTablet
import net.renvivex.android.bo.activity.ui.components.article.PdfComponent
import net.renvivex.android.bo.activity.ui.components.article.QuoteComponent
import net.renvivex.android.bo.activity.ui.components.hero.getTheme
import net.renvivex.android.bo.activity.ui.image.ImageComponent
import net.renvivex.android.bo.activity.ui.image.MultiImageComponent
import net.renvivex.android.bo.activity.ui.image.openImageGalleryActivity
import net.renvivex.android.bo.activity.ui.video.InArticleVideoPlayer
import net.renvivex.android.bo.activity.ui.video.openVideoDetailActivity

/**
 * Draws every component of the article map, taking theme colour, ad unit and analytics fields from
 * the first map key only.
 */
@Composable
fun ArticleBodyUi(
    article: Map<ArticleAndMultimedia, List<ArticleComponentAndRelations>>,
    isDarkTheme: Boolean,
    sizeFactor: Float,
    articleViewModel: ArticleViewModel,
    adViews: MutableState<HashMap<String, AdView>>,
) {
    // Concatenates the component lists of all map entries in the map's iteration order, so with
    // several keys their components run one after another.
    val articleAndComponentsList: List<ArticleComponentAndRelations> =
        article.values.flatMap { componentList ->
            componentList
        }
    // Context is captured here because the click lambdas below launch activities and open the
    // browser outside composition.
    val context = LocalContext.current
    val trackers = LocalAnalyticsTracker.current
    // This is null when the map is empty. Hyperlinks then use the fallback colour, analytics
    // fields become empty strings and the video branch draws nothing.
    val articleAndMultimedia = article.keys.firstOrNull()
    Column(
        modifier = Modifier.padding(
            start = 8.dp,
            top = 24.dp,
            bottom = 0.dp,
            end = 8.dp
        ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,

        ) {

        // Declared with var because each flush replaces it with the fresh builder that
        // addClickedText returns. Without the reassignment, already drawn text would be drawn
        // again at the next flush.
        var annotatedString = AnnotatedString.Builder()
        // Looks up the hyperlink colour from the main section's light or dark theme. Any null link
        // in the chain yields null.
        val hyperlinkColor = articleAndMultimedia?.mainSection
            ?.getTheme(isDarkTheme)
            ?.hyperlink

        // Falls back to liveRed01Color whenever no themed colour could be resolved.
        val hyperlinkTextColor = hyperlinkColor?.toComposeColor()
            ?: liveRed01Color

        // Composables are emitted in list order, so the column's top-to-bottom layout follows the
        // component order exactly.
        articleAndComponentsList.forEach { c ->
            when (c.articleComponent.type) {
                // Appended without a flush, so consecutive TEXT and HYPERLINK components merge
                // into one clickable paragraph.
                ArticleComponentType.TEXT.type -> {
                    annotatedString.append(c.articleComponent.text)
                }

                // Flushing first places any buffered paragraph above the title rather than after
                // it.
                ArticleComponentType.TITLE.type -> {
                    annotatedString =
                        addClickedText(sizeFactor, annotatedString, articleAndMultimedia)

                    Text(
                        text = c.articleComponent.text,
                        color = MaterialTheme.colorScheme.onSurface,
                        style = h1Typography.applySizeFactor(sizeFactor),
                        modifier = Modifier.padding(start = 16.dp, end = 16.dp)

                    )
                }

                // Pending text is flushed before the PDF block so it appears above it.
                ArticleComponentType.PDF.type -> {
                    annotatedString =
                        addClickedText(sizeFactor, annotatedString, articleAndMultimedia)
                    PdfComponent(c.articleComponent)
                }

                ArticleComponentType.HYPERLINK.type -> {
                    // pushStyle returns the style's stack index. The link span sets its own font
                    // size, for example 28 × 1.2 = 33.6 sp when sizeFactor is 1.2, which overrides
                    // the paragraph size from addClickedText for the link text only.
                    val myStyle = annotatedString.pushStyle(
                        SpanStyle(
                            hyperlinkTextColor,
                            fontFamily = FontFamily(Font(R.font.renvivex_regular)),
                            fontSize = (28 * sizeFactor).sp,
                            letterSpacing = 0.sp,
                            fontWeight = FontWeight.W400,
                            textDecoration = TextDecoration.Underline
                        )
                    )
                    // The finally block pops back to the style index even if appending throws, so
                    // an unbalanced stack never leaks the link style into later text.
                    try {
                        // addClickedText queries annotations with this same tag string. Both sides
                        // must use the identical value, or taps on links find nothing.
                        val urlTag: String = ArticleComponentType.HYPERLINK.type
                        annotatedString.pushStringAnnotation(
                            tag = urlTag,
                            annotation = c.articleComponent.url
                        )
                        // The annotation spans exactly the appended link text, so only taps inside
                        // these characters resolve to the URL.
                        annotatedString.append(c.articleComponent.text)
                        // Closes the URL annotation before the style is popped, keeping the two
                        // ranges identical.
                        annotatedString.pop()
                    } finally {
                        // pop(index) closes every open item down to and including the style. If
                        // the inner pop was skipped, the annotation is closed here as well.
                        annotatedString.pop(myStyle)
                    }
                }

                // Ad blocks break the paragraph, so text before and after the ad renders as
                // separate ClickableTexts.
                ArticleComponentType.AD.type -> {
                    annotatedString =
                        addClickedText(sizeFactor, annotatedString, articleAndMultimedia)
                    // Chooses the tablet or mobile ad type from the component, depending on
                    // isTablet().
                    val adType = if (isTablet()) {
                        c.articleComponent.adTypeTabletAndroid
                    } else {
                        c.articleComponent.adTypeMobileAndroid
                    }
                    // The shared adViews state is passed through with the article's ad unit as the
                    // URL. That URL is null when no article is present.
                    AdsComponent(
                        adViews = adViews,
                        adType = adType,
                        adUrl = articleAndMultimedia?.article?.adUnit,
                        modifier = Modifier.padding(
                            start = 8.dp,
                            top = 0.dp,
                            bottom = 16.dp,
                            end = 16.dp
                        )
                    )
                }

                // Pending text is flushed so the disclaimer block follows it.
                ArticleComponentType.DISCLAIMER.type -> {
                    annotatedString =
                        addClickedText(sizeFactor, annotatedString, articleAndMultimedia)
                    ArticleDisclaimerComponent(c.articleComponent)
                }

                // The quote is drawn as its own block after the buffered text is flushed.
                ArticleComponentType.QUOTE.type -> {
                    annotatedString =
                        addClickedText(sizeFactor, annotatedString, articleAndMultimedia)
                    QuoteComponent(c.articleComponent)
                }

                // A line break is added inside the current paragraph instead of starting a new
                // composable.
                ArticleComponentType.NEW_LINE.type -> {
                    annotatedString
                        .append("\n")
                }

                // Every image component ends the current paragraph before drawing.
                ArticleComponentType.IMAGE.type -> {
                    annotatedString =
                        addClickedText(sizeFactor, annotatedString, articleAndMultimedia)
                    // More than one image shows a square multi-image view whose expand action
                    // opens the gallery for this component's id and logs an "expand" analytics
                    // event. One image, or none, goes to ImageComponent with the whole component.
                    if (c.images.size > 1) {
                        MultiImageComponent(
                            isDark = isDarkTheme,
                            images = c.images,
                            ratio = ImageAspectRatio.Aspect1X1,
                            onExpandClick = {
                                openImageGalleryActivity(
                                    context,
                                    c.articleComponent.id
                                )

                                trackers.trackEvent(
                                    event = GoogleAnalyticsEvent.PushArticleEvent(
                                        eventLabel = articleAndMultimedia?.article?.screenName ?: "",
                                        eventAction = "expand",
                                        eventName = articleAndMultimedia?.article?.screenName
                                            ?: "",
                                        section = articleAndMultimedia?.article?.gaSection ?: "",
                                        subSection = articleAndMultimedia?.article?.gaSubSection
                                            ?: "",
                                        articleId = articleAndMultimedia?.article?.uuid ?: "",
                                        articlePubDate = articleAndMultimedia?.article?.publishedDate
                                            ?: "",
                                        screenName = "expand",
                                        customPlatform = "android mobile app",
                                        eventCategory = "images"
                                    )
                                )
                            }
                        )
                    } else {
                        // ImageComponent receives the whole component, not only its image list.
                        ImageComponent(isDarkTheme, c)
                    }
                }

                // The unordered-list branch passes an empty string as the last argument of
                // BulletComponent. The BULLET_POINTS branch passes "android mobile app" in that
                // position.
                ArticleComponentType.UNORDERED_LIST.type -> {
                    annotatedString =
                        addClickedText(sizeFactor, annotatedString, articleAndMultimedia)
                    // BulletComponent here is a different function from the lowercase
                    // bulletComponent used for LINK_LIST.
                    BulletComponent(
                        c,
                        sizeFactor,
                        articleAndMultimedia?.article?.screenName ?: "",
                        articleAndMultimedia?.article?.gaSection ?: "",
                        articleAndMultimedia?.article?.gaSubSection ?: "",
                        ""
                    )
                }

                // Ordered lists use h2 typography at weight W400 and the surface text colour, the
                // same as in the BULLET_POINTS branch.
                ArticleComponentType.ORDERED_LIST.type -> {
                    annotatedString =
                        addClickedText(sizeFactor, annotatedString, articleAndMultimedia)
                    // The same call appears again in the BULLET_POINTS branch, so a change to list
                    // styling is needed in both places.
                    orderedComponent(
                        c,
                        sizeFactor = sizeFactor,
                        style = h2Typography.copy(fontWeight = FontWeight.W400),
                        color = MaterialTheme.colorScheme.onSurface
                    )
                }

                // Link lists are drawn by the imported lowercase bulletComponent, with named
                // analytics arguments and an empty last argument.
                ArticleComponentType.LINK_LIST.type -> {
                    annotatedString =
                        addClickedText(sizeFactor, annotatedString, articleAndMultimedia)
                    // The screen name, section and subsection come from the first article and fall
                    // back to empty strings.
                    bulletComponent(
                        c,
                        sizeFactor = sizeFactor,
                        screenName = articleAndMultimedia?.article?.screenName ?: "",
                        section = articleAndMultimedia?.article?.gaSection ?: "",
                        subsection = articleAndMultimedia?.article?.gaSubSection ?: "",
                        ""

                    )

                }

                // Related articles render as a tablet or phone card. A tap opens article details
                // for the uuid of the component passed back to the lambda.
                ArticleComponentType.RELATED_ARTICLE.type -> {
                    annotatedString =
                        addClickedText(sizeFactor, annotatedString, articleAndMultimedia)
                    if (isTablet()) {
                        InArticleCardTablet(isDarkTheme, c) {
                            // The lambda argument is the tapped component, not c, so the uuid
                            // comes from what the card reports.
                            openArticleDetailActivity(context, it.articleComponent.uuid)
                        }

                    } else {
                        InArticleCard(isDarkTheme, c) {
                            openArticleDetailActivity(context, it.articleComponent.uuid)
                        }
                    }
                }

                // Embedded HTML always flushes text and emits a centred full-width Box, even when
                // the embed type is not recognised.
                ArticleComponentType.HTML.type -> {
                    annotatedString =
                        addClickedText(sizeFactor, annotatedString, articleAndMultimedia)

                    // The state is created without remember, so each recomposition builds a new
                    // holder seeded with the current isDarkTheme.
                    val mIsDarkTheme = mutableStateOf(isDarkTheme)
                    Box(
                        modifier = Modifier
                            .fillMaxWidth(),
                        contentAlignment = Alignment.Center
                    ) {
                        // Dispatches on embedType rather than type. Only the Twitter, Facebook and
                        // Instagram embeds receive the dark-theme state.
                        when (c.articleComponent.embedType) {

                            // The TikTok embed receives only the component and no dark-theme
                            // state.
                            ArticleComponentType.TIKTOK.type -> {
                                tiktokComponent(
                                    articleComponent = c.articleComponent
                                )

                            }

                            // The Twitter embed receives the dark-theme state built above.
                            ArticleComponentType.TWITTER.type -> {
                                twitterComponent(
                                    articleComponent = c.articleComponent,
                                    state = mIsDarkTheme
                                )
                            }

                            // The Facebook embed also receives the dark-theme state.
                            ArticleComponentType.FACEBOOK.type -> {
                                faceBookComponent(
                                    articleComponent = c.articleComponent,
                                    state = mIsDarkTheme
                                )

                            }

                            // The Instagram embed, through instgramComponent as imported, also
                            // receives the dark-theme state.
                            ArticleComponentType.INSTAGRAM.type -> {
                                instgramComponent(
                                    articleComponent = c.articleComponent,
                                    state = mIsDarkTheme
                                )

                            }

                            // The YouTube embed receives only the component.
                            ArticleComponentType.YOUTUBE.type -> {
                                youtubeComponent(articleComponent = c.articleComponent)

                            }

                            // Generic iframes go to the general web view component.
                            ArticleComponentType.IFRAME.type -> {
                                generalWebViewComponent(
                                    articleComponent = c.articleComponent
                                )
                            }

                            // Both map type strings are drawn by the same widget.
                            ArticleComponentType.GOOGLE_MAPS.type,
                            ArticleComponentType.GOOGLE_MAP.type -> {

                                // The map widget receives only the component and no theme state.
                                googleMapsWidgetComponent(
                                    articleComponent = c.articleComponent
                                )
                            }

                            else -> {
                                // DO NOTHING
                            }
                        }
                    }
                }

                // After the flush, the bullet style picks the unordered or ordered list renderer.
                // Any other style value draws nothing.
                ArticleComponentType.BULLET_POINTS.type -> {
                    annotatedString =
                        addClickedText(sizeFactor, annotatedString, articleAndMultimedia)
                    // The list kind comes from the component's style field, compared against the
                    // list type strings.
                    val style = c.articleComponent.style
                    when (style) {
                        // This is the same BulletComponent used for UNORDERED_LIST, but with the
                        // platform string as the last argument.
                        ArticleComponentType.UNORDERED_LIST.type -> {
                            BulletComponent(
                                c,
                                sizeFactor,
                                articleAndMultimedia?.article?.screenName ?: "",
                                articleAndMultimedia?.article?.gaSection ?: "",
                                articleAndMultimedia?.article?.gaSubSection
                                    ?: "",
                                "android mobile app"
                            )
                        }

                        // An ordered style draws the same list as the ORDERED_LIST branch.
                        ArticleComponentType.ORDERED_LIST.type -> {
                            orderedComponent(
                                c,
                                sizeFactor = sizeFactor,
                                style = h2Typography.copy(fontWeight = FontWeight.W400),
                                color = MaterialTheme.colorScheme.onSurface
                            )
                        }
                    }
                }

                // The video flushes text, but the player is drawn only when an article is present,
                // because the click handler needs its metadata.
                ArticleComponentType.VIDEO.type -> {
                    annotatedString =
                        addClickedText(sizeFactor, annotatedString, articleAndMultimedia)
                    // Inside let, it is the article wrapper, not the component. Fields such as
                    // images and uuid therefore come from the article.
                    articleAndMultimedia?.let {
                        // The thumbnail is the component's first image URL, or an empty string
                        // when the component has no images.
                        InArticleVideoPlayer(
                            imageUrl = c.images.firstOrNull()?.url ?: "",
                            duration = c.articleComponent.duration
                        ) {
                            // Opens the video screen in landscape from article details, passing
                            // the article's section, uuid, date and screen name for tracking.
                            openVideoDetailActivity(
                                context,
                                c.articleComponent.urlHls.ifBlank {
                                    // A blank urlHls falls back to url, and the chosen URL then
                                    // goes through toDashUrl. For example, urlHls "" and url "u"
                                    // pass "u" to toDashUrl.
                                    c.articleComponent.url
                                }.toDashUrl(),
                                c.articleComponent.title,
                                it.article.gaSection,
                                it.article.gaSubSection,
                                it.article.uuid,
                                it.article.publishedDate ?: "",
                                it.article.screenName,
                                it.article.shortUrl ?: it.article.canonicalUrl ?: "",
                                it.images.firstOrNull()?.url16x9
                                    ?: it.images.firstOrNull()?.url ?: "",
                                isLandscape = true,
                                isArticleDetails = true
                            )

                        }
                    }
                }

                else -> {

                }
            }
        }

        // This flushes text still buffered after the last component, including text left behind by
        // types that reach the empty else branch without flushing. An empty builder is skipped, so
        // no empty ClickableText is emitted. The returned builder is not needed here.
        if (annotatedString.length > 0) {
            addClickedText(
                sizeFactor,
                annotatedString,
                articleAndMultimedia
            )
        }
    }

}

// Renders the accumulated text as clickable text and returns a fresh, empty builder.
@Composable
fun addClickedText(
    sizeFactor: Float,
    annotatedString: AnnotatedString.Builder,
    articleAndMultimedia: ArticleAndMultimedia?,
    modifier: Modifier = Modifier.padding(start = 16.dp, end = 16.dp)
): AnnotatedString.Builder {
    // Context and trackers are read during composition because the onClick lambda runs later,
    // outside it.
    val context = LocalContext.current
    // Snapshots the builder's content now. The ClickableText shows and searches only this text.
    val annotatedText: AnnotatedString = annotatedString.toAnnotatedString()
    val trackers = LocalAnalyticsTracker.current
    // Body text uses h2 typography at weight W400, scaled by sizeFactor. Link spans inside it keep
    // their own colour, underline and size.
    ClickableText(
        text = annotatedText,
        style = h2Typography.copy(
            color = MaterialTheme.colorScheme.onSurface,
            fontWeight = FontWeight.W400
        ).applySizeFactor(sizeFactor),
        modifier = modifier,
        onClick = { offset ->
            annotatedText.getStringAnnotations(
                tag = ArticleComponentType.HYPERLINK.type,
                start = offset,
                end = offset,
            ).firstOrNull()?.let { annotation ->
                openBrowser(
                    url = annotation.item,
                    context = context,
                    trackers = trackers,
                    screenName = articleAndMultimedia?.article?.screenName ?: "",
                    section = articleAndMultimedia?.article?.gaSection ?: "",
                    subsection = articleAndMultimedia?.article?.gaSubSection ?: "",
                    "android mobile app"
                )
            }
        }
    )
    // The caller's builder is left untouched, so every caller must replace its reference with this
    // new builder to start a fresh paragraph.
    return AnnotatedString.Builder()
}
