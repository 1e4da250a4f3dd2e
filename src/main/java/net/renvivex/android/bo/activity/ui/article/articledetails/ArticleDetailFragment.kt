/*
 * Shows one article and the content around it. Arguments choose which store to stream from: saved
 * articles or relations by uuid, or lookup by URL. Each stream is collected by a collector object
 * that is given this fragment. updateUI is the entry point that binds a loaded article to the hero
 * block, authors, dates, body components, hashtags and bottom bar. A second coroutine fills
 * related articles, "more on this story" and editors' picks, and can only use articlePath once
 * updateUI has set it. The read-mode sheet reports size changes back through onTextSizeChanged,
 * and onResume schedules a refresh one minute later.
 */
package net.renvivex.android.bo.activity.ui.article.articledetails

import android.content.Intent
import android.content.res.Configuration
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.app.NavUtils
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.preference.PreferenceManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dropbox.android.external.store4.StoreRequest
import com.dropbox.android.external.store4.fresh
import com.dropbox.android.external.store4.get
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup
import com.squareup.picasso.Picasso
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import net.renvivex.android.bo.activity.R
import net.renvivex.android.bo.activity.commons.MainApplication
import net.renvivex.android.bo.activity.commons.data.model.Article
import net.renvivex.android.bo.activity.commons.data.model.ArticleAndMultimedia
import net.renvivex.android.bo.activity.commons.data.model.ArticleAndRelations
import net.renvivex.android.bo.activity.commons.data.model.Location
import net.renvivex.android.bo.activity.commons.data.model.SourceAndImage
import net.renvivex.android.bo.activity.commons.data.model.Tag
import net.renvivex.android.bo.activity.commons.data.model.Theme
import net.renvivex.android.bo.activity.commons.data.repo.ArticlesRepository
import net.renvivex.android.bo.activity.ui.commons.observer.AnalyticsObserver
import net.renvivex.android.bo.activity.ui.commons.util.AnalyticsUtils
import net.renvivex.android.bo.activity.commons.util.DeviceUtils
import net.renvivex.android.bo.activity.databinding.FragmentArticleDetailBinding
import net.renvivex.android.bo.activity.databinding.ToolbarArticleBinding
import net.renvivex.android.bo.activity.ui.article.readmode.ReadModeBottomDialogFragment
import net.renvivex.android.bo.activity.ui.base.BaseFragment
import net.renvivex.android.bo.activity.ui.components.ArticleHeadComponent
import net.renvivex.android.bo.activity.ui.components.ArticleHeroComponent
import net.renvivex.android.bo.activity.ui.components.FactCheckComponent
import net.renvivex.android.bo.activity.ui.components.ImageComponent
import net.renvivex.android.bo.activity.ui.components.KickerComponent
import net.renvivex.android.bo.activity.ui.components.LocationComponent
import net.renvivex.android.bo.activity.ui.components.listcomponents.BulletListComponent
import net.renvivex.android.bo.activity.ui.components.listcomponents.OrderedListComponent
import net.renvivex.android.bo.activity.ui.image.ImageGalleryActivity
import net.renvivex.android.bo.activity.ui.search.SearchActivity
import net.renvivex.android.bo.activity.ui.tag.TagViewModel
import net.renvivex.android.bo.activity.ui.video.VideoDetailActivity
import net.renvivex.android.bo.activity.utils.getRGBColor
import net.renvivex.android.bo.activity.utils.getRatioUrl
import net.renvivex.android.bo.activity.utils.getResizedImage
import net.renvivex.android.bo.activity.utils.getTimePeriod
import net.renvivex.android.bo.activity.utils.getWebpUrl
import net.renvivex.android.bo.activity.utils.increaseTextSize
import net.renvivex.android.bo.activity.utils.setBackButton
import net.renvivex.android.bo.activity.utils.typeFont
import org.joda.time.DateTime
import timber.log.Timber

/**
 * A fragment representing a single article detail screen.
 */
class ArticleDetailFragment : BaseFragment(),
    ReadModeBottomDialogFragment.OnTextSizeChangedListener {

    /**
     * Only setAnalytics sets this to true, and it assigns screenName first. So every analytics
     * push guarded by this flag can read the lateinit screenName safely.
     */
    private var googleAnalytics: Boolean = false
    /**
     * Internal rather than private, so other code in the same module can read and set it.
     */
    internal var triggeredAnalytics = false

    /**
     * Holds an empty string when the arguments carry no uuid. An empty value sends loading down
     * the by-URL path, both in onCreateView and in updateData.
     */
    private lateinit var articleUUID: String
    /**
     * Key for the ArticleByUrl store. It is consulted only when articleUUID is empty.
     */
    private lateinit var articleURI: String
    /**
     * Becomes null when the fragment has no arguments bundle. onCreateView compares it with true,
     * so null behaves like false.
     */
    private var articleSaved: Boolean? = false
    /**
     * Both view models are scoped to this fragment through ViewModelProvider(this), so they live
     * as long as the fragment and not the activity.
     */
    private lateinit var articleViewModel: ArticleViewModel
    private lateinit var tagViewModel: TagViewModel

    /**
     * Empty until updateUI copies the loaded article's path into it. The related-content coroutine
     * queries "more on this story" only when it is non-empty.
     */
    private var articlePath = ""

    /**
     * Percent added per step of the read-mode size value. The scale passed on is 100 + 15 × size,
     * so size 2 gives 130 and size 0.5 gives 107.5, truncated to 107.
     */
    private val percentChange: Int = 15

    /**
     * Recreated on every onCreateView, with the article uuid and this fragment as its text size
     * listener.
     */
    private lateinit var readModeBottomSheet: ReadModeBottomDialogFragment
    /**
     * In setBottomNavigationActions, true shows the saved bookmark icon at once; false starts a
     * saved-count collection instead. Internal so other module code can set it.
     */
    internal var isSaved: Boolean = false

    private lateinit var toolbarBinding: ToolbarArticleBinding
    /**
     * Internal so other code in the module can reach the article views. It is assigned in
     * onCreateView and must not be read before the view exists.
     */
    internal lateinit var binding: FragmentArticleDetailBinding

    /**
     * Both are replaced on each setComponents call. onTextSizeChanged checks whether the adapter
     * is initialised, because text size can change before any article has loaded.
     */
    private lateinit var componentsViewManager: RecyclerView.LayoutManager
    private lateinit var componentsViewAdapter: RecyclerView.Adapter<*>
    /**
     * Lateinit and assigned only in setAnalytics. Every read in this class sits behind the
     * googleAnalytics flag.
     */
    private lateinit var screenName: String
    /**
     * Handles to the running refresh and saved-count coroutines. A new launch cancels the old one,
     * so at most one collector of each kind runs from these paths.
     */
    private var updateJob: Job? = null
    private var savedCountJob: Job? = null

    /**
     * Reads the three arguments written by newInstance. A missing bundle yields empty uuid and URI
     * strings and a null saved flag.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        articleUUID = arguments?.getString(ARG_ARTICLE_UUID) ?: ""
        articleURI = arguments?.getString(ARG_ARTICLE_URI) ?: ""
        articleSaved = arguments?.getBoolean(ARG_ARTICLE_SAVED)
        // Without this call the framework never invokes onCreateOptionsMenu or
        // onOptionsItemSelected for this fragment.
        setHasOptionsMenu(true)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated with attachToRoot false. The fragment returns binding.root and the framework
        // attaches it to the container.
        binding = DataBindingUtil.inflate<FragmentArticleDetailBinding>(
            inflater,
            R.layout.fragment_article_detail,
            container,
            false
        )
        (activity as AppCompatActivity).setSupportActionBar(binding.toolbar)
        setBackButton(R.drawable.ic_arrow_white_24dp)
        // Inflated without a parent and then added to the toolbar with MATCH_PARENT in both
        // directions, so the custom article toolbar fills the bar.
        val toolbarFragmentBinding = DataBindingUtil.inflate<ToolbarArticleBinding>(
            layoutInflater,
            R.layout.toolbar_article,
            null,
            false
        )
        toolbarBinding = toolbarFragmentBinding
        binding.toolbar.addView(toolbarFragmentBinding.root, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)

        articleViewModel = ViewModelProvider(this).get(ArticleViewModel::class.java)
        tagViewModel = ViewModelProvider(this).get(TagViewModel::class.java)

        // launchWhenCreated suspends the body while the lifecycle is below CREATED. lifecycleScope
        // cancels it on destroy, so the collect below keeps receiving store emissions for the
        // fragment's lifetime.
        lifecycleScope.launchWhenCreated {
            // Chooses one of three sources. A saved article streams from ArticleRelationsSaved by
            // uuid, otherwise a non-empty uuid uses ArticleRelations, and an empty uuid uses
            // ArticleByUrl with the URI. Example: uuid "" with a URI and saved false takes the URL
            // branch. Each branch sets the site from app_code before streaming.
            if (articleSaved == true) {
                ArticlesRepository.ArticleRelationsSaved.setSite(resources.getString(R.string.app_code))
                // A cached request with refresh false emits what the store already holds and
                // fetches only when nothing is cached.
                ArticlesRepository.ArticleRelationsSaved.store.stream(
                    StoreRequest.cached(
                        articleUUID,
                        refresh = false
                    )
                ).collect(SavedArticleCollector(this@ArticleDetailFragment))
            } else {
                when {
                    articleUUID.isNotEmpty() -> {
                        ArticlesRepository.ArticleRelations.setSite(resources.getString(R.string.app_code))
                        ArticlesRepository.ArticleRelations.store.stream(
                            StoreRequest.cached(
                                articleUUID,
                                refresh = false
                            )
                        ).collect(RelatedArticlesCollector(this@ArticleDetailFragment))
                    }
                    else -> {
                        ArticlesRepository.ArticleByUrl.setSite(resources.getString(R.string.app_code))
                        // With refresh true, any cached copy is emitted first and a network fetch
                        // follows. Articles opened by URL are therefore always re-fetched.
                        ArticlesRepository.ArticleByUrl.store.stream(
                            StoreRequest.cached(
                                articleURI,
                                refresh = true
                            )
                        ).collect(ArticleByUrlCollector(this@ArticleDetailFragment))
                    }
                }
            }
        }

        // Related content is requested only for articles known by uuid, and only when the device
        // is online at view creation. launchWhenResumed holds the work until the fragment is
        // resumed.
        if(articleUUID.isNotEmpty() && DeviceUtils.hasNetworkConnection(MainApplication.applicationContext)){
            lifecycleScope.launchWhenResumed {
                ArticlesRepository.ArticlesRelated.setSite(resources.getString(R.string.app_code))
                // fresh skips the caches and goes to the fetcher. get serves the cached value and
                // fetches only on a miss.
                val list = if (DeviceUtils.hasNetworkConnection(MainApplication.applicationContext)) {
                    ArticlesRepository.ArticlesRelated.store.fresh(articleUUID)
                } else {
                    ArticlesRepository.ArticlesRelated.store.get(articleUUID)
                }
                // An empty related list hides the section title and both dividers instead of
                // showing an empty list.
                if (list.isEmpty()) {
                    binding.relatedArticlesTitle.visibility = View.GONE
                    binding.bottomDivider.visibility = View.GONE
                    binding.bottomDivider2.visibility = View.GONE
                } else {
                    setRelatedArticles(list)
                }

                // articlePath is non-empty only if updateUI has already run for the loaded article
                // by the time this coroutine gets here. Otherwise the "more on this story" section
                // is left as it is.
                if (articlePath.isNotEmpty()) {
                    val moreStories = ArticlesRepository.Articles.store.get(articlePath)
                    setMoreOnThisStoryArticles(moreStories)
                }


                //handle editors component
                val editorsPicksStore = ArticlesRepository.ArticlesEditorsChoice.store
                // Editors' picks are keyed by the app language string, so every article in one app
                // language shares the same picks.
                val lang = resources.getString(R.string.app_lang)
                //clear memory and disk if connection
                val listEditorsPicks = if (DeviceUtils.hasNetworkConnection(MainApplication.applicationContext)) {
                    // Online, clearAll empties both cache levels, so the following get has to load
                    // anew. If that still gives an empty list, fresh forces one more fetch.
                    // Offline, whatever get finds is shown.
                    editorsPicksStore.clearAll()
                    var picks = editorsPicksStore.get(lang)
                    if(picks.isEmpty()){
                        picks = editorsPicksStore.fresh(lang)
                    }
                    picks
                } else {
                    editorsPicksStore.get(lang)
                }
                binding.editorsChoiceComponent.setLargeItemsListing(listEditorsPicks)
            }
        }

        // The sheet calls back into onTextSizeChanged on this fragment. It must be created here,
        // before the read-mode menu item can call showReadModeSheet.
        readModeBottomSheet = ReadModeBottomDialogFragment.newInstance(articleUUID)

        readModeBottomSheet.setOnTextSizeChangedListener(this)

        // Pull-to-refresh reruns loading with refresh true. It uses the same uuid-or-URI choice as
        // the first load.
        binding.swiperefresh.setOnRefreshListener {
            updateData(articleUUID, articleURI)
        }

        return binding.root
    }

    /**
     * Restarts the article stream with refresh true. It cancels the previous updateJob first, so
     * repeated swipes or onResume timers leave only one refresh collector running. A non-empty
     * uuid goes to ArticleRelations, otherwise the URI goes to ArticleByUrl. Plain launch is used,
     * so the job runs until cancelled here or until the fragment is destroyed.
     */
    private fun updateData(uuid: String, uri: String) {
        updateJob?.cancel()
        updateJob = lifecycleScope.launch {
            if (uuid.isNotEmpty()) {
                ArticlesRepository.ArticleRelations.store.stream(
                    StoreRequest.cached(
                        uuid,
                        refresh = true
                    )
                ).collect(RelatedArticlesCollector(this@ArticleDetailFragment))
            } else {
                ArticlesRepository.ArticleByUrl.store.stream(
                    StoreRequest.cached(
                        uri,
                        refresh = true
                    )
                ).collect(ArticleByUrlCollector(this@ArticleDetailFragment))
            }
        }
    }


    /**
     * Adds the article menu, which includes the read-mode entry handled in onOptionsItemSelected.
     */
    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(R.menu.menu_article_detail, menu)
    }

    /**
     * The Home/Up id finishes the hosting activity rather than navigating up. read-mode opens the
     * sheet, and every other id is passed to super.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                // This ID represents the Home or Up button.
                activity?.finish()
                return true
            }
            R.id.action_read_mode -> {
                showReadModeSheet()
                return true
            }
            else -> return super.onOptionsItemSelected(item)
        }
    }

    /**
     * Sends the short URL as plain text through a chooser with no title, so the user picks the
     * target app.
     */
    private fun shareArticle(shortUrl: String) {
        val share = Intent(Intent.ACTION_SEND)
        share.putExtra(Intent.EXTRA_TEXT, shortUrl)
        share.type = "text/plain"
        startActivity(Intent.createChooser(share, null))
    }

    /**
     * Shown on the activity's fragment manager under a fixed tag.
     */
    private fun showReadModeSheet() {
        readModeBottomSheet.show(
            requireActivity().supportFragmentManager,
            "ReadModeBottomDialogFragment"
        )
    }

    /**
     * Rescales text for the new read-mode size. Hero kicker, title and subtitle are scaled from
     * their own dimension resources. In the body list, only view holders that are currently laid
     * out are scaled. Each scale is 100 + percentChange × size, for example 115 for size 1. A
     * font-size analytics event follows when analytics is enabled.
     */
    override fun onTextSizeChanged(size: Float) {
        val articleLayoutChildCount = binding.articleLayout.childCount
        // getChildAt gives null for an index past the last child, and null matches no branch of
        // the when below.
        for (layoutIndex in 0..articleLayoutChildCount) {
            val childView = binding.articleLayout.getChildAt(layoutIndex)
            when {
                childView is ArticleHeroComponent -> {
                    val kicker = childView.findViewById<KickerComponent>(R.id.kicker_component)
                        .findViewById<AppCompatTextView>(R.id.article_kicker)
                    // Each call passes the base dimension and the percentage. For size 3 the
                    // kicker gets font_xxxxlarge at 145.
                    kicker.increaseTextSize(
                        resources.getDimension(R.dimen.font_xxxxlarge),
                        (100 + percentChange * size).toInt()
                    )

                    val articleTitle =
                        childView.findViewById<ArticleHeadComponent>(R.id.article_component)
                            .findViewById<AppCompatTextView>(R.id.article_title)
                    articleTitle.increaseTextSize(
                        resources.getDimension(R.dimen.font_extra_large),
                        (100 + percentChange * size).toInt()
                    )

                    val subTitle =
                        childView.findViewById<ArticleHeadComponent>(R.id.article_component)
                            .findViewById<AppCompatTextView>(R.id.article_sub_title)
                    subTitle.increaseTextSize(
                        resources.getDimension(R.dimen.article_sub_title),
                        (100 + percentChange * size).toInt()
                    )
                }
                childView is RecyclerView -> {
                    // Zero items when no article has been bound yet. This keeps the lateinit
                    // adapter from being read before setComponents has run.
                    val recyclerviewItemsCount = if (::componentsViewAdapter.isInitialized) componentsViewAdapter.itemCount else 0
                    for (itemsIndex in 0..recyclerviewItemsCount) {
                        // findViewHolderForAdapterPosition returns holders only for positions
                        // currently laid out. Off-screen or out-of-range positions give null and
                        // are skipped by the let.
                        val viewHolder =
                            binding.articleComponentsRecyclerview.findViewHolderForAdapterPosition(
                                itemsIndex
                            )
                        viewHolder?.let {
                            when {
                                // findViewById on the item view returns the view itself when it
                                // carries the body_text id, and null otherwise. The safe call
                                // skips the null case.
                                viewHolder.itemView is AppCompatTextView -> {
                                    val textView = viewHolder.itemView.findViewById<AppCompatTextView>(
                                        R.id.body_text
                                    )
                                    textView?.increaseTextSize(
                                        resources.getDimension(R.dimen.article_body),
                                        (100 + percentChange * size).toInt()
                                    )
                                }
                                viewHolder.itemView is FactCheckComponent -> {
                                    val factCheckComponent =
                                        viewHolder.itemView.findViewById<FactCheckComponent>(R.id.fact_check_component)
                                }
                                viewHolder.itemView is OrderedListComponent -> {
                                    val orderedComponent =
                                        viewHolder.itemView.findViewById<OrderedListComponent>(R.id.ordered_list_recyclerview)
                                }
                                viewHolder.itemView is BulletListComponent -> {
                                    val bulletListComponent =
                                        viewHolder.itemView.findViewById<BulletListComponent>(R.id.bullet_list_recyclerview)
                                }
                            }
                        }
                    }
                }
            }
        }
        // The flag can only be true after setAnalytics has assigned screenName, so this read of
        // the lateinit is covered.
        if (googleAnalytics)
        AnalyticsUtils.pushFontSizeEvent(
            requireContext(),
            screenName,
            ACTION_INCREASE_FONT_SIZE,
            screenName,
            "",
            "",
            "android mobile app"
        )
    }


    /**
     * Gives the icon the background colour and a textColor tint via SRC_ATOP, and shows the label.
     * The cast to ArticleDetailActivity means this works only while the fragment is attached to
     * that activity.
     */
    private fun enableBottomBarButton(
        imageButton: AppCompatImageView,
        textView: AppCompatTextView
    ) {
        imageButton.setBackgroundColor(
            ContextCompat.getColor(
                activity as ArticleDetailActivity,
                R.color.colorBackground
            )
        )
        imageButton.setColorFilter(
            ContextCompat.getColor(
                activity as ArticleDetailActivity,
                R.color.textColor
            ), android.graphics.PorterDuff.Mode.SRC_ATOP
        )
        textView.setBackgroundColor(
            ContextCompat.getColor(
                activity as ArticleDetailActivity,
                R.color.colorBackground
            )
        )
        textView.setTextColor(
            ContextCompat.getColor(
                activity as ArticleDetailActivity,
                R.color.textColor
            )
        )
        textView.visibility = View.VISIBLE
    }

    /**
     * Applies the same background and tint as enableBottomBarButton. It differs only in hiding the
     * label, so the two states look the same apart from the text.
     */
    private fun disableBottomBarButton(
        imageButton: AppCompatImageView,
        textView: AppCompatTextView
    ) {
        imageButton.setBackgroundColor(
            ContextCompat.getColor(
                activity as ArticleDetailActivity,
                R.color.colorBackground
            )
        )
        imageButton.setColorFilter(
            ContextCompat.getColor(
                activity as ArticleDetailActivity,
                R.color.textColor
            ), android.graphics.PorterDuff.Mode.SRC_ATOP
        )
        textView.visibility = View.GONE
        textView.setBackgroundColor(
            ContextCompat.getColor(
                activity as ArticleDetailActivity,
                R.color.colorBackground
            )
        )
    }

    /**
     * Binds the hero block. The kicker gets its text, its divider colours from the theme, and a
     * tap that searches by kicker; without a kicker the component is hidden. The title is always
     * set, the subtitle is set or hidden, and the breaking, fact-check and trending markers are
     * hidden when their flags are false.
     */
    private fun setArticleHead(article: Article, articleTheme: Theme?) {

        if (!article.kicker.isNullOrEmpty()) {
            binding.heroComponent.findViewById<KickerComponent>(R.id.kicker_component)
                .findViewById<AppCompatTextView>(
                    R.id.article_kicker
                ).text = article.kicker
            // getRGBColor supplies the red, green and blue components as indices 0, 1 and 2 for
            // Color.rgb. A null theme or colour leaves the divider's current background in place.
            val kickerColor = articleTheme?.kicker3?.getRGBColor()
            if (kickerColor != null) {
                binding.heroComponent.findViewById<KickerComponent>(R.id.kicker_component)
                    .findViewById<AppCompatImageView>(R.id.top_divider)
                    .setBackgroundColor(Color.rgb(kickerColor[0], kickerColor[1], kickerColor[2]))
            }


            val kickerColor2 = articleTheme?.kicker2?.getRGBColor()
            if (kickerColor2 != null) {
                binding.heroComponent.findViewById<KickerComponent>(R.id.kicker_component)
                    .findViewById<AppCompatImageView>(R.id.bottom_divider)
                    .setBackgroundColor(Color.rgb(kickerColor2[0], kickerColor2[1], kickerColor2[2]))
            }
            // The intent is built once with type_kicker and the kicker text. Every tap on the
            // kicker reuses it.
            val searchIntent = Intent(context, SearchActivity::class.java)
            searchIntent.putExtra("search_type", "type_kicker")
            searchIntent.putExtra("search_keyword", article.kicker)
            binding.heroComponent.findViewById<KickerComponent>(R.id.kicker_component)
                .setOnClickListener {
                    startActivity(searchIntent)
                }
        } //No Kicker Found
        else {
            binding.heroComponent.findViewById<KickerComponent>(R.id.kicker_component).visibility =
                View.GONE
        }

        binding.heroComponent.findViewById<ArticleHeadComponent>(R.id.article_component)
            .findViewById<AppCompatTextView>(
                R.id.article_title
            ).text = article.title
        if (!article.subtitle.isNullOrEmpty()) {
            binding.heroComponent.findViewById<ArticleHeadComponent>(R.id.article_component)
                .findViewById<AppCompatTextView>(
                    R.id.article_sub_title
                ).text = article.subtitle
        } else {
            binding.heroComponent.findViewById<ArticleHeadComponent>(R.id.article_component)
                .findViewById<AppCompatTextView>(
                    R.id.article_sub_title
                ).visibility = View.GONE
        }

        // These markers are only hidden here when their flags are false. Nothing in this method
        // makes them visible.
        if (!article.isBreaking) {
            binding.heroComponent.findViewById<AppCompatImageView>(R.id.breaking_news_icon).visibility =
                View.GONE
        }

        if (!article.isFactCheck) {
            binding.utilityBarComponent.findViewById<AppCompatTextView>(R.id.fact_check_text).visibility =
                View.GONE
        }

        if (!article.isTrending) {
            binding.utilityBarComponent.findViewById<AppCompatTextView>(R.id.trending_text).visibility =
                View.GONE
        }

    }

    /**
     * Fills the sections below the head in a fixed order: locations, sources, dates, images, body
     * components and hashtags. It passes the chosen theme on to the body components.
     */
    private fun setArticleRelations(articleRelations: ArticleAndRelations, articleTheme: Theme?) {
        setLocations(articleRelations.locations)
        setSources(articleRelations.sourcesAndImage)
        setDates(
            articleRelations.article.publishedDate,
            articleRelations.article.updatedDate
        )
        setImages(articleRelations)
        setComponents(articleRelations, articleTheme)
        setHashTags(articleRelations.tags)
    }

    /**
     * Uses the number of images to pick a branch. With none, the image component is hidden. With
     * one, the first image is shown without a count. With more, the count label appears and
     * tapping the image opens the gallery. Any video adds a play button and a tap that opens the
     * video screen.
     */
    private fun setImages(articleRelations: ArticleAndRelations) {
        val article = articleRelations.article
        val imageCount = articleRelations.images.size
        when (imageCount) {
            0 -> {
                binding.heroComponent.findViewById<ImageComponent>(R.id.image_component).visibility = View.GONE
            }
            1 -> {
                // The image URL is chosen for the article's layout, turned into a WebP URL and
                // sized to the large listing dimensions. Each step is a safe call on a nullable
                // value.
                val ratioUrl = articleRelations.images[0].getRatioUrl(
                    article.layout
                )
                binding.heroComponent.findViewById<ImageComponent>(R.id.image_component)
                    .findViewById<AppCompatTextView>(
                        R.id.article_image_count
                    ).visibility = View.GONE
                Picasso.get()
                    .load(
                        ratioUrl?.getWebpUrl()?.getResizedImage(
                            resources.getDimension(R.dimen.large_listing_image_width),
                            resources.getDimension(R.dimen.large_listing_image_height)
                        )
                    )
                    .into(
                        binding.heroComponent.findViewById<ImageComponent>(R.id.image_component)
                            .findViewById<AppCompatImageView>(R.id.article_image)
                    )
                when {
                    article.caption.isNullOrEmpty() -> {
                        binding.heroComponent.findViewById<ImageComponent>(R.id.image_component).getCaption().visibility =
                            View.GONE
                    }
                    else -> {
                        binding.heroComponent.findViewById<ImageComponent>(R.id.image_component)
                            .setCaption(article.caption)
                    }
                }
            }
            else -> {
                val ratioUrl = articleRelations.images[0].getRatioUrl(
                    article.layout
                )
                binding.heroComponent.findViewById<ImageComponent>(R.id.image_component)
                    .findViewById<AppCompatTextView>(
                        R.id.article_image_count
                    ).visibility = View.VISIBLE
                // The label is the images_count string followed directly by the number, for
                // example that string then "4" for four images.
                binding.heroComponent.findViewById<ImageComponent>(R.id.image_component)
                    .setImageCount(context?.resources?.getString(R.string.images_count)+articleRelations.images.size)
                Picasso.get()
                    .load(
                        ratioUrl?.getWebpUrl()?.getResizedImage(
                            resources.getDimension(R.dimen.large_listing_image_width),
                            resources.getDimension(R.dimen.large_listing_image_height)
                        )
                    )
                    .into(
                        binding.heroComponent.findViewById<ImageComponent>(R.id.image_component)
                            .findViewById<AppCompatImageView>(R.id.article_image)
                    )
                when {
                    article.caption.isNullOrEmpty() -> {
                        binding.heroComponent.findViewById<ImageComponent>(R.id.image_component).getCaption().visibility =
                            View.GONE
                    }
                    else -> {
                        binding.heroComponent.findViewById<ImageComponent>(R.id.image_component)
                            .setCaption(article.caption)
                    }
                }
                // The gallery receives the article uuid plus its screen name, section and
                // sub-section for its own reporting.
                val intent = Intent(context, ImageGalleryActivity::class.java)
                intent.putExtra("EXTRA_UUID", article.uuid)
                intent.putExtra("screen_name", article.screenName)
                intent.putExtra("section", article.gaSection)
                intent.putExtra("sub_section", article.gaSubSection)
                binding.heroComponent.findViewById<ImageComponent>(R.id.image_component)
                    .findViewById<AppCompatImageView>(R.id.article_image).setOnClickListener {
                        context?.startActivity(
                            intent
                        )
                    }
            }
        }

        // With a video, the play button shows and a tap on the whole image component opens
        // VideoDetailActivity. The intent carries the video URL and title and the article's
        // reporting fields.
        val video = articleRelations.videoAndImage?.video
        if (video != null) {
            binding.heroComponent.findViewById<ImageComponent>(R.id.image_component)
                .findViewById<AppCompatImageView>(
                    R.id.video_play_button
                ).visibility = View.VISIBLE
            binding.heroComponent.findViewById<ImageComponent>(R.id.image_component)
                .setOnClickListener {
                    val intent = Intent(it.context, VideoDetailActivity::class.java)
                    intent.putExtra("video_url", video.url)
                    intent.putExtra("video_title", video.title)
                    intent.putExtra("screen_name", article.screenName)
                    intent.putExtra("section", article.gaSection)
                    intent.putExtra(
                        "sub_section",
                        article.gaSubSection
                    )
                    intent.putExtra("content_type", article.type)
                    intent.putExtra(
                        "article_pub_date",
                        article.publishedDate
                    )
                    it.context.startActivity(intent)
                }
        }
    }

    /**
     * Null or empty locations hide the location component. Otherwise they are listed in a
     * horizontal RecyclerView inside it.
     */
    private fun setLocations(locations: List<Location>?) {
        if (!locations.isNullOrEmpty()) {
            val adapter = LocationsAdapter(locations)
            val recyclerView =
                binding.heroComponent.findViewById<LocationComponent>(R.id.location_component)
                    .findViewById<RecyclerView>(R.id.location_recyclerview)
            val layoutManager = LinearLayoutManager(activity, RecyclerView.HORIZONTAL, false)
            recyclerView.layoutManager = layoutManager
            recyclerView.adapter = adapter
            adapter.notifyDataSetChanged()
        } else {
            binding.heroComponent.findViewById<LocationComponent>(R.id.location_component).visibility =
                View.GONE
        }
    }

    /**
     * Always binds a vertical list of sources, even when it is empty, and never hides the author
     * component.
     */
    private fun setSources(sources: List<SourceAndImage>) {
        val adapter = SourcesAdapter(sources)
        val recyclerView =
            binding.authorComponent.findViewById<RecyclerView>(R.id.author_recyclerview)
        val layoutManager = LinearLayoutManager(recyclerView.context)
        recyclerView.layoutManager = layoutManager
        recyclerView.adapter = adapter
        adapter.notifyDataSetChanged()
    }

    /**
     * Both strings are parsed by Joda DateTime into epoch milliseconds, then formatted by
     * getTimePeriod. Joda treats a null instant as the current time, so a missing publish date
     * shows as now.
     */
    private fun setDates(publishDate: String?, updateDate: String) {
        val publishDateMilliS = DateTime(publishDate).millis
        binding.dateComponent.setPublishDate(publishDateMilliS.getTimePeriod())
        val updateDateMilliS = DateTime(updateDate).millis
        binding.dateComponent.setUpdatedDate(updateDateMilliS.getTimePeriod())
    }

    /**
     * A new adapter is built from the article relations and theme on each call, so a refresh
     * rebinds the whole body list. The same adapter is later read by onTextSizeChanged.
     */
    private fun setComponents(articleRelations: ArticleAndRelations, articleTheme: Theme?) {
        componentsViewManager = LinearLayoutManager(activity)
        componentsViewAdapter =
            ArticleComponentsAdapter(context, articleRelations, false, articleTheme)

        binding.articleComponentsRecyclerview.apply {
            layoutManager = componentsViewManager

            adapter = componentsViewAdapter
        }
        binding.articleComponentsRecyclerview.adapter?.notifyDataSetChanged()
    }

    /**
     * Null or empty tags hide the hashtags component. Otherwise each tag becomes a clickable chip
     * in the set font that opens a tag search for its title.
     */
    private fun setHashTags(tags: List<Tag>?) {
        if (tags.isNullOrEmpty()) {
            binding.hashtagsComponent.visibility = View.GONE
        } else {
            // Clearing first keeps chips from piling up when updateUI runs again for a refreshed
            // article.
            binding.hashtagsComponent.findViewById<ChipGroup>(R.id.hashtags).removeAllViews()
            for (tag in tags) {
                // Inflating against the chip group gives the chip the group's layout parameters.
                // attachToRoot is false because the chip is added explicitly below.
                val chip: Chip = layoutInflater.inflate(
                    R.layout.item_tag,
                    binding.hashtagsComponent.findViewById(R.id.hashtags),
                    false
                ) as Chip
                chip.text = tag.title
                chip.typeFont("font/renvivexBoutros2020-Regular.ttf")
                chip.isClickable = true
                val searchIntent = Intent(
                    binding.hashtagsComponent.findViewById<ChipGroup>(R.id.hashtags).context,
                    SearchActivity::class.java
                )
                searchIntent.putExtra("search_type", "type_tag")
                searchIntent.putExtra("search_keyword", tag.title)
                chip.setOnClickListener {
                    it.context.startActivity(
                        searchIntent
                    )
                }
                binding.hashtagsComponent.findViewById<ChipGroup>(R.id.hashtags).addView(chip)
            }
        }
    }

    /**
     * Binds related articles into a vertical list with a new adapter each time.
     */
    private fun setRelatedArticles(articles: List<Article>) {
        val adapter = RelatedArticlesAdapter(articles)
        binding.relatedArticlesRecyclerview.apply {
            layoutManager = LinearLayoutManager(context)
            this.adapter = adapter
        }
        adapter.notifyDataSetChanged()
    }

    /**
     * A non-empty list shows the section title and a vertical list; an empty list hides the title.
     */
    private fun setMoreOnThisStoryArticles(articles: List<ArticleAndMultimedia>) {
        if (articles.isNotEmpty()) {
            binding.exploreMoreTitle.apply {
                visibility = View.VISIBLE
            }
            val adapter = MoreArticlesAdapter(articles)
            binding.exploreMoreRecyclerview.apply {
                layoutManager = LinearLayoutManager(context)
                this.adapter = adapter
            }
            adapter.notifyDataSetChanged()
        }
        else{
            binding.exploreMoreTitle.visibility = View.GONE
        }
    }

    /**
     * Binds one loaded article and stores its path for the related-content lookup. It picks the
     * light or night theme from the main section, then fills the head, the relations and the
     * bottom bar, in that order.
     */
    fun updateUI(articleAndRelations: ArticleAndRelations) {
        articlePath = articleAndRelations.article.path
        var theme: Theme? = null

        // Without a main section the theme stays null. The head and components are then bound
        // without theme colours.
        articleAndRelations.mainSection?.let {
            val themes = listOf(it.light, it.night)
            theme = themes!![0]
            // Masking uiMode isolates the night bits. NIGHT_YES picks the night theme, and
            // NIGHT_NO, undefined or any other value picks the light theme.
            theme = when (resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) {
                Configuration.UI_MODE_NIGHT_YES -> themes[1]
                Configuration.UI_MODE_NIGHT_NO -> themes[0]
                Configuration.UI_MODE_NIGHT_UNDEFINED -> themes[0]
                else -> {
                    themes[0]
                }
            }
        }
        setArticleHead(articleAndRelations.article, theme)
        setArticleRelations(articleAndRelations, theme)
        setBottomNavigationActions(articleAndRelations)
    }

    /**
     * Marks the save icon, or watches the saved count, and installs the bottom bar listener. The
     * listener captures this article, so each call replaces it with one bound to the latest data.
     */
    private fun setBottomNavigationActions(articleAndRelations: ArticleAndRelations) {
        val shareLink = articleAndRelations.article.shortUrl

        if (isSaved) {
            val saveIcon: MenuItem = binding.bottomBar.menu.findItem(R.id.action_save)
            saveIcon.icon = resources.getDrawable(R.drawable.ic_bookmark_saved)
        } else {
            // The previous saved-count collection is cancelled before a new one starts. Calling
            // updateUI repeatedly therefore never stacks collectors.
            savedCountJob?.cancel()
            savedCountJob = lifecycleScope.launch {
                ArticlesRepository.ArticleSavedCount.getSavedArticleCount(articleAndRelations.article.uuid)
                    .collect(
                        SavedCountCollector(
                            this@ArticleDetailFragment,
                            articleAndRelations
                        )
                    )
            }
        }

        binding.bottomBar.setOnNavigationItemSelectedListener {
            when (it.itemId) {

                R.id.action_discover -> {
                    // post defers the scroll until pending layout has run.
                    // relatedArticlesTitle.top then reflects its laid-out position inside the
                    // scroll view.
                    binding.articleScrollview.post {
                        binding.articleScrollview.smoothScrollTo(0,binding.relatedArticlesTitle.top)
                    }
                    return@setOnNavigationItemSelectedListener true
                }
                // Navigates up to the declared parent activity, not just back.
                R.id.action_home -> {
                    gotoMainActivity(activity as ArticleDetailActivity)
                    return@setOnNavigationItemSelectedListener true
                }
                R.id.action_save -> {
                    // SaveArticleBlock is run as the coroutine body. It receives this fragment and
                    // the current article.
                    lifecycleScope.launch(block = SaveArticleBlock(this@ArticleDetailFragment, articleAndRelations))
                    return@setOnNavigationItemSelectedListener true
                }
                // Always shares the short URL. The link-click analytics event is pushed only when
                // analytics is enabled.
                R.id.action_share -> {
                    shareArticle(shareLink)
                    if (googleAnalytics)
                        AnalyticsUtils.pushLinkClickedEvent(
                            activity as AppCompatActivity,
                            screenName,
                            "share",
                            screenName,
                            "",
                            "",
                            "android mobile app"
                        )
                    return@setOnNavigationItemSelectedListener true
                }
                else -> {
                    return@setOnNavigationItemSelectedListener false
                }
            }
        }
    }

    /**
     * Stores the article's screen name, then reads the google_analytics preference, which defaults
     * to false. The order matters because googleAnalytics guards every later use of screenName. An
     * AnalyticsObserver is built with the activity, its lifecycle and the article's reporting
     * fields only when analytics is enabled.
     */
    internal fun setAnalytics(articleAndRelations: ArticleAndRelations) {
        val article = articleAndRelations.article
        screenName = article.screenName
        googleAnalytics = PreferenceManager.getDefaultSharedPreferences(
            requireActivity()
        )
            .getBoolean("google_analytics", false)
        if (googleAnalytics) {
            val analyticsListener = AnalyticsObserver(
                activity as AppCompatActivity,
                (activity as AppCompatActivity).lifecycle,
                article.screenName,
                article.gaSection,
                article.mainSection?.title,
                article.gaSubSection,
                "",
                article.uuid,
                article.title,
                article.publishedDate,
                article.type,
                "click",
                "", false,
                "android mobile app"
            )
        }
    }

    /**
     * getParentActivityIntent returns null when no parent is declared, and then nothing happens.
     * CLEAR_TOP with SINGLE_TOP reuses an existing parent instance and removes the activities
     * above it.
     */
    private fun gotoMainActivity(currentActivity: ArticleDetailActivity) {
        val upIntent: Intent? = NavUtils.getParentActivityIntent(currentActivity)
        upIntent?.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
        upIntent?.let {
            NavUtils.navigateUpTo(currentActivity, it)
        }
    }

    /**
     * Internal so other code in the module can toggle the given progress bar.
     */
    internal fun showLoadingSpinner(progressBar: ProgressBar) {
        progressBar.visibility = View.VISIBLE
    }

    internal fun hideLoadingSpinner(progressBar: ProgressBar) {
        progressBar.visibility = View.GONE
    }

    /**
     * Hides the given progress bar; the message is accepted but not displayed.
     */
    internal fun showError(progressBar: ProgressBar, errorMessage: String?) {
        progressBar.visibility = View.GONE
        //@TODO add better error logic
    }


    /**
     * Each resume starts a coroutine that waits one minute, then calls updateData once.
     * launchWhenResumed pauses the wait while the fragment is not resumed. Because updateData
     * cancels the previous job, only the newest refresh collector stays active.
     */
    override fun onResume() {
        super.onResume()
        lifecycleScope.launchWhenResumed {
            Timber.d("start article update")
            // 60000 milliseconds is one minute.
            delay(60000)
            updateData(articleUUID, articleURI)
            Timber.d("end article update")
        }
    }


    companion object {
        /**
         * The fragment argument representing the item ID that this fragment
         * represents.
         */
        const val ARG_ARTICLE_UUID = "article_uuid"
        const val ARG_ARTICLE_URI = "article_uri"
        const val ARG_ARTICLE_SAVED = "article_saved"

        /**
         * Packs the uuid, URI and saved flag under the keys that onCreate reads back. Passing an
         * empty uuid makes the fragment load by URI.
         */
        fun newInstance(
            uuid: String,
            uri: String,
            articleSaved: Boolean
        ) = ArticleDetailFragment().apply {
            arguments = Bundle().apply {
                putString(ARG_ARTICLE_UUID, uuid)
                putString(ARG_ARTICLE_URI, uri)
                putBoolean(ARG_ARTICLE_SAVED, articleSaved)
            }
        }

        // Actions reported to Google Analytics.
        const val ACTION_INCREASE_FONT_SIZE = "Increase Font Size"

        /**
         * Event name for a font size decrease, kept beside ACTION_INCREASE_FONT_SIZE.
         */
        const val ACTION_DECREASE_FONT_SIZE = "Decrease Font Size"

        const val ACTION_SAVED = "saved"
        const val ACTION_UNSAVED = "unsaved"
        
    }
}
