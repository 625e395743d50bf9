/*
 * Carries a status code, an optional payload and an optional message. The error factory always
 * leaves the payload null, while the success factory passes its arguments through unchanged.
 */
package com.bellelin.eldcore.models

data class BaseResponse<T>(
    val status: Int,
    val data: T?,
    val message: String?
){
    companion object {
        fun <T> success(
            status: Int,
            data: T?,
            message: String?
        ): BaseResponse<T> = BaseResponse(
            status,
            data,
            message
        )

        fun <T> error(
            responseCode: Int,
            msg: String
        ): BaseResponse<T> = BaseResponse(
            responseCode,
            null,
            msg
        )

    }
}
