/*
 * Changes the user's password through the API and reports progress through observeUpdatePassword
 * as loading, then success or error. Both passwords pass through Utils.getBase64ConvertedString
 * before they are sent. The new encoded value is written to PreferenceHelper only on success.
 */
package com.bellelin.eldcore.repositories

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer

import com.bellelin.eldcore.network.ApiInterface
import com.bellelin.eldcore.network.NetworkRequest
import com.bellelin.eldcore.network.requestmodels.UpdatePasswordRequest
import com.bellelin.eldcore.preferences.PreferenceHelper
import com.bellelin.eldcore.utils.Utils

class ChangePasswordRepository(val apiInterface: ApiInterface) : BaseRepository() {

    /**
     * Gets loading first, then the success or error Resource from the API; other statuses from the
     * API stream are not forwarded.
     */
    val observeUpdatePassword = MutableLiveData<Resource<Void>>()

    fun updatePassword(lifecycleOwner: LifecycleOwner, newPassword: String, currentPassword: String) {
        observeUpdatePassword.postValue(Resource.loading())
        // The same encoded value is both sent and stored, so the saved password matches what the
        // server received.
        val encodedNewPassword = Utils.getBase64ConvertedString(newPassword)
        val encodedCurrentPassword = Utils.getBase64ConvertedString(currentPassword)

        callApiForApiResult {
            NetworkRequest.updatePassword(
                    apiInterface,
                    UpdatePasswordRequest(encodedNewPassword, encodedCurrentPassword)
            )
        }.observe(lifecycleOwner, Observer { resource ->
            when (resource.status) {
                Status.SUCCESS -> {
                    // Keep the stored password in sync once the server accepted the change
                    PreferenceHelper.setEncodedPassword(encodedNewPassword)
                    observeUpdatePassword.postValue(resource)
                }
                Status.ERROR -> observeUpdatePassword.postValue(resource)
                else -> {
                }
            }
        })
    }
}
