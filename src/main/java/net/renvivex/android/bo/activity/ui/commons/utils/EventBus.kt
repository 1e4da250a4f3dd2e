/*
 * Passes events between parts of the app through ten separate channels. Each channel is a private
 * MutableSharedFlow paired with a suspending send method and a receive method. Senders emit from a
 * coroutine, and collectors subscribe to the matching receive flow; the channels never interact.
 * Being @Singleton, one instance is shared wherever the injector scopes it, so senders and
 * collectors meet on the same flows. Nothing replays, so a collector only sees values sent after
 * it subscribes.
 */
package net.renvivex.android.bo.activity.ui.commons.utils

import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow

@Singleton
class EventBus @Inject constructor() {
    /**
     * Created with no replay and no buffer. An emit with no collectors is dropped; otherwise it
     * suspends until every collector has taken the value, so a slow collector holds up the sender.
     */
    private val uiMode = MutableSharedFlow<Boolean>()
    private val notify = MutableSharedFlow<String>()
    private val notifyUrgent = MutableSharedFlow<String>()
    private val breakingSubscribed = MutableSharedFlow<Boolean>()
    private val cleverTapSubscribed = MutableSharedFlow<Boolean>()
    private val episodesSubscribed = MutableSharedFlow<Boolean>()
    private val inAppNotification = MutableSharedFlow<List<String>>()
    private val generalNotification = MutableSharedFlow<Boolean>()
    private val isSaved = MutableSharedFlow<Boolean>()
    private val articleUrl = MutableSharedFlow<String>()

    suspend fun sendArticleUrlSubscribed(url: String){
        articleUrl.emit(url)
    }

    /**
     * asSharedFlow gives a read-only view, so outside code can collect but only the send methods
     * can emit.
     */
    fun receiveArticleUrlSubscribed(): SharedFlow<String> = articleUrl.asSharedFlow()

    suspend fun sendSavedSubscribed(isEnable: Boolean){
        isSaved.emit(isEnable)
    }

    fun receiveSavedSubscribed(): SharedFlow<Boolean> = isSaved.asSharedFlow()

    suspend fun sendGeneralNotificationSubscribed(isEnable: Boolean){
        generalNotification.emit(isEnable)
    }

    fun receiveGeneralNotificationSubscribed(): SharedFlow<Boolean> = generalNotification.asSharedFlow()

    suspend fun sendInAppNotificationSubscribed(data: List<String>){
        inAppNotification.emit(data)
    }

    fun receiveInAppNotificationSubscribed(): SharedFlow<List<String>> = inAppNotification.asSharedFlow()

    suspend fun sendCleverTapSubscribed(isSubscribed: Boolean){
        cleverTapSubscribed.emit(isSubscribed)
    }

    fun receiveCleverTapSubscribed(): SharedFlow<Boolean> = cleverTapSubscribed.asSharedFlow()

    suspend fun sendBreakingSubscribed(isSubscribed: Boolean){
        breakingSubscribed.emit(isSubscribed)
    }

    fun receiveBreakingSubscribed(): SharedFlow<Boolean> = breakingSubscribed.asSharedFlow()

    suspend fun sendEpisodesSubscribed(isSubscribed: Boolean){
        episodesSubscribed.emit(isSubscribed)
    }

    fun receiveEpisodesSubscribed(): SharedFlow<Boolean> = episodesSubscribed.asSharedFlow()

    suspend fun sendType(isDark: Boolean){
        uiMode.emit(isDark)
    }

    fun receiveType(): SharedFlow<Boolean> = uiMode.asSharedFlow()

    suspend fun sendNotification(title: String){
        notify.emit(title)
    }

    fun receiveNotification(): SharedFlow<String> = notify.asSharedFlow()

    suspend fun sendNotificationUrgent(title: String){
        notifyUrgent.emit(title)
    }

    fun receiveNotificationUrgent(): SharedFlow<String> = notifyUrgent.asSharedFlow()
}
