/*
 * Fetches the latest app version for an app type and domain and republishes each result on
 * observeAppVersion.
 */
package com.bellelin.eldcore.repositories

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import com.bellelin.eldcore.network.ApiInterface
import com.bellelin.eldcore.network.NetworkRequest
import com.bellelin.eldcore.network.responsemodels.VersionResponseModel

class SplashRepository(private val apiInterface: ApiInterface) : BaseRepository() {
    val observeAppVersion = MutableLiveData<Resource<VersionResponseModel>>()

    fun getLatestAppVersion(lifecycleOwner: LifecycleOwner, appType: String, domain: String) {
        val call =
            callApiForApiResult { NetworkRequest.getLatestAppVersion(apiInterface, appType, domain) }
        // Results are forwarded unchanged, and no loading state is posted first.
        call.observe(lifecycleOwner) { res ->
            observeAppVersion.postValue(res)
        }
    }
}
