/*
 * Wraps suspend Retrofit calls so callers always receive an ApiResult, either success or a typed
 * ApiError, instead of a raw Response or a thrown exception. Each wrapper first asks the optional
 * connectionChecker, then runs the call and maps its HTTP code to an ErrorType. Error messages are
 * read from the parsed error body, with a string resource or the raw status text as fallbacks.
 * NetworkApiState's unauthorized flag is set on 401 and cleared on any in-range success.
 * setContext must run before the first failing call, because the offline, exception and
 * unparsable-body paths read string resources from the lateinit context.
 */
package com.bellelin.eldcore.network

import android.content.Context
import com.bellelin.eldcore.R
import com.bellelin.eldcore.models.ApiRetrofitException
import com.bellelin.eldcore.models.BaseResponse
import com.bellelin.eldcore.utils.LogUtil
import com.google.gson.Gson
import retrofit2.Response

object Network {

    private var authToken: String? = null
    /**
     * Returns an empty string until setAuthToken has been called.
     */
    fun getAuthHeader(): String = authToken ?: ""
    fun setAuthToken(token: String) {
        authToken = token
    }
    /**
     * Accessing this before setContext throws, and the catch blocks below read it too, so it must
     * be set before any wrapper runs.
     */
    private lateinit var context: Context
    fun setContext(context: Context) {
        this.context = context
    }

    /**
     * When this returns false, the wrapped call is never invoked and an offline error is returned
     * instead.
     */
    var connectionChecker: (() -> Boolean)? = null
    /**
     * Receives the HTTP code of every response that is not successful, including 401, before it is
     * classified; it is not called for offline or exception results.
     */
    var errorHandler: ((Int) -> Unit)? = null
     suspend fun <T : Any> apiCallForDataAndException(
        call: suspend () -> Response<BaseResponse<T>>
    ): ApiResult<T> {
        return try {
            // No checker set means the network is assumed to be available
            var networkAvailable = connectionChecker?.invoke() ?: true
            if(networkAvailable) {
                val response = call()

                if (response.isSuccessful) {
                    if (response.code() in 200..300) {
                        NetworkApiState.setUnauthorized(false)
                        // The status from the body takes precedence over the HTTP code, e.g. a 200
                        // whose body has status null yields code 200; a null body yields Success
                        // with null message and data.
                        ApiResult.Success(response.body()?.status ?: response.code(), response.body()?.message, response.body()?.data) as ApiResult<T>
                    } else {
                        logApiError(response)
                        ApiResult.Error(
                            ApiError(
                                ErrorType.SERVER_ERROR,
                                response.code(),
                                response.body()?.message
                            )
                        )
                    }
                } else {
                    errorHandler?.invoke(response.code())
                    // The when picks the first matching branch, so 401 must stay above 400..499 or
                    // it would become CLIENT_ERROR; e.g. 404 maps to CLIENT_ERROR, 503 to
                    // SERVER_ERROR and 600 to RETROFIT_ERROR.
                    when (response.code()) {
                        in 300..399 -> getErrorForType(
                            ErrorType.REDIRECTION_ERROR,
                            response.code(),
                            getErrorMessage(response)
                        )

                        401 -> {
                            // Set only here; it is reset only by a later call that lands in the
                            // success branch.
                            NetworkApiState.setUnauthorized(true)
                            getErrorForType(
                                ErrorType.UNAUTHORISED,
                                response.code(),
                                getErrorMessage(response)
                            )
                        }
                        in 400..499 -> getErrorForType(
                            ErrorType.CLIENT_ERROR,
                            response.code(),
                            getErrorMessage(response)
                        )

                        in 500..599 -> getErrorForType(
                            ErrorType.SERVER_ERROR,
                            response.code(),
                            getErrorMessage(response)
                        )

                        else -> getErrorForType(
                            ErrorType.RETROFIT_ERROR,
                            response.code(),
                            getErrorMessage(response)
                        )
                    }
                }
            }else{
                // The result carries the fixed code 101101 and the offline string resource, and no
                // HTTP request is made.
                getErrorForType(
                    ErrorType.NETWORK_UNAVAILABLE_ERROR, 101101, context.resources.getString(
                        R.string.your_are_offline
                    )
                )
            }
        } catch (e: Exception) {
            // Any exception from the checker, the call or the response handling becomes
            // UNKNOWN_ERROR with code 500, so only the ErrorType separates it from a real server
            // 500.
            getErrorForType(ErrorType.UNKNOWN_ERROR, 500, context.getString(R.string.server_not_responding))
        }
    }

    private fun getErrorForType(
        errorType: ErrorType,
        errorCode: Int,
        errorResponse: String?
    ): ApiResult.Error {
        return ApiResult.Error(ApiError(errorType, errorCode, errorResponse))
    }

    /**
     * Logs first, then tries to parse the error body as ApiRetrofitException; a parse failure
     * gives the server_error string, and a missing body or a null parsed message falls back to the
     * raw OkHttp status message.
     */
    private fun <T : Any> getErrorMessage(response: Response<T>): String? {
        logApiError(response)
        var errorMsg = response.errorBody()?.let {
            val gson = Gson()
            try {
                gson.fromJson(it.charStream(), ApiRetrofitException::class.java).message
            } catch (e: Exception) {
                context.resources.getString(R.string.server_error)
            }

        }
        if (errorMsg == null) {
            errorMsg = response.raw().message
        }
        return errorMsg
    }

    /**
     * Follows the same flow as apiCallForDataAndException, but returns the whole body as T without
     * unwrapping BaseResponse, and it uses a fixed success message.
     */
    suspend fun <T : Any> apiCallForFileDownload(call: suspend () -> Response<T>): ApiResult<T> {
        return try {
            // No checker set means the network is assumed to be available
            var networkAvailable = connectionChecker?.invoke() ?: true
            if(networkAvailable) {
                val response = call()

                if (response.isSuccessful) {
                    if (response.code() in 200..300) {
                        NetworkApiState.setUnauthorized(false)
                        ApiResult.Success(response.code(), "Succcess", response.body() as T)
                    } else {
                        logApiError(response)
                        ApiResult.Error(ApiError(ErrorType.SERVER_ERROR, response.code(), response.message()))
                    }
                } else {
                    errorHandler?.invoke(response.code())
                    when (response.code()) {
                        in 300..399 -> getErrorForType(
                            ErrorType.REDIRECTION_ERROR,
                            response.code(),
                            getErrorMessage(response)
                        )

                        401 -> {
                            NetworkApiState.setUnauthorized(true)
                            getErrorForType(
                                ErrorType.UNAUTHORISED,
                                response.code(),
                                getErrorMessage(response)
                            )
                        }
                        in 400..499 -> getErrorForType(
                            ErrorType.CLIENT_ERROR,
                            response.code(),
                            getErrorMessage(response)
                        )

                        in 500..599 -> getErrorForType(
                            ErrorType.SERVER_ERROR,
                            response.code(),
                            getErrorMessage(response)
                        )

                        else -> getErrorForType(
                            ErrorType.RETROFIT_ERROR,
                            response.code(),
                            getErrorMessage(response)
                        )
                    }
                }
            }else{
                getErrorForType(
                    ErrorType.NETWORK_UNAVAILABLE_ERROR, 101101, context.resources.getString(
                        R.string.your_are_offline
                    )
                )
            }
        } catch (e: Exception) {
            getErrorForType(ErrorType.UNKNOWN_ERROR, 500, context.getString(R.string.server_not_responding) )
        }
    }

    /**
     * Writes the request URL, code and status message under the API_Error tag for each error
     * response.
     */
    private fun <T : Any> logApiError(response: Response<T>) {
        LogUtil.e("API_Error","Error query = ${response.raw().request.url.toUrl()}")
        LogUtil.e("API_Error","Error code = ${response.code()}")
        LogUtil.e("API_Error","Error message = ${response.message()}")
    }

    private fun getErrorMessage(response: String): String {
        return response
    }

}
