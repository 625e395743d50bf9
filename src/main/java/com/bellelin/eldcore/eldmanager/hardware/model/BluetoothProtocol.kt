/*
 * Names the two Bluetooth transports a device can use: Classic or BLE.
 */
package com.bellelin.eldcore.eldmanager.hardware.model

enum class BluetoothProtocol {
    Classic,
    BLE
}
