/*
 * Maps an integer hardware key to a description of how the app talks to that device: its code,
 * connection kind and integration type, plus the service UUID and BLE protocol for Bluetooth
 * devices. The companion factory resolves the key through HardwareCode, picks a subclass per
 * device, and takes UUIDs from ServiceUUID.
 */
package com.bellelin.eldcore.eldmanager.hardware.model

open class HardwareDetails(
    open val code: HardwareCode,
    open val hardwareConnection: HardwareConnection,
    open val hardwareIntegrationType: HardwareIntegrationType
) {
    companion object {
        /**
         * Any code without its own branch, including whatever HardwareCode returns for an unknown
         * key, falls through to IOSIX Bluetooth details, so callers always get a non-null result.
         */
        fun getHardwareDetails(key: Int): HardwareDetails {
            val hardwareCode = HardwareCode[key]
            return when (hardwareCode) {
                // ServiceUUID stores no UUID string for IOSIX, so serviceUUID is null in this
                // branch.
                HardwareCode.IOSIX -> BluetoothHardwareDetails(
                    code = HardwareCode.IOSIX,
                    hardwareConnection = HardwareConnection.BLUETOOTH,
                    hardwareIntegrationType = HardwareIntegrationType.SDK,
                    serviceUUID = ServiceUUID[HardwareCode.IOSIX],
                    bluetoothProtocol = BluetoothProtocol.BLE,
                    deviceNameForScanning = "IOSiX ELD"
                )
                HardwareCode.PT30 -> BluetoothHardwareDetails(
                    code = HardwareCode.PT30,
                    hardwareConnection = HardwareConnection.BLUETOOTH,
                    hardwareIntegrationType = HardwareIntegrationType.SDK,
                    serviceUUID = ServiceUUID[HardwareCode.PT30],
                    bluetoothProtocol = BluetoothProtocol.BLE
                )
                HardwareCode.Geometris -> BluetoothHardwareDetails(
                    code = HardwareCode.Geometris,
                    hardwareConnection = HardwareConnection.BLUETOOTH,
                    hardwareIntegrationType = HardwareIntegrationType.SDK,
                    serviceUUID = ServiceUUID[HardwareCode.Geometris],
                    bluetoothProtocol = BluetoothProtocol.BLE
                )
                // DIGI is the only code handled here as an Intent connection with RAW integration,
                // so it carries no UUID or Bluetooth protocol.
                HardwareCode.DIGI -> IntentHardwareDetails(
                    code = HardwareCode.DIGI,
                    hardwareConnection = HardwareConnection.INTENT,
                    hardwareIntegrationType = HardwareIntegrationType.RAW,
                    deviceNameForScanning = "DIGI"
                )
                else -> BluetoothHardwareDetails(
                    code = HardwareCode.IOSIX,
                    hardwareConnection = HardwareConnection.BLUETOOTH,
                    hardwareIntegrationType = HardwareIntegrationType.SDK,
                    serviceUUID = ServiceUUID[HardwareCode.IOSIX],
                    bluetoothProtocol = BluetoothProtocol.BLE
                )
            }
        }
    }
}
