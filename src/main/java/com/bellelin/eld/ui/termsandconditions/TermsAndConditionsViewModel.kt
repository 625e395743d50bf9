/*
 * Backs the terms screen by returning the terms text resource id and forwarding agree and disagree
 * to the repository. It shares the repository's LiveData for the next screen and the agree result,
 * and keeps its own LiveData for email failures.
 */
package com.bellelin.eld.ui.termsandconditions

import android.content.Context

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.bellelin.eld.R
import com.bellelin.eldcore.repositories.Resource
import com.bellelin.eldcore.repositories.TermsAndConditionsRepository
import com.bellelin.eldcore.utils.Utils

class TermsAndConditionsViewModel(private val repo: TermsAndConditionsRepository) : ViewModel() {
	fun getTerms() = R.string.terms_and_conditions_content
	fun observeNextScreen() = repo.observeNextScreen
	fun observeAgreeToTerms() = repo.observeAgreeToTerms
    val observeSendEmail = MutableLiveData<Resource<Void>>()

    fun onAgree(lifecycleOwner: LifecycleOwner) = repo.agreeToTermsAndConditions(lifecycleOwner)

    fun onSendTermsByEmail(context: Context, subject: String, content: String) {
        // Only a failed open posts a value; a successful open posts nothing to observeSendEmail.
        if (!Utils.openEmailApp(context, content, subject)) {
            observeSendEmail.postValue(Resource.error("NoEmailApp"))
        }
    }

    fun onDisagree() = repo.disagree()
}
