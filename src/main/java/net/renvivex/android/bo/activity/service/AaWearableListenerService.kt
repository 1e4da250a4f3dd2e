/*
 * Receives messages and data items from a paired wearable and acts on them in the phone app. A
 * "/message" message is decoded as UTF-8 JSON and parsed two ways. As a WearPassedData command, it
 * saves, unsaves or opens an article. As a list of article ids, it triggers a reply through
 * sendMessageToWear with the ids that are saved. A changed "/message" data item opens the article
 * it names. Database and network work runs in coroutines on the IO dispatcher, while activity
 * launches happen on the calling thread.
 */
package net.renvivex.android.bo.activity.service

import android.content.Intent
import androidx.core.app.TaskStackBuilder
import com.dropbox.android.external.store4.fresh
import com.google.android.gms.wearable.DataEvent
import com.google.android.gms.wearable.DataEventBuffer
import com.google.android.gms.wearable.DataMapItem
import com.google.android.gms.wearable.MessageEvent
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import dagger.hilt.android.AndroidEntryPoint
import java.nio.charset.StandardCharsets
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import net.renvivex.android.bo.activity.commons.MainApplication
import net.renvivex.android.bo.activity.commons.WearEventType
import net.renvivex.android.bo.activity.commons.WearPassedData
import net.renvivex.android.bo.activity.commons.data.repo.ArticleRepository
import net.renvivex.android.bo.activity.commons.data.repo.SavedContentRepository
import net.renvivex.android.bo.activity.commons.util.DeviceUtils
import net.renvivex.android.bo.activity.commons.utils.DataType
import net.renvivex.android.bo.activity.ui.article.articledetails.ArticleDetailActivity
import net.renvivex.android.bo.activity.ui.commons.utils.EventBus
import net.renvivex.android.bo.activity.ui.landingpage.MainActivity

@AndroidEntryPoint
class AaWearableListenerService : Hilt_AaWearableListenerService() {
    /**
     * Taken from the application singleton when the service is constructed, so
     * MainApplication.INSTANCE must already be set; only eventBus comes from Hilt injection.
     */
    val articleRepository: ArticleRepository =
        MainApplication.INSTANCE.articleRepository

    val savedArticleRepository: SavedContentRepository =
        MainApplication.INSTANCE.savedContentRepository

    @Inject
    lateinit var eventBus: EventBus

    override fun onMessageReceived(messageEvent: MessageEvent) {
        super.onMessageReceived(messageEvent)
        // Each message gets its own scope on the IO dispatcher, so the launches below run off the
        // thread that delivered the message.
        val scope = CoroutineScope(Dispatchers.IO)
        if (messageEvent.path == "/message") {
            val jsonConverted = String(messageEvent.data, StandardCharsets.UTF_8)
            try {
                // A parse failure here, such as a JSON array arriving instead of an object, is
                // caught and printed by the catch below, and the list parse after it still runs on
                // the same text.
                val wearPassedData = Gson().fromJson(jsonConverted, WearPassedData::class.java)
                when (wearPassedData.type) {
                    WearEventType.SAVE -> {
                        scope.launch {
                            // The refresh runs only with a network connection; fresh suspends
                            // until the fetch ends, and any failure is printed without stopping
                            // the save below.
                            if (DeviceUtils.hasNetworkConnection(this@AaWearableListenerService))
                                try {
                                    articleRepository.getArticleByUuidStore("ar").fresh(wearPassedData.uuid)
                                } catch (e: Exception) {
                                    e.printStackTrace()
                                }

                            // The saved row is written whether or not the refresh ran or
                            // succeeded: isSaved true inserts the uuid as an ARTICLE, false
                            // deletes it.
                            if (wearPassedData.isSaved)
                                savedArticleRepository.insertSavedContent(wearPassedData.uuid,
                                DataType.ARTICLE)
                            else
                                savedArticleRepository.deleteSavedContent(wearPassedData.uuid)

                            // Sent after the insert or delete call returns, carrying the new saved
                            // state.
                            eventBus.sendSavedSubscribed(wearPassedData.isSaved)
                        }
                    }

                    WearEventType.SHARE -> {
                        val intentC = Intent(
                            this,
                            ArticleDetailActivity::class.java
                        )
                        intentC.putExtra("article_uuid", wearPassedData.uuid)
                        intentC.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)

                        val intent = Intent(this, MainActivity::class.java)
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)

                        // The stack is built parent first, so pressing back on the article detail
                        // returns to MainActivity; NEW_TASK is needed because a service has no
                        // activity task to start into.
                        TaskStackBuilder.create(this).run {
                            addNextIntent(intent)
                            addNextIntent(intentC)
                            startActivities()
                        }
                    }
                }
            }
            catch (e: Exception) {
                e.printStackTrace()
            }

            try {
                // The TypeToken keeps the List<String> element type that erasure would lose, so
                // Gson builds a list of strings.
                val type = object : TypeToken<List<String>>() {}.type
                val savedList = Gson().fromJson<List<String>>(jsonConverted,type)
                // Gson yields null for an empty payload, which is skipped.
                if(savedList!=null){
                    val ids =ArrayList<String>()
                    scope.launch {
                        for(id in savedList){
                            val savedNews =savedArticleRepository.getSavedContentCount(id)
                            // first() takes the current count for the id, and only ids with at
                            // least one saved row are kept. Example: ["a","b"] with only "a" saved
                            // sends back ["a"].
                            if(savedNews.first() > 0){
                                ids.add(id)
                            }
                        }
                        val data = Gson().toJson(ids)
                        // The reply goes out only after every id is checked, from this IO
                        // coroutine, which getConnectedNodes needs because it blocks while
                        // waiting.
                        sendMessageToWear(data,this@AaWearableListenerService)
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }

        }
    }

    override fun onDataChanged(dataEventBuffer: DataEventBuffer) {
        super.onDataChanged(dataEventBuffer)
        for (event in dataEventBuffer) {
            // Only changed items on the "/message" path open an article; deleted items and other
            // paths are ignored.
            if (event.type == DataEvent.TYPE_CHANGED) {
                val item = event.dataItem
                if (item.uri.path == "/message") {
                    val dataMap = DataMapItem.fromDataItem(item).dataMap
                    // A missing "uuid" key gives null, which is passed on as the extra unchanged.
                    val uuid = dataMap.getString("uuid")

                    val intent = Intent(this, ArticleDetailActivity::class.java)
                    intent.putExtra("article_uuid", uuid)
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)

                    val intent2 = Intent(this, MainActivity::class.java)
                    intent2.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)

                    // Same MainActivity-then-detail back stack as the SHARE branch.
                    TaskStackBuilder.create(this).run {
                        addNextIntent(intent2)
                        addNextIntent(intent)
                        startActivities()
                    }
                }
            }
        }
    }
}
