package net.renvivex.android.bo.activity.theme

import androidx.compose.ui.graphics.Color

/**
 * Each value is a 32-bit ARGB literal passed as a Long. The top byte is alpha, so 0xFF is opaque
 * and 0x00 is fully transparent.
 */
val WhiteColor = Color(0xFFFFFFFF)
val PureBlackColor = Color(0xFF000000)
val NightSecondaryBgColor = Color(0xFF353D50)
val Grey01Color = Color(0xFFF5F5F5)
val Grey02Color = Color(0xFFE5E5E5)
val Grey03Color = Color(0xFFF7F7F9)
val Black01Color = Color(0xFF151515)
val Black02Color = Color(0xFF383838)
val Black03Color = Color(0xFF5B5B5B)
val Black04Color = Color(0xFF7F7F7F)
val Black05Color = Color(0xFFA1A1A1)
/**
 * Alpha 0x1A is 26/255, about 10% opacity over Black01Color's RGB.
 */
val Black10Color = Color(0x1A151515)

val NewsBlue01Color = Color(0xFF2B3347)
val NewsBlue02Blue = Color(0xFF4B5162)
val NewsBlue03Blue = Color(0xFF6A707E)
val NewsBlue04Blue = Color(0xFF8B8F9A)
val NewsBlue05Blue = Color(0xFFAAADB5)

val LiveRed01Color = Color(0xFFE91818)
/**
 * Shades 02 to 05 blend 01 toward white by about 15%, 30%, 45% and 60%. For the green channel,
 * 0x18 + 0.15 × (255 − 0x18) ≈ 0x3A.
 */
val LiveRed02Color = Color(0xFFEC3A3A)
val LiveRed03Color = Color(0xFFEF5D5D)
val LiveRed04Color = Color(0xFFF38080)
val LiveRed05Color = Color(0xFFF6A3A3)

val BusinessBlue01Color = Color(0xFF4069AB)
val BusinessBlue02Color = Color(0xFF5C7FB7)
val BusinessBlue03Color = Color(0xFF7996C4)
val BusinessBlue04Color = Color(0xFF96ADD1)
val BusinessBlue05Color = Color(0xFFB3C3DD)

val SaudiGreen01Color = Color(0xFF00592B)
val SaudiGreen02Color = Color(0xFF26724B)
val SaudiGreen03Color = Color(0xFF4C8A6A)
val SaudiGreen04Color = Color(0xFF73A48B)
val SaudiGreen05Color = Color(0xFF99BDAA)

val SpecialMaroon01Color = Color(0xFFC61C20)
val SpecialMaroon02Color = Color(0xFFCE3E41)
val SpecialMaroon03Color = Color(0xFFD76062)
val SpecialMaroon04Color = Color(0xFFE08285)
val SpecialMaroon05Color = Color(0xFFE8A4A6)

val OpinionBlue01Color = Color(0xFF41798C)
val OpinionBlue3Color = Color(0xFF7AA1AE)
val OpinionBlue02Color = Color(0xFFF1502A)
val OpinionBlue03Color = Color(0xFFF36E50)
val OpinionBlue04Color = Color(0xFFF68E76)
val OpinionBlue05Color = Color(0xFFF9AD9B)
val OpinionBlue06Color = Color(0xFFCFDDE2)



val Vodeal01Color = Color(0xFF55CCBE)
val Vodeal02Color = Color(0xFF6ED3C8)
val Vodeal03Color = Color(0xFF88DBD1)
val Vodeal04Color = Color(0xFFA2E3DC)
val Vodeal05Color = Color(0xFFBBEBE5)

val SportGreen01Color = Color(0xFF689E42)
val SportGreen02Color = Color(0xFF7EAC5E)
val SportGreen03Color = Color(0xFF95BB7A)
val SportGreen04Color = Color(0xFFACCA97)
val SportGreen05Color = Color(0xFFC3D8B3)

val LifeStylePurple01Color = Color(0xFF8D305C)
val LifeStylePurple02Color = Color(0xFF98456C)
val LifeStylePurple03Color = Color(0xFFA4597D)
val LifeStylePurple04Color = Color(0xFFBB839D)
val LifeStylePurple05Color = Color(0xFFD1ACBE)

val LatestOrange01Color = Color(0xFFED8513)
val LatestOrange02Color = Color(0xFFEF9736)
val LatestOrange03Color = Color(0xFFF2A959)
val LatestOrange04Color = Color(0xFFF5BC7D)
val LatestOrange05Color = Color(0xFFF8CEA0)

val EnergyGreen01Color = Color(0xFF39AD6F)
val EnergyGreen02Color = Color(0xFF56B984)
val EnergyGreen03Color = Color(0xFF74C59A)
val EnergyGreen04Color = Color(0xFF92D2B0)
val EnergyGreen05Color = Color(0xFFB0DEC5)

val InTranslationViolet01Color = Color(0xFF5E64D4)
val InTranslationViolet02Color = Color(0xFF767BDA)
val InTranslationViolet03Color = Color(0xFF8E92E0)
val InTranslationViolet04Color = Color(0xFFA7AAE8)
val InTranslationViolet05Color = Color(0xFFBFC1EE)

val IranBlue01Color = Color(0xFF0055A2)
val IranBlue02Color = Color(0xFF266EB0)
val IranBlue03Color = Color(0xFF4C88BD)
val IranBlue04Color = Color(0xFF73A2CC)
val IranBlue05Color = Color(0xFF99BBDA)

val ReadModeBgLight = Color(0xFFFBFCDF)
val ReadModeBgNight = Color(0xFF191E2A)
/**
 * Aliases PureBlackColor, so changing that constant also changes the dark read-mode background.
 */
val ReadModeBgDark = PureBlackColor

val ReadModeSecondaryLightColor = Color(0xFFE4E5C1)
val ReadModeSecondaryNightColor = Color(0xFF3D424C)

/**
 * Alpha 0x19 is 25/255 (9.8%), 0x33 is 51/255 (20%), 0x80 is 128/255 (50.2%) and 0xC0 is 192/255
 * (75.3%).
 */
val White10Color = Color(0x19FFFFFF)
val White20Color = Color(0x33FFFFFF)
val White50Color = Color(0x80FFFFFF)
val White75Color = Color(0xC0FFFFFF)

val OpinionBlue20Color = Color(0x33CFDDE2)

val Black20Color = Color(0x33151515)
val Black50Color = Color(0x80151515)
val Black75Color = Color(0xC0151515)

/**
 * Same RGB as NewsBlue01Color, with alpha 0x80 (about 50%) and 0xC0 (about 75%).
 */
val NewsBlue50Color = Color(0x802B3347)
val NewsBlue75Color = Color(0xC02B3347)

/**
 * Alpha 0xBF is 191/255 (74.9%), one step below Black75Color's 0xC0 on the same RGB.
 */
val NewBlack75Color = Color(0xBF151515)

val ProgramHeaderColor = Color(0xFF058484)
/**
 * Alpha 0xBF (about 75%) over NewsBlue01Color's RGB. filterLightColor uses the same alpha over
 * white.
 */
val filterColor = Color(0xBF2B3347)
val filterLightColor = Color(0xBFFFFFFF)
val Color01 = Color(0xFFD91F08)
val Color02 = Color(0xFF981C45)
val UsColor01 = Color(0xFF192D4E)
val UsColor02 = Color(0xFF094EC4)
val UsColor03 = Color(0xFFE91818)
val UsColor04 = Color(0xFF7B1717)
val PodcastRed01Color = Color(0xFFEF3105)
val PodcastBlue01Color = Color(0xFF1E067D)
val PodcastBlue04Color = Color(0xFF5D88F4)
val PodcastBlue05Color = Color(0xFF94B8FF)

val ShadowSpotColor = Color(0x332B3347)
val DarkShadowSpotColor = Color(0x4D151515)
val DarkDividerColor = Color(0x1AFFFFFF)
val GreenColor = Color(0xFF34C759)
val SecondaryDarkColor = Color(0x52787880)
val SecondaryLightColor = Color(0x29787880)
