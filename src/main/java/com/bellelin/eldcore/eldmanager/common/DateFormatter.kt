/*
 * Formats and parses dates in one time zone held by the object, which is set through setTimeZone.
 * Most methods build their Calendar through getCalendar and their SimpleDateFormat through getSdf,
 * and both fall back to that stored zone. So setTimeZone must run before them, or getTimeZone
 * throws an Error. A few helpers use the device default zone, UTC or a zone the caller passes in.
 */
package com.bellelin.eldcore.eldmanager.common

import com.bellelin.eldcore.utils.LogUtil
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import java.util.concurrent.TimeUnit
import kotlin.math.abs

object DateFormatter {
    enum class FORMAT(
        val pattern: String
    ) {
        YYYY_MM_DD("yyyy-MM-dd"),
        MMM_DD("MMM dd"),
        TIME_12_HR("hh:mm a"),
        TIME_24_HR("HH:mm"),
        WEEKDAY_FULL("EEEE"),
        DATE_HH_MM_SS("yyyy-MM-dd HH:mm:ss"),
        DATE_TIME_12_HR("yyyy-MM-dd hh:mm a"),
        DATE_TIME_24_HR("yyyy-MM-dd HH:mm")
    }

    /**
     * Null until setTimeZone is called. It is read through getTimeZone(), which throws instead of
     * returning null.
     */
    private var timeZone: TimeZone? = null

    fun setTimeZone(
        tz: String
    ) {
        timeZone = getTimeZone(tz)
    }

    fun getTimeZone(
        tz: String
    ): TimeZone {
        // Falls back to the device default zone's id when tz fails isValid. TimeZone.getTimeZone
        // itself turns an unknown id into GMT.
        return TimeZone.getTimeZone(
            if (tz.isValid()) tz else TimeZone.getDefault().id
        )
    }

    fun getTimeZone(): TimeZone = timeZone ?: run {
        LogUtil.e(this::class.java.name, "timeZone not initialized!")
        throw Error("timeZone not initialized!")
    }

    private fun getSdf(
        format: FORMAT,
        cal: Calendar = getCalendar()
    ): SimpleDateFormat {
        // A new SimpleDateFormat is built on each call. Attaching the calendar makes format and
        // parse use that calendar's zone, and Locale.ENGLISH keeps month, weekday and AM/PM text
        // in English.
        return SimpleDateFormat(format.pattern, Locale.ENGLISH).also { sdf ->
            sdf.calendar = cal
        }
    }

    fun getCalendar(timeZone: TimeZone? = null): Calendar =
        Calendar.getInstance(timeZone ?: getTimeZone())

    private fun setCalendarTimeToZero(cal: Calendar) {
        cal[Calendar.HOUR_OF_DAY] = 0
        cal[Calendar.MINUTE] = 0
        cal[Calendar.SECOND] = 0
        cal[Calendar.MILLISECOND] = 0
    }

    fun getDateStr(cal: Calendar, format: FORMAT): String {
        // Only the instant from cal is used. It is printed in the stored zone, not in cal's own
        // zone.
        return getSdf(format).format(cal.time)
    }

    fun getCurrentDateStr(
        format: FORMAT = FORMAT.YYYY_MM_DD,
        timeZone: TimeZone? = null
    ): String {
        // The instant is always now. The timeZone argument, or the stored zone when it is null,
        // decides which wall-clock date and time are printed.
        return getSdf(format, getCalendar(timeZone)).format(getCalendar().time)
    }

    fun getCurrentDateString(format: FORMAT = FORMAT.DATE_HH_MM_SS): String {
        return getSdf(format).format(getCalendar().time)
    }

    fun getPreviousDateStr(format: FORMAT = FORMAT.DATE_HH_MM_SS): String {
        // Subtracts exactly 1440 minutes (86,400,000 ms) from now, so the result is the instant 24
        // hours earlier.
        return getSdf(format).format(Date(getCalendar().time.time - minsToMillis(24 * 60)))
    }

    fun getDate(
         date: String,
         format: FORMAT = FORMAT.YYYY_MM_DD,
         setTimeToZero: Boolean = false
    ): Calendar {
        val calendar = getCalendar()
        // The string is read as a time in the stored zone. setTimeToZero then moves it to midnight
        // of that day in the same zone.
        getSdf(format).parse(date)?.let {
            calendar.timeInMillis = it.time
            if (setTimeToZero) {
                setCalendarTimeToZero(calendar)
            }
            return calendar
        }
        return getCalendar()
    }

    fun getDayOfWeek(cal: Calendar): String {
        val sdf = getSdf(FORMAT.WEEKDAY_FULL)
        return sdf.format(cal.time)
    }

    fun getDateStrFromDayMints(timeInMins: Int, format: FORMAT = FORMAT.TIME_24_HR): String {
        val calendar = getCalendar()
        setCalendarTimeToZero(calendar)
        // Midnight today plus the offset: 90 minutes gives 01:30 with TIME_24_HR, and 870 gives
        // 14:30.
        calendar.timeInMillis = calendar.timeInMillis + minsToMillis(timeInMins)
        return getSdf(format, calendar).format(calendar.time)
    }

    fun getZeroTimeDate(date: Date?): Date? {
        // Uses the device default zone, not the stored one, so this is midnight in the device's
        // zone.
        val cal = Calendar.getInstance()
        cal.time = date
        cal.set(Calendar.HOUR_OF_DAY, 0)
        cal.set(Calendar.MINUTE, 0)
        cal.set(Calendar.SECOND, 0)
        cal.set(Calendar.MILLISECOND, 0)
        return cal.time
    }

    @Throws(ParseException::class)
    fun getDateFromString(date: String, format: FORMAT = FORMAT.TIME_12_HR): Date? {
        // SimpleDateFormat.parse throws ParseException on text that does not match the pattern.
        return getSdf(format).parse(date)
    }

    fun getDateFromDateStr(day: String): Calendar {
        val cal = getCalendar()
        try {
            // Expects numeric parts split on '-', with year, month and day in that order. The
            // month is reduced by one because Calendar.MONTH is zero-based. A non-numeric part
            // throws NumberFormatException, an IllegalArgumentException, so the calendar comes
            // back with only the fields set before that point.
            val dateElements = day.split("-").toTypedArray()
            cal[Calendar.HOUR_OF_DAY] = 0
            cal[Calendar.MINUTE] = 0
            cal[Calendar.MILLISECOND] = 0
            cal[Calendar.YEAR] = dateElements[0].toInt()
            cal[Calendar.MONTH] = dateElements[1].toInt() - 1
            cal[Calendar.DAY_OF_MONTH] = dateElements[2].toInt()
        } catch (e: NullPointerException) {
            e.printStackTrace()
        } catch (e: IllegalArgumentException) {
            e.printStackTrace()
        }
        return cal
    }

    fun isToday(date: String): Boolean? {
        // Both sides go through getFormattedDate, so only the year, month and day are compared.
        return getFormattedDate(getDateFromDateStr(date)) == getFormattedDate(getCalendar())
    }

    fun getMinutes(): Long {
        // Minutes since midnight in the stored zone: 14:25 gives 14 * 60 + 25 = 865.
        return ((getCalendar()[Calendar.HOUR_OF_DAY]) * MINUTES_IN_HOUR + getCalendar()[Calendar.MINUTE]).toLong()
    }

    fun getTimestampMillis(): Long {
        return getCalendar().timeInMillis
    }

    fun getDaysBetweenDates(lastDate: String?, today: String?): Int {
        // Returns 0 when either string is null or fails isValid, and also when parsing fails.
        if (lastDate?.isValid() == true && today?.isValid() == true) {
            val sdf = SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH)
            sdf.timeZone = TimeZone.getTimeZone("UTC")
            return try {
                // Both dates are parsed in UTC, which has no DST. The conversion truncates, so a
                // reversed order gives a negative count.
                val days = sdf.parse(today!!).time - sdf.parse(lastDate!!).time
                println("Days: ${TimeUnit.DAYS.convert(days, TimeUnit.MILLISECONDS)}")
                TimeUnit.DAYS.convert(days, TimeUnit.MILLISECONDS).toInt()
            } catch (e: ParseException) {
                e.printStackTrace()
                0
            }
        }
        return 0
    }

    fun getFormattedDate(date: Calendar): String = java.lang.StringBuilder()
        .apply {
            append(date[Calendar.YEAR])
            append("-")
            // Calendar.MONTH is zero-based, hence the +1. Single digits get a leading zero, so
            // month index 2 and day 7 end in "-03-07".
            if (date[Calendar.MONTH] + 1 < 10) {
                append("0")
            }
            append(date[Calendar.MONTH] + 1)
            append("-")
            if (date[Calendar.DAY_OF_MONTH] < 10) {
                append("0")
            }
            append(date[Calendar.DAY_OF_MONTH])
        }.toString()

    fun isCurrentDay(
        date: String?,
        mCurrentTimeZone: TimeZone?
    ): Boolean {
        // The current day is taken in mCurrentTimeZone. The given string must match the
        // zero-padded year-month-day form exactly.
        val todayDate = Calendar.getInstance(mCurrentTimeZone)
        return getFormattedDate(todayDate) == date
    }

    fun getMinutesFromDate(date: Date): Long? {
        val calendar = getCalendar()
        // Hour and minute are read in the stored zone, so the same Date can give different minutes
        // in different zones.
        calendar.time = date
        return ((calendar[Calendar.HOUR_OF_DAY]) * MINUTES_IN_HOUR + calendar[Calendar.MINUTE]).toLong()
    }

    fun getRandomDay(): String {
        val date = Date(abs(System.currentTimeMillis()))
        // Uses UTC regardless of the stored zone, so the result is the current yyyy-MM-dd date in
        // UTC.
        val cal = Calendar.getInstance(TimeZone.getTimeZone("UTC"))
        cal.time = date
        val sdf = SimpleDateFormat(FORMAT.YYYY_MM_DD.pattern, Locale.ENGLISH)
        sdf.calendar = cal
        return sdf.format(cal.time)
    }

    /**
     * Int arithmetic: 1440 minutes gives 86,400,000 ms.
     */
    private fun minsToMillis(mins: Int): Int = mins * 60 * 1000

    private val MINUTES_IN_HOUR = 60

}
