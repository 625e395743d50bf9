/*
 * Out-of-service flag plus trailer ids whose entries may be null; data-class equality compares
 * that array by reference.
 */
package com.bellelin.eldcore.network.responsemodels

import com.google.gson.annotations.SerializedName

data class VehicleStatusResponse(
    @SerializedName("isOutOfService")
    val isOutOfService: Boolean,
    @SerializedName("trailerIds")
    val trailerIds: Array<Int?>
)
