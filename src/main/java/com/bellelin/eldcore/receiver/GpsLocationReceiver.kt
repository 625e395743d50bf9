/*
 * Turns system location-provider change broadcasts into a LiveData stream that says whether
 * location is enabled. onReceive reacts only to PROVIDERS_CHANGED_ACTION and asks
 * PermissionRequestsUtils for the current state. Observers of observeGpsEnableListener therefore
 * get true or false from the receiver rather than from the raw broadcast.
 */
package com.bellelin.eldcore.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.location.LocationManager

import androidx.lifecycle.MutableLiveData

import com.bellelin.eldcore.utils.PermissionRequestsUtils
import com.bellelin.eldcore.utils.showErrorDialog

class GpsLocationReceiver: BroadcastReceiver() {

    val observeGpsEnableListener = MutableLiveData<Boolean>()

    override fun onReceive(context: Context?, intent: Intent?) {

        // A null intent makes this a no-op, and in the providers branch the context must be
        // non-null because of the !! assertion.
        intent?.apply {
            when (action) {
                LocationManager.PROVIDERS_CHANGED_ACTION -> {
                    // Post only when the GPS state differs from the last posted one
                    if (PermissionRequestsUtils.isLocationEnabled(context!!)) {
                        if (observeGpsEnableListener.value == null || observeGpsEnableListener.value == false) observeGpsEnableListener.postValue(true)
                    } else {
                        if (observeGpsEnableListener.value == null || observeGpsEnableListener.value == true) observeGpsEnableListener.postValue(false)
                    }
                }
            }
        }
    }

    private fun showEnableLocationDialog(context: Context) {
        context.showErrorDialog(message = "Please enable location") {
            if (!PermissionRequestsUtils.isLocationEnabled(context)) showEnableLocationDialog(context)
        }
    }
}
