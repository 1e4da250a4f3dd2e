/*
 * Pairs an episode component with its text list items, matched where episodeComponentId equals the
 * component id.
 */
package net.renvivex.android.bo.activity.commons.data.model

import androidx.room.Embedded
import androidx.room.Relation

data class EpisodeComponentAndRelations(
    @Embedded
    val episodeComponent: EpisodeComponent,
    @Relation(
        parentColumn = "id",
        entityColumn = "episodeComponentId"
    )
    val textList : List<TextListItem>
)
