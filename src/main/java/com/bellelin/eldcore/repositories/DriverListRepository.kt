/*
 * Fetches one page of drivers that match a search string and republishes the result through
 * observeDriverList, which callers observe.
 */
package com.bellelin.eldcore.repositories

import android.content.Context
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import com.bellelin.eldcore.models.DriverListResponse
import com.bellelin.eldcore.network.ApiInterface
import com.bellelin.eldcore.network.NetworkRequest
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class DriverListRepository(private val apiInterface: ApiInterface) : BaseRepository() {
    fun getDriverList(context: Context, lifecycleOwner: LifecycleOwner, page: Int, searchString: String) {
        observeDriverList.postValue(Resource.loading())
        // LiveData.observe must run on the main thread, so getDriverList must too. The observer is
        // removed when lifecycleOwner is destroyed.
        callApiForApiResult { NetworkRequest.getDrivers(apiInterface, page, searchString) }
            .observe(lifecycleOwner, Observer { resource: Resource<List<DriverListResponse>> ->
                CoroutineScope(Dispatchers.IO).launch {
                    when (resource.status) {
                        Status.SUCCESS -> {
                            // Null and empty data both become an empty success list, so observers
                            // never receive null.
                            if (!resource.data.isNullOrEmpty()) observeDriverList.postValue(
                                Resource.success(resource.data)
                            ) else observeDriverList.postValue(Resource.success(emptyList()))
                        }
                        // Errors are also posted as an empty success list, so a failed request
                        // looks like a search with no matches. Any other status is ignored.
                        Status.ERROR -> observeDriverList.postValue(Resource.success(emptyList()))
                        else -> {
                        }
                    }
                }
            })
    }

    val observeDriverList: MutableLiveData<Resource<List<DriverListResponse>?>> = MutableLiveData()
}
