/*
 * Co-driver record without @SerializedName, so JSON keys must equal the property names.
 */
package com.bellelin.eldcore.network.responsemodels

import androidx.annotation.Keep

@Keep
data class CoDriverResponse(
    var id: Int,
    var firstName: String? = null,
    var lastName: String? = null,
    var phone: String? = null,
    var email: String? = null
)
