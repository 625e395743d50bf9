/*
 * Process-wide holder that the ELD manager fills and other code observes: setters post new values
 * to LiveData fields, except daywiseCycleData, which is a plain map reference.
 */
package com.bellelin.eldcore.eldmanager.models

import androidx.lifecycle.MutableLiveData
import com.bellelin.eldcore.eldmanager.violations.ViolationsData

object HosState {

    /**
     * postValue dispatches to the main thread later, so reading value right after a set may still
     * return the old one, and rapid posts may deliver only the last.
     */
    val hosData = MutableLiveData<HosInfo?>()
    val violationsData = MutableLiveData<ViolationsData?>()
    val isRestBreakMandatory = MutableLiveData<Boolean>()
    var daywiseCycleData = LinkedHashMap<String, Int>()
    val isIntermediateLogValue = MutableLiveData<Boolean>()

    internal fun setHosData(hosInfo: HosInfo) {
        hosData.postValue(hosInfo)
    }

    internal fun setViolationsData(violationsData: ViolationsData) {
        HosState.violationsData.postValue(violationsData)
    }

    internal fun markMandatoryRestBreak(isRestBreakMandatory: Boolean) {
        HosState.isRestBreakMandatory.postValue(isRestBreakMandatory)
    }

    internal fun setDaywiseCycleData(daywiseCycleData: LinkedHashMap<String, Int>) {
        HosState.daywiseCycleData = daywiseCycleData
    }

    internal fun setIntermediateLogValue(isHourlyChange: Boolean) {
        isIntermediateLogValue.postValue(isHourlyChange)
    }

    /**
     * Resets three of the fields; daywiseCycleData and isIntermediateLogValue keep their values.
     */
    fun clear() {
        hosData.postValue(null)
        violationsData.postValue(null)
        isRestBreakMandatory.postValue(false)
    }
}
