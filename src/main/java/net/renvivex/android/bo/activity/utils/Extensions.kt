/*
 * Gathers top-level extension helpers that screens call for navigation, fragment transactions,
 * image loading, text styling, link handling, scroll math and localized relative-time text.
 * Several helpers read app resources through MainApplication.applicationContext, such as the
 * app_lang string that decides right-to-left layout and word order in time phrases, and the
 * timeUnits string arrays indexed by unit. Image URLs pass through getWebpUrl and then
 * getResizedImage, and each chooses '?' or '&' depending on whether the URL already has a query.
 * getTimeAgo parses a timestamp string and compares its calendar fields with now, while
 * getTimePeriod works from epoch milliseconds and passes the wording to getPhrase. No state is
 * shared at file level; the only remembered value is the last-click time that each
 * setOnSingleClickListener call captures.
 */
package net.renvivex.android.bo.activity.utils

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Matrix
import android.graphics.Point
import android.graphics.Typeface
import android.net.Uri
import android.os.Bundle
import android.text.Html
import android.text.SpannableStringBuilder
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.text.util.LinkifyCompat
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.snackbar.Snackbar

import java.math.BigDecimal
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.regex.Pattern

import net.renvivex.android.bo.activity.R
import net.renvivex.android.bo.activity.commons.MainApplication
import net.renvivex.android.bo.activity.commons.data.model.Article
import net.renvivex.android.bo.activity.commons.data.model.ArticleHead
import net.renvivex.android.bo.activity.commons.data.model.EpisodeHead
import net.renvivex.android.bo.activity.commons.data.model.Image
import net.renvivex.android.bo.activity.ui.commons.util.AnalyticsUtils

import org.joda.time.DateTime

import timber.log.Timber

/**
 * Builds an explicit intent for the reified class T and runs the caller's block on it to add
 * extras or flags before starting it, so anything set in the block is part of the launch.
 */
inline fun <reified T : Activity> Context.startNewActivity(block: Intent.() -> Unit = {}) {
    val intent = Intent(this, T::class.java)
    intent.block()
    this.startActivity(intent)
}

/**
 * Puts a click listener on the whole item view and returns the same holder, so the call can be
 * chained. adapterPosition is read when the click happens, not when the listener is set, so a
 * rebound holder reports its current position; during removal it can be RecyclerView.NO_POSITION
 * (-1).
 */
fun <T : RecyclerView.ViewHolder> T.listen(event: (position: Int) -> Unit): T {
    itemView.setOnClickListener { event.invoke(adapterPosition) }
    return this
}

/**
 * Loads a remote image with Glide, showing a thumbnail request until the full request arrives.
 * Square sizes get a 500 by 500 full image and a 160 by 90 thumbnail; any other shape keeps the
 * full image at its served size, with a 100 by 100 thumbnail. For example, "a.jpg" at 300 by 300
 * becomes "a.jpg?format=webp&width=500&height=500". A null imageUrl leaves both URLs null, and
 * that null is what Glide is given to load.
 */
fun AppCompatImageView.loadImageUrl(
    context: Context,
    imageUrl: String?,
    width: Int,
    height: Int,
    placeholder: Int
) {
    var thumbnailUrl: String? = null
    var fullSizeUrl: String? = null

    if (width == height) {
        fullSizeUrl = imageUrl?.getWebpUrl()?.getResizedImage(500, 500)
        thumbnailUrl = imageUrl?.getWebpUrl()?.getResizedImage(160, 90)
    } else {
        fullSizeUrl = imageUrl?.getWebpUrl()
        thumbnailUrl = imageUrl?.getWebpUrl()?.getResizedImage(100, 100)
    }

    // override makes Glide decode to exactly width by height whatever size the URL serves, and the
    // placeholder resource shows until a request completes.
    Glide.with(context).load(fullSizeUrl)
        .override(width, height)
        .thumbnail(Glide.with(context).load(thumbnailUrl))
        .placeholder(placeholder).into(this)
}

/**
 * Same full-plus-thumbnail pipeline without override, so Glide sizes the result to the view; the
 * full image is converted to webp but never resized, and the thumbnail is 100 by 100.
 */
fun AppCompatImageView.loadImageUrl(
    context: Context,
    imageUrl: String?,
    placeholder: Int
) {
    var thumbnailUrl: String? = null
    val FullSizeUrl = imageUrl?.getWebpUrl()
    thumbnailUrl = imageUrl?.getWebpUrl()?.getResizedImage(100,100)

    Glide.with(context).load(FullSizeUrl)
        .thumbnail(Glide.with(context).load(thumbnailUrl))
        .placeholder(placeholder).into(this)
}

/**
 * Inflates layoutRes and attaches it as the last child of this layout. Because attachToRoot is
 * true, LayoutInflater returns the root, so the returned View is this LinearLayout itself, not the
 * new child.
 */
fun LinearLayout.inflate(layoutRes: Int): View {
    return LayoutInflater.from(context).inflate(layoutRes, this, true)
}

/**
 * Opens a transaction, lets func add operations to it and commits it. commit() schedules the work
 * rather than running it at once, and committing after the host has saved its state throws
 * IllegalStateException.
 */
inline fun FragmentManager.inTransaction(func: FragmentTransaction.() -> Unit) {
    val fragmentTransaction = beginTransaction()
    fragmentTransaction.func()
    fragmentTransaction.commit()
}

/**
 * Adds the fragment to container frameId on top of whatever it already holds, with no back-stack
 * entry.
 */
fun AppCompatActivity.addFragment(fragment: Fragment, frameId: Int) {
    supportFragmentManager.inTransaction { add(frameId, fragment) }
}

/**
 * Removes every fragment in frameId and puts this one there; with no back-stack entry, Back does
 * not bring the removed ones back.
 */
fun AppCompatActivity.replaceFragment(fragment: Fragment, frameId: Int) {
    supportFragmentManager.inTransaction { replace(frameId, fragment) }
}

/**
 * Parses the string as HTML in compact mode, which separates block elements with single line
 * breaks, and shows the styled result.
 */
fun TextView.setTextFromHTML(text: String) {
    this.text = Html.fromHtml(text, Html.FROM_HTML_MODE_COMPACT)
}

/**
 * Toggles the given sheet through setSheetBehavior; the activity receiver only scopes the call.
 */
fun AppCompatActivity.setBottomSheetBehavior(
    bottomSheetBehavior: BottomSheetBehavior<View>,
    skipExpanded: Boolean
) {
    setSheetBehavior(bottomSheetBehavior, skipExpanded)
}

/**
 * Fragment counterpart; it passes the same behavior and flag to setSheetBehavior.
 */
fun Fragment.setBottomSheetBehavior(
    bottomSheetBehavior: BottomSheetBehavior<View>,
    skipExpanded: Boolean
) {
    setSheetBehavior(bottomSheetBehavior, skipExpanded)
}

/**
 * Moves a bottom sheet one step per call based on its current state. When skipExpanded is false,
 * collapsed or hidden goes to expanded and expanded goes to hidden. When it is true, the expanded
 * step is skipped: hidden goes to collapsed and collapsed goes to hidden. Any other state, such as
 * dragging, settling or half-expanded, is sent to hidden, so a toggle during an animation closes
 * the sheet.
 */
private fun setSheetBehavior(behavior: BottomSheetBehavior<View>, skipExpanded: Boolean) {
    when (behavior.state) {
        BottomSheetBehavior.STATE_EXPANDED -> {
            behavior.state = BottomSheetBehavior.STATE_HIDDEN
        }

        BottomSheetBehavior.STATE_COLLAPSED -> {
            if (skipExpanded) {
                behavior.state = BottomSheetBehavior.STATE_HIDDEN
            } else {
                behavior.state = BottomSheetBehavior.STATE_EXPANDED
            }
        }

        BottomSheetBehavior.STATE_HIDDEN -> {
            if (skipExpanded) {
                behavior.state = BottomSheetBehavior.STATE_COLLAPSED
            } else {
                behavior.state = BottomSheetBehavior.STATE_EXPANDED
            }
        }

        else -> {
            behavior.state = BottomSheetBehavior.STATE_HIDDEN
        }
    }
}

/**
 * Switches the window's decor view to right-to-left when app_lang equals lang_ar, lang_fa or
 * lang_ur. It only ever sets RTL; for any other language it leaves the current direction as it is,
 * so it never undoes an earlier switch.
 */
fun AppCompatActivity.forceRTL() {

    val appLanguage = this.resources.getString(R.string.app_lang)
    val arLanguage = this.resources.getString(R.string.lang_ar)
    val faLanguage = this.resources.getString(R.string.lang_fa)
    val urLanguage = this.resources.getString(R.string.lang_ur)

    if (appLanguage == arLanguage) {
        window.decorView.layoutDirection = View.LAYOUT_DIRECTION_RTL
    } else if (appLanguage == faLanguage) {
        window.decorView.layoutDirection = View.LAYOUT_DIRECTION_RTL
    } else if (appLanguage == urLanguage) {
        window.decorView.layoutDirection = View.LAYOUT_DIRECTION_RTL
    }
}

/**
 * Does the same comparison with the fragment's resources. Reading those resources needs an
 * attached context, and the safe calls then skip the write when there is no activity or window.
 */
fun Fragment.forceRTL() {

    val appLanguage = this.resources.getString(R.string.app_lang)
    val arLanguage = this.resources.getString(R.string.lang_ar)
    val faLanguage = this.resources.getString(R.string.lang_fa)
    val urLanguage = this.resources.getString(R.string.lang_ur)

    if (appLanguage == arLanguage) {
        this.activity?.window?.decorView?.layoutDirection = View.LAYOUT_DIRECTION_RTL
    } else if (appLanguage == faLanguage) {
        this.activity?.window?.decorView?.layoutDirection = View.LAYOUT_DIRECTION_RTL
    } else if (appLanguage == urLanguage) {
        this.activity?.window?.decorView?.layoutDirection = View.LAYOUT_DIRECTION_RTL
    }
}

/**
 * Sets RTL on this ConstraintLayout alone, so only its children mirror while the rest of the
 * window keeps its direction.
 */
fun ConstraintLayout.forceRTL() {

    val appLanguage = this.resources.getString(R.string.app_lang)
    val arLanguage = this.resources.getString(R.string.lang_ar)
    val faLanguage = this.resources.getString(R.string.lang_fa)
    val urLanguage = this.resources.getString(R.string.lang_ur)

    if (appLanguage == arLanguage) {
        this.layoutDirection = View.LAYOUT_DIRECTION_RTL
    } else if (appLanguage == faLanguage) {
        this.layoutDirection = View.LAYOUT_DIRECTION_RTL
    } else if (appLanguage == urLanguage) {
        this.layoutDirection = View.LAYOUT_DIRECTION_RTL
    }
}

/**
 * Applies the same three-language check to this CoordinatorLayout only.
 */
fun CoordinatorLayout.forceRTL() {

    val appLanguage = this.resources.getString(R.string.app_lang)
    val arLanguage = this.resources.getString(R.string.lang_ar)
    val faLanguage = this.resources.getString(R.string.lang_fa)
    val urLanguage = this.resources.getString(R.string.lang_ur)

    if (appLanguage == arLanguage) {
        this.layoutDirection = View.LAYOUT_DIRECTION_RTL
    } else if (appLanguage == faLanguage) {
        this.layoutDirection = View.LAYOUT_DIRECTION_RTL
    } else if (appLanguage == urLanguage) {
        this.layoutDirection = View.LAYOUT_DIRECTION_RTL
    }
}

/**
 * Only lang_ar is checked here, and it changes text direction, not layout direction: the text runs
 * right-to-left while the view's placement stays as laid out.
 */
fun AppCompatTextView.forceRTL() {

    val appLanguage = this.resources.getString(R.string.app_lang)
    val arLanguage = this.resources.getString(R.string.lang_ar)

    if (appLanguage == arLanguage) {
        this.textDirection = View.TEXT_DIRECTION_RTL
    }
}

/**
 * Creates a new Typeface from the asset at path on every call; createFromAsset throws if the asset
 * is not found.
 */
fun TextView.typeFont(path: String) {
    this.typeface = Typeface.createFromAsset(context.assets, path)
}

/**
 * Replaces the fragment's arguments with a fresh Bundle filled by argsBuilder and returns the same
 * fragment typed as T, so the call can follow the constructor. Earlier arguments are dropped, not
 * merged.
 */
fun <T : Fragment> T.putArgs(argsBuilder: Bundle.() -> Unit): T = this.apply {
    arguments = Bundle().apply(argsBuilder)
}

/**
 * Sets the size in pixels to percentage percent of defTextSize, computed as defTextSize minus
 * defTextSize times (100 minus percentage) over 100. For 20 px at 80, the difference is 4 and the
 * new size is 16 px. The product is worked out in Float first, so BigDecimal only does the final
 * subtraction on the string forms.
 */
fun TextView.decreaseTextSize(defTextSize: Float, percentage: Int) {

    val textSizeVal = BigDecimal("$defTextSize")
    val textSizeDifVal = BigDecimal("${(defTextSize * (100 - percentage)) / 100}")
    val newTextSizeVal = textSizeVal.subtract(textSizeDifVal)

    this.setTextSize(TypedValue.COMPLEX_UNIT_PX, newTextSizeVal.toFloat())
}

/**
 * Adds defTextSize times (percentage minus 100) over 100, so 20 px at 120 gives 20 + 4 = 24 px; a
 * percentage below 100 makes the addend negative and shrinks the text. defTextSize is taken as
 * pixels because of COMPLEX_UNIT_PX.
 */
fun TextView.increaseTextSize(defTextSize: Float, percentage: Int) {

    val textSizeVal = BigDecimal("$defTextSize")
    val textSizeDifVal = BigDecimal("${(defTextSize * (percentage - 100)) / 100}")
    val newTextSizeVal = textSizeVal.add(textSizeDifVal)

    this.setTextSize(TypedValue.COMPLEX_UNIT_PX, newTextSizeVal.toFloat())
}

/**
 * Estimates reading time at 140 words per minute, counting whitespace-separated runs after
 * trimming, and rounds up with a minimum of one minute. 300 words gives 300 / 140 = 2.14, which
 * rounds up to 3. A blank string splits into one empty item and yields 1.
 */
fun String.getReadingMinutes(): Int {

    val words = this.trim().split("\\s+".toRegex()).size
    val wordsPerMinute = 140.0
    val minutes = {
        if (words / wordsPerMinute < 1)
            1.0
        else
            words / wordsPerMinute
    }

    return Math.ceil(minutes.invoke()).toInt()
}

/**
 * Rotates the image about the centre of its drawable's intrinsic size. ImageView applies
 * imageMatrix only when its scale type is MATRIX, and the view must already hold a drawable
 * because its size is read directly.
 */
fun ImageView.applyRotationMatrix(degrees: Float) {

    val w = this.drawable.intrinsicWidth
    val h = this.drawable.intrinsicHeight
    val matrix = Matrix()
    matrix.setRotate(degrees, w / 2f, h / 2f)
    this.imageMatrix = matrix
}

/**
 * Shows the up arrow with backArrowIcon instead of the logo; nothing happens when there is no
 * support action bar. Taps arrive as the android.R.id.home menu item.
 */
fun AppCompatActivity.setBackButton(backArrowIcon: Int) {

    supportActionBar?.setDisplayUseLogoEnabled(false)
    supportActionBar?.setDisplayHomeAsUpEnabled(true)
    supportActionBar?.setHomeAsUpIndicator(backArrowIcon)
}

/**
 * Casts the host activity each time, so the fragment must be attached to an AppCompatActivity or
 * the cast throws.
 */
fun Fragment.setBackButton(backArrowIcon: Int) {

    (activity as AppCompatActivity).supportActionBar?.setDisplayUseLogoEnabled(false)
    (activity as AppCompatActivity).supportActionBar?.setDisplayHomeAsUpEnabled(true)
    (activity as AppCompatActivity).supportActionBar?.setHomeAsUpIndicator(backArrowIcon)
}

/**
 * Returns the scroll position as a percent from 0 at the top to 100 at the bottom: the offset
 * divided by the scrollable distance, range minus extent. With range 3000, extent 1000 and offset
 * 500, the result is 25. When the content fits the view the divisor is 0, and float division gives
 * NaN or infinity.
 */
fun NestedScrollView.getPercentageScrolled(): Float {

    val curScroll = this.computeVerticalScrollOffset().toFloat()
    val scrollRange = this.computeVerticalScrollRange().toFloat()
    val scrollExtent = this.computeVerticalScrollExtent().toFloat()
    return curScroll / (scrollRange - scrollExtent) * 100F
}

/**
 * Same formula for RecyclerView, where offset, range and extent come from its layout manager.
 */
fun RecyclerView.getPercentageScrolled(): Float {

    val curScroll = this.computeVerticalScrollOffset().toFloat()
    val scrollRange = this.computeVerticalScrollRange().toFloat()
    val scrollExtent = this.computeVerticalScrollExtent().toFloat()
    return curScroll / (scrollRange - scrollExtent) * 100F
}

/**
 * Returns the default display's height in pixels as WindowManager reports it; the !! throws when
 * the fragment has no context.
 */
fun Fragment.getScreenHeight(): Int {

    val windowManager = context!!.getSystemService(Context.WINDOW_SERVICE) as WindowManager
    val display = windowManager.defaultDisplay
    val size = Point()
    display.getSize(size)

    return size.y
}

/**
 * Fills a two-slot array with the view's screen position, x at index 0 and y at index 1, measured
 * from the screen's top-left corner; absY returns the other slot. The values are meaningful only
 * after layout.
 */
fun View.absX(): Int {

    val location = IntArray(2)
    getLocationOnScreen(location)

    return location[0]
}

fun View.absY(): Int {

    val location = IntArray(2)
    getLocationOnScreen(location)

    return location[1]
}

/**
 * Parses the string with yyyy-MM-dd'T'HH:mm:ssX, where X accepts a zone offset such as Z, and
 * compares its calendar fields with now in the default time zone. The first field, checked from
 * year down to second, where the post's value is smaller than now's decides the output. An
 * unparseable string makes parse throw ParseException. Phrases are built only when app_lang equals
 * lang_ar or lang_en; for any other language the result is empty unless a full date or the final
 * just_now fallback is chosen.
 */
fun String.getTimeAgo(): String {

    // isShow records that a branch chose a phrase; if it stays false, an empty string is returned.
    var isShow = false

    // Date of the post
    val calendar = Calendar.getInstance()
    val simpleDateFormat =
        SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssX", Locale.getDefault())
    val date = simpleDateFormat.parse(this)
    calendar.time = date!!

    val postYear = calendar.get(Calendar.YEAR)
    val postMonth = calendar.get(Calendar.MONTH)
    val postDay = calendar.get(Calendar.DAY_OF_MONTH)
    val postHour = calendar.get(Calendar.HOUR_OF_DAY)
    val postMinute = calendar.get(Calendar.MINUTE)
    val postSecond = calendar.get(Calendar.SECOND)

    val currentCalendar = Calendar.getInstance()
    val currentYear = currentCalendar.get(Calendar.YEAR)
    val currentMonth = currentCalendar.get(Calendar.MONTH)
    val currentDay = currentCalendar.get(Calendar.DATE)
    val currentHour = currentCalendar.get(Calendar.HOUR_OF_DAY)
    val currentMinute = currentCalendar.get(Calendar.MINUTE)
    val currentSecond = currentCalendar.get(Calendar.SECOND)

    // get the string array
    val timeUnits =
        MainApplication.applicationContext.resources.getStringArray(R.array.timeUnits)

    //get the string array
    val timeUnits2 =
        MainApplication.applicationContext.resources.getStringArray(R.array.timeUnits2)

    //get the string array
    val timeUnits3 =
        MainApplication.applicationContext.resources.getStringArray(R.array.timeUnits3)

    // In the branches below, index 0 is read for seconds, 1 for minutes, 2 for hours, 3 for days
    // and 4 for the seven-day case. timeUnits serves a count of one (and lang_ar counts of 11 or
    // more), timeUnits2 a count of two, and timeUnits3 the other counts.
    var timeUnit = ""
    var timeAgo = ""


/**********************
 *
 * [for view year and day]
 *
 */
    if (postYear < currentYear) {
        // An earlier year prints the full date and time as dd–MM–yyyy | HH:mm, parsing the string
        // again to get the Date.
        val newDate = SimpleDateFormat("dd–MM–yyyy | HH:mm", Locale.getDefault()).format(simpleDateFormat.parse(this)!!)
        timeUnit = newDate.toString()
        isShow = true
        /**********************
         *
         * [for view month and day]
         *
         */
    } else if (postMonth < currentMonth) {
        // Reached only when the year is not earlier; an earlier month also shows the full date.
        val newDate = SimpleDateFormat("dd–MM–yyyy | HH:mm", Locale.getDefault()).format(simpleDateFormat.parse(this)!!)
        timeUnit = newDate.toString()
        isShow = true
/**********************
 *
 * [for view day and hour]
 *
 */
    } else if (postDay < currentDay) {
        // Earlier years and months were handled above, so only the day-of-month difference is
        // counted here.
        val days = currentDay - postDay

        // More than seven days shows the full date, exactly seven shows the week unit with no
        // number, and one to six use day wording.
        if (days > 7) {
            val newDate = SimpleDateFormat("dd–MM–yyyy | HH:mm", Locale.getDefault()).format(simpleDateFormat.parse(this)!!)
            timeUnit = newDate.toString()
            isShow = true

            /**********************
             *
             * [for view week]
             *
             */
        } else if (days == 7) {
            // For lang_ar the ago string comes before the unit; for lang_en it comes after.
            when {
                MainApplication.applicationContext.resources.getString(R.string.app_lang) == MainApplication.applicationContext.resources.getString(
                    R.string.lang_ar
                )
                -> {
                    timeUnit =
                            MainApplication.applicationContext.resources.getString(
                                R.string.ago
                            ) + " " + timeUnits[4]
                    isShow = true
                }

                MainApplication.applicationContext.resources.getString(R.string.app_lang) == MainApplication.applicationContext.resources.getString(
                    R.string.lang_en
                )
                -> {
                    timeUnit =
                            timeUnits[4] + " " + MainApplication.applicationContext.resources.getString(
                                R.string.ago
                            )
                    isShow = true
                }
            }

            /**********************
             *
             * [for view 1, 2, or 3 ... 6(week)]
             *
             */
        } else {
            when {
                MainApplication.applicationContext.resources.getString(R.string.app_lang) == MainApplication.applicationContext.resources.getString(
                    R.string.lang_ar
                )
                -> {
                    // With lang_ar, one day uses the singular unit and two days the dual form,
                    // both without a number; three to six print the count with timeUnits3. For
                    // example, 4 days gives ago + " 4 " + timeUnits3[3].
                    if (days == 1) {
                        timeUnit =
                                MainApplication.applicationContext.resources.getString(
                                    R.string.ago
                                ) + " " + timeUnits[3]
                        isShow = true
                    }
                    if (days == 2) {
                        timeUnit =
                                MainApplication.applicationContext.resources.getString(
                                    R.string.ago
                                ) + " " + timeUnits2[3]
                        isShow = true
                    }
                    if (days >= 3) {
                        timeUnit =
                                MainApplication.applicationContext.resources.getString(
                                    R.string.ago
                                ) + " " + days.toString() + " " + timeUnits3[3]
                        isShow = true
                    }
                }

                MainApplication.applicationContext.resources.getString(R.string.app_lang) == MainApplication.applicationContext.resources.getString(
                    R.string.lang_en
                )
                -> {
                    // With lang_en the count comes first: 1 uses timeUnits[3], any other count
                    // timeUnits3[3], so 3 days gives "3 " + timeUnits3[3] + " " + ago.
                    if (days == 1) {
                        timeUnit =
                                days.toString() + " " + timeUnits[3] + " " + MainApplication.applicationContext.resources.getString(
                                    R.string.ago
                                )
                        isShow = true
                    } else {
                        timeUnit =
                                days.toString() + " " + timeUnits3[3] + " " + MainApplication.applicationContext.resources.getString(
                                    R.string.ago
                                )
                        isShow = true
                    }
                }
            }
        }

    } else if (postHour < currentHour) {
        // HOUR_OF_DAY runs from 0 to 23, so hours is between 1 and 23 here.
        val hours = currentHour - postHour

        if (hours <= 24) {
            when {
                MainApplication.applicationContext.resources.getString(R.string.app_lang) == MainApplication.applicationContext.resources.getString(
                    R.string.lang_ar
                )
                -> {
                    // lang_ar hour wording has four bands: 1 singular, 2 dual, 3 to 10 with the
                    // count and timeUnits3, and 11 or more with the count and timeUnits. For
                    // example, 12 hours gives ago + " 12 " + timeUnits[2].
                    if (hours == 1) {
                        timeUnit =
                                MainApplication.applicationContext.resources.getString(
                                    R.string.ago
                                ) + " " + timeUnits[2]
                        isShow = true
                    }
                    if (hours == 2) {
                        timeUnit =
                                MainApplication.applicationContext.resources.getString(
                                    R.string.ago
                                ) + " " + timeUnits2[2]
                        isShow = true
                    }
                    if (hours < 11 && hours >= 3) {
                        timeUnit =
                                MainApplication.applicationContext.resources.getString(
                                    R.string.ago
                                ) + " " + hours.toString() + " " + timeUnits3[2]
                        isShow = true
                    }
                    if (hours >= 11) {
                        timeUnit =
                                MainApplication.applicationContext.resources.getString(
                                    R.string.ago
                                ) + " " + hours.toString() + " " + timeUnits[2]
                        isShow = true
                    }
                }

                MainApplication.applicationContext.resources.getString(R.string.app_lang) == MainApplication.applicationContext.resources.getString(
                    R.string.lang_en
                )
                -> {
                    // lang_en prints the count, then the singular unit for 1 or timeUnits3 for any
                    // other count, then ago.
                    if (hours == 1) {
                        timeUnit =
                                hours.toString() + " " + timeUnits[2] + " " + MainApplication.applicationContext.resources.getString(
                                    R.string.ago
                                )
                        isShow = true
                    } else {
                        timeUnit =
                                hours.toString() + " " + timeUnits3[2] + " " + MainApplication.applicationContext.resources.getString(
                                    R.string.ago
                                )
                        isShow = true
                    }
                }
            }
        }

    } else if (postMinute < currentMinute) {
        // minutes is between 1 and 59 here; the same four lang_ar bands as for hours apply, using
        // index 1.
        val minutes = currentMinute - postMinute

        if (minutes < 60) {
            when {
                MainApplication.applicationContext.resources.getString(R.string.app_lang) == MainApplication.applicationContext.resources.getString(
                    R.string.lang_ar
                )
                -> {
                    if (minutes == 1) {
                        timeUnit =
                                MainApplication.applicationContext.resources.getString(
                                    R.string.ago
                                ) + " " + timeUnits[1]
                        isShow = true
                    }
                    if (minutes == 2) {
                        timeUnit =
                                MainApplication.applicationContext.resources.getString(
                                    R.string.ago
                                ) + " " + timeUnits2[1]
                        isShow = true
                    }
                    if (minutes < 11 && minutes >= 3) {
                        timeUnit =
                                MainApplication.applicationContext.resources.getString(
                                    R.string.ago
                                ) + " " + minutes.toString() + " " + timeUnits3[1]
                        isShow = true
                    }
                    if (minutes >= 11) {
                        timeUnit =
                                MainApplication.applicationContext.resources.getString(
                                    R.string.ago
                                ) + " " + minutes.toString() + " " + timeUnits[1]
                        isShow = true
                    }
                }

                MainApplication.applicationContext.resources.getString(R.string.app_lang) == MainApplication.applicationContext.resources.getString(
                    R.string.lang_en
                )
                -> {
                    if (minutes == 1) {
                        timeUnit =
                                minutes.toString() + " " + timeUnits[1] + " " + MainApplication.applicationContext.resources.getString(
                                    R.string.ago
                                )
                        isShow = true
                    } else {
                        timeUnit =
                                minutes.toString() + " " + timeUnits3[1] + " " + MainApplication.applicationContext.resources.getString(
                                    R.string.ago
                                )
                        isShow = true
                    }
                }
            }
        }

    } else if (postSecond < currentSecond) {
        // seconds is between 1 and 59 here. Under 5, both languages show just_now. lang_ar uses
        // timeUnits3 for 5 to 10 and timeUnits above 10; lang_en uses timeUnits3 for every count
        // from 5.
        val seconds = currentSecond - postSecond

        if (seconds < 60) {
            when {
                MainApplication.applicationContext.resources.getString(R.string.app_lang) == MainApplication.applicationContext.resources.getString(
                    R.string.lang_ar
                )
                -> {
                    if (seconds < 5) {
                        timeUnit =
                                MainApplication.applicationContext.resources.getString(R.string.just_now)
                        isShow = true
                    }

                    if (seconds in 5..10) {
                        timeUnit =
                                MainApplication.applicationContext.resources.getString(
                                    R.string.ago
                                ) + " " + seconds.toString() + " " + timeUnits3[0]
                        isShow = true
                    }

                    if (seconds > 10) {
                        timeUnit =
                                MainApplication.applicationContext.resources.getString(
                                    R.string.ago
                                ) + " " + seconds.toString() + " " + timeUnits[0]
                        isShow = true
                    }
                }

                MainApplication.applicationContext.resources.getString(R.string.app_lang) == MainApplication.applicationContext.resources.getString(
                    R.string.lang_en
                )
                -> {
                    if (seconds < 5) {
                        timeUnit =
                                MainApplication.applicationContext.resources.getString(R.string.just_now)
                        isShow = true
                    } else {
                        timeUnit =
                                seconds.toString() + " " + timeUnits3[0] + " " + MainApplication.applicationContext.resources.getString(
                                    R.string.ago
                                )
                        isShow = true
                    }
                }
            }
        }

    } else {
        // Reached when no field of the post is smaller than now's: the same second, or fields that
        // are later, both of which show just_now.
        timeUnit = MainApplication.applicationContext.resources.getString(R.string.just_now)
        isShow = true
    }

    if (isShow) {
        timeAgo = timeUnit
    } else {
        timeAgo = ""
    }

    return timeAgo
}

/**
 * Turns each occurrence of text in this TextView's content into a link to link, and logs an
 * analytics link-click event on taps when googleAnalytics is true. Only parentheses are escaped,
 * so other regex characters in text still act as pattern syntax. The transform filter ignores the
 * match and returns link, so every matched span points to that URL.
 */
fun TextView.setLink(
    text: String,
    link: String,
    context: Context,
    screenName: String,
    googleAnalytics: Boolean
) {

    val pattern = text.replace("(", "\\(").replace(")", "\\)")

    LinkifyCompat.addLinks(
        this,
        Pattern.compile(pattern),
        null,
        null
    ) { _, _ ->
        link
    }

    // The listener covers the whole TextView, so any tap on the view fires the event, and it
    // replaces any click listener set earlier.
    this.setOnClickListener {

        if (googleAnalytics == true) {
            AnalyticsUtils.pushLinkClickedEvent(
                context,
                link,
                "clicks",
                screenName,
                "",
                "",
                "android mobile app"
            )
        }
    }
}

/**
 * Applies the same linking to a builder's content before it is shown, without the analytics
 * listener.
 */
fun SpannableStringBuilder.setLink(text: String, link: String) {

    val pattern = text.replace("(", "\\(").replace(")", "\\)")

    LinkifyCompat.addLinks(
        this,
        Pattern.compile(pattern),
        null,
        null
    ) { _, _ ->
        link
    }
}

fun Boolean.toInt() = if (this) 1 else 0

/**
 * Pads 0 to 9 with a leading zero for clock-style output, so 7 becomes "07". Negative numbers and
 * values of 10 or more are returned as they are, so -3 stays "-3".
 */
fun Int.getDoubleDigit(): String {

    return if (this in 0..9) {
        "0$this"
    } else {
        this.toString()
    }
}

/**
 * Formats the time since this epoch-millisecond instant. After more than a week it returns
 * day/month/year with no zero padding. Otherwise it returns the from string, a space, and the
 * phrase for the largest unit with a count of at least one. A future instant, or one less than a
 * second ago, gives only the from prefix and the space.
 */
fun Long.getTimePeriod(): String {

    val timeUnits =
        MainApplication.applicationContext.resources.getStringArray(R.array.timeUnits)
    val timeUnits2 =
        MainApplication.applicationContext.resources.getStringArray(R.array.timeUnits2)
    val timeUnits3 =
        MainApplication.applicationContext.resources.getStringArray(R.array.timeUnits3)
    // Seconds in a week, day, hour, minute and second, largest first; index i is paired with index
    // i of each unit array.
    val timeAr = longArrayOf(604800, 86400, 3600, 60, 1)
    val newStartDate = DateTime(this).millis
    val currentDate = DateTime().millis
    // Integer division drops any fractional second.
    val totalSeconds = (currentDate - newStartDate) / 1000

    // The test is strictly greater than 604800, so exactly one week goes into the loop and reads
    // as one week unit.
    return if (totalSeconds > timeAr[0]) {
        "${DateTime(newStartDate).dayOfMonth().asString}/" +
                "${DateTime(newStartDate).monthOfYear().asString}/" +
                DateTime(newStartDate).year().asString
    } else {
        val strBuilder =
            StringBuilder(MainApplication.applicationContext.resources.getString(R.string.from))
        strBuilder.append(" ")
        var isAppend = true

        // isAppend ends the search at the first nonzero unit, so only one unit is shown. For 7500
        // s, weeks and days are 0 and hours is 2, which gives timeUnits2[2] alone.
        for (i in 0..4) {

            if (isAppend) {
                val quotient = (totalSeconds / timeAr[i]).toInt()

                var remainder = ""
                // A count of 2 uses timeUnits2, 3 to 10 use timeUnits3, and 1 or 11 and above use
                // timeUnits. Zero falls to timeUnits, but getPhrase returns empty for it, so the
                // loop moves on.
                if (quotient == 2) {
                    remainder = quotient.getPhrase(timeUnits2[i])
                } else if (quotient in 3..10) {
                    remainder = quotient.getPhrase(timeUnits3[i])
                } else {
                    remainder = quotient.getPhrase(timeUnits[i])
                }

                if (remainder != "") {
                    strBuilder.append(remainder)
                    isAppend = false
                }
            }
        }

        strBuilder.toString()
    }
}

/**
 * Returns the phrase alone for 1 or 2 and puts the number in front for 3 and above, so 5 gives "5
 * " + phrase. Zero or a negative value gives an empty string, which getTimePeriod treats as no
 * unit.
 */
fun Int.getPhrase(phrase: String): String {

    var value = ""
    if (this > 0) {
        if (this in 1..2) {
            value = phrase
        } else {
            value = "$this $phrase"
        }
    } else {
        value = ""
    }
    return value
}

/**
 * Converts this dp value to pixels with the application's display density, truncating toward zero:
 * 3.5 dp at density 1.5 is 5.25 px and returns 5.
 */
fun Float.getPixelsFromDps(): Int {

    val metrics = MainApplication.applicationContext.resources.displayMetrics
    val px = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, this, metrics)

    return px.toInt()
}

/**
 * Parses "r, g, b" into three Ints, trimming each part, so "255, 128, 0" gives [255, 128, 0].
 * Extra parts are ignored. Fewer than three parts throw IndexOutOfBoundsException, and non-numeric
 * parts throw NumberFormatException; the values are not range-checked.
 */
fun String.getRGBColor(): List<Int> {
    val arr = this.split(",")
    return listOf(arr[0].trim().toInt(), arr[1].trim().toInt(), arr[2].trim().toInt())
}

/**
 * Finds the title view by scanning the children for the first TextView whose text equals the
 * current title, then applies the bold asset font. If no child matches, for example before a title
 * is set, nothing changes.
 */
fun Toolbar.setFont() {

    for (i in 0 until childCount) {
        val view = getChildAt(i)
        if (view is TextView) {
            if (view.text == title) {
                view.typeface = Typeface.createFromAsset(context.assets, "font/renvivexBoutros2020-Bold.ttf")
                break
            }
        }
    }
}

/**
 * Looks up the snackbar's message and action views by their library ids and sets both to 16 sp,
 * with the regular asset font on the message and the bold one on the action.
 */
fun Snackbar.setFont() {

    val textView = view.findViewById<TextView>(R.id.snackbar_text)
    textView.textSize = 16F
    textView.typeface = Typeface.createFromAsset(context.assets, "font/renvivexBoutros2020-Regular.ttf")

    val button = view.findViewById<TextView>(R.id.snackbar_action)
    button.textSize = 16F
    button.typeface = Typeface.createFromAsset(context.assets, "font/renvivexBoutros2020-Bold.ttf")
}

/**
 * Uses the snackbar's whole current message as the pattern, so the entire message becomes one link
 * to the privacy-policy page. It must run after the text is set, and regex characters in the
 * message are not escaped.
 */
fun Snackbar.setPrivacyLink() {

    val textView = view.findViewById<TextView>(R.id.snackbar_text)
    val pattern = textView.text.toString()

    LinkifyCompat.addLinks(
        textView,
        Pattern.compile(pattern),
        null,
        null
    ) { _, _ ->
        "https://www.news-portal.example/tools/privacy-policy"
    }
}

/**
 * Returns the 16:9 URL for the standard layout and for any unrecognised layout, and the 1:1 URL
 * only for special coverage; a null URL becomes an empty string.
 */
fun Image.getRatioUrl(layout: String): String {

    var value: String? = ""

    value = if (layout == MainApplication.applicationContext.resources.getString(R.string.layout_standard)) {
        this.url16x9
    } else if (layout == MainApplication.applicationContext.resources.getString(R.string.layout_special_coverage)) {
        this.url1x1
    } else {
        this.url16x9
    }

    return value ?: ""
}

/**
 * Appends format=webp, starting with '?' when the URL has no query parameters and '&' otherwise,
 * so "x.jpg?id=3" becomes "x.jpg?id=3&format=webp".
 */
fun String.getWebpUrl(): String {
    return if (Uri.parse(this).queryParameterNames.isNullOrEmpty()) {
        this.plus("?format=webp")
    }
    else{
        this.plus("&format=webp")
    }
}

/**
 * Adds width and height with the same '?' or '&' choice, so it can follow getWebpUrl:
 * "x.jpg?format=webp" becomes "x.jpg?format=webp&width=160&height=90". Existing size parameters
 * are kept, so a second call adds another pair.
 */
fun String.getResizedImage(width: Int, height: Int): String {
    return if (Uri.parse(this).queryParameterNames.isNullOrEmpty()) {
        this.plus("?width=$width&height=$height")
    }
    else{
        this.plus("&width=$width&height=$height")
    }
}

/**
 * Truncates both sizes toward zero before delegating, so 99.9 becomes 99.
 */
fun String.getResizedImage(width: Float, height: Float) = getResizedImage(width.toInt(), height.toInt())

/**
 * Ignores clicks that arrive within 1000 ms of the last accepted one, timed with elapsedRealtime
 * so wall-clock changes have no effect. last is captured per call, so each view keeps its own
 * window, and calling this again starts a new one.
 */
fun View.setOnSingleClickListener(onClick: (View) -> Unit) {
    var last = 0L
    setOnClickListener {
        if (android.os.SystemClock.elapsedRealtime() - last >= 1000L) { last = android.os.SystemClock.elapsedRealtime(); onClick(it) }
    }
}

fun AppCompatActivity.showLoadingSpinner(progressBar: ProgressBar) {
    progressBar.visibility = View.VISIBLE
}

/**
 * GONE takes the bar out of layout, so the views around it reclaim its space until
 * showLoadingSpinner makes it visible again.
 */
fun AppCompatActivity.hideLoadingSpinner(progressBar: ProgressBar) {
    progressBar.visibility = View.GONE
}

/**
 * Only logs the message at error level through Timber; nothing appears on screen.
 */
fun AppCompatActivity.showError(errorMessage: String) {

    Timber.e(errorMessage)
}

/**
 * Fragment counterpart of the activity spinner helpers; it uses the same visibility values.
 */
fun Fragment.showLoadingSpinner(progressBar: ProgressBar) {
    progressBar.visibility = View.VISIBLE
}

fun Fragment.hideLoadingSpinner(progressBar: ProgressBar) {
    progressBar.visibility = View.GONE
}

fun Fragment.showError(errorMessage: String) {

    Timber.e(errorMessage)
}

/**
 * Wraps a plain-text send intent carrying url in a system chooser titled "Share URL", so the user
 * picks the target app each time.
 */
fun shareClick(url: String, context: Context) {

    val sendIntent: Intent = Intent().apply {
        action = Intent.ACTION_SEND
        putExtra(Intent.EXTRA_TEXT, url)
        type = "text/plain"
    }

    val shareIntent = Intent.createChooser(sendIntent, "Share URL")
    context.startActivity(shareIntent)
}

/**
 * Prefers shortUrl, then canonicalUrl, then the site base joined with path; null or blank values
 * count as missing. The elvis fallbacks only satisfy the nullable types, since those branches
 * already know the value is not blank.
 */
fun ArticleHead.shareUrl(): String {

    return if (shortUrl.isNullOrBlank()) {
        if (canonicalUrl.isNullOrBlank()) {
            "https://www.news-portal.example" + path
        } else {
            this.canonicalUrl ?: ""
        }
    } else {
        this.shortUrl ?: ""
    }
}

/**
 * Same selection order for an Article.
 */
fun Article.shareUrl(): String {

    return if (shortUrl.isNullOrBlank()) {
        if (canonicalUrl.isNullOrBlank()) {
            "https://www.news-portal.example" + path
        } else {
            this.canonicalUrl ?: ""
        }
    } else {
        this.shortUrl ?: ""
    }
}

/**
 * Same selection order for an EpisodeHead.
 */
fun EpisodeHead.shareUrl(): String {

    return if (shortUrl.isNullOrBlank()) {
        if (canonicalUrl.isNullOrBlank()) {
            "https://www.news-portal.example" + path
        } else {
            this.canonicalUrl ?: ""
        }
    } else {
        this.shortUrl ?: ""
    }
}
