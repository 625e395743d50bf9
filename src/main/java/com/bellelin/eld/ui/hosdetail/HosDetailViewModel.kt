/*
 * Relays cycle data from ELDManager to the screen through observeCycleData, and answers display
 * questions from the cycle-rule settings, repository and app config. Under a local-radius cycle
 * rule, each day's distance is first replaced with the distance from that day's daily log on an IO
 * coroutine; otherwise the data is forwarded unchanged.
 */
package com.bellelin.eld.ui.hosdetail

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.bellelin.eld.config.AppConfiguration
import com.bellelin.eldcore.eldmanager.ELDManager
import com.bellelin.eldcore.eldmanager.common.DistanceUtils
import com.bellelin.eldcore.eldmanager.cyclerule.model.DayData
import com.bellelin.eldcore.eldmanager.models.HosInfo
import com.bellelin.eldcore.managers.SettingsManager
import com.bellelin.eldcore.models.settings.DistanceUnit
import com.bellelin.eldcore.repositories.HosDetailRepository

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class HosDetailViewModel(
    private val appConfig: AppConfiguration,
    private val hosDetailRepository: HosDetailRepository,
    private val settingsManager: SettingsManager,
) : ViewModel() {

    /**
     * Filled with postValue, so it can be written from the IO coroutine and is delivered to
     * observers on the main thread.
     */
    val observeCycleData: MutableLiveData<HosInfo> = MutableLiveData()

    fun setCycleDataObserver(viewLifecycleOwner: LifecycleOwner) {
        val model = this@HosDetailViewModel

        // The cycle rule is read again on every emission, so a settings change takes effect with
        // the next value.
        ELDManager.observeCycleData().observe(viewLifecycleOwner) {
            if (settingsManager.getCycleRule().isLocalRadius) {
                // Daily logs are read per day, so the work runs on Dispatchers.IO. The emitted
                // DayData objects are changed in place before the same HosInfo is posted.
                CoroutineScope(Dispatchers.IO).launch {
                    model.updateDistanceForLocalRadius(it?.daywiseCycleData)
                    model.observeCycleData.postValue(it)
                }
            } else
                observeCycleData.postValue(it)
        }
    }

    /**
     * Returns the distance unit selected for the user.
     */
    fun getDistanceUnitOfUser(): DistanceUnit {
        return hosDetailRepository.getDistanceUnitOfUser()
    }


    /**
     * True unless the cycle rule is local radius or Mexico.
     */
    fun showHoursForTodayAndTomorrow() = !settingsManager.getCycleRule().run {
        isLocalRadius || isMexico
    }

    /**
     * Replaces the distance of each day with the distance computed from that day's daily log, or 0 if there is none.
     */
    private fun updateDistanceForLocalRadius(dayDataMap: MutableMap<String, DayData>?) {
        // A null map is left alone, and the HosInfo is still posted unchanged.
        dayDataMap?.let { daywiseCycleData ->
            daywiseCycleData.entries.iterator().apply {
                while (hasNext()) {
                    val entity = next()
                    val date: String = entity.key
                    val value: DayData = entity.value

                    val dailyLogData = ELDManager.getDailyLogByDay(date)
                    // Days with no daily log get 0.0, so they add nothing to the activity's total
                    // distance.
                    value.distance =
                        dailyLogData?.let { DistanceUtils.updateDistanceInDailyLog(it) } ?: 0.0
                }
            }
        }
    }

    fun showMilesColumn(): Boolean {
        // A missing appFeatures config counts as the feature being off.
        return appConfig.appFeatures?.showDistanceTravelledInHosInfoScreen ?: false
    }
}
