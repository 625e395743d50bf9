/*
 * Connects the signature screen to SignatureRepository and hands back the repository's save-result
 * LiveData, the stored link and role and subscription checks. A blank or missing bitmap is
 * rejected here by posting an error into that same LiveData, so the fragment handles local and
 * remote failures in one observer.
 */
package com.bellelin.eld.ui.signature

import android.graphics.Bitmap
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.bellelin.eldcore.network.responsemodels.SignatureResponse
import com.bellelin.eldcore.preferences.PreferenceHelper
import com.bellelin.eldcore.repositories.Resource
import com.bellelin.eldcore.repositories.SignatureRepository
import com.bellelin.eldcore.repositories.Status
import com.bellelin.eldcore.subscriptions.SubscriptionsManager

class SignatureViewModel(
    private val repo: SignatureRepository,
    private val subscriptionsManager: SubscriptionsManager
) : ViewModel() {
    /**
     * The fragment sets these flags; isInEditMode follows the current UI mode.
     */
    var isFromInspection = false
    var isFromLogin = false
    var isInEditMode = false


    /**
     * This is the repository's own LiveData, so values posted here reach the same observers as
     * repository results.
     */
    fun observeSaveSignature(): MutableLiveData<Resource<SignatureResponse>> = repo.observeSaveSignature

    val signatureLink: String?
        get() = repo.getSignatureLink()

    fun onSaveSignature(lifecycleOwner: LifecycleOwner, bitmap: Bitmap?) {
        // postValue delivers on the main thread later, so this works from any thread.
        if (bitmap == null || bitmap.isEmpty)
            observeSaveSignature().postValue(Resource(Status.ERROR, null, "NoSignature"))
        else
            repo.saveSignature(lifecycleOwner, bitmap)
    }

    // A bitmap counts as empty when it equals a blank bitmap of the same size and config
    private val Bitmap.isEmpty
        get() = sameAs(Bitmap.createBitmap(width, height, config))

    /**
     * A link of "" counts as absent, just like null.
     */
    fun isSignaturePresent(): Boolean = signatureLink.let { link -> link != null && link.isNotEmpty() }

    fun checkAndFetchSignature() {
        repo.checkAndFetchSignature()
    }

    fun isMechanicRoleSelected() = repo.isMechanicRoleSelected()

    /**
     * A missing preference counts as not DVIR-only.
     */
    fun isDvirOnlyUser(): Boolean = PreferenceHelper.isDvirOnlyApp() ?: false

    fun isPoliciesProcedureEnabled(): Boolean = subscriptionsManager.isPoliciesAndProceduresEnabled()
}
