/*
 * Hosts TimelineArticleFragment in a single container layout that is set up through data binding.
 */
package net.renvivex.android.bo.activity.ui.article.timeline

import android.os.Bundle
import androidx.databinding.DataBindingUtil
import net.renvivex.android.bo.activity.R
import net.renvivex.android.bo.activity.databinding.ActivityContainerBinding
import net.renvivex.android.bo.activity.ui.base.BaseActivity
import net.renvivex.android.bo.activity.utils.addFragment

class TimelineArticleActivity : BaseActivity() {

    private lateinit var binding: ActivityContainerBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_container)
        // The fragment is added only on a fresh start. This keeps a recreated activity from
        // getting a second TimelineArticleFragment alongside the one restored from saved state.
        if (savedInstanceState == null) addFragment(TimelineArticleFragment(), R.id.layout_container)
    }
}
