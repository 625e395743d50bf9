/*
 * Listens for Wi-Fi, cellular or Ethernet networks and, when one comes back after connectivity was
 * lost, syncs logs for drivers and fuel receipts for every user. The wasUnavailable flag links
 * registration and the callback: it is seeded from the current connection state, set on loss and
 * cleared after a sync. Subclasses start listening with registerNetworkCallback and stop with
 * unregisterNetworkCallback; either may be called repeatedly.
 */
package com.bellelin.eld.ui.baseviews

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import com.bellelin.eldcore.managers.UserManager
import com.bellelin.eldcore.models.UserRole
import com.bellelin.eldcore.preferences.PreferenceHelper
import com.bellelin.eldcore.repositories.FuelInfoRepository
import com.bellelin.eldcore.utils.ConnectionUtils
import com.bellelin.eldcore.utils.EldManagerUtils
import com.bellelin.eldcore.utils.LogUtil
import org.koin.core.get

abstract class NetworkChangeActivity : BluetoothStateChangeActivity() {

    private var wasUnavailable = false

    private val connectivityManager: ConnectivityManager
        get() = getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

    private val networkCallback = object : ConnectivityManager.NetworkCallback() {
        override fun onAvailable(network: Network) {
            super.onAvailable(network)
            LogUtil.d("networkCallback", "Network available")
            // Only sync when the network was previously lost or unavailable
            if (!wasUnavailable) return

            val userManager: UserManager = get()
            // Log sync needs a current user whose selected role is Driver and isDvirOnlyApp()
            // returning false; a null user skips it, while fuel receipts sync regardless.
            if (userManager.currentUser?.selectedRole == UserRole.Driver && PreferenceHelper.isDvirOnlyApp() == false) {
                LogUtil.d("networkCallback", "Syncing logs - onAvailable")
                EldManagerUtils.syncLogsOnNetworkAvailable()
            }
            LogUtil.d("networkCallback", "Syncing fuel receipts - onAvailable")
            val fuelInfoRepository: FuelInfoRepository = get()
            fuelInfoRepository.syncAllFuelReceipts(this@NetworkChangeActivity)
            // Once cleared, a further onAvailable, such as a second network coming up, skips
            // syncing until another loss.
            wasUnavailable = false
        }

        override fun onUnavailable() {
            super.onUnavailable()
            LogUtil.d("networkCallback", "Network unavailable")
            wasUnavailable = true
        }

        override fun onLost(network: Network) {
            super.onLost(network)
            LogUtil.d("networkCallback", "Network lost")
            wasUnavailable = true
        }
    }

    fun registerNetworkCallback() {
        // If the device is already online, the onAvailable delivered for the existing network
        // right after registering finds the flag false and starts no sync.
        wasUnavailable = !ConnectionUtils.isNetworkAvailable(this)
        LogUtil.d("networkCallback", "Network available=${!wasUnavailable}")
        val networkRequest =
            NetworkRequest.Builder().addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
                .addTransportType(NetworkCapabilities.TRANSPORT_CELLULAR)
                .addTransportType(NetworkCapabilities.TRANSPORT_ETHERNET)
                .build()
        // Unregistering first keeps the single callback object from being registered twice when
        // this method runs again.
        unregisterNetworkCallback()
        connectivityManager.registerNetworkCallback(networkRequest, networkCallback)
        LogUtil.d("networkCallback", "NetworkCallback registered")
    }

    fun unregisterNetworkCallback() {
        try {
            connectivityManager.unregisterNetworkCallback(networkCallback)
            LogUtil.d("networkCallback", "NetworkCallback unregistered")
        } catch (e: Exception) {
            LogUtil.w("networkCallback", "NetworkCallback was not registered or already unregistered")
        }
    }
}
