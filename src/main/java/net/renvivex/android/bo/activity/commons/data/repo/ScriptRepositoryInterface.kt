/*
 * Contract that gives callers a Store of script lists keyed by a site string.
 */
package net.renvivex.android.bo.activity.commons.data.repo

import com.dropbox.android.external.store4.Store
import net.renvivex.android.bo.activity.commons.data.model.Script

interface ScriptRepositoryInterface {
    val scriptsStore: Store<String, List<Script>>
}
