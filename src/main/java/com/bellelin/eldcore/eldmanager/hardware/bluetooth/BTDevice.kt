/*
 * Pairs a scanned Bluetooth device with the RSSI reported for it.
 */
package com.bellelin.eldcore.eldmanager.hardware.bluetooth

import android.bluetooth.BluetoothDevice

data class BTDevice(var device: BluetoothDevice, var rssi: Int = 0)
