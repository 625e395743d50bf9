/*
 * Supports editing a vehicle inspection report by gathering vehicle, trailer, odometer, location
 * and distance-unit data from injected managers and the ELD hardware feed. Results come back in
 * two ways. Trailer lists and vehicle ids go to callbacks run on an IO dispatcher. Save
 * completion, inspection distance and image uploads are posted to the three MutableLiveData fields
 * that callers observe.
 */
package com.bellelin.eldcore.repositories

import android.content.Context

import androidx.lifecycle.MutableLiveData

import com.bellelin.eldcore.eldmanager.ELDManager
import com.bellelin.eldcore.managers.AppLocationManager
import com.bellelin.eldcore.managers.DriverInspectionManager
import com.bellelin.eldcore.managers.SettingsManager
import com.bellelin.eldcore.managers.VehicleManager
import com.bellelin.eldcore.models.Trailer
import com.bellelin.eldcore.models.inspection.requestmodels.InspectionData
import com.bellelin.eldcore.models.settings.DistanceUnit

import java.io.File
import java.util.ArrayList

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class InspectionDVIREditRepository(private val settingsManager: SettingsManager,
                                   val vehicleManager: VehicleManager,
                                   private val driverInspectionManager: DriverInspectionManager,
                                   private val appLocationManager: AppLocationManager
) : BaseRepository() {
    val inspectionSaveCompleted = MutableLiveData<Boolean>()
    val inspectionDistance = MutableLiveData<String>()
    val inspectionImageUploadResponse = MutableLiveData<PresignedMutableData>()

    fun getLocationString(context: Context) = appLocationManager.getLatestLocationAddress(context)

    /**
     * Falls back to the Miles unit's value when settings are not loaded or hold no distance unit.
     */
    fun getUserDistanceUnit(): String = settingsManager.settings?.distanceUnit
        ?: DistanceUnit.Miles.value

    fun getTrailerList(result: (ArrayList<Trailer>?) -> Unit) {
        // Each call makes a new, unowned CoroutineScope, so the work is not cancelled with the
        // caller, and the callback runs on an IO thread rather than the main thread.
        CoroutineScope(Dispatchers.IO).launch {
            result(vehicleManager.getTrailerList())
        }
    }

    fun getVehicleId(result: (Long) -> Unit) {
        CoroutineScope(Dispatchers.IO).launch {
            // If there is no vehicle or its id is null, the callback is never invoked, so callers
            // must not wait on it.
            vehicleManager.vehicle?.id?.let {
                result(it.toLong())
            }
        }
    }

    /**
     * Runs synchronously on the calling thread, reading only the latest cached hardware value;
     * passes null when no hardware data has arrived yet.
     */
    fun getOdometerValue(result: (Double?) -> Unit) =
        result(ELDManager.observeHardwareData().value?.odometer)

    suspend fun sendInspectionData(context: Context, inspectionData: InspectionData) =
        driverInspectionManager.sendInspectionData(context, inspectionData) { _, _ ->
            inspectionSaveCompleted.postValue(true)
        }


    fun getInspectionDistanceFromDb(startTime: Long, endTime: Long) {
        CoroutineScope(Dispatchers.IO).launch {
            driverInspectionManager.getInspectionDistance(startTime, endTime) {
                // postValue is used because this runs on an IO thread; observers receive the value
                // on the main thread.
                inspectionDistance.postValue(it)
            }
        }
    }

    suspend fun uploadInspectionImage(
            file: File,
            currentCategoryType: String?,
            sectionKey: String,
            currentImageName: String) {
        // A null upload result posts nothing. The category, section and image name are echoed back
        // so the observer can match the server file name and presigned URL to the right image
        // slot.
        driverInspectionManager.uploadInspectionImage(file, currentImageName)?.let {
            inspectionImageUploadResponse.postValue(
                PresignedMutableData(currentCategoryType,
                    sectionKey,
                    currentImageName,
                    it.content.serverFileName,
                    it.content.presignedUrl))
        }
    }

    fun getVehicleName() = vehicleManager.vehicle?.name

    /**
     * True only when the current vehicle has a mechanic whose id is non-null.
     */
    fun isInHouseMechanicAvailable() = vehicleManager.vehicle?.mechanic != null
        && vehicleManager.vehicle?.mechanic?.id != null
}
