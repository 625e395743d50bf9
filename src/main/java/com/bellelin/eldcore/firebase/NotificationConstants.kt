/*
 * Integer codes naming notification kinds; each constant has a distinct value.
 */
package com.bellelin.eldcore.firebase

object NotificationConstants {
    const val PendingLogsFound = 2001
    const val CoDriverRequestFound = 2002
    const val ReassignedLogsFound = 2003
    const val CoDriverRequestAccepted = 2004
    const val ConnectionLogSyncRequested = 3001
    const val FleetOpsLoadCheck = 2006
}
