package net.renvivex.android.bo.activity.commons.data.model

/**
 * Links one section path to one uuid; equal pairs compare equal.
 */
data class SectionArticleCrossRef(
      val path: String,
      val uuid: String
)
