/*
 * Carries a result's status together with optional data, a message and a code. The companion
 * factories fix which fields each status fills, so callers branch on status rather than on whether
 * data is null.
 */
package com.bellelin.eldcore.repositories

data class Resource<out T>(val status: Status, val data: T?, val message: String?, val code: Int? = null) {
    companion object {
        fun <T> success(data: T?, code: Int? = null): Resource<T> {
            return Resource(Status.SUCCESS, data, null, code)
        }

        fun <T> success(data: T?, message: String?, code: Int? = null): Resource<T> {
            return Resource(Status.SUCCESS, data, message, code)
        }

        fun <T> error(msg: String, code: Int? = null, data: T? = null): Resource<T> {
            return Resource(Status.ERROR, data, msg, code)
        }

        /**
         * The loading, empty and unauthorized factories set the code to -1, while cancelled leaves
         * it null.
         */
        fun <T> loading(): Resource<T> {
            return Resource(Status.LOADING, null, null, -1)
        }

        fun <T> empty(): Resource<T> {
            return Resource(Status.EMPTY_RESPONSE, null, null, -1)
        }

        fun <T> unauthorized(): Resource<T> {
            return Resource(Status.UNAUTHORIZED, null, null, -1)
        }

        fun <T> cancelled(): Resource<T> {
            return Resource(Status.CANCELLED, null, null)
        }
    }

    /**
     * Only SUCCESS counts, so an ERROR that still carries data returns false.
     */
    fun isSuccess(): Boolean {
        return status == Status.SUCCESS
    }
}
