/*
 * Runs a lifecycle service that starts location tracking through LocationHelper and copies each
 * location it reports into the shared mLocation LiveData in the companion object, so observers can
 * read positions without binding. onStartCommand builds the helper and subscribes only on the
 * first start, guarded by isActive; later starts just return START_STICKY. Binding hands out a
 * local binder that exposes the service instance. onDestroy and onTaskRemoved stop the helper's
 * updates.
 */
package com.bellelin.eldcore.eldmanager.location.service

import android.content.Intent
import android.location.Location
import android.os.Binder
import android.os.Build
import android.os.IBinder
import androidx.lifecycle.LifecycleService
import androidx.lifecycle.MutableLiveData
import com.bellelin.eldcore.R
import com.bellelin.eldcore.eldmanager.common.NotificationUtils
import com.bellelin.eldcore.eldmanager.location.LocationHelper
import com.bellelin.eldcore.utils.LogUtil

class LocationUpdateService: LifecycleService() {

    /**
     * Set after the first onStartCommand so repeated start requests do not create a second helper
     * or register a second observer; reset in onDestroy.
     */
    private var isActive = false
    private var mBinder = LocationUpdateLocalBinder()
    /**
     * Assigned only in onStartCommand, so a start command must have run before stopLocationUpdates
     * reads it through onDestroy or onTaskRemoved.
     */
    private lateinit var locationHelper: LocationHelper

    override fun onCreate() {
        super.onCreate()

        // The foreground notification is posted only on API 26 and above; on older versions the
        // service runs without one.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val notificationUtils = NotificationUtils(this)
            val builder = notificationUtils.createNotificationBuilder(
                getString(R.string.app_name),
                getString(R.string.app_running_in_background_message),
                null,
                LocationUpdateService.javaClass
            )
            startForeground(999, builder.build())
            LogUtil.d(tag(), "startForeground called.")
        }
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        super.onStartCommand(intent, flags, startId)
        LogUtil.d("LocationUpdateService", "onStartCommand")
        if (!isActive) {
            locationHelper = LocationHelper(applicationContext)
            observeLocationUpdates()
            requestLocationUpdates()
        }
        isActive = true
        return START_STICKY
    }

    override fun onBind(intent: Intent): IBinder? {
        super.onBind(intent)
        return mBinder
    }

    override fun onDestroy() {
        super.onDestroy()
        LogUtil.d("LocationUpdateService", "onDestroy")
        stopForeground(true)
        stopLocationUpdates()
        isActive = false
    }

    override fun onTaskRemoved(rootIntent: Intent?) {
        super.onTaskRemoved(rootIntent)
        LogUtil.d("LocationUpdateService", "onTaskRemoved")
        onUnbind(rootIntent)
        stopLocationUpdates()
        stopSelf()
    }

    override fun onUnbind(intent: Intent?): Boolean {
        return super.onUnbind(intent)
    }

    fun observeLocationUpdates() {
        // observeForever needs no lifecycle owner, and postValue hands each location to mLocation
        // from any thread for delivery on the main thread.
        locationHelper.getUpdatedLocation().observeForever {
            mLocation.postValue(it)
        }
    }

    fun requestLocationUpdates() {
        LogUtil.d("LocationUpdateService", "requestLocationUpdates")
        locationHelper.startLocationUpdates()
    }

    private fun stopLocationUpdates() {
        LogUtil.d("LocationUpdateService", "stopLocationUpdates")
        locationHelper.stopLocationUpdates()
    }

    /**
     * Returned from onBind so in-process clients can reach the running service instance directly.
     */
    inner class LocationUpdateLocalBinder : Binder() {
        val service: LocationUpdateService
            get() = this@LocationUpdateService
    }

    companion object {
        /**
         * Lives in the companion object, so it is shared by every instance and keeps the last
         * posted location after the service is destroyed.
         */
        val mLocation : MutableLiveData<Location?> = MutableLiveData()
        fun tag() = LocationUpdateService::class.java.simpleName
    }
}
