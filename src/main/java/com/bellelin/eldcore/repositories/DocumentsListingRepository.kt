/*
 * Serves stored documents to the UI through two LiveData fields: a category query from the local
 * database, and a delete flow. It also runs a network sync that replaces the stored documents and
 * downloads each one's PDF. Database work runs in Dispatchers.IO coroutines, and results are sent
 * with postValue. Network results arrive through callApiForApiResult and are observed with the
 * caller's LifecycleOwner, so that owner decides when they are handled.
 */
package com.bellelin.eldcore.repositories

import android.content.Context
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import com.bellelin.eldcore.database.entities.EldDocumentEntity
import com.bellelin.eldcore.eldmanager.dailylog.DocumentApiManager
import com.bellelin.eldcore.managers.DailyDocumentManager
import com.bellelin.eldcore.models.EldDocument
import com.bellelin.eldcore.network.ApiInterface
import com.bellelin.eldcore.network.NetworkRequest
import com.bellelin.eldcore.preferences.PreferenceHelper
import com.bellelin.eldcore.utils.LogUtil
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class DocumentsListingRepository(
    private val apiInterface: ApiInterface,
    val dailyDocumentManager: DailyDocumentManager,
    val documentApiManager: DocumentApiManager
) : BaseRepository() {

    val documentDbRetrieveResponse = MutableLiveData<Resource<List<EldDocument>>>()
    val documentDeleteResponse = MutableLiveData<Resource<String>>()

    fun getDocumentsByCategory(category: String) {
        CoroutineScope(Dispatchers.IO).launch {
            documentDbRetrieveResponse.postValue(Resource.loading())
            // Maps each stored entity to an EldDocument before posting.
            val result = dailyDocumentManager.getDocumentsByCategory(category).map { EldDocument(it) }
            documentDbRetrieveResponse.postValue(Resource.success(result))
        }
    }

    fun retrieveAllDocumentsFromNetwork(context: Context, lifeCycleOwner: LifecycleOwner){
        callApiForApiResult(apiCall = {NetworkRequest.getAllDocuments(apiInterface)}).observe(lifeCycleOwner) {
            val docs = it.data
            // A null or empty server list leaves the database untouched, so an empty fetch never
            // wipes the stored documents.
            if(!docs.isNullOrEmpty()){
                CoroutineScope(Dispatchers.IO).launch{
                    // Clearing before saving drops entries the server no longer returns.
                    dailyDocumentManager.deleteAllDocumentsFromDb()
                    dailyDocumentManager.saveAllDocumentsToDb(docs.map { doc -> EldDocumentEntity(doc) })
                    //Download files once document entries are updated
                    docs.forEach { doc ->
                        doc.externalId?.let { id ->
                            val filePath = documentApiManager.downloadPdf(context,doc.link,true).toString()
                            // Only documents with an externalId get a download and a stored path.
                            // Others are saved without a file.
                            dailyDocumentManager.updateFilePathInEldDocument(id,filePath)
                            LogUtil.d("DailyDoc","Link ${doc.link} \nSaved file $filePath")
                        }
                    }
                    // Set only after every download in the loop has been awaited.
                    PreferenceHelper.setDailyDocsSaved(true)
                }
            }
        }
    }

    fun deleteDocument(lifeCycleOwner: LifecycleOwner,documentId: String){
        // Loading is posted before the request starts.
        documentDeleteResponse.postValue(Resource.loading())
        callApiForApiResult(apiCall = {
            NetworkRequest.deleteDocument(apiInterface, documentId)
        }).observe(lifeCycleOwner) {
            when (it.status) {
                Status.SUCCESS -> {
                    CoroutineScope(Dispatchers.IO).launch {
                        dailyDocumentManager.deleteDocumentById(documentId)
                        // Success is posted after the local delete, so observers that reload see
                        // the row gone.
                        documentDeleteResponse.postValue(it)
                    }
                }
                else -> {
                    // Errors and other statuses are forwarded, and the local row is kept.
                    documentDeleteResponse.postValue(it)
                }
            }
        }
    }
}
