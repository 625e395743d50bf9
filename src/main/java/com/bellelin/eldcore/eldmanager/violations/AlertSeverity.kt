/*
 * The constants are declared in order of urgency, so ordinal 0 (P0) is the most urgent and P3 the
 * least.
 */
package com.bellelin.eldcore.eldmanager.violations

/**
 * P0 is the most urgent (2 minutes or less left) and P3 the least (up to an hour left). Only P0
 * alerts are sent to the server as critical.
 */
enum class AlertSeverity {
    P0,
    P1,
    P2,
    P3
}
