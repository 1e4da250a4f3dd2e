package net.renvivex.android.bo.activity.commons.utils

import android.content.Context
import androidx.annotation.StringRes
import java.time.LocalDate
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.util.Locale
import java.util.TimeZone
import net.renvivex.android.bo.activity.commons.R
import org.joda.time.DateTime
import org.joda.time.DateTimeZone
import org.joda.time.Days
import org.joda.time.format.DateTimeFormat

/**
 * Full weekday name of today's date in the device zone, localised by language (Arabic by default).
 */
fun getCurrentDay(language:String = "ar"): String {
    val currentDate = LocalDate.now()
    val formatter = DateTimeFormatter.ofPattern("EEEE", Locale(language))
    return currentDate.format(formatter)
}

fun getCurrentDate(format:String="dd/MM/yyyy"): String {
    val currentDate = LocalDate.now()
    val formatter = DateTimeFormatter.ofPattern(format)
    return currentDate.format(formatter)
}

const val DD_MMMM_YYYY="dd MMMM,YYYY"
const val DAY_HH_MM_DD_MONTH_YYYY="EEEE - HH:mm - dd MMMM YYYY "
const val HH_MM_DD_MONTH_FORMAT="HH:mm - dd MMMM"
const val DATE_FORMAT="yyyy-MM-dd'T'HH:mm:ss'Z'"
const val DD_MM_YYYY_FORMAT="dd/MM/yyyy"
const val MMM_DD_HH_MM_FORMAT="dd MMM YYYY"
const val HH_MM_DD_MMMM_YYYY="hh:mm | dd MMMM,YYYY"
/**
 * Built once when the file loads, from the default zone's short name. The quotes make the
 * formatter print it as literal text.
 */
val GMT_FORMAT="HH:mm '(" + TimeZone.getTimeZone(ZoneId.systemDefault().id).getDisplayName(false, TimeZone.SHORT) +") '"
val HH_mm="HH:mm"
/**
 * Both dates are moved into the default zone first, so day boundaries follow the device. Partial
 * days are dropped, and a future date gives a negative count.
 */
fun daysAgo(cancelDate: String): Int {
    val fixedDate = DateTime(cancelDate).withZone(DateTimeZone.getDefault()).toLocalDateTime()
    val today = DateTime.now(DateTimeZone.getDefault()).toLocalDateTime()
    return Days.daysBetween(fixedDate, today).days
}

fun formattingDate(dateString: String, inputFormat:String= DATE_FORMAT, outputFormat:String= GMT_FORMAT, language:String="ar"): String {
    // Parse the UTC date string
    val utcDateTime = DateTime(dateString)

    // Convert the UTC DateTime to local time zone
    val localDateTime = utcDateTime.withZone(DateTimeZone.getDefault())

    // Create a DateTimeFormatter to format the date
    val formatter = DateTimeFormat.forPattern(outputFormat).withLocale(
        Locale(language)
    )

    // Format the local DateTime to a string
    return localDateTime.toString(formatter)
}

fun convertStringDateToTimestamp(dateString: String): Long {

    val dateTime = DateTime(dateString)
    val localDateTime = dateTime.withZone(DateTimeZone.getDefault())
    // withZone keeps the same instant, so the millis are those of the parsed date.
    return localDateTime.toInstant().millis
}

fun getTimestampFromStringDate(dateString: String): Long {
    // The quoted 'Z' is literal text, so the formatter is set to UTC to read the string in UTC.
    val formatter = DateTimeFormat.forPattern(DATE_FORMAT).withZoneUTC()
    val date = formatter.parseDateTime(dateString)
    return date.millis
}

fun convertTimestampToStringDate(timeStamp: Long): String {
    val formatter = DateTimeFormat.forPattern(DATE_FORMAT).withZoneUTC()
    val date = DateTime(timeStamp)
    val localDateTime = date.withZone(DateTimeZone.getDefault())
    return localDateTime.toString(formatter)
}

/**
 * Function to format the given date and time string based on the current time.
 *
 * @param dateString The date and time string to be formatted.
 * @param inputFormat The format of the input date and time string.
 * @param outputFormat The desired format of the output date and time string.
 * @param language The language code for localization.
 * @param prefex The localized prefix to prepend to the formatted time string.
 * @return The formatted date and time string.
 */
fun formatDate(
    context: Context,
    dateString: String,
    inputFormat: String = DATE_FORMAT,
    outputFormat: String = GMT_FORMAT,
    language: String = "ar",
    @StringRes prefex:Int=R.string.from
): String {
    // Parse the date string
    val dateTime = DateTime(dateString)

    // Get the time units and their corresponding labels from string resources
    val labels = context.resources.getStringArray(R.array.timeUnits)
    // Each array is indexed 0..4 in the loop below, so it needs at least five entries in week,
    // day, hour, minute, second order.
    val labels2 = context.resources.getStringArray(R.array.timeUnits2)
    val labels3 = context.resources.getStringArray(R.array.timeUnits3)

    // Define the time units in seconds
    val times = longArrayOf(
        7 * 24 * 60 * 60, // week (7 days)
        24 * 60 * 60, // day (24 hours)
        60 * 60, // hour (60 minutes)
        60, // minute (60 seconds)
        1 // second
    )

    // Calculate the difference between the current date and the input date in seconds
    val diff = (DateTime().millis - DateTime(dateTime).millis) / 1000

    // If the difference is greater than a week, return the formatted date
    if (diff > times[0]) {
        // Past one week, the absolute date is shown instead of a relative phrase.
        return formattingDate(dateString, inputFormat, outputFormat, language)
    }

    // Initialize a StringBuilder to build the formatted time string
    val formattedString = StringBuilder(context.resources.getString(prefex))
    formattedString.append(" ")

    // Iterate through each time unit to determine which one to use for formatting
    for (i in 0..4) {
        // Calculate the number of times the current time unit fits into the remaining seconds
        val qty = (diff / times[i]).toInt()
        // Get the appropriate phrase for the current time unit
        val phrase = if (qty == 2) {
            // Exactly two uses the timeUnits2 form without a number; getPhrase adds none for 1 or
            // 2.
            getPhrase(
                qty,
                labels2[i]
            )
        } else if (qty in 3..10) {
            // From 3 to 10 the timeUnits3 form is used with the count, e.g. 3 hours (10800 s)
            // gives "3 " plus labels3[2].
            getPhrase(
                qty,
                labels3[i]
            )
        } else {
            getPhrase(
                qty,
                labels[i]
            )
        }
        // If a non-empty phrase is obtained, add it to the formatted string and break the loop
        if (phrase != "") {
            // Units go from largest to smallest, so the first non-empty phrase wins. If diff is
            // zero or negative, only the prefix and a space are returned.
            formattedString.append(phrase)
            break
        }
    }
    // Return the formatted time string
    return formattedString.toString()
}

/**
 * Zero or less yields "" so the caller moves to the next smaller unit.
 */
fun getPhrase(count: Int, phrase: String): String {
    if (count <= 0) return ""
    if (count in 1..2) return phrase
    return "$count $phrase"
}

fun getCurrentDate(format:String, language:String): String {
    val currentDate = LocalDate.now()
    val formatter = DateTimeFormatter.ofPattern(format, Locale(language))
    return currentDate.format(formatter)
}
