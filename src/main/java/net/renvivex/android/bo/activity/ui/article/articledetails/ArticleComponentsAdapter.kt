/*
 * Shows an article's ordered list of components in a RecyclerView, one row per component.
 * getItemViewType turns each component's type string into a numeric view type, also using its
 * style for bullet points and its embed type for HTML. onCreateViewHolder inflates the layout for
 * that id, and onBindViewHolder switches again on the type string to fill the views. One view
 * holder class serves every layout and looks up all possible child views, so binding relies on
 * safe calls. Hyperlink rows read their neighbours' text and text rows beside a hyperlink hide
 * themselves, so the order of the component list affects what is shown.
 */
package net.renvivex.android.bo.activity.ui.article.articledetails

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.Paint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.preference.PreferenceManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.squareup.picasso.Picasso
import net.renvivex.android.bo.activity.R
import net.renvivex.android.bo.activity.commons.data.model.ArticleAndRelations
import net.renvivex.android.bo.activity.commons.data.model.ArticleComponentType
import net.renvivex.android.bo.activity.commons.data.model.Theme
import net.renvivex.android.bo.activity.ui.base.GenericAdapter
import net.renvivex.android.bo.activity.ui.components.AlsoReadComponent
import net.renvivex.android.bo.activity.ui.components.ArticleCardComponent
import net.renvivex.android.bo.activity.ui.components.ArticleDisclaimerComponent
import net.renvivex.android.bo.activity.ui.components.FactCheckComponent
import net.renvivex.android.bo.activity.ui.components.InlineImageComponent
import net.renvivex.android.bo.activity.ui.components.QuoteComponent
import net.renvivex.android.bo.activity.ui.components.ad.AdComponent
import net.renvivex.android.bo.activity.ui.components.widgetcomponents.FacebookWidgetComponent
import net.renvivex.android.bo.activity.ui.components.widgetcomponents.GeneralWidgetComponent
import net.renvivex.android.bo.activity.ui.components.widgetcomponents.GoogleMapsWidgetComponent
import net.renvivex.android.bo.activity.ui.components.widgetcomponents.InstagramWidgetComponent
import net.renvivex.android.bo.activity.ui.components.widgetcomponents.TwitterWidgetComponent
import net.renvivex.android.bo.activity.ui.components.widgetcomponents.YoutubeWidgetComponent
import net.renvivex.android.bo.activity.ui.image.ImageGalleryActivity
import net.renvivex.android.bo.activity.ui.video.VideoDetailActivity
import net.renvivex.android.bo.activity.utils.getRGBColor
import net.renvivex.android.bo.activity.utils.getWebpUrl
import net.renvivex.android.bo.activity.utils.setLink

/**
 * The article's components are read by position on every bind and count call. onBindViewHolder
 * dereferences context with !! to read shared preferences, so context must be non-null whenever a
 * row is bound. When isReadMode is true, hyperlink rows show plain text with no link or colour.
 * theme is read only for the hyperlink colour.
 */
class ArticleComponentsAdapter(
    val context: Context?,
    val articleAndRelations: ArticleAndRelations,
    val isReadMode: Boolean,
    val theme: Theme?
): RecyclerView.Adapter<ArticleComponentsAdapter.ArticleComponentsViewHolder>() {

    /**
     * Every field looks up its id in whatever layout was inflated, so a field is null unless that
     * layout contains the view. Binding code therefore calls through ?. and does nothing for
     * absent views.
     */
    class ArticleComponentsViewHolder(itemView: View): RecyclerView.ViewHolder(itemView) {
        val bodyText: AppCompatTextView? = itemView.findViewById(R.id.body_text)
        val bodyTitle: AppCompatTextView? = itemView.findViewById(R.id.body_title)
        val bodyImage: InlineImageComponent? = itemView.findViewById(net.renvivex.english.android.R.id.image_component)
        val bulletsTitle: AppCompatTextView? = itemView.findViewById(R.id.bullet_list_title)
        val bulletList: RecyclerView? = itemView.findViewById(R.id.bullet_list_recyclerview)
        val orderedList: RecyclerView? = itemView.findViewById(R.id.ordered_list_recyclerview)
        val facebook: FacebookWidgetComponent? = itemView.findViewById(R.id.facebook_component)
        val factCheck: FactCheckComponent? = itemView.findViewById(R.id.fact_check_component)
        val instagram: InstagramWidgetComponent? = itemView.findViewById(R.id.instagram_component)
        val quote: QuoteComponent? = itemView.findViewById(R.id.quote_component)
        val twitter: TwitterWidgetComponent? = itemView.findViewById(R.id.twitter_component)
        val youtube: YoutubeWidgetComponent? = itemView.findViewById(R.id.youtube_component)
        val googleMaps: GoogleMapsWidgetComponent? = itemView.findViewById(R.id.google_maps_component)
        val generalWebView: GeneralWidgetComponent? = itemView.findViewById(R.id.general_webview_component)
        val alsoRead: AlsoReadComponent? = itemView.findViewById(R.id.also_read_component)
        val articleHorizontalCard: ArticleCardComponent? = itemView.findViewById(R.id.article_horizontal_card_component)
        val articleDisclaimerComponent: ArticleDisclaimerComponent? = itemView.findViewById(R.id.article_disclaimer_component)
        val adComponent: AdComponent? = itemView.findViewById(R.id.ad_component)
    }

    /**
     * Compared with a TEXT component's style to decide whether its text is underlined.
     */
    private val styleUnderline = "underline"

    /**
     * Several ids share a layout: TEXT, NEW_LINE, HYPERLINK and PDF use item_article_text; IMAGE
     * and VIDEO use item_image; UNORDERED_LIST and LINK_LIST use item_bullet_list. Any id not
     * listed falls through to the text layout as well.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ArticleComponentsViewHolder {
        when (viewType) {
            ArticleComponentType.TEXT.id -> return getViewHolder(parent, R.layout.item_article_text)
            ArticleComponentType.NEW_LINE.id -> return getViewHolder(parent, R.layout.item_article_text)
            ArticleComponentType.ALSO_READ.id -> return getViewHolder(parent, R.layout.item_also_read)
            ArticleComponentType.HORIZONTAL_ARTICLE_CARD.id -> return getViewHolder(parent, R.layout.item_article_horizontal_card)
            ArticleComponentType.IMAGE.id -> return getViewHolder(parent, R.layout.item_image)
            ArticleComponentType.UNORDERED_LIST.id -> return getViewHolder(parent, R.layout.item_bullet_list)
            ArticleComponentType.ORDERED_LIST.id -> return getViewHolder(parent, R.layout.item_ordered_list)
            ArticleComponentType.LINK_LIST.id -> return getViewHolder(parent, R.layout.item_bullet_list)
            ArticleComponentType.HYPERLINK.id -> return getViewHolder(parent, R.layout.item_article_text)
            ArticleComponentType.YOUTUBE.id -> return getViewHolder(parent, R.layout.item_youtube)
            ArticleComponentType.GOOGLE_MAPS.id -> return getViewHolder(parent, R.layout.item_google_maps)
            ArticleComponentType.TWITTER.id -> return getViewHolder(parent, R.layout.item_twitter_component)
            ArticleComponentType.FACEBOOK.id -> return getViewHolder(parent, R.layout.item_facebook_component)
            ArticleComponentType.INSTAGRAM.id -> return getViewHolder(parent, R.layout.item_instagram_component)
            ArticleComponentType.IFRAME.id -> return getViewHolder(parent, R.layout.item_general_webview)
            ArticleComponentType.TITLE.id -> return getViewHolder(parent, R.layout.item_article_body_title)
            ArticleComponentType.VIDEO.id -> return getViewHolder(parent, R.layout.item_image)
            ArticleComponentType.PDF.id -> return getViewHolder(parent, R.layout.item_article_text)
            ArticleComponentType.QUOTE.id -> return getViewHolder(parent, R.layout.item_quote)
            ArticleComponentType.FACT_CHECK.id -> return getViewHolder(parent, R.layout.item_fact_check)
            ArticleComponentType.DISCLAIMER.id -> return getViewHolder(parent, R.layout.item_disclaimer)
            ArticleComponentType.AD.id -> return getViewHolder(parent, R.layout.item_ad_component)
            else -> {
                // This does the same as getViewHolder(parent, R.layout.item_article_text).
                val view = LayoutInflater.from(parent.context).inflate(R.layout.item_article_text, parent, false)
                return ArticleComponentsViewHolder(view)
            }
        }
    }

    /**
     * Inflates with attachToRoot false, because RecyclerView attaches the item view itself.
     */
    fun getViewHolder(parent: ViewGroup, itemLayout: Int) : ArticleComponentsViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(itemLayout, parent, false)
        return ArticleComponentsViewHolder(view)
    }

    override fun onBindViewHolder(holder: ArticleComponentsViewHolder, position: Int) {
        // Read again on every bind; it defaults to false when the key is missing and is only
        // passed on to setLink for hyperlink and PDF rows.
        val googleAnalytics = PreferenceManager.getDefaultSharedPreferences(context!!).getBoolean("google_analytics", false)
        val articleAndRelationsArray = articleAndRelations.articleComponentsAndRelations
        val articleComponent = articleAndRelationsArray[position].articleComponent
        // Neighbour texts stay empty at the ends of the list. For example, at position 0 of a
        // three-item list previousText is "" and nextText is item 1's text. Only hyperlink rows
        // use them.
        var previousText = ""
        var nextText = ""
        if(position > 0)
            previousText =  articleAndRelationsArray[position - 1].articleComponent.text
        if (position < articleAndRelationsArray.size-1)
            nextText =  articleAndRelationsArray[position + 1].articleComponent.text
        when (articleComponent.type) {
            ArticleComponentType.TEXT.type -> {
                holder.bodyText?.text = articleComponent.text
                // Holders are recycled. A holder that an earlier bind hid because it sat beside a
                // hyperlink has GONE and height 0, which fixes both min and max height. Resetting
                // visibility, minHeight and maxHeight here makes it visible and sizable again
                // before the hiding rules below are checked.
                holder.bodyText?.let {
                    // Adds or clears the underline flag and keeps the other paint flags.
                    it.paintFlags = if (articleComponent.style == styleUnderline)
                        it.paintFlags or Paint.UNDERLINE_TEXT_FLAG
                    else
                        it.paintFlags and Paint.UNDERLINE_TEXT_FLAG.inv()
                    it.visibility = View.VISIBLE
                    it.minHeight = 0
                    it.maxHeight = Int.MAX_VALUE
                }
                // Text next to a hyperlink is already shown inside the hyperlink item
                if (position == 0) {
                    // The size check keeps a one-item list from reading index 1. For [TEXT,
                    // HYPERLINK, TEXT], both text rows are hidden by these three branches.
                    if (articleAndRelationsArray.size > 1 &&
                        articleAndRelationsArray[position + 1].articleComponent.type == ArticleComponentType.HYPERLINK.type) {
                        holder.bodyText?.visibility = View.GONE
                        holder.bodyText?.height = 0
                    }
                } else if (position in 1 until articleAndRelationsArray.size - 1) {
                    if (articleAndRelationsArray[position - 1].articleComponent.type == ArticleComponentType.HYPERLINK.type ||
                        articleAndRelationsArray[position + 1].articleComponent.type == ArticleComponentType.HYPERLINK.type
                    ) {
                        holder.bodyText?.visibility = View.GONE
                        holder.bodyText?.height = 0
                    }
                } else if (position == articleAndRelationsArray.size - 1) {
                    // Reached only when the list has at least two items, since position 0 is
                    // handled above, so position - 1 is a valid index.
                    if (articleAndRelationsArray[position - 1].articleComponent.type == ArticleComponentType.HYPERLINK.type) {
                        holder.bodyText?.visibility = View.GONE
                        holder.bodyText?.height = 0
                    }
                }
            }
            // A NEW_LINE component reaches getItemViewType's fallback, gets NEW_LINE.id and the
            // text layout, and is collapsed to zero height here.
            ArticleComponentType.NEW_LINE.type -> holder.bodyText?.height = 0
            // This branch checks the same condition getItemViewType used, so the populated field
            // is the one present in the inflated layout. With no images it binds alsoRead, which
            // opens the article by uuid; otherwise it binds horizontal-card, which gets only a
            // title and no click handler.
            ArticleComponentType.RELATED_ARTICLE.type -> {
                if(articleComponent.images.isEmpty()){
                    holder.alsoRead?.setTitle(articleComponent.title)
                    holder.alsoRead?.setOnClickListener { v ->
                        val intent = Intent(v.context, ArticleDetailActivity::class.java)
                        intent.putExtra("article_uuid", articleComponent.uuid)
                        v.context.startActivity(intent)
                    }
                }else{holder.articleHorizontalCard?.setTitle(articleComponent.title)}
            }
            ArticleComponentType.IMAGE.type -> {
                // Uses the images attached to the relation entry, not the component's own images
                // list.
                val images = articleAndRelationsArray[position].images
                if(images.isNotEmpty()) {
                    // Nothing is loaded unless the inflated component actually exposes an image
                    // view.
                    if(holder.bodyImage?.getImage() != null){
                        if (images.size == 1) {
                            Picasso.get().load(images[0].url.getWebpUrl())
                                .into(holder.bodyImage?.getImage())
                            holder.bodyImage?.getCaption()?.visibility = View.GONE
                            holder.bodyImage?.getImageDivider()?.visibility = View.GONE
                            holder.bodyImage?.getImageCountView()?.visibility = View.GONE
                            // Clears a gallery click handler that a recycled holder may still
                            // carry from an earlier multi-image bind.
                            holder.bodyImage?.setOnClickListener(null)
                        }else {
                            // With several images only the first is shown, and the count view is
                            // made visible.
                            Picasso.get().load(images[0].url.getWebpUrl())
                                .into(holder.bodyImage?.getImage())
                            holder.bodyImage?.getCaption()?.visibility = View.GONE
                            holder.bodyImage?.getImageDivider()?.visibility = View.GONE
                            holder.bodyImage?.getImageCountView()?.visibility = View.VISIBLE
                            val textImageCount: String =
                                context?.resources?.getString(R.string.images_count) + images.size
                            holder.bodyImage?.setImageCount(textImageCount)
                            // The intent is built at bind time with the adapter's context, and the
                            // gallery receives the component id rather than the image list.
                            val intent = Intent(context, ImageGalleryActivity::class.java)
                            intent.putExtra("article_component_id", articleComponent.id)
                            holder.bodyImage?.setOnClickListener {
                                context?.startActivity(intent)
                            }
                        }

                    }
                }
            }
            // Bullet items come from the relation's textList, sorted in natural order on each
            // bind. The style selects ordered or unordered. A style that is neither gets
            // NEW_LINE.id from getItemViewType and the text layout, and neither branch below runs.
            ArticleComponentType.BULLET_POINTS.type -> {
                val title = articleComponent.title
                val list = articleAndRelationsArray[position].textList.sorted()

                if (title.isNotEmpty()) {
                    holder.bulletsTitle?.visibility = View.VISIBLE
                    holder.bulletsTitle?.text = title
                } else {
                    // Hidden rather than left empty, so a recycled holder does not keep an earlier
                    // title.
                    holder.bulletsTitle?.visibility = View.GONE
                }

                val style = articleComponent.style
                if (style == ArticleComponentType.UNORDERED_LIST.type) {
                    // A new nested adapter is created on every bind. Every item uses item_bullet,
                    // and holder creation goes to BulletsViewHolderFactory.
                    val bulletAdapter = object : GenericAdapter<Any>(list) {
                        override fun getViewHolder(view: View, viewType: Int): RecyclerView.ViewHolder {
                            return BulletsViewHolderFactory.create(view, viewType)
                        }

                        override fun getLayoutId(position: Int, obj: Any): Int {
                            return R.layout.item_bullet
                        }
                    }

                    // A new layout manager is attached along with each new adapter, replacing
                    // whatever the recycled RecyclerView had.
                    val layoutManager = LinearLayoutManager(context)

                    holder.bulletList?.let { recyclerView ->
                        recyclerView.layoutManager = layoutManager
                        recyclerView.adapter = bulletAdapter
                    }
                } else if (style == ArticleComponentType.ORDERED_LIST.type) {
                    // Same as the unordered case, but with item_ordered rows and
                    // OrderedListViewHolderFactory.
                    val orderedAdapter = object : GenericAdapter<Any>(list) {
                        override fun getViewHolder(view: View, viewType: Int): RecyclerView.ViewHolder {
                            return OrderedListViewHolderFactory.create(view, viewType)
                        }

                        override fun getLayoutId(position: Int, obj: Any): Int {
                            return R.layout.item_ordered
                        }
                    }

                    val layoutManager = LinearLayoutManager(context)

                    holder.orderedList?.let { recyclerView ->
                        recyclerView.layoutManager = layoutManager
                        recyclerView.adapter = orderedAdapter
                    }
                }
            }
            // Works like an unordered bullet list in the shared item_bullet_list layout, but its
            // rows come from LinksViewHolderFactory.
            ArticleComponentType.LINK_LIST.type -> {
                val title = articleComponent.title
                val list = articleAndRelationsArray[position].textList.sorted()

                if (title.isNotEmpty()) {
                    holder.bulletsTitle?.visibility = View.VISIBLE
                    holder.bulletsTitle?.text = title
                } else {
                    holder.bulletsTitle?.visibility = View.GONE
                }

                val bulletAdapter = object : GenericAdapter<Any>(list) {
                    override fun getViewHolder(view: View, viewType: Int): RecyclerView.ViewHolder {
                        return LinksViewHolderFactory.create(view, viewType)
                    }

                    override fun getLayoutId(position: Int, obj: Any): Int {
                        return R.layout.item_bullet
                    }
                }

                val layoutManager = LinearLayoutManager(context)

                holder.bulletList?.let { recyclerView ->
                    recyclerView.layoutManager = layoutManager
                    recyclerView.adapter = bulletAdapter
                }
            }
            ArticleComponentType.HYPERLINK.type -> {
                // Joins the neighbours' text around the link text with single spaces. For example,
                // "Read", "this" and "now" give "Read this now". An empty neighbour leaves a
                // leading or trailing space. The neighbours' own text rows hide themselves, so
                // their text appears only here.
                holder.bodyText?.text = "${previousText} ${articleComponent.text} ${nextText}"
                if(!isReadMode){
                    holder.bodyText?.let {
                        // Receives the link text and URL, the article's screen name and the
                        // analytics preference.
                        it.setLink(articleComponent.text, articleComponent.url, holder.itemView.context, articleAndRelations.article.screenName, googleAnalytics)
                    }

                    var link: List<Int>? = null
                    val hyperlink = theme?.hyperlink
                    if (hyperlink != null){
                        // The colour is applied only when the theme has a hyperlink value. The
                        // resulting list is indexed as red, green and blue at 0, 1 and 2, so it
                        // needs at least three entries.
                        link = hyperlink.getRGBColor()
                    }

                    if (link != null){
                        holder.bodyText?.setLinkTextColor(Color.rgb(link[0], link[1], link[2]))
                    }
                }
            }
            ArticleComponentType.HTML.type -> {
                // The embed type picks which widget receives the HTML. getItemViewType made the
                // same choice, so that widget exists in the inflated layout. Other embed types
                // bind nothing.
                when (articleComponent.embedType) {
                    ArticleComponentType.YOUTUBE.type -> holder.youtube?.setHtml(articleComponent.htmlText)
                    ArticleComponentType.GOOGLE_MAPS.type -> holder.googleMaps?.setHtml(articleComponent.htmlText)
                    ArticleComponentType.TWITTER.type -> holder.twitter?.setHtml(articleComponent.htmlText)
                    ArticleComponentType.FACEBOOK.type -> holder.facebook?.setHtml(articleComponent.htmlText)
                    ArticleComponentType.INSTAGRAM.type -> holder.instagram?.setHtml(articleComponent.htmlText)
                    ArticleComponentType.IFRAME.type -> holder.generalWebView?.setHtml(articleComponent.htmlText)
                }
            }
            ArticleComponentType.TITLE.type -> {
                // Only the body title view is set; it exists in item_article_body_title.
                holder.bodyTitle?.text = articleComponent.text
            }
            ArticleComponentType.VIDEO.type -> {
                // Shares item_image with IMAGE rows. The count view is always hidden here, and
                // only the first image is used as the thumbnail.
                val images = articleAndRelationsArray[position].images
                holder.bodyImage?.setCaption(articleComponent.title)
                holder.bodyImage?.getImageCountView()?.visibility = View.GONE
                if(images.isNotEmpty()) {
                    if(holder.bodyImage?.getImage() != null){
                        Picasso.get().load(images[0].url.getWebpUrl())
                            .into(holder.bodyImage?.getImage())
                    }
                }
                // The play button shows only when there is a URL, but the click handler below is
                // set either way.
                if(articleComponent.url.isNotEmpty()){
                    holder.bodyImage?.getPlayButton()?.visibility = View.VISIBLE
                } else {
                    holder.bodyImage?.getPlayButton()?.visibility = View.GONE
                }

                holder.bodyImage?.setOnClickListener { v ->
                    val intent = Intent(v.context, VideoDetailActivity::class.java)
                    // The component URL is sent as both video_url and article_url, and the
                    // component uuid is sent as article_id. The remaining extras come from the
                    // parent article.
                    intent.putExtra("video_url", articleComponent.url)
                    intent.putExtra("article_id", articleComponent.uuid)
                    intent.putExtra("article_url", articleComponent.url)
                    intent.putExtra("video_title", articleComponent.title)
                    intent.putExtra("screen_name", articleAndRelations.article.screenName)
                    intent.putExtra("section", articleAndRelations.article.gaSection)
                    intent.putExtra("sub_section", articleAndRelations.article.gaSubSection)
                    intent.putExtra("content_type", articleAndRelations.article.type)
                    intent.putExtra("article_pub_date", articleAndRelations.article.publishedDate)
                    v.context.startActivity(intent)
                }
            }
            ArticleComponentType.QUOTE.type -> {
                // Text, source and sourceRef fill the quote body, name and source.
                holder.quote?.setQuote(articleComponent.text)
                holder.quote?.setQuoteName(articleComponent.source)
                holder.quote?.setQuoteSource(articleComponent.sourceRef)
            }
            ArticleComponentType.PDF.type -> {
                // The row displays the title, while setLink is given the component's text and URL.
                holder.bodyText?.text = articleComponent.title
                holder.bodyText?.let {
                    it.setLink(articleComponent.text, articleComponent.url, holder.itemView.context, articleAndRelations.article.screenName, googleAnalytics)
                }
                // Adds the underline flag and keeps the other paint flags.
                holder.bodyText?.let { it.paintFlags = it.paintFlags or Paint.UNDERLINE_TEXT_FLAG }
            }
            // The fact-check layout is inflated but nothing is bound to it.
            ArticleComponentType.FACT_CHECK.type -> { }
            ArticleComponentType.DISCLAIMER.type -> {
                // The disclaimer text comes from the component's text field.
                holder.articleDisclaimerComponent?.setDisclaimer(articleComponent.text)
            }
            ArticleComponentType.AD.type -> {
                // Nothing to bind
            }
        }
    }

    override fun getItemCount(): Int {
        // One row per component, with no header or footer rows.
        return articleAndRelations.articleComponentsAndRelations.size
    }

    /**
     * Returns a numeric id for the row's layout. The returned value must be an id that
     * onCreateViewHolder maps to the layout whose views onBindViewHolder fills for the same type
     * string.
     */
    override fun getItemViewType(position: Int): Int {
        val articleComponent = articleAndRelations.articleComponentsAndRelations[position].articleComponent
        when (articleComponent.type) {
            ArticleComponentType.TEXT.type -> return ArticleComponentType.TEXT.id
            ArticleComponentType.RELATED_ARTICLE.type -> {
                // Uses the component's own images list to choose between the plain also-read row
                // and the card with an image.
                return if(articleComponent.images.isEmpty())
                    ArticleComponentType.ALSO_READ.id
                else
                    ArticleComponentType.HORIZONTAL_ARTICLE_CARD.id
            }
            ArticleComponentType.IMAGE.type -> return ArticleComponentType.IMAGE.id
            // A bullet-points style that is neither list type leaves this block without returning
            // and reaches the fallback below.
            ArticleComponentType.BULLET_POINTS.type -> {
                val style = articleComponent.style
                if (style == ArticleComponentType.UNORDERED_LIST.type)
                    return ArticleComponentType.UNORDERED_LIST.id
                else if (style == ArticleComponentType.ORDERED_LIST.type)
                    return ArticleComponentType.ORDERED_LIST.id
            }
            ArticleComponentType.LINK_LIST.type -> return ArticleComponentType.LINK_LIST.id
            ArticleComponentType.HYPERLINK.type -> return ArticleComponentType.HYPERLINK.id
            ArticleComponentType.HTML.type -> {
                // Unrecognised embed types also drop through to the fallback.
                when (articleComponent.embedType) {
                    ArticleComponentType.YOUTUBE.type -> return ArticleComponentType.YOUTUBE.id
                    ArticleComponentType.GOOGLE_MAPS.type -> return ArticleComponentType.GOOGLE_MAPS.id
                    ArticleComponentType.TWITTER.type -> return ArticleComponentType.TWITTER.id
                    ArticleComponentType.FACEBOOK.type -> return ArticleComponentType.FACEBOOK.id
                    ArticleComponentType.INSTAGRAM.type -> return ArticleComponentType.INSTAGRAM.id
                    ArticleComponentType.IFRAME.type -> return ArticleComponentType.IFRAME.id
                }
            }
            ArticleComponentType.TITLE.type -> return ArticleComponentType.TITLE.id
            ArticleComponentType.VIDEO.type -> return ArticleComponentType.VIDEO.id
            ArticleComponentType.PDF.type -> return ArticleComponentType.PDF.id
            ArticleComponentType.QUOTE.type -> return ArticleComponentType.QUOTE.id
            ArticleComponentType.FACT_CHECK.type -> return ArticleComponentType.FACT_CHECK.id
            ArticleComponentType.DISCLAIMER.type -> return ArticleComponentType.DISCLAIMER.id
            ArticleComponentType.AD.type -> return ArticleComponentType.AD.id
        }
        // The fallback covers NEW_LINE components, unknown types, unmatched bullet styles and
        // unmatched embed types. All of them get the text layout.
        return ArticleComponentType.NEW_LINE.id
    }
}
