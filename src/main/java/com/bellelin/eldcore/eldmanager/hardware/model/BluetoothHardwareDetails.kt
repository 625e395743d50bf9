/*
 * Describes a Bluetooth device: passes code, connection and integration type up to
 * HardwareDetails, adding a nullable service UUID, Classic or BLE protocol, and optional scanning
 * name.
 */
package com.bellelin.eldcore.eldmanager.hardware.model

import java.util.UUID

class BluetoothHardwareDetails(
    override val code: HardwareCode,
    override val hardwareConnection: HardwareConnection,
    override val hardwareIntegrationType: HardwareIntegrationType,
    val serviceUUID: UUID?,
    val bluetoothProtocol: BluetoothProtocol,
    val deviceNameForScanning: String? = null,
) : HardwareDetails(code, hardwareConnection, hardwareIntegrationType)
