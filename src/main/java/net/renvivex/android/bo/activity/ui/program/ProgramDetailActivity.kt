/*
 * Shows a video program's detail screen. It fetches the program's first page of episodes from the
 * articles video store, uses the first episode for the hero image, title and play link, and lists
 * every episode in a two-column grid. A scroll listener fetches later pages when the user drags
 * near the end, appends them to episodes and tells the adapter which range was inserted. The page
 * counter and loading flag are shared by the listener and its coroutines, so a drag never starts a
 * second page load while one is pending. Analytics tracking is attached only when the
 * google_analytics preference is on.
 */
package net.renvivex.android.bo.activity.ui.program

import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View

import androidx.databinding.DataBindingUtil
import androidx.lifecycle.lifecycleScope
import androidx.preference.PreferenceManager
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.dropbox.android.external.store4.fresh
import com.squareup.picasso.Picasso

import kotlinx.coroutines.launch

import net.renvivex.android.bo.activity.R
import net.renvivex.android.bo.activity.commons.data.model.Article
import net.renvivex.android.bo.activity.commons.data.repo.ArticlesRepository
import net.renvivex.android.bo.activity.ui.commons.observer.AnalyticsObserver
import net.renvivex.android.bo.activity.databinding.ActivityProgramDetailBinding
import net.renvivex.android.bo.activity.ui.base.BaseActivity
import net.renvivex.android.bo.activity.ui.base.GenericAdapter
import net.renvivex.android.bo.activity.ui.components.vod.EpisodeViewHolderFactory
import net.renvivex.android.bo.activity.ui.video.VideoDetailActivity
import net.renvivex.android.bo.activity.utils.getPercentageScrolled
import net.renvivex.android.bo.activity.utils.getWebpUrl
import net.renvivex.android.bo.activity.utils.setBackButton
import net.renvivex.android.bo.activity.utils.setFont

class ProgramDetailActivity : BaseActivity() {

    lateinit var binding: ActivityProgramDetailBinding

    /**
     * Set only once the first fetch succeeds; if that fetch fails it stays uninitialised. Later
     * page loads append to it.
     */
    lateinit var episodes: MutableList<Article>

    /**
     * Number of the last page requested. It is raised before each page fetch and lowered again if
     * the fetch throws, so the failed page is asked for again on the next drag.
     */
    private var page = 0

    /**
     * True from the start of a page load until it succeeds or fails; while true, drags start no
     * further loads.
     */
    private var isLoadingPage = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_program_detail)

        val programName = intent.getStringExtra("program_name")
        val episodesPath = intent.getStringExtra("episodes_path")
        intent.getStringExtra("screen_name")
        val articleSection = intent.getStringExtra("section_screen_name")
        val gaSection = intent.getStringExtra("section_ga_section")
        val gaSubSection = intent.getStringExtra("section_ga_subsection")

        setSupportActionBar(binding.toolbar)
        supportActionBar?.title = programName
        setBackButton(R.drawable.ic_arrow_white_24dp)
        binding.toolbar.setFont()

        // launchWhenStarted holds the fetch until the activity is at least started. fresh goes to
        // the store's fetcher rather than returning cached data.
        lifecycleScope.launchWhenStarted {
            val response = try {
                ArticlesRepository.ArticlesVideo.store.fresh(
                    episodesPath!!
                )
            } catch (e: Exception) {
                // On any failure the hero and list stay unfilled and nothing retries the first
                // page.
                return@launchWhenStarted
            }
            episodes = response.items.toMutableList()
            // The hero uses the first image of the first episode, converted by getWebpUrl; when
            // that episode has no image, null is passed to load.
            Picasso.get()
                .load(episodes[0].images?.firstOrNull()?.url?.let { it.getWebpUrl() })
                .into(binding.programHero.getImageComponent()?.getImage())
            binding.programHero?.getImageComponent()?.getPlayButton()?.visibility = View.VISIBLE
            binding.programHero.getImageComponent().getImageCaption()?.visibility = View.GONE
            binding.programHero.getImageComponent().getImageDivider()?.visibility = View.GONE
            // Tapping the hero opens VideoDetailActivity for episodes[0], marked as video on
            // demand, with its details read from the list at tap time.
            binding.programHero?.setOnClickListener {
                it.context.startActivity(Intent(it.context, VideoDetailActivity::class.java).apply {
                    putExtra("video_url", episodes[0].video?.url)
                    putExtra("article_id", episodes[0].uuid)
                    putExtra("article_pub_date", episodes[0].publishedDate)
                    putExtra("article_url", episodes[0].canonicalUrl)
                    putExtra("video_title", episodes[0].title)
                    putExtra("screen_name", episodes[0].screenName)
                    putExtra("section", episodes[0].gaSection)
                    putExtra("sub_section", episodes[0].gaSubSection)
                    putExtra("content_type", episodes[0].type)
                    putExtra("is_vod", true)
                })
            }
            binding.programHero.setName(programName!!)
            binding.programHero.setTitle(episodes[0].title)
            // Every row uses the item_episode layout whatever its position or object.
            val adapter = object : GenericAdapter<Any>() {
                override fun getViewHolder(
                    view: View,
                    viewType: Int
                ): RecyclerView.ViewHolder {
                    return EpisodeViewHolderFactory.create(
                        view,
                        viewType
                    )
                }

                override fun getLayoutId(position: Int, obj: Any): Int {
                    return R.layout.item_episode
                }
            }
            binding.episodesRecyclerView.apply {
                // Two columns, scrolling vertically, not reversed.
                layoutManager = GridLayoutManager(this.context, 2, GridLayoutManager.VERTICAL, false)
                adapter.setListItems(episodes)
                this.adapter = adapter
            }
        }
        // Load the next page once the list is dragged close to its end
        binding.episodesRecyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    val scrolledPercent = recyclerView.getPercentageScrolled().toInt()
                    // The value is truncated before the range test, so 99.7 becomes 99 and still
                    // loads, as does 100 at the very end.
                    if (scrolledPercent in 80..100 && !isLoadingPage) {
                        isLoadingPage = true
                        lifecycleScope.launch {
                            // The first qualifying drag sets page to 1; the repository learns the
                            // page only through setPage, as the fetch below still passes just
                            // episodesPath.
                            page++
                            ArticlesRepository.ArticlesVideo.setPage(page)
                            val response = try {
                                ArticlesRepository.ArticlesVideo.store.fresh(
                                    episodesPath!!
                                )
                            } catch (e: Exception) {
                                page--
                                isLoadingPage = false
                                return@launch
                            }
                            // Taken before addAll so it marks where the new items begin: with 10
                            // episodes and 10 new ones, positions 10 to 19 are reported as
                            // inserted.
                            val insertStart = episodes.size
                            episodes.addAll(response.items)
                            binding.episodesRecyclerView.adapter?.notifyItemRangeInserted(
                                insertStart,
                                response.items.size
                            )
                            isLoadingPage = false
                        }
                    }
                }
            }
        })

        // Tracking is set up only when the preference is true, and it defaults to false when
        // unset.
        if (PreferenceManager.getDefaultSharedPreferences(this)
                .getBoolean("google_analytics", false)
        ) AnalyticsObserver(
            this,
            lifecycle,
            articleSection!!,
            gaSection!!,
            "",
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
    }

    /**
     * The toolbar's home arrow closes the screen; any other item is left to the superclass.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean = when (item.itemId) {
        android.R.id.home -> {
            finish(); true
        }
        else -> super.onOptionsItemSelected(item)
    }
}
