/*
 * Shows a paged list of articles for the section path passed in the launching intent. The first
 * page loads when the screen starts, and more pages are appended when a drag begins past the
 * middle of the list. Every load asks the article repository's section store for ten items at the
 * current page index, calling Store's fresh with the path. The page counter, the isLoading flag
 * and the articles list are shared by the first load, the scroll listener and swipe-to-refresh.
 * When the google_analytics preference is on, screen-view events are pushed on resume and on each
 * page load.
 */
package net.renvivex.android.bo.activity.ui.article.listing

import android.content.SharedPreferences
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.Toast
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.lifecycleScope
import androidx.preference.PreferenceManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dropbox.android.external.store4.fresh
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.launch
import net.renvivex.android.bo.activity.R
import net.renvivex.android.bo.activity.commons.MainApplication
import net.renvivex.android.bo.activity.commons.data.model.Article
import net.renvivex.android.bo.activity.ui.commons.util.AnalyticsUtils
import net.renvivex.android.bo.activity.databinding.ActivityArticleListingBinding
import net.renvivex.android.bo.activity.ui.base.BaseActivity
import net.renvivex.android.bo.activity.ui.base.GenericAdapter
import net.renvivex.android.bo.activity.ui.search.SearchArticlesViewHolderFactory
import net.renvivex.android.bo.activity.utils.getPercentageScrolled
import net.renvivex.android.bo.activity.utils.setBackButton
import net.renvivex.android.bo.activity.utils.setFont

/**
 * Intent extra key for the section path; onCreate asserts it is present, so launching without it
 * crashes there.
 */
const val EXTRA_ARTICLES_PATH = "articles_path"

class ArticleListingActivity : BaseActivity() {
    private lateinit var binding: ActivityArticleListingBinding
    /**
     * Reassigned once by the first successful load and handed to the adapter, then only mutated in
     * place by paging and refresh, each followed by an adapter notify call.
     */
    private var articles: MutableList<Article> = mutableListOf()
    /**
     * Set before a page load is launched and cleared on both success and failure, so only one
     * paged load runs at a time.
     */
    private var isLoading = false
    private lateinit var path: String
    private var screenName: String? = null
    private var googleAnalytics: Boolean = false
    private var gaSection: String? = null
    private var gaSubSection: String? = null
    private var sectionTitle: String? = null
    /**
     * Zero-based page index passed to the store: 0 for the first load, 1 after the first scroll
     * load, and reset to 0 by refresh.
     */
    private var page = 0
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_article_listing)
        setSupportActionBar(binding.toolbar)
        setBackButton(R.drawable.ic_arrow_white_24dp)
        // The spinner stays visible until a load succeeds, because the failure branch below
        // returns without hiding it.
        binding.progressBar.visibility = View.VISIBLE
        val sharedPreferences: SharedPreferences = PreferenceManager.getDefaultSharedPreferences(this)
        // Read once at creation; changing the preference later has no effect on an open screen.
        googleAnalytics = sharedPreferences.getBoolean("google_analytics", false)

        val intent = intent
        if (intent != null) {
            val articlesPath = intent.getStringExtra(EXTRA_ARTICLES_PATH)
            // A missing extra throws NullPointerException here rather than leaving path
            // uninitialised.
            path = articlesPath!!
            screenName = intent.getStringExtra("screenName")
            gaSection = intent.getStringExtra("gaSection")
            gaSubSection = intent.getStringExtra("gaSubSection")
            sectionTitle = intent.getStringExtra("section_name")
        }
        // The title stays empty when no section_name extra was given.
        supportActionBar?.title = sectionTitle

        binding.toolbar.setFont()

        // The block runs only while the activity is at least started and suspends while it is
        // stopped.
        lifecycleScope.launchWhenStarted {
            val items = try {
                MainApplication.INSTANCE.articleRepository.getArticlesBySectionStore("news", page, 10).fresh(path).items
            } catch (e: CancellationException) {
                // Cancellation is rethrown so the coroutine ends normally instead of showing the
                // error toast.
                throw e
            } catch (e: Exception) {
                Toast.makeText(this@ArticleListingActivity, R.string.txt_error_content, Toast.LENGTH_SHORT).show()
                return@launchWhenStarted
            }
            // The adapter exists only after the first load succeeds; before that the RecyclerView
            // has none, so later adapter?. notify calls do nothing.
            val articlesAdapter = object : GenericAdapter<Any>() {
                override fun getViewHolder(
                    view: View,
                    viewType: Int
                ): RecyclerView.ViewHolder {
                    return SearchArticlesViewHolderFactory.create(
                        view,
                        viewType
                    )
                }

                override fun getLayoutId(
                    position: Int,
                    obj: Any
                ): Int {
                    // Every position uses the same vertical card layout whatever the item.
                    return R.layout.item_article_vertical_card
                }
            }
            articles = items.toMutableList()
            binding.progressBar.visibility = View.GONE
            binding.articlesRecyclerview.apply {
                layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
                (articlesAdapter as GenericAdapter<Article>).setListItems(articles)
                adapter = articlesAdapter
            }
        }

        // Registered immediately, even while the list has no adapter yet.
        binding.articlesRecyclerview.addOnScrollListener(object : RecyclerView.OnScrollListener() {

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
            }

            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    // This is checked only when a drag begins, not on every scroll step. Each drag
                    // that starts between 50 and 100 percent launches a load and increments page,
                    // unless a page load is already running.
                    val scrolledPercent: Int = recyclerView.getPercentageScrolled().toInt()
                    // Load the next page once the list is scrolled past its middle
                    if (scrolledPercent in 50..100 && !isLoading) {
                        isLoading = true
                        lifecycleScope.launchWhenStarted {
                            // Incremented before the fetch so the analytics path already names the
                            // page being requested, e.g. p=1 on the first scroll load.
                            page++
                            if (googleAnalytics) {
                                if (gaSection != null)
                                    // With gaSection present, sectionTitle and gaSubSection are
                                    // also asserted non-null, so either being absent throws here.
                                    AnalyticsUtils.pushScreenViewEvent(
                                        this@ArticleListingActivity,
                                        this@ArticleListingActivity.resources.getString(R.string.app_lang),
                                        "$path/full-list-of-articles?p=${page}",
                                        gaSection!!,
                                        sectionTitle!!,
                                        gaSubSection!!,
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
                                else AnalyticsUtils.pushScreenViewEvent(
                                    this@ArticleListingActivity,
                                    this@ArticleListingActivity.resources.getString(R.string.app_lang),
                                    "$path/full-list-of-articles?p=${page}",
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
                            // The key passed to fresh is the same path for every page; the page
                            // goes to the store.
                            val newArticles = try {
                                MainApplication.INSTANCE.articleRepository
                                    .getArticlesBySectionStore("news", page, 10).fresh(path).items
                            } catch (e: CancellationException) {
                                throw e
                            } catch (e: Exception) {
                                // Rolls back the increment so the next qualifying drag requests
                                // the same page again.
                                page--
                                isLoading = false
                                return@launchWhenStarted
                            }
                            articles.addAll(newArticles)
                            binding.articlesRecyclerview.apply {
                                // The new range starts at the old size: with 10 articles loaded
                                // and 10 new ones, size is 20, so insertion starts at 10 with
                                // count 10.
                                adapter?.notifyItemRangeInserted(
                                    articles.size - newArticles.size,
                                    newArticles.size
                                )
                            }
                            isLoading = false
                        }
                    }
                }
            }
        })

        // A pull-to-refresh reloads page 0 and replaces the whole list.
        binding.swiperefresh.setOnRefreshListener {
            updateData(path)
        }

    }

    /**
     * Uses plain launch rather than launchWhenStarted, and page stays at 0 even when the fetch
     * fails. It does not check or set isLoading.
     */
    private fun updateData(path: String?) {
        lifecycleScope.launch {
            page = 0
            val freshArticles = try {
                MainApplication.INSTANCE.articleRepository.getArticlesBySectionStore("news", page, 10).fresh(path!!).items
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                // The spinner must be stopped here too, or it would keep spinning after a failed
                // refresh.
                binding.swiperefresh.isRefreshing = false
                return@launch
            }
            // Contents are replaced in place, keeping the same list object, and a full notify
            // follows because the new size may differ from the old one.
            articles.clear()
            articles.addAll(freshArticles)
            // Hides the first-load spinner in case the initial load had failed and this refresh is
            // the first success.
            binding.progressBar.visibility = View.GONE
            binding.articlesRecyclerview.adapter?.notifyDataSetChanged()
            binding.swiperefresh.isRefreshing = false
        }
    }

    /**
     * Returning true makes the inflated menu visible.
     */
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        val inflater = menuInflater
        inflater.inflate(R.menu.menu_article_listing, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            // The toolbar back arrow set in onCreate closes the screen.
            android.R.id.home -> {
                finish()
                true
            }
            else -> {
                super.onOptionsItemSelected(item)
            }
        }
    }

    /**
     * Reports the current page on every resume, so returning to the screen after scrolling reports
     * the last requested page, not page 0.
     */
    override fun onResume() {
        super.onResume()
        if (googleAnalytics) {
            if (gaSection != null)
                AnalyticsUtils.pushScreenViewEvent(
                    this,
                    resources.getString(R.string.app_lang),
                    "$path/full-list-of-articles?p=${page}",
                    gaSection!!,
                    sectionTitle!!,
                    gaSubSection!!,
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
            else AnalyticsUtils.pushScreenViewEvent(
                this,
                resources.getString(R.string.app_lang),
                "$path/full-list-of-articles?p=${page}",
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

}
