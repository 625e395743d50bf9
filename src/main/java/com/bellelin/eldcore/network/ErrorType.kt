/*
 * Fixed set of eight constants for classifying a failed request; ordinal order follows
 * declaration.
 */
package com.bellelin.eldcore.network

enum class ErrorType {
    REDIRECTION_ERROR,
    CLIENT_ERROR,
    SERVER_ERROR,
    RETROFIT_ERROR,
    UNKNOWN_ERROR,
    NETWORK_UNAVAILABLE_ERROR,
    UNAUTHORISED,
    USER_ALREADY_LOGGED_IN
}
