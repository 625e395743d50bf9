/*
 * Per-feature subscription flags from the server, with one nullable Boolean per JSON key.
 */
package com.bellelin.eldcore.network.responsemodels

import com.google.gson.annotations.SerializedName

/**
 * Flags are mutable and stay null when their key is absent, so null differs from false;
 * isFreemiumUser reads the key freemium.
 */
data class SubscriptionsResponseModel(
    @SerializedName("vna")
    var vna: Boolean?,
    @SerializedName("gps")
    var gps: Boolean?,
    @SerializedName("dailyLogs")
    var dailyLogs: Boolean?,
    @SerializedName("dvir")
    var dvir: Boolean?,
    @SerializedName("dot")
    var dot: Boolean?,
    @SerializedName("accidents")
    var accidents: Boolean?,
    @SerializedName("fuelTracker")
    var fuelTracker: Boolean?,
    @SerializedName("policies")
    var policies: Boolean?,
    @SerializedName("mechanicLogin")
    var mechanicLogin: Boolean?,
    @SerializedName("dailyDocuments")
    var dailyDocuments: Boolean?,
    @SerializedName("freemium")
    var isFreemiumUser: Boolean?
)
