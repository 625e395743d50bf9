/*
 * States a Resource reports, which observers compare against, for example SUCCESS.
 */
package com.bellelin.eldcore.repositories

enum class Status {
    EMPTY_RESPONSE,
    LOADING,
    LOADING_MORE,
    SWIPE_RELOADING,
    SUCCESS,
    ERROR,
    UNAUTHORIZED,
    CANCELLED
}
