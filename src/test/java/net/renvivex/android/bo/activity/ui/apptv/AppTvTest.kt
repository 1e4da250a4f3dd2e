package net.renvivex.android.bo.activity.ui.apptv

import net.renvivex.android.bo.activity.texts
import net.renvivex.android.bo.activity.ui.apptv.sections.VodSectionListingActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The TV tab shows the VOD section's blocks; a listing's "more" opens VodSectionListingActivity with its list. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h5000dp")
class AppTvTest {
    @Test
    fun tvTabShowsVodBlocksAndMoreOpensTheListing() {
        val home = tvTab()
        work(home)
        val shown = texts(home.window.decorView)
        listOf("Watch: drone footage of the flooded valley", "Programs", "News in video", "The Morning Brief").forEach { assertTrue("$it in $shown", it in shown) }
        assertTrue(press("More of Video"))
        val more = work(home)!!
        assertEquals(VodSectionListingActivity::class.java.name, more.component?.className)
        assertTrue(more.getStringExtra("articles_path")!!.startsWith("/en/video"))
        val listing = open(more)
        work(listing)
        val listed = texts(listing.window.decorView)
        assertTrue("$listed", more.getStringExtra("section_title") in listed && listed.size > 8)
    }
}
