/*
 * Loads a section page's components from AaNewsService, looked up either by layout path or by
 * endpoint. Both methods send the key constant and fall back to an empty list.
 */
package net.renvivex.android.bo.activity.commons.data.remote

import javax.inject.Inject

import net.renvivex.android.bo.activity.commons.data.api.AaNewsService
import net.renvivex.android.bo.activity.commons.data.model.SectionComponent

import timber.log.Timber

class SectionComponentsRemoteDataSource @Inject constructor(
        val api: AaNewsService
) {
    companion object {
        private const val apik = "YOUR_API_KEY"
    }

    suspend fun loadSectionComponents(
        layoutPath: String?
    ): List<SectionComponent> {
        var result: List<SectionComponent> = emptyList()
        try {
            // A page whose components field is null gives an empty list, the same result as a
            // thrown exception, so callers cannot tell the two apart.
            result = api.getSectionPage(
                apik,
                layoutPath
            ).components ?: emptyList()
        } catch (e: Exception) {
            Timber.e("failed to load section components endpoint")
        }
        return result
    }

    suspend fun loadSectionComponentsByEndPoint(
        endpoint: String?
    ): List<SectionComponent> {
        var result: List<SectionComponent> = emptyList()
        try {
            // Same unwrapping as above, looked up by endpoint instead.
            result = api.getSectionPageByEndPoint(
                apik,
                endpoint
            ).components ?: emptyList()
        } catch (e: Exception) {
            Timber.e("failed to load section components endpoint")
        }
        return result
    }

}
