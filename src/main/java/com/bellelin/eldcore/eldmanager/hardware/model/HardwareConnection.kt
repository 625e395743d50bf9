/*
 * Names how a hardware device is reached, with OTHER for remaining cases.
 */
package com.bellelin.eldcore.eldmanager.hardware.model

enum class HardwareConnection {
    BLUETOOTH, WIFI, INTENT, OTHER
}
