package net.renvivex.android.bo.activity.ui.search.tag

import android.content.Context
import android.content.Intent
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import net.renvivex.android.bo.activity.R

fun openSearchTagActivity(
    context: Context,
    tag: String,
    searchType: String,
    title: String = "",
    kicker3: String? = null,
    kicker2: String? = null

) {
    // Extra keys must match exactly when read back, mixed case in EXTRA_Kicker3 and EXTRA_Kicker2
    // included; null kickers are stored as null extras.
    val intent = Intent(context, SearchTagActivity::class.java).apply {
        putExtra("EXTRA_TAG", tag)
        putExtra("EXTRA_SEARCH_TYPE", searchType)
        putExtra("EXTRA_TITLE", title)
        putExtra("EXTRA_Kicker3", kicker3)
        putExtra("EXTRA_Kicker2", kicker2)
    }
    // No new-task flag is set, so context must be an Activity.
    context.startActivity(intent)
}

private val closeIconLambda: @Composable (() -> Unit) = {
    Icon(
        painterResource(id = R.drawable.ic_close),
        contentDescription = "",
        tint = MaterialTheme.colorScheme.onSurface
    )
}
