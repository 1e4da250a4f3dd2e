/*
 * Shares a finished video and closes. onCreate turns the file in the external cache directory into
 * a content URI, offers it through the system chooser, then finishes.
 */
package net.renvivex.android.bo.activity.ui.presenter

import android.content.Intent
import android.os.Bundle
import androidx.core.content.FileProvider
import java.io.File
import net.renvivex.android.bo.activity.R
import net.renvivex.android.bo.activity.ui.base.BaseActivity

/**
 * Offers the finished presenter video (output2.mp4, written by AppendVideosWorker) to the share apps.
 */
class PresenterShareVideoActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val video = File(externalCacheDir, "output2.mp4")
        // FileProvider.getUriForFile throws IllegalArgumentException when the file lies outside
        // the paths configured for a provider with this authority.
        val uri = FileProvider.getUriForFile(this, "$packageName.fileprovider", video)
        // The read-grant flag lets the chosen app open the content URI.
        val share = Intent(Intent.ACTION_SEND).setType("video/mp4").putExtra(Intent.EXTRA_STREAM, uri)
            .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        startActivity(Intent.createChooser(share, getString(R.string.be_the_presenter)))
        // Finishing right after startActivity leaves no screen of this activity behind the
        // chooser.
        finish()
    }
}
