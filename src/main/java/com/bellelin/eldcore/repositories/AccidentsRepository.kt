/*
 * Sends accident alerts and uploads accident reports through NetworkRequest and ApiInterface. Each
 * alert call wraps its request in callApiForApiResult, observes the result with the caller's
 * lifecycle owner and relays it into its own LiveData. uploadAccident first saves the accident
 * through AccidentManager on an IO coroutine. It then sends the images, the optional audio and the
 * accident JSON as one multipart request.
 */
package com.bellelin.eldcore.repositories

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData

import com.bellelin.eldcore.managers.AccidentManager
import com.bellelin.eldcore.models.Accident
import com.bellelin.eldcore.network.ApiInterface
import com.bellelin.eldcore.network.NetworkRequest
import com.bellelin.eldcore.utils.LogUtil
import com.google.gson.Gson

import java.io.File

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody

class AccidentsRepository(private val apiInterface: ApiInterface,
                          private val accidentManager: AccidentManager) : BaseRepository() {

    val observeAlertSuccess = MutableLiveData<Resource<Void>>()
    val observeEmergencyAlertSuccess = MutableLiveData<Resource<Void>>()

    fun sendAccidentAlert(lifecycleOwner: LifecycleOwner) = callApiForApiResult {
        NetworkRequest.sendAccidentAlert(apiInterface)
    }.observe(lifecycleOwner, {
        // For each result, this posts loading and then either the successful resource itself or an
        // error with an empty message, so any status other than SUCCESS ends as an error.
        observeAlertSuccess.postValue(Resource.loading())
        when (it.status) {
            Status.SUCCESS -> observeAlertSuccess.postValue(it)
            else -> observeAlertSuccess.postValue(Resource.error(""))
        }
    })

    fun sendAlertEmergencyCalled(lifecycleOwner: LifecycleOwner) = callApiForApiResult {
        NetworkRequest.sendAlertEmergencyCalled(apiInterface)
    }.observe(lifecycleOwner, {
        // Same relay as the accident alert, but into the emergency-call LiveData.
        observeEmergencyAlertSuccess.postValue(Resource.loading())
        when (it.status) {
            Status.SUCCESS -> observeEmergencyAlertSuccess.postValue(it)
            else -> observeEmergencyAlertSuccess.postValue(Resource.error(""))
        }
    })

    fun uploadAccident(accident: Accident?, accidentImagesList: ArrayList<File>, accidentAudioFile: File?) {

        // Runs in a new IO scope that is not tied to any lifecycle, so the caller returns at once
        // and gets no result or failure signal.
        CoroutineScope(Dispatchers.IO).launch {
            accidentManager.saveAccident(accident)

            val partsList: MutableList<MultipartBody.Part> = arrayListOf()

            // Every image is sent as image/jpeg under the same form field name "files" as the
            // audio, with the file's own name as the part filename.
            accidentImagesList.forEach { file ->
                val requestFile: RequestBody = file.asRequestBody("image/jpeg".toMediaType())
                val part = MultipartBody.Part.createFormData("files", file.name, requestFile)
                partsList.add(part)
            }

            if (accidentAudioFile != null) {
                val audioRequestFile: RequestBody = accidentAudioFile.asRequestBody("audio/aac".toMediaType())
                val audioPart = MultipartBody.Part.createFormData("files", accidentAudioFile.name, audioRequestFile)
                partsList.add(audioPart)
            }

            // The accident, which may be null, is serialized with Gson into a body with no media
            // type set; a null accident becomes the JSON literal null.
            val accidentDraft = Gson().toJson(accident).toRequestBody()

            LogUtil.d("Accident", "--------------------------------------")
            LogUtil.d("Accident", Gson().toJson(accident))
            LogUtil.d("Accident", "image files count = " + accidentImagesList.size)
            LogUtil.d("Accident", "audio files count = " + if (accidentAudioFile != null) 1 else 0)
            LogUtil.d("Accident", "--------------------------------------")

            NetworkRequest.uploadAccident(apiInterface, partsList, accidentDraft)
        }

    }

}
