@file:OptIn(ExperimentalTime::class)

package com.dropbox.android.external.store4

import kotlin.time.Duration
import kotlin.time.Duration.Companion.hours
import kotlin.time.ExperimentalTime

// Replaces store4 4.0.5's StoreDefaults (same members, same values): its initializer calls Duration.hours(Int),
// which Kotlin 2.1's stdlib no longer has, so every Store would fail to build at run time.
object StoreDefaults {
    val cacheTTL: Duration = 24.hours
    val cacheSize: Long = 100
    val memoryPolicy: MemoryPolicy<Any, Any> =
        MemoryPolicy.builder<Any, Any>().setMaxSize(cacheSize).setExpireAfterWrite(cacheTTL).build()
}
