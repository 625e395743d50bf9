package com.bellelin.eldcore.eldmanager.hardware

import android.app.Service
import android.content.Context
import com.bellelin.eldcore.eldmanager.hardware.model.HardwareData
import com.bellelin.eldcore.eldmanager.hardware.model.HwConnectionStatus
import com.bellelin.eldcore.eldmanager.hardware.model.SyncStatus

/**
 * Contract each hardware backend implements. Callers set listeners, call initialize, then connect,
 * and later disconnect.
 */
interface HardwareInterface {
    /**
     * User identity handed to the hardware layer; how it is used is up to each implementation.
     */
    fun setUserIdentifier(userId: Int)

    fun setUserEmail(emailId: String)

    /**
     * ## Overview
     * Initializes hardware specific functionality
     */
    fun initialize(context: Context, service: Service): Boolean

    /**
     * ## Overview
     * Hardware connection status change listener.
     */
    fun setConnectionStatusListener(callback: ((hwStatus: HwConnectionStatus) -> Unit)?)


    /**
     * Takes two callbacks: one receives each data update, the other receives the engine on or off
     * state.
     */
    fun setDataListener(dataCallback: ((data: HardwareData?) -> Unit)?, engineOnCallback: ((engineOn: Boolean) -> Unit)?)

    /**
     * ## Overview
     * Hardware UnIdentified data callback listener
     */
    fun setUnIdentifiedDataListener(callback: ((data: HardwareData?) -> Unit)?)

    /**
     * ## Overview
     * Hardware UnIdentified sync listener
     */
    fun setUnIdentifiedSyncStatusListener(callback: ((status: SyncStatus, progress: Int?) -> Unit)?)

    /**
     * ## Overview
     * Connect to the hardware asynchronously because of its functionality.
     */
    fun connect(deviceAddress: String, context: Context)

    /**
     * ## Overview
     * In place of actual connect call, call this method to reconnect if any cached address is available.
     */
    fun reconnect()

    /**
     * ## Overview
     * Disconnect hardware. Again because of nature of its functionality, it is still treated as async call instead of sync.
     */
    fun disconnect(context: Context)

    /**
     * ## Overview
     * Returns latest data from the hardware.
     */
    fun getLatestData(): HardwareData?

    /**
     * ## Overview
     * Updates firmware of the hardware connected.
     *
     * @param newVersion Variants of firmware based on versions. Default version is used if null is supplied.
     * @param callback receives update status in term of percentage and progress status
     */
    fun updateFirmware(newVersion: String? = null, callback: (status: SyncStatus, progress: Int?) -> Unit)

    /**
     * ## Overview
     * Verify for available firmware update.
     */
    fun isFirmwareUpdateAvailable(callback: (isAvailable: Boolean) -> Unit)

    /**
     * ## Overview
     * Cancels firmware update, if progress is not in state.
     *
     */
    fun cancelFirmwareUpdate()

    /**
     * ## Overview
     * Requests for progress being made on firmware update.
     */
    fun isFirmwareUpdateProgressAvailable(): Boolean

    /**
     * ## Overview
     * Requests for firmware update status of applying the updates.
     */
    fun isFirmwareUpdateCancelable(): Boolean
}
