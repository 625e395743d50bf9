/*
 * Sends a password reset request and passes the server's response on through a LiveData field for
 * the screen to observe.
 */
package com.bellelin.eldcore.repositories

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import com.bellelin.eldcore.models.BaseResponse
import com.bellelin.eldcore.network.ApiInterface
import com.bellelin.eldcore.network.NetworkRequest
import com.bellelin.eldcore.network.requestmodels.ResetPasswordRequest
import com.bellelin.eldcore.network.responsemodels.ResetPasswordResponseModel

class ResetPasswordRepository(private val apiInterface: ApiInterface) : BaseRepository() {

    val resetPasswordResponse = MutableLiveData<BaseResponse<ResetPasswordResponseModel>>()

    fun callResetPasswordPI(lifecycleOwner: LifecycleOwner, resetPasswordRequest: ResetPasswordRequest) {
        callApi { NetworkRequest.resetPassword(apiInterface, resetPasswordRequest)  }.observe(lifecycleOwner, {
            // This uses value rather than postValue, which works because LiveData runs observer
            // callbacks on the main thread.
            resetPasswordResponse.value = it
        })
    }
}
