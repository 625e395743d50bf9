/*
 * Runs the ELD hardware connection inside a foreground service whose settings are staged in
 * companion-object state before the service exists. Callers set the device address, hardware
 * details, user values and listeners through the companion, then call start. onCreate promotes the
 * service to the foreground, marks it started and builds a fresh EldHardwareManager, handing it
 * every stored listener and user value before connecting. Listener setters also forward to the
 * current manager, so they take effect whether called before or after startup. onDestroy stops the
 * manager and clears the staged state unless a new start is pending.
 */
package com.bellelin.eldcore.eldmanager.hardware

import android.app.Notification
import android.app.Service
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.IBinder
import androidx.lifecycle.LifecycleService
import com.bellelin.eldcore.R
import com.bellelin.eldcore.eldmanager.SDKManager
import com.bellelin.eldcore.eldmanager.common.NotificationUtils
import com.bellelin.eldcore.eldmanager.hardware.model.HardwareConnection
import com.bellelin.eldcore.eldmanager.hardware.model.HardwareData
import com.bellelin.eldcore.eldmanager.hardware.model.HardwareDetails
import com.bellelin.eldcore.eldmanager.hardware.model.HwConnectionStatus
import com.bellelin.eldcore.eldmanager.hardware.model.SyncStatus
import com.bellelin.eldcore.eldmanager.location.service.LocationUpdateService
import com.bellelin.eldcore.eldmanager.malfunction.MalfunctionAnalyzer
import com.bellelin.eldcore.utils.LogUtil

class EldHardwareService : LifecycleService() {

    companion object {

        fun tag() = EldHardwareService::class.java.simpleName

        /**
         * Set by start and cleared in onCreate. While it is true, stopEld skips teardown, so an
         * onDestroy from a previous instance cannot wipe state staged for the pending start.
         */
        private var isServiceStarting = false
        /**
         * True only between onCreate and onDestroy; stop ignores requests while it is false.
         */
        private var isServiceStarted = false

        /**
         * Replaced on each startEld and nulled by stopEld, so outside readers must expect null
         * when no connection is running.
         */
        var hardwareManager: EldHardwareManager? = null
            private set

        /**
         * Built in start and checked for null before the service is launched; stopEld clears it.
         */
        private var notification: Notification? = null

        private var deviceAddress: String? = null
        private var hardwareDetails: HardwareDetails? = null
        private var hardwareDataCallback: ((HardwareData?) -> Unit)? = null
        private var engineOnCallback: ((Boolean) -> Unit)? = null
        private var odometerOffsetReqListener: (() -> Unit)? = null
        private var connectionStatusCallback: ((HwConnectionStatus) -> Unit)? = null
        private var unIdentifiedDataCallback: ((HardwareData?) -> Unit)? = null
        private var unIdentifiedSyncStatusCallback: ((SyncStatus, Int?) -> Unit)? = null
        private var reconnectionCallback: (() -> Unit)? = null

        // flag to decide whether the connection should be a auto reconnect or not
        var isAutoConnect = false

        internal fun start(
            context: Context,
            notificationBuilder: Notification.Builder,
            sdkManager: SDKManager,
            malfunctionAnalyzer: MalfunctionAnalyzer
        ) {
            LogUtil.d(tag(), "start")

            notification = notificationBuilder.build()
            // A null notification aborts before isServiceStarting is set, so neither the service
            // nor malfunction monitoring is started.
            if (notification == null) {
                LogUtil.e(tag(), "Notification is null, hence not starting the service")
                return
            }
            isServiceStarting = true

            val intent = Intent(context, EldHardwareService::class.java)

            // From Android O the service must be started with startForegroundService, and onCreate
            // then calls startForeground on the same versions.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                context.startForegroundService(intent)
            } else {
                context.startService(intent)
            }
            // Monitoring starts right after the start request, without waiting for the service's
            // onCreate to run.
            startMalfunctionMonitoring(context, malfunctionAnalyzer)
        }

        internal fun stop(context: Context, malfunctionAnalyzer: MalfunctionAnalyzer) {

            // A stop issued after start but before onCreate is dropped, so the service still comes
            // up.
            if (!isServiceStarted) {
                LogUtil.d(tag(), "Cannot stop service, isServiceStarted=$isServiceStarted")
                return
            }

            LogUtil.d(tag(), "stop")
            val intent = Intent(context, EldHardwareService::class.java)

            context.stopService(intent)

            malfunctionAnalyzer.stopMonitoring()
        }

        fun setDeviceAddress(address: String?) {
            deviceAddress = address
        }

        fun setHardware(selectedHardwareDetails: HardwareDetails) {
            hardwareDetails = selectedHardwareDetails
        }

        /**
         * Stores the listener for the next startEld and also hands it to the live manager if there
         * is one. Passing null clears it in both places. The setters below follow the same
         * pattern.
         */
        fun setConnectionStatusListener(callback: ((HwConnectionStatus) -> Unit)?) {
            connectionStatusCallback = callback
            hardwareManager?.setConnectionStatusListener(connectionStatusCallback)
        }

        fun setHardwareDataListener(
            dataCallback: ((HardwareData?) -> Unit)?,
            engineOnCallback: ((Boolean) -> Unit)?,
        ) {
            this.hardwareDataCallback = dataCallback
            this.engineOnCallback = engineOnCallback
            hardwareManager?.setDataListener(hardwareDataCallback, engineOnCallback)
        }

        fun onOdometerOffsetRequest(callback: (() -> Unit)?) {
            odometerOffsetReqListener = callback
            hardwareManager?.setOdometerOffsetRequestListener(callback)
        }

        /**
         * Does nothing when no manager exists; the value is not stored for a later start.
         */
        fun updateOdometerValue(odometerValue: Double) {
            hardwareManager?.updateOdometerValue(odometerValue)
        }

        fun setUnIdentifiedSyncStatusListener(callback: ((SyncStatus, Int?) -> Unit)?) {
            unIdentifiedSyncStatusCallback = callback
            hardwareManager?.setUnIdentifiedSyncStatusListener(callback)
        }

        fun setUnIdentifiedDataListener(callback: ((HardwareData?) -> Unit)?) {
            unIdentifiedDataCallback = callback
            hardwareManager?.setUnIdentifiedDataListener(callback)
        }

        fun setReconnectionListener(callback: (() -> Unit)?) {
            reconnectionCallback = callback
            hardwareManager?.setReconnectionFailedListener(callback)
        }

        private fun startMalfunctionMonitoring(context: Context, malfunctionAnalyzer: MalfunctionAnalyzer) {
            malfunctionAnalyzer.startMonitoring(context)
        }

        /**
         * Sent to every new manager in startEld, so it is 0 unless setUserIdentifier was called
         * first.
         */
        private var userId: Int = 0
        fun setUserIdentifier(id: Int) {
            userId = id
            hardwareManager?.setUserIdentifier(userId)
        }

        /**
         * Sent to a new manager only when non-null.
         */
        private var email: String? = null
        fun setUserEmail(emailId: String) {
            email = emailId
            hardwareManager?.setUserEmail(emailId)
        }
    }

    override fun onCreate() {
        super.onCreate()

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

            val mNotificationUtils = NotificationUtils(this)
            val title = getString(R.string.app_name)
            val message = getString(R.string.app_running_in_background_message)
            val builder = mNotificationUtils
                .createNotificationBuilder(
                    title,
                    message,
                    null,
                    LocationUpdateService.javaClass
                )

            // startForeground must follow startForegroundService promptly, so it runs before the
            // connection work in startEld.
            this.startForeground(999, builder.build())
            LogUtil.d(tag(), "startForeground called.")
        }

        // Clearing isServiceStarting here lets later teardowns in stopEld run normally.
        isServiceStarted = true
        isServiceStarting = false

        startEld()
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        super.onStartCommand(intent, flags, startId)
        // START_STICKY asks the system to recreate the service after it is killed. onCreate then
        // runs startEld with whatever companion state is present, and in a fresh process that
        // state is empty, so it returns early.
        return Service.START_STICKY
    }

    override fun onBind(intent: Intent): IBinder? {
        super.onBind(intent)
        // Binding is not offered; callers interact through the companion instead.
        return null
    }

    override fun onDestroy() {
        isServiceStarted = false

        // true also removes the foreground notification.
        stopForeground(true)
        stopEld()

        super.onDestroy()
    }

    private fun startEld() {
        LogUtil.d(tag(), "startEld")
        // The address check applies only to Bluetooth hardware; a null hardwareDetails skips it
        // and is caught by the next check.
        if (hardwareDetails?.hardwareConnection == HardwareConnection.BLUETOOTH) {
            if (deviceAddress.isNullOrEmpty()) {
                LogUtil.e(tag(), "No device address")
                return
            }
        } // check device address only incase of bluetooth devices
        if (hardwareDetails == null) {
            LogUtil.e(tag(), "No hardware details available in ${tag()}")
            return
        }

        // Any previous manager is stopped before being replaced, so only one manager holds the
        // hardware at a time.
        hardwareManager?.stop(this)
        hardwareManager = EldHardwareManager(hardwareDetails!!.code)
        hardwareManager?.initialize(this, this)
        // All staged listeners and user values are applied before connect, so the first status and
        // data events reach them.
        hardwareManager?.setConnectionStatusListener(connectionStatusCallback)
        hardwareManager?.setDataListener(hardwareDataCallback, engineOnCallback)
        hardwareManager?.setOdometerOffsetRequestListener(odometerOffsetReqListener)
        hardwareManager?.setUnIdentifiedSyncStatusListener(unIdentifiedSyncStatusCallback)
        hardwareManager?.setUnIdentifiedDataListener(unIdentifiedDataCallback)
        hardwareManager?.setReconnectionFailedListener(reconnectionCallback)
        hardwareManager?.setUserIdentifier(userId)
        email?.let { hardwareManager?.setUserEmail(it) }

        hardwareManager?.connect(deviceAddress!!, isAutoConnect, this)
    }

    private fun stopEld() {

        // Skipping teardown here keeps the address, details and listeners that a pending start has
        // just staged.
        if (isServiceStarting == true) {
            return
        }

        LogUtil.d(tag(), "stopEld")
        hardwareManager?.stop(this)
        hardwareDetails = null
        hardwareManager = null
        notification = null
        deviceAddress = null
        hardwareDataCallback = null
        engineOnCallback = null
        connectionStatusCallback = null
        unIdentifiedDataCallback = null
        unIdentifiedSyncStatusCallback = null
        reconnectionCallback = null
    }
}
