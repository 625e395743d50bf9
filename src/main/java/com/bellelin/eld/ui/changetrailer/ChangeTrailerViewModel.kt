/*
 * Passes trailer search and trailer assignment from the screen to ChangeTrailerRepository, and
 * exposes the repository's LiveData for their outcomes. The view calls getTrailerList or
 * assignTrailer and then receives results through the observe methods, not through return values.
 * It also reads a feature flag that decides whether adding a new trailer is offered.
 */
package com.bellelin.eld.ui.changetrailer

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.bellelin.eld.config.AppConfiguration
import com.bellelin.eldcore.firebase.AnalyticsEvent
import com.bellelin.eldcore.firebase.AnalyticsUtils
import com.bellelin.eldcore.models.Trailer
import com.bellelin.eldcore.network.responsemodels.ChangeTrailerResponseModel
import com.bellelin.eldcore.repositories.ChangeTrailerRepository
import com.bellelin.eldcore.repositories.Resource

class ChangeTrailerViewModel(
    private val repository: ChangeTrailerRepository,
    private val appConfig: AppConfiguration
) : ViewModel() {

    fun getTrailerList(lifecycleOwner: LifecycleOwner, searchKey: String) {
        repository.searchTrailer(lifecycleOwner, searchKey)
    }

    fun assignTrailer(lifecycleOwner: LifecycleOwner, trailer: Trailer) {
        // A trailer with a null id is skipped entirely, so no request is sent and no analytics
        // event is logged.
        trailer.id?.let {
            repository.acceptTrailer(lifecycleOwner, it)
            AnalyticsUtils.logEvent(AnalyticsEvent.SelectNewTrailer, ChangeTrailerFragment::class.java.simpleName, "Selected new trailer: ${trailer.name} (${trailer.id})")
        }
    }

    fun observeSearchTrailerResponse(): MutableLiveData<Resource<ChangeTrailerResponseModel>> {
        return repository.observeSearchResponse
    }

    fun observeTrailerAssignResponse(): MutableLiveData<Resource<Trailer>> {
        return repository.observerTrailerAssignResponse
    }

    fun showAddNewTrailer(): Boolean {
        // A missing appFeatures counts as false, so the add option stays hidden.
        return appConfig.appFeatures?.addNewTrailer ?: false
    }
}
