package net.renvivex.android.bo.activity

import java.io.File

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
}
