/*
 * Runs a suspending network call in a new IO coroutine and returns a MutableLiveData that receives
 * the outcome later through postValue. Callers must therefore observe the LiveData rather than
 * read it right away. callApi maps ApiResult into BaseResponse, while callApiForApiResult maps it
 * into Resource and treats UNAUTHORISED errors apart from other errors. Each call creates its own
 * CoroutineScope, which is not tied to any lifecycle.
 */
package com.bellelin.eldcore.repositories

import androidx.lifecycle.MutableLiveData
import com.bellelin.eldcore.models.BaseResponse
import com.bellelin.eldcore.network.ApiResult
import com.bellelin.eldcore.network.ErrorType
import com.bellelin.eldcore.utils.LogUtil
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

open class BaseRepository {

    /**
     * A Success posts its status code, data and message, and an Error posts its code with
     * errorResponse, which is expected to be non-null; any other result posts nothing.
     */
    fun <T : Any> callApi(apiCall: suspend () -> ApiResult<T>): MutableLiveData<BaseResponse<T>> {
        val data: MutableLiveData<BaseResponse<T>> = MutableLiveData()
        CoroutineScope(Dispatchers.IO).launch {
            val response = apiCall()
            if (response is ApiResult.Success) {
                data.postValue(BaseResponse.success(response.statusCode, response.data, response.message))
            } else if (response is ApiResult.Error) {
                data.postValue(BaseResponse.error(response.error.errorCode, response.error.errorResponse!!))
            }
        }
        return data
    }

    fun <T> callApiForApiResult(apiCall: suspend () -> ApiResult<T>): MutableLiveData<Resource<T>> {
        val data: MutableLiveData<Resource<T>> = MutableLiveData()
        CoroutineScope(Dispatchers.IO).launch {
            val response = apiCall()
            if (response is ApiResult.Success) {
                // Resource.success takes data, message and status code, in a different order from
                // BaseResponse.success.
                data.postValue(Resource.success(response.data, response.message, response.statusCode))
            } else if (response is ApiResult.Error) {
                when (response.error.error) {
                    ErrorType.UNAUTHORISED -> {
                        LogUtil.e("BaseRepo", response.error.error.name)
                        data.postValue(Resource.unauthorized())
                    }
                    else -> {}
                }

                // An UNAUTHORISED error logs its enum name and posts Resource.unauthorized(); any
                // other error logs errorResponse and posts Resource.error with the error code.
                if (response.error.error == ErrorType.UNAUTHORISED) {
                    LogUtil.e("BaseRepo", response.error.error.name)
                    data.postValue(Resource.unauthorized())
                } else {
                    LogUtil.e("BaseRepo", response.error.errorResponse ?: "")
                    data.postValue(Resource.error(response.error.errorResponse!!, response.error.errorCode))
                }
            }
        }
        return data
    }

}
