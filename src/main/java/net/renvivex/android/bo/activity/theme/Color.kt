/*
 * Holds the app's Compose colour constants as top-level vals built from ARGB hex literals, so any
 * file in this package can use them without an instance. Most hues come as a ramp from 01 to 05,
 * with translucent variants and aliases further down.
 */
package net.renvivex.android.bo.activity.theme

import androidx.compose.ui.graphics.Color

/**
 * Color(Long) reads the literal as 0xAARRGGBB, so a leading FF means fully opaque and the next
 * three bytes are red, green and blue.
 */
val whiteColor = Color(0xFFFFFFFF)
val pureBlackColor = Color(0xFF000000)
val nightSecondaryBgColor = Color(0xFF353D50)
val grey01Color = Color(0xFFF5F5F5)
val grey02Color = Color(0xFFE5E5E5)
val grey03Color = Color(0xFFF7F7F9)
val black01Color = Color(0xFF151515)
val black02Color = Color(0xFF383838)
val black03Color = Color(0xFF5B5B5B)
val black04Color = Color(0xFF7F7F7F)
val black05Color = Color(0xFFA1A1A1)
/**
 * Alpha 0x1A is 26/255, about 10% opacity over black01Color's RGB.
 */
val black10Color = Color(0x1A151515)

/**
 * Each ramp step moves about 15% further toward white. For example, the red channel goes 0x2B
 * (43), 0x4B, 0x6A, 0x8B, 0xAA (170), and (170 - 43) / (255 - 43) is about 60% at step 05.
 */
val newsBlue01Color = Color(0xFF2B3347)
val newsBlue02Blue = Color(0xFF4B5162)
val newsBlue03Blue = Color(0xFF6A707E)
val newsBlue04Blue = Color(0xFF8B8F9A)
val newsBlue05Blue = Color(0xFFAAADB5)

val liveRed01Color = Color(0xFFE91818)
val liveRed02Color = Color(0xFFEC3A3A)
val liveRed03Color = Color(0xFFEF5D5D)
val liveRed04Color = Color(0xFFF38080)
val liveRed05Color = Color(0xFFF6A3A3)

val businessBlue01Color = Color(0xFF4069AB)
val businessBlue02Color = Color(0xFF5C7FB7)
val businessBlue03Color = Color(0xFF7996C4)
val businessBlue04Color = Color(0xFF96ADD1)
val businessBlue05Color = Color(0xFFB3C3DD)

val saudiGreen01Color = Color(0xFF00592B)
val saudiGreen02Color = Color(0xFF26724B)
val saudiGreen03Color = Color(0xFF4C8A6A)
val saudiGreen04Color = Color(0xFF73A48B)
val saudiGreen05Color = Color(0xFF99BDAA)

val specialMaroon01Color = Color(0xFFC61C20)
val specialMaroon02Color = Color(0xFFCE3E41)
val specialMaroon03Color = Color(0xFFD76062)
val specialMaroon04Color = Color(0xFFE08285)
val specialMaroon05Color = Color(0xFFE8A4A6)

/**
 * opinionBlue3Color (7AA1AE) and opinionBlue03Color (F36E50) are different values, so the leading
 * zero matters. From 02 to 05 the values are tints of the orange-red F1502A, not of
 * opinionBlue01Color.
 */
val opinionBlue01Color = Color(0xFF41798C)
val opinionBlue3Color = Color(0xFF7AA1AE)
val opinionBlue02Color = Color(0xFFF1502A)
val opinionBlue03Color = Color(0xFFF36E50)
val opinionBlue04Color = Color(0xFFF68E76)
val opinionBlue05Color = Color(0xFFF9AD9B)
val opinionBlue06Color = Color(0xFFCFDDE2)



val vodeal01Color = Color(0xFF55CCBE)
val vodeal02Color = Color(0xFF6ED3C8)
val vodeal03Color = Color(0xFF88DBD1)
val vodeal04Color = Color(0xFFA2E3DC)
val vodeal05Color = Color(0xFFBBEBE5)

val sportGreen01Color = Color(0xFF689E42)
val sportGreen02Color = Color(0xFF7EAC5E)
val sportGreen03Color = Color(0xFF95BB7A)
val sportGreen04Color = Color(0xFFACCA97)
val sportGreen05Color = Color(0xFFC3D8B3)

val lifeStylePurple01Color = Color(0xFF8D305C)
val lifeStylePurple02Color = Color(0xFF98456C)
val lifeStylePurple03Color = Color(0xFFA4597D)
val lifeStylePurple04Color = Color(0xFFBB839D)
val lifeStylePurple05Color = Color(0xFFD1ACBE)

val latestOrange01Color = Color(0xFFED8513)
val latestOrange02Color = Color(0xFFEF9736)
val latestOrange03Color = Color(0xFFF2A959)
val latestOrange04Color = Color(0xFFF5BC7D)
val latestOrange05Color = Color(0xFFF8CEA0)

val energyGreen01Color = Color(0xFF39AD6F)
val energyGreen02Color = Color(0xFF56B984)
val energyGreen03Color = Color(0xFF74C59A)
val energyGreen04Color = Color(0xFF92D2B0)
val energyGreen05Color = Color(0xFFB0DEC5)

val inTranslationViolet01Color = Color(0xFF5E64D4)
val inTranslationViolet02Color = Color(0xFF767BDA)
val inTranslationViolet03Color = Color(0xFF8E92E0)
val inTranslationViolet04Color = Color(0xFFA7AAE8)
val inTranslationViolet05Color = Color(0xFFBFC1EE)

val iranBlue01Color = Color(0xFF0055A2)
val iranBlue02Color = Color(0xFF266EB0)
val iranBlue03Color = Color(0xFF4C88BD)
val iranBlue04Color = Color(0xFF73A2CC)
val iranBlue05Color = Color(0xFF99BBDA)

val readModeBgLight = Color(0xFFFBFCDF)
val readModeBgNight = Color(0xFF191E2A)
/**
 * Aliases pureBlackColor, so changing that constant also changes the dark read-mode background.
 */
val readModeBgDark = pureBlackColor

val readModeSecondaryLightColor = Color(0xFFE4E5C1)
val readModeSecondaryNightColor = Color(0xFF3D424C)

/**
 * The alphas are 0x19 = 25 (about 10%), 0x33 = 51 (20%), 0x80 = 128 (about 50.2%) and 0xC0 = 192
 * (about 75.3%).
 */
val white10Color = Color(0x19FFFFFF)
val white20Color = Color(0x33FFFFFF)
val white50Color = Color(0x80FFFFFF)
val white75Color = Color(0xC0FFFFFF)

/**
 * Uses opinionBlue06Color's RGB at 20% alpha.
 */
val opinionBlue20Color = Color(0x33CFDDE2)

/**
 * Uses black01Color's RGB with the same alpha steps as the white variants above.
 */
val black20Color = Color(0x33151515)
val black50Color = Color(0x80151515)
val black75Color = Color(0xC0151515)

/**
 * Same RGB as newsBlue01Color, with alpha 0x80 (about 50%) and 0xC0 (about 75%).
 */
val newsBlue50Color = Color(0x802B3347)
val newsBlue75Color = Color(0xC02B3347)

/**
 * Alpha 0xBF is 191/255 (74.9%), one step below black75Color's 0xC0 on the same RGB.
 */
val newBlack75Color = Color(0xBF151515)

val programHeaderColor = Color(0xFF058484)
/**
 * Alpha 0xBF (about 75%) over newsBlue01Color's RGB. filterLightColor uses the same alpha over
 * white.
 */
val filterColor = Color(0xBF2B3347)
val filterLightColor = Color(0xBFFFFFFF)
val color01 = Color(0xFFD91F08)
val color02 = Color(0xFF981C45)
val usColor01 = Color(0xFF192D4E)
val usColor02 = Color(0xFF094EC4)
/**
 * This has the same ARGB value as liveRed01Color but is a separate literal, so changing one leaves
 * the other as it is.
 */
val usColor03 = Color(0xFFE91818)
val usColor04 = Color(0xFF7B1717)
val podcastRed01Color = Color(0xFFEF3105)
val podcastBlue01Color = Color(0xFF1E067D)
val podcastBlue04Color = Color(0xFF5D88F4)
val podcastBlue05Color = Color(0xFF94B8FF)

/**
 * Uses newsBlue01Color's RGB at 0x33 (20%). darkShadowSpotColor uses black01Color's RGB at 0x4D =
 * 77/255, about 30%.
 */
val shadowSpotColor = Color(0x332B3347)
val darkShadowSpotColor = Color(0x4D151515)
/**
 * Alpha 0x1A (26) is one step above white10Color's 0x19.
 */
val darkDividerColor = Color(0x1AFFFFFF)
val greenColor = Color(0xFF34C759)
/**
 * Both share the RGB 787880. The dark alpha 0x52 = 82 (about 32%) is exactly double the light
 * alpha 0x29 = 41 (about 16%).
 */
val secondaryDarkColor = Color(0x52787880)
val secondaryLightColor = Color(0x29787880)
/**
 * Aliases black01Color, so it changes whenever that constant does.
 */
val dark01Color = black01Color
