/*
 * Builds the shared Retrofit client with Gson conversion, taking the base URL from the feed.url
 * system property or a fixed fallback.
 */
@file:JvmName("AaNewsServiceKt")

package net.renvivex.android.bo.activity.commons.data.api

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

private const val apiVersion = "feeds/v1"
internal val retrofit: Retrofit = Retrofit.Builder()
    .addConverterFactory(GsonConverterFactory.create())
    .baseUrl(System.getProperty("feed.url") ?: "https://feeds.example/")
    .build()
