/*
 * Lists every condition the engine can report. Both flags default to false, so a constant is a
 * malfunction or a diagnostic only where the flag is set, and the limit, document, connection and
 * alarm entries carry neither. LIMIT_DUTY, LIMIT_DRIVE, LIMIT_CYCLE and LIMIT_REST also name the
 * remaining-time keys sent in an AlertRequest.
 */
package com.bellelin.eldcore.eldmanager.violations

/**
 * Every alert and violation the engine reports. isMalfunction marks the ELD malfunctions and
 * isDiagnostic the ELD data diagnostic events; ViolationChecker keeps only those in its
 * malfunction and diagnostic sets. The name is sent to the server as it stands.
 */
enum class ViolationType(val isMalfunction: Boolean = false, val isDiagnostic: Boolean = false) {
    LIMIT_DRIVE,
    LIMIT_DUTY,
    LIMIT_CYCLE,
    LIMIT_REST,
    LIMIT_ELAPSED_TIME,
    OFF_DUTY_LIMIT_TODAY,
    OFF_DUTY_LIMIT_LAST_SHIFT_DAY,
    PC_DISTANCE_LIMIT_TODAY,
    DAILY_LOG_NOT_SIGNED,
    DVIR_BEFORE_DRIVING,
    DVIR_AFTER_DRIVING,
    ELD_NOT_PAIRED,
    ELD_NOT_CONNECTED,
    DRIVING_ALARM,
    BREAK_ALARM,
    /**
     * Malfunctions set only isMalfunction and diagnostics set only isDiagnostic; no constant sets
     * both flags.
     */
    POWER_COMPLIANCE_MALFUNCTION(isMalfunction = true),
    ENGINE_SYNCHRONIZATION_COMPLIANCE_MALFUNCTION(isMalfunction = true),
    POSITIONING_COMPLIANCE_MALFUNCTION(isMalfunction = true),
    DATA_RECORDING_COMPLIANCE_MALFUNCTION(isMalfunction = true),
    DATA_TRANSFER_COMPLIANCE_MALFUNCTION(isMalfunction = true),
    POWER_DATA_DIAGNOSTIC(isDiagnostic = true),
    ENGINE_SYNCHRONIZATION_DATA_DIAGNOSTIC(isDiagnostic = true),
    MISSING_REQUIRED_DATA_DATA_DIAGNOSTIC(isDiagnostic = true),
    DATA_TRANSFER_DATA_DIAGNOSTIC(isDiagnostic = true),
    UNIDENTIFIED_DRIVING_RECORD_DATA_DIAGNOSTIC(isDiagnostic = true)
}
