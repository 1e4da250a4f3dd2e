// Stand-in for the Bitmovin analytics API, which no package registry here serves: it takes the
// values the app gives it and sends nothing anywhere.
package com.bitmovin.analytics.api

class AnalyticsConfig(licenseKey: String)

class CustomData(customData1: String? = null, customData2: String? = null)

class SourceMetadata(
    title: String? = null,
    videoId: String? = null,
    cdnProvider: String? = null,
    path: String? = null,
    isLive: Boolean = false,
    customData: CustomData = CustomData(),
)
