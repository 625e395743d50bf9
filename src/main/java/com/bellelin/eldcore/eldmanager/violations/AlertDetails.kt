package com.bellelin.eldcore.eldmanager.violations

/**
 * One alert: its severity, and for a limit the minutes left and the limit in minutes.
 */
data class AlertDetails(
    val severity: AlertSeverity,
    val timeLeft: Int? = null,
    val timeLimit: Int? = null
)
