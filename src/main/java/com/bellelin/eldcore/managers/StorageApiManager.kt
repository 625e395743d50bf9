/*
 * Fetches reseller info from the storage API and then downloads that reseller's logo to a
 * temporary image file, with all network work on a background IO coroutine. A successful fetch is
 * stored both in preferences and in the in-memory `_resellerInfoResponse`, and only then is the
 * logo requested. `retrieveResellerLogoFile` builds its path from that in-memory copy, so it
 * returns null until either `retreiveResellerInfo` has finished or `loadResellerInfo` has restored
 * the copy from preferences. Failures are only logged, and no result is returned to callers.
 */
package com.bellelin.eldcore.managers

import android.content.Context
import com.bellelin.eldcore.eldmanager.common.FilesHelper
import com.bellelin.eldcore.network.ApiResult
import com.bellelin.eldcore.network.NetworkRequest
import com.bellelin.eldcore.network.StorageApiInterface
import com.bellelin.eldcore.network.responsemodels.ResellerInfoResponse
import com.bellelin.eldcore.preferences.PreferenceHelper
import com.bellelin.eldcore.utils.FileUtils
import com.bellelin.eldcore.utils.LogUtil
import com.squareup.picasso.OkHttp3Downloader
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import okhttp3.ResponseBody

class StorageApiManager(
    val apiInterface: StorageApiInterface,
    val okHttp3Downloader: OkHttp3Downloader
) {
    /**
     * Set by a successful fetch or by `loadResellerInfo`; it stays null until one of them runs.
     */
    private var _resellerInfoResponse: ResellerInfoResponse? = null
    val resellerInfoResponse: ResellerInfoResponse?
        get() = _resellerInfoResponse

    fun retreiveResellerInfo(context: Context, resellerPath: String?) {
        if (resellerPath.isNullOrEmpty()) {
            LogUtil.e(StorageApiManager::class.java.simpleName, "Reseller path is null or empty")
            return
        }

        // The call returns at once, before the request runs, so `resellerInfoResponse` is still
        // the old value when the caller continues. Each call builds its own scope, which no
        // caller's lifecycle cancels.
        CoroutineScope(Dispatchers.IO).launch {
            val response =
                NetworkRequest.retreiveResellerInfo(
                    apiInterface = apiInterface,
                    resellerPath = resellerPath
                )

            when (response) {
                is ApiResult.Success -> {
                    LogUtil.d(
                        StorageApiManager::class.java.simpleName,
                        "Successfully fetched reseller ${response.data?.resellerName} info"
                    )
                    val resellerLogoFileName = response.data?.logoImageName
                    // A response without a logo name is dropped completely: it is not saved to
                    // preferences or memory, and nothing is downloaded.
                    if (resellerLogoFileName.isNullOrEmpty()) {
                        LogUtil.e(StorageApiManager::class.java.simpleName, "Reseller Image is empty")
                        return@launch
                    }
                    PreferenceHelper.setResellerInfo(response.data)
                    _resellerInfoResponse = response.data
                    // The `!!` cannot fail here, because the check above already returned on a
                    // null or empty name.
                    downloadResellerLogo(context, resellerPath, response.data?.logoImageName!!)
                }

                is ApiResult.Error -> {
                    LogUtil.e(
                        StorageApiManager::class.java.simpleName,
                        "Failed to fetch reseller info.Error body: $response."
                    )
                }
            }
        }
    }

    /**
     * Runs inside the IO coroutine started by `retreiveResellerInfo`, so the logo request follows
     * the info request in sequence.
     */
    private suspend fun downloadResellerLogo(
        context: Context, resellerPath: String,
        resellerLogoFileName: String
    ) {
        val response =
            NetworkRequest.downloadResellerLogoFile(apiInterface, resellerPath, resellerLogoFileName)

        saveResellerLogo(context, response, resellerLogoFileName)
    }

    private fun saveResellerLogo(
        context: Context,
        response: ApiResult<ResponseBody>,
        resellerLogoFileName: String
    ) {
        // Only a success writes to disk. An error only logs the response, and any earlier logo
        // file is left in place.
        when (response) {
            is ApiResult.Success -> {
                try {
                    val responseBody = response.data
                    val inputStream = responseBody?.byteStream()

                    // This is the same path that `retrieveResellerLogoFile` later builds from the
                    // saved logo name.
                    val fullImageFileDestination: File =
                        FilesHelper.getFullImageTempFilePath(context, resellerLogoFileName)!!
                    // Opening the stream creates the file or truncates it, so a null body leaves
                    // an empty file at the destination.
                    val fileOutputStream = FileOutputStream(fullImageFileDestination)
                    if (inputStream != null) {
                        with(FileUtils) { fullImageFileDestination.copyInputStreamToFile(inputStream) }
                    }

                    inputStream?.close()
                    fileOutputStream.close()
                } catch (e: IOException) {
                    LogUtil.e(
                        StorageApiManager::class.java.simpleName,
                        "Exception occurred: ${e.localizedMessage}}"
                    )
                }
            }

            is ApiResult.Error -> {
                LogUtil.e(
                    StorageApiManager::class.java.simpleName,
                    "Failed to fetch reseller logo: ErrorBody: $response."
                )
            }
        }
    }

    /**
     * The path is derived only from the cached name, so the file can be missing or partly written
     * while a download is still running.
     */
    fun retrieveResellerLogoFile(context: Context): File? {
        return _resellerInfoResponse?.logoImageName?.let {
            FilesHelper.getFullImageTempFilePath(context, it)!!
        }
    }

    /**
     * Replaces the in-memory info with the copy kept in preferences, for example after the process
     * restarts.
     */
    fun loadResellerInfo() {
        _resellerInfoResponse = PreferenceHelper.getResellerInfo()
    }
}
