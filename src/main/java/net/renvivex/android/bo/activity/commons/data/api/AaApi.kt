/*
 * Lazily creates one shared AaNewsService proxy from the file-level retrofit client.
 */
package net.renvivex.android.bo.activity.commons.data.api

object AaApi {
    val retrofitService: AaNewsService by lazy {
        retrofit.create(
            AaNewsService::class.java
        )
    }

}
