package net.renvivex.android.bo.activity.ui.commons.analytics

/**
 * Base type of all analytics events.
 */
sealed interface BaseAnalyticsEvent
