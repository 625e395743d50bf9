/*
 * Validates login input and hands valid credentials to the repository's token check. It exposes
 * the repository's LiveData for the token, login, subscription and next-screen results. Validation
 * failures are posted to validationError instead, and the repository is not called. Each login
 * attempt first resets the stored customer tier.
 */
package com.bellelin.eld.ui.login

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.bellelin.eld.ClutchApp
import com.bellelin.eld.R
import com.bellelin.eldcore.models.BaseResponse
import com.bellelin.eldcore.models.CustomerTier
import com.bellelin.eldcore.models.User
import com.bellelin.eldcore.network.requestmodels.UserCredentials
import com.bellelin.eldcore.network.responsemodels.TokenResponseModel
import com.bellelin.eldcore.preferences.PreferenceHelper
import com.bellelin.eldcore.repositories.LoginRepository
import com.bellelin.eldcore.utils.isValid

class LoginViewModel(private val loginRepository: LoginRepository) : ViewModel() {

    val validationError = MutableLiveData<String>()

    fun observeNextScreen(): MutableLiveData<String> {
        return loginRepository.observeNextScreen
    }

    fun login(
        lifecycleOwner: LifecycleOwner,
        userName: String,
        password: String,
        isNewTokenNeeded: Boolean = false
    ) {
        // The tier is reset before validation, so a rejected attempt also leaves it at
        // NotApplicable.
        setCurrentTier() // NotApplicable state
        val loginRequest = isLoginRequestValid(userName, password)
        if (!loginRequest.first) {
            // These casts rely on isLoginRequestValid pairing false with a message String and true
            // with UserCredentials.
            validationError.postValue(loginRequest.second as String)
            return
        }
        loginRepository.checkToken(lifecycleOwner, isNewTokenNeeded, loginRequest.second as UserCredentials)
    }

    fun observeTokenResponse(): MutableLiveData<BaseResponse<TokenResponseModel>> {
        return loginRepository.observeTokenResponse
    }

    fun observeLoginResponse(): MutableLiveData<BaseResponse<User>> {
        return loginRepository.observeLoginResponse
    }

    /**
     * The user name is checked first, so when both fields fail only the user-name message comes
     * back. The second element is either a String message or the built UserCredentials, and
     * callers must cast it according to the first.
     */
    private fun isLoginRequestValid(userName: String, password: String): Pair<Boolean, Any> {
        return if (userName.isValid().not()) {
            Pair(false, ClutchApp.instance.resources.getString(R.string.login_user_name_error))
        } else {
            if (password.isValid().not()) {
                Pair(false, ClutchApp.instance.resources.getString(R.string.login_password_error))
            } else {
                val userCred = UserCredentials(userName, password)
                Pair(true, userCred)
            }
        }
    }
    fun observeSubscriptionsResponse(): MutableLiveData<Int> = loginRepository.observeSubscriptionsResponse

    private fun setCurrentTier() {
        // valueOf throws IllegalArgumentException if CustomerTier has no constant with exactly
        // this name.
        PreferenceHelper.setCurrentTier(CustomerTier.valueOf("NotApplicable"))
    }
}
