/*
 * Immutable comment record that nests its replies as a list of the same type, forming a tree.
 */
package net.renvivex.android.bo.activity.commons.data.model

/**
 * replyComments must always be passed, even when empty, since only isRegisteredUser has a default.
 */
data class Comment(val id : String,
                   val replyToId: String,
                   val rootReplyToId: String,
                   val pageId: String,
                   val name: String,
                   val title: String,
                   val text: String,
                   val createDate :String,
                   val level: Int,
                   val likes:Int,
                   val dislikes:Int,
                   val isRegisteredUser: Boolean = false,
                   val replyComments : List<Comment>)
