/*
 * Gives the image screens their data: a caption derived from a selected index, and images
 * belonging to an article or an article component, read from the Room database as LiveData.
 */
package net.renvivex.android.bo.activity.ui.image

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import net.renvivex.android.bo.activity.commons.MainApplication
import net.renvivex.android.bo.activity.commons.data.db.AaRoomDatabase
import net.renvivex.android.bo.activity.commons.data.model.ImageAndDimensions

class ImageViewModel : ViewModel() {

    private val _index = MutableLiveData<Int>()
    /**
     * Emits nothing until setIndex is first called; setIndex(3) yields "Hello image number: 3".
     */
    val caption: LiveData<String> = _index.map { "Hello image number: $it" }

    fun getImagesByParentId(parentId: Long, isArticle: Boolean): LiveData<List<ImageAndDimensions>> {
        val db = AaRoomDatabase.getDatabase(MainApplication.applicationContext)
        val imageDao = db.imageDao()
        // isArticle picks which DAO query treats parentId as its key, so the same id can return
        // different images.
        return if (isArticle)
            imageDao.getImageAndDimensionsByArticleId(parentId).asLiveData()
        else imageDao.getImageAndDimensionsByArticleComponentId(parentId).asLiveData()
    }

    fun setIndex(index: Int) {
        _index.value = index
    }
}
