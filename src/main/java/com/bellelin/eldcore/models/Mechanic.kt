/*
 * Gson-mapped record holding only an optional id, null by default.
 */
package com.bellelin.eldcore.models

import com.google.gson.annotations.SerializedName

data class Mechanic(
    @SerializedName("id") val id: Int? = null
)
