/*
 * Hosts the video processing screen by placing a PresenterVideoProcessingFragment in
 * R.id.container.
 */
package net.renvivex.android.bo.activity.ui.presenter

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import net.renvivex.android.bo.activity.R
import net.renvivex.android.bo.activity.databinding.ActivityPresenterVideoProcessingBinding

class PresenterVideoProcessingActivity : AppCompatActivity() {
    private lateinit var binding: ActivityPresenterVideoProcessingBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityPresenterVideoProcessingBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Runs only on first creation, because after recreation the fragment manager restores the
        // existing fragment. commitNow adds the fragment synchronously.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(
                    R.id.container, PresenterVideoProcessingFragment.newInstance()
                )
                .commitNow()
        }
    }
}
