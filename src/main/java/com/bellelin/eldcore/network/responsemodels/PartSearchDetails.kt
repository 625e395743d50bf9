/*
 * Describes one part search result parsed by Gson, with every field defaulted; PartDetails reads
 * its id, partName and mCost.
 */
package com.bellelin.eldcore.network.responsemodels

import com.google.gson.annotations.SerializedName

data class PartSearchDetails(
    @SerializedName("id") var id: Long = 0,
    @SerializedName("partName") var partName: String? = null,
    @SerializedName("partsInInventory") var partsInInventory: Int = 0,
    @SerializedName("company") var company: Long = 0,
    @SerializedName("cost") var mCost: Double = 0.0,
)
