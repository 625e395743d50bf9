package com.bellelin.eld.ui.log_edit

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.bellelin.eld.config.AppConfiguration
import com.bellelin.eldcore.eldmanager.dailylog.model.network.DailyLog
import com.bellelin.eldcore.repositories.LogEditRepository

import org.koin.java.KoinJavaComponent

/**
 * LogEditViewModel is a ViewModel class that acts as a bridge between the View and the Repository.
 * It extends the ViewModel class provided by the Android Architecture Components.
 *
 * @property logEditRepository is an instance of LogEditRepository that is used to interact with the data layer.
 *
 * @property dailyLog is an instance of DailyLog that holds the details of the daily log.
 *
 * @property updatedDailyLogId is a MutableLiveData that holds the ID of the updated daily log.
 *
 * @property isSave is a MutableLiveData that holds a boolean value indicating whether the daily log has been saved.
 */
class LogEditViewModel(private val logEditRepository: LogEditRepository) : ViewModel() {

    /**
     * Must be set through setDailyLogObject before saveDailyLogToDB runs; reading it earlier
     * throws UninitializedPropertyAccessException.
     */
    lateinit var dailyLog: DailyLog
    var updatedDailyLogId: MutableLiveData<Long> = MutableLiveData()
    private val isSaveLiveData: MutableLiveData<Boolean> = MutableLiveData()

    /**
     * Exposes the same MutableLiveData as the backing field, so observers see every value posted
     * from saveDailyLogToDB.
     */
    val isSave: MutableLiveData<Boolean>
        get() = isSaveLiveData

    /**
     * This method is responsible for retrieving the details of a daily log based on its ID.
     */
    fun retrieveLogDetails(logId: Long) {
        logEditRepository.getLogDetails(logId)
    }

    /**
     * This method is responsible for setting the daily log object.
     */
    fun setDailyLogObject(dailyLog: DailyLog) {
        this.dailyLog = dailyLog
    }

    /**
     * Returns the repository's live data holding the daily log details.
     */
    fun observeLogDetails(): MutableLiveData<DailyLog> {
        return logEditRepository.observeLogDetails
    }

    /**
     * This method is responsible for saving the daily log object to the database.
     */
    fun saveDailyLogToDB(isTrailerUpdate: Boolean) {
        // postValue lets the save callback publish from any thread. For a trailer update only a
        // non-null id is published. Otherwise true is posted whatever the id, including null.
        logEditRepository.saveLogDetails(dailyLog) { id ->
            if(isTrailerUpdate) {
                id?.let {
                    updatedDailyLogId.postValue(id)
                }
            } else {
                isSaveLiveData.postValue(true)
            }
        }
    }

    /**
     * Trailers can't be added while the user is in non-vehicle mode.
     */
    fun canAddTrailers(): Boolean {
        return !logEditRepository.isInNonVehicleMode()
    }

    /**
     * Show Trailer details UI from app config, shown by default when no features are configured.
     */
    fun showTrailerDetails(): Boolean {
        // Looked up from Koin on every call. A null appFeatures or a null flag both yield true.
        return KoinJavaComponent.get<AppConfiguration>(AppConfiguration::class.java).appFeatures?.showTrailerDetails ?: true
    }
}
