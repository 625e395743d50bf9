/*
 * Turns inspection section titles into key and image file names and back into display names, and
 * formats an inspection's day, date, time and duration as display strings. Dates are parsed and
 * formatted through DateUtils with fixed patterns. Missing inputs give empty or zero strings
 * rather than throwing.
 */
package com.bellelin.eld.ui.dvir

import com.bellelin.eldcore.utils.DateUtils
import com.bellelin.eldcore.utils.toLowerCaseString
import com.bellelin.eldcore.utils.toUpperCaseString

import java.util.Locale

/**
 * The result is sectionName plus the .jpeg suffix, so "Cab" gives "Cab.jpeg".
 */
fun getInspectionImageFileName(sectionKey: String, sectionName: String): String {
    return "$sectionName${InspectionConstants.JPG}"
}

fun getInspectionTempImageFileName() = InspectionConstants.INSPECTION_TEMP_FILE

/**
 * Joins title and section with a dot, lowercases the result and turns spaces into underscores, so
 * "Vehicle" and "Driver Front Axle" give "vehicle.driver_front_axle".
 */
fun getVehicleConditionSectionName(title: String, sectionTitle: String): String =
    "$title${InspectionConstants.DOT_INDICATOR}$sectionTitle".toLowerCaseString()
        .replace(" ", InspectionConstants.UNDER_SCORE)

fun convertToLowerCaseByAddingSpecialChar(sectionName: String): String {
    return sectionName.lowercase(Locale.getDefault()).replace(" ", InspectionConstants.UNDER_SCORE)
}

/**
 * Reverses that key form. It keeps the text after the first dot, turns underscores into spaces,
 * then capitalizes the first letter and every letter that follows a space or a dot, so
 * "vehicle.driver_front_axle" gives "Driver Front Axle". Text without a dot is only trimmed before
 * capitalizing, so "cab" gives "Cab".
 */
fun getSectionNameFromSection(sectionTitle: String): String {
    val trimmedSection: String
    if(sectionTitle.indexOf(InspectionConstants.DOT_INDICATOR) < 0) {
        trimmedSection = sectionTitle.trim()
    } else {
        val section = sectionTitle.substring(
            sectionTitle.indexOf(InspectionConstants.DOT_INDICATOR) + 1,
            sectionTitle.length
        )
        trimmedSection = section.replace("_", " ").trim()
    }
    var sectionName = InspectionConstants.EMPTY_VALUE
    if (trimmedSection.isNotEmpty()) {
        // Character appended in the previous step, used to capitalize the following one
        var previousChar = trimmedSection[0].toString()
        for (ch in trimmedSection.indices) {
            var changedVal = trimmedSection[ch].toString()
            if (ch == 0) {
                changedVal = changedVal.toUpperCaseString()
            }
            if (previousChar == InspectionConstants.SPACE) {
                changedVal = changedVal.toUpperCaseString()
            }
            previousChar = if (previousChar == InspectionConstants.DOT_INDICATOR) {
                changedVal.toUpperCaseString()
            } else {
                changedVal
            }
            sectionName += previousChar
        }
    }
    return sectionName
}

/**
 * End minus start, times 60: start 480 and end 510 give "1800". Either value null gives "0", and
 * an end before the start gives a negative value.
 */
fun getInspectionDuration(inspectionStartTime: Int?, inspectionEndTime: Int?): String {
    var inspectionDuration = InspectionConstants.ZERO.toString()
    if (inspectionStartTime != null && inspectionEndTime != null) {
        inspectionDuration =
            ((inspectionEndTime - inspectionStartTime) * 60).toString()
    }
    return inspectionDuration
}

fun getInspectionDay(date: String?): String {
    return if (date != null) {
        DateUtils.getDayOfWeek(DateUtils.getDate(date, DateUtils.FORMAT.YYYY_MM_DD))
    } else {
        InspectionConstants.EMPTY_VALUE
    }
}

/**
 * Reformats the YYYY_MM_DD date with the YYYY_MMM_DD pattern, then appends ", " and the time, read
 * as minutes of the day, in 12-hour format. If either input is null, the result is empty.
 */
fun getInspectionDateAndTime(inspectionDateString: String?, inspectionTime: Int?): String {
    return if (inspectionDateString != null && inspectionTime != null) {
        val date = DateUtils.getDateStr(DateUtils.getDate(inspectionDateString, DateUtils.FORMAT.YYYY_MM_DD), DateUtils.FORMAT.YYYY_MMM_DD)
        "$date${InspectionConstants.COMMA_SEPARATOR}${InspectionConstants.SPACE}${
            DateUtils.getDateStrFromDayMints(
                inspectionTime,
                DateUtils.FORMAT.TIME_12_HR
            )
        }"
    } else {
        InspectionConstants.EMPTY_VALUE
    }
}
