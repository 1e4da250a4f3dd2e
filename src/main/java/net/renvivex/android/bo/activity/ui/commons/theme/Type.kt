/*
 * Defines the app's shared text appearance as top-level Compose values: a Material3 Typography
 * that overrides only bodyLarge, plus fixed TextStyle and SpanStyle constants. Each constant after
 * Typography takes one of three font resources (renvivex_bold, renvivex_light, renvivex_regular),
 * a size, usually a line height, usually a color, and for TextStyle an alignment. Every one of
 * them sets letterSpacing to 0.sp. Composables read these values directly, so editing one changes
 * every place that uses it.
 */
package net.renvivex.android.bo.activity.ui.commons.theme

import androidx.compose.material3.Typography
import androidx.compose.ui.text.ExperimentalTextApi
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp

import net.renvivex.android.bo.activity.ui.commons.R

// Set of Material typography styles to start with
val Typography = Typography(
    bodyLarge = TextStyle(fontFamily = FontFamily.Default,
        fontWeight = FontWeight.Normal,
        fontSize = 16.sp,
        lineHeight = 24.sp,
        letterSpacing = 0.5.sp),
)


/**
 * The selected, unselected and unselecting header styles share a 23sp size, a 26sp line height,
 * primaryColor and End alignment. They differ only in font face (bold, light, regular), so
 * swapping between them changes weight but not size or alignment. End aligns to the right edge in
 * left-to-right layouts and to the left edge in right-to-left layouts.
 */
@OptIn(ExperimentalTextApi::class)
val headerSelectedTextStyle = TextStyle(
    fontFamily = FontFamily(Font(R.font.renvivex_bold)),
    fontSize = 23.sp,
    lineHeight = 26.sp,
    color = primaryColor,
    letterSpacing = 0.sp,
    textAlign = TextAlign.End,
)


/**
 * Keep the size, line height and alignment equal to headerSelectedTextStyle and
 * headerUnSelectingTextStyle so that switching styles only changes the face.
 */
@OptIn(ExperimentalTextApi::class)
val headerUnSelectedTextStyle = TextStyle(
    fontFamily = FontFamily(Font(R.font.renvivex_light)),
    fontSize = 23.sp,
    lineHeight = 26.sp,
    color = primaryColor,
    letterSpacing = 0.sp,
    textAlign = TextAlign.End,
)

@OptIn(ExperimentalTextApi::class)
val headerUnSelectingTextStyle = TextStyle(
    fontFamily = FontFamily(Font(R.font.renvivex_regular)),
    fontSize = 23.sp,
    lineHeight = 26.sp,
    color = primaryColor,
    letterSpacing = 0.sp,
    textAlign = TextAlign.End,
)

/**
 * Center places each line in the middle of the width the text is given; with a wrap-content width
 * the alignment has no visible effect.
 */
@OptIn(ExperimentalTextApi::class)
val navItemSelectedTextStyle = TextStyle(
    fontFamily = FontFamily(Font(R.font.renvivex_bold)),
    fontSize = 16.sp,
    lineHeight = 18.sp,
    color = primaryColor,
    letterSpacing = 0.sp,
    textAlign = TextAlign.Center,
)

@OptIn(ExperimentalTextApi::class)
val refreshTextStyle = TextStyle(
    fontFamily = FontFamily(Font(R.font.renvivex_regular)),
    fontSize = 16.sp,
    lineHeight = 18.sp,
    color = grayColor,
    letterSpacing = 0.sp,
    textAlign = TextAlign.Start,
)

@OptIn(ExperimentalTextApi::class)
val breakingHeaderTextStyle = TextStyle(
    fontFamily = FontFamily(Font(R.font.renvivex_regular)),
    fontSize = 36.sp,
    lineHeight = 46.sp,
    color = whiteColor,
    letterSpacing = 0.sp,
    textAlign = TextAlign.Start,
)

/**
 * Right, unlike End or Start, stays on the right edge even in right-to-left layouts, so this text
 * does not mirror with layout direction; breakingContentTextStyle and boardingTextStyle behave the
 * same way.
 */
@OptIn(ExperimentalTextApi::class)
val breakingDateTextStyle = TextStyle(
    fontFamily = FontFamily(Font(R.font.renvivex_light)),
    fontSize = 16.sp,
    lineHeight = 18.sp,
    color = whiteColor,
    letterSpacing = 0.sp,
    textAlign = TextAlign.Right,
)

@OptIn(ExperimentalTextApi::class)
val breakingContentTextStyle = TextStyle(
    fontFamily = FontFamily(Font(R.font.renvivex_bold)),
    fontSize = 18.sp,
    lineHeight = 20.sp,
    color = whiteColor,
    letterSpacing = 0.sp,
    textAlign = TextAlign.Right,
)

@OptIn(ExperimentalTextApi::class)
val boardingTextStyle = TextStyle(
    fontFamily = FontFamily(Font(R.font.renvivex_bold)),
    fontSize = 28.sp,
    lineHeight = 32.sp,
    letterSpacing = 0.sp,
    color = blackColor,
    textAlign = TextAlign.Right,
)

/**
 * 36sp text on a 38sp line leaves only 2sp of leading, so wrapped lines sit very close together.
 */
@OptIn(ExperimentalTextApi::class)
val onBoardingTextStyle = TextStyle(
    fontFamily = FontFamily(Font(R.font.renvivex_regular)),
    fontSize = 36.sp,
    lineHeight = 38.sp,
    letterSpacing = 0.sp,
    color = primaryColor,
    textAlign = TextAlign.Center,
)

/**
 * SpanStyle holds only character-level attributes, so it has no line height or alignment. It
 * applies to a range inside an AnnotatedString, and the enclosing paragraph's style supplies those
 * values.
 */
@OptIn(ExperimentalTextApi::class)
val spanTextStyle = SpanStyle(
    fontFamily = FontFamily(Font(R.font.renvivex_bold)),
    fontSize = 23.sp,
    letterSpacing = 0.sp,
    color = onBoardingColor,
)

@OptIn(ExperimentalTextApi::class)
val heroSubTitleTextStyle = TextStyle(
    fontFamily = FontFamily(Font(R.font.renvivex_light)),
    fontSize = 20.sp,
    lineHeight = 21.sp,
    letterSpacing = 0.sp,
    color = primaryColor,
    textAlign = TextAlign.Start,
)

/**
 * A 36sp line height on 23sp text adds 13sp of leading per line. That is much looser than the 26sp
 * line height her2ContentTextStyle uses at the same size.
 */
@OptIn(ExperimentalTextApi::class)
val heroContentTextStyle = TextStyle(
    fontFamily = FontFamily(Font(R.font.renvivex_bold)),
    fontSize = 23.sp,
    lineHeight = 36.sp,
    letterSpacing = 0.sp,
    color = primaryColor,
    textAlign = TextAlign.Start,
)

@OptIn(ExperimentalTextApi::class)
val her2ContentTextStyle = TextStyle(
    fontFamily = FontFamily(Font(R.font.renvivex_bold)),
    fontSize = 23.sp,
    lineHeight = 26.sp,
    letterSpacing = 0.sp,
    color = blackColor,
    textAlign = TextAlign.Start,
)

/**
 * This style shares its 36sp size and 46sp line height with breakingHeaderTextStyle but differs in
 * face (bold vs regular) and color.
 */
@OptIn(ExperimentalTextApi::class)
val heroTitleTextStyle = TextStyle(
    fontFamily = FontFamily(Font(R.font.renvivex_bold)),
    fontSize = 36.sp,
    lineHeight = 46.sp,
    letterSpacing = 0.sp,
    color = primaryColor,
    textAlign = TextAlign.Start,
)

@OptIn(ExperimentalTextApi::class)
val settingsTitleTextStyle = TextStyle(
    fontFamily = FontFamily(Font(R.font.renvivex_light)),
    fontSize = 23.sp,
    lineHeight = 26.sp,
    letterSpacing = 0.sp,
    color = blackColor,
    textAlign = TextAlign.Start,
)

@OptIn(ExperimentalTextApi::class)
val moreTextStyle = TextStyle(
    fontFamily = FontFamily(Font(R.font.renvivex_regular)),
    fontSize = 18.sp,
    lineHeight = 20.sp,
    letterSpacing = 0.sp,
    color = primaryColor,
    textAlign = TextAlign.Center,
)

/**
 * No color is set, so it stays unspecified and comes from the caller or the surrounding content
 * color; the same holds for liveTextStyle and live2TextStyle. No line height is set either, so
 * line spacing follows the font's own metrics.
 */
@OptIn(ExperimentalTextApi::class)
val adsTextStyle = TextStyle(
    fontFamily = FontFamily(Font(R.font.renvivex_bold)),
    fontSize = 12.sp,
    letterSpacing = 0.sp,
    textAlign = TextAlign.Center,
)

/**
 * Fractional sizes such as 19.1sp are kept as given. Because sp scales with the user's font-size
 * setting, the pixel size still varies by device and setting.
 */
@OptIn(ExperimentalTextApi::class)
val liveTextStyle = TextStyle(
    fontFamily = FontFamily(Font(R.font.renvivex_regular)),
    fontSize = 19.1.sp,
    lineHeight = 20.sp,
    letterSpacing = 0.sp,
    textAlign = TextAlign.Center,
)

@OptIn(ExperimentalTextApi::class)
val live2TextStyle = TextStyle(
    fontFamily = FontFamily(Font(R.font.renvivex_light)),
    fontSize = 15.7.sp,
    lineHeight = 19.1.sp,
    letterSpacing = 0.sp,
    textAlign = TextAlign.Center,
)

@OptIn(ExperimentalTextApi::class)
val noInternetTextStyle = TextStyle(
    fontFamily = FontFamily(Font(R.font.renvivex_regular)),
    fontSize = 28.sp,
    lineHeight = 32.sp,
    letterSpacing = 0.sp,
    color = blackColor,
    textAlign = TextAlign.Center,
)

/**
 * The line height equals the 20sp font size, which leaves no extra leading between lines;
 * quoteLabel does the same.
 */
@OptIn(ExperimentalTextApi::class)
val countTextStyle = TextStyle(
    fontFamily = FontFamily(Font(R.font.renvivex_regular)),
    fontSize = 20.sp,
    lineHeight = 20.sp,
    letterSpacing = 0.sp,
    color = whiteColor,
    textAlign = TextAlign.Start,
)

@OptIn(ExperimentalTextApi::class)
val alsoReadTextStyle = TextStyle(
    fontFamily = FontFamily(Font(R.font.renvivex_bold)),
    fontSize = 24.sp,
    lineHeight = 26.sp,
    letterSpacing = 0.sp,
    color = whiteColor,
    textAlign = TextAlign.Start,
)

@OptIn(ExperimentalTextApi::class)
val quoteLabel = TextStyle(
    fontFamily = FontFamily(Font(R.font.renvivex_bold)),
    fontSize = 20.sp,
    lineHeight = 20.sp,
    letterSpacing = 0.sp,
    color = quoteColor,
    textAlign = TextAlign.Start,
)

@OptIn(ExperimentalTextApi::class)
val readingTextStyle = TextStyle(
    fontFamily = FontFamily(Font(R.font.renvivex_regular)),
    fontSize = 23.sp,
    lineHeight = 26.sp,
    letterSpacing = 0.sp,
    color = whiteColor,
    textAlign = TextAlign.Start,
)

/**
 * With no line height set, wrapped lines use the font's default spacing, unlike readingTextStyle,
 * which fixes 26sp.
 */
@OptIn(ExperimentalTextApi::class)
val readingModeTextStyle = TextStyle(
    fontFamily = FontFamily(Font(R.font.renvivex_regular)),
    fontSize = 24.sp,
    letterSpacing = 0.sp,
    color = whiteColor,
    textAlign = TextAlign.Center,
)

@OptIn(ExperimentalTextApi::class)
val headerTextStyle = TextStyle(
    fontFamily = FontFamily(Font(R.font.renvivex_bold)),
    fontSize = 24.sp,
    lineHeight = 26.sp,
    letterSpacing = 0.sp,
    color = whiteColor,
    textAlign = TextAlign.Start,
)

@OptIn(ExperimentalTextApi::class)
val fastTextStyle = TextStyle(
    fontFamily = FontFamily(Font(R.font.renvivex_bold)),
    fontSize = 18.sp,
    lineHeight = 22.sp,
    letterSpacing = 0.sp,
    color = primaryColor,
    textAlign = TextAlign.Center,
)

/**
 * quoteTextStyle, quoteHeaderTextStyle and quoteLabel all take quoteColor, so changing that color
 * changes all three.
 */
@OptIn(ExperimentalTextApi::class)
val quoteTextStyle = TextStyle(
    fontFamily = FontFamily(Font(R.font.renvivex_light)),
    fontSize = 18.sp,
    lineHeight = 20.sp,
    letterSpacing = 0.sp,
    color = quoteColor,
    textAlign = TextAlign.Start,
)

@OptIn(ExperimentalTextApi::class)
val quoteHeaderTextStyle = TextStyle(
    fontFamily = FontFamily(Font(R.font.renvivex_bold)),
    fontSize = 28.sp,
    lineHeight = 32.sp,
    letterSpacing = 0.sp,
    color = quoteColor,
    textAlign = TextAlign.Start,
)


/**
 * Matches disclaimerTxtStyle's 18sp size and blackColor but uses the bold face, so applying it to
 * a range of text in that style changes only the weight.
 */
@OptIn(ExperimentalTextApi::class)
val disclaimerStyle = SpanStyle(
    fontFamily = FontFamily(Font(R.font.renvivex_bold)),
    fontSize = 18.sp,
    letterSpacing = 0.sp,
    color = blackColor,
)

/**
 * A 32sp line height on 18sp text gives 14sp of leading, the loosest spacing of the 18sp styles
 * here (the others use 20sp or 22sp).
 */
@OptIn(ExperimentalTextApi::class)
val disclaimerTxtStyle = TextStyle(
    fontFamily = FontFamily(Font(R.font.renvivex_light)),
    fontSize = 18.sp,
    lineHeight = 32.sp,
    letterSpacing = 0.sp,
    color = blackColor,
    textAlign = TextAlign.Start,
)
