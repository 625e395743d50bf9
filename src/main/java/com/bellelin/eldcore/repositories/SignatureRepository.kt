/*
 * Uploads a drawn signature and keeps the local image and the user's stored signature link in
 * step. saveSignature writes the bitmap as a PNG into the app's private "files" directory, posts
 * loading, uploads it as a multipart part, and on success stores the returned link, clears local
 * signature files and fetches the signature again on the main thread. Every upload result is then
 * republished through observeSaveSignature. checkAndFetchSignature and getSignatureLink both start
 * from the path FileUtils reports and fall back to the remote signature when that file is gone.
 */
package com.bellelin.eldcore.repositories

import android.app.Application
import android.content.Context
import android.graphics.Bitmap
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import com.bellelin.eldcore.managers.UserManager
import com.bellelin.eldcore.models.UserRole
import com.bellelin.eldcore.network.ApiInterface
import com.bellelin.eldcore.network.NetworkRequest
import com.bellelin.eldcore.network.responsemodels.SignatureResponse
import com.bellelin.eldcore.utils.FileUtils
import com.bellelin.eldcore.utils.SignatureUtils
import com.bellelin.eldcore.utils.documentLink
import com.squareup.picasso.OkHttp3Downloader
import java.io.File
import java.io.FileOutputStream
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody

class SignatureRepository(
    private val apiInterface: ApiInterface,
    private val userManager: UserManager,
    private val application: Application,
    private val okHttp3Downloader: OkHttp3Downloader,
) : BaseRepository() {

    val observeSaveSignature = MutableLiveData<Resource<SignatureResponse>>()

    fun saveSignature(lifecycleOwner: LifecycleOwner, bitmap: Bitmap) {
        // Save to disk
        val dir = application.getDir("files", Context.MODE_PRIVATE)
        // The name is fixed, so each save overwrites the previous local PNG.
        val file = File(dir, "signature_new.png")
        val fileOutputStream = FileOutputStream(file)
        // Android ignores the quality argument for PNG, which is lossless.
        bitmap.compress(Bitmap.CompressFormat.PNG, 80, fileOutputStream)
        // Closing before the upload flushes the bytes that asRequestBody later reads from the
        // file.
        fileOutputStream.close()

        observeSaveSignature.postValue(Resource.loading())

        val requestFile: RequestBody =
            file.asRequestBody("image/png".toMediaType())
        val body =
            MultipartBody.Part.createFormData("signature", file.name, requestFile)

        // The returned LiveData is observed, and each result it emits runs the block below.
        val call1 = callApiForApiResult { NetworkRequest.saveSignature(apiInterface, body) }
        call1.observe(lifecycleOwner) { res ->

            if(res.status == Status.SUCCESS) {
                res.data?.signatureLink?.let { link ->
                    res.data?.let {
                        // Storing the link and deleting files run off the main thread, and only
                        // fetchSignature is switched back to Main.
                        GlobalScope.launch {
                            userManager.setSignature(link)
                            FileUtils.deleteSignatureFiles(application)

                            withContext(Dispatchers.Main) {
                                SignatureUtils.fetchSignature(userManager, application, okHttp3Downloader)
                            }
                        }
                    }
                }
            }

            // The link passed to setSignature was captured above, so the user manager keeps the
            // raw link while observers get the documentLink form.
            res.data?.signatureLink?.documentLink()?.let {
                res.data!!.signatureLink = it

            }
            // Every status is forwarded, errors included, not just success.
            observeSaveSignature.postValue(res)
        }
    }

    fun checkAndFetchSignature() {
        val signatureFilePath = FileUtils.getSavedSignaturePath(application)

        // Without a saved path nothing is fetched.
        if(signatureFilePath == null) {
            return
        }

        val file = File(signatureFilePath)
        if(!file.exists()) {
            SignatureUtils.fetchSignature(userManager, application, okHttp3Downloader)
        }
    }
    fun getSignatureLink(): String? {
        var output = FileUtils.getSavedSignaturePath(application)

        // Returns null when no path is known, even if the current user has a signature link.
        if(output == null) {
            return null
        }

        val file = File(output)
        if(file.exists()) {
            output = "file://${file.path}"
        } else {
            output = userManager.currentUser?.signatureLink?.documentLink()
        }
        return output
    }

    fun isMechanicRoleSelected() : Boolean {
        return userManager.currentUser?.selectedRole == UserRole.Mechanic
    }
}
