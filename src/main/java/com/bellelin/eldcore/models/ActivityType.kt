/*
 * Maps each activity to the upper-case value sent to the server, which is separate from the
 * constant name.
 */
package com.bellelin.eldcore.models

/**
 * The activity a device reports to the server on login and logout; value is what is sent.
 */
enum class ActivityType(val value: String) {
    Login("LOGIN"),
    Logout("LOGOUT")
}
