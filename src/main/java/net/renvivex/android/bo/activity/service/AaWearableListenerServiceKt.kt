/*
 * Phone-side helpers for wearable messaging. getConnectedNodes blocks until the node list arrives
 * and keeps only the nearby nodes. sendMessageToWear sends a string to each of those nodes on the
 * "/message" path, which the listener service also reads.
 */
@file:JvmName("AaWearableListenerServiceKt")

package net.renvivex.android.bo.activity.service

import android.content.Context
import android.util.Log
import android.widget.Toast
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.android.gms.wearable.Node
import com.google.android.gms.wearable.Wearable
import java.util.concurrent.ExecutionException
import timber.log.Timber

fun getConnectedNodes(context: Context): List<Node> {
    val connected: Task<List<Node>> = Wearable.getNodeClient(context).connectedNodes

    return try {
        // Tasks.await blocks the current thread, so callers must be off the main thread; a failed
        // or interrupted wait yields an empty list, and sending then does nothing.
        val connectedNodes = Tasks.await<List<Node>>(connected)
        connectedNodes.filter { it.isNearby }

    } catch (exception: ExecutionException) {
        Timber.e("WearableActivity : Failed to get connected nodes: %s", exception)
        emptyList()
    }
    catch (exception: InterruptedException) {
        Timber.d("WearableActivity : Failed to get connected nodes: $exception")
        emptyList()
    }
}

fun sendMessageToWear(message: String, context: Context) {
    getConnectedNodes(context)?.filter { it.isNearby }?.forEach {
        // The bytes use Kotlin's default UTF-8, matching the decoding in onMessageReceived.
        // Sending is asynchronous; a failure is logged and shown as a short toast with its
        // message, or empty text if it has none.
        Wearable.getMessageClient(context).sendMessage(it.id, "/message",
            message.toByteArray()).addOnSuccessListener {
            Log.d("WearableActivityewewewe","Message sent")
        }.addOnFailureListener {
            Log.d("WearableActivityewewewe","${it?.message.orEmpty()}")
            Toast.makeText(context,"${it?.message.orEmpty()}", Toast.LENGTH_SHORT).show()
        }
    }
}
