/*
 * Supplies six onboarding pages to a ViewPager2 and builds each OnBoardingFragment on demand from
 * the activity's string and drawable resources. Pages come in pairs that share a title,
 * description and icon: 0 and 1, 2 and 3, 4 and 5. Within each pair, the fragment's position
 * selects the visual variant. When the google_analytics preference is true, creating the first
 * page of each pair also constructs an AnalyticsObserver bound to the activity lifecycle with a
 * screen path.
 */
package net.renvivex.android.bo.activity.ui.onboarding

import android.content.SharedPreferences
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.preference.PreferenceManager
import androidx.viewpager2.adapter.FragmentStateAdapter
import net.renvivex.android.bo.activity.R
import net.renvivex.android.bo.activity.ui.commons.observer.AnalyticsObserver

/**
 * This count must match the positions 0 through 5 handled both in createFragment and in
 * OnBoardingFragment.
 */
private const val NUM_PAGES = 6

class OnBoardingPagerAdapter(activity: AppCompatActivity) : FragmentStateAdapter(activity) {

    val context = activity

    override fun getItemCount(): Int = NUM_PAGES

    override fun createFragment(position: Int): Fragment {
        // The preference is read on every createFragment call, so a change applies to pages
        // created afterwards. A missing key counts as false.
        val mSharedPref: SharedPreferences = PreferenceManager.getDefaultSharedPreferences(context)
        val GA = mSharedPref.getBoolean("google_analytics",false)

        // Any position outside 0 to 5 falls back to a page with position 0, empty texts and icon
        // 0.
        when (position) {
            0 -> {
                // Only the even positions build an observer, which gives one screen path per pair:
                // /onBoarding_1 for pages 0 and 1, /onBoarding_2 for 2 and 3, and /onBoarding_3
                // for 4 and 5.
                if(GA){
                    AnalyticsObserver(context, (context!!.lifecycle), "/onBoarding_1","" ,"", "",""
                        ,null,null,null, null,null, null,false, "android mobile app")
                }
                return OnBoardingFragment.newInstance(position,context.resources.getString(R.string.up_to_speed),
                    context.resources.getString(R.string.onboarding_live_stream),R.drawable.ic_onboarding_live)
            }
            1 -> {
                return OnBoardingFragment.newInstance(position,context.resources.getString(R.string.up_to_speed),
                    context.resources.getString(R.string.onboarding_live_stream),R.drawable.ic_onboarding_live)
            }
            2 -> {
                if(GA){
                    AnalyticsObserver(context, (context!!.lifecycle), "/onBoarding_2","" ,"", "",""
                        ,null,null,null, null,null, null,false, "android mobile app")
                }
                return OnBoardingFragment.newInstance(position,context.resources.getString(R.string.trustworthy_content),
                    context.resources.getString(R.string.onboarding_stories), R.drawable.ic_onboarding_news)
            }
            3 -> {
                return OnBoardingFragment.newInstance(position,context.resources.getString(R.string.trustworthy_content),
                    context.resources.getString(R.string.onboarding_stories), R.drawable.ic_onboarding_news)
            }
            4 -> {
                if(GA){
                    AnalyticsObserver(context, (context!!.lifecycle), "/onBoarding_3","" ,"", "",""
                        ,null,null,null, null,null, null,false, "android mobile app")
                }
                return OnBoardingFragment.newInstance(position,context.resources.getString(R.string.never_miss_a_thing),
                    context.resources.getString(R.string.onboarding_video), R.drawable.ic_onboarding_play)
            }
            5 -> {
                return OnBoardingFragment.newInstance(position,context.resources.getString(R.string.never_miss_a_thing),
                    context.resources.getString(R.string.onboarding_video), R.drawable.ic_onboarding_play)
            }
            else -> return OnBoardingFragment.newInstance(0, "", "", 0)
        }
    }
}
