/*
 * Marks whether a device is integrated through an SDK (the Bluetooth devices) or RAW (DIGI).
 */
package com.bellelin.eldcore.eldmanager.hardware.model

enum class HardwareIntegrationType {
    SDK, RAW
}
