/*
 * Tracks hardware connection states; eldStatus maps each state to a status string, and
 * Reconnecting and Disconnected report CONNECTING and NOT_STARTED, the same as their value fields,
 * so those pairs cannot be told apart by string.
 */
package com.bellelin.eldcore.eldmanager.hardware.model

enum class HwConnectionStatus(val value: String) {
    Connecting("CONNECTING"),
    Connected("CONNECTED"),
    Reconnecting("CONNECTING"),
    Disconnected("NOT_STARTED"),
    Tampered("TAMPERED"),
    NotStarted("NOT_STARTED");

    val eldStatus: String
        get() = when (this) {
            Connecting -> Connecting.value
            Reconnecting -> Connecting.value
            Connected -> Connected.value
            Disconnected -> NotStarted.value
            Tampered -> Tampered.value
            NotStarted -> NotStarted.value
            else -> NotStarted.value
        }
}
