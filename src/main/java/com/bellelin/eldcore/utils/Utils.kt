/*
 * Collects stateless Android helpers for hiding the keyboard, rounding and formatting numbers,
 * Base64 encoding, converting distance and speed, building profile initials, and launching intents
 * for email, browser, Play Store or another app. The intent helpers either check resolveActivity
 * first or catch ActivityNotFoundException. openApp falls back to openAppInPlayStore when the
 * package has no launch intent. The decimal formatting helpers pin US or ENGLISH symbols, so the
 * separator is '.' whatever the device locale.
 */
package com.bellelin.eldcore.utils

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.Resources
import android.net.Uri
import android.util.Base64
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.Toast
import com.bellelin.eldcore.R
import com.bellelin.eldcore.eldmanager.common.DistanceUtils
import com.bellelin.eldcore.models.settings.DistanceUnit
import java.math.RoundingMode
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale

object Utils {

    /**
     * Trims whitespace at both ends. Because this is a member extension, callers need Utils in
     * scope, for example through with(Utils) or a direct import.
     */
    fun EditText.trimmedText(): String {
        return text?.trim().toString()
    }

    /**
     * Replaces any focus listener already set on the view, then hides the soft keyboard each time
     * the view gains focus.
     */
    fun hideKeyboardOnFocusChange(view: View, context: Context) {
        view.setOnFocusChangeListener { focusView, hasFocus ->
            if (hasFocus && focusView != null) {
                hideKeyboard(focusView, context)
            }
        }
    }

    fun hideKeyboard(view: View, context: Context) {
        val inputMethodManager =
            context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
        inputMethodManager?.hideSoftInputFromWindow(view.windowToken, 0)
    }

    /**
     * Throws NameNotFoundException if the package manager cannot find this app's own package.
     */
    @Throws(PackageManager.NameNotFoundException::class)
    fun getVersionName(context: Context): String? {
        return context.packageManager.getPackageInfo(context.packageName, 0).versionName
    }

    /**
     * Truncates toward zero rather than rounding, for example (2.999, 2) gives 2.99 and (-2.999,
     * 2) gives -2.99. A decimalPlaces of 0 or 1 both keep one place.
     */
    fun roundDecimalPlaces(number: Double, decimalPlaces: Int): Double {
        val patternBuilder = buildString {
            append("#.#")
            // Starts at 1 because "#.#" already supplies the first decimal digit, so 3 places
            // produces "#.###".
            for (i in 1 until decimalPlaces) {
                append("#")
            }
        }

        val df = DecimalFormat(patternBuilder).apply {
            isGroupingUsed = false
            decimalFormatSymbols = DecimalFormatSymbols(Locale.ENGLISH).apply {
                decimalSeparator = '.'
            }
            roundingMode = RoundingMode.DOWN
        }

        return df.format(number).toDouble()
    }

    fun getBase64ConvertedString(inputString: String): String {
        val data = inputString.toByteArray(charset("UTF-8"))
        // NO_WRAP leaves out line breaks, so "hi" encodes to "aGk=".
        return Base64.encodeToString(data, Base64.NO_WRAP)
    }

    fun openEmailApp(context: Context, content: String? = null, subject: String): Boolean {
        val emailIntent = Intent(Intent.ACTION_SEND).apply {
            type = "message/rfc822"

            // The subject is attached only when content is non-null. A null content sends neither
            // text nor subject.
            content?.let {
                putExtra(Intent.EXTRA_TEXT, it)
                putExtra(Intent.EXTRA_SUBJECT, subject)
            }
        }

        // Returns false without starting anything when no installed app can handle the send
        // intent.
        return if (emailIntent.resolveActivity(context.packageManager) != null) {
            context.startActivity(emailIntent)
            true
        } else false
    }


    /**
     * Function to Open app in Play Store
     */
    fun openAppInPlayStore(context: Context, appId: String) {
        // Tries the store app's market scheme first.
        try {
            context.startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("market://details?id=$appId")
                )
            )
        } catch (e: android.content.ActivityNotFoundException) {
            // If no app handles the market link, opens the web store page for the same id.
            context.startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id=$appId")
                )
            )
        }
    }

    /**
     * Treats timeLeft as seconds, using MINUTES_IN_HOUR as 60. For example, 125 gives minutes 2
     * and seconds 5, so the result is "02:05".
     */
    fun getLeftTabText(timeLeft: Int): String {
        val minutes = timeLeft / Validations.MINUTES_IN_HOUR
        val seconds = timeLeft - (minutes * Validations.MINUTES_IN_HOUR)

        return "${if (minutes < 10) "0" else ""}$minutes:${if (seconds < 10) "0" else ""}$seconds"
    }


    /**
     * Rounds to one decimal with US symbols, so 12.36 becomes "12.4".
     */
    fun formatMiles(miles: Double): String = String.format(Locale.US, "%.1f", miles)

    /**
     * Converts only for Kilometers, which is the default. Any other unit returns the miles value
     * unchanged.
     */
    fun getDistanceBasedOnUnit(miles: Double, distanceUnit: DistanceUnit = DistanceUnit.Kilometers): Double {
        return if (distanceUnit == DistanceUnit.Kilometers) DistanceUtils.milesToKm(miles) else miles
    }

    fun openBrowser(context: Context, url: String?) {
        try {
            url?.let {
                // A null url, or one that fails isValid, is silently ignored.
                if (it.isValid()) context.startActivity(
                    Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse(it)
                    )
                )
            }
        } catch (e: ActivityNotFoundException) {
            LogUtil.e("openBrowser", "No activity found.")
            context.showToast("No app found to open this file", Toast.LENGTH_SHORT)
        }
    }

    /**
     * Builds url?k1=v1&k2=v2 from the pairs in order. For example, "a" with ("id","1") and
     * ("t","x") becomes "a?id=1&t=x". With no pairs, the url is opened as given.
     */
    fun openBrowserWithToken(
        context: Context,
        url: String?,
        vararg tokensList: Pair<String, String>
    ) {
        try {
            val completeUrl = StringBuilder()
            url?.let {
                completeUrl.append(it)
                if (it.isValid()) {
                    if (tokensList.isNotEmpty()) {
                        completeUrl.append("?")
                        tokensList.forEach { token ->
                            completeUrl.append("${token.first}=${token.second}")

                            // If this is not the last iteration then append &
                            if (token != tokensList.last()) {
                                completeUrl.append("&")
                            }
                        }
                    }
                    context.startActivity(
                        Intent(
                            Intent.ACTION_VIEW,
                            Uri.parse(completeUrl.toString())
                        )
                    )
                }
            }

        } catch (e: ActivityNotFoundException) {
            LogUtil.e("openBrowser", "No activity found.")
            context.showToast("No app found to open this file", Toast.LENGTH_SHORT)
        }
    }

    /**
     * For example, the pattern "#0.00" formats 3.14159 as "3.14".
     */
    fun formatDecimalNumber(value: Any?, stringFormat: String): String {
        // Uses US symbols, and a null or non-Number value throws IllegalArgumentException.
        return DecimalFormat(stringFormat, DecimalFormatSymbols.getInstance(Locale.US)).format(value)
    }

    /**
     * Shows a toast for an invalid id. Otherwise it launches the app, or opens its store page when
     * the app has no launch intent.
     */
    fun openApp(context: Context, packageId: String) {
        if (!packageId.isValid()) {
            context.showToast(context.getString(R.string.invalid_package_id_toast_message))
            return
        }
        val intent = context.packageManager.getLaunchIntentForPackage(packageId)
        if (intent == null) {
            Utils.openAppInPlayStore(context, packageId)
        } else {
            // NEW_TASK lets the launch work from a non-Activity context.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }
    }

    /**
     * Takes the first letter or digit of each name and skips leading symbols or spaces. A null
     * name, or one with no such character, adds nothing, so ("  sam", "'o") gives "SO".
     */
    fun getProfileImageText(firstName: String?, lastName: String?): String {
        return StringBuilder()
            .append(firstName?.firstOrNull { it.isLetterOrDigit() } ?: "")
            .append(lastName?.firstOrNull { it.isLetterOrDigit() } ?: "")
            .toString() // Ex: Sl, nG
            .toUpperCaseString()  // SL, NG
    }

    /**
     * Multiplies by 2.23694 mph per m/s, so 10 m/s gives 22.3694.
     */
    fun getSpeedInMilesPerHr(meterPerSec: Float): Double {
        return meterPerSec * 2.23694
    }

    /** Dp to pixels at the screen's density, with no Context needed. */
    fun convertDpToPixel(dp: Float): Float = dp * Resources.getSystem().displayMetrics.density

}
