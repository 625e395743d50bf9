/*
 * Online and offline states, each with a type equal to its name.
 */
package com.bellelin.eldcore.firebase

enum class ConnectionState(val type: String) {
    ONLINE("ONLINE"),
    OFFLINE("OFFLINE")
}
