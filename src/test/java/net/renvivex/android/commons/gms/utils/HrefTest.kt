package net.renvivex.android.commons.gms.utils

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

/** Embeds (tweets, posts, videos) take their link from the first double-quoted href of their HTML. */
class HrefTest {
    @Test
    fun takesTheFirstDoubleQuotedHref() {
        assertEquals("https://x.example/1", extractHrefFromString("<a href=\"https://x.example/1\">a</a> <a href=\"b\">"))
        assertNull(extractHrefFromString("<a href='https://x.example/1'>a</a>"))
        assertNull(extractHrefFromString("<p>no link</p>"))
    }
}
