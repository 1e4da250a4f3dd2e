/*
 * Holds the app's shared Compose color constants as 0xAARRGGBB literals: the leading byte is
 * alpha, so FF is opaque and smaller values are translucent.
 */
package net.renvivex.android.bo.activity.ui.commons.theme

import androidx.compose.ui.graphics.Color

val Purple80 = Color(0xFFD0BCFF)
val PurpleGrey80 = Color(0xFFCCC2DC)
val Pink80 = Color(0xFFEFB8C8)

val Purple40 = Color(0xFF6650a4)
val PurpleGrey40 = Color(0xFF625b71)
val Pink40 = Color(0xFF7D5260)

//#FF10107E
val primaryColor = Color(0xFF10107E)

//#FFF5F5F5
val backgroundColor = Color(0xFFF5F5F5)

//#FFA1A1A1
val grayColor = Color(0xFFA1A1A1)

//#FFFFFFFF
val whiteColor = Color(0xFFffffff)

//#FF2B3347
val headerShadow = Color(0xFF2B3347)

/**
 * Alpha 0x33 is 51/255, about 20% opacity of primaryColor; this is the gradient's top stop.
 */
val breakingHeaderStartColor = Color(0x3310107E)

/**
 * Alpha 0xCC is 204/255, about 80%, so the header darkens downward.
 */
val breakingHeaderEndColor = Color(0xCC10107E)

//#FFE5E5E5
val shimmerColor = Color(0xFFE5E5E5)

//#FFC4C4C4
val shimmerContentColor = Color(0xFFC4C4C4)
val blackColor = Color(0xFF151515)
val onBoardingColor = Color(0xFF5B5B5B)
val greenColor = Color(0xFF34C759)
val uncheckedTrackColorLight = Color(0x28787880)
val dialogColor = Color(0xFF383838)
val sheetColor = Color(0xFFE0E0E0)
/**
 * Same RGB as headerShadow at alpha 0x33, about 20%.
 */
val shadowColor = Color(0x332B3347)
val darkColor = Color(0xFF000000)
val lightDark = Color(0xFF2F2F2F)
val redColor = Color(0xFFff3333)

val imageColor = Color(0xB3373C59)
val uncheckedTrackColor = Color(0x51787880)

val dark_sky_blue = Color(0xFF48A2DF)
val sizeIntectorColor = Color(0xFFD8D8D8)
val read_color = Color(0xFFFBFCDF)
val selectedColor = Color(0xFF4D4D71)
val dark_color = Color(0xFF8A2423)
val divider_color = Color(0xFF2A2A2A)
val quoteColor = Color(0xFF909DAE)

/**
 * Same value as uncheckedTrackColor, alpha 0x51, about 32%.
 */
val switchTrackColor = Color(0x51787880)
