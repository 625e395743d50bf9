/*
 * Holds a part line with an ordered quantity and a cost, mapped by Gson and Serializable for Java
 * serialization.
 */
package com.bellelin.eldcore.network.responsemodels

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class PartDetails(
    @SerializedName("id") var id: Long? = null,
    @SerializedName("partName") var partName: String? = null,
    @SerializedName("orderedQty") var partQuantity: Int = 0,
    @SerializedName("cost") var partPrice: Double = 0.0
) : Serializable {
    /**
     * Builds a line from a search result: it copies id, name and mCost and starts the ordered
     * quantity at 1.
     */
    constructor(partsSearchDetails: PartSearchDetails) :
        this(
            partsSearchDetails.id,
            partsSearchDetails.partName,
            1,
            partsSearchDetails.mCost
        )

}
