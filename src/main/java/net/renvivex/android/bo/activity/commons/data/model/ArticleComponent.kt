/*
 * Defines the Room entity for one component of an article, stored in the articleComponent table
 * with `order` keeping its position. Fields marked @Ignore (issue, issueDescription, list, image,
 * images, mainSection) are not stored in the table, so a row read back from the database has them
 * at their defaults. An id of 0 lets Room generate the key on insert.
 */
package net.renvivex.android.bo.activity.commons.data.model

import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey
import androidx.room.ForeignKey
/**
 * articleId must hold the uuid of a parent Article, and deleting that Article makes the database
 * delete all of its components.
 */
@Entity(tableName = "articleComponent", foreignKeys = [ForeignKey(entity = Article::class, parentColumns = ["uuid"], childColumns = ["articleId"], onDelete = ForeignKey.CASCADE)])
data class ArticleComponent(
    @PrimaryKey(autoGenerate = true) var id: Long = 0,
    var articleId: String = "",
    var type: String = "",
    var articleType: String = "",
    var embedType: String = "",
    var layout: String = "",
    var style: String = "",
    var uuid: String = "",
    var title: String = "",
    var subTitle: String = "",
    var kickerTitle: String = "",
    var url: String = "",
    var urlHls: String = "",
    var shortUrl: String = "",
    var htmlText: String = "",
    var text: String = "",
    var description: String = "",
    var status: String = "",
    @Ignore var issue: String = "",
    @Ignore var issueDescription: String = "",
    var source: String = "",
    var sourceRef: String = "",
    var adTypeMobileAndroid: String = "",
    var adTypeTabletAndroid: String = "",
    var order: Int = 0,
    @Ignore var list: List<TextListItem> = emptyList(),
    @Ignore var image: Image? = null,
    @Ignore var images: ArrayList<Image> = ArrayList(),
    @Ignore val mainSection: MainSection? = null,
    var duration: Long = 0,
    var width: Int = 0,
    var height: Int = 0,
)
