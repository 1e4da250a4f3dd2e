/*
 * Starts Firebase apps from explicitly passed key, project and app IDs, and fetches the
 * installation ID.
 */
package net.renvivex.android.bo.activity.ui.commons.utils

import android.content.Context
import com.google.firebase.FirebaseApp
import com.google.firebase.FirebaseOptions
import com.google.firebase.installations.FirebaseInstallations

fun initFireBaseNewConfig(
    context: Context,
    apiKey: String,
    projectId: String,
    appId: String
) {
    val options = FirebaseOptions.Builder()
        .setApiKey(apiKey)
        .setProjectId(projectId)
        .setApplicationId(appId)
        .build()
    FirebaseApp.initializeApp(context, options)
}

/**
 * Registers a second app named "old" beside the default one, so both run at once; a repeat call
 * with that name fails.
 */
fun initFireBaseOldConfig(
    context: Context,
    apiKey: String,
    projectId: String,
    appId: String
) = FirebaseApp.initializeApp(
    context, FirebaseOptions.Builder()
        .setApiKey(apiKey)
        .setProjectId(projectId)
        .setApplicationId(appId)
        .build(), "old"
)

/**
 * Reads from the default app, and the callback runs only on success, since no failure listener is
 * attached.
 */
fun getFbInstallationsId(onSuccess: (String) -> Unit) {
    FirebaseInstallations.getInstance().id.addOnSuccessListener { id ->
        onSuccess(id!!)
    }
}
