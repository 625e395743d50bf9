/*
 * Turns the fields from the upload form into an EldDocument and hands it to
 * DocumentUploadRepository together with the image file. When the repository's callback runs,
 * saveDocumentObserver is set to true, which tells the fragment to finish. The class also passes
 * on a lookup by id, the repository's document LiveData, and the bill-of-lading feature flag.
 */
package com.bellelin.eld.ui.document_upload

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.bellelin.eld.config.AppConfiguration
import com.bellelin.eldcore.eldmanager.common.DateFormatter
import com.bellelin.eldcore.eldmanager.dailylog.model.network.DocType
import com.bellelin.eldcore.models.EldDocument
import com.bellelin.eldcore.repositories.DocumentUploadRepository
import com.bellelin.eldcore.utils.DateUtils
import com.bellelin.eldcore.utils.isValid
import java.io.File

class DocumentUploadViewModel(
    private val repository: DocumentUploadRepository,
    private val appConfig: AppConfiguration
) : ViewModel() {

    val saveDocumentObserver = MutableLiveData<Boolean>()

    fun sendDocument(
        file: File,
        category: String,
        location: String,
        customerName: String? = null,
        customerJob: String? = null,
        billOfLadingNumber: String? = null
    ) {
        // The day comes from the device clock. The time zone is always "UTC", and the time of day
        // in minutes comes from DateFormatter.
        val document =
                EldDocument(
                    type = DocType(category),
                    day = DateUtils.getCurrentDateStr(DateUtils.FORMAT.YYYY_MM_DD),
                    timeZone = "UTC",
                    time = DateFormatter.getMinutes(),
                    location = location,
                    customerName = customerName,
                    customerJob = customerJob,
                    filePath = file.path
                )

        // The number is attached only when isValid returns true. A null number skips this step,
        // and the field keeps whatever EldDocument gives it by default.
        if (billOfLadingNumber?.isValid() == true) document.billOfLadingNumber = billOfLadingNumber

        repository.uploadDocument(
            file,
            document,
            DocumentUploadFragment::class.java.simpleName
        ) {
            // postValue can be called from any thread, so the callback does not have to run on the
            // main thread.
            saveDocumentObserver.postValue(true)
        }
    }

    fun getDocumentById(documentEntityId: Long) {
        // Nothing is returned here. Callers read results through fetchDocument.
        repository.getDocumentById(documentEntityId)
    }

    /**
     * Hands out the repository's own LiveData object, so observers see whatever the repository
     * posts to it.
     */
    fun fetchDocument(): MutableLiveData<EldDocument> = repository.eldDocument

    fun showBillOfLadingNumber(): Boolean =
        appConfig.appFeatures?.showBillOfLadingNumber ?: false
}
