/*
 * Maps exception strings to Exceptions, and get matches the exact, case-sensitive value.
 * OilfieldException is found by "OilFieldException", and any other string yields null.
 */
package com.bellelin.eldcore.models.settings

enum class Exceptions(val value: String) {
    Minutes30("Minutes30"),
    Hour24("Hour24"),
    OilfieldException("OilFieldException");

    companion object {
        fun get(v: String): Exceptions? = when (v) {
            Minutes30.value -> Minutes30
            Hour24.value -> Hour24
            OilfieldException.value -> OilfieldException
            else -> null
        }
    }
}
