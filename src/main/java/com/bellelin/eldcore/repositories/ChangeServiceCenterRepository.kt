/*
 * Supplies service center lists through one LiveData, observeSearchResponse. searchServiceCenter
 * forwards every API Resource, while getAllServiceCenters serves the in-memory sample list after a
 * delay. Both post loading first, so an observer sees the same status sequence from either source.
 * filterServiceCenters works only on the list passed to it.
 */
package com.bellelin.eldcore.repositories

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer

import com.bellelin.eldcore.models.ServiceCenter
import com.bellelin.eldcore.network.ApiInterface
import com.bellelin.eldcore.network.NetworkRequest
import com.bellelin.eldcore.utils.toLowerCaseString

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class ChangeServiceCenterRepository(private val apiInterface: ApiInterface) : BaseRepository() {

    val observeSearchResponse = MutableLiveData<Resource<ArrayList<ServiceCenter>>>()

    fun searchServiceCenter(lifecycleOwner: LifecycleOwner, searchKey: String) {
        observeSearchResponse.postValue(Resource.loading())

        callApiForApiResult { NetworkRequest.searchServiceCenter(apiInterface, searchKey) }
                .observe(lifecycleOwner, Observer {
                    observeSearchResponse.postValue(it)
                })
    }


    // Local sample list served by getAllServiceCenters
    val serviceCenters = arrayListOf(
            ServiceCenter(1, "Redwood Fleet Works", "Riverton, AA"),
            ServiceCenter(2, "Summit Diesel Garage", "Riverton, AA"),
            ServiceCenter(3, "Bluebird Vehicle Care", "Lakeview, BB"),
            ServiceCenter(4, "Harbor Rig Shop", "Oakdale, CC"),
            ServiceCenter(5, "Maple Motor Works", "Pinehill, DD")
    )

    fun getAllServiceCenters(lifecycleOwner: LifecycleOwner) {
        observeSearchResponse.postValue(Resource.loading())

        // Shuffles the shared list in place, so each call reorders serviceCenters itself; the
        // lifecycleOwner argument is not used.
        serviceCenters.shuffle()
        CoroutineScope(Dispatchers.IO).launch {
            // Waits one second on the IO dispatcher before posting success; postValue is needed
            // because this runs off the main thread.
            delay(1000)
            observeSearchResponse.postValue(Resource(Status.SUCCESS, serviceCenters, "Success"))
        }
    }

    fun filterServiceCenters(serviceCenters: ArrayList<ServiceCenter>, search: String): ArrayList<ServiceCenter> {
        return serviceCenters.filter {
            // Applies toLowerCaseString to both name and search and keeps substring matches. A
            // null name never matches, and an empty search keeps every center with a non-null
            // name; for example "works" keeps Redwood Fleet Works and Maple Motor Works.
            it.name?.toLowerCaseString()?.contains(search.toLowerCaseString()) ?: false
        } as ArrayList<ServiceCenter>
    }

    fun assignServiceCenter(lifecycleOwner: LifecycleOwner, serviceCenter: ServiceCenter) {
    }

}
