/*
 * Shows a search screen that fetches pages of articles from the app's article repository and lists
 * them in a RecyclerView. The arguments set by newInstance decide how it starts: with no keyword
 * the user types one into a search box, and otherwise a search of the given type runs at once.
 * Every fetch goes through a Store4 store and fresh(). Each result list is handed to initAdapter,
 * which rebuilds the adapter and attaches a scroll listener that fetches later pages. The fields
 * page, keyword and isLoadingPage are shared by the first search and the paging listener, and
 * screenName carries an analytics path from a fetch to the next onResume.
 */
package net.renvivex.android.bo.activity.ui.search

import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.preference.PreferenceManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dropbox.android.external.store4.fresh
import net.renvivex.android.bo.activity.R
import net.renvivex.android.bo.activity.commons.MainApplication
import net.renvivex.android.bo.activity.commons.data.model.Article
import net.renvivex.android.bo.activity.ui.commons.util.AnalyticsUtils
import net.renvivex.android.bo.activity.databinding.FragmentSearchBinding
import net.renvivex.android.bo.activity.ui.base.GenericAdapter
import net.renvivex.android.bo.activity.utils.getPercentageScrolled
import net.renvivex.android.bo.activity.utils.setFont

class SearchFragment : Fragment() {

    private lateinit var binding: FragmentSearchBinding
    /**
     * Decides which store is queried. Null, or any value other than the three type_ strings, falls
     * through to the free-text keyword store.
     */
    private var searchType: String? = null
    /**
     * Holds the current search term. The search box overwrites it on each submit, and the paging
     * listener reads it when a load starts, not when the listener is attached.
     */
    private var keyword: String? = null
    /**
     * Copied from the google_analytics preference in onCreateView. Fetches check this copy, while
     * onResume reads the preference again.
     */
    private var googleAnalytics = false

    /**
     * Zero-based index of the last page requested. It is reset to 0 on each new search, raised
     * before each next-page fetch and lowered again if that fetch fails.
     */
    private var page = 0
    /**
     * Guards paging so that only one next-page load runs at a time. It is set before the coroutine
     * launches and cleared when the coroutine ends, on success or failure.
     */
    private var isLoadingPage = false
    private val searchPostfix = "/search/"
    /**
     * Analytics path recorded by searchKeyword and searchText. It is lateinit, so onResume checks
     * isInitialized before reading it, because no fetch may have set it yet.
     */
    private lateinit var screenName: String

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Arguments are read here, before onCreateView, which relies on keyword to choose between
        // the input form and an immediate search.
        setHasOptionsMenu(true)
        arguments?.let {
            searchType = it.getString("search_type")
            keyword = it.getString("search_keyword")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_search, container, false)
        binding.toolbar.title = resources.getString(R.string.search)
        binding.toolbar.setFont()
        // Read each time the view is created, so a preference change takes effect when the view is
        // rebuilt.
        googleAnalytics =
            PreferenceManager.getDefaultSharedPreferences(requireContext())
                .getBoolean("google_analytics", false)

        // A null or empty keyword, for example from newInstance called with "", shows the search
        // form. Any other value skips the form and searches straight away.
        if (keyword.isNullOrEmpty()) {
            binding.searchCard.visibility = View.VISIBLE
            binding.searchButton.visibility = View.VISIBLE
            binding.searchButton.setOnClickListener {
                // The box text replaces the keyword, and paging restarts at 0 so the new results
                // begin from the first page.
                keyword = binding.searchBox.text.toString()
                page = 0
                searchText(keyword, page)
                hideKeyboard()
            }
            // For Enter, the listener returns true on both the down and the up event, so neither
            // reaches the view's default handling. Only ACTION_DOWN searches, so one press runs
            // one search. Other keys return false and type as usual.
            binding.searchBox.setOnKeyListener { view, keyCode, event ->
                if (event?.keyCode == KeyEvent.KEYCODE_ENTER) {
                    if (event?.action == KeyEvent.ACTION_DOWN) {
                        keyword = binding.searchBox.text.toString()
                        page = 0
                        searchText(keyword, page)
                        hideKeyboard()
                    }
                    true
                } else {
                    false
                }
            }
        } else {
            // This path uses searchKeyword, which honours searchType, whereas the form uses
            // searchText, which always queries the keyword store.
            page = 0
            keyword?.let { searchKeyword(it, page) }
        }

        return binding.root
    }

    private fun hideKeyboard() {
        // Hides the soft keyboard through the fragment view's window token after a search is
        // submitted.
        val inputManager =
            activity?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        inputManager.hideSoftInputFromWindow(view?.windowToken, 0)
    }

    /**
     * Picks the store by searchType, fetches the page fresh and passes its items to initAdapter.
     * It only stores the analytics path in screenName and leaves sending the event to onResume.
     */
    private fun searchKeyword(keyword: String, page: Int) {
        // launchWhenStarted runs the block only while the lifecycle is at least STARTED,
        // suspending it otherwise.
        lifecycleScope.launchWhenStarted {
            val articles = try { when (searchType) {
                "type_kicker" -> {
                    // For example, keyword "news" on page 0 gives a path ending in
                    // /search/kicker/news?p=0. The keyword is not URL-encoded in this path, unlike
                    // in the fetch.
                    if (googleAnalytics) {
                        screenName =
                            "/${resources.getString(R.string.app_lang)}$searchPostfix" +
                                "kicker/$keyword?p=$page"
                    }
                    // page and site go to the store; only the keyword is passed to fresh itself.
                    // Store4's fresh() skips cached data and fetches anew; Uri.encode
                    // percent-encodes the keyword, so "a b" becomes "a%20b".
                    MainApplication.INSTANCE.articleRepository.getKickerArticlesStore(resources.getString(R.string.app_code), page, 10).fresh(Uri.encode(keyword))
                }
                "type_tag" -> {
                    if (googleAnalytics) {
                        screenName =
                            "/${resources.getString(R.string.app_lang)}$searchPostfix" +
                                "tag/$keyword?p=$page"
                    }
                    MainApplication.INSTANCE.articleRepository.getTagArticlesStore(resources.getString(R.string.app_code), page, 10).fresh(Uri.encode(keyword))
                }
                "type_location" -> {
                    if (googleAnalytics) {
                        screenName =
                            "/${resources.getString(R.string.app_lang)}$searchPostfix" +
                                "location/$keyword?p=$page"
                    }
                    MainApplication.INSTANCE.articleRepository.getLocationArticlesStore(resources.getString(R.string.app_code), page, 10).fresh(Uri.encode(keyword))
                }
                else -> {
                    if (googleAnalytics) {
                        screenName =
                            "/${resources.getString(R.string.app_lang)}$searchPostfix" +
                                "text/$keyword?p=$page"
                    }
                    // Also reached when searchType is null, since a when on a null subject matches
                    // none of the strings.
                    MainApplication.INSTANCE.articleRepository.getKeywordArticlesStore(resources.getString(R.string.app_code), page, 10).fresh(Uri.encode(keyword))
                }
            } } catch (e: Exception) {
                // Any fetch failure ends the coroutine without touching the list or the
                // empty-state views. By this point screenName has already been assigned.
                return@launchWhenStarted
            }
            // toMutableList gives initAdapter a list it can append later pages to.
            initAdapter(articles.items.toMutableList())
        }
    }

    /**
     * Fetches the typed term from the keyword store alone, ignoring searchType. After showing the
     * results it pushes the screen view event at once.
     */
    private fun searchText(keyword: String?, page: Int) {
        // Null or empty input does nothing. Whitespace is not empty, so "  " is searched as
        // "%20%20".
        if (!keyword.isNullOrEmpty()) {
            lifecycleScope.launchWhenStarted {
                val articles = try {
                    MainApplication.INSTANCE.articleRepository.getKeywordArticlesStore(resources.getString(R.string.app_code), page, 10).fresh(Uri.encode(keyword))
                } catch (e: Exception) {
                    return@launchWhenStarted
                }
                initAdapter(articles.items.toMutableList())
                // Unlike in searchKeyword, the analytics path is set after the results are shown,
                // and it is both sent immediately and kept for onResume.
                if (googleAnalytics) {
                    screenName =
                        "/${resources.getString(R.string.app_lang)}$searchPostfix" +
                            "text/$keyword?p=$page"
                    AnalyticsUtils.pushScreenViewEvent(
                        requireContext(), requireContext().resources.getString(R.string.app_lang),
                        "/${resources.getString(R.string.app_lang)}$searchPostfix" +
                            "text/$keyword?p=$page",
                        "", "", "", "", null, null, null, null, null, null, false,
                        "android mobile app"
                    )
                }
            }
        }
    }

    /**
     * Toggles the empty state, then installs a new layout manager and adapter and replaces the scroll
     * listener on each call.
     */
    private fun initAdapter(articles: MutableList<Article>) {
        // An empty result shows the empty icon and text. Any non-empty result hides them again, so
        // a later successful search clears the empty state.
        if (articles.isNotEmpty()) {
            binding.searchEmptyIcon.visibility = View.GONE
            binding.searchEmptyText.visibility = View.GONE
        } else {
            binding.searchEmptyIcon.visibility = View.VISIBLE
            binding.searchEmptyText.visibility = View.VISIBLE
            binding.searchEmptyText.text = resources.getString(R.string.search_empty)
        }
        // The cast lets the Article list go to a GenericAdapter typed on Any. Every row uses the
        // vertical card layout and a holder from SearchArticlesViewHolderFactory.
        val adapter = object :
            GenericAdapter<Any>(articles as MutableList<Any>) {
            override fun getViewHolder(view: View, viewType: Int): RecyclerView.ViewHolder {
                return SearchArticlesViewHolderFactory.create(
                    view,
                    viewType
                )
            }

            override fun getLayoutId(position: Int, obj: Any): Int {
                return R.layout.item_article_vertical_card
            }
        }
        // The layout manager is replaced along with the adapter on every call, not reused from the
        // previous results.
        binding.searchRecyclerview.layoutManager = LinearLayoutManager(activity)
        binding.searchRecyclerview.adapter = adapter
        // Clearing first keeps listeners from earlier results from piling up; otherwise each would
        // load pages into its own older list.
        binding.searchRecyclerview.clearOnScrollListeners()
        binding.searchRecyclerview.addOnScrollListener(object :
            RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // Load the next page once the list is dragged close to its end
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    // If getPercentageScrolled returns a fraction, toInt truncates it, so 79.9
                    // counts as 79 and does not trigger a load.
                    val scroll = recyclerView.getPercentageScrolled().toInt()
                    // The range is inclusive at both ends, so 80 and 100 both load a page.
                    // A drag start that qualifies launches a load unless one is already running.
                    if (scroll in 80..100 && !keyword.isNullOrEmpty() && !isLoadingPage) {
                        // Set on the main thread before launching, so a second drag that starts
                        // before the coroutine finishes sees the flag and launches nothing.
                        isLoadingPage = true
                        lifecycleScope.launchWhenStarted {
                            // Raised inside the coroutine, so page 0 becomes 1 for the first load.
                            // A failure below takes it back to 0.
                            page += 1
                            val nextPageArticles = try { when (searchType) {
                                "type_kicker" -> {
                                    // Each branch pushes the screen view for the new page before
                                    // fetching, so the event is sent even if the fetch then fails.
                                    // Unlike the first search, paging never updates screenName.
                                    if (googleAnalytics) {
                                        AnalyticsUtils.pushScreenViewEvent(
                                            requireContext(),
                                            requireContext().resources.getString(
                                                R.string.app_lang
                                            ),
                                            "/${resources.getString(
                                                R.string.app_lang
                                            )}$searchPostfix" +
                                                "kicker/$keyword?p=$page",
                                            "", "", "", "", null, null, null, null, null, null, false,
                                            "android mobile app"
                                        )
                                    }
                                    MainApplication.INSTANCE.articleRepository.getKickerArticlesStore(resources.getString(R.string.app_code), page, 10).fresh(Uri.encode(keyword))
                                }
                                "type_tag" -> {
                                    if (googleAnalytics) {
                                        AnalyticsUtils.pushScreenViewEvent(
                                            requireContext(),
                                            requireContext().resources.getString(
                                                R.string.app_lang
                                            ),
                                            "/${resources.getString(
                                                R.string.app_lang
                                            )}$searchPostfix" +
                                                "tag/$keyword?p=$page",
                                            "", "", "", "", null, null, null, null, null, null, false,
                                            "android mobile app"
                                        )
                                    }
                                    MainApplication.INSTANCE.articleRepository.getTagArticlesStore(resources.getString(R.string.app_code), page, 10).fresh(Uri.encode(keyword))
                                }
                                "type_location" -> {
                                    if (googleAnalytics) {
                                        AnalyticsUtils.pushScreenViewEvent(
                                            requireContext(),
                                            requireContext().resources.getString(
                                                R.string.app_lang
                                            ),
                                            "/${resources.getString(
                                                R.string.app_lang
                                            )}$searchPostfix" +
                                                "location/$keyword?p=$page",
                                            "", "", "", "", null, null, null, null, null, null, false,
                                            "android mobile app"
                                        )
                                    }
                                    MainApplication.INSTANCE.articleRepository.getLocationArticlesStore(resources.getString(R.string.app_code), page, 10).fresh(Uri.encode(keyword))
                                }
                                else -> {
                                    if (googleAnalytics) {
                                        AnalyticsUtils.pushScreenViewEvent(
                                            requireContext(),
                                            requireContext().resources.getString(
                                                R.string.app_lang
                                            ),
                                            "/${resources.getString(
                                                R.string.app_lang
                                            )}$searchPostfix" +
                                                "text/$keyword?p=$page",
                                            "", "", "", "", null, null, null, null, null, null, false,
                                            "android mobile app"
                                        )
                                    }
                                    MainApplication.INSTANCE.articleRepository.getKeywordArticlesStore(resources.getString(R.string.app_code), page, 10).fresh(Uri.encode(keyword))
                                }
                            } } catch (e: Exception) {
                                // Undoing the increment means the same page is requested again on
                                // the next qualifying drag, and clearing the flag lets that drag
                                // start it.
                                page -= 1
                                isLoadingPage = false
                                return@launchWhenStarted
                            }
                            val items = nextPageArticles.items
                            // New items are appended as returned, with no check against articles
                            // already in the list.
                            articles.addAll(items)
                            // The start index is the old size. With 10 rows shown and 10 new
                            // items, the size becomes 20, so rows 10 to 19 are announced. An empty
                            // page announces a range of zero items.
                            binding.searchRecyclerview.adapter?.notifyItemRangeInserted(
                                articles.size - items.size, items.size
                            )
                            // Cleared only after the insert is announced, so the next load cannot
                            // begin while this page is still being added.
                            isLoadingPage = false
                        }
                    }
                }
            }
        })
    }

    override fun onResume() {
        super.onResume()
        // Reads the preference afresh rather than using the googleAnalytics copy.
        val sharedPrefs =
            PreferenceManager.getDefaultSharedPreferences(requireActivity())
        // With analytics on, the view visible and no searchType, the generic /search screen is
        // sent. Otherwise the last recorded screenName is sent if one exists; this branch does not
        // check the preference, but screenName is only assigned while googleAnalytics was true.
        if (sharedPrefs.getBoolean("google_analytics", false) && isVisible &&
            searchType.isNullOrEmpty()
        ) {
            AnalyticsUtils.pushScreenViewEvent(
                requireContext(),
                requireContext().resources.getString(R.string.app_lang),
                "/${resources.getString(R.string.app_lang)}/search",
                "", "", "", "", null, null, null, null, null, null, false,
                "android mobile app"
            )
        } else if (::screenName.isInitialized) {
            AnalyticsUtils.pushScreenViewEvent(
                requireContext(),
                requireContext().resources.getString(R.string.app_lang),
                screenName,
                "", "", "", "", null, null, null, null, null, null, false,
                "android mobile app"
            )
        }
    }

    companion object {
        @JvmStatic
        fun newInstance(
            searchType: String,
            keyword: String
        ) = SearchFragment().apply {
            // Both arguments are stored under the keys onCreate reads. An empty keyword makes the
            // fragment open with the search form.
            arguments = Bundle().apply {
                putString("search_type", searchType)
                putString("search_keyword", keyword)
            }
        }
    }
}
