/*
 * Companion-object helpers that check Android runtime permissions, start requests for missing
 * ones, and read the device's location and battery-optimisation settings. Each ask function builds
 * a fresh list of permissions, keeps the ones not yet granted, and passes them to
 * ActivityCompat.requestPermissions with one of the request codes at the bottom. The user's answer
 * arrives later in the Activity's onRequestPermissionsResult, so a false or empty return only
 * means a request was started. Any function that issues a request casts the Context to Activity,
 * so callers must pass an Activity there. Nothing is stored between calls.
 */
package com.bellelin.eldcore.utils

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import android.location.LocationManager
import android.os.Build
import android.os.PowerManager
import android.provider.Settings

import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat

class PermissionRequestsUtils {
    companion object {

        /**
         * Checks every entry from permissions(context) and requests all missing ones in one dialog
         * under PERMISSIONS_MULTIPLE. It returns true only when nothing was missing. For example,
         * on API 31+ with only the two location permissions granted, the request carries
         * WRITE_EXTERNAL_STORAGE, REQUEST_IGNORE_BATTERY_OPTIMIZATIONS, BLUETOOTH_CONNECT and
         * BLUETOOTH_SCAN.
         */
        fun askPermission(context: Context): Boolean {
            val listPermissionsNeeded: ArrayList<String> = ArrayList()
            for (p in permissions(context)) {
                val result = ContextCompat.checkSelfPermission(context, p)
                if (result != PackageManager.PERMISSION_GRANTED) {
                    listPermissionsNeeded.add(p)
                }
            }

            if (listPermissionsNeeded.isNotEmpty()) {
                // Request for granting the permissions
                ActivityCompat.requestPermissions(
                    context as Activity, listPermissionsNeeded.toTypedArray(), PERMISSIONS_MULTIPLE)
                // False here does not mean denied; the outcome is delivered to the Activity
                // callback.
                return false
            }
            return true
        }

        /**
         * Checks only, with no request: fine location, then write storage, then Bluetooth,
         * stopping at the first one missing. Coarse location and battery optimisation from
         * askPermission's list are not checked here.
         */
        fun checkRequiredPersmissions(context: Context): Boolean {
            if (!isLocationPermissionEnabled(context)) {
                return false
            }
            if (!isStoragePermissionGranted(context)) {
                return false
            }
            if (!isBluetoothPermissionGranted(context)) {
                return false
            }
            return true
        }

        /**
         * Unlike the camera and storage checks, this check has a side effect: when the permission
         * is missing it also starts a request under PERMISSIONS_RECORD_AUDIO.
         */
        fun isRecordAudioPermissionGranted(context: Context): Boolean {
            return if (ActivityCompat.checkSelfPermission(context, Manifest.permission.RECORD_AUDIO)
                != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(context as Activity,
                    arrayOf(Manifest.permission.RECORD_AUDIO), PERMISSIONS_RECORD_AUDIO)
                false
            } else {
                true
            }
        }

        fun isCameraPermissionGranted(context: Context): Boolean {
            return ActivityCompat.checkSelfPermission(context, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED
        }

        /**
         * The list grows with the OS level. The three location and storage entries are always
         * present, the battery entry is added from API 23, and the two Bluetooth entries from API
         * 31. So an API 30 device gets 4 entries and an API 33 device gets 6.
         */
        private fun permissions(context: Context): ArrayList<String> {
            val permissions: ArrayList<String> = ArrayList()
            permissions.add(Manifest.permission.ACCESS_COARSE_LOCATION)
            permissions.add(Manifest.permission.ACCESS_FINE_LOCATION)
            permissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                val permission = Manifest.permission.REQUEST_IGNORE_BATTERY_OPTIMIZATIONS
                permissions.add(permission)
            }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                permissions.add(Manifest.permission.BLUETOOTH_CONNECT)
                permissions.add(Manifest.permission.BLUETOOTH_SCAN)
            }
            return permissions
        }

        private fun cameraPermissions(): ArrayList<String> {
            val permissions: ArrayList<String> = ArrayList()
            permissions.add(Manifest.permission.CAMERA)
            permissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE)
            return permissions
        }

        private fun audioPermissions(): ArrayList<String> {
            val permissions: ArrayList<String> = ArrayList()
            permissions.add(Manifest.permission.RECORD_AUDIO)
            permissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE)
            return permissions
        }

        private fun bluetoothPermissions(): ArrayList<String> {
            val permissions: ArrayList<String> = ArrayList()
            permissions.add(Manifest.permission.BLUETOOTH_SCAN)
            permissions.add(Manifest.permission.BLUETOOTH_CONNECT)
            return permissions
        }

        /**
         * When write storage is already granted, only CAMERA is requested, under
         * PERMISSIONS_CAMERA. Otherwise whichever of CAMERA and WRITE_EXTERNAL_STORAGE are missing
         * are requested under PERMISSIONS_MULTIPLE, so the result handler has to recognise both
         * codes.
         */
        fun askCameraPermission(context: Context) {
          if (isStoragePermissionGranted(context)) {
              ActivityCompat.requestPermissions(context as Activity,
                  arrayOf(Manifest.permission.CAMERA),
                  PERMISSIONS_CAMERA)
            } else {
              val listPermissionsNeeded: ArrayList<String> = ArrayList()
              for (p in cameraPermissions()) {
                  val result = ContextCompat.checkSelfPermission(context, p)
                  if (result != PackageManager.PERMISSION_GRANTED) {
                      listPermissionsNeeded.add(p)
                  }
              }

              if (listPermissionsNeeded.isNotEmpty()) {
                  // Request for granting the permissions
                  ActivityCompat.requestPermissions(context as Activity, listPermissionsNeeded
                      .toTypedArray(), PERMISSIONS_MULTIPLE)
              }
          }
        }

        fun isStoragePermissionGranted(context: Context): Boolean {
            return ContextCompat.checkSelfPermission(context,
                Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
        }

        /**
         * Same pattern as isRecordAudioPermissionGranted: when READ_PHONE_STATE is missing, it
         * starts a request under PERMISSIONS_READ_PHONE_STATE and returns false.
         */
        fun isReadPhoneStatePermissionGranted(context: Context): Boolean {
            return if (ActivityCompat.checkSelfPermission(context, Manifest.permission.READ_PHONE_STATE)
                != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(context as Activity,
                    arrayOf(Manifest.permission.READ_PHONE_STATE), PERMISSIONS_READ_PHONE_STATE)
                false
            } else {
                true
            }
        }

        /**
         * Only fine location counts, so a device that granted coarse location alone gives false.
         */
        fun isLocationPermissionEnabled(context: Context): Boolean {
            return ContextCompat.checkSelfPermission(context,
                Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
        }

        /**
         * Returns false whenever fine location is missing. It issues a request only when
         * shouldShowRequestPermissionRationale is true, which the platform reports after an
         * earlier denial.
         */
        private fun checkLocationPermission(context: Context): Boolean {
            return if (ActivityCompat.checkSelfPermission(context,
                    Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                if (ActivityCompat.shouldShowRequestPermissionRationale(context as Activity,
                        Manifest.permission.ACCESS_FINE_LOCATION)) {
                    ActivityCompat.requestPermissions(context,
                        arrayOf(Manifest.permission.ACCESS_FINE_LOCATION),
                        PERMISSIONS_REQUEST_LOCATION)
                }
                false
            } else {
                true
            }
        }

        /**
         * Reads the system location switch rather than a permission. From API 28 it asks
         * LocationManager directly. Earlier versions read LOCATION_MODE, treating an unset value
         * as off, so any other mode counts as enabled.
         */
        fun isLocationEnabled(context: Context): Boolean {
            val mode: Int
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                val locationManager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
                return locationManager.isLocationEnabled
            } else {
                mode = Settings.Secure.getInt(context.contentResolver, Settings.Secure.LOCATION_MODE,
                    Settings.Secure.LOCATION_MODE_OFF)
                return mode != Settings.Secure.LOCATION_MODE_OFF
            }
        }

        /**
         * Same structure as askCameraPermission, with RECORD_AUDIO in place of CAMERA and
         * audioPermissions() as the fallback list.
         */
        fun askAudioPermission(context: Context) {
            if (isStoragePermissionGranted(context)) {
                ActivityCompat.requestPermissions(context as Activity,
                    arrayOf(Manifest.permission.RECORD_AUDIO), PERMISSIONS_CAMERA)
            } else {
                val listPermissionsNeeded: ArrayList<String> = ArrayList()
                for (p in audioPermissions()) {
                    val result = ContextCompat.checkSelfPermission(context, p)
                    if (result != PackageManager.PERMISSION_GRANTED) {
                        listPermissionsNeeded.add(p)
                    }
                }

                if (listPermissionsNeeded.isNotEmpty()) {
                    // Request for granting the permissions
                    ActivityCompat.requestPermissions(context as Activity, listPermissionsNeeded
                        .toTypedArray(), PERMISSIONS_MULTIPLE)
                }
            }
        }

        /**
         * Starts at true so that below API 23 the app is reported as exempt. From API 23 the
         * PowerManager answer for the application's own package name is used.
         */
        fun isBatteryOptimizationDisabled(context: Context): Boolean {
            var isIgnoringBatteryOptimizations = true
            val powerManager = context.applicationContext.getSystemService(Context.POWER_SERVICE) as PowerManager
            val packageName = context.applicationContext.packageName
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                isIgnoringBatteryOptimizations = powerManager.isIgnoringBatteryOptimizations(packageName)
            }
            return isIgnoringBatteryOptimizations
        }

        /**
         * Below API 31 this is true without any check. On 31+ both BLUETOOTH_SCAN and
         * BLUETOOTH_CONNECT must be granted; one alone gives false.
         */
        fun isBluetoothPermissionGranted(context: Context) : Boolean {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                return bluetoothPermissions().all { ContextCompat.checkSelfPermission(context, it) == PackageManager.PERMISSION_GRANTED }
            }

            return true
        }

        /**
         * When isBluetoothPermissionGranted is false, which can only happen on API 31+, the
         * missing ones of SCAN and CONNECT are requested together under PERMISSIONS_MULTIPLE.
         */
        fun askBluetoothPermission(context: Context) {
            if (isBluetoothPermissionGranted(context)) {
                ActivityCompat.requestPermissions(context as Activity,
                    bluetoothPermissions().toTypedArray(), PERMISSIONS_BLUETOOTH)

            } else {
                val listPermissionsNeeded: ArrayList<String> = ArrayList()
                for (p in bluetoothPermissions()) {
                    val result = ContextCompat.checkSelfPermission(context, p)
                    if (result != PackageManager.PERMISSION_GRANTED) {
                        listPermissionsNeeded.add(p)
                    }
                }

                if (listPermissionsNeeded.isNotEmpty()) {
                    // Request for granting the permissions
                    ActivityCompat.requestPermissions(context as Activity, listPermissionsNeeded
                        .toTypedArray(), PERMISSIONS_MULTIPLE)
                }
            }
        }

        /**
         * Request codes echoed back in onRequestPermissionsResult to tell requests apart; all
         * seven values are distinct.
         */
        private const val PERMISSIONS_MULTIPLE = 10
        const val PERMISSIONS_WRITE_EXTERNAL = 95
        const val PERMISSIONS_RECORD_AUDIO = 96
        const val PERMISSIONS_CAMERA = 97
        const val PERMISSIONS_READ_PHONE_STATE = 98
        const val PERMISSIONS_REQUEST_LOCATION = 99
        const val PERMISSIONS_BLUETOOTH = 100
    }
}
