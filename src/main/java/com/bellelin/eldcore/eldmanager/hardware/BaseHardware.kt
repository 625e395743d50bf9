/*
 * Holds the shared state and listener wiring for a hardware connection. Subclasses override
 * initialize, connect, disconnect and the firmware methods to do the device-specific work. They
 * feed events back in through updateData, updateConnectionStatus, updateUnIdentifiedData,
 * updateUdSyncStatus and updateFirmwareUpdateStatus. Each of these logs the event, updates any
 * matching field and forwards it to the listener currently set. Listeners are nullable lambdas, so
 * events that arrive before one is set are not replayed. The exception is connection status, which
 * setConnectionStatusListener pushes at once.
 */
package com.bellelin.eldcore.eldmanager.hardware

import android.app.Service
import android.content.Context

import com.bellelin.eldcore.eldmanager.hardware.model.HardwareData
import com.bellelin.eldcore.eldmanager.hardware.model.HardwareDataTime
import com.bellelin.eldcore.eldmanager.hardware.model.HardwareDetails
import com.bellelin.eldcore.eldmanager.hardware.model.HwConnectionStatus
import com.bellelin.eldcore.eldmanager.hardware.model.SyncStatus
import com.bellelin.eldcore.utils.LogUtil

open class BaseHardware : HardwareInterface {

    /**
     * Set only by connect; reading it before connect has run throws
     * UninitializedPropertyAccessException.
     */
    lateinit var deviceAddress: String
    var dataCallback: ((HardwareData?) -> Unit)? = null
    var engineOnCallback: ((Boolean) -> Unit)? = null
    var connectionStatusCallback: ((HwConnectionStatus) -> Unit)? = null
    var unidentifiedDataCallback: ((HardwareData?) -> Unit)? = null
    var syncStatusCallback: ((SyncStatus, Int?) -> Unit)? = null
    var lastData: HardwareData? = null
    var userId: Int = 0
    var email: String? = null
    /**
     * Last known engine state, compared in updateData so engineOnCallback fires only when the
     * state changes.
     */
    var engineOn: Boolean = false
    var hardwareDetails: HardwareDetails? = null
    var connectionStatus: HwConnectionStatus = HwConnectionStatus.Disconnected
    var udSyncStatus: SyncStatus = SyncStatus.NotStarted
    var firmwareUpdateCallback: ((SyncStatus, Int?) -> Unit)? = null

    override fun setUserIdentifier(id: Int) {
        userId = id
    }

    override fun setUserEmail(emailId: String) {
        email = emailId
    }

    /**
     * For overriding purpose only.
     * */
    override fun initialize(context: Context, service: Service): Boolean {
        LogUtil.d("Hardware", "initialize")

        // A Connected instance refuses a second initialize and returns false, leaving status and
        // lastData untouched.
        if (connectionStatus == HwConnectionStatus.Connected) {
            return false
        }

        updateConnectionStatus(HwConnectionStatus.Connecting)
        // Resets lastData to an empty reading, so getLatestData returns non-null until updateData
        // stores something else.
        lastData = HardwareData(
            lastTime = HardwareDataTime()
        )
        return true
    }

    /**
     * A null rpm counts as 0.0, so only strictly positive rpm means on: null and 0.0 give false,
     * 650.0 gives true.
     */
    infix fun getEngineOnFromRpm(rpm: Double?): Boolean {
        return (rpm ?: 0.0) > 0
    }

    /**
     * For overriding purpose only.
     * */
    override fun connect(deviceAddress: String, context: Context) {
        this.deviceAddress = deviceAddress
        LogUtil.d("DEBUG", "Connected to $deviceAddress")
    }

    /**
     * For overriding purpose only.
     * */
    override fun disconnect(context: Context) {
        LogUtil.d("DEBUG", "Disconnect")
    }

    /**
     * For overriding purpose only.
     * */
    override fun reconnect() {
        LogUtil.d("DEBUG", "Reconnect")
    }

    override fun getLatestData(): HardwareData? {
        return lastData
    }

    override fun setDataListener(
        dataCallback: ((HardwareData?) -> Unit)?,
        engineOnCallback: ((Boolean) -> Unit)?
    ) {
        this.dataCallback = dataCallback
        this.engineOnCallback = engineOnCallback
    }

    override fun setConnectionStatusListener(callback: ((HwConnectionStatus) -> Unit)?) {
        // The false passed below matters: with the default check, status would equal
        // connectionStatus and nothing would reach the new listener.
        connectionStatusCallback = callback
        // Push the current status to the newly set listener.
        updateConnectionStatus(connectionStatus, false)
    }

    fun processMessage() {

    }

    override fun updateFirmware(newVersion: String?, callback: (SyncStatus, Int?) -> Unit) {
        LogUtil.d("Hardware_FwUpdate", "Updating firmware...")
        // Only stores the callback; subclasses report through updateFirmwareUpdateStatus.
        this.firmwareUpdateCallback = callback
    }

    fun updateFirmwareUpdateStatus(status: SyncStatus, progress: Int? = null) {
        // Non-InProgress statuses log their name; InProgress logs only a non-null progress.
        if (status != SyncStatus.InProgress) {
            LogUtil.d("Hardware_FwUpdate", "Status = ${status.name}")
        } else {
            if (progress != null)
                LogUtil.d("Hardware_FwUpdate", "Progress = $progress")
        }

        this.firmwareUpdateCallback?.invoke(status, progress)
        // The callback is dropped only after Completed; any other status leaves it attached.
        if (status == SyncStatus.Completed) {
            firmwareUpdateCallback = null
        }
    }

    override fun isFirmwareUpdateCancelable(): Boolean = false

    override fun isFirmwareUpdateProgressAvailable(): Boolean = false

    override fun cancelFirmwareUpdate() {
        LogUtil.d("Hardware_FwUpdate", "Cancel firmware update.")
    }

    override fun setUnIdentifiedDataListener(callback: ((HardwareData?) -> Unit)?) {
        unidentifiedDataCallback = callback
    }

    override fun setUnIdentifiedSyncStatusListener(callback: ((SyncStatus, Int?) -> Unit)?) {
        syncStatusCallback = callback
    }

    override fun isFirmwareUpdateAvailable(callback: (Boolean) -> Unit) {
        LogUtil.d("Hardware_FwUpdate", "Checking if firmware update is available.")
    }

    fun updateData(data: HardwareData?) {
        LogUtil.d("HardwareData_Live", "$data")

        // Engine state is checked before the readings are cleaned, and a null engineOn changes
        // nothing. Example: stored false, incoming true sets engineOn and calls
        // engineOnCallback(true); a second true does nothing.
        data?.let {
            it.engineOn?.let {
                if (engineOn != it) {
                    engineOn = it
                    engineOnCallback?.invoke(it)
                }
            }
        }

        // Negative readings are treated as invalid.
        data?.let {
            // Fields are changed in place on the passed object, so a speed of -5.0 becomes null
            // while 0.0 and null stay.
            if ((data.speed ?: 0.0) < 0.0)
                data.speed = null
            if ((data.engineHours ?: 0.0) < 0.0)
                data.engineHours = null
            if ((data.odometer ?: 0.0) < 0.0)
                data.odometer = null
        }

        // The listener sees the cleaned data before it becomes lastData; a null data is forwarded
        // and stored too.
        dataCallback?.invoke(data)
        lastData = data
    }

    fun updateConnectionStatus(
        status: HwConnectionStatus, checkIfSameStatus: Boolean = true
    ) {
        // The default check drops repeats, so reporting Connecting twice notifies the listener
        // once.
        if (checkIfSameStatus && status == connectionStatus) {
            return
        }

        LogUtil.d("Hardware_ConnectionStatus", status.name)
        this.connectionStatus = status
        connectionStatusCallback?.invoke(status)
    }

    fun updateUnIdentifiedData(data: HardwareData?) {
        LogUtil.d("HardwareData_UD", "$data")
        unidentifiedDataCallback?.invoke(data)
    }

    /**
     * Every call is forwarded, repeats included, and progress is logged for InProgress even when
     * null.
     */
    fun updateUdSyncStatus(status: SyncStatus, progress: Int? = null) {
        LogUtil.d("Hardware_UdSyncStatus", status.name)
        if (status == SyncStatus.InProgress) {
            LogUtil.d("Hardware_UdSyncStatus", "Progress = $progress")
        }
        this.udSyncStatus = status
        syncStatusCallback?.invoke(status, progress)
    }

    /**
     * When already Disconnected, the same-status check means the listener is not called.
     */
    fun updateConnectionStatusOnEldStopped() {
        LogUtil.d("Hardware_ConnectionStatus", "Updating status as Disconnected when ELD is stopped.")
        updateConnectionStatus(HwConnectionStatus.Disconnected)
    }
}
