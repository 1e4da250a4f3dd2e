package net.renvivex.android.bo.activity.ui.commons.utils

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import net.renvivex.android.bo.activity.ui.commons.R

/**
 * Each lambda is held once in this object, so every caller shares one instance.
 */
public object ComposableSingletons {

    // Content of the "OK" text button
    internal val okButtonText: @Composable RowScope.() -> Unit = {
        Text(
            stringResource(
                R.string.txt_ok
            ), textAlign = TextAlign.Center
        )
    }

    // Content of the "Close" text button
    internal val closeButtonText: @Composable RowScope.() -> Unit = {
        Text(
            stringResource(
                R.string.txt_close
            ), textAlign = TextAlign.Center
        )
    }
}
