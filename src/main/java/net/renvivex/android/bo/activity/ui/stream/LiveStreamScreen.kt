/*
 * Builds the live stream screen and holds helpers for opening video links and grouping channel
 * lists. The Scaffold's top bar has a back button that stops the view model's player and then
 * finishes the hosting Activity. The body places LiveStreamContentUi below the bar's padding,
 * passing both view models and the night flag. openVideo sends a VIEW intent and falls back to
 * openBrowser on any exception. splitChannelsList cuts a list into sublists using the sizes from
 * generateNumberChannels.
 */
package net.renvivex.android.bo.activity.ui.stream

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowLeft
import androidx.compose.material3.CenterAlignedTopAppBar
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import net.renvivex.android.bo.activity.ui.apptv.program.ProgramViewModel
import net.renvivex.android.bo.activity.ui.commons.analytics.AnalyticsTrackers
import net.renvivex.android.bo.activity.ui.commons.utils.openBrowser

@Composable
fun LiveStreamScreen(
    liveStreamViewModel: LiveStreamViewModel,
    programViewModel: ProgramViewModel,
    isNight :Boolean ) {

    val context = LocalContext.current


    Scaffold(
        modifier = Modifier.fillMaxSize(),
        topBar = {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .shadow(
                        elevation = 20.dp,
                        ambientColor = MaterialTheme.colorScheme.scrim

                    )

            ) {
                CenterAlignedTopAppBar(

                    title = {
                        damanImage(
                            image = DrawableResourceBO.Default,
                            modifier = Modifier.size(35.dp),
                            alpha = 1f
                        )
                    },
                    modifier = Modifier.fillMaxWidth(),
                    navigationIcon = {
                        IconButton(
                            onClick = remember(liveStreamViewModel, context) {
                                {
                                    // The player is nullable, so with no player both calls are
                                    // skipped. Playback is paused and its queue cleared before the
                                    // Activity is finished.
                                    liveStreamViewModel.player?.pause()
                                    liveStreamViewModel.player?.clearMediaItems()
                                    (context as Activity).finish()
                                }
                            }
                        ) {
                            Icon(
                                imageVector = Icons.AutoMirrored.Filled.KeyboardArrowLeft,
                                tint = MaterialTheme.colorScheme.onSurfaceVariant,
                                contentDescription = null,
                                modifier = Modifier
                                    .size(30.dp)
                                    .padding(2.dp)
                            )
                        }
                    },
                    colors = TopAppBarDefaults.topAppBarColors(
                        containerColor = MaterialTheme.colorScheme.primary
                    )
                )

                HorizontalDivider(
                    modifier = Modifier.fillMaxWidth(),
                    thickness = 1.dp,
                    color = MaterialTheme.colorScheme.onSurfaceVariant
                )
            }
        },
        containerColor = MaterialTheme.colorScheme.primary
    )
    { paddingValues ->
        Box(
            modifier = Modifier.padding(paddingValues),
            contentAlignment = Alignment.TopStart
        ) {

            LiveStreamContentUi(liveStreamViewModel, programViewModel, isNight)
        }
    }
}

fun openVideo(
    context: Context, url: String, packageName:
    String, trackers: AnalyticsTrackers,
    screenName: String,
    section: String,
    subsection: String,
)  {
    try {
        // The BROWSABLE category limits matches to activities that accept links opened from a
        // browser.
        val intent = (Intent(
            Intent.ACTION_VIEW,
            Uri.parse(url)
        ).addCategory(Intent.CATEGORY_BROWSABLE))
        val packageManager: PackageManager = context.getPackageManager()
        // This query runs before any package is set, so it asks whether any app can handle the URL
        // at all.
        val listApp = packageManager.queryIntentActivities(intent, 0)
        if (listApp.isNotEmpty()) {
            // The intent is pinned to packageName only when some handler exists. If that package
            // is not installed, startActivity throws and the catch below takes over.
            intent.setPackage(packageName)
        }
        context.startActivity(intent)
    } catch (e: java.lang.Exception) {
        // Any failure while building or starting the intent opens the URL through openBrowser,
        // passing the tracking fields and a fixed platform label.
        openBrowser(url, context, trackers, screenName, section, subsection, "android mobile app")
    }
}


// Splits a channel count into groups of 3 and 2.
 fun generateNumberChannels(num: Int): List<Int> {
    var mNumber = num

    val list = mutableListOf<Int>()

    // Trace for 7: 7%3≠0 adds 2, 5 adds 2, 3 adds 3, giving [2, 2, 3]. Zero or negative input
    // gives an empty list. An input of 1 gives [2], because the count ends at -1.
    while (mNumber > 0) {
        if (mNumber % 3 == 0) {
            list.add(3)
            mNumber -= 3
        } else {
            list.add(2)
            mNumber -= 2
        }
    }
    return list
}

 fun splitChannelsList(strings : List<String>) :  List<List<String>> {
    var index = 0

    val channels = mutableListOf<List<String>>()

    val listNumbers = generateNumberChannels(strings.size)

    for (i in listNumbers) {
        // The end is capped at the list size, so an overshooting group such as [2] for one item
        // becomes subList(0, 1).
        val subList = strings.subList(index, (i + index).coerceAtMost(strings.size))
        // index may pass the end on the last group. The loop stops right after that, so the value
        // is never used.
        index += i
        channels.add(subList)
    }

    return channels
}
