/*
 * Names the image kinds that Image.imageType can hold, each paired with a string label.
 */
package net.renvivex.android.bo.activity.commons.data.model

enum class ImageType(val type: String) {
    MainImage("image"),
    PromoImage("promoImage"),
    TvPromoImage("tvPromoImage"),
    TitleImage("titleImage"),
    LogoImageTransparent("logoImageTransparent"),
    LogoBackgroundImage("logoBackgroundImage"),
    BackgroundImage("backgroundImage"),
    Mobile("mobile"),
    Tablet("tablet")
}
