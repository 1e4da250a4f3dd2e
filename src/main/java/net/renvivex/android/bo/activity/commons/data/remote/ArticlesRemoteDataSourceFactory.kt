/*
 * Serves as the paging factory for article lists, building each page-keyed source from one fixed
 * site, keyword and AaApi service.
 */
package net.renvivex.android.bo.activity.commons.data.remote

import androidx.lifecycle.MutableLiveData
import androidx.paging.DataSource

import net.renvivex.android.bo.activity.commons.data.api.AaApi
import net.renvivex.android.bo.activity.commons.data.model.Article

class ArticlesRemoteDataSourceFactory (
    val site: String,
    val keyword: String,
    val remoteDataSource: AaApi
) : DataSource.Factory<Int, Article>() {
    val sourceLiveData = MutableLiveData<ArticlesRemotePagedDataSource>()

    /**
     * Builds a new source on every call, because paging calls this again after invalidation and
     * does not reuse an invalidated source.
     */
    override fun create(): DataSource<Int, Article> {
        return ArticlesRemotePagedDataSource(site, keyword, remoteDataSource)
    }
}
