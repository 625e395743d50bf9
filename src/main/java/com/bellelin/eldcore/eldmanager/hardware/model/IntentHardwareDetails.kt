/*
 * Describes a device reached over an Intent connection rather than Bluetooth, adding a name for
 * scanning. Its factory maps every key to the same DIGI details, so the key only decides which
 * branch runs, not the result.
 */
package com.bellelin.eldcore.eldmanager.hardware.model

/**
 * Each property is overridden with the same value passed to the parent constructor, so the base
 * and subclass views agree.
 */
class IntentHardwareDetails(
    override val code: HardwareCode,
    override val hardwareConnection: HardwareConnection,
    override val hardwareIntegrationType: HardwareIntegrationType,
    deviceNameForScanning: String? = null,
) : HardwareDetails(
    code = code,
    hardwareConnection = hardwareConnection,
    hardwareIntegrationType = hardwareIntegrationType
) {
    /**
     * Device name used when scanning with the Intent based scanner
     */
    val deviceNameForScanning: String? = deviceNameForScanning

    companion object {
        fun getHardwareDetails(key: Int): HardwareDetails {
            val hardwareCode = HardwareCode[key]
            return when (hardwareCode) {
                HardwareCode.DIGI -> IntentHardwareDetails(
                    code = HardwareCode.DIGI,
                    hardwareConnection = HardwareConnection.INTENT,
                    hardwareIntegrationType = HardwareIntegrationType.RAW,
                    deviceNameForScanning = "DIGI"
                )
                else -> IntentHardwareDetails(
                    code = HardwareCode.DIGI,
                    hardwareConnection = HardwareConnection.INTENT,
                    hardwareIntegrationType = HardwareIntegrationType.RAW,
                    deviceNameForScanning = "DIGI"
                )
            }
        }
    }
}
