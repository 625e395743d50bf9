/*
 * Status strings for the connection log sync; ConnectionLogManager checks only PENDING.
 */
package com.bellelin.eldcore.managers

enum class ConnectionLogSyncStatus(val value: String) {
    PENDING("PENDING"),
    COMPLETED("COMPLETED")
}
