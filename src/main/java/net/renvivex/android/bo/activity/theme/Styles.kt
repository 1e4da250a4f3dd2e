/*
 * Builds the app's text styles and fixes each one once for the build flavor. A Material Typography
 * overrides only bodyLarge and keeps the Material3 defaults for every other slot. Each other value
 * is a top-level TextStyle or SpanStyle picked by a when over currentFlavor(), with one branch for
 * each of AA, En, Urdu and FARSI. The FARSI branches use the dubai fonts. AA and En use the
 * renvivex fonts and differ only in line height, plus 1 sp of size in p1 and p2. Top-level vals
 * initialize together, in file order, when any of them is first read, so currentFlavor() is
 * consulted then and the styles stay fixed for the life of the process.
 */
package net.renvivex.android.bo.activity.theme

import androidx.compose.material3.Typography
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import net.renvivex.android.bo.activity.R

// Set of Material typography styles to start with
val Typography = Typography(
    bodyLarge = TextStyle(
        fontFamily = FontFamily.Default,
        fontWeight = FontWeight.Normal,
        fontSize = 16.sp,
        letterSpacing = 0.5.sp,
        lineHeight = 24.sp
    )
)

/**
 * Each when is an expression, so the compiler demands a branch for every AppVariants case and
 * nothing falls back to a default. Adding a variant means adding a branch to every style below.
 * Here En keeps AA's 46 sp size but tightens the line height from 46 to 40 sp, below the font
 * size.
 */
val extraLargeHeading = when (currentFlavor()) {
    AppVariants.AA -> TextStyle(
        fontSize = 46.sp,
        fontFamily = FontFamily(Font(R.font.renvivex_bold)),
        letterSpacing = 0.0.sp,
        lineHeight = 46.sp
    )

    AppVariants.En -> TextStyle(
        fontSize = 46.sp,
        fontFamily = FontFamily(Font(R.font.renvivex_bold)),
        letterSpacing = 0.0.sp,
        lineHeight = 40.sp
    )

    // Urdu text is smaller here but sits on far taller lines: 40 sp on 68 sp is 1.7 times the
    // size, against 1.0 for AA (46 on 46). Every Urdu TextStyle below except
    // advertisementTypography also keeps a line height above its size. The margin is widest here
    // and in h1, h2, h3 and smallLabel1, where it is roughly 1.7.
    AppVariants.Urdu -> TextStyle(
        fontSize = 40.sp,
        fontFamily = FontFamily(Font(R.font.mehr_nastaliq_regular)),
        letterSpacing = 0.0.sp,
        lineHeight = 68.sp
    )
    AppVariants.FARSI -> TextStyle(
        fontSize = 40.sp,
        fontFamily = FontFamily(Font(R.font.dubai_bold)),
        letterSpacing = 0.0.sp,
        lineHeight = 48.sp
    )
}
/**
 * For AA and En this differs from h1BoldTypography only in the font file, with the same size and
 * line height. The FARSI branch is smaller here, 32/36 sp against 36/38 sp in the bold style.
 */
val h1Typography = when (currentFlavor()) {
    AppVariants.AA -> TextStyle(
        fontSize = 36.sp,
        fontFamily = FontFamily(Font(R.font.renvivex_regular)),
        letterSpacing = 0.0.sp,
        lineHeight = 38.sp
    )

    AppVariants.En -> TextStyle(
        fontSize = 36.sp,
        fontFamily = FontFamily(Font(R.font.renvivex_regular)),
        letterSpacing = 0.0.sp,
        lineHeight = 36.sp
    )

    AppVariants.Urdu -> TextStyle(
        fontSize = 32.sp,
        fontFamily = FontFamily(Font(R.font.mehr_nastaliq_regular)),
        letterSpacing = 0.0.sp,
        lineHeight = 54.sp
    )
    AppVariants.FARSI -> TextStyle(
        fontSize = 32.sp,
        fontFamily = FontFamily(Font(R.font.dubai_regular)),
        letterSpacing = 0.0.sp,
        lineHeight = 36.sp
    )
}
/**
 * Switching a FARSI text between h1Typography and this style changes its size and line height, not
 * just its weight. Urdu changes too, from 32/54 to 36/38 sp.
 */
val h1BoldTypography = when (currentFlavor()) {
    AppVariants.AA -> TextStyle(
        fontSize = 36.sp,
        fontFamily = FontFamily(Font(R.font.renvivex_bold)),
        letterSpacing = 0.0.sp,
        lineHeight = 38.sp
    )

    AppVariants.En -> TextStyle(
        fontSize = 36.sp,
        fontFamily = FontFamily(Font(R.font.renvivex_bold)),
        letterSpacing = 0.0.sp,
        lineHeight = 36.sp
    )

    // mehr_nastaliq_regular is the only Urdu font used, so the Bold styles differ from the regular
    // ones for Urdu only by size and line height. Here both are larger than in h1Typography: 36
    // and 38 instead of 32 and 54.
    AppVariants.Urdu -> TextStyle(
        fontSize = 36.sp,
        fontFamily = FontFamily(Font(R.font.mehr_nastaliq_regular)),
        letterSpacing = 0.0.sp,
        lineHeight = 38.sp
    )
    AppVariants.FARSI -> TextStyle(
        fontSize = 36.sp,
        fontFamily = FontFamily(Font(R.font.dubai_bold)),
        letterSpacing = 0.0.sp,
        lineHeight = 38.sp
    )
}
/**
 * Pairs with h2BoldTypography as h1 does with h1Bold for AA and En, which change only the font.
 * FARSI keeps 24/32 sp in both and swaps dubai_regular for dubai_bold.
 */
val h2Typography = when (currentFlavor()) {
    AppVariants.AA -> TextStyle(
        fontSize = 28.sp,
        fontFamily = FontFamily(Font(R.font.renvivex_regular)),
        letterSpacing = 0.0.sp,
        lineHeight = 32.sp
    )

    AppVariants.En -> TextStyle(
        fontSize = 28.sp,
        fontFamily = FontFamily(Font(R.font.renvivex_regular)),
        letterSpacing = 0.0.sp,
        lineHeight = 30.sp
    )

    AppVariants.Urdu -> TextStyle(

        fontSize = 24.sp,
        fontFamily = FontFamily(Font(R.font.mehr_nastaliq_regular)),
        letterSpacing = 0.0.sp,
        lineHeight = 41.sp
    )
    AppVariants.FARSI -> TextStyle(

        fontSize = 24.sp,
        fontFamily = FontFamily(Font(R.font.dubai_regular)),
        letterSpacing = 0.0.sp,
        lineHeight = 32.sp
    )
}
val h2BoldTypography = when (currentFlavor()) {
    AppVariants.AA -> TextStyle(
        fontSize = 28.sp,
        fontFamily = FontFamily(Font(R.font.renvivex_bold)),
        letterSpacing = 0.0.sp,
        lineHeight = 32.sp
    )

    AppVariants.En -> TextStyle(
        fontSize = 28.sp,
        fontFamily = FontFamily(Font(R.font.renvivex_bold)),
        letterSpacing = 0.0.sp,
        lineHeight = 30.sp
    )

    // The Urdu bold heading grows from 24 to 28 sp while its line drops from 41 to 32 sp. That
    // brings the ratio from about 1.71 down to about 1.14, so the two h2 styles take very
    // different heights for the same Urdu text.
    AppVariants.Urdu -> TextStyle(

        fontSize = 28.sp,
        fontFamily = FontFamily(Font(R.font.mehr_nastaliq_regular)),
        letterSpacing = 0.0.sp,
        lineHeight = 32.sp
    )
    AppVariants.FARSI -> TextStyle(

        fontSize = 24.sp,
        fontFamily = FontFamily(Font(R.font.dubai_bold)),
        letterSpacing = 0.0.sp,
        lineHeight = 32.sp
    )
}

/**
 * Although the name carries no "Bold", h3 uses the bold font files for AA, En and FARSI. Urdu
 * stays on mehr_nastaliq_regular at 23 sp with 41 sp lines.
 */
val h3Typography = when (currentFlavor()) {
    AppVariants.AA -> TextStyle(
        fontSize = 24.sp,
        fontFamily = FontFamily(Font(R.font.renvivex_bold)),
        letterSpacing = 0.0.sp,
        lineHeight = 26.sp
    )

    AppVariants.En -> TextStyle(
        fontSize = 24.sp,
        fontFamily = FontFamily(Font(R.font.renvivex_bold)),
        letterSpacing = 0.0.sp,
        lineHeight = 24.sp
    )

    AppVariants.Urdu -> TextStyle(

        fontSize = 23.sp,
        fontFamily = FontFamily(Font(R.font.mehr_nastaliq_regular)),
        letterSpacing = 0.0.sp,
        lineHeight = 41.sp
    )
    AppVariants.FARSI -> TextStyle(

        fontSize = 20.sp,
        fontFamily = FontFamily(Font(R.font.dubai_bold)),
        letterSpacing = 0.0.sp,
        lineHeight = 26.sp
    )
}

/**
 * Body text in the light faces, renvivex_light and dubai_light. p2Typography keeps the same AA, En
 * and FARSI metrics and swaps in the bold faces.
 */
val p1Typography = when (currentFlavor()) {
    AppVariants.AA -> TextStyle(

        fontSize = 23.sp,
        fontFamily = FontFamily(Font(R.font.renvivex_light)),
        letterSpacing = 0.0.sp,
        lineHeight = 26.sp
    )

    AppVariants.En -> TextStyle(

        fontSize = 22.sp,
        fontFamily = FontFamily(Font(R.font.renvivex_light)),
        letterSpacing = 0.0.sp,
        lineHeight = 24.sp
    )

    AppVariants.Urdu -> TextStyle(

        fontSize = 22.sp,
        fontFamily = FontFamily(Font(R.font.mehr_nastaliq_regular)),
        letterSpacing = 0.0.sp,
        lineHeight = 34.sp
    )
    AppVariants.FARSI -> TextStyle(

        fontSize = 19.sp,
        fontFamily = FontFamily(Font(R.font.dubai_light)),
        letterSpacing = 0.0.sp,
        lineHeight = 24.sp
    )
}
/**
 * The Urdu branch here has a much tighter line than p1Typography: 23 sp on 26 sp lines against 22
 * sp on 34 sp. p2MediumTypography copies this value, so any change here carries into it.
 */
val p2Typography =  when (currentFlavor()) {
    AppVariants.AA -> TextStyle(

        fontSize = 23.sp,
        fontFamily = FontFamily(Font(R.font.renvivex_bold)),
        letterSpacing = 0.0.sp,
        lineHeight = 26.sp
    )

    AppVariants.En -> TextStyle(

        fontSize = 22.sp,
        fontFamily = FontFamily(Font(R.font.renvivex_bold)),
        letterSpacing = 0.0.sp,
        lineHeight = 24.sp
    )

    AppVariants.Urdu -> TextStyle(

        fontSize = 23.sp,
        fontFamily = FontFamily(Font(R.font.mehr_nastaliq_regular)),
        letterSpacing = 0.0.sp,
        lineHeight = 26.sp
    )
    AppVariants.FARSI -> TextStyle(

        fontSize = 19.sp,
        fontFamily = FontFamily(Font(R.font.dubai_bold)),
        letterSpacing = 0.0.sp,
        lineHeight = 24.sp
    )
}
/**
 * A SpanStyle has no lineHeight because line height is a paragraph-level setting in Compose. A
 * span with this style takes the line height of the text it is applied inside. Every branch uses
 * 23 sp. Inside p2Typography text the span is the same size for AA, 1 sp larger for En (22 sp) and
 * 4 sp larger for FARSI (19 sp).
 */
val span2Typography = when (currentFlavor()) {
    AppVariants.AA -> SpanStyle(
        fontSize = 23.sp,
        fontFamily = FontFamily(Font(R.font.renvivex_bold)),
        letterSpacing = 0.0.sp,
    )

    AppVariants.En -> SpanStyle(
        fontSize = 23.sp,
        fontFamily = FontFamily(Font(R.font.renvivex_bold)),
        letterSpacing = 0.0.sp,
    )

    // The Urdu branch here uses renvivex_bold rather than mehr_nastaliq_regular.
    AppVariants.Urdu -> SpanStyle(
        fontSize = 23.sp,
        fontFamily = FontFamily(Font(R.font.renvivex_bold)),
        letterSpacing = 0.0.sp,
    )
    AppVariants.FARSI -> SpanStyle(
        fontSize = 23.sp,
        fontFamily = FontFamily(Font(R.font.dubai_bold)),
        letterSpacing = 0.0.sp,
    )
}
/**
 * Urdu is the only variant where this caption is larger than for AA and En: 20 sp against 18 sp,
 * on 30 sp lines. FARSI drops to 16 sp on 22 sp lines.
 */
val captionTypography = when (currentFlavor()) {
    AppVariants.AA -> TextStyle(

        fontSize = 18.sp,
        fontFamily = FontFamily(Font(R.font.renvivex_light)),
        letterSpacing = 0.0.sp,
        lineHeight = 22.sp
    )

    AppVariants.En -> TextStyle(

        fontSize = 18.sp,
        fontFamily = FontFamily(Font(R.font.renvivex_light)),
        letterSpacing = 0.0.sp,
        lineHeight = 20.sp
    )

    AppVariants.Urdu -> TextStyle(

        fontSize = 20.sp,
        fontFamily = FontFamily(Font(R.font.mehr_nastaliq_regular)),
        letterSpacing = 0.0.sp,
        lineHeight = 30.sp
    )
    AppVariants.FARSI -> TextStyle(

        fontSize = 16.sp,
        fontFamily = FontFamily(Font(R.font.dubai_light)),
        letterSpacing = 0.0.sp,
        lineHeight = 22.sp
    )
}
/**
 * All four branches share the 20 sp size and 22.5 sp line height, and only the font file differs.
 * A metric change meant for every variant therefore has to be repeated in each branch.
 */
val caption2Typography = when (currentFlavor()) {
    AppVariants.AA -> TextStyle(
        fontSize = 20.sp,
        fontFamily = FontFamily(Font(R.font.renvivex_bold)),
        letterSpacing = 0.0.sp,
        lineHeight = 22.5.sp
    )

    AppVariants.En -> TextStyle(
        fontSize = 20.sp,
        fontFamily = FontFamily(Font(R.font.renvivex_bold)),
        letterSpacing = 0.0.sp,
        lineHeight = 22.5.sp
    )

    AppVariants.Urdu -> TextStyle(
        fontSize = 20.sp,
        fontFamily = FontFamily(Font(R.font.mehr_nastaliq_regular)),
        letterSpacing = 0.0.sp,
        lineHeight = 22.5.sp
    )
    AppVariants.FARSI -> TextStyle(
        fontSize = 20.sp,
        fontFamily = FontFamily(Font(R.font.dubai_bold)),
        letterSpacing = 0.0.sp,
        lineHeight = 22.5.sp
    )
}
/**
 * The heavier sibling of captionTypography. AA and En keep 18 sp with their 22 and 20 sp lines but
 * use the bold face. Urdu shrinks from 20/30 to 18/22 sp, and FARSI keeps 16/22 sp with
 * dubai_bold.
 */
val captionHighlightTypography = when (currentFlavor()) {
    AppVariants.AA -> TextStyle(

        fontSize = 18.sp,
        fontFamily = FontFamily(Font(R.font.renvivex_bold)),
        letterSpacing = 0.0.sp,
        lineHeight = 22.sp
    )

    AppVariants.En -> TextStyle(

        fontSize = 18.sp,
        fontFamily = FontFamily(Font(R.font.renvivex_bold)),
        letterSpacing = 0.0.sp,
        lineHeight = 20.sp
    )

    AppVariants.Urdu -> TextStyle(

        fontSize = 18.sp,
        fontFamily = FontFamily(Font(R.font.mehr_nastaliq_regular)),
        letterSpacing = 0.0.sp,
        lineHeight = 22.sp
    )
    AppVariants.FARSI -> TextStyle(

        fontSize = 16.sp,
        fontFamily = FontFamily(Font(R.font.dubai_bold)),
        letterSpacing = 0.0.sp,
        lineHeight = 22.sp
    )
}
/**
 * This must stay below p2Typography, because top-level vals initialize in file order and the copy
 * would otherwise read p2Typography before it is set. It keeps every p2Typography field and only
 * adds FontWeight.Medium. The family still holds a single Font per variant, so that weight is
 * matched against that one face.
 */
val p2MediumTypography = p2Typography.copy(fontWeight = FontWeight.Medium)
/**
 * Equal to captionHighlightTypography for AA and Urdu. For En it uses 22 sp lines instead of 20,
 * and for FARSI 18 sp text instead of 16.
 */
val smallCaptionHighlightTypography = when (currentFlavor()) {
    AppVariants.AA -> TextStyle(
        fontSize = 18.sp,
        fontFamily = FontFamily(Font(R.font.renvivex_bold)),
        letterSpacing = 0.0.sp,
        lineHeight = 22.sp
    )

    AppVariants.En -> TextStyle(
        fontSize = 18.sp,
        fontFamily = FontFamily(Font(R.font.renvivex_bold)),
        letterSpacing = 0.0.sp,
        lineHeight = 22.sp
    )

    AppVariants.Urdu -> TextStyle(
        fontSize = 18.sp,
        fontFamily = FontFamily(Font(R.font.mehr_nastaliq_regular)),
        letterSpacing = 0.0.sp,
        lineHeight = 22.sp
    )
    AppVariants.FARSI -> TextStyle(
        fontSize = 18.sp,
        fontFamily = FontFamily(Font(R.font.dubai_bold)),
        letterSpacing = 0.0.sp,
        lineHeight = 22.sp
    )
}
/**
 * For AA and En the line height equals the font size, 16 on 16, so no extra leading is added
 * between lines. Urdu keeps 16 sp on 27 sp lines, while FARSI drops to 13 sp on 22 sp lines.
 */
val smallLabel1Typography = when (currentFlavor()) {
    AppVariants.AA -> TextStyle(
        fontSize = 16.sp,
        fontFamily = FontFamily(Font(R.font.renvivex_bold)),
        letterSpacing = 0.0.sp,
        lineHeight = 16.sp
    )

    AppVariants.En -> TextStyle(
        fontSize = 16.sp,
        fontFamily = FontFamily(Font(R.font.renvivex_bold)),
        letterSpacing = 0.0.sp,
        lineHeight = 16.sp
    )

    AppVariants.Urdu -> TextStyle(
        fontSize = 16.sp,
        fontFamily = FontFamily(Font(R.font.mehr_nastaliq_regular)),
        letterSpacing = 0.0.sp,
        lineHeight = 27.sp
    )
    AppVariants.FARSI -> TextStyle(
        fontSize = 13.sp,
        fontFamily = FontFamily(Font(R.font.dubai_bold)),
        letterSpacing = 0.0.sp,
        lineHeight = 22.sp
    )
}
/**
 * For AA, En and FARSI this is the regular-face twin of smallLabel1Typography, with equal metrics.
 * For Urdu it is also smaller: 13 sp on 22 sp lines instead of 16 on 27.
 */
val smallLabel2Typography =  when (currentFlavor()) {
    AppVariants.AA -> TextStyle(
        fontSize = 16.sp,
        fontFamily = FontFamily(Font(R.font.renvivex_regular)),
        letterSpacing = 0.0.sp,
        lineHeight = 16.sp
    )

    AppVariants.En -> TextStyle(
        fontSize = 16.sp,
        fontFamily = FontFamily(Font(R.font.renvivex_regular)),
        letterSpacing = 0.0.sp,
        lineHeight = 16.sp
    )

    AppVariants.Urdu -> TextStyle(
        fontSize = 13.sp,
        fontFamily = FontFamily(Font(R.font.mehr_nastaliq_regular)),
        letterSpacing = 0.0.sp,
        lineHeight = 22.sp
    )
    AppVariants.FARSI -> TextStyle(
        fontSize = 13.sp,
        fontFamily = FontFamily(Font(R.font.dubai_regular)),
        letterSpacing = 0.0.sp,
        lineHeight = 22.sp
    )
}

/**
 * This is the only style where all four variants use the same 11 sp size with an equal 11 sp line
 * height. Urdu gets none of the extra line height it has in the other TextStyles.
 */
val advertisementTypography = when (currentFlavor()) {
    AppVariants.AA -> TextStyle(

        fontSize = 11.sp,
        fontFamily = FontFamily(Font(R.font.renvivex_bold)),
        letterSpacing = 0.0.sp,
        lineHeight = 11.sp
    )

    AppVariants.En -> TextStyle(

        fontSize = 11.sp,
        fontFamily = FontFamily(Font(R.font.renvivex_bold)),
        letterSpacing = 0.0.sp,
        lineHeight = 11.sp
    )

    AppVariants.Urdu -> TextStyle(

        fontSize = 11.sp,
        fontFamily = FontFamily(Font(R.font.mehr_nastaliq_regular)),
        letterSpacing = 0.0.sp,
        lineHeight = 11.sp
    )
    AppVariants.FARSI -> TextStyle(

        fontSize = 11.sp,
        fontFamily = FontFamily(Font(R.font.dubai_bold)),
        letterSpacing = 0.0.sp,
        lineHeight = 11.sp
    )
}
