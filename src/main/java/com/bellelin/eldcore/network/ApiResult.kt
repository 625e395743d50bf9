/*
 * Sealed request outcome: typed Success data, or an Error that fits any T through Nothing.
 */
package com.bellelin.eldcore.network

sealed class ApiResult<out T> {
    data class Success<out T>(val statusCode: Int, val message: String?, val data: T) : ApiResult<T>()
    data class Error(val error: ApiError) : ApiResult<Nothing>()
}
