/*
 * Fetches the section list from AaNewsService, passing language, platform, app type and variation
 * as given, along with the key constant.
 */
package net.renvivex.android.bo.activity.commons.data.remote

import javax.inject.Inject

import net.renvivex.android.bo.activity.commons.data.api.AaNewsService
import net.renvivex.android.bo.activity.commons.data.model.Section

import timber.log.Timber

class SectionsRemoteDataSource @Inject constructor(
    val api: AaNewsService
) {
    companion object {
        private const val apik = "YOUR_API_KEY"
    }

    suspend fun loadSections(
        lang: String?,
        sectionsPlatform: String?,
        apiAppType: String?,
        apiVariation: String?
    ): List<Section> {
        // Stays empty if getSections throws, so a failure reaches callers after logging as an
        // empty list, the same as a response with no sections.
        var result: List<Section> = emptyList()
        try {
            result = api.getSections(
                apik,
                lang,
                sectionsPlatform,
                apiAppType,
                apiVariation
            )
        } catch (e: Exception) {
            Timber.e("failed to load sections endpoint")
        }
        return result
    }

}
