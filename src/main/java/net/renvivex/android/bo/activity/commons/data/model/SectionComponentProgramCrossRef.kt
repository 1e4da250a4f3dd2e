package net.renvivex.android.bo.activity.commons.data.model

/**
 * Same shape again, but it links a component to a program uuid.
 */
data class SectionComponentProgramCrossRef(
    val componentId:String,
    val uuid:String,
    val order:Int
)
