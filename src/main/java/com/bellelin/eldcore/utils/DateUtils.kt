/*
 * Formats, parses and shifts dates in one process-wide time zone held in a lazily filled field.
 * Most helpers go through getCalendar and getSdf, which resolve that zone through getTimeZone(),
 * so they throw until a zone is set or can be read from EldPrefHelper. getSdf gives each
 * SimpleDateFormat a calendar in that zone, so parsing and formatting use the same zone.
 * getLocalDate, getDaysBetweenDates and getRandomDay work in UTC instead, and isCurrentDay and
 * getFormattedDate use the zone of the calendar they build or receive.
 */
package com.bellelin.eldcore.utils

import com.bellelin.eldcore.eldmanager.common.EldPrefHelper
import com.bellelin.eldcore.eldmanager.common.isValid
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import java.util.concurrent.TimeUnit

object DateUtils {

    /**
     * Each pattern is passed to SimpleDateFormat as is; DATE_MM_YYYY gives day-month-year with
     * seconds, e.g. "20-10-2016 14:05:09".
     */
    enum class FORMAT(val pattern: String) {
        YYYY_MM_DD("yyyy-MM-dd"), YYYY_MMM_DD("yyyy MMM dd"), DATE_mm_DD_YYYY("MM-dd-yyyy"), MMM_DD("MMM dd"), TIME_12_HR(
            "hh:mm a"
        ),
        TIME_24_HR("HH:mm"), WEEKDAY_FULL("EEEE"), DATE_HH_MM_SS("yyyy-MM-dd HH:mm:ss"), DATE_TIME_12_HR("yyyy-MM-dd hh:mm a"), DATE_TIME_24_HR(
            "yyyy-MM-dd HH:mm"
        ),
        DATE_MM_YYYY("dd-MM-yyyy HH:mm:ss")
    }

    private const val MINUTES_IN_HOUR = 60
    /**
     * Stays null until setTimeZone runs or getTimeZone() loads the stored zone, and every later
     * call reuses it.
     */
    private var timeZone: TimeZone? = null

    fun setTimeZone(tz: String) {
        timeZone = getTimeZone(tz)
    }

    /**
     * Text that fails isValid falls back to the device's default zone id, and TimeZone.getTimeZone
     * maps ids it does not know to GMT.
     */
    fun getTimeZone(tz: String): TimeZone {
        var timeZone = tz
        if (!timeZone.isValid())
            timeZone = TimeZone.getDefault().id
        return TimeZone.getTimeZone(timeZone)
    }

    /**
     * Reads the preference only while the field is null and throws Error, not Exception, so catch
     * (e: Exception) blocks do not catch the missing-zone case.
     */
    fun getTimeZone(): TimeZone {
        if (timeZone != null)
            return timeZone!!
        EldPrefHelper.getTimeZone()?.let { setTimeZone(it) }
        if (timeZone != null)
            return timeZone!!
        LogUtil.e(DateUtils::class.java.name, "timeZone not initialized!")
        throw Error("timeZone not initialized!")
    }

    /**
     * The default calendar is built on each call, and setting sdf.calendar also sets the
     * formatter's zone; month and weekday names follow the device locale.
     */
    private fun getSdf(format: FORMAT, cal: Calendar = getCalendar()): SimpleDateFormat {
        val sdf = SimpleDateFormat(format.pattern, Locale.getDefault())
        sdf.calendar = cal
        return sdf
    }

    fun getCalendar(): Calendar {
        return Calendar.getInstance(getTimeZone())
    }

    private fun setCalendarTimeToZero(cal: Calendar) {
        cal.set(Calendar.HOUR_OF_DAY, 0)
        cal.set(Calendar.MINUTE, 0)
        cal.set(Calendar.SECOND, 0)
        cal.set(Calendar.MILLISECOND, 0)
    }

    /**
     * Int arithmetic: 1440 minutes is 86,400,000 ms, but inputs above about 35,791 minutes
     * overflow.
     */
    private fun minsToMillis(mins: Int): Int {
        return mins * 60 * 1000
    }

    /**
     * Formats the calendar's instant in the configured zone, not in cal's own zone.
     */
    fun getDateStr(cal: Calendar, format: FORMAT): String {
        return getSdf(format).format(cal.time)
    }

    fun getCurrentDateStr(format: FORMAT = FORMAT.DATE_HH_MM_SS): String {
        return getSdf(format).format(getCalendar().time)
    }

    fun getCurrentDateString(format: FORMAT = FORMAT.YYYY_MM_DD): String {
        return getSdf(format).format(getCalendar().time)
    }

    fun convertDateStringFormat(
        inputDate: String,
        inputFormat: FORMAT,
        outputFormat: FORMAT
    ): String {
        val displaySdf = getSdf(outputFormat)
        // Unparsable text throws ParseException from parse; the !! adds a NullPointerException if
        // parse returns null.
        return displaySdf.format(getDateFromString(inputDate, inputFormat)!!)
    }

    // Returns the current date if parsing yields no date
    fun getDate(
        date: String,
        format: FORMAT = FORMAT.YYYY_MM_DD,
        setTimeToZero: Boolean = false
    ): Calendar {
        val cal = getCalendar()
        // Text that does not match the pattern throws ParseException rather than reaching the
        // fallback.
        val date = getSdf(format).parse(date) ?: return getCalendar()
        cal.timeInMillis = date.time
        // Clears the fields to local midnight in the configured zone, e.g. "2016-10-20" becomes
        // 2016-10-20 00:00:00.000.
        if (setTimeToZero) {
            setCalendarTimeToZero(cal)
        }
        return cal
    }

    /**
     * With the default TIME_12_HR pattern only a time is parsed, so the date fields take
     * SimpleDateFormat's default of 1970-01-01 in the configured zone.
     */
    fun getDateFromString(date: String, format: FORMAT = FORMAT.TIME_12_HR): Date? {
        return getSdf(format).parse(date)
    }

    fun getCurrentDate(): Date {
        return getCalendar().time
    }

    fun getPreviousDate(fromDate: Date, noOfDaysPast: Int): Date {
        val cal = getCalendar()
        cal.time = fromDate
        // Calendar.add carries across month and year ends, e.g. 2016-03-01 minus 1 day gives
        // 2016-02-29.
        cal.add(Calendar.DATE, -noOfDaysPast)
        return cal.time
    }

    fun getDayOfWeek(cal: Calendar): String {
        return getSdf(FORMAT.WEEKDAY_FULL).format(cal.time)
    }

    fun getMonthDate(cal: Calendar): String {
        return getSdf(FORMAT.MMM_DD).format(cal.time)
    }

    fun getMalfunctionDateFormat(): String {
        return getSdf(FORMAT.DATE_MM_YYYY).format(getCurrentDate())
    }

    fun getMalfunctionLogTime(): String {
        return getSdf(FORMAT.DATE_HH_MM_SS).format(getCurrentDate())
    }

    fun getDateStrFromDayMints(timeInMins: Int, format: FORMAT = FORMAT.TIME_24_HR): String {
        val cal = getCalendar()
        setCalendarTimeToZero(cal)
        // Adds elapsed milliseconds to local midnight instead of setting hour and minute, so 90
        // gives "01:30" in TIME_24_HR.
        cal.timeInMillis = cal.timeInMillis + minsToMillis(timeInMins)
        return getSdf(format, cal).format(cal.time)
    }

    fun getZeroTimeDate(date: Date?): Date? {
        var res = date
        // Returns the start of the same day in the configured zone.
        val calendar = Calendar.getInstance(getTimeZone())
        calendar.time = res
        calendar[Calendar.HOUR_OF_DAY] = 0
        calendar[Calendar.MINUTE] = 0
        calendar[Calendar.SECOND] = 0
        calendar[Calendar.MILLISECOND] = 0
        res = calendar.time
        return res
    }

    fun getDateFromDateStr(day: String): Calendar {
        val calendar = getCalendar()
        try {
            val dateParts: Array<String>
            // Expects "yyyy-MM-dd" split on "-"; fewer than three parts throws
            // IndexOutOfBoundsException, which neither catch handles.
            dateParts = day.split("-").toTypedArray()
            calendar[Calendar.HOUR_OF_DAY] = 0
            calendar[Calendar.MINUTE] = 0
            calendar[Calendar.MILLISECOND] = 0
            calendar[Calendar.YEAR] = dateParts[0].toInt()
            // Calendar months are zero-based, so "10" becomes MONTH 9.
            calendar[Calendar.MONTH] = dateParts[1].toInt() - 1
            calendar[Calendar.DAY_OF_MONTH] = dateParts[2].toInt()
        } catch (ex: NullPointerException) {
            ex.printStackTrace()
        } catch (ex: IllegalArgumentException) {
            ex.printStackTrace()
        }
        return calendar
    }


    fun getDayFromDate(inputDate: String): String {
        // e.g., input:
        // yyyy-MM-dd
        // 2016-10-20
        // output:
        // let's say 20th is a Thursday
        // Thursday
        val cal = getDate(inputDate, setTimeToZero = true)
        return getDayOfWeek(cal)
    }

    fun getMonthAndDateFromDate(inputDate: String): String {
        // e.g., input:
        // yyyy-MM-dd
        // 2016-09-20
        // output:
        // Sep 20
        val cal = getDate(inputDate, setTimeToZero = true)
        return getMonthDate(cal)
    }

    fun getLocalDate(
        date: String?,
        time: String?,
        dateFormat: String,
        timeFormat: String,
        timeZone: TimeZone?
    ): Date? {
        // Joins date and time with a space and parses them as UTC with English names, e.g.
        // "2016-10-20" and "14:05" with "yyyy-MM-dd" and "HH:mm" give 14:05 UTC; a null part
        // becomes the text "null" and fails to parse.
        val utcFormat: String = dateFormat + " " + timeFormat
        val utcFormatter = SimpleDateFormat(utcFormat, Locale.ENGLISH)
        utcFormatter.timeZone = TimeZone.getTimeZone("UTC")

        try {
            val gpsUTCDate = date + " " + time
            val gpsDate: Date? = utcFormatter.parse(gpsUTCDate)
            return gpsDate
        } catch (e: ParseException) {
            e.printStackTrace()
            return null
        }
    }

    fun isSameDate(logDate: String?, date: Date?): Boolean {
        val sdf = SimpleDateFormat(FORMAT.YYYY_MM_DD.pattern, Locale.ENGLISH)
        // logDate is parsed as midnight in the configured zone.
        sdf.timeZone = getTimeZone()

        val txtDate: Date?
        try {
            txtDate = sdf.parse(logDate)
        } catch (e: ParseException) {
            e.printStackTrace()
            return false
        }
        var calendar = Calendar.getInstance()
        var calendar2 = Calendar.getInstance()

        calendar.time = txtDate
        calendar2.time = date


        // Changing the zone after setting the time keeps the instant and recomputes the year and
        // day-of-year fields in the configured zone, so both dates are compared in one zone.
        calendar.timeZone = getTimeZone()
        calendar2.timeZone = getTimeZone()

        return calendar[Calendar.YEAR] == calendar2[Calendar.YEAR] &&
                calendar[Calendar.DAY_OF_YEAR] == calendar2[Calendar.DAY_OF_YEAR]
    }


    fun getDateStrFromMillis(millis: Long, format: FORMAT = FORMAT.DATE_HH_MM_SS): String {
        val calendar = getCalendar()
        calendar.timeInMillis = millis
        // Formats the instant in the configured zone.
        return getSdf(format, calendar).format(calendar.time)
    }

    fun isToday(date: String): Boolean? {
        // Both sides are cut to midnight in the configured zone before comparing, so any time on
        // the same day counts as today.
        val givenDate: Date? = getDateFromDateStr(date).time
        return getZeroTimeDate(givenDate) == getZeroTimeDate(
            Date()
        )
    }

    fun getMinutes(): Long {
        // Minutes since local midnight, e.g. 14:05 gives 845.
        return (getCalendar()[Calendar.HOUR_OF_DAY] * MINUTES_IN_HOUR + getCalendar()[Calendar.MINUTE]).toLong()
    }

    fun getTimestampMillis(): Long {
        return getCalendar().timeInMillis
    }


    fun getRandomDay(): String {

        // Format the current time as yyyy-MM-dd in UTC
        val ms = Math.abs(System.currentTimeMillis())
        val date = Date(ms)
        val cal = Calendar.getInstance(TimeZone.getTimeZone("UTC"))
        cal.time = date
        val sdf = SimpleDateFormat(FORMAT.YYYY_MM_DD.pattern, Locale.ENGLISH)
        sdf.calendar = cal
        val formatted = sdf.format(cal.time)
        return formatted
    }


    /**
     * Null or invalid input gives 0. Parsing uses UTC, and the result is
     * negative when today is earlier. TimeUnit.convert truncates, so a span 1 ms short of a day
     * counts as 0.
     */
    fun getDaysBetweenDates(lastDate: String?, today: String?): Int {
        if (lastDate == null || !lastDate.isValid() || today == null || !today.isValid()) {
            return 0
        }
        var diffInDays: Int = 0
        val format = SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH)
        format.timeZone = TimeZone.getTimeZone("UTC")
        try {
            val lastTime = format.parse(lastDate).time
            val todayTime = format.parse(today).time
            val diff = todayTime - lastTime
            println("Days: " + TimeUnit.DAYS.convert(diff, TimeUnit.MILLISECONDS))
            // UTC has no daylight shifts, so whole-day strings give exact multiples of 86,400,000
            // ms, e.g. "2016-10-18" to "2016-10-20" gives 2.
            diffInDays = TimeUnit.DAYS.convert(diff, TimeUnit.MILLISECONDS).toInt()
        } catch (e: ParseException) {
            e.printStackTrace()
            return 0
        }
        return diffInDays
    }

    /**
     * Uses the calendar's own zone and zero-pads month and day, e.g. MONTH 8, day 5 of 2016 gives
     * "2016-09-05".
     */
    fun getFormattedDate(date: Calendar): String {
        val sb = StringBuilder()
        sb.append(date[Calendar.YEAR])
        sb.append("-")
        if (date[Calendar.MONTH] + 1 < 10) sb.append("0")
        sb.append(date[Calendar.MONTH] + 1)
        sb.append("-")
        if (date[Calendar.DAY_OF_MONTH] < 10) sb.append("0")
        sb.append(date[Calendar.DAY_OF_MONTH])
        return sb.toString()
    }


    fun isCurrentDay(date: String?, mCurrentTimeZone: TimeZone?): Boolean {
        val calendar = Calendar.getInstance(mCurrentTimeZone)
        val `when` = getFormattedDate(calendar)
        // Exact string match, so only zero-padded "yyyy-MM-dd" text can equal today.
        return `when` == date
    }

    fun getMinutesFromDate(date: Date): Long? {
        val cal = getCalendar()
        cal.time = date
        // Minutes since midnight in the configured zone, from 0 to 1439.
        return (cal[Calendar.HOUR_OF_DAY] * MINUTES_IN_HOUR + cal[Calendar.MINUTE]).toLong()
    }

    fun getDateFromStringAsDate(date: String, format: FORMAT = FORMAT.YYYY_MM_DD): Date {
        return getSdf(format).parse(date)
    }

    fun isDayPassed(date: String): Boolean {
        val logDate = getZeroTimeDate(getDateFromStringAsDate(date))
        val currentDate = getZeroTimeDate(getCurrentDate())
        // True only when the parsed day is strictly before today; today or a future day gives
        // false.
        return currentDate?.after(logDate) ?: false
    }
}
