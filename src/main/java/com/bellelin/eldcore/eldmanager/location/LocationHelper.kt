/*
 * Wraps the fused location provider in three independent services: a one-shot last-known fix
 * passed to a callback, continuous high-accuracy updates published through a LiveData, and a check
 * of device location settings that can show the system resolution dialog. startLocationUpdates
 * stores its callback so that stopLocationUpdates can later unregister it. The settings check does
 * not report the dialog's outcome; the host activity receives it under LOCATION_SETTING_REQUEST.
 * Both the updates and the settings check use the same request from getLocationRequest.
 */
package com.bellelin.eldcore.eldmanager.location

import android.annotation.SuppressLint
import android.content.Context
import android.content.IntentSender
import android.location.Location
import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.common.api.ResolvableApiException
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.LocationSettingsRequest
import com.google.android.gms.location.LocationSettingsResponse
import com.google.android.gms.location.LocationSettingsStatusCodes
import com.google.android.gms.tasks.Task

class LocationHelper(context: Context) {

    private val updatedLocation = MutableLiveData<Location?>()
    private var fusedLocationClient: FusedLocationProviderClient
    private var locationCallback: LocationCallback? = null


    companion object {
        /**
         * Both intervals are 60,000 ms, so fixes are requested once a minute and are not delivered
         * faster than that even when other apps request location.
         */
        const val LOCATION_UPDATES_INTERVAL: Long = 1000 * 60
        const val LOCATION_FASTEST_UPDATES_INTERVAL: Long = 1000 * 60

        /**
         * Request code handed to startResolutionForResult; the activity's result callback sees it
         * when the user answers the settings dialog.
         */
        const val LOCATION_SETTING_REQUEST = 111
    }

    /**
     * Any status other than SUCCESS, such as missing, disabled or outdated Play services, makes
     * this false.
     */
    private fun isGooglePlayServiceInstalled(context: Context): Boolean {
        val googleApiAvailability = GoogleApiAvailability.getInstance()
        return googleApiAvailability.isGooglePlayServicesAvailable(context) == ConnectionResult.SUCCESS
    }

    init {
        fusedLocationClient = LocationServices.getFusedLocationProviderClient(context)
    }

    /**
     * A new request is built on each call, so the settings check tests the same high-accuracy,
     * one-minute request that the updates use.
     */
    private fun getLocationRequest(): LocationRequest {
        val locationRequest = LocationRequest.create()
        locationRequest.interval = LOCATION_UPDATES_INTERVAL
        locationRequest.fastestInterval = LOCATION_FASTEST_UPDATES_INTERVAL
        locationRequest.priority = LocationRequest.PRIORITY_HIGH_ACCURACY
        return locationRequest
    }

    /**
     * Requests fused updates at the one-minute interval and posts each newest fix to
     * getUpdatedLocation(). The caller must hold a location permission.
     */
    @SuppressLint("MissingPermission")
    fun startLocationUpdates() {
        val callback = object : LocationCallback() {
            override fun onLocationResult(result: LocationResult) {
                // Only the newest fix of a batched result is kept, and postValue may be called off
                // the main thread; observers see just the latest value.
                updatedLocation.postValue(result.lastLocation)
            }
        }
        locationCallback = callback
        fusedLocationClient.requestLocationUpdates(getLocationRequest(), callback, Looper.getMainLooper())
    }

    fun stopLocationUpdates() {
        // Stop does nothing when no callback is stored, and clearing the field makes repeated
        // calls harmless.
        locationCallback?.let { fusedLocationClient.removeLocationUpdates(it) }
        locationCallback = null
    }

    fun getUpdatedLocation(): LiveData<Location?> = updatedLocation

    /**
     * The callback gets the cached fix, which can itself be null if the provider has none, or null
     * when the task fails.
     */
    fun getLastKnownLocation(lastKnownLocation: (Location?) -> Unit) {
        fusedLocationClient.lastLocation.addOnSuccessListener {
            lastKnownLocation(it)
        }

        fusedLocationClient.lastLocation.addOnFailureListener {
            lastKnownLocation(null)
        }
    }

    fun createLocationRequestSettings(activityContext: AppCompatActivity, result: () -> Unit) {
        val builder = LocationSettingsRequest.Builder()
            .addLocationRequest(getLocationRequest())
        val client = LocationServices.getSettingsClient(activityContext)
        val taskLocation: Task<LocationSettingsResponse> =
            client.checkLocationSettings(builder.build())

        taskLocation.addOnCompleteListener {
            try {
                // getResult rethrows a failed check as ApiException, so reaching the next line
                // means the settings already satisfy the request.
                it.getResult(ApiException::class.java)
                result.invoke()
            } catch (exception: ApiException) {
                when (exception.statusCode) {
                    // The dialog is shown and result is not invoked here. Status codes other than
                    // the two handled ones fall through silently, and result is never called.
                    LocationSettingsStatusCodes.RESOLUTION_REQUIRED -> try {
                        val resolveApiException = exception as ResolvableApiException
                        resolveApiException.startResolutionForResult(activityContext, LOCATION_SETTING_REQUEST)
                    } catch (e: IntentSender.SendIntentException) {
                        //ignore
                    } catch (e: ClassCastException) {
                        //ignore
                    }
                    LocationSettingsStatusCodes.SUCCESS -> {
                        result.invoke()
                    }
                }
            }
        }
    }

}
