/*
 * Pairs one program with its image and dimensions as one immutable value.
 */
package net.renvivex.android.bo.activity.commons.data.model

data class ProgramAndImage(
        val program: Program,
        val image:ImageAndDimensions
)
