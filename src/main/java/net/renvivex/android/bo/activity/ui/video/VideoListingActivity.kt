/*
 * Shows a two-column grid of video episodes for the path passed in the launching intent. Once the
 * activity is started, a coroutine asks the article repository's video section store for a fresh
 * result keyed by that path. It then fills a generic adapter that draws each item with the episode
 * layout. A failed load ends in a short error toast and an empty list, and the toolbar back arrow
 * closes the screen.
 */
package net.renvivex.android.bo.activity.ui.video

import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.widget.Toast
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import com.dropbox.android.external.store4.fresh
import kotlinx.coroutines.CancellationException
import net.renvivex.android.bo.activity.R
import net.renvivex.android.bo.activity.commons.MainApplication
import net.renvivex.android.bo.activity.databinding.ActivityVideoListingBinding
import net.renvivex.android.bo.activity.ui.base.BaseActivity
import net.renvivex.android.bo.activity.ui.base.GenericAdapter
import net.renvivex.android.bo.activity.ui.components.vod.EpisodeViewHolderFactory
import net.renvivex.android.bo.activity.utils.setBackButton

/**
 * Intent extra key for the path string used as the store key; callers must set it before starting
 * this activity.
 */
const val EXTRA_VIDEOS_PATH = "videos_path"

class VideoListingActivity : BaseActivity() {

    lateinit var binding: ActivityVideoListingBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_video_listing)

        setSupportActionBar(binding.toolbar)
        supportActionBar?.title = ""
        setBackButton(R.drawable.ic_arrow_white_24dp)

        val videosPath = intent.getStringExtra(EXTRA_VIDEOS_PATH)

        // launchWhenStarted pauses the block while the activity is below STARTED and cancels it
        // when the activity is destroyed.
        lifecycleScope.launchWhenStarted {
            val response = try {
                // fresh skips any cached value, fetches from the source and throws on failure. A
                // missing extra makes the !! throw here too, so that case also ends in the toast
                // below.
                MainApplication.INSTANCE.articleRepository.getArticlesBySectionStore("video", 0, 30).fresh(videosPath!!)
            } catch (e: CancellationException) {
                // Rethrown so that cancelling the coroutine is not reported as a load error by the
                // general Exception catch.
                throw e
            } catch (e: Exception) {
                Toast.makeText(this@VideoListingActivity, R.string.txt_error_content, Toast.LENGTH_SHORT).show()
                return@launchWhenStarted
            }
            val videosAdapter = object : GenericAdapter<Any>() {
                override fun getViewHolder(view: View, viewType: Int) =
                    EpisodeViewHolderFactory.create(view, viewType)

                override fun getLayoutId(position: Int, obj: Any) =
                    R.layout.item_episode
            }

            binding.videosRecyclerview.run {
                layoutManager = GridLayoutManager(context, 2)
                videosAdapter.setListItems(response.items)
                adapter = videosAdapter
            }
        }

    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        val inflater: MenuInflater = menuInflater
        inflater.inflate(R.menu.menu_video_listing, menu)
        return true
    }

    /**
     * Only the toolbar home arrow is handled here; every other menu item goes to the base class.
     */
    override fun onOptionsItemSelected(item: MenuItem) =
        if (item.itemId == android.R.id.home) {
            finish()
            true
        } else super.onOptionsItemSelected(item)

}
