/*
 * Holds the draft accident report that the accident screens share. This covers the Accident model
 * with its witness list, the attached image and audio files, and lookups for the current vehicle
 * and the company time zone. Alert and upload requests go to AccidentsRepository, and the
 * repository's LiveData carries the alert results back to observers. Witness changes are announced
 * through onWitnessListUpdatedLiveData so the witness list can refresh.
 */
package com.bellelin.eld.ui.accidents

import android.content.Context

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.bellelin.eld.config.AppConfiguration
import com.bellelin.eldcore.firebase.AnalyticsEvent
import com.bellelin.eldcore.firebase.AnalyticsUtils
import com.bellelin.eldcore.managers.CompanyManager
import com.bellelin.eldcore.managers.VehicleManager
import com.bellelin.eldcore.models.Accident
import com.bellelin.eldcore.models.AccidentWitness
import com.bellelin.eldcore.models.Vehicle
import com.bellelin.eldcore.repositories.AccidentsRepository
import com.bellelin.eldcore.repositories.Resource
import com.bellelin.eldcore.utils.ConnectionUtils

import java.io.File

import org.koin.java.KoinJavaComponent

class AccidentsViewModel(
    private val vehicleManager: VehicleManager,
    private val companyManager: CompanyManager,
    private val repo: AccidentsRepository
) : ViewModel() {

    /**
     * Stays null unless a recording has been attached, and it is handed to the upload as it is.
     */
    var accidentAudioFile: File? = null
    var accident = Accident()
    var accidentImageFiles: ArrayList<File> = arrayListOf()
    /**
     * The value carries no meaning, because each post only tells observers that the witness list
     * changed.
     */
    val onWitnessListUpdatedLiveData: MutableLiveData<Boolean> = MutableLiveData()

    val currentVehicle: Vehicle?
        get() = vehicleManager.vehicle

    val timeZone: String
        get() = companyManager.getTimeZone()

    /**
     * Returns whether the network was available. When it was not, the repository is not called at
     * all, and the false result is the caller's only sign of that.
     */
    fun sendAccidentAlert(lifecycleOwner: LifecycleOwner, context: Context): Boolean {
        val hasConnectivity = ConnectionUtils.isNetworkAvailable(context)

        if (hasConnectivity) {
            repo.sendAccidentAlert(lifecycleOwner)
        }

        return hasConnectivity
    }

    fun observeAccidentAlert(): MutableLiveData<Resource<Void>> {
        return repo.observeAlertSuccess
    }

    fun sendAlertEmergencyCalled(lifecycleOwner: LifecycleOwner, context: Context): Boolean {
        val hasConnectivity = ConnectionUtils.isNetworkAvailable(context)

        if (hasConnectivity) {
            repo.sendAlertEmergencyCalled(lifecycleOwner)
        }

        return hasConnectivity
    }

    /**
     * Carries the result of sendAlertEmergencyCalled, just as observeAccidentAlert does for
     * sendAccidentAlert.
     */
    fun observeEmergencyCalledAlert(): MutableLiveData<Resource<Void>> {
        return repo.observeEmergencyAlertSuccess
    }

    /**
     * Requests the repository upload and logs the report-created event whatever the connectivity.
     * The returned flag only reports whether the network was available after the request was made.
     */
    fun uploadAccident(context: Context): Boolean {
        repo.uploadAccident(accident, accidentImageFiles, accidentAudioFile)

        logAccidentReportCreatedAnalyticsEvent()

        return ConnectionUtils.isNetworkAvailable(context)
    }

    fun hasWitnesses(): Boolean = accident.accidentWitnesses.isNotEmpty()

    fun addWitness(witness: AccidentWitness) {
        // Changes the witness list in place, then notifies observers.
        accident.accidentWitnesses.add(witness)
        onWitnessListUpdated()
    }

    fun onWitnessListUpdated() {
        // postValue makes this callable off the main thread. Observers receive the value on a
        // later main-thread pass, and several posts before that pass collapse into one delivery.
        onWitnessListUpdatedLiveData.postValue(true)
    }

    /**
     * Returns null for a null id or when no witness matches. If two witnesses share an id, the
     * first one in list order wins.
     */
    fun getWitness(uniqueId: String?): AccidentWitness? {
        var witness: AccidentWitness? = null

        uniqueId?.let {
           witness = accident.accidentWitnesses.find { it.uniqueId == uniqueId }
        }

        return witness
    }

    fun logAccidentsOpenedAnalyticsEvent() {
        AnalyticsUtils.logEvent(AnalyticsEvent.OpenedAccidents, AccidentsActivity::class.java.simpleName, "Opened Accidents Screen")
    }

    private fun logAccidentReportCreatedAnalyticsEvent() {
        AnalyticsUtils.logEvent(AnalyticsEvent.CreatedAccidentReport,
                AccidentPoliceReportFragment::class.java.simpleName,
                "Created accident, report number: ${accident.reportNumber}")
    }

    fun showTrailerDetails(): Boolean {
        // Falls back to true when the configuration has no feature set, or no value for this flag.
        return KoinJavaComponent.get(AppConfiguration::class.java).appFeatures?.showTrailerDetails ?: true
    }
}
