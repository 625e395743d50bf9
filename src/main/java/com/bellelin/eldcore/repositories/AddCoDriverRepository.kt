/*
 * Sends co-driver searches and co-driver assignment requests to the server, and republishes each
 * API result through two LiveData fields that the UI can watch. Each method first posts a loading
 * Resource. It then observes the result of callApiForApiResult under the caller's lifecycle owner
 * and forwards every emitted value unchanged.
 */
package com.bellelin.eldcore.repositories

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import com.bellelin.eldcore.managers.UserManager
import com.bellelin.eldcore.models.CoDriverDetails
import com.bellelin.eldcore.network.ApiInterface
import com.bellelin.eldcore.network.NetworkRequest
import com.bellelin.eldcore.network.requestmodels.CoDriverRequest

class AddCoDriverRepository(
    private val apiInterface: ApiInterface,
    private val userManager: UserManager
) : BaseRepository() {

    val observeSearchResponse = MutableLiveData<Resource<List<CoDriverDetails>>>()
    val observeCoDriverAssignResponse = MutableLiveData<Resource<Void>>()

    fun searchCoDrivers(lifecycleOwner: LifecycleOwner, searchKey: String) {
        observeSearchResponse.postValue(Resource.loading())
        callApiForApiResult { NetworkRequest.searchUser(apiInterface, searchKey) }
            .observe(lifecycleOwner) {
                observeSearchResponse.postValue(it)
            }
    }

    fun sendCoDriverRequest(lifecycleOwner: LifecycleOwner, coDriverId: Int) {
        observeCoDriverAssignResponse.postValue(Resource.loading())
        // With no current user, no request is built, so loading stays the last value posted to
        // observeCoDriverAssignResponse.
        userManager.currentUser?.let { currentUser ->
            val coDriverRequest = CoDriverRequest(
                coDriverId,
                "PENDING",
                currentUser.vehicleId
            )
            callApiForApiResult {
                NetworkRequest.assignorDeleteCoDriverRequest(
                    apiInterface,
                    coDriverRequest
                )
            }.observe(lifecycleOwner) {
                observeCoDriverAssignResponse.postValue(it)
            }

        }
    }
}
