/*
 * Passes trailer-list loading, trailer removal and next-screen lookups straight to
 * TrailerRepository. The get and remove calls return nothing, so their results arrive only through
 * the matching observe methods.
 */
package com.bellelin.eld.ui.trailer

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel

import com.bellelin.eldcore.repositories.TrailerRepository

class TrailerViewModel(private val repository: TrailerRepository) : ViewModel() {
    fun observeRemoveTrailerResponse() = repository.observerTrailerDeclineResponse

    fun observeTrailer() = repository.observeTrailerList

    fun getTrailer() {
        repository.getAllTrailer()
    }

    fun removeTrailer(lifecycleOwner: LifecycleOwner, trailerId: Int) {
        repository.removeTrailer(lifecycleOwner, trailerId)
    }

    fun observeNextScreenNavigation() = repository.observeNextScreen

    fun getNextScreenNavigation() {
        repository.getNextScreen()
    }
}
