/*
 * Supplies a ViewPager2 with exactly one page, an article detail fragment built from the
 * identifiers and saved flag passed to the constructor.
 */
package net.renvivex.android.bo.activity.ui.article.articledetails

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

class ArticlePagerAdapter(activity: AppCompatActivity, val uuid: String?, val uri: String?, val isSaved: Boolean) :
    FragmentStateAdapter(activity) {

    private val typeNews = "news"
    private val typeTimeline = "timeline"

    override fun getItemCount(): Int = 1

    override fun createFragment(position: Int): Fragment {
        // A null uuid or uri is passed on as an empty string, so the fragment always receives
        // non-null arguments.
        return ArticleDetailFragment.newInstance(uuid ?: "", uri ?: "", isSaved)
    }


}
