/*
 * Groups jurisdiction entries from one JSON object into three JurisdictionItem lists, read from
 * the keys us, mexico and canada.
 */
package com.bellelin.eldcore.network.responsemodels

import com.google.gson.annotations.SerializedName

data class JurisdictionListResponse(
    @SerializedName("us") val jurisdictionsInAmerica: List<JurisdictionItem>,
    @SerializedName("mexico") val jurisdictionsInMexico: List<JurisdictionItem>,
    @SerializedName("canada") val jurisdictionsInCanada: List<JurisdictionItem>
)
