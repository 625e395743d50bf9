/*
 * Uploads the device's log files as a single zip archive when the server reports that connectivity
 * logs are pending. checkAndSyncConnectivityLogs runs on a background coroutine, asks the server
 * for the sync status, and calls syncConnectivityLogs only when the answer is a successful
 * PENDING. syncConnectivityLogs zips the log files, uploads the archive as a multipart part, and
 * then deletes it. The isSyncInProgress flag is shared by these steps, so a second sync started
 * while one is running returns early.
 */
package com.bellelin.eldcore.managers

import android.content.Context
import com.bellelin.eldcore.eldmanager.common.FilesHelper
import com.bellelin.eldcore.network.ApiInterface
import com.bellelin.eldcore.network.ApiResult
import com.bellelin.eldcore.network.NetworkRequest
import com.bellelin.eldcore.utils.ConnectionUtils
import com.bellelin.eldcore.utils.LogUtil
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody

class ConnectionLogManager(
    private val apiInterface: ApiInterface
) {
    /**
     * Set before zipping starts. It is cleared once the upload has returned a result, or when
     * compression gives no file. While it is true, syncConnectivityLogs returns without doing any
     * work.
     */
    var isSyncInProgress = false

    fun checkAndSyncConnectivityLogs(context: Context) {
        CoroutineScope(Dispatchers.Default).launch {
            if (!ConnectionUtils.isNetworkAvailable(context)) {
                LogUtil.d(TAG, "Cancelling sync due to no internet")
                return@launch
            }
            LogUtil.v(TAG, "Checking whether account is flagged for connectivity logs")
            val result = NetworkRequest.getConnectionLogSyncStatus(apiInterface)
            // Only a Success whose data equals "PENDING" starts a sync. Failed requests and any
            // other status are just logged.
            if (result is ApiResult.Success && result.data.equals(ConnectionLogSyncStatus.PENDING.value)) {
                LogUtil.d(TAG, "Connection log sync required status is pending, starting sync")
                syncConnectivityLogs(context)
            } else {
                LogUtil.d(TAG, "Connection log sync is not requested")
            }
        }
    }

    /**
     * This can be called directly, skipping the server status check. It returns at once when there
     * is no network or when a sync is already running.
     */
    fun syncConnectivityLogs(context: Context) {
        if (!ConnectionUtils.isNetworkAvailable(context)) {
            LogUtil.d(TAG, "Connection log sync will not execute due to no internet")
            return
        }
        if (isSyncInProgress) {
            LogUtil.d(TAG, "Connection log sync will not execute; another sync event is currently in progress")
            return
        }
        isSyncInProgress = true
        LogUtil.d("ConnectionLogSyncWorker", "Starting background connection log sync...")
        LogUtil.d("ConnectionLogSyncWorker", "Start zipping logs")
        val logFiles = LogUtil.getLogFiles(context)
        // The callback receives the zip file or null. The upload is launched in a new coroutine,
        // so this method does not wait for it to finish.
        FilesHelper.compressFiles(context, logFiles, ZIP_FILE_NAME) { zipLogs ->
            val job = zipLogs?.let {
                val requestBody = zipLogs.asRequestBody("multipart/form-data".toMediaType())
                CoroutineScope(Dispatchers.Default).launch {
                    // The archive is sent under the form field "file" and keeps the zip's own file
                    // name.
                    val multipart = MultipartBody.Part.createFormData("file", it.name, requestBody)
                    val result = NetworkRequest.syncConnectionLogs(apiInterface, multipart)
                    if (result is ApiResult.Success) {
                        LogUtil.d(TAG, "Connection logs successfully synced")
                    } else {
                        LogUtil.d(TAG, "Connection log sync failed")
                    }
                    // The flag is cleared whether the upload succeeded or failed, and the zip is
                    // then deleted by its name.
                    isSyncInProgress = false
                    FilesHelper.deleteFile(context, it.name)
                }
            }
            // A null file means compression failed, so no upload was started
            if (job == null) {
                isSyncInProgress = false
                LogUtil.d(TAG, "Connection log compression failed")
            }
        }
    }

    companion object {
        private const val ZIP_FILE_NAME = "compressed_logs.zip"
        private const val TAG = "ConnectionLogManager"
    }
}
