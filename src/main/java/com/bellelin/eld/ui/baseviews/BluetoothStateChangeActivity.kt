/*
 * Base activity that reacts to system Bluetooth state broadcasts once its receiver is registered:
 * turning Bluetooth on tries to auto-connect to the current vehicle's ELD device, and turning it
 * off stops the ELD service. Subclasses pair registerBluetoothReceiver with
 * unregisterBluetoothReceiver. The isBtReceiverRegistered flag turns repeated calls into no-ops,
 * so this instance never registers the receiver twice or unregisters it when absent. wasBtStateOn
 * suppresses repeated STATE_ON handling until a STATE_OFF clears it. VehicleManager is resolved
 * from Koin with get() at each use.
 */
package com.bellelin.eld.ui.baseviews

import android.bluetooth.BluetoothAdapter
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import androidx.appcompat.app.AppCompatActivity
import com.bellelin.eld.ClutchApp
import com.bellelin.eld.R
import com.bellelin.eld.ui.NotificationUtils
import com.bellelin.eld.ui.splash.SplashActivity
import com.bellelin.eldcore.eldmanager.ELDManager
import com.bellelin.eldcore.managers.VehicleManager
import com.bellelin.eldcore.models.Vehicle
import com.bellelin.eldcore.preferences.PreferenceHelper
import com.bellelin.eldcore.utils.LogUtil
import com.bellelin.eldcore.utils.UserUtils
import org.koin.core.KoinComponent
import org.koin.core.get

abstract class BluetoothStateChangeActivity : AppCompatActivity(), KoinComponent  {

    /**
     * Guards both register and unregister, because unregisterReceiver throws
     * IllegalArgumentException for a receiver that is not registered.
     */
    private var isBtReceiverRegistered = false
    /**
     * Starts false, so the first STATE_ON after creation attempts a connection. A later STATE_ON
     * is skipped until STATE_OFF resets it.
     */
    private var wasBtStateOn = false

    private val bluetoothStateBroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            if (intent != null && intent.action == BluetoothAdapter.ACTION_STATE_CHANGED) {
                // A missing extra falls back to BluetoothAdapter.ERROR, which matches no branch.
                // Transitional states such as TURNING_ON and TURNING_OFF are ignored as well.
                val state_change: Int = intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.ERROR)
                when (state_change) {
                    BluetoothAdapter.STATE_OFF ->                         // bluetooth is off
                        onBluetoothOff()
                    BluetoothAdapter.STATE_ON ->                         // bluetooth is on
                        onBluetoothOn()
                }
            }
        }
    }

    fun registerBluetoothReceiver() {
        //If receiver is not registered then do that
        if(!isBtReceiverRegistered) {
            // Registration is skipped in non-vehicle mode, with no logged-in user, or when the
            // tier is not non-freemium or NA. The flag then stays false, so a later call can still
            // register once these conditions hold.
            val vehicleManager:VehicleManager = get()
            if(!vehicleManager.isInNonVehicleMode()){
                val userPresent = UserUtils.isUserLoggedIn()
                val freemiumNotPresent = PreferenceHelper.getCurrentTier().isNonFreemiumOrNA()
                if(userPresent && freemiumNotPresent){
                    val filter = IntentFilter(BluetoothAdapter.ACTION_STATE_CHANGED)
                    registerReceiver(bluetoothStateBroadcastReceiver, filter)
                    isBtReceiverRegistered = true
                }
            }
        }
        
    }

    fun unregisterBluetoothReceiver() {
        //unregister receiver if it was registered
        if (isBtReceiverRegistered) {
            unregisterReceiver(bluetoothStateBroadcastReceiver)
            isBtReceiverRegistered = false
        }
    }

    private fun tag() = BluetoothStateChangeActivity::class.java.simpleName

    private fun onBluetoothOn() {
        LogUtil.d(tag(), "Bluetooth STATE_ON")
        if (wasBtStateOn) return
        tryEldAutoConnection()
        wasBtStateOn = true
    }

    /**
     * Public, so it can also be called directly. It returns without acting for the freemium tier,
     * in non-vehicle mode, with no vehicle, or when the vehicle's hardwareDeviceKey is null.
     */
    fun tryEldAutoConnection(){
        if(PreferenceHelper.getCurrentTier().isFreemium()) return

        //If user is in non vehicle mode we don't attempt for auto connection
        val vehicleManager:VehicleManager = get()
        if(vehicleManager.isInNonVehicleMode()) return

        val vehicle: Vehicle? = vehicleManager.vehicle
        vehicle?.hardwareDeviceKey?.let { key ->
            LogUtil.d(tag(), "Initiate Auto Connect")
            val notificationBuilder = NotificationUtils(ClutchApp.instance).createNotificationBuilder(
                ClutchApp.instance.getString(R.string.app_name),
                ClutchApp.instance.getString(R.string.app_running_in_background_message),
                SplashActivity()
            )
            ELDManager.autoConnectToEldDevice(this, key, notificationBuilder)
        }

    }

    private fun onBluetoothOff() {
        LogUtil.d(tag(), "Bluetooth STATE_OFF")
        // Clearing the flag here lets the next STATE_ON run tryEldAutoConnection again.
        wasBtStateOn = false
        ELDManager.stopEldService(this)
    }
}
