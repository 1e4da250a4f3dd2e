/*
 * Defines a page-keyed article source with Int page keys that holds the site, keyword and AaApi
 * service it is built with, while the paging library drives it through the initial, before and
 * after load calls.
 */
package net.renvivex.android.bo.activity.commons.data.remote

import androidx.paging.PageKeyedDataSource

import net.renvivex.android.bo.activity.commons.data.api.AaApi
import net.renvivex.android.bo.activity.commons.data.model.Article

class ArticlesRemotePagedDataSource(
    private val site: String,
    private val keyword: String,
    private val service: AaApi
) : PageKeyedDataSource<Int, Article>() {

    override fun loadBefore(
        params: LoadParams<Int>,
        callback: LoadCallback<Int, Article>
    ) {
    }

    override fun loadInitial(params: LoadInitialParams<Int>, callback: LoadInitialCallback<Int, Article>) {
    }


    override fun loadAfter(params: LoadParams<Int>, callback: LoadCallback<Int, Article>) {
    }

}
