/*
 * Declares how sections and their sub-sections are read. The video sections come as Flows, and the
 * other readers are Store factories keyed by String.
 */
package net.renvivex.android.bo.activity.commons.data.repo

import com.dropbox.android.external.store4.Store
import kotlinx.coroutines.flow.Flow
import net.renvivex.android.bo.activity.commons.data.model.SectionAndSubSections

interface SectionRepositoryInterface {

    /**
     * The single video section may arrive as null, while the plural form emits a list instead.
     */
    fun getVideoSection(): Flow<SectionAndSubSections?>

    fun getVideoSections(): Flow<List<SectionAndSubSections>>

    /**
     * All four Store factories take the same three strings: sectionsPlatform, apiAppType and
     * apiVariation. Each yields a list of SectionAndSubSections.
     */
    fun getSectionsStore(sectionsPlatform: String, apiAppType: String, apiVariation: String): Store<String, List<SectionAndSubSections>>

    fun getCarSectionsStore(sectionsPlatform: String, apiAppType: String, apiVariation: String): Store<String, List<SectionAndSubSections>>

    fun getMenuSectionsStore(sectionsPlatform: String, apiAppType: String, apiVariation: String): Store<String, List<SectionAndSubSections>>

    fun getAllSectionsStore(sectionsPlatform: String, apiAppType: String, apiVariation: String): Store<String, List<SectionAndSubSections>>

}
