/*
 * Fetches enterprise feature flags from the API, stores the response as JSON in preferences, and
 * copies the stored values onto one in-memory EnterpriseFeature. Control runs from
 * getEnterpriseFeaturesFromApi to saveEnterpriseFeature to loadEnterpriseFeature.
 * loadEnterpriseFeature can also be called on its own to restore flags from preferences. The shown
 * code mutates enterpriseFeature in place and never reassigns it, so any holder of the reference
 * sees updated flags.
 */
package com.bellelin.eldcore.enterprisefeature

import com.bellelin.eldcore.models.EnterpriseFeature
import com.bellelin.eldcore.network.ApiInterface
import com.bellelin.eldcore.network.ApiResult
import com.bellelin.eldcore.network.NetworkRequest
import com.bellelin.eldcore.network.responsemodels.EnterpriseFeatureResponseModel
import com.bellelin.eldcore.preferences.PreferenceHelper
import com.google.gson.Gson

class EnterpriseFeatureManager(private val apiInterface: ApiInterface, private val prefHelper: PreferenceHelper) {

    var enterpriseFeature: EnterpriseFeature = EnterpriseFeature()
        private set

    suspend fun getEnterpriseFeaturesFromApi() {
        val result = NetworkRequest.getEnterpriseFeatures(apiInterface)
        // Any non-Success result becomes null, so nothing is written and the current flags stay as
        // they were.
        saveEnterpriseFeature((result as? ApiResult.Success)?.data as EnterpriseFeatureResponseModel?)
    }

    private fun saveEnterpriseFeature(enterpriseFeature: EnterpriseFeatureResponseModel?) {
        if (enterpriseFeature != null) {
            val json = Gson().toJson(enterpriseFeature);
            prefHelper.setEnterpriseFeatureJson(json)
            // Reloading from preferences keeps the in-memory flags equal to what was just
            // persisted.
            loadEnterpriseFeature()
        }
    }

    fun loadEnterpriseFeature() {
        val json = prefHelper.getEnterpriseFeatureJson()
        val enterpriseFeatureModel = Gson().fromJson(json, EnterpriseFeatureResponseModel::class.java)
        // run mutates the existing instance rather than replacing it.
        this.enterpriseFeature.run {
            isChatEnabled = enterpriseFeatureModel?.isChatEnabled ?: false
            checkLoadAlert = enterpriseFeatureModel?.checkLoadAlert ?: false
            nonDOTTripAdminEnabled = enterpriseFeatureModel?.nonDOTTripAdminEnabled ?: false
            editDrTimeToYmAndPcEnabled = enterpriseFeatureModel?.editDrTimeToYmAndPcEnabled ?: false
            advanceDVIREnabled = enterpriseFeatureModel?.advanceDVIREnabled ?: false
            partsInventoryEnabled = enterpriseFeatureModel?.partsInventoryEnabled ?: false
            showOW = enterpriseFeatureModel?.showOW ?: false
            isDVIROnlyEnabled = enterpriseFeatureModel?.isDVIROnlyEnabled ?: false
            isCanadaComplianceEnabled = enterpriseFeatureModel?.isCanadaComplianceEnabled ?: false
            isFleetOpsEnabled = enterpriseFeatureModel?.isFleetOpsEnabled ?: false
            // When the model or a field is null, each flag becomes false, except this one, which
            // becomes true.
            isInspectionPdfCanadaEnabled = enterpriseFeatureModel?.isInspectionPdfCanadaEnabled ?: true
        }
    }
}
