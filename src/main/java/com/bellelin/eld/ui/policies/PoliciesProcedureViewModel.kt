/*
 * Passes the policies screen's requests to PoliciesProceduresRepository and hands back that
 * repository's LiveData, so results reach the screen through observers rather than as return
 * values. A caller starts work with getPolicies, signPolicy or getDocument and reads the outcome
 * from the matching observe method.
 */
package com.bellelin.eld.ui.policies

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.bellelin.eldcore.network.responsemodels.Policy
import com.bellelin.eldcore.repositories.PoliciesProceduresRepository
import com.bellelin.eldcore.repositories.Resource

class PoliciesProcedureViewModel(private val repository: PoliciesProceduresRepository) :
    ViewModel() {

    fun getPolicies() {
        return repository.getPolicies()
    }

    fun observePoliciesResponse(): MutableLiveData<Resource<List<Policy>>> {
        return repository.observePoliciesResponse
    }

    fun observePolicySignResponse(): MutableLiveData<Resource<Pair<Int, Policy?>>> {
        return repository.observePolicySignResponse
    }

    fun observeOpenDocumentResponse(): MutableLiveData<String?> {
        return repository.observeOpenDocument
    }

    fun signPolicy(adapterPosition: Int, policyId: String) {
        repository.signPolicy(adapterPosition, policyId)
    }

    /**
     * Asked of the repository on every read; nothing is cached here.
     */
    val nextScreen: String
        get() = repository.getNextScreen()

    fun getDocument(context: Context, docLink: String) {
        repository.getDocument(context, docLink)
    }

    var isFromLogin: Boolean = false
}
