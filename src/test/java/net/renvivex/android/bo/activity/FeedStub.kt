package net.renvivex.android.bo.activity

import java.io.File

/** Starts the feed stand-in (stubs/feed/feed.py) once per JVM and points the app at it through feed.url. */
object FeedStub {
    val url: String by lazy {
        val dir = System.getProperty("feed.dir") ?: "stubs/feed"
        val process = ProcessBuilder("python3", File(dir, "feed.py").path, "0").redirectErrorStream(true).start()
        Runtime.getRuntime().addShutdownHook(Thread { process.destroy() })
        val reader = process.inputStream.bufferedReader()
        val line = reader.readLine() ?: error("feed stand-in did not start")
        Thread { reader.forEachLine { } }.apply { isDaemon = true }.start()
        val port = Regex(":(\\d+)/").find(line)!!.groupValues[1]
        "http://127.0.0.1:$port/".also { System.setProperty("feed.url", it) }
    }

    fun start(): String = url
}
