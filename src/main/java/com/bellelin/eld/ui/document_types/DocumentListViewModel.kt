/*
 * Connects the document list screen to DocumentsListingRepository. setCategory stores the category
 * and starts a load whose result arrives through the retrieve LiveData, and delete results arrive
 * through the delete LiveData. logAnalyticsEvent reports the category from the last setCategory
 * call, so before any such call it logs "null".
 */
package com.bellelin.eld.ui.document_types

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.bellelin.eld.ui.documents_listing_screens.DocumentListFragment
import com.bellelin.eldcore.firebase.AnalyticsEvent
import com.bellelin.eldcore.firebase.AnalyticsUtils
import com.bellelin.eldcore.models.EldDocument
import com.bellelin.eldcore.repositories.DocumentsListingRepository
import com.bellelin.eldcore.repositories.Resource

class DocumentListViewModel(private val repository: DocumentsListingRepository) : ViewModel() {

    /**
     * Returns the repository's own LiveData instance, so observers receive every value the
     * repository posts.
     */
    fun observeRetrieveDocumentResponse(): MutableLiveData<Resource<List<EldDocument>>> {
        return repository.documentDbRetrieveResponse
    }

    fun observeDocumentDeleteResponse(): MutableLiveData<Resource<String>> {
        return repository.documentDeleteResponse
    }

    private var category: String? = null

    fun setCategory(category: String) {
        this.category = category
        repository.getDocumentsByCategory(category)
    }

    /**
     * The result is not returned here; it is posted to observeDocumentDeleteResponse.
     */
    fun deleteDocumentById(lifecycleOwner: LifecycleOwner, documentId: String) {
        repository.deleteDocument(lifecycleOwner, documentId)
    }

    fun logAnalyticsEvent() {
        AnalyticsUtils.logEvent(
            AnalyticsEvent.OpenedDocCategory,
            DocumentListFragment::class.java.simpleName,
            "Opened documents category: $category"
        )
    }
}
