/*
 * Loads the policy list, signs one policy and downloads a policy document, each on a new IO
 * coroutine that posts a loading, success or error Resource (or the document result) to a LiveData
 * field the UI observes. A screen calls getPolicies to fill its list, signPolicy when a row is
 * signed and getDocument to open one. getNextScreen picks the dashboard route from the user's role
 * and an app preference.
 */
package com.bellelin.eldcore.repositories

import android.content.Context
import androidx.lifecycle.MutableLiveData
import com.bellelin.eldcore.eldmanager.dailylog.DocumentApiManager
import com.bellelin.eldcore.managers.UserManager
import com.bellelin.eldcore.models.User
import com.bellelin.eldcore.models.UserRole
import com.bellelin.eldcore.network.ApiInterface
import com.bellelin.eldcore.network.ApiResult
import com.bellelin.eldcore.network.NetworkRequest
import com.bellelin.eldcore.network.responsemodels.Policy
import com.bellelin.eldcore.preferences.PreferenceHelper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class PoliciesProceduresRepository(userManager: UserManager, private val documentApiManager: DocumentApiManager, private val apiInterface: ApiInterface) : BaseRepository() {

    val observePoliciesResponse = MutableLiveData<Resource<List<Policy>>>()
    /**
     * The Int is the adapter position passed to signPolicy, so the observer knows which row to
     * refresh; on error the Policy is null.
     */
    val observePolicySignResponse = MutableLiveData<Resource<Pair<Int, Policy?>>>()
    val observeOpenDocument = MutableLiveData<String?>()
    /**
     * Read once at construction, so getNextScreen does not see a role chosen later.
     */
    private var user: User? = userManager.currentUser

    fun getPolicies() {
        observePoliciesResponse.postValue(Resource.loading())
        CoroutineScope(Dispatchers.IO).launch {
            val result = NetworkRequest.getPolicies(apiInterface)
            // A result that is neither Success nor Error posts nothing, leaving observers on
            // loading.
            if (result is ApiResult.Success) {
                observePoliciesResponse.postValue(Resource.success(result.data, result.message, result.statusCode))
            } else if (result is ApiResult.Error) {
                // A missing error text becomes an empty string here, unlike signPolicy, which
                // substitutes the code.
                observePoliciesResponse.postValue(Resource.error(result.error.errorResponse.orEmpty(), result.error.errorCode))
            }
        }
    }

    fun signPolicy(adapterPosition: Int, policyID: String) {
        CoroutineScope(Dispatchers.IO).launch {
            observePolicySignResponse.postValue(Resource.loading())
            val result = NetworkRequest.signPolicy(apiInterface, policyID)
            if (result is ApiResult.Success<Policy>) {
                observePolicySignResponse.postValue(Resource.success(Pair(adapterPosition, result.data)))
            } else if (result is ApiResult.Error) {
                // Falls back to the error code when the server sent no error text
                observePolicySignResponse.postValue(Resource.error(result.error.errorResponse ?: result.error.errorCode.toString(), result.error.errorCode, Pair(adapterPosition, null as Policy?)))
            }
        }
    }

    fun getNextScreen(): String {
        val screenName: String
        // `== true` treats a null preference as false, and a Mechanic role wins even in a
        // DVIR-only app.
        screenName = if (user?.selectedRole == UserRole.Mechanic) {
            "MECHANIC_DASHBOARD"
        } else if (PreferenceHelper.isDvirOnlyApp() == true) {
            "DVIR_DRIVER_DASHBOARD"
        } else {
            "Dashboard"
        }
        return screenName
    }

    fun getDocument(context: Context, docLink: String) {
        CoroutineScope(Dispatchers.IO).launch {
            // Posts whatever downloadPdf returns, which may be null.
            observeOpenDocument.postValue(documentApiManager.downloadPdf(context, docLink))
        }
    }
}
