/*
 * Header names and values sent with API version and token.
 */
package com.bellelin.eldcore.network

object NetworkHeaders {
    const val HEADER_VERSION_KEY = "FleetmgVersion"
    const val HEADER_VERSION_VAL = "1"
    const val HEADER_TOKEN = "FleetmgRestToken"
}
