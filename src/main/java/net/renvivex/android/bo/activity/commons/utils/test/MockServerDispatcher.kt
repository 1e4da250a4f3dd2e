/*
 * Reads a classpath resource as text, such as canned JSON for tests.
 */
package net.renvivex.android.bo.activity.commons.utils.test

import java.io.InputStreamReader

class MockServerDispatcher {
    fun getJsonContent(fileName: String): String {
        val classLoader = this::class.java.classLoader!!
        // A missing resource gives a null stream, and the reader constructor then throws.
        return InputStreamReader(classLoader.getResourceAsStream(fileName)).use { it.readText() }
    }

}
