/*
 * Keeps the account's subscription flags, stored as JSON in preferences and held as a parsed model
 * in memory. getAllSubscriptions passes a successful API result to saveAllSubscriptions. That
 * method writes the JSON and then calls loadSubscriptions, which re-reads and parses it into
 * _subscriptions. Every feature check reads only that cached model, so each one returns false
 * until a load succeeds. Several checks also require the user not to be freemium.
 */
package com.bellelin.eldcore.subscriptions

import com.bellelin.eldcore.network.ApiInterface
import com.bellelin.eldcore.network.ApiResult
import com.bellelin.eldcore.network.NetworkRequest
import com.bellelin.eldcore.network.responsemodels.SubscriptionsResponseModel
import com.bellelin.eldcore.preferences.PreferenceHelper
import com.bellelin.eldcore.utils.isValid
import com.google.gson.Gson

class SubscriptionsManager(
    private val apiInterface: ApiInterface, private val prefHelper: PreferenceHelper
) {

    private var _subscriptions: SubscriptionsResponseModel? = null
    val subscriptions: SubscriptionsResponseModel?
        get() {
            return _subscriptions
        }

    /**
     * A failed request is ignored, and whatever model is already cached stays in use.
     */
    suspend fun getAllSubscriptions() {
        val result = NetworkRequest.getAllSubscriptions(apiInterface)
        if (result is ApiResult.Success) {
            saveAllSubscriptions(result.data)
        }
    }


    fun saveAllSubscriptions(subscriptions: SubscriptionsResponseModel?) {
        subscriptions?.let {
            val subscriptionsJson = Gson().toJson(it)
            prefHelper.setSubscriptiopnsJson(subscriptionsJson)
            loadSubscriptions()
        }
    }


    fun loadSubscriptions() {
        val subscriptionsJson = prefHelper.getSubscriptiopnsJson()
        // If the stored JSON is missing or fails isValid, or Gson returns null, the previous
        // _subscriptions is kept rather than cleared.
        if (subscriptionsJson != null && subscriptionsJson.isValid()) {
            Gson().fromJson(subscriptionsJson, SubscriptionsResponseModel::class.java)?.let {
                _subscriptions = it
            }
        }
    }

    fun isDvirEnabled(): Boolean {
        // The elvis operator binds tighter than &&. For example, dvir = true with isFreemiumUser =
        // true gives false, and a null model gives false.
        return subscriptions?.dvir ?: false && !isFreemiumUser()
    }

    fun isVnaSupportEnabled() = subscriptions?.vna ?: false

    fun isGpsTrackingEnabled() = subscriptions?.gps ?: false

    fun isDailyLogsEnabled(): Boolean {
        return subscriptions?.dailyLogs ?: false
    }

    fun isDotInspectionsEnabled() = subscriptions?.dot ?: false

    fun isAccidentsEnabled() = subscriptions?.accidents ?: false && !isFreemiumUser()

    fun isFuelTrackerEnabled() = subscriptions?.fuelTracker ?: false && !isFreemiumUser()

    fun isPoliciesAndProceduresEnabled() = subscriptions?.policies ?: false && !isFreemiumUser()

    fun isMechanicLoginEnabled() = subscriptions?.mechanicLogin ?: false && !isFreemiumUser()

    fun isDailyDocumentsEnabled() = subscriptions?.dailyDocuments ?: false && !isFreemiumUser()

    /**
     * With no cached model this returns false, yet the gated checks are still false because their
     * own flag defaults to false.
     */
    fun isFreemiumUser() = subscriptions?.isFreemiumUser ?: false
}
