/*
 * Starts the program screen from a host activity through openProgramDetailsActivity, opens the
 * activity that call started and checks both what the page draws and what its view model holds.
 * After the share press, the test takes the second work(page) result as the chooser Intent the
 * page started and reads the program link from the wrapped send intent. The steps run in order:
 * boot, then host, then open, then work, and only then the reads.
 */
package net.renvivex.android.bo.activity.ui.apptv.program

import android.content.Intent
import net.renvivex.android.bo.activity.texts
import net.renvivex.android.bo.activity.ui.apptv.open
import net.renvivex.android.bo.activity.ui.apptv.press
import net.renvivex.android.bo.activity.ui.apptv.boot
import net.renvivex.android.bo.activity.ui.apptv.host
import net.renvivex.android.bo.activity.ui.apptv.work
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** A program opens ProgramDetailsActivity: header, episodes, related programs; share sends the program's link. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h5000dp")
class ProgramDetailsTest {
    @Test
    fun programPageShowsHeaderEpisodesRelatedAndShares() {
        boot()
        val host = host()
        // The last argument is the program's path. The final assertion expects the shared text to
        // end with this path without its leading "/page" segment:
        // "/page/en/video/programs/the-morning-brief" gives
        // "/en/video/programs/the-morning-brief".
        openProgramDetailsActivity(host, "prg-01", "#C8102E", "/page/en/video/programs/the-morning-brief")
        val page = open(shadowOf(host).nextStartedActivity)
        work(page)
        val shown = texts(page.window.decorView)
        listOf("The Morning Brief", "Storm warning and the river summit", "Related programs").forEach { assertTrue("$it in $shown", it in shown) }
        // This title is read from the view model's related-programs state value, not from the
        // drawn texts, so the check does not depend on that card being laid out.
        assertTrue("Tech Today" in (page as ProgramDetailsActivity).programViewModel.getRelatedProgramsAndImages().value.map { it.program.title })
        assertTrue(press("share"))
        val share = work(page)!!
        assertEquals(Intent.ACTION_CHOOSER, share.action)
        // A chooser carries the real send intent in EXTRA_INTENT, and the link is that inner
        // intent's EXTRA_TEXT.
        assertTrue(share.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getStringExtra(Intent.EXTRA_TEXT)!!.endsWith("/en/video/programs/the-morning-brief"))
    }
}
