/*
 * Annotation for Compose previews drawn on a 960 by 540 dp canvas.
 */
package net.renvivex.android.bo.activity.ui.apptv.components

import androidx.compose.ui.tooling.preview.Preview

@Preview(name = "TV", widthDp = 960, heightDp = 540)
annotation class PreviewTV
