/*
 * Saves a captured document image's details locally, then uploads the image and details to the
 * server as a multipart request and marks the stored record as synced. uploadDocument writes the
 * record as unsynced first, signals the caller, then uploads. uploadUnSyncedDocuments retries each
 * stored unsynced record from its saved file path. Both routes go through
 * callDailyDocumentUploadApi, which records the server id only on success. getDocumentById
 * publishes a stored record through the eldDocument LiveData, and each public method launches its
 * own IO coroutine and returns at once.
 */
package com.bellelin.eldcore.repositories

import androidx.lifecycle.MutableLiveData
import com.bellelin.eldcore.database.entities.EldDocumentEntity
import com.bellelin.eldcore.firebase.AnalyticsEvent
import com.bellelin.eldcore.firebase.AnalyticsUtils
import com.bellelin.eldcore.managers.DailyDocumentManager
import com.bellelin.eldcore.managers.UserManager
import com.bellelin.eldcore.models.EldDocument
import com.bellelin.eldcore.network.ApiInterface
import com.bellelin.eldcore.network.ApiResult
import com.bellelin.eldcore.network.NetworkRequest
import com.bellelin.eldcore.network.requestmodels.EldDocumentRequest
import com.bellelin.eldcore.network.responsemodels.EldDocumentResponse
import com.bellelin.eldcore.utils.LogUtil
import com.google.gson.Gson
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody

class DocumentUploadRepository(
    private val apiInterface: ApiInterface,
    internal val dailyDocumentManager: DailyDocumentManager,
    internal val userManager: UserManager
) : BaseRepository() {

    /**
     * Set only by getDocumentById, with postValue because it runs off the main thread; nothing is
     * posted when the id is not found.
     */
    val eldDocument = MutableLiveData<EldDocument>()

    fun uploadDocument(
        imageFile: File,
        eldDocument: EldDocument,
        analyticsEventLocation: String,
        onSaveComplete: () -> Unit
    ) {
        // onSaveComplete is invoked on this IO coroutine, not on the caller's thread.
        CoroutineScope(Dispatchers.IO).launch {
            val driver = userManager.currentUser
            // The passed document is mutated, so the vehicle id goes into both the saved entity
            // and the upload request; it is null when there is no current user.
            eldDocument.vehicleId = driver?.vehicleId

            //Save document info to DB
            val documentId = dailyDocumentManager.saveEldDocumentToDb(EldDocumentEntity(eldDocument, false))
            // Runs after the local save but before the upload, so the caller can continue even if
            // the network call later fails, leaving the record unsynced for
            // uploadUnSyncedDocuments.
            onSaveComplete()

            //1. Upload image
            val uploadResult = callDailyDocumentUploadApi(eldDocument, imageFile, documentId)
            // The image file is deleted only after a successful upload; after a failure it stays
            // on disk.
            if (uploadResult is ApiResult.Success) {
                AnalyticsUtils.logEvent(
                    AnalyticsEvent.UploadedDocImage,
                    analyticsEventLocation,
                    "Uploaded image for document type: ${eldDocument.type}, id: ${uploadResult.data?.id}"
                )
                //delete image file once uploaded
                imageFile.delete()
            }
        }
    }

    private suspend fun callDailyDocumentUploadApi(
        eldDocument: EldDocument,
        file: File,
        documentEntityId: Long
    ): ApiResult<EldDocumentResponse> {
        // The file is always labelled image/jpeg and sent as the "document" part, while the
        // metadata travels as a separate JSON body.
        val fileRequestBody = file.asRequestBody("image/jpeg".toMediaType())
        val filePart = MultipartBody.Part.createFormData("document", file.name, fileRequestBody)

        val documentRequest = EldDocumentRequest(eldDocument)
        val jsonObject = Gson().toJson(documentRequest)
        val documentReqBody = jsonObject.toRequestBody()

        val response = NetworkRequest.sendDocument(apiInterface, filePart, documentReqBody)

        // The server id is stored, marking the record synced, only when the call succeeds and
        // returns an id; otherwise the record stays unsynced.
        if (response is ApiResult.Success) {
            val externalId = response.data?.id
            if (externalId != null) {
                dailyDocumentManager.updateDocument(documentEntityId, externalId, true)
            }
        }
        return response
    }

    fun getDocumentById(documentEntityId: Long) {
        CoroutineScope(Dispatchers.IO).launch {
            val dailyDocument = dailyDocumentManager.getEldDocumentById(documentEntityId)
            if (dailyDocument != null) {
                AnalyticsUtils.logEvent(
                    AnalyticsEvent.OpenDailyDocFile,
                    DocumentUploadRepository::class.java.simpleName,
                    "Opened Daily document ${dailyDocument.externalId}"
                )
                eldDocument.postValue(EldDocument(dailyDocument))
            }
        }
    }

    fun uploadUnSyncedDocuments() {
        CoroutineScope(Dispatchers.IO).launch {
            val unSyncedDocuments = dailyDocumentManager.getAllUnSyncedEldDocumentsFromDb()
            LogUtil.d("DailyDoc", "Un-synced documents count = ${unSyncedDocuments.size}")

            if (unSyncedDocuments.isEmpty()) return@launch

            for (document in unSyncedDocuments) {
                // Records without a file path or database id are skipped and remain unsynced.
                val filePath = document.filePath ?: continue
                val entityId = document.id ?: continue

                val eldDocument = EldDocument(document)
                // Uploads run one after another; a failure is only logged and the loop moves on,
                // and unlike uploadDocument the file is not deleted on success.
                val uploadResult = callDailyDocumentUploadApi(eldDocument, File(filePath), entityId)

                if (uploadResult is ApiResult.Success) {
                    LogUtil.d("DailyDoc", "Uploaded un-synced document.")

                } else if (uploadResult is ApiResult.Error) {
                    LogUtil.d("DailyDoc", "Error uploading un-synced document.")
                }
            }
        }
    }
}
