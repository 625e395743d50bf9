/*
 * Wraps one vendor-specific hardware object, chosen from the HardwareCode given at construction,
 * and forwards connection, data, firmware and user calls to it. initialize must run first because
 * it builds that object, and every forwarding call does nothing while it is null. The connection
 * status listener is wrapped so that a Disconnected status starts a coroutine retry loop and a
 * Connected status cancels it. stop clears the context, cancels the loop, disconnects and drops
 * the hardware and address, so initialize is needed again before reuse.
 */
package com.bellelin.eldcore.eldmanager.hardware

import android.app.Service
import android.content.Context
import com.bellelin.eldcore.eldmanager.hardware.bluetooth.BluetoothHelper
import com.bellelin.eldcore.eldmanager.hardware.model.HardwareCode
import com.bellelin.eldcore.eldmanager.hardware.model.HardwareData
import com.bellelin.eldcore.eldmanager.hardware.model.HwConnectionStatus
import com.bellelin.eldcore.eldmanager.hardware.model.SyncStatus
import com.bellelin.eldcore.utils.LogUtil
import com.bellelin.eldcore.utils.isValid
import java.lang.ref.WeakReference
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * EldHardwareManager class manages the Device/Hardware connectivity and sending and receiving
 * command from the hardware.
 */
class EldHardwareManager(private val hardwareCode: HardwareCode) {

    /**
     * Held weakly so the manager does not keep the context alive; the retry loop reads it and does
     * not start once it has been cleared or collected.
     */
    private var contextWeakRef: WeakReference<Context>? = null
    val hardware: HardwareInterface? get() = _hardware
    private var _hardware: HardwareInterface? = null
    private var deviceAddress: String? = null

    // Reconnection Logic
    private var reconnectionJob: Job? = null
    /**
     * Wait after each retry attempt, so ten attempts span about 200 seconds.
     */
    private val reconnectionWaitTimeMillis: Long = 20 * 1000 // 20 Seconds
    /**
     * Attempts skipped because Bluetooth is off still count toward this limit and do not wait.
     */
    private val reconnectionRetryCount: Int = 10 // Number of attempts before the failure callback is invoked.
    private var reconnectionCallback: (() -> Unit)? = null

    private var userId: Int = 0
    private var email: String? = null

    /**
     * Codes not listed give null, which leaves every forwarding call inert.
     */
    private fun createHardware(): BaseHardware? {
        return when (hardwareCode) {
            HardwareCode.PT30 -> Pt30Hardware()
            HardwareCode.IOSIX -> IosixHardware()
            HardwareCode.Geometris -> GeometrisHardware()
            HardwareCode.DIGI -> DigiHardware()
            else -> null
        }
    }

    private fun tag(): String = EldHardwareManager::class.java.simpleName

    /**
     * A new hardware object replaces any earlier one, so listeners registered on the old object
     * must be set again after this call.
     */
    fun initialize(context: Context, service: Service) {
        contextWeakRef = WeakReference(context)
        _hardware = null
        _hardware = createHardware()
        hardware?.initialize(context, service)
    }

    /**
     * The address is kept for the retry loop, which passes true here so PT30 values are reset only
     * on a connect made outside that loop.
     */
    fun connect(deviceAddress: String, isAutoConnect: Boolean, context: Context) {
        this.deviceAddress = deviceAddress
        if (!isAutoConnect) (hardware as? Pt30Hardware)?.resetValues()
        hardware?.connect(deviceAddress, context)
    }

    fun disconnect(context: Context) {
        hardware?.disconnect(context)
    }

    /**
     * Registers on the current hardware object, so it must follow initialize; statuses other than
     * Connected and Disconnected leave the retry loop as it is.
     */
    fun setConnectionStatusListener(callback: ((HwConnectionStatus) -> Unit)?) {
        hardware?.setConnectionStatusListener { status ->
            callback?.invoke(status)
            LogUtil.d(tag(), status.name)
            when (status) {
                HwConnectionStatus.Connected -> stopReconnectionLogic()
                HwConnectionStatus.Disconnected -> {
                    LogUtil.d("DEBUG", "Disconnected")
                    startReconnectionLogic()
                }
                else -> {
                    // Do Nothing
                }
            }
        }
    }

    fun setOdometerOffsetRequestListener(callback: (() -> Unit)?) {
        // Register for PT30
        (hardware as? Pt30Hardware)?.onOdometerOffsetRequest (callback)
    }

    /**
     * The result of the update is discarded.
     */
    fun updateOdometerValue(odometerValue: Double) {
        // Only supported by PT30
        (hardware as? Pt30Hardware)?.updateOdometerValue (odometerValue) { status, error ->  }
    }

    fun setDataListener(
        dataCallback: ((result: HardwareData?) -> Unit)?,
        engineOnCallback: ((Boolean) -> Unit)?
    ) {
        hardware?.setDataListener(dataCallback, engineOnCallback)
    }

    fun setUnIdentifiedSyncStatusListener(callback: ((status: SyncStatus, progress: Int?) -> Unit)?) {
        hardware?.setUnIdentifiedSyncStatusListener(callback)
    }

    fun setUnIdentifiedDataListener(callback: ((result: HardwareData?) -> Unit)?) {
        hardware?.setUnIdentifiedDataListener(callback)
    }

    /**
     * No loop starts if the context is gone, Bluetooth is off or the stored address is not valid.
     */
    private fun startReconnectionLogic() {
        val context = contextWeakRef?.get() ?: return
        if (!BluetoothHelper.isBluetoothEnabled(context)) return
        if (deviceAddress?.isValid() != true) return

        // Cancels any running loop first, so at most one retry job exists.
        stopReconnectionLogic()
        // Uses a new IO scope that no lifecycle owns, so only stopReconnectionLogic ends the loop
        // early.
        reconnectionJob = CoroutineScope(Dispatchers.IO).launch {
            LogUtil.d(tag(), "Reconnection logic started...")
            var retryCount = 0
            while (retryCount < reconnectionRetryCount) {
                LogUtil.d(tag(), "Connection Retry: $retryCount")
                if (!BluetoothHelper.isBluetoothEnabled(context)) {
                    LogUtil.d(tag(), "Bluetooth is turned off.")
                    retryCount++
                    continue
                }

                deviceAddress?.let { connect(it, true, context) }

                // On the final attempt (retryCount 9 with a limit of 10), the connect has already
                // been issued; the failure callback then runs on the main thread and the job
                // cancels itself, which ends the loop at the following delay.
                if (retryCount == reconnectionRetryCount - 1) {
                    withContext(Dispatchers.Main) {
                        reconnectionCallback?.invoke()
                    }
                    stopReconnectionLogic()
                }

                retryCount++
                delay(reconnectionWaitTimeMillis)
            }
        }
    }

    private fun stopReconnectionLogic() {
        reconnectionJob?.apply {
            if (isActive || !isCancelled) cancel()
            reconnectionJob = null
            LogUtil.d(tag(), "Reconnection logic stopped.")
        }
    }

    fun setReconnectionFailedListener(reconnectionCallback: (() -> Unit)?) {
        this.reconnectionCallback = reconnectionCallback
    }

    /**
     * The context is cleared before disconnecting, so if the disconnect reports Disconnected,
     * startReconnectionLogic finds no context and returns without starting a new loop.
     */
    fun stop(context: Context) {
        contextWeakRef = null
        stopReconnectionLogic()
        disconnect(context)
        _hardware = null
        deviceAddress = null
    }

    fun isFirmwareUpdateAvailable(callback: (isAvailable: Boolean) -> Unit) {
        hardware?.isFirmwareUpdateAvailable(callback)
    }

    fun updateFirmware(
        newVersion: String? = null,
        callback: (status: SyncStatus, progress: Int?) -> Unit
    ) {
        hardware?.updateFirmware(newVersion, callback)
    }

    fun cancelFirmwareUpdate() {
        hardware?.cancelFirmwareUpdate()
    }

    fun isFirmwareUpdateCancelable(): Boolean? {
        return hardware?.isFirmwareUpdateCancelable()
    }

    fun isFirmwareUpdateProgressAvailable(): Boolean? {
        return hardware?.isFirmwareUpdateProgressAvailable()
    }

    /**
     * Kept in the manager and forwarded only when a hardware object exists.
     */
    fun setUserIdentifier(id: Int) {
        userId = id
        hardware?.setUserIdentifier(id)
    }

    fun setUserEmail(emailId: String) {
        email = emailId
        hardware?.setUserEmail(emailId)
    }
}
