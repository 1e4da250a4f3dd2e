/*
 * Shows a section screen as a RecyclerView of mixed components, each picked by the code of its
 * component record. getItemViewType turns each code into a numeric view type, onCreateViewHolder
 * turns that type into a layout to inflate, and the holder looks up every known component view so
 * that only the view in the inflated layout is non-null. onBindViewHolder switches on the code
 * again, fills that one view from the component's articles, programs, themes or sub-components,
 * and wires taps that start detail, listing, author or video screens. The components and sections
 * lists are shared state read at bind and tap time; updateItems only swaps them, so the list
 * changes on screen only after a notify call on the adapter. Subclasses supply
 * onLoadMoreBtnClicked, which the listing-02 branch calls for paths that match a top-level
 * section.
 */
package net.renvivex.android.bo.activity.ui.landingpage.adapters

import android.content.Intent
import android.content.res.Configuration
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView
import com.squareup.picasso.Picasso
import net.renvivex.android.bo.activity.R
import net.renvivex.android.bo.activity.commons.data.model.Section
import net.renvivex.android.bo.activity.commons.data.model.SectionAndSubSections
import net.renvivex.android.bo.activity.commons.data.model.SectionComponentAndRelations
import net.renvivex.android.bo.activity.commons.data.model.SectionComponentType
import net.renvivex.android.bo.activity.commons.data.model.Theme
import net.renvivex.android.bo.activity.ui.article.articledetails.ArticleDetailActivity
import net.renvivex.android.bo.activity.ui.article.listing.ArticleListingActivity
import net.renvivex.android.bo.activity.ui.author.AuthorDetailActivity
import net.renvivex.android.bo.activity.ui.components.ad.AdComponent
import net.renvivex.android.bo.activity.ui.components.editorchoice.EditorChoiceComponent
import net.renvivex.android.bo.activity.ui.components.hero.Hero2Component
import net.renvivex.android.bo.activity.ui.components.hero.MainHeroComponent
import net.renvivex.android.bo.activity.ui.components.latestnews.LatestNewsComponent
import net.renvivex.android.bo.activity.ui.components.mostread.MostReadComponent
import net.renvivex.android.bo.activity.ui.components.opinion.OpinionComponent
import net.renvivex.android.bo.activity.ui.components.opinion.OpinionHero1Component
import net.renvivex.android.bo.activity.ui.components.opinion.OpinionListing1Component
import net.renvivex.android.bo.activity.ui.components.opinion.OpinionListing2Component
import net.renvivex.android.bo.activity.ui.components.sectionlisting.SectionListing1Component
import net.renvivex.android.bo.activity.ui.components.sectionlisting.SectionListing2Component
import net.renvivex.android.bo.activity.ui.components.vod.KetchupComponent
import net.renvivex.android.bo.activity.ui.components.vod.ProgramsSliderComponent
import net.renvivex.android.bo.activity.ui.components.vod.VideoHeroComponent
import net.renvivex.android.bo.activity.ui.components.vod.VideoSliderComponent
import net.renvivex.android.bo.activity.ui.video.VideoDetailActivity
import net.renvivex.android.bo.activity.ui.video.VideoListingActivity
import net.renvivex.android.bo.activity.utils.getPixelsFromDps
import net.renvivex.android.bo.activity.utils.getRGBColor
import net.renvivex.android.bo.activity.utils.getWebpUrl
import net.renvivex.android.bo.activity.utils.setOnSingleClickListener

/**
 * Adapter class for handling components on the section screen.
 * The adapter should inflate the view corresponding to a specific section component and fill its
 * fields with the relevant data.
 */
abstract class SectionPageComponentsAdapter(
    var components: List<SectionComponentAndRelations>, // List of components to be displayed on the section screen
    var sections: List<SectionAndSubSections> // List of sections and their sub-sections
) : RecyclerView.Adapter<SectionPageComponentsAdapter.SectionComponentsViewHolder>() {

    /**
     * ViewHolder class representing individual components on the section screen.
     * It looks up every possible component view; only the ones present in the inflated
     * layout are found, the others are null.
     */
    class SectionComponentsViewHolder constructor(
        itemView: View
    ) : RecyclerView.ViewHolder(itemView) {
        // List of possible views for a section component. Views missing from the inflated
        // layout are null.
        val mainHeroComponent: MainHeroComponent? =
            itemView.findViewById(R.id.main_hero_component)
        /**
         * HERO_02 and HERO_04 both inflate item_hero2_component, so both bind branches write to
         * this one field.
         */
        val hero2Component: Hero2Component? =
            itemView.findViewById(R.id.hero2_component)
        val listing1Component: SectionListing1Component? =
            itemView.findViewById(R.id.listing1_component)
        val listing2Component: SectionListing2Component? =
            itemView.findViewById(R.id.listing2_component)
        val editorChoiceComponent: EditorChoiceComponent? =
            itemView.findViewById(R.id.editor_choice_component)
        /**
         * OPINION_01 and COLUMNIST_LISTING_01 both inflate item_opinion_component, so both bind
         * branches fill this field.
         */
        val opinionComponent: OpinionComponent? =
            itemView.findViewById(R.id.opinion_component)
        val opinionHero1Component: OpinionHero1Component? =
            itemView.findViewById(R.id.opinion_hero1_component)
        val opinionListing1Component: OpinionListing1Component? =
            itemView.findViewById(R.id.opinion_listing1_component)
        val opinionListing2Component: OpinionListing2Component? =
            itemView.findViewById(R.id.opinion_listing2_component)
        val latestNewsComponent: LatestNewsComponent? =
            itemView.findViewById(R.id.latest_news_component)
        val videoHeroComponent: VideoHeroComponent? =
            itemView.findViewById(R.id.video_hero_component)
        val programsSliderComponent: ProgramsSliderComponent? =
            itemView.findViewById(R.id.programs_slider_component)
        val videoSliderComponent: VideoSliderComponent? =
            itemView.findViewById(R.id.video_slider_component)
        /**
         * Looked up from most_read_component and filled by the KATCHUP_01 branch; its type is
         * MostReadComponent despite the field name.
         */
        val ketchupComponent1: MostReadComponent? =
            itemView.findViewById(R.id.most_read_component)
        /**
         * Filled only by the KATCHUP_02 branch, which inflates item_ketchup_component.
         */
        val ketchupComponent2: KetchupComponent? =
            itemView.findViewById(R.id.ketchup_component)
        /**
         * Found when the ADS_01 layout is inflated, but the ADS_01 bind branch does not use it, so
         * the ad view shows whatever its layout and class set up on their own.
         */
        val adComponent: AdComponent? =
            itemView.findViewById(R.id.ad_component)
    }

    /**
     * Creates a new instance of SectionComponentsViewHolder and inflates the appropriate layout
     * based on the specific component.
     */
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): SectionComponentsViewHolder {
        // viewType is the value getItemViewType returned for this position. Each id that method
        // can return has a branch here except EMPTY_COMPONENT, which falls to else and gets the
        // empty layout. A new component type needs a case here, in getItemViewType and in
        // onBindViewHolder, or it renders as empty.
        return when (viewType) {
            SectionComponentType.HERO_01.id -> getViewHolder(
                parent,
                R.layout.item_main_hero_component
            )

            SectionComponentType.HERO_02.id -> getViewHolder(
                parent,
                R.layout.item_hero2_component
            )

            // HERO_04 has its own view type but uses the same layout as HERO_02, so the holder
            // exposes it through hero2Component.
            SectionComponentType.HERO_04.id -> getViewHolder(
                parent,
                R.layout.item_hero2_component
            )

            SectionComponentType.LISTING_01.id -> getViewHolder(
                parent,
                R.layout.item_listing1_component
            )

            SectionComponentType.LISTING_02.id -> getViewHolder(
                parent,
                R.layout.item_listing2_component
            )

            SectionComponentType.EDITOR_CHOICE_01.id -> getViewHolder(
                parent,
                R.layout.item_editor_choice_component
            )

            SectionComponentType.OPINION_01.id -> getViewHolder(
                parent,
                R.layout.item_opinion_component
            )

            // The columnist listing reuses the opinion layout; its bind branch fills only the item
            // list, not the title box or title.
            SectionComponentType.COLUMNIST_LISTING_01.id -> getViewHolder(
                parent,
                R.layout.item_opinion_component
            )

            SectionComponentType.OPINION_HERO_01.id -> getViewHolder(
                parent,
                R.layout.item_opinion_hero1_component
            )

            SectionComponentType.OPINION_LISTING_01.id -> getViewHolder(
                parent,
                R.layout.item_opinion_listing1_component
            )

            SectionComponentType.OPINION_LISTING_02.id -> getViewHolder(
                parent,
                R.layout.item_opinion_listing2_component
            )

            SectionComponentType.LATEST_01.id -> getViewHolder(
                parent,
                R.layout.item_latest_news_component
            )

            SectionComponentType.VIDEO_HERO_01.id -> getViewHolder(
                parent,
                R.layout.item_video_hero_component
            )

            SectionComponentType.PROGRAM_LISTING_01.id -> getViewHolder(
                parent,
                R.layout.item_programs_slider_component
            )

            SectionComponentType.RENVIVEX_MEDIA_01.id -> getViewHolder(
                parent,
                R.layout.item_video_slider_component
            )

            SectionComponentType.KATCHUP_01.id -> getViewHolder(
                parent,
                R.layout.item_most_read_component
            )

            SectionComponentType.KATCHUP_02.id -> getViewHolder(
                parent,
                R.layout.item_ketchup_component
            )

            SectionComponentType.ADS_01.id -> getViewHolder(
                parent,
                R.layout.item_ad_component
            )

            else -> getViewHolder(
                parent,
                R.layout.item_empty_component
            )
        }
    }

    /**
     * Inflates a view based on the specified layout and creates a new SectionComponentsViewHolder.
     */
    fun getViewHolder(
        parent: ViewGroup,
        @LayoutRes itemLayout: Int
    ): SectionComponentsViewHolder {
        // Inflating with the parent but attachToRoot false lets the item take layout params from
        // the RecyclerView while leaving attachment to the RecyclerView, which adds and removes
        // item views itself.
        val itemView = LayoutInflater.from(
            parent.context
        ).inflate(
            itemLayout,
            parent,
            false
        )
        // The holder constructor does all the findViewById lookups once here, so binding a
        // recycled holder does not search the view tree again.
        return SectionComponentsViewHolder(itemView)
    }

    /**
     * Binds data to the views within the SectionComponentsViewHolder based on the current component.
     */
    override fun onBindViewHolder(holder: SectionComponentsViewHolder, position: Int) {
        // Position indexes the current components list. The list must be the one the RecyclerView
        // was last told about, or a position past the end throws.
        val currentItem = components[position]
        // Masking uiMode keeps only the night bits, so the value is UI_MODE_NIGHT_NO,
        // UI_MODE_NIGHT_YES or UI_MODE_NIGHT_UNDEFINED; the hero branches pick a light or night
        // theme from it.
        val currentNightMode = holder.itemView.context.resources.configuration.uiMode and
                Configuration.UI_MODE_NIGHT_MASK

        // Binding switches on the code string while view creation switched on the numeric id;
        // getItemViewType maps one to the other, which keeps the inflated layout in step with the
        // view this branch fills. A code with no branch binds nothing.
        when (currentItem.sectionComponent.code) {
            // HERO 01 LOGIC
            SectionComponentType.HERO_01.code -> {
                // With no articles this branch neither binds nor hides the main hero, unlike most
                // branches below, which set the component GONE.
                if (currentItem.articles.isNotEmpty()) {
                    // Process image items if available
                    if (currentItem.articles[0].images.isNotEmpty()) {
                        // Only the first image of the first article is shown, in its 16:9 variant,
                        // and the image and title listeners are set only when that image exists.
                        holder.mainHeroComponent?.setImage(
                            currentItem.articles[0].images[0].url16x9
                        )
                        // Handle click event for image to navigate to full article detail
                        holder.mainHeroComponent?.getImage()?.setOnClickListener { view ->
                            view.context.startActivity(
                                Intent(
                                    view.context,
                                    ArticleDetailActivity::class.java
                                ).apply {
                                    // The lambda captures currentItem, so a tap opens the article
                                    // that was bound at this time. Rebinding the holder replaces
                                    // the listener, because setOnClickListener keeps only one.
                                    putExtra("article_uuid", currentItem.articles[0].article.uuid)
                                }
                            )
                        }
                        // Set title and handle click event for title to navigate to full article detail
                        holder.mainHeroComponent?.setTitle(currentItem.articles[0].article.title)
                        // Set kicker or hide if text empty
                        if (!currentItem.articles[0].article.kicker.isNullOrEmpty()) {
                            // The null check just above makes the !! hold unless kicker changes
                            // between the two reads.
                            holder.mainHeroComponent?.setKicker(currentItem.articles[0].article.kicker!!)
                        } else {
                            // GONE frees the space of an empty kicker, so the title moves up.
                            holder.mainHeroComponent?.getKicker()?.visibility = View.GONE
                        }
                        holder.mainHeroComponent?.getTitle()?.setOnClickListener { view ->
                            view.context.startActivity(
                                Intent(
                                    view.context,
                                    ArticleDetailActivity::class.java
                                ).apply {
                                    putExtra("article_uuid", currentItem.articles[0].article.uuid)
                                }
                            )
                        }
                    }

                    // Process additional items if available
                    if (currentItem.articles.size <= 4) {
                        // If there are 4 or fewer additional items, they are all considered large items
                        holder.mainHeroComponent?.setLargeItemsListing(
                            currentItem.articles.subList(
                                1, currentItem.articles.size
                            )
                        )
                    } else {
                        // Process main items (e.g., large items)
                        holder.mainHeroComponent?.setLargeItemsListing(
                            currentItem.articles.subList(1, 5)
                        )
                        // Process secondary items (e.g., small items)
                        if (currentItem.articles.size > 5) {
                            // The split runs whether or not the first article had an image, and
                            // articles after the first are divided by index. With 4 articles,
                            // indices 1 to 3 go to the large list. With 5, indices 1 to 4 are
                            // large and there is no small list. With 8, indices 1 to 4 are large
                            // and 5 to 7 are small. With 1 article, subList(1, 1) passes an empty
                            // large list.
                            holder.mainHeroComponent?.setSmallItemsListing(
                                currentItem.articles.subList(
                                    5, currentItem.articles.size
                                )
                            )
                        }
                    }
                }
            }

            // HERO 02 LOGIC
            SectionComponentType.HERO_02.code -> {
                // With no articles the whole hero2Component is set GONE; otherwise the first
                // article fills the main slot and the second the side slot.
                if (currentItem.articles.isNotEmpty()) {
                    // The light theme is the default, and the when below switches to night only
                    // for UI_MODE_NIGHT_YES. With UI_MODE_NIGHT_UNDEFINED the light theme stays.
                    // If mainSection is null, theme is null and no custom colors are applied.
                    var theme: Theme? = currentItem.articles[0].mainSection?.light
                    when (currentNightMode) {
                        Configuration.UI_MODE_NIGHT_NO -> theme =
                            currentItem.articles[0].mainSection?.light

                        Configuration.UI_MODE_NIGHT_YES -> theme =
                            currentItem.articles[0].mainSection?.night
                    }
                    // Process main image items if available
                    if (currentItem.articles[0].images.isNotEmpty()) {
                        holder.hero2Component?.setMainImage(
                            currentItem.articles[0].images[0].url16x9
                        )
                        // Handle click event for image to navigate to full article detail
                        holder.hero2Component?.getMainImage()?.setOnClickListener { view ->
                            view.context.startActivity(
                                Intent(
                                    view.context,
                                    ArticleDetailActivity::class.java
                                ).apply {
                                    putExtra("article_uuid", currentItem.articles[0].article.uuid)
                                }
                            )
                        }
                        // The play button shows only for a non-empty video URL; a null video or
                        // URL gives null == true, which is false.
                        if (currentItem.articles[0].video?.url?.isNotEmpty() == true) {
                            holder.hero2Component?.enableMainImagePlayButton()
                        }
                        // Set kicker or hide if text empty
                        if (!currentItem.articles[0].article.kicker.isNullOrEmpty()) {
                            holder.hero2Component?.setKicker(currentItem.articles[0].article.kicker!!)
                            // theme.kicker3 is read only after the null check, and getRGBColor is
                            // indexed 0 to 2 as the red, green and blue passed to Color.rgb. A
                            // null theme or kicker3 leaves the divider color untouched.
                            val kickerTopColors = if (null != theme?.kicker3) theme.kicker3.getRGBColor() else null

                            if (null != kickerTopColors) {
                                // The dividers are found inside the kicker view by id; if the
                                // kicker has no such child, the safe calls skip the color.
                                holder.hero2Component?.getKicker()?.findViewById<AppCompatImageView>(R.id.top_divider)
                                    ?.setBackgroundColor(
                                        Color.rgb(
                                            kickerTopColors[0],
                                            kickerTopColors[1],
                                            kickerTopColors[2]
                                        )
                                    )
                            }
                            // kicker2 colors the bottom divider, just as kicker3 colors the top
                            // one.
                            val kickerBottomColors = if (null != theme?.kicker2) theme.kicker2.getRGBColor() else null

                            if (null != kickerBottomColors) {
                                holder.hero2Component?.getKicker()?.findViewById<AppCompatImageView>(R.id.bottom_divider)
                                    ?.setBackgroundColor(
                                        Color.rgb(
                                            kickerBottomColors[0],
                                            kickerBottomColors[1],
                                            kickerBottomColors[2]
                                        )
                                    )
                            }
                        } else {
                            holder.hero2Component?.getKicker()?.visibility = View.GONE
                        }
                    }
                    // Section colors are worked out outside the image block, so they apply even
                    // when the first article has no image. The same array colors the second
                    // article's section label further down.
                    val sectionColors = if (null != theme?.section) theme.section.getRGBColor() else null

                    if (null != sectionColors) {
                        holder.hero2Component?.getMainSection()?.setTextColor(
                            Color.rgb(
                                sectionColors[0], sectionColors[1], sectionColors[2]
                            )
                        )
                    }
                    // The main section label is set only when both mainSection and its title are
                    // non-null.
                    currentItem.articles[0].mainSection?.title?.let {
                        holder.hero2Component?.setMainSection(
                            it
                        )
                    }

                    // The title and its tap-through are set whether or not an image exists, so a
                    // hero with no picture still opens the article.
                    holder.hero2Component?.setTxtTitle(currentItem.articles[0].article.title)
                    holder.hero2Component?.getTxtTitle()?.setOnClickListener { view ->
                        view.context.startActivity(
                            Intent(
                                view.context,
                                ArticleDetailActivity::class.java
                            ).apply {
                                putExtra("article_uuid", currentItem.articles[0].article.uuid)
                            }
                        )
                    }

                    // Process additional list items if available
                    if (currentItem.articles.size > 1) {
                        // Order matters: the side views are shown first, then filled, and then
                        // setHideViewsIfTwoArticles or setHideViewsIfOneArticle decides which rows
                        // stay visible.
                        holder.hero2Component?.setShowViewsIfMultipleArticles()
                        // Process additional main image item if available
                        if (currentItem.articles[1].images.isNotEmpty()) {
                            holder.hero2Component?.setImage(
                                currentItem.articles[1].images[0].url16x9
                            )
                            // Handle click event for image to navigate to full article detail
                            holder.hero2Component?.getImage()?.setOnClickListener { view ->
                                view.context.startActivity(
                                    Intent(
                                        view.context,
                                        ArticleDetailActivity::class.java
                                    ).apply {
                                        putExtra(
                                            "article_uuid", currentItem.articles[1].article.uuid
                                        )
                                    }
                                )
                            }
                        }
                        // The second article gets its own play button, driven by its own video
                        // URL.
                        if (currentItem.articles[1].video?.url?.isNotEmpty() == true) {
                            holder.hero2Component?.enableSecondImagePlayButton()
                        }
                        // Set title and handle click event for title to navigate to full article detail
                        holder.hero2Component?.setTitle(currentItem.articles[1].article.title)

                        // The second article's section label uses colors from the first article's
                        // theme, because sectionColors is computed once from articles[0].
                        if (null != sectionColors) {
                            holder.hero2Component?.getSection()?.setTextColor(
                                Color.rgb(
                                    sectionColors[0], sectionColors[1], sectionColors[2]
                                )
                            )
                        }
                        currentItem.articles[1].mainSection?.title?.let {
                            holder.hero2Component?.setSection(
                                it
                            )
                        }

                        holder.hero2Component?.getTitle()?.setOnClickListener { view ->
                            view.context.startActivity(
                                Intent(
                                    view.context,
                                    ArticleDetailActivity::class.java
                                ).apply {
                                    putExtra("article_uuid", currentItem.articles[1].article.uuid)
                                }
                            )
                        }

                        // Process secondary items (small items)
                        if (currentItem.articles.size > 2) {
                            // The small list starts at index 2: 3 articles give one small item, 6
                            // give four.
                            holder.hero2Component?.setSmallItemsListing(
                                currentItem.articles.subList(
                                    2, currentItem.articles.size
                                )
                            )
                        } else {
                            // Reached with exactly two articles: both slots are filled and there
                            // is no small list.
                            holder.hero2Component?.setHideViewsIfTwoArticles()
                        }
                    } else {
                        // Reached with exactly one article, so only the main slot stays.
                        holder.hero2Component?.setHideViewsIfOneArticle()
                    }
                } else {
                    // Empty article list: the component takes no space in the list.
                    holder.hero2Component?.visibility = View.GONE
                }
            }

            // HERO 04 LOGIC
            SectionComponentType.HERO_04.code -> {
                // This branch matches HERO_02 except that it never enables either play button and
                // sets the main section title before its color. Both work on the same
                // hero2Component view.
                if (currentItem.articles.isNotEmpty()) {
                    // The theme choice works as in HERO_02: night theme only for
                    // UI_MODE_NIGHT_YES, light otherwise.
                    var theme: Theme? = currentItem.articles[0].mainSection?.light
                    when (currentNightMode) {
                        Configuration.UI_MODE_NIGHT_NO -> theme =
                            currentItem.articles[0].mainSection?.light

                        Configuration.UI_MODE_NIGHT_YES -> theme =
                            currentItem.articles[0].mainSection?.night
                    }
                    // Process main image items if available
                    if (currentItem.articles[0].images.isNotEmpty()) {
                        // Main image and its tap-through come from the first article's first 16:9
                        // image, when one exists.
                        holder.hero2Component?.setMainImage(
                            currentItem.articles[0].images[0].url16x9
                        )
                        // Handle click event for image to navigate to full article detail
                        holder.hero2Component?.getMainImage()?.setOnClickListener { view ->
                            view.context.startActivity(
                                Intent(
                                    view.context,
                                    ArticleDetailActivity::class.java
                                ).apply {
                                    putExtra("article_uuid", currentItem.articles[0].article.uuid)
                                }
                            )
                        }
                        // Set kicker or hide if text empty
                        if (!currentItem.articles[0].article.kicker.isNullOrEmpty()) {
                            holder.hero2Component?.setKicker(currentItem.articles[0].article.kicker!!)
                            // kicker3 sets the top divider and kicker2 the bottom one, each only
                            // when the theme supplies it.
                            val kickerTopColors = if (null != theme?.kicker3) theme.kicker3.getRGBColor() else null

                            if (null != kickerTopColors) {
                                holder.hero2Component?.getKicker()?.findViewById<AppCompatImageView>(R.id.top_divider)
                                    ?.setBackgroundColor(
                                        Color.rgb(
                                            kickerTopColors[0],
                                            kickerTopColors[1],
                                            kickerTopColors[2]
                                        )
                                    )
                            }
                            val kickerBottomColors = if (null != theme?.kicker2) theme.kicker2.getRGBColor() else null

                            if (null != kickerBottomColors) {
                                holder.hero2Component?.getKicker()?.findViewById<AppCompatImageView>(R.id.bottom_divider)
                                    ?.setBackgroundColor(
                                        Color.rgb(
                                            kickerBottomColors[0],
                                            kickerBottomColors[1],
                                            kickerBottomColors[2]
                                        )
                                    )
                            }
                        } else {
                            // An empty or null kicker is hidden so it leaves no gap.
                            holder.hero2Component?.getKicker()?.visibility = View.GONE
                        }
                    }
                    // The label text is set first and colored just after; both steps need a
                    // non-null mainSection.
                    currentItem.articles[0].mainSection?.title?.let {
                        holder.hero2Component?.setMainSection(
                            it
                        )
                    }
                    val sectionColors = if (null != theme?.section) theme.section.getRGBColor() else null

                    if (null != sectionColors) {
                        holder.hero2Component?.getMainSection()?.setTextColor(
                            Color.rgb(
                                sectionColors[0], sectionColors[1], sectionColors[2]
                            )
                        )
                    }
                    // The title is set and made tappable even without an image.
                    holder.hero2Component?.setTxtTitle(currentItem.articles[0].article.title)
                    holder.hero2Component?.getTxtTitle()?.setOnClickListener { view ->
                        view.context.startActivity(
                            Intent(
                                view.context,
                                ArticleDetailActivity::class.java
                            ).apply {
                                putExtra("article_uuid", currentItem.articles[0].article.uuid)
                            }
                        )
                    }

                    // Process additional list items if available
                    if (currentItem.articles.size > 1) {
                        // Shows the side views before filling them; the hide calls below then trim
                        // them for two or one article.
                        holder.hero2Component?.setShowViewsIfMultipleArticles()
                        // Process additional main image item if available
                        if (currentItem.articles[1].images.isNotEmpty()) {
                            holder.hero2Component?.setImage(
                                currentItem.articles[1].images[0].url16x9
                            )
                            // Handle click event for image to navigate to full article detail
                            holder.hero2Component?.getImage()?.setOnClickListener { view ->
                                view.context.startActivity(
                                    Intent(
                                        view.context,
                                        ArticleDetailActivity::class.java
                                    ).apply {
                                        putExtra(
                                            "article_uuid", currentItem.articles[1].article.uuid
                                        )
                                    }
                                )
                            }
                        }
                        // Set title and handle click event for title to navigate to full article detail
                        holder.hero2Component?.setTitle(currentItem.articles[1].article.title)

                        // The second article's section label also takes its color from the first
                        // article's theme.
                        if (null != sectionColors) {
                            holder.hero2Component?.getSection()?.setTextColor(
                                Color.rgb(
                                    sectionColors[0], sectionColors[1], sectionColors[2]
                                )
                            )
                        }
                        currentItem.articles[1].mainSection?.title?.let {
                            holder.hero2Component?.setSection(
                                it
                            )
                        }

                        holder.hero2Component?.getTitle()?.setOnClickListener { view ->
                            view.context.startActivity(
                                Intent(
                                    view.context,
                                    ArticleDetailActivity::class.java
                                ).apply {
                                    putExtra("article_uuid", currentItem.articles[1].article.uuid)
                                }
                            )
                        }

                        // Process secondary items (small items)
                        if (currentItem.articles.size > 2) {
                            // Articles from index 2 on fill the small list, so 4 articles give two
                            // small items.
                            holder.hero2Component?.setSmallItemsListing(
                                currentItem.articles.subList(
                                    2, currentItem.articles.size
                                )
                            )
                        } else {
                            holder.hero2Component?.setHideViewsIfTwoArticles()
                        }
                    } else {
                        holder.hero2Component?.setHideViewsIfOneArticle()
                    }
                } else {
                    // No articles: the HERO_04 component is hidden.
                    holder.hero2Component?.visibility = View.GONE
                }
            }

            // LISTING 01 LOGIC
            SectionComponentType.LISTING_01.code -> {
                // With no articles the listing is set GONE.
                if (currentItem.articles.isNotEmpty()) {
                    // The first three articles are large and the rest small. With 2 articles both
                    // are large; with 7, indices 0 to 2 are large and 3 to 6 are small.
                    if (currentItem.articles.size <= 3) {
                        // Sets all items as large items if 3 or fewer are available
                        holder.listing1Component?.setLargeItemsListing(
                            currentItem.articles.subList(0, currentItem.articles.size)
                        )
                    } else {
                        // Sets the first 3 items as large items and the rest as small items
                        holder.listing1Component?.setLargeItemsListing(
                            currentItem.articles.subList(0, 3)
                        )
                        // Sets the remaining items as small items
                        holder.listing1Component?.setSmallItemsListing(
                            currentItem.articles.subList(
                                3, currentItem.articles.size
                            )
                        )
                    }
                } else {
                    // Hides the listing when the component has no articles.
                    holder.listing1Component?.visibility = View.GONE
                }
            }

            // LISTING 02 LOGIC
            SectionComponentType.LISTING_02.code -> {
                // With no articles the listing is set GONE and no tap targets are wired.
                if (currentItem.articles.isNotEmpty()) {
                    // Sets the color of the divider based on the first theme, if available
                    if (!currentItem.themes.isNullOrEmpty()) {
                        // Only the first theme of the component is used for the divider color.
                        holder.listing2Component?.setDividerColor(
                            currentItem.themes[0]
                        )
                    }
                    // The header text comes from the component record, not from any article.
                    holder.listing2Component?.setTxtTitle(
                        currentItem.sectionComponent.title
                    )

                    // Up to four articles all go to the sliding list and the divider is hidden.
                    // With 6, indices 0 to 3 slide, 4 and 5 go to the small list, and the divider
                    // is shown.
                    if (currentItem.articles.size <= 4) {
                        // Sets all items as sliding list items if 4 or fewer are available
                        holder.listing2Component?.setSlidingList(
                            currentItem.articles.subList(
                                0, currentItem.articles.size
                            )
                        )
                        holder.listing2Component?.showDivider(false)
                    } else {
                        holder.listing2Component?.showDivider(true)
                        // Sets the first 4 items as sliding list items
                        holder.listing2Component?.setSlidingList(
                            currentItem.articles.subList(
                                0, 4
                            )
                        )
                        // Sets the remaining items as small items
                        holder.listing2Component?.setSmallItemsListing(
                            currentItem.articles.subList(
                                4, currentItem.articles.size
                            )
                        )
                    }

                    // A top-level section matches when its path equals the component's path; find
                    // returns the first such match.
                    val section =
                        sections.find { it.section.path == currentItem.sectionComponent.path }?.section
                    // Kept as a var so the lambdas below can read it; because it is a captured
                    // var, Kotlin cannot smart cast it, which is why the intent extras use ?. on
                    // it.
                    var subSection: Section? = null

                    if (null == section) {
                        // Sub-sections are searched only when no top-level section matched.
                        // forEach does not stop early, so if several sections own a sub-section
                        // with that path, the last one found wins.
                        sections.forEach {
                            it.subSections.find { subSection -> subSection.path == currentItem.sectionComponent.path }
                                ?.let { sub -> subSection = sub }
                        }
                    }

                    // When the path matches neither a section nor a sub-section, there is nowhere
                    // to navigate, so the load-more link is hidden and the title stays without a
                    // listener.
                    if (null == section && null == subSection) {
                        holder.listing2Component?.getLoadMoreTextView()?.visibility = View.GONE
                        // This return leaves onBindViewHolder itself, not just the branch; it is
                        // safe only because nothing runs after the when for this type.
                        return
                    }

                    // Set click listener for the titleTextView
                    holder.listing2Component?.getTitleTextView()?.setOnSingleClickListener { view ->
                        if (null != section)
                            // A top-level section is handed to the subclass with the component
                            // path, so the host decides how to open it.
                            onLoadMoreBtnClicked(currentItem.sectionComponent.path)
                        else if (null != subSection) {
                            // A sub-section opens the article listing screen directly, passing its
                            // title, path, screen name and both GA fields.
                            view.context.startActivity(
                                Intent(
                                    view.context,
                                    ArticleListingActivity::class.java
                                ).apply {
                                    // subSection is read when the tap happens, not when the
                                    // listener is set, but nothing assigns it after the search
                                    // above.
                                    putExtra("section_name", subSection?.title)
                                    putExtra("articles_path", subSection?.path)
                                    putExtra("section_screen_name", subSection?.screenName)
                                    putExtra("section_ga_section", subSection?.gaSection)
                                    putExtra("section_ga_subsection", subSection?.gaSubSection)
                                }
                            )
                        }
                    }

                    // Set click listener for the loadMoreTextView
                    holder.listing2Component?.getLoadMoreTextView()?.setOnSingleClickListener { view ->
                        if (null != section)
                            // The load-more link routes the same way as the title: a section goes
                            // to the subclass, a sub-section opens the listing screen.
                            onLoadMoreBtnClicked(currentItem.sectionComponent.path)
                        else if (null != subSection) {
                            view.context.startActivity(
                                Intent(
                                    view.context,
                                    ArticleListingActivity::class.java
                                ).apply {
                                    // The extras are the same five fields the title listener
                                    // passes.
                                    putExtra("section_name", subSection?.title)
                                    putExtra("articles_path", subSection?.path)
                                    putExtra("section_screen_name", subSection?.screenName)
                                    putExtra("section_ga_section", subSection?.gaSection)
                                    putExtra("section_ga_subsection", subSection?.gaSubSection)
                                }
                            )
                        }
                    }
                } else {
                    // No articles: the listing is hidden.
                    holder.listing2Component?.visibility = View.GONE
                }
            }

            // EDITOR CHOICE 01 LOGIC
            SectionComponentType.EDITOR_CHOICE_01.code -> {
                // An empty article list hides the component; otherwise it gets padding, optional
                // color, title and the full list.
                if (currentItem.articles.isNotEmpty()) {
                    // 20 dp is converted to pixels by the shared helper, and the value is used for
                    // all four padding sides.
                    val pixelsFromDps = 20f.getPixelsFromDps()
                    holder.editorChoiceComponent?.setPadding(
                        pixelsFromDps, pixelsFromDps, pixelsFromDps, pixelsFromDps
                    )
                    // Sets the color of the title box based on the first theme, if available
                    if (!currentItem.themes.isNullOrEmpty()) {
                        // Only the first theme sets the title box color; with no themes the
                        // layout's own color stays.
                        holder.editorChoiceComponent?.setTitleBoxColor(
                            currentItem.themes[0]
                        )
                    }
                    // Sets the title of the component
                    holder.editorChoiceComponent?.setComponentTitle(
                        currentItem.sectionComponent.title
                    )
                    // Sets the large items in the listing
                    holder.editorChoiceComponent?.setLargeItemsListing(
                        currentItem.articles
                    )
                } else {
                    // Hides the editor's choice block when there are no articles.
                    holder.editorChoiceComponent?.visibility = View.GONE
                }
            }

            // OPINION 01 LOGIC
            SectionComponentType.OPINION_01.code -> {
                // Fills the title box color from the first theme, the header from the component
                // title, and the list from all articles.
                if (currentItem.articles.isNotEmpty()) {
                    // Sets the color of the title box based on the first theme, if available
                    if (!currentItem.themes.isNullOrEmpty()) {
                        holder.opinionComponent?.setTitleBoxColor(
                            currentItem.themes[0]
                        )
                    }
                    // Sets the title of the component
                    holder.opinionComponent?.setComponentTitle(
                        currentItem.sectionComponent.title
                    )
                    // Sets the opinion items in the listing
                    holder.opinionComponent?.setOpinionItemsListing(
                        currentItem.articles
                    )
                } else {
                    // No articles: the opinion block is hidden.
                    holder.opinionComponent?.visibility = View.GONE
                }
            }

            // The columnist listing fills only the opinion items, with no title box color or
            // header.
            SectionComponentType.COLUMNIST_LISTING_01.code -> {
                // With no articles the shared opinion view is set GONE.
                if (currentItem.articles.isNotEmpty()) {
                    // Sets the opinion items in the listing
                    holder.opinionComponent?.setOpinionItemsListing(
                        currentItem.articles
                    )
                } else {
                    holder.opinionComponent?.visibility = View.GONE
                }
            }

            // OPINION HERO 01 LOGIC
            SectionComponentType.OPINION_HERO_01.code -> {
                // The first article fills the hero with its image, author and title; the second
                // fills the author slot below; any others go to the news list.
                if (currentItem.articles.isNotEmpty()) {

                    // Set source click listener
                    val listener = View.OnClickListener { view ->
                        view.context.startActivity(
                            Intent(
                                view.context,
                                AuthorDetailActivity::class.java
                            ).apply {
                                // This listener reads sources[0] when tapped. It is attached only
                                // to views set up after a non-empty sources check, so a tap never
                                // reaches an empty list.
                                putExtra(
                                    "author_uuid", currentItem.articles[0].sources[0].source.uuid
                                )
                                putExtra(
                                    "author_image",
                                    currentItem.articles[0].sources[0].image?.url1x1
                                )
                                putExtra(
                                    "author_name", currentItem.articles[0].sources[0].source.name
                                )
                                putExtra(
                                    "author_bio",
                                    currentItem.articles[0].sources[0].source.description
                                )
                                // The screen name is "/", the app_lang string, "/authors/" and the
                                // author's name, for example "/xx/authors/<name>" when app_lang is
                                // "xx".
                                putExtra(
                                    "section_screen_name",
                                    "/${holder.itemView.context.resources.getString(R.string.app_lang)}/authors/${currentItem.articles[0].sources[0].source.name}"
                                )
                                // The GA section and sub-section come from the article, not the
                                // author.
                                putExtra(
                                    "section_ga_section", currentItem.articles[0].article.gaSection
                                )
                                putExtra(
                                    "section_ga_subsection",
                                    currentItem.articles[0].article.gaSubSection
                                )
                            }
                        )
                    }

                    // Set main image if available
                    if (currentItem.articles[0].images.isNotEmpty()) {
                        // The main image uses the first 16:9 image, but it opens the author
                        // screen, and only when the article has a source.
                        holder.opinionHero1Component?.setMainImage(
                            currentItem.articles[0].images[0].url16x9
                        )
                        // Without a source the image shows but is not tappable.
                        if (currentItem.articles[0].sources.isNotEmpty()) {
                            holder.opinionHero1Component?.mainImage?.setOnClickListener(listener)
                        }
                    }

                    // Set source details if available
                    if (currentItem.articles[0].sources.isNotEmpty()) {
                        // The author picture and its listener are set only when the first source
                        // has an image; the name is set in any case.
                        if (null != currentItem.articles[0].sources[0].image) {
                            holder.opinionHero1Component?.setImageAuthor(
                                currentItem.articles[0].sources[0].image?.url1x1
                            )
                            holder.opinionHero1Component?.imageAuthor?.setOnClickListener(listener)
                        }
                        // The source name opens the same author screen as the pictures.
                        holder.opinionHero1Component?.setSource(currentItem.articles[0].sources[0].source.name)
                        holder.opinionHero1Component?.source?.setOnClickListener(listener)
                    }

                    // Set title
                    holder.opinionHero1Component?.setTitle(currentItem.articles[0].article.title)
                    // The title opens the article itself, not the author.
                    holder.opinionHero1Component?.title?.setOnClickListener { view ->
                        view.context.startActivity(
                            Intent(
                                view.context,
                                ArticleDetailActivity::class.java
                            ).apply {
                                putExtra("article_uuid", currentItem.articles[0].article.uuid)
                            }
                        )
                    }

                    // Set news list items if available
                    if (currentItem.articles.size > 1) {
                        // Set author click listener
                        val listener1 = View.OnClickListener { view ->
                            view.context.startActivity(
                                Intent(
                                    view.context,
                                    AuthorDetailActivity::class.java
                                ).apply {
                                    // Same shape as listener, but for the second article's first
                                    // source.
                                    putExtra(
                                        "author_uuid",
                                        currentItem.articles[1].sources[0].source.uuid
                                    )
                                    putExtra(
                                        "author_image",
                                        currentItem.articles[1].sources[0].image?.url1x1
                                    )
                                    putExtra(
                                        "author_name",
                                        currentItem.articles[1].sources[0].source.name
                                    )
                                    putExtra(
                                        "author_bio",
                                        currentItem.articles[1].sources[0].source.description
                                    )
                                    putExtra(
                                        "section_screen_name",
                                        "/${holder.itemView.context.resources.getString(R.string.app_lang)}/authors/${currentItem.articles[1].sources[0].source.name}"
                                    )
                                    // The GA fields here come from the first article, even though
                                    // the author is from the second.
                                    putExtra(
                                        "section_ga_section",
                                        currentItem.articles[0].article.gaSection
                                    )
                                    putExtra(
                                        "section_ga_subsection",
                                        currentItem.articles[0].article.gaSubSection
                                    )
                                }
                            )
                        }

                        // All author fields for the second article, and their listeners, need at
                        // least one source.
                        if (currentItem.articles[1].sources.isNotEmpty()) {
                            // The second author's picture is set only when that source has an
                            // image.
                            if (null != currentItem.articles[1].sources[0].image) {
                                holder.opinionHero1Component?.setImageOpinionAuthor(
                                    currentItem.articles[1].sources[0].image?.url1x1
                                )
                                holder.opinionHero1Component?.imageOpinionAuthor?.setOnClickListener(
                                    listener1
                                )
                            }
                            // Name and position both open the second author's screen.
                            holder.opinionHero1Component?.setOpinionAuthorName(currentItem.articles[1].sources[0].source.name)
                            holder.opinionHero1Component?.opinionAuthorName?.setOnClickListener(
                                listener1
                            )
                            holder.opinionHero1Component?.setOpinionAuthorPosition(currentItem.articles[1].sources[0].source.description)
                            holder.opinionHero1Component?.opinionAuthorPosition?.setOnClickListener(
                                listener1
                            )
                        }
                        // The second article's title is set whether or not it has a source, and it
                        // opens that article.
                        holder.opinionHero1Component?.setOpinionAuthorTitle(currentItem.articles[1].article.title)
                        holder.opinionHero1Component?.opinionAuthorTitle?.setOnClickListener { view ->
                            view.context.startActivity(
                                Intent(
                                    view.context,
                                    ArticleDetailActivity::class.java
                                ).apply {
                                    putExtra("article_uuid", currentItem.articles[1].article.uuid)
                                }
                            )
                        }
                        // The description is set only for a non-null subtitle, but the tap-through
                        // below is attached either way.
                        currentItem.articles[1].article.subtitle?.let {
                            holder.opinionHero1Component?.setOpinionAuthorDesc(
                                it
                            )
                        }
                        // Tapping the description opens the second article, just like its title.
                        holder.opinionHero1Component?.opinionAuthorDesc?.setOnClickListener { view ->
                            view.context.startActivity(
                                Intent(
                                    view.context,
                                    ArticleDetailActivity::class.java
                                ).apply {
                                    putExtra("article_uuid", currentItem.articles[1].article.uuid)
                                }
                            )
                        }


                        // Articles from index 2 on fill the news list: 2 articles give an empty
                        // list, 5 give indices 2 to 4.
                        holder.opinionHero1Component?.setNewsItemsListing(
                            currentItem.articles.subList(2, currentItem.articles.size)
                        )
                    }
                } else {
                    // No articles: the opinion hero is hidden.
                    holder.opinionHero1Component?.visibility = View.GONE
                }
            }

            // OPINION LISTING 01 LOGIC
            SectionComponentType.OPINION_LISTING_01.code -> {

                // Sets the title of the component
                holder.opinionListing1Component?.setTitle(currentItem.sectionComponent.title)
                // The title is set before this check, so it is written even when the listing is
                // then hidden.
                if (currentItem.articles.isNotEmpty()) {
                    // Set opinion items list
                    holder.opinionListing1Component?.setItemsList(currentItem.articles)
                } else {
                    // Hides the listing when the component has no articles.
                    holder.opinionListing1Component?.visibility = View.GONE
                }
            }

            // OPINION LISTING 02 LOGIC
            SectionComponentType.OPINION_LISTING_02.code -> {
                // As with listing 01, the title is set before the emptiness check.
                holder.opinionListing2Component?.setTitle(currentItem.sectionComponent.title)
                if (currentItem.articles.isNotEmpty()) {
                    // All articles go to the list with no split.
                    holder.opinionListing2Component?.setItemsList(currentItem.articles)
                } else {
                    // No articles: listing 02 is hidden.
                    holder.opinionListing2Component?.visibility = View.GONE
                }
            }

            // LATEST NEWS LOGIC
            SectionComponentType.LATEST_01.code -> {

                // Fills the title box color from the first theme, the header from the component,
                // and the news list from all articles.
                if (currentItem.articles.isNotEmpty()) {
                    // Sets the color of the title box based on the first theme, if available
                    if (!currentItem.themes.isNullOrEmpty()) {
                        holder.latestNewsComponent?.setTitleBoxColor(
                            currentItem.themes[0]
                        )
                    }
                    // Sets the title of the component
                    holder.latestNewsComponent?.setComponentTitle(
                        currentItem.sectionComponent.title
                    )
                    // Sets the list of other news items
                    holder.latestNewsComponent?.setLatestNewsItems(
                        currentItem.articles
                    )
                    // Load more opens the article listing screen with only the component path,
                    // without the name and GA extras that listing 02 sends.
                    holder.latestNewsComponent?.getLoadMoreButton()?.setOnClickListener { view ->
                        view.context.startActivity(
                            Intent(
                                view.context,
                                ArticleListingActivity::class.java
                            ).apply {
                                putExtra("articles_path", currentItem.sectionComponent.path)
                            }
                        )
                    }
                } else {
                    // No articles: the latest-news block is hidden.
                    holder.latestNewsComponent?.visibility = View.GONE
                }
            }

            // This branch indexes articles[0] directly, so it expects the component to carry at
            // least one article.
            SectionComponentType.VIDEO_HERO_01.code -> {
                if (currentItem.articles[0].images.isNotEmpty()) {
                    // The image is loaded with Picasso from the WebP form of the first image's
                    // base url, not from the 16:9 variant the other branches use.
                    Picasso.get()
                        .load(currentItem.articles[0].images[0].url.getWebpUrl())
                        .into(holder.videoHeroComponent?.getImageComponent()?.getImage())
                }

                // The shared image component is tuned for video: the play button is forced visible
                // and the hero name, caption and divider are hidden.
                holder.videoHeroComponent?.getImageComponent()?.getPlayButton()?.visibility = View.VISIBLE
                holder.videoHeroComponent?.getHeroName()?.visibility = View.GONE
                holder.videoHeroComponent?.getImageComponent()?.getImageCaption()?.visibility = View.GONE
                holder.videoHeroComponent?.getImageComponent()?.getImageDivider()?.visibility = View.GONE

                // The whole component is one tap target that opens the video detail screen with
                // the first article's video URL and metadata.
                holder.videoHeroComponent?.setOnClickListener { view ->
                    view.context.startActivity(
                        Intent(
                            view.context,
                            VideoDetailActivity::class.java
                        ).apply {
                            putExtra("video_url", currentItem.articles[0].video?.url)
                            putExtra("article_id", currentItem.articles[0].article.uuid)
                            putExtra("article_url", currentItem.articles[0].article.canonicalUrl)
                            putExtra("video_title", currentItem.articles[0].article.title)
                            putExtra("screen_name", currentItem.articles[0].article.screenName)
                            putExtra("section", currentItem.articles[0].article.gaSection)
                            putExtra("sub_section", currentItem.articles[0].article.gaSubSection)
                            putExtra("content_type", currentItem.articles[0].article.type)
                            putExtra(
                                "article_pub_date",
                                currentItem.articles[0].article.publishedDate
                            )
                            // is_vod is always true from this entry point.
                            putExtra("is_vod", true)
                        }
                    )
                }

                // Title always comes from the first article; the description below is set only
                // when the subtitle is non-null.
                holder.videoHeroComponent?.setTitle(
                    currentItem.articles[0].article.title
                )
                currentItem.articles[0].article.subtitle?.let {
                    holder.videoHeroComponent?.setDescription(
                        it
                    )
                }
            }

            // This type binds from programs, not articles, and has no emptiness check or hide
            // step.
            SectionComponentType.PROGRAM_LISTING_01.code -> {
                holder.programsSliderComponent?.setProgramsListing(
                    currentItem.programs
                )
            }

            // The slider receives all articles, and the view-all link opens the video listing
            // screen for the component's path.
            SectionComponentType.RENVIVEX_MEDIA_01.code -> {
                holder.videoSliderComponent?.setVideoListing(
                    currentItem.articles
                )
                // Only videos_path is passed; the video listing screen loads from that path.
                holder.videoSliderComponent?.getViewAllMedia()?.setOnClickListener { view ->
                    view.context.startActivity(
                        Intent(
                            view.context,
                            VideoListingActivity::class.java
                        ).apply {
                            putExtra("videos_path", currentItem.sectionComponent.path)
                        }
                    )
                }
            }

            // The initial list is the daily top-content sub-component; if none has that code, find
            // returns null and null is passed on.
            SectionComponentType.KATCHUP_01.code -> {
                holder.ketchupComponent1?.setArticleListing(
                    currentItem.subComponents.find { it.sectionComponent.code == SectionComponentType.TOP_CONTENT_DAILY_01.code }?.articles
                )
                // The viewed button shows the time selector, moves the highlight to itself and
                // resets to the daily list, whatever period was chosen before.
                holder.ketchupComponent1?.getViewedButton()?.setOnClickListener { view ->
                    holder.ketchupComponent1?.getTimeSelectionLayout()?.visibility = View.VISIBLE
                    holder.ketchupComponent1?.getViewedButtonHighlight()?.visibility = View.VISIBLE
                    holder.ketchupComponent1?.getTrendingButtonHighlight()?.visibility = View.INVISIBLE
                    holder.ketchupComponent1?.setArticleListing(
                        currentItem.subComponents.find { it.sectionComponent.code == SectionComponentType.TOP_CONTENT_DAILY_01.code }?.articles
                    )
                }
                // The trending button hides the time selector, since trending has no day or week
                // choice, and shows the trending sub-component.
                holder.ketchupComponent1?.getTrendingButton()?.setOnClickListener { view ->
                    holder.ketchupComponent1?.getTimeSelectionLayout()?.visibility = View.GONE
                    holder.ketchupComponent1?.getTrendingButtonHighlight()?.visibility = View.VISIBLE
                    holder.ketchupComponent1?.getViewedButtonHighlight()?.visibility = View.INVISIBLE
                    holder.ketchupComponent1?.setArticleListing(
                        currentItem.subComponents.find { it.sectionComponent.code == SectionComponentType.TRENDING_01.code }?.articles
                    )
                }
                // The isNotEmpty check does not make find succeed; if no daily sub-component
                // exists, null is still passed.
                holder.ketchupComponent1?.getDayTab()?.setOnClickListener { view ->
                    if (currentItem.subComponents.isNotEmpty()) {
                        holder.ketchupComponent1?.setArticleListing(
                            currentItem.subComponents.find { it.sectionComponent.code == SectionComponentType.TOP_CONTENT_DAILY_01.code }?.articles
                        )
                    }
                }
                // The week tab swaps in the weekly top-content sub-component by its code.
                holder.ketchupComponent1?.getWeekTab()?.setOnClickListener { view ->
                    if (currentItem.subComponents.isNotEmpty()) {
                        holder.ketchupComponent1?.setArticleListing(
                            currentItem.subComponents.find { it.sectionComponent.code == SectionComponentType.TOP_CONTENT_WEEKLY_01.code }?.articles
                        )
                    }
                }
            }

            SectionComponentType.KATCHUP_02.code -> {
                // Each tab is a sub-component picked by position: the first tab shows
                // subComponents[0] and the second subComponents[1].
                holder.ketchupComponent2?.getTab1()?.setOnClickListener { view ->
                    if (currentItem.subComponents.isNotEmpty()) {
                        // A tap on the first tab does nothing when there are no sub-components.
                        holder.ketchupComponent2?.setVideoListing(currentItem.subComponents[0].articles)

                        // The selected tab text turns white and the other grey, and only the
                        // selected tab's divider is shown.
                        holder.ketchupComponent2?.getTab1()?.setTextColor(
                            view.context.resources.getColor(R.color.plain_white)
                        )
                        holder.ketchupComponent2?.getTab2()?.setTextColor(
                            view.context.resources.getColor(R.color.vod_grey)
                        )
                        holder.ketchupComponent2?.getTab1Divider()?.visibility = View.VISIBLE
                        holder.ketchupComponent2?.getTab2Divider()?.visibility = View.GONE
                    }
                }
                // The second tab acts only when at least two sub-components exist, which guards
                // the index 1 read.
                holder.ketchupComponent2?.getTab2()?.setOnClickListener { view ->
                    if (currentItem.subComponents.size > 1) {
                        // Swaps the list to the second sub-component's articles.
                        holder.ketchupComponent2?.setVideoListing(currentItem.subComponents[1].articles)

                        holder.ketchupComponent2?.getTab2()?.setTextColor(
                            view.context.resources.getColor(R.color.plain_white)
                        )
                        holder.ketchupComponent2?.getTab1()?.setTextColor(
                            view.context.resources.getColor(R.color.vod_grey)
                        )
                        holder.ketchupComponent2?.getTab2Divider()?.visibility = View.VISIBLE
                        holder.ketchupComponent2?.getTab1Divider()?.visibility = View.GONE
                    }
                }
                // Initial state: tab labels come from the sub-component titles, and the first
                // sub-component's videos are shown. The second label is set only when a second
                // sub-component exists.
                if (currentItem.subComponents.isNotEmpty()) {
                    holder.ketchupComponent2?.setTab1(currentItem.subComponents[0].sectionComponent.title)
                    if (currentItem.subComponents.size > 1) {
                        holder.ketchupComponent2?.setTab2(currentItem.subComponents[1].sectionComponent.title)
                    }
                    holder.ketchupComponent2?.setVideoListing(currentItem.subComponents[0].articles)
                }
            }

            // Ads need no binding here; the item shows as item_ad_component inflates it.
            SectionComponentType.ADS_01.code -> {
            }
        }
    }

    /**
     * Returns the total number of components in the list.
     */
    override fun getItemCount(): Int {
        // One list row per component, so the count follows the list last set by the constructor or
        // updateItems.
        return components.size // Returns the total count of components
    }

    /**
     * Replaces the components and sections lists.
     */
    fun updateItems(
        components: List<SectionComponentAndRelations>,
        sections: List<SectionAndSubSections>
    ) {
        // Only the references change; RecyclerView sees the new lists after a notify call, and
        // until then binding and taps read the new lists.
        this.components = components // Assigns the updated components list
        this.sections = sections // Assigns the updated sections and sub-sections list
    }

    /**
     * Returns the view type for a specific item based on its component type.
     * This allows the adapter to use different view types in the RecyclerView.
     */
    override fun getItemViewType(position: Int): Int {
        // Maps a component's code to its view type id. Any code not listed gets EMPTY_COMPONENT,
        // which onCreateViewHolder turns into the empty layout; the matching onBindViewHolder
        // branch then binds nothing.
        return when (components[position].sectionComponent.code) {
            SectionComponentType.HERO_01.code -> SectionComponentType.HERO_01.id
            SectionComponentType.HERO_02.code -> SectionComponentType.HERO_02.id
            SectionComponentType.HERO_04.code -> SectionComponentType.HERO_04.id
            SectionComponentType.LISTING_01.code -> SectionComponentType.LISTING_01.id
            SectionComponentType.LISTING_02.code -> SectionComponentType.LISTING_02.id
            SectionComponentType.EDITOR_CHOICE_01.code -> SectionComponentType.EDITOR_CHOICE_01.id
            SectionComponentType.OPINION_01.code -> SectionComponentType.OPINION_01.id
            SectionComponentType.OPINION_HERO_01.code -> SectionComponentType.OPINION_HERO_01.id
            SectionComponentType.OPINION_LISTING_01.code -> SectionComponentType.OPINION_LISTING_01.id
            SectionComponentType.OPINION_LISTING_02.code -> SectionComponentType.OPINION_LISTING_02.id
            SectionComponentType.COLUMNIST_LISTING_01.code -> SectionComponentType.COLUMNIST_LISTING_01.id
            SectionComponentType.LATEST_01.code -> SectionComponentType.LATEST_01.id
            SectionComponentType.VIDEO_HERO_01.code -> SectionComponentType.VIDEO_HERO_01.id
            SectionComponentType.PROGRAM_LISTING_01.code -> SectionComponentType.PROGRAM_LISTING_01.id
            SectionComponentType.RENVIVEX_MEDIA_01.code -> SectionComponentType.RENVIVEX_MEDIA_01.id
            SectionComponentType.KATCHUP_01.code -> SectionComponentType.KATCHUP_01.id
            SectionComponentType.KATCHUP_02.code -> SectionComponentType.KATCHUP_02.id
            SectionComponentType.ADS_01.code -> SectionComponentType.ADS_01.id
            else -> SectionComponentType.EMPTY_COMPONENT.id
        }
    }

    /**
     * Called only from the listing-02 branch, with the component's path, when that path matches a
     * top-level section.
     */
    protected abstract fun onLoadMoreBtnClicked(path: String)
}
