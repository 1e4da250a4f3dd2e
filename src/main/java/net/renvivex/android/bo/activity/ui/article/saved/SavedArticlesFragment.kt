/*
 * Lists the user's saved articles. While the fragment is resumed it collects the saved-article
 * flow from ArticlesRepository, and on each emission it toggles the empty-state views and rebuilds
 * the recycler adapter. onResume cancels any earlier collection before starting a new one, so only
 * one collector is active at a time. When the "google_analytics" preference is on and the fragment
 * is visible, each resume also sends a screen-view event.
 */
package net.renvivex.android.bo.activity.ui.article.saved

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.preference.PreferenceManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collect

import net.renvivex.android.bo.activity.R
import net.renvivex.android.bo.activity.commons.data.model.ArticleAndMultimedia
import net.renvivex.android.bo.activity.commons.data.repo.ArticlesRepository
import net.renvivex.android.bo.activity.ui.commons.util.AnalyticsUtils
import net.renvivex.android.bo.activity.databinding.FragmentSavedArticlesBinding
import net.renvivex.android.bo.activity.ui.base.GenericAdapter
import net.renvivex.android.bo.activity.utils.setFont

class SavedArticlesFragment : Fragment() {

    lateinit var binding: FragmentSavedArticlesBinding
    /**
     * Added after "/" and the app_lang string to make the analytics page path; a language string
     * "xx" gives "/xx/saved-articles".
     */
    private val savedArticlesPostfix = "/saved-articles"

    /**
     * Holds the running collection so the next onResume can cancel it.
     */
    private var savedArticlesJob: Job? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding =
            DataBindingUtil.inflate(inflater, R.layout.fragment_saved_articles, container, false)
        init()
        return binding.root
    }

    /**
     * Runs once per view creation, before any data arrives, to set up the toolbar title and font.
     */
    private fun init() {

        binding.toolbar.title = resources.getString(R.string.title_saved)
        binding.toolbar.setFont()
    }

    /**
     * A new adapter and layout manager are built on every emission instead of updating the
     * existing ones. Every row uses item_saved_article, and SavedArticlesHolderFactory picks the
     * holder from the view type.
     */
    fun setAdapter(savedArticles: List<ArticleAndMultimedia>) {
        val adapter =
            object : GenericAdapter<Any>(savedArticles) {
                override fun getViewHolder(
                    view: View,
                    viewType: Int
                ): RecyclerView.ViewHolder {
                    return SavedArticlesHolderFactory.create(view, viewType)
                }

                override fun getLayoutId(
                    position: Int,
                    obj: Any
                ): Int {
                    return R.layout.item_saved_article
                }
            }

        val savedArticlesRecyclerview = binding.savedArticlesRecyclerview
        savedArticlesRecyclerview.layoutManager = LinearLayoutManager(savedArticlesRecyclerview.context)
        savedArticlesRecyclerview.adapter = adapter

    }


    override fun onResume() {
        super.onResume()
        // Cancelling first stops repeated resume calls from stacking collectors that would each
        // rebuild the list.
        savedArticlesJob?.cancel()
        // launchWhenResumed suspends the block whenever the fragment leaves the resumed state and
        // continues it on return.
        savedArticlesJob = lifecycleScope.launchWhenResumed {
            ArticlesRepository.ArticlesSaved.getSavedArticles().collect {
                // The four empty-state views are shown only for an empty list. The adapter is
                // still replaced below in that case, so rows from an earlier emission are cleared.
                if(it.isNotEmpty()){
                    binding.emptyListIcon.visibility=View.GONE
                    binding.emptyListText1.visibility=View.GONE
                    binding.bookmarkIcon.visibility=View.GONE
                    binding.emptyListText2.visibility=View.GONE
                }
                else{
                    binding.emptyListIcon.visibility=View.VISIBLE
                    binding.emptyListText1.visibility=View.VISIBLE
                    binding.bookmarkIcon.visibility=View.VISIBLE
                    binding.emptyListText2.visibility=View.VISIBLE
                }
                setAdapter(it)
            }
        }
        // The preference defaults to false, so no event is sent until the user enables analytics.
        if(PreferenceManager.getDefaultSharedPreferences(requireContext()).getBoolean("google_analytics", false)){
            // A fragment that is resumed but hidden, for example behind another tab, does not
            // report a screen view.
            if (isVisible)
                AnalyticsUtils.pushScreenViewEvent(
                    requireContext(),
                    requireContext().resources.getString(R.string.app_lang),
                    "/" + requireContext().resources.getString(R.string.app_lang) + savedArticlesPostfix,
                    "",
                    "",
                    "",
                    "",
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    false,
                    "android mobile app"
                )
        }
    }

    companion object {

        @JvmStatic
        fun newInstance() = SavedArticlesFragment()

    }
}
