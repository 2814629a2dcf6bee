/*
 * Collects stateless top-level helpers for the app's screens: connectivity checks that show
 * snackbars, formatting of times, dates, durations, ratings and fees, map marker sizing and bounds
 * checks, guarded navigation, clickable text spans and analytics setup. No state is shared between
 * functions, and each reads only the Context, View or value passed to it. Time helpers parse ISO
 * text with Joda DateTime and print with SimpleDateFormat. Several of them catch parse errors and
 * return a default string instead of throwing. The network observer uses isOnline as a second
 * check before it warns the user.
 */
package com.valdevio.bolt.android.utilities

import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.Resources
import android.location.Location
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.text.Selection
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.format.DateUtils
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.HapticFeedbackConstants
import android.view.View
import android.widget.TextView

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.navigation.NavController
import androidx.navigation.NavGraph

import com.selviLix.android.api.BoltOkHttpClientBuilder
import com.selviLix.android.api.v3.data.BoltChargersOnMap
import com.selviLix.android.data.User
import com.selviLix.android.network.LiveDataInternetConnections
import com.google.android.gms.maps.model.LatLngBounds
import com.microsoft.clarity.Clarity
import com.microsoft.clarity.ClarityConfig
import com.microsoft.clarity.models.LogLevel
import com.valdevio.bolt.android.R
import com.valdevio.bolt.android.ui.extensions.DialogUtils

import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit

import kotlin.math.floor

import org.joda.time.DateTime
import org.joda.time.format.ISODateTimeFormat

/**
 * Null, empty and whitespace-only text all count as missing, and so does the literal word null,
 * which covers a field that was serialized as the text null.
 */
fun String?.isNull(): Boolean {
    return this.isNullOrEmpty() || this.isBlank() || this == "null"
}

/**
 * Rebuilds the saved user from the JSON stored under userObj in the private userPrefs file, using
 * the shared Gson instance. Returns null when nothing has been saved.
 */
fun getUserFromPrefs(context: Context): User? {
    val gson = BoltOkHttpClientBuilder.getGsonInstance()
    val sharedPrefs = context.getSharedPreferences(
        "userPrefs",
        android.content.Context.MODE_PRIVATE
    )
    val userInfoPrefsStr = sharedPrefs.getString("userObj", null)
    return if (userInfoPrefsStr != null) gson.fromJson(userInfoPrefsStr, User::class.java) else null
}


/**
 * Warns at once if there is no connection, then observes connectivity changes for as long as the
 * given owner's lifecycle allows. An offline event only shows the warning when isOnline agrees;
 * otherwise the connected snackbar is shown.
 */
fun observeNetworkStatus(view: View, context: Context, viewLifecycleOwner: LifecycleOwner) {
    if (!isOnline(context)) {
        DialogUtils.noInternetSnackBar(view, "Not connected to internet")
    }

    val networkLivedata = LiveDataInternetConnections(context)
    networkLivedata.observe(viewLifecycleOwner, Observer { status ->
        if (!status && !isOnline(context)) {
            DialogUtils.noInternetSnackBar(view, "Not connected to internet")
        } else {
            DialogUtils.connectedSnackBar(view, "")
        }
    })
}

/**
 * One-shot form of the check above, with no observer: it shows a single snackbar for the current
 * state.
 */
fun checkNetworkStatus(view: View, activity: Activity) {
    if (!isOnline(activity)) {
        DialogUtils.noInternetSnackBar(view, "Not connected to internet")
    } else {
        DialogUtils.connectedSnackBar(view, "")
    }
}

/**
 * The device counts as online only when the active network reports Wi-Fi, cellular or Ethernet
 * transport. A missing network, missing capabilities or any other transport gives false. Transport
 * is checked, not whether internet access is validated.
 */
fun isOnline(context: Context): Boolean {
    val connectivityManager =
        context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    val network = connectivityManager.activeNetwork ?: return false
    val capabilities = connectivityManager.getNetworkCapabilities(network) ?: return false
    return when {
        capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> true
        capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> true
        capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) -> true
        else -> false
    }
}

/**
 * Parses an ISO-8601 date-time with Joda and prints only the time of day in 12-hour English form,
 * so a time of 14:05 gives 02:05 PM. The time is shown in the device's default zone, so an input
 * with another offset may print a different hour.
 */
fun convertTo12Hours(militaryTime: String): String {
    val dt = DateTime(militaryTime)
    val sdfs = SimpleDateFormat("hh:mm aa", Locale.ENGLISH)
    return sdfs.format(dt.toDate())
}

/**
 * Splits milliseconds into hours (mod 24), minutes and seconds, then shows only the largest units:
 * hours plus minutes, else minutes, else seconds. For example, 3,725,000 ms gives 1 hour and 2
 * minutes, and the 5 seconds are dropped. Whole days are lost to the mod 24, and anything under
 * one second gives an empty string.
 */
fun convertTimeToHumanReadable(time: Long, context: Context): String {
    val seconds = (time / 1000).toInt() % 60
    val minutes = (time / (1000 * 60)).toInt() % 60
    val hours = (time / (1000 * 60 * 60)).toInt() % 24

    // Each part keeps a trailing space, so non-empty results end with a space.
    val hourStr = if (hours > 0) hours.toString() + "${context.getString(R.string.hour_h)} " else ""
    val minStr = if (minutes > 0) {
        if (minutes > 1) minutes.toString() + "${context.getString(R.string.minutes_mins)} "
        else minutes.toString() + "${context.getString(R.string.minutes_min)} "
    } else ""
    val secStr = if (seconds > 0) seconds.toString() + "${context.getString(R.string.seconds_sec)} " else ""

    return if (hours > 0) hourStr + minStr
    else if (minutes > 0) minStr
    else secStr
}

/**
 * Uses the same split and choice of units as convertTimeToHumanReadable, but puts a space before
 * each unit and has singular and plural names for all three units. Only exactly 1 selects the
 * singular form.
 */
fun convertTimeToHumanReadableNew(time: Long, context: Context): String {
    val seconds = (time / 1000).toInt() % 60
    val minutes = (time / (1000 * 60)).toInt() % 60
    val hours = (time / (1000 * 60 * 60)).toInt() % 24

    val hourStr =
        if (hours > 0) {
            if (hours > 1)
                hours.toString() + " ${context.getString(R.string.hours_plural)} "
            else
                hours.toString() + " ${context.getString(R.string.hours_singular)} "
        }
        else {
            ""
        }
    val minStr = if (minutes > 0) {
        if (minutes > 1) minutes.toString() + " ${context.getString(R.string.minutes_plural)} "
        else minutes.toString() + " ${context.getString(R.string.minutes_singular)} "
    } else ""
    val secStr =
        if (seconds > 0) {
            if (seconds > 1)
                seconds.toString() + " ${context.getString(R.string.seconds_plural)} "
            else seconds.toString() + " ${context.getString(R.string.seconds_singular)} "
        } else {
            ""
        }

    return if (hours > 0) hourStr + minStr
    else if (minutes > 0) minStr
    else secStr
}

/**
 * Chooses a phrase by age. Under one minute and under two minutes use fixed strings. Under a week
 * uses DateUtils relative text at minute granularity. Up to four weeks counts whole weeks, under
 * 52 weeks counts 4-week months, and older ages count 52-week years. For example, 10 weeks gives
 * months = 10 / 4 = 2. A future timestamp has a negative age and lands in the first branch.
 */
fun getTimeAgo(context: Context, timeInMilliSec: Long): String? {
    val now = System.currentTimeMillis()
    val ago = now - timeInMilliSec
    val output: String =
        if (ago < DateUtils.MINUTE_IN_MILLIS) {
            context.getString(R.string.moments_ago)
        } else if (ago < DateUtils.MINUTE_IN_MILLIS * 2) {
            context.getString(R.string.a_minute_ago)
        } else if (ago < DateUtils.WEEK_IN_MILLIS) {
            DateUtils.getRelativeTimeSpanString(timeInMilliSec, now, DateUtils.MINUTE_IN_MILLIS)
                .toString()
        } else if (ago <= DateUtils.WEEK_IN_MILLIS * 4) {
            val weeks = (ago / DateUtils.WEEK_IN_MILLIS).toInt()
            context.resources.getQuantityString(R.plurals.weeks_ago, weeks, weeks)
        } else if (ago < DateUtils.WEEK_IN_MILLIS * 52) {
            val months = (ago / (DateUtils.WEEK_IN_MILLIS * 4)).toInt()
            context.resources.getQuantityString(R.plurals.months_ago, months, months)
        } else {
            val years = (ago / (DateUtils.WEEK_IN_MILLIS * 52)).toInt()
            context.resources.getQuantityString(R.plurals.years_ago, years, years)
        }
    return output
}

/**
 * Measures the diagonal from the south-west corner to the north-east corner in metres. Returns
 * true when it is under 1500, that is, when the region spans less than 1.5 km corner to corner.
 */
fun areBoundsTooSmall(bounds: LatLngBounds): Boolean {
    val result = FloatArray(1)
    Location.distanceBetween(
        bounds.southwest.latitude,
        bounds.southwest.longitude,
        bounds.northeast.latitude,
        bounds.northeast.longitude,
        result
    )
    return result[0] < 1500
}

/**
 * Only a markerType equal to Feature marks a cluster. A null point or null charger gives false.
 */
fun isCluster(point: BoltChargersOnMap?): Boolean {
    return point?.charger?.markerType == "Feature"
}

/**
 * Starts at 48 and grows by 0.04 per charger while the count is under 1000, with a flat +40 from
 * 1000 up. Below zoom 12 the size shrinks by 2.5 per zoom level. For example, 500 chargers at zoom
 * 10 gives 48 + 20 - 5 = 63. A null or zero count keeps the base size before the zoom step.
 */
fun getClusterMarkerSize(chargerCount: Int?, zoom: Float): Float {
    var markerSize = 48F
    if (chargerCount != null && chargerCount != 0) {
        markerSize += if (chargerCount < 1000F) (chargerCount * 0.04F) / 1F else 40F
    }
    return if (zoom < 12) {
        markerSize -= (((12 - zoom) * 2.5).toFloat())
        markerSize
    } else {
        markerSize
    }
}

/**
 * Reformats HH:mm as hh:mm a, so 18:30 becomes 06:30 PM. Any exception is swallowed and leaves the
 * empty string. The parsed Date and its formatted form are also printed to standard output.
 */
fun convert24HrTo12Hr(_24HourTime: String): String {
    var _12HourTime = ""
    try {
        val _24HourSDF = SimpleDateFormat("HH:mm", Locale.ENGLISH)
        val _12HourSDF = SimpleDateFormat("hh:mm a", Locale.ENGLISH)
        val _24HourDt = _24HourSDF.parse(_24HourTime)
        println(_24HourDt)
        println(_12HourSDF.format(_24HourDt))
        _12HourTime = _12HourSDF.format(_24HourDt)
    } catch (e: Exception) {
    }
    return _12HourTime
}

/**
 * The value is multiplied by 60 before being read as minutes. Whole hours are then removed and the
 * remaining minutes truncated, so 1.5 becomes 90 minutes, which gives 1 hour and 30 minutes. The
 * joining space stays even when one part is empty.
 */
fun generateTimeString(context: Context, minutesData: Double): String {
    var duration = minutesData
    duration *= 60
    val timeHours = TimeUnit.MINUTES.toHours(duration.toLong())
    duration -= TimeUnit.HOURS.toMinutes(timeHours)
    val timeMin = duration

    return "${if (timeHours > 0) "${timeHours}${context.getString(R.string.hour_h)}" else ""} ${if (timeMin > 0) "${timeMin.toInt()}${context.getString(R.string.minutes_m)}" else ""}"
}

/**
 * Plays a context-click haptic and passes the flag that ignores the global haptic setting.
 */
fun enableHapticOnclick(view: View) {
    view.performHapticFeedback(
        HapticFeedbackConstants.CONTEXT_CLICK,
        HapticFeedbackConstants.FLAG_IGNORE_GLOBAL_SETTING
    )
}

/**
 * Turns 12-hour text such as 06:30 PM into 18:30. On a parse error it prints the stack trace and
 * returns 00:00.
 */
fun timeConvertor12to24(timeToConvert: String): String {
    val date: Date
    var output = "00:00"
    try {
        val inSDF = SimpleDateFormat("hh:mm aa", Locale.ENGLISH)
        val outSDF = SimpleDateFormat("HH:mm", Locale.ENGLISH)
        date = inSDF.parse(timeToConvert)
        output = outSDF.format(date)
    } catch (e: ParseException) {
        e.printStackTrace()
    }
    return output
}

/**
 * Reverse of timeConvertor12to24 with the same 00:00 fallback. These formats use the device's
 * default locale, so the AM/PM markers follow that locale rather than English.
 */
fun timeConvertor24to12(timeToConvert: String): String {
    val date: Date
    var output = "00:00"
    try {
        val inSDF = SimpleDateFormat("HH:mm")
        val outSDF = SimpleDateFormat("hh:mm aa")
        date = inSDF.parse(timeToConvert)
        output = outSDF.format(date)
    } catch (e: ParseException) {
        e.printStackTrace()
    }
    return output
}

/**
 * Returns false when the context or its package manager is null. Otherwise it returns whether the
 * device declares a camera flash.
 */
fun hasFlash(context: Context?): Boolean {
    return context?.packageManager?.hasSystemFeature(
        PackageManager.FEATURE_CAMERA_FLASH
    ) ?: false
}

fun formatRating(rating: String): String {
    val number: Double = rating.toDouble()
    if (number == floor(number)) {
        return rating
    }
    return String.format("%.1f", number)
}

/**
 * Navigates only when the current destination defines this action and the action's target is found
 * in the enclosing graph: the destination itself if it is a graph, otherwise its parent. Otherwise
 * nothing happens, so a repeated tap after the screen has changed never reaches navigate.
 */
fun navigateSafe(navController: NavController, resId: Int, args: Bundle?) {
    val currentDestination = navController.currentDestination
    if (currentDestination != null) {
        val action = currentDestination.getAction(resId)
        if (action != null) {
            // A missing id maps to 0, and the check below rejects 0 as no target.
            val destinationId = orEmpty(action.destinationId)
            val currentParent: NavGraph? =
                if (currentDestination is NavGraph)
                    currentDestination
                else
                    currentDestination.parent

            if (destinationId != 0 && currentParent?.findNode(destinationId) != null) {
                navController.navigate(resId, args)
            }
        }
    }
}

private fun orEmpty(value: Int?): Int = value ?: 0

/**
 * Reads the Parcelable from the intent's extras. On API 33 and later it uses the typed lookup;
 * before that it uses the untyped lookup with a safe cast. The Bundle receiver itself is not read.
 */
fun <T : Parcelable> Bundle.getParcelableCompat(
    intent: Intent,
    key: String,
    className: Class<T>
): T? =

    when {
        Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU -> intent.getParcelableExtra(
            key,
            className
        )
        else -> @Suppress("DEPRECATION", "UNCHECKED_CAST") (intent.getParcelableExtra(key) as? T)
    }

/**
 * Relaunches the launcher activity as the root of a new task, which clears the existing one, then
 * finishes the caller. The !! throws if the package has no launch intent.
 */
fun triggerAppRestart(activity: Activity) {
    val packageManager = activity.packageManager
    val intent = packageManager.getLaunchIntentForPackage(activity.packageName)!!
    val component = intent.component
    val mainIntent = Intent.makeRestartActivityTask(component)
    activity.startActivity(mainIntent)
    activity.finish()
}

/**
 * Returns the given percentage of the screen width in pixels, truncated. For example, 50 on a
 * 1080-pixel display gives 540.
 */
fun getWidthByPercent(context: Context, percentage: Int): Int {
    val displayMetrics = context.resources.displayMetrics
    val half = (displayMetrics.widthPixels) * (percentage.toDouble() / 100);
    return half.toInt()
}

/**
 * Converts dp to pixels by display density, truncating, so 16 at density 2.75 gives 44.
 */
infix fun Int.toPx(resources: Resources) = (this * resources.displayMetrics.density).toInt()

/**
 * Turns each given substring into an underlined, link-coloured span that calls its listener. Each
 * search starts just after the previous match, so pairs must be listed in text order, and a
 * repeated phrase binds to the next occurrence. A phrase not found from that point gives index -1,
 * and setSpan then throws.
 */
fun TextView.makeLinks(vararg links: Pair<String, View.OnClickListener>) {
    val spannableString = SpannableString(this.text)
    var startIndexOfLink = -1
    for (link in links) {
        val clickableSpan = object : ClickableSpan() {
            override fun updateDrawState(textPaint: TextPaint) {
                textPaint.color = textPaint.linkColor
                textPaint.isUnderlineText = true
            }

            override fun onClick(view: View) {
                // Clears the selection that tapping a link leaves behind, then redraws before the
                // listener runs.
                Selection.setSelection((view as TextView).text as Spannable, 0)
                view.invalidate()
                link.second.onClick(view)
            }
        }
        startIndexOfLink = this.text.toString().indexOf(link.first, startIndexOfLink + 1)
        spannableString.setSpan(
            clickableSpan, startIndexOfLink, startIndexOfLink + link.first.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
    }
    // LinkMovementMethod is what routes taps on the spans to onClick.
    this.movementMethod =
        LinkMovementMethod.getInstance()
    this.setText(spannableString, TextView.BufferType.SPANNABLE)
}

/**
 * Puts plain text on the clipboard under the given label. Nothing happens if the service is
 * unavailable.
 */
fun copyTextToClipBoard(context: Context, label: String, text: String) {
    val clipData = ClipData.newPlainText(label, text)
    val clipboardManager =
        context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager?
    clipboardManager?.setPrimaryClip(clipData)
}

/**
 * The discount is a percentage of the fee, so 10 off 50 gives 50 - 5 = 45. A null discount means
 * no reduction, and a null fee returns 0.
 */
fun calculateChargerPlatformFee(platformFeeDiscount: Float?, platformFee: Float?): Float {
    val discount =
        platformFee?.let { platformFeeDiscount?.div(100)?.times(it) } ?: 0f
    return platformFee?.minus((discount)) ?: 0f
}

/**
 * Returns the whole days from now until the ISO date-time, truncated toward zero. For example, 36
 * hours ahead gives 1, and past dates give zero or negative values.
 */
fun getDifferenceInDays(date: String): Long {
    val parser = ISODateTimeFormat.dateTimeParser()
    val startTime = parser.parseDateTime(date).millis;
    val now = System.currentTimeMillis()
    val diff = startTime - now
    return TimeUnit.MILLISECONDS.toDays(diff)
}

/**
 * Prints an ISO date-time as day, short English month and year, in the device's time zone.
 */
fun convertTimeDateFormat(militaryTime: String): String {
    val dt = DateTime(militaryTime)
    val sdfs = SimpleDateFormat("dd-MMM-yyyy", Locale.ENGLISH)
    return sdfs.format(dt.toDate())
}

/**
 * Same parsing, printed as time then date. A null input makes Joda use the current instant.
 */
fun convertToShowDateTime(militaryTime: String?): String {
    val dt = DateTime(militaryTime)
    val sdfs = SimpleDateFormat("hh:mm aa, dd-MMM-yyyy", Locale.ENGLISH)
    return sdfs.format(dt.toDate())
}

/**
 * Rounds by formatting with at most two decimals and parsing the text back, so 1.234 gives 1.23.
 * English symbols keep the dot that toFloat expects.
 */
fun Float.roundOffTillTwoPlaces(): Float {
    val formatter = DecimalFormat("#.##", DecimalFormatSymbols(Locale.ENGLISH))
    return formatter.format(this).toFloat()
}

/**
 * One-decimal version of the above, so 3.14 gives 3.1.
 */
fun Float.roundOffTillOnePlaces(): Float {
    val formatter = DecimalFormat("#.#", DecimalFormatSymbols(Locale.ENGLISH))
    return formatter.format(this).toFloat()
}

/**
 * Configures the Clarity SDK with verbose logging and, if one is given, the user id, then
 * initializes it with the context.
 */
fun setupClarity(context: Context, userId: String?) {
    val config = ClarityConfig("YOUR_CLARITY_PROJECT_ID")
    config.logLevel = LogLevel.Verbose
    userId?.let { config.userId = it }
    Clarity.initialize(context, config)
}

/**
 * Chooses the singular or plural unit name for the key. A duration of 1 or less, including 0, is
 * singular. Unknown keys fall back to hours.
 */
fun getTimeUnit(context: Context,timeUnit: String,duration: Int):String{
    when (timeUnit) {
        "HOURS" -> return if (duration > 1) context.getString(R.string.hours_plural) else
            context.getString(R.string.hours_singular)
        "MINUTES" -> return if (duration > 1) context.getString(R.string.minutes_plural) else
            context.getString(R.string.minutes_singular)
        "DAYS" -> return if (duration > 1) context.getString(R.string.days_plural) else
            context.getString(R.string.days_singular)
        "SECONDS" -> return if (duration > 1) context.getString(R.string.seconds_plural) else
            context.getString(R.string.seconds_singular)
        else -> return if (duration > 1) context.getString(R.string.hours_plural) else
            context.getString(R.string.hours_singular)
    }
}
