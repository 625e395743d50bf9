/*
 * Gson reply model in which the JSON key "showOW" fills showOilfieldWaiting.
 */
package com.bellelin.eldcore.network.responsemodels

import com.google.gson.annotations.SerializedName

data class AdditionalRulesResponse(
        @SerializedName("showOW") val showOilfieldWaiting: Boolean
)
