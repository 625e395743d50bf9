/*
 * Reports whether the active network uses Wi-Fi, cellular or Ethernet, and lets a caller be
 * notified when a network with one of those transports becomes available. The listener lives in
 * one shared field, so unregistering removes only the most recently registered callback. Each call
 * looks up ConnectivityManager from the context it is given.
 */
package com.bellelin.eldcore.utils

import android.annotation.SuppressLint
import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkInfo
import android.net.NetworkRequest
import android.os.Build

object ConnectionUtils {

    private var networkCallback: ConnectivityManager.NetworkCallback? = null

    fun isNetworkAvailable(context: Context): Boolean {

        var isNetworkAvailable = false

        // The cast is nullable, so a missing service returns false in either branch below.
        val connManager =
            context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?
        // if android version is marshmallow or higher
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            //get current active network
            if (connManager == null) {
                return false
            }
            // On API 23 and later the active network's capabilities decide; null capabilities, as
            // when no network is active, leave the result false.
            val activeNetwork = connManager.activeNetwork
            val networkCapability = connManager.getNetworkCapabilities(activeNetwork)

            if (networkCapability != null) {
                // Any one of the three transports is enough; other transports leave the result
                // false.
                if (networkCapability.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
                    networkCapability.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ||
                    networkCapability.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)
                ) {
                    isNetworkAvailable = true
                }
            }
        } else {
            //deprecated
            if (connManager == null) {
                return false
            }
            // Older releases use the deprecated NetworkInfo, where only Wi-Fi and mobile count, so
            // Ethernet is not recognized here.
            val activeNetwork: NetworkInfo? = connManager.activeNetworkInfo

            if (activeNetwork != null) {
                // connected to the internet
                if (activeNetwork.type == ConnectivityManager.TYPE_WIFI) {
                    isNetworkAvailable = true
                } else if (activeNetwork.type == ConnectivityManager.TYPE_MOBILE) {
                    isNetworkAvailable = true
                }
            }
        }
        return isNetworkAvailable
    }

    @SuppressLint("MissingPermission")
    fun registerNetworkChangeListener(context: Context, onNetworkAvailable: () -> Unit) {
        // Transport types added to one request are alternatives, so a network with any of the
        // three matches.
        val networkRequest = NetworkRequest.Builder()
            .addTransportType(NetworkCapabilities.TRANSPORT_WIFI) // Wi-Fi
            .addTransportType(NetworkCapabilities.TRANSPORT_CELLULAR) // Cellular
            .addTransportType(NetworkCapabilities.TRANSPORT_ETHERNET) // Ethernet
            .build()



        // Each call replaces the stored callback, so unregisterNetworkChangeListener removes only
        // the latest one.
        networkCallback = object : ConnectivityManager.NetworkCallback() {
            override fun onAvailable(network: Network) {
                super.onAvailable(network)
                // May run more than once, since onAvailable fires for each matching network that
                // connects.
                onNetworkAvailable()
            }
        }

        networkCallback?.let {
            val connectivityManager =
                context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            connectivityManager.registerNetworkCallback(
                networkRequest,
                it
            )
        }
    }

    /**
     * Does nothing if no listener was ever registered.
     */
    fun unregisterNetworkChangeListener(context: Context) {
        networkCallback?.let {
            val connectivityManager =
                context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            connectivityManager.unregisterNetworkCallback(it)
        }
    }
}
