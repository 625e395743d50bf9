/*
 * Thin ViewModel that forwards fuel receipt saving, upload-status observation and location lookup
 * to the injected FuelInfoRepository, and logs an analytics event when the fuel info screen opens.
 * It also holds the jurisdiction picked on the search screen, so any screen sharing this ViewModel
 * can read what JurisdictionSearchFragment wrote.
 */
package com.bellelin.eld.ui.fuelinfo

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.bellelin.eldcore.firebase.AnalyticsEvent
import com.bellelin.eldcore.firebase.AnalyticsUtils
import com.bellelin.eldcore.models.FuelInfo
import com.bellelin.eldcore.network.responsemodels.JurisdictionItem
import com.bellelin.eldcore.repositories.FuelInfoRepository
import com.bellelin.eldcore.repositories.Resource
import java.io.File

class FuelInfoViewModel(private val repo: FuelInfoRepository) : ViewModel() {

    /**
     * Set through postValue by JurisdictionSearchFragment.onItemClick, so observers see the new
     * value only after the main thread handles the post.
     */
    var selectedJurisdiction = MutableLiveData<JurisdictionItem>()

    fun saveFuelReceipt(fuelInfo: FuelInfo, receipt: File) = repo.saveFuelReceipt(fuelInfo, receipt)

    fun saveFuelReceiptInDB(fuelInfo: FuelInfo, receipt: File) =
        repo.saveFuelReceiptInDB(fuelInfo, receipt)

    fun observeFuelReceiptUploadResponse(): MutableLiveData<Resource<Void>> =
        repo.observeFuelReceiptUploadResponse

    fun logAFuelInfoOpenedAnalyticsEvent() {
        // Tags the event with the simple class name of FuelInfoFragment, not of this ViewModel.
        AnalyticsUtils.logEvent(
            AnalyticsEvent.OpenedFuelInfo,
            FuelInfoFragment::class.java.simpleName,
            "Opened Fuel info Screen"
        )
    }

    fun getLatestLocation(context: Context) = repo.getLocationString(context)
}
