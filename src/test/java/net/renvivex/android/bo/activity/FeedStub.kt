package net.renvivex.android.bo.activity

import android.os.Looper
import java.io.File
import net.renvivex.android.bo.activity.commons.data.api.AaNewsService
import org.robolectric.Shadows.shadowOf
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/** Starts the feed stand-in (stubs/feed) once per JVM and points the app at it through the `feed.url` setting. */
object FeedStub {
    val url: String by lazy {
        val dir = File(System.getProperty("feed.dir") ?: "stubs/feed")
        val process = ProcessBuilder("python3", File(dir, "feed.py").path, "0")
            .redirectError(ProcessBuilder.Redirect.DISCARD).start()
        Runtime.getRuntime().addShutdownHook(Thread { process.destroy() })
        val line = process.inputStream.bufferedReader().readLine() ?: error("the feed stand-in did not start")
        line.substringAfter("listening on ").trim().also { System.setProperty("feed.url", it) }
    }

    /** The app's feed API over the stand-in, or over [baseUrl] (a dead address tests offline paths). */
    fun api(baseUrl: String = url): AaNewsService = Retrofit.Builder().baseUrl(baseUrl)
        .addConverterFactory(GsonConverterFactory.create()).build().create(AaNewsService::class.java)
}

/** Runs the main looper until [read] gives a value, trying [tries] times [pauseMs] apart. */
fun <T> awaitMainLooper(tries: Int, pauseMs: Long, read: () -> T?): T {
    repeat(tries) {
        shadowOf(Looper.getMainLooper()).idle()
        read()?.let { return it }
        Thread.sleep(pauseMs)
    }
    throw AssertionError("no value")
}
