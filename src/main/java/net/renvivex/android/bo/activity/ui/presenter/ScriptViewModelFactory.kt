/*
 * Builds a ScriptViewModel from a repository and a language code. create ignores the requested
 * class and returns that type, cast unchecked to T.
 */
package net.renvivex.android.bo.activity.ui.presenter

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import net.renvivex.android.bo.activity.commons.data.repo.ScriptRepository

class ScriptViewModelFactory(private val repository: ScriptRepository, private val lang: String) :
    ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T = ScriptViewModel(repository, lang) as T
}
