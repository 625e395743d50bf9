/*
 * Keeps each fuel entry as a database row that points to a receipt image file, and uploads both as
 * one multipart request. When an upload succeeds, it deletes the row and the file. saveFuelReceipt
 * stores the entry first, then uploads it at once and reports loading, success or error through
 * the LiveData. saveFuelReceiptInDB only stores the entry. syncAllFuelReceipts later uploads every
 * stored row that has a file name. Each successful upload is logged to analytics, tagged by
 * whether it came from the immediate path or the sync path.
 */
package com.bellelin.eldcore.repositories

import android.content.Context
import androidx.lifecycle.MutableLiveData
import com.bellelin.eldcore.database.dao.FuelInfoDao
import com.bellelin.eldcore.database.entities.FuelInfoEntity
import com.bellelin.eldcore.firebase.AnalyticsEvent
import com.bellelin.eldcore.firebase.AnalyticsUtils
import com.bellelin.eldcore.firebase.ConnectionState
import com.bellelin.eldcore.managers.AppLocationManager
import com.bellelin.eldcore.models.FuelInfo
import com.bellelin.eldcore.network.ApiInterface
import com.bellelin.eldcore.network.ApiResult
import com.bellelin.eldcore.network.NetworkRequest
import com.bellelin.eldcore.network.requestmodels.FuelInfoRequest
import com.bellelin.eldcore.utils.FileUtils
import com.google.gson.Gson
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody

class FuelInfoRepository(
    val apiInterface: ApiInterface,
    val fuelDao: FuelInfoDao,
    private val appLocationManager: AppLocationManager
) : BaseRepository() {

    //Observers
    val observeFuelReceiptUploadResponse = MutableLiveData<Resource<Void>>()

    fun saveFuelReceipt(fuelInfo: FuelInfo, receipt: File) {
        observeFuelReceiptUploadResponse.postValue(Resource.loading())

        /**Saving data in db as a backup**/
        val fuelInfoEntity = FuelInfoEntity(fuelInfo)
        // Only the file name is kept, so syncAllFuelReceipts must be able to find the image again
        // through FileUtils.getImageFile using just this name.
        fuelInfoEntity.fileName = receipt.name
        CoroutineScope(Dispatchers.IO).launch {
            // The row is inserted before the upload starts, so a failed upload leaves a backup for
            // syncAllFuelReceipts; dbId deletes exactly this row on success.
            val dbId = fuelDao.saveFuelReceipt(fuelInfoEntity)

            val photos = ArrayList<MultipartBody.Part>()
            val requestFile =
                receipt.asRequestBody("image/jpeg".toMediaType())
            photos.add(
                MultipartBody.Part.createFormData(
                    "files",
                    receipt.name,
                    requestFile
                )
            )
            // The entry's fields travel as a JSON body next to the image part.
            val importFile = Gson().toJson(
                FuelInfoRequest(
                    fuelInfo
                )
            )
            val importFileRequestBody = importFile.toRequestBody()

            // This coroutine is launched only after the insert returns, so dbId is always set
            // before any delete.
            CoroutineScope(Dispatchers.IO).launch {
                val response =
                    NetworkRequest.uploadFuelReceipt(apiInterface, photos, importFileRequestBody)
                if (response is ApiResult.Success) {
                    //delete receipt from db and file
                    fuelDao.deleteFuelReceiptById(dbId)
                    receipt.delete()
                    logFuelReceiptUploadedAnalyticsEvent(fuelInfoEntity, ConnectionState.ONLINE)
                    observeFuelReceiptUploadResponse.postValue(Resource.success(null))
                } else {
                    // On failure the row and the file are both kept for a later sync, and a null
                    // error message is posted as an empty string.
                    val error = response as ApiResult.Error
                    observeFuelReceiptUploadResponse.postValue(Resource.error(error.error.errorResponse ?: ""))
                }
            }
        }
    }

    fun syncAllFuelReceipts(context: Context) {
        CoroutineScope(Dispatchers.IO).launch {
            val fuelReceiptList = fuelDao.getAllFuelReceipts()
            // A null list means nothing runs, and rows without a file name are skipped and stay in
            // the database.
            fuelReceiptList?.forEach { fuelReceipt ->
                fuelReceipt.fileName?.let { fileName ->
                    // retrieve the file
                    val file = FileUtils.getImageFile(fileName, context)

                    // create files to send
                    val filesToUpload = ArrayList<MultipartBody.Part>()
                    filesToUpload.add(
                        MultipartBody.Part.createFormData(
                            "files",
                            file.name,
                            file.asRequestBody("image/jpeg".toMediaType())
                        )
                    )

                    // create request file from object
                    val requestFile = Gson().toJson(FuelInfoRequest(fuelReceipt))
                    val requestBody = requestFile.toRequestBody()

                    //make call to upload pending fuel receipt
                    CoroutineScope(Dispatchers.IO).launch {
                        val result = NetworkRequest.uploadFuelReceipt(apiInterface, filesToUpload, requestBody)
                        if (result is ApiResult.Success) {
                            // If the row has no id, neither the row nor the file is deleted, but
                            // the event below is still logged.
                            fuelReceipt.id?.let {
                                fuelDao.deleteFuelReceiptById(it)
                                //delete the file from internal storage
                                file.delete()
                            }

                            logFuelReceiptUploadedAnalyticsEvent(fuelReceipt, ConnectionState.OFFLINE)
                        }
                    }
                }
            }
        }
    }

    fun saveFuelReceiptInDB(fuelInfo: FuelInfo, receipt: File) {

        /**Saving data in db as a backup**/
        val fuelInfoEntity = FuelInfoEntity(fuelInfo)
        fuelInfoEntity.fileName = receipt.name
        CoroutineScope(Dispatchers.IO).launch {
            fuelDao.saveFuelReceipt(fuelInfoEntity)
        }
    }

    fun logFuelReceiptUploadedAnalyticsEvent(fuelInfoEntity: FuelInfoEntity, connectionState: ConnectionState = ConnectionState.ONLINE) {
        // For example, ONLINE gives the tag "FuelActivity" and OFFLINE gives "FuelInfoRepository";
        // enums are compared by name.
        val tag = if (connectionState.name.equals(ConnectionState.ONLINE.name)) "FuelActivity" else FuelInfoRepository::class.java.simpleName
        AnalyticsUtils.logEvent(
            AnalyticsEvent.UploadedFuelReceipt,
            tag,
            "Uploaded fuel receipt:" +
                    " Odometer ${fuelInfoEntity.odometer} |" +
                    " Total Cost ${fuelInfoEntity.totalCost} |" +
                    " Fuel Quantity ${fuelInfoEntity.fuelQuantity}"
        )
    }

    fun getLocationString(context: Context): String? {
        return appLocationManager.getLatestLocationAddress(context)
    }

}
