/*
 * Builds the localized banner text shown for hours-of-service alerts, violations, malfunctions and
 * diagnostic events, using Android string resources. The two banner entry points pick a builder
 * from the flags on ViolationType: malfunction first, then diagnostic, and otherwise the per-type
 * alert or violation text. The builders fill format templates with the hardware label, an hour
 * count from getHourText and a lead time from getTimeLeftBasedOnSeverity. Any type a builder does
 * not match yields an empty string. No state is kept between calls; each function only reads
 * resources.
 */
package com.bellelin.eld.ui.violations

import android.content.Context
import com.bellelin.eld.R
import com.bellelin.eldcore.eldmanager.violations.AlertDetails
import com.bellelin.eldcore.eldmanager.violations.AlertSeverity
import com.bellelin.eldcore.eldmanager.violations.ViolationDetails
import com.bellelin.eldcore.eldmanager.violations.ViolationType
import com.bellelin.eldcore.models.settings.HardwareType
import com.bellelin.eldcore.utils.SettingsUtils.getLabel

// this file has the common utils for the alerts and violation messages
fun getTextForMalfunction(mContext: Context, violation: ViolationType?, hardwareType: HardwareType?): String {
    // The label is computed once, before the type is checked, and is reused for every placeholder.
    // getLabel is an extension on the nullable type, so a null hardwareType is handed to it rather
    // than failing here.
    val label = hardwareType.getLabel(mContext)
    return when (violation) {
        // Every malfunction branch fills the same shared template with the label three times,
        // followed by a type-specific malfunction name. The argument order must match the
        // positional placeholders in that template.
        ViolationType.DATA_RECORDING_COMPLIANCE_MALFUNCTION -> mContext.getString(R.string.alert_malfunction_common_txt).format(
            label,
            label,
            label,
            mContext.getString(R.string.alert_drcm)
        )
        ViolationType.POSITIONING_COMPLIANCE_MALFUNCTION -> mContext.getString(R.string.alert_malfunction_common_txt).format(
            label,
            label,
            label,
            mContext.getString(R.string.alert_pcm)
        )
        ViolationType.ENGINE_SYNCHRONIZATION_COMPLIANCE_MALFUNCTION -> mContext.getString(R.string.alert_malfunction_common_txt).format(
            label,
            label,
            label,
            mContext.getString(R.string.alert_escm)
        )
        ViolationType.POWER_COMPLIANCE_MALFUNCTION -> mContext.getString(R.string.alert_malfunction_common_txt).format(
            label,
            label,
            label,
            mContext.getString(R.string.alert_pwcm)
        )
        ViolationType.DATA_TRANSFER_COMPLIANCE_MALFUNCTION -> mContext.getString(R.string.alert_malfunction_common_txt).format(
            label,
            label,
            label,
            mContext.getString(R.string.alert_dtcm)
        )

        else -> ""
    }
}

fun getTextForViolation(
    mContext: Context,
    violationEntry: Map.Entry<ViolationType, ViolationDetails>
): String {
    // Only LIMIT_DRIVE and LIMIT_DUTY read the entry's value (its timeLimit); the other matched
    // types return fixed text.
    return when (violationEntry.key) {
        ViolationType.LIMIT_DRIVE -> {
            // As an example, a timeLimit of 660 becomes hour text built from "11". A null
            // timeLimit, or one under 60, inserts an empty string into the template instead.
            mContext.getString(R.string.alert_driving_violation_txt)
                .format(getHourText(mContext, violationEntry.value.timeLimit))
        }
        ViolationType.LIMIT_DUTY -> {
            mContext.getString(R.string.alert_on_duty_violation_txt).format(
                getHourText(
                    mContext,
                    violationEntry.value.timeLimit
                )
            )
        }
        ViolationType.LIMIT_REST -> {
            mContext.getString(R.string.alert_rest_break_violation_txt)
        }
        ViolationType.LIMIT_CYCLE -> mContext.getString(R.string.alert_cycle_violation_txt)
        ViolationType.DAILY_LOG_NOT_SIGNED -> mContext.getString(R.string.alert_logbook_violation)
        ViolationType.DVIR_BEFORE_DRIVING -> mContext.getString(R.string.alert_dvir_pre_trip_violation)
        ViolationType.OFF_DUTY_LIMIT_TODAY -> mContext.getString(R.string.alert_off_duty_violation_today)
        ViolationType.OFF_DUTY_LIMIT_LAST_SHIFT_DAY -> mContext.getString(R.string.alert_off_duty_violation_last_shift_day)
        ViolationType.LIMIT_ELAPSED_TIME -> mContext.getString(R.string.alert_elapsed_time_violation)
        ViolationType.PC_DISTANCE_LIMIT_TODAY -> mContext.getString(R.string.alert_approaching_pc_limit)
        else -> ""
    }
}

fun getTextForAlertBanner(
    context: Context,
    violation: ViolationType,
    hardwareType: HardwareType?,
    alertDetails: AlertDetails?
): String {
    // The order of the checks matters: a type flagged as both malfunction and diagnostic gets
    // malfunction text. All other types fall through to getTextForAlerts, with alertDetails
    // possibly null.
    return if (violation.isMalfunction) {
        getTextForMalfunction(context, violation, hardwareType)
    } else if (violation.isDiagnostic) {
        getTextForDiagnosticEvent(context, violation, hardwareType)
    } else {
        getTextForAlerts(context, violation, alertDetails)
    }
}

fun getTextForViolationBanner(
    context: Context,
    violation: Map.Entry<ViolationType, ViolationDetails>,
    hardwareType: HardwareType?
): String {
    // This uses the same routing as getTextForAlertBanner, keyed on the entry's type. Ordinary
    // violations receive the whole entry so that their time limit can be read.
    return if (violation.key.isMalfunction) {
        getTextForMalfunction(context, violation.key, hardwareType)
    } else if (violation.key.isDiagnostic) {
        getTextForDiagnosticEvent(context, violation.key, hardwareType)
    } else {
        getTextForViolation(context, violation)
    }
}

fun getTextForAlerts(
    mContext: Context,
    violation: ViolationType?,
    alertDetails: AlertDetails?
): String {
    // The severity is null when alertDetails is null. Every template branch then gets the blank
    // lead-time text, and LIMIT_DRIVE takes the formatted path.
    val severity = alertDetails?.severity
    return when (violation) {
        ViolationType.LIMIT_DRIVE -> {
            // At P0, a fixed message replaces the limit template. At any other severity, the hour
            // text and the lead time are formatted in; for example, timeLimit 660 at P1 gives "11"
            // hours and the five-minute text.
            if (severity == AlertSeverity.P0) mContext.getString(R.string.alert_driving_p0)
            else mContext.getString(R.string.alert_driving_limit_txt)
                .format(getHourText(mContext, alertDetails?.timeLimit), getTimeLeftBasedOnSeverity(mContext, severity))
        }
        ViolationType.LIMIT_DUTY -> {
            mContext.getString(R.string.alert_on_duty_limit_txt)
                .format(getHourText(mContext, alertDetails?.timeLimit), getTimeLeftBasedOnSeverity(mContext, severity))
        }
        // Unlike the drive and duty branches, the raw timeLimit goes into the template without
        // conversion to hours.
        ViolationType.LIMIT_REST ->
            mContext.getString(R.string.alert_rest_break_limit_txt).format(
                alertDetails?.timeLimit,
                getTimeLeftBasedOnSeverity(mContext, severity)
            )
        ViolationType.LIMIT_CYCLE ->
            mContext.getString(R.string.alert_cycle_limit_txt).format(getTimeLeftBasedOnSeverity(mContext, severity))
        ViolationType.DVIR_BEFORE_DRIVING -> mContext.getString(R.string.alert_dvir_pre_trip)
        ViolationType.OFF_DUTY_LIMIT_TODAY -> mContext.getString(R.string.alert_off_duty_violation_today)
        ViolationType.OFF_DUTY_LIMIT_LAST_SHIFT_DAY -> mContext.getString(R.string.alert_off_duty_violation_last_shift_day)
        ViolationType.PC_DISTANCE_LIMIT_TODAY -> mContext.getString(R.string.alert_approaching_pc_limit)
        ViolationType.LIMIT_ELAPSED_TIME -> {
            // The timeLeft value from alertDetails is passed into the template as it is, with no
            // conversion.
            mContext.getString(R.string.alert_elapsed_limit_txt).format(alertDetails?.timeLeft)
        }
        ViolationType.DVIR_AFTER_DRIVING -> {
            mContext.getString(R.string.alert_dvir_post_trip)
        }
        ViolationType.ELD_NOT_PAIRED -> {
            mContext.getString(R.string.alert_eld_not_paired)
        }
        ViolationType.ELD_NOT_CONNECTED -> {
            // Only P3 switches to the delayed-data message; every other severity, including null,
            // gives the not-connected text.
            if (severity == AlertSeverity.P3) mContext.getString(R.string.alert_delay_in_getting_data_from_eld)
            else mContext.getString(R.string.alert_eld_not_connected)
        }
        // Through getTextForAlertBanner, this branch runs only when the type is not flagged as
        // diagnostic, because that flag is checked first. A direct call always reaches it.
        ViolationType.UNIDENTIFIED_DRIVING_RECORD_DATA_DIAGNOSTIC -> {
            mContext.getString(R.string.alert_unidentified_driver_diagnostic)
        }
        ViolationType.DRIVING_ALARM -> mContext.getString(R.string.alert_drive_time_expiry_alarm)
        ViolationType.BREAK_ALARM -> mContext.getString(R.string.alert_break_time_expiry_alarm)
        else -> ""
    }
}

/**
 * The severity is mapped to a fixed lead-time resource: P0 is two minutes, P1 five, P2 thirty and
 * P3 one hour. A null severity or any other value gives the blank string resource.
 */
fun getTimeLeftBasedOnSeverity(context: Context, severity: AlertSeverity?): String {
    return context.getString(
        when (severity) {
            AlertSeverity.P0 -> R.string.two_minutes
            AlertSeverity.P3 -> R.string.one_hour
            AlertSeverity.P2 -> R.string.thirty_minutes
            AlertSeverity.P1 -> R.string.five_minutes
            else -> R.string.blank_string
        }
    )
}

fun getHourText(mContext: Context, timeLimit: Int?): String {
    // The hours are whole hours from integer division, so 90 gives "1" and 150 gives "2". Anything
    // under 60, or null, returns an empty string instead of using the formatter.
    return if (timeLimit != null && timeLimit >= 60) {
        mContext.getString(R.string.hour_suffix_formatter).format((timeLimit / 60).toString())
    } else {
        ""
    }
}

fun getTextForDiagnosticEvent(mContext: Context, violation: ViolationType?, hardwareType: HardwareType?): String {
    // As in the malfunction builder, the label is resolved once up front, even for types that end
    // up returning an empty string.
    val label = hardwareType.getLabel(mContext)
    return when (violation) {
        // The diagnostic template takes the label twice, then a name drawn from the malfunction
        // resources. For example, missing required data reuses alert_drcm, the name used for the
        // data recording malfunction.
        ViolationType.POWER_DATA_DIAGNOSTIC ->
            mContext.getString(R.string.diagnostic_event_alert_text).format(
                label, label, mContext.getString(R.string.alert_pwcm)
            )
        ViolationType.ENGINE_SYNCHRONIZATION_DATA_DIAGNOSTIC -> mContext.getString(R.string.diagnostic_event_alert_text)
            .format(label, label, mContext.getString(R.string.alert_escm))

        ViolationType.MISSING_REQUIRED_DATA_DATA_DIAGNOSTIC -> mContext.getString(R.string.diagnostic_event_alert_text)
            .format(label, label, mContext.getString(R.string.alert_drcm))
        ViolationType.DATA_TRANSFER_DATA_DIAGNOSTIC -> mContext.getString(R.string.diagnostic_event_alert_text)
            .format(label, label, mContext.getString(R.string.alert_dtcm))

        ViolationType.UNIDENTIFIED_DRIVING_RECORD_DATA_DIAGNOSTIC -> mContext.getString(R.string.diagnostic_event_alert_text)
            .format(label, label, mContext.getString(R.string.alert_ud))

        else -> ""
    }
}
