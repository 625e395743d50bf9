/*
 * Thin layer between the DVIR inspection screens and InspectionDVIRRepository: most get and sync
 * calls pass straight through with the application context, and results come back on the
 * repository's LiveData fields, which the screen reaches through the observe methods. The view
 * model keeps its own state in two places: the inspection row last selected in the list, which
 * getDocument later reads, and three LiveData fields for switching the driver to On Duty before an
 * inspection. For that switch, call prepareDriverStatusSwitchInput first and pass the dialog's
 * result to onDriverStatusSwitchConfirmed.
 */
package com.bellelin.eld.ui.dvir.dvir_display

import android.content.Context
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.bellelin.eld.ClutchApp
import com.bellelin.eld.config.AppConfiguration
import com.bellelin.eld.ui.dashboard.DashboardUtils
import com.bellelin.eld.ui.dashboard.DriverStatusSwitchInput
import com.bellelin.eld.ui.dashboard.DriverStatusSwitchResult
import com.bellelin.eldcore.database.entities.LatestInspectionEntity
import com.bellelin.eldcore.eldmanager.ELDManager
import com.bellelin.eldcore.managers.SettingsManager
import com.bellelin.eldcore.managers.UserManager
import com.bellelin.eldcore.managers.VehicleManager
import com.bellelin.eldcore.models.DriverStatus
import com.bellelin.eldcore.models.DriverStatusSwitchDialogIdentifier
import com.bellelin.eldcore.models.inspection.responsemodels.CustomInspectionResponse
import com.bellelin.eldcore.models.inspection.responsemodels.InspectionAdvancedSectionsResponse
import com.bellelin.eldcore.models.inspection.responsemodels.LatestInspectionsData
import com.bellelin.eldcore.repositories.InspectionDVIRRepository

class InspectionDVIRViewModel constructor(
    private val repository: InspectionDVIRRepository,
    private val userManager: UserManager,
    private val vehicleManager: VehicleManager,
    private val settingsManager: SettingsManager,
    private val appConfig: AppConfiguration,
) : ViewModel() {

    /**
     * Application-wide context from ClutchApp, handed to every repository call that takes a
     * Context.
     */
    private val context: Context = ClutchApp.instance

    /**
     * Stays 0 until setHolderItemsSelections runs; getDocument sends whatever value is here.
     */
    private var selectedInspectionId: Long = 0
    var selectedInspectionLink : String? = ""



    fun observeCurrentDriverState() = repository.currentDriverStateObserver

    fun getCurrentDriverState() {
        repository.getCurrentDriverState()
    }

     /**
      * Returns the repository's own LiveData object, so the screen observes the same instance that
      * getLatestInspectionsFromServer fills.
      */
     fun observeLatestInspectionsFromServer() : MutableLiveData<List<LatestInspectionsData>?>
         = repository.latestInspectionsFromServer


     fun getLatestInspectionsFromServer(lifecycleOwner: LifecycleOwner)
     {
         repository.getLatestInspectionsFromServer(lifecycleOwner)
     }


     /* Handles sync events for unsynced Inspections individually as well as for whole list
     * */
     fun observeSyncStatus() = repository.synStatus

     fun syncAllInspections() {
         repository.syncAllInspections(context)
     }

     fun observeSendInspection() = repository.sendInspection

     /**
      * With reSync left at false, callers can send an inspection by id alone.
      */
     fun sendInspection(inspectionId: Long, reSync: Boolean = false) {
         repository.sendInspection(context, inspectionId, reSync)
     }


     /* Handles local Inspections list
     * */

     fun observeInspectionList() = repository.inspectionList

     /**
      * Takes the server list from the latest-inspections observer; results arrive on
      * observeInspectionList.
      */
     fun getInspectionLists(inspectionsFromServer: List<LatestInspectionsData>?) {
         repository.getInspectionLists(context, inspectionsFromServer)
     }


     /* Handles fetching Advanced Inspection/DVIR Section list w.r.t vehicle in current Vehicle status
     * */

     fun observeAdvancedDVIRSections() = repository.advanceSectionsObserver

     fun getAdvancedDVIRSections (lifecycleOwner: LifecycleOwner) {
         repository.getAdvancedDVIRSections(lifecycleOwner)
     }


    // Handles document display

    fun observeDocument() = repository.documentName

    /**
     * Depends on setHolderItemsSelections having run first: without it the request goes out with
     * id 0 and an empty link.
     */
    fun getDocument()
    {
        repository.getDocument(context, selectedInspectionId, selectedInspectionLink)
    }

    fun getExistingDocumentName(inspectionDbId: Long) {
        repository.getExistingDocumentName(inspectionDbId)
    }


    // Handles driver status switching before start of inspection
    val observeDriveStatusSwitchDialog = MutableLiveData<DriverStatusSwitchInput>()
    /**
     * Both fields get new values only inside onDriverStatusSwitchConfirmed, and only after a
     * confirmed switch.
     */
    val observeScreenAwake = MutableLiveData<Boolean>()
    val newEntryObserver = MutableLiveData<Boolean>()


    /**
     * The next status is always OnDuty. The input arrives through postValue, which may run on any
     * thread; if several values are posted before the main thread runs, observers get only the
     * last one.
     */
    fun prepareDriverStatusSwitchInput() {
        DashboardUtils.getDriverStatusSwitchInput(
            context = context,
            identifier = DriverStatusSwitchDialogIdentifier.FROM_DRIVER_INSPECTION,
            nextDriverStatus = DriverStatus.OnDuty,
            user = userManager.currentUser,
            settingsManager = settingsManager,
            isNonVehicleMode = isInNonVehicleMode(),
            result = { observeDriveStatusSwitchDialog.postValue(it) }
        )
    }

    /**
     * A dialog that was not confirmed changes nothing. A confirmed one starts the screen-awake
     * check and the creation of the log entry one after the other, and each posts its own result
     * on its own observer.
     */
    fun onDriverStatusSwitchConfirmed(driverStatusSwitchResult: DriverStatusSwitchResult) {

        if (driverStatusSwitchResult.confirmed) {
            DashboardUtils.checkScreenAwake(
                driverStatus = driverStatusSwitchResult.driverStatus,
                selectedDriverStatusModifier = driverStatusSwitchResult.selectedModifier,
                resultValue = {
                    observeScreenAwake.postValue(it)
                })

            // The metadata text records where the entry came from.
            DashboardUtils.createNewDailyLogEntry(
                driverStatus = driverStatusSwitchResult.driverStatus,
                location = driverStatusSwitchResult.location,
                coordinates = driverStatusSwitchResult.coordinates,
                remarks = driverStatusSwitchResult.remarks,
                modifier = driverStatusSwitchResult.selectedModifier,
                locationEntryType = driverStatusSwitchResult.locationEntryType,
                metadata = "onDriverStatusSwitchConfirmed() - Inspection",
                resultValue = {
                    newEntryObserver.postValue(it)
                })
        }
    }

    private fun isInNonVehicleMode() = vehicleManager.isInNonVehicleMode()

    /* Handles parsing data and preparing display list for local Inspections
    * */
    fun sortInspectionList(latestInspections: List<LatestInspectionEntity>): List<LatestInspectionEntity> {
        // Only reverses the order and compares no fields, so the output depends on the input
        // order: [a, b, c] becomes [c, b, a].
        return latestInspections.reversed()
    }

    fun showCustomAdvancedDvir(): Boolean {
        // Returns false when appFeatures is null or the flag is unset.
        return appConfig.appFeatures?.customAdvancedDvir ?: false
    }

    fun getCustomAdvancedDvirPages(lifecycleOwner: LifecycleOwner) {
        // With no vehicle, `?.id` is null and `toString()` on null gives the text "null", so that
        // string is passed as vehicleId.
        repository.getCustomAdvancedInspectionPages(
            lifecycleOwner = lifecycleOwner,
            vehicleId = vehicleManager.vehicle?.id.toString(),
        )
    }

    fun observeCustomAdvancedDvirPages() = repository.customAdvancedPagesObserver

    fun updateClocks() {
        ELDManager.updateClock()
    }

    /**
     * Row position the list adapter uses to mark the chosen item.
     */
    var selectedItemHolderPosition = 0

    /**
     * Stores all three selection values together so the id and link that getDocument reads belong
     * to the same row.
     */
    fun setHolderItemsSelections(position: Int, inspectionDbId: Long, documentLink: String?)
    {
        this.selectedItemHolderPosition = position
        this.selectedInspectionId = inspectionDbId
        this.selectedInspectionLink = documentLink
    }

    /**
     * Requires both an assigned vehicle and non-vehicle mode being off; a vehicle set while in
     * non-vehicle mode gives false.
     */
    fun isVehicleAvailable() =
        vehicleManager.vehicle != null && !vehicleManager.isInNonVehicleMode()

    fun currentVehicleName(): String{
        // Returns an empty string when no vehicle is assigned or the vehicle has no name.
        return vehicleManager.vehicle?.name ?: ""
    }

}
