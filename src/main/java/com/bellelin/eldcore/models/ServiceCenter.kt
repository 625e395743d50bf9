/*
 * Serializable, Gson-mapped service center record with mutable, nullable id, name and address.
 */
package com.bellelin.eldcore.models

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class ServiceCenter(
    @SerializedName("id") var id: Long?,
    @SerializedName("name") var name: String?,
    @SerializedName("address") var address: String?
) : Serializable
