package net.renvivex.android.bo.activity.ui.apptv

import android.provider.Settings
import net.renvivex.android.bo.activity.R
import net.renvivex.android.bo.activity.texts
import net.renvivex.android.bo.activity.ui.apptv.sections.VodSectionListingActivity
import net.renvivex.android.bo.activity.ui.apptv.sections.openVodSectionListingActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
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

    /** A listing whose first page cannot load (the feed knows no such section) shows the error view, not a shimmer for ever. */
    @Test
    fun aListingThatCannotLoadShowsTheErrorView() {
        // A shimmer that never ends would otherwise keep the looper from idling
        Settings.Global.putFloat(boot().contentResolver, Settings.Global.ANIMATOR_DURATION_SCALE, 0f)
        val host = host()
        openVodSectionListingActivity(host, "/en/video/no-such-section", "Video")
        val listing = open(shadowOf(host).nextStartedActivity)
        work(listing)
        assertTrue(listing.getString(R.string.un_avilable_content) in texts(listing.window.decorView))
    }
}
