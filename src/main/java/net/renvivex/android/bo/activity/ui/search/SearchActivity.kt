/*
 * Hosts the search results screen. It sets up the toolbar with a back arrow and chooses the title
 * from the launching intent. On first creation only, it places a SearchFragment built from the
 * search type and keyword extras into the container.
 */
package net.renvivex.android.bo.activity.ui.search

import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import androidx.databinding.DataBindingUtil
import net.renvivex.android.bo.activity.R
import net.renvivex.android.bo.activity.databinding.ActivitySearchBinding
import net.renvivex.android.bo.activity.ui.base.BaseActivity
import net.renvivex.android.bo.activity.utils.setBackButton
import net.renvivex.android.bo.activity.utils.setFont

class SearchActivity : BaseActivity() {
    private lateinit var binding: ActivitySearchBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_search)
        setSupportActionBar(binding.toolbar)
        binding.toolbar.setFont()
        setBackButton(R.drawable.ic_arrow_white_24dp)

        val searchType = intent.getStringExtra("search_type")
        val searchKey = intent.getStringExtra("search_keyword")
        val title = intent.getStringExtra("location_label")

        // The location label wins over the keyword; when both are null or empty, the action bar
        // keeps its default title.
        if (title != null && title.isNotEmpty())
            supportActionBar?.title = title
        else if (searchKey != null && searchKey.isNotEmpty())
            supportActionBar?.title = searchKey

        // After recreation the fragment manager restores the fragment itself, so adding it again
        // would stack a duplicate. Both extras must be present here, or the non-null assertions
        // throw.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(R.id.container, SearchFragment.newInstance(searchType!!, searchKey!!))
                .commitNow()
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_search, menu)
        return true
    }


    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            // The toolbar's up arrow simply finishes this activity.
            android.R.id.home -> {
                finish()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }
}
