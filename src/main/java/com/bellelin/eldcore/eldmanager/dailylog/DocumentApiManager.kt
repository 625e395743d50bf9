/*
 * Fetches daily-log documents from the server and downloads linked files into local storage.
 * getLastDocuments wraps a DailyLog in a request model and turns the ApiResult into a
 * DocsSyncResponse. downloadPdf resolves the link and has writeFileFromLinkToTempFile stream the
 * response body into the temp file from FilesHelper. It then renames that temp file to a new image
 * or PDF name. Both steps ask FilesHelper for the temp file, so the write must finish before the
 * rename.
 */
package com.bellelin.eldcore.eldmanager.dailylog

import android.content.Context
import com.bellelin.eldcore.eldmanager.common.FilesHelper
import com.bellelin.eldcore.eldmanager.dailylog.model.network.DailyLog
import com.bellelin.eldcore.eldmanager.dailylog.model.network.DocsSyncResponse
import com.bellelin.eldcore.eldmanager.dailylog.model.network.LastDocumentsRequestModel
import com.bellelin.eldcore.network.ApiInterface
import com.bellelin.eldcore.network.ApiResult
import com.bellelin.eldcore.network.NetworkRequest
import com.bellelin.eldcore.network.NetworkUrls
import com.bellelin.eldcore.utils.LogUtil
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import okhttp3.ResponseBody

class DocumentApiManager(private val apiInterface: ApiInterface) {

    suspend fun getLastDocuments(dailyLog: DailyLog?): DocsSyncResponse {

        val docsResponse = LastDocumentsRequestModel()
        docsResponse.data = dailyLog

        val apiResult = NetworkRequest.getLastDocuments(apiInterface, docsResponse)

        // Exactly one field of the response is filled: the data on success, or the error response
        // on failure.
        return when (apiResult) {
            is ApiResult.Success -> {
                DocsSyncResponse(apiResult.data, null)
            }
            is ApiResult.Error -> {
                DocsSyncResponse(null, apiResult.error.errorResponse)
            }
        }
    }

    suspend fun downloadPdf(context: Context?, link: String?, isImage: Boolean = false): String? {
        if (link == null) return null
        // Relative links are resolved against the document base URL
        val formatUrl = if (!link.startsWith("http")) {
            NetworkUrls.BASE_DOC_URL + link
        } else link
        // A failed download skips the rename and yields null.
        return if (writeFileFromLinkToTempFile(formatUrl, context)) {
            val tempFile = FilesHelper.getFullImageTempFile(context)
            // isImage picks the name generator, and the default false gives a PDF name.
            val finalDocName = (if (isImage) FilesHelper.getImageFileName() else FilesHelper.getPdfFileName()).toString()
            if (tempFile != null) {
                FilesHelper.renameFile(context, tempFile, finalDocName)
            }
            // The caller gets the generated name, not a path.
            finalDocName
        } else {
            null
        }
    }

    private suspend fun writeFileFromLinkToTempFile(link: String, context: Context?): Boolean {
        try {
            val file = NetworkRequest.downloadFile(apiInterface, link)
            return when (file) {
                is ApiResult.Success -> {
                    val body = file.data as ResponseBody?
                    val inputStream: InputStream? = body?.byteStream()
                    val outputFile = FilesHelper.getFullImageTempFile(context)
                    val fos = FileOutputStream(outputFile)
                    if (inputStream != null && outputFile != null) {
                        outputFile.copyInputStreamToFile(inputStream)
                    }
                    // The input stream is closed here because copyInputStreamToFile only closes
                    // the file stream it opens itself.
                    inputStream?.close()
                    fos.close()
                    true
                }
                is ApiResult.Error -> {
                    val error = file.error
                    val tag = DocumentApiManager::class.java.simpleName
                    // Error details are only logged, and the caller sees just false.
                    LogUtil.d(tag, "Failed to download file")
                    LogUtil.d(tag, "Error Code: ${error.errorCode} | Message: ${error.errorResponse}")
                    false
                }
            }
        }  catch (e: IOException) {
            // Only an IOException is caught, and it is reported as false.
            e.printStackTrace()
            return false
        }
    }

    fun File.copyInputStreamToFile(inputStream: InputStream) {
        // use closes the file stream even if copyTo throws, and copyTo reads until the input ends.
        this.outputStream().use { fileOut ->
            fileOut.let { inputStream.copyTo(it) }
        }
    }
}
