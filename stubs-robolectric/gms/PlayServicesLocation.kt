/*
 * Stands in for Google Play services' fused location provider and location settings client
 * (play-services-location's FusedLocationProviderClient and SettingsClient), which the phone's Play
 * services app answers and this machine lacks. Registered as Robolectric shadows for every run of
 * the app (src/test/resources/robolectric.properties), it answers the calls the app makes from
 * Android's own LocationManager: a fix given to Robolectric's ShadowLocationManager reaches the app
 * as the phone's would.
 */
package gms

import android.app.PendingIntent
import android.content.Intent
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import android.os.Looper
import android.provider.Settings
import com.google.android.gms.common.api.ResolvableApiException
import com.google.android.gms.common.api.Status
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationSettingsRequest
import com.google.android.gms.location.LocationSettingsResponse
import com.google.android.gms.location.LocationSettingsStatusCodes
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements

/**
 * A getter rather than a stored value, so each use fetches the LocationManager from the
 * application Robolectric holds at that moment and no test keeps an earlier one's service.
 */
private val locationManager get() = RuntimeEnvironment.getApplication().getSystemService(LocationManager::class.java)

/**
 * Robolectric matches the Play services class by name, so this file never refers to that class
 * directly; isInAndroidSdk = false marks it as outside the Android SDK.
 */
@Implements(className = "com.google.android.gms.location.FusedLocationProviderClient", isInAndroidSdk = false)
class ShadowFusedLocationProviderClient {
    // Holds the listener that wraps each callback, so removal can hand LocationManager the same
    // object it registered. Each shadowed client instance has its own map.
    private val listeners = HashMap<LocationCallback, LocationListener>()

    /** The newest fix any provider holds, or null. */
    @Implementation
    fun getLastLocation(): Task<Location?> = Tasks.forResult(
        locationManager.allProviders.mapNotNull { locationManager.getLastKnownLocation(it) }.maxByOrNull { it.elapsedRealtimeNanos })

    /** High accuracy, as the app asks: the GPS provider's fixes, on [looper]. */
    @Implementation
    fun requestLocationUpdates(request: LocationRequest, callback: LocationCallback, looper: Looper): Task<Void?> {
        // Dropping any earlier registration first means a repeated request with the same callback
        // replaces it rather than delivering every fix twice.
        removeLocationUpdates(callback)
        val listener = LocationListener { callback.onLocationResult(LocationResult.create(listOf(it))) }
        // Only fastestInterval is passed on, as the minimum time between fixes. A minimum distance
        // of 0 lets every fix through, and fixes arrive on the given looper.
        locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, request.fastestInterval, 0f, listener, looper)
        listeners[callback] = listener
        // The task is already complete, so its listeners run without waiting.
        return Tasks.forResult(null)
    }

    @Implementation
    fun removeLocationUpdates(callback: LocationCallback): Task<Void?> {
        // An unknown callback finds nothing to remove and still gets a successful task.
        listeners.remove(callback)?.let { locationManager.removeUpdates(it) }
        return Tasks.forResult(null)
    }
}

/**
 * The request's contents are ignored, and only whether the GPS provider is enabled decides the
 * outcome. On failure, the PendingIntent (request code 0) opens the location source settings
 * screen.
 */
@Implements(className = "com.google.android.gms.location.SettingsClient", isInAndroidSdk = false)
class ShadowSettingsClient {
    /** Met while GPS is on; otherwise resolvable by the system's location settings screen. */
    @Implementation
    fun checkLocationSettings(request: LocationSettingsRequest): Task<LocationSettingsResponse> =
        if (locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) Tasks.forResult(LocationSettingsResponse())
        else Tasks.forException(ResolvableApiException(Status(LocationSettingsStatusCodes.RESOLUTION_REQUIRED, null,
            PendingIntent.getActivity(RuntimeEnvironment.getApplication(), 0, Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS), PendingIntent.FLAG_IMMUTABLE))))
}
