/*
 * Finds the platform Bluetooth adapter and turns an RSSI reading into a rough distance string;
 * BleHelper gets its adapter here.
 */
package com.bellelin.eldcore.eldmanager.hardware.bluetooth

import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothManager
import android.content.Context
import android.os.Build
import com.bellelin.eldcore.eldmanager.common.DecimalFormatter

object BluetoothHelper {
    fun getBluetoothAdapter(context: Context): BluetoothAdapter? {
        var bluetoothAdapter: BluetoothAdapter? = null
        // Below API 18 the default adapter is used; otherwise null is returned when
        // BluetoothManager is unavailable.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR2) {
            @Suppress("DEPRECATION")
            bluetoothAdapter = BluetoothAdapter.getDefaultAdapter()
        } else {
            val bluetoothManager =
                context.getSystemService(Context.BLUETOOTH_SERVICE) as? BluetoothManager
            if (bluetoothManager != null) {
                bluetoothAdapter = bluetoothManager.adapter
            }
        }
        return bluetoothAdapter
    }

    fun isBluetoothEnabled(context: Context?): Boolean {
        // A null context throws here, and a missing adapter reads as disabled.
        val bluetoothAdapter = getBluetoothAdapter(context!!)
        return bluetoothAdapter?.isEnabled ?: false
    }

    /**
     * Obtains approximate distance from device
     */
    fun getRange(rssi: Int): String? {
        val range: String
        // Branches are tested in order, so -30 gives 1.0. From -31 to -90 the value is
        // -(rssi+20)/10, so -50 gives 3.0 before #.## formatting.
        if (rssi >= -20) {
            range = "0.5"
        } else if (rssi <= -20 && rssi >= -30) {
            range = "1.0"
        } else if (rssi <= -30 && rssi >= -90) {
            // M = RSSI + 20
            // N = -1 * (M) / 10
            range = DecimalFormatter.format(-1 * (rssi + 20) / 10.0, "#.##")
        } else {
            range = "8.0"
        }
        return range
    }
}
