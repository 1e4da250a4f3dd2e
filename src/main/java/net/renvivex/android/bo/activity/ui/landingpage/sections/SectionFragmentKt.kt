/*
 * String keys naming section screen values; JvmName fixes the Java class holding them as
 * SectionFragmentKt.
 */
@file:JvmName("SectionFragmentKt")

package net.renvivex.android.bo.activity.ui.landingpage.sections

const val KEY_SECTION_TITLE = "sectionTitle"
const val KEY_LAYOUT_PATH = "layoutPath"
const val KEY_LAYOUT_PATH_NEXT = "layoutPath"
const val KEY_SCREEN_NAME = "screenName"
const val KEY_GA = "google_analytics"
const val KEY_GA_SECTION = "gaSection"
const val KEY_GA_SUBSECTION = "gaSubSection"
