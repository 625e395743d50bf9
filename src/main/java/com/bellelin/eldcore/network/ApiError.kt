/*
 * Holds a failed request's error kind, numeric code and response text, defaulting to "Server
 * Error".
 */
package com.bellelin.eldcore.network

data class ApiError constructor(
    val error : ErrorType,
    val errorCode: Int,
    val errorResponse: String? = "Server Error"
)
