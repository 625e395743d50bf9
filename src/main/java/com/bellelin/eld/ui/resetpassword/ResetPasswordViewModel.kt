/*
 * Connects ResetPasswordActivity to ResetPasswordRepository. It wraps the email in a
 * ResetPasswordRequest, hands email checking to the String isValidEmail extension, and returns the
 * repository's own resetPasswordResponse LiveData, so values the repository posts reach the
 * activity's observer directly.
 */
package com.bellelin.eld.ui.resetpassword

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.bellelin.eldcore.models.BaseResponse
import com.bellelin.eldcore.network.requestmodels.ResetPasswordRequest
import com.bellelin.eldcore.network.responsemodels.ResetPasswordResponseModel
import com.bellelin.eldcore.repositories.ResetPasswordRepository
import com.bellelin.eldcore.utils.isValidEmail

class ResetPasswordViewModel(private val resetPasswordRepository: ResetPasswordRepository) : ViewModel() {

    val validationError = MutableLiveData<String>()

    fun callResetPasswordAPI(lifecycleOwner: LifecycleOwner, email: String) {

        resetPasswordRepository.callResetPasswordPI(lifecycleOwner, ResetPasswordRequest(email))
    }

    fun isValidEmail(email: String): Boolean {
        return email.isValidEmail()
    }

    /**
     * Returns the repository's property itself, so every caller observes the same LiveData
     * instance.
     */
    fun observeResetPasswordResponse(): MutableLiveData<BaseResponse<ResetPasswordResponseModel>> =
        resetPasswordRepository.resetPasswordResponse
}
