/*
 * Runs a timed Bluetooth LE scan and reports the devices it found, plus the adapter's bonded
 * devices, through BluetoothScanResult. scanLeDevice schedules the stop before it starts the scan,
 * and the scan can be filtered by service UUID and by device name. Results are gathered into a
 * list that is locked by synchronizing on the list itself. Nothing is reported until the delayed
 * stop fires, and that happens once per call.
 */
package com.bellelin.eldcore.eldmanager.hardware.bluetooth

import android.bluetooth.BluetoothDevice
import android.bluetooth.le.ScanCallback
import android.bluetooth.le.ScanFilter
import android.bluetooth.le.ScanResult
import android.bluetooth.le.ScanSettings
import android.content.Context
import android.os.Handler
import android.os.ParcelUuid
import com.bellelin.eldcore.utils.LogUtil
import java.util.UUID

object BleHelper {
    private const val SCAN_PERIOD = 10000L
    /**
     * Set true when a scan starts and false when its delayed stop runs, and shared across calls,
     * so overlapping scans overwrite each other's value.
     */
    private var isScanning = false

    fun scanLeDevice(
        uuid: UUID?,
        deviceNameForScanning: String? = null,
        context: Context,
        scanPeriod: Long?,
        bluetoothScanResult: BluetoothScanResult
    ) {
        val foundDevices = mutableListOf<BTDevice>()
        val bluetoothAdapter = BluetoothHelper.getBluetoothAdapter(context)
        // Bonded devices are read once, before scanning starts, and are reported as they were at
        // that moment.
        val pairedDevices = bluetoothAdapter?.bondedDevices
        val leScanCallback: ScanCallback = object : ScanCallback() {
            override fun onScanResult(callbackType: Int, result: ScanResult) {
                super.onScanResult(callbackType, result)
                synchronized(foundDevices) {
                    // Each device is kept only once, with the RSSI of its first result; later
                    // results for it do not update it.
                    if (foundDevices.firstOrNull { d -> d.device == result.device } == null){
                        LogUtil.d("CONNECTION", "Device found: ${result.device?.name} | ${result.device?.address}")
                        // The device is logged first and then dropped only when both its address
                        // and its name are empty.
                        if (result.device?.address.isNullOrEmpty() && result.device?.name.isNullOrEmpty()) {
                            return
                        }
                        foundDevices.add(
                            BTDevice(result.device, result.rssi)
                        )
                    }

                }
            }

            override fun onBatchScanResults(results: MutableList<ScanResult>?) {
                super.onBatchScanResults(results)
                LogUtil.d("CONNECTION", "onBatchScanResults:$results")
            }

            override fun onScanFailed(errorCode: Int) {
                super.onScanFailed(errorCode)
                LogUtil.d("CONNECTION", "onScanFailed: $errorCode")
            }
        }

        // The no-argument Handler uses the calling thread's Looper, so the stop and the callback
        // run on that thread.
        val handler = Handler()
        handler.postDelayed({
            isScanning = false
            bluetoothAdapter?.bluetoothLeScanner?.stopScan(leScanCallback)
            bluetoothScanResult.onFoundLeDevice(foundDevices, pairedDevices)
        }, scanPeriod ?: SCAN_PERIOD)
        isScanning = true
        val filterList = mutableListOf<ScanFilter>()
        uuid?.also {
            filterList.addAll(listOf(it.toString()).createScanFilterList())
        }
        deviceNameForScanning?.also {
            filterList.addAll(it.createScanFilterList())
        }
        // Android reports a result that matches any one filter, so when both a UUID and a name are
        // given, either match is enough. Balanced settings apply only on this filtered path.
        if (filterList.isNotEmpty()) {
            val scanSettings = createScanSettings()
            bluetoothAdapter?.bluetoothLeScanner?.startScan(
                filterList, scanSettings, leScanCallback
            )
        } else {
            bluetoothAdapter?.bluetoothLeScanner?.startScan(leScanCallback)
        }
    }

    /**
     * Builds one service-UUID filter per string; a malformed UUID string makes
     * ParcelUuid.fromString throw.
     */
    private fun List<String>.createScanFilterList(): List<ScanFilter> {
        return mutableListOf<ScanFilter>().apply {
            this@createScanFilterList.forEach {
                add(
                    ScanFilter.Builder()
                        .setServiceUuid(ParcelUuid.fromString(it)).build()
                )
            }
        }
    }

    private fun String.createScanFilterList(): List<ScanFilter> {
        return mutableListOf<ScanFilter>().apply {
            add(
                ScanFilter.Builder().setDeviceName(this@createScanFilterList).build()
            )
        }
    }

    private fun createScanSettings(): ScanSettings {
        return ScanSettings.Builder()
            .setScanMode(ScanSettings.SCAN_MODE_BALANCED).build()
    }

    interface BluetoothScanResult {
        fun onFoundLeDevice(
            devicesList: List<BTDevice>,
            pairedDevices: Set<BluetoothDevice>?
        )
    }


}
