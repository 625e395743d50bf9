/*
 * Backs the DVIR edit screen. It asks the repository for the vehicle id, trailers, odometer and
 * inspection distance, and hands the results to the screen through LiveData. It converts the typed
 * odometer to miles before sending and records when the inspection starts and ends. Each image
 * upload runs as its own IO coroutine whose Job is kept in a list, and sending the inspection
 * waits for all of those jobs first. The start and end setters must run before
 * getInspectionDistance, which reads both timestamps and otherwise passes zero.
 */
package com.bellelin.eld.ui.dvir.dvir_edit

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.bellelin.eld.ClutchApp
import com.bellelin.eld.R
import com.bellelin.eld.config.AppConfiguration
import com.bellelin.eldcore.eldmanager.ELDManager
import com.bellelin.eldcore.eldmanager.common.DistanceUtils
import com.bellelin.eldcore.enterprisefeature.EnterpriseFeatureManager
import com.bellelin.eldcore.firebase.AnalyticsEvent
import com.bellelin.eldcore.firebase.AnalyticsUtils
import com.bellelin.eldcore.models.Trailer
import com.bellelin.eldcore.models.inspection.DangerousGoods
import com.bellelin.eldcore.models.inspection.requestmodels.InspectionData
import com.bellelin.eldcore.models.settings.DistanceUnit
import com.bellelin.eldcore.models.settings.SettingsSelectionItem
import com.bellelin.eldcore.preferences.PreferenceHelper
import com.bellelin.eldcore.repositories.InspectionDVIREditRepository
import com.bellelin.eldcore.repositories.PresignedMutableData
import com.bellelin.eldcore.utils.DateUtils
import com.bellelin.eldcore.utils.Utils
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.joinAll
import kotlinx.coroutines.launch
import org.koin.java.KoinJavaComponent

class InspectionDVIREditViewModel(
    private val repository: InspectionDVIREditRepository,
    private val appConfig: AppConfiguration,
) : ViewModel() {

    private val context: ClutchApp = ClutchApp.instance
    val vehicleId = MutableLiveData<Long>()
    /**
     * Asks the feature manager on every call, while isisInspectionPdfCanadaEnabled holds the value
     * read once at construction.
     */
    fun isInspectionPdfCanadaEnabled() =
        KoinJavaComponent.get(EnterpriseFeatureManager::class.java).enterpriseFeature.isInspectionPdfCanadaEnabled
    val trailerList = MutableLiveData<ArrayList<com.bellelin.eldcore.models.Trailer>>()
    var selectableTrailerList: List<SettingsSelectionItem<Trailer>>? = null
    var trailerId: Long? = null
    /**
     * Must stay below context, because property initializers run in declaration order and
     * getDangerousGoodsList reads it.
     */
    var selectableDangerousGoodsList= getDangerousGoodsList()
    val isisInspectionPdfCanadaEnabled = KoinJavaComponent.get(EnterpriseFeatureManager::class.java).enterpriseFeature.isInspectionPdfCanadaEnabled
    val odometerValue = MutableLiveData<Double>()

    var inspectionStartTime: Int = 0
    var inspectionEndTime: Int = 0
    private var inspectionStartTimeStamp: Long = 0
    private var inspectionEndTimeStamp: Long = 0

    var isExistingInspection: Boolean = false

    var mCurrentImageName = ""
    var mCurrentSectionKey = ""
    var mCurrentCategoryType: String? = ""

    /**
     * Jobs are only ever added here, never removed, so each send also joins uploads that already
     * finished, which returns at once.
     */
    private val imageUploadJobList = mutableListOf<Job>()

    fun presignedUrlResponse(): MutableLiveData<PresignedMutableData> {
        return repository.inspectionImageUploadResponse
    }

    private fun isUserDistanceInMiles() =
        repository.getUserDistanceUnit() == DistanceUnit.Miles.value

    private fun getInspectionTimeInMinutes() = DateUtils.getMinutes().toInt()
    private fun getInspectionTimeStamp() = DateUtils.getTimestampMillis()

    fun getLatestLocation() = repository.getLocationString(context)

    fun getVehicleId() {
        repository.getVehicleId { vehicleId.postValue(it) }
    }

    fun getTrailerList() {
        repository.getTrailerList { trailerList.postValue(it) }
    }

    fun getOdometerValue() {
        repository.getOdometerValue { odometerValue.postValue(it) }
    }

    fun getOdometerValueToSend(odometerValue: String): String {
        var odometerValueToSend = ""
        if (odometerValue.isNotEmpty()) {
            // A miles user's value passes through as typed, while a km value is first converted by
            // kmToMiles. Both are then formatted with the "#.##" pattern.
            val odometer = if (isUserDistanceInMiles()) odometerValue.toDouble()
            else DistanceUtils.kmToMiles(odometerValue.toDouble())
            odometerValueToSend = Utils.formatDecimalNumber(odometer, "#.##")

        }
        return odometerValueToSend
    }

    fun getOdometerHeading(): String {
        return if (isUserDistanceInMiles()) context.getString(R.string.driver_inspection_odometer_label_miles)
        else context.getString(R.string.driver_inspection_odometer_label_km)
    }

    fun observeInspectionSaveCompletion(): MutableLiveData<Boolean> {
        return repository.inspectionSaveCompleted
    }

    fun sendInspectionData(inspectionData: InspectionData) {
        // This scope is not tied to the ViewModel, so the upload wait and the send keep running
        // after the screen is cleared.
        CoroutineScope(Dispatchers.IO).launch {
            // Wait for pending image uploads before sending the inspection
            imageUploadJobList.joinAll()
            // Runs only after joinAll, so every upload started before this call has completed, or
            // been cancelled, by the time the data goes out.
            repository.sendInspectionData(ClutchApp.instance, inspectionData)
            val inspectionParameter = inspectionData.parameters
            // Missing parameters, or acceptable being null or false, are all logged as
            // Unsatisfactory.
            val inspectionCondition =
                if (inspectionParameter?.acceptable == true) "Satisfactory" else "Unsatisfactory"
            AnalyticsUtils.logEvent(
                AnalyticsEvent.CreatedDotInspection,
                InspectionsDVIREditFragment::class.java.simpleName,
                "Completed driver inspection. Vehicle ${repository.getVehicleName()} is of $inspectionCondition condition"
            )
        }
    }

    /**
     * Minutes are kept for the screen's time fields, and the millisecond timestamp is kept for the
     * distance query.
     */
    fun setInspectionInitialTime() {
        inspectionStartTime = getInspectionTimeInMinutes()
        inspectionStartTimeStamp = getInspectionTimeStamp()
    }

    fun setInspectionEndTime() {
        inspectionEndTime = getInspectionTimeInMinutes()
        inspectionEndTimeStamp = getInspectionTimeStamp()
    }

    fun observeInspectionDistance(): MutableLiveData<String> {
        return repository.inspectionDistance
    }

    fun getInspectionDistance() {
        // The result arrives through inspectionDistance, not as a return value. Unset timestamps
        // are sent as 0.
        repository.getInspectionDistanceFromDb(inspectionStartTimeStamp, inspectionEndTimeStamp)
    }

    fun showDvirProgress(): Boolean {
        // When app features are absent this defaults to false, unlike showTrailerDetails, which
        // defaults to true.
        return appConfig.appFeatures?.showDvirProgress ?: false
    }

    /**
     * A null preference counts as not DVIR-only.
     */
    fun isDvirOnlyUser() = PreferenceHelper.isDvirOnlyApp() ?: false

    fun showServiceCenterSelection(): Boolean {
        return appConfig.appFeatures?.serviceCenterSelection ?: false
    }

    fun showInHouseMechanicSelection() = repository.isInHouseMechanicAvailable()

    fun updateClocks(){
        ELDManager.updateClock()
    }

    /**
     * A null list and an empty list both count as no trailer assigned.
     */
    fun isTrailerAssigned() = !selectableTrailerList.isNullOrEmpty()

    fun showTrailerDetails() = appConfig.appFeatures?.showTrailerDetails ?: true

    /**
     * Returns null when the Canada PDF feature is off. Otherwise it builds one selectable item per
     * DangerousGoods value, labelled with that value's display string.
     */
    private fun getDangerousGoodsList(): List<SettingsSelectionItem<DangerousGoods>>? {
        return if (isInspectionPdfCanadaEnabled() )
            DangerousGoods.values().map {
                SettingsSelectionItem(
                    it,
                    context.getString(it.displayNameRes)
                )
            }
        else
            null
    }

    /**
     * Starts the upload right away and returns the result of adding its Job to the list, which is
     * true for a list add.
     */
    fun uploadInspectionImage(
        file: File, currentCategoryType: String?,
        sectionKey: String,
        currentImageName: String
    ): Boolean {
        return imageUploadJobList.add(CoroutineScope(Dispatchers.IO).launch {
            repository.uploadInspectionImage(
                file,
                currentCategoryType,
                sectionKey,
                currentImageName
            )
        })
    }
}
