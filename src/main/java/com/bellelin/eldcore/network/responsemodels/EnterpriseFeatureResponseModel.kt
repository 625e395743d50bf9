/*
 * Holds per-enterprise feature flags that Gson decodes from a response, each taken from the JSON
 * key named in its SerializedName annotation.
 */
package com.bellelin.eldcore.network.responsemodels

import com.google.gson.annotations.SerializedName

/**
 * Every flag is a nullable Boolean, so a key missing from the response leaves it null rather than
 * false, and callers must handle null on its own; each is a var, so it can be changed after
 * parsing.
 */
data class EnterpriseFeatureResponseModel(
    @SerializedName("isChatEnabled") var isChatEnabled: Boolean?,
    @SerializedName("checkLoadAlert") var checkLoadAlert: Boolean?,
    @SerializedName("nonDOTTripAdminEnabled") var nonDOTTripAdminEnabled: Boolean?,
    @SerializedName("editDrTimeToYmAndPcEnabled") var editDrTimeToYmAndPcEnabled: Boolean?,
    @SerializedName("advanceDVIREnabled") var advanceDVIREnabled: Boolean?,
    @SerializedName("partsInventoryEnabled") var partsInventoryEnabled: Boolean?,
    @SerializedName("showOW") var showOW: Boolean?,
    @SerializedName("isDVIROnlyEnabled") var isDVIROnlyEnabled: Boolean?,
    @SerializedName("isCanadaComplianceEnabled") var isCanadaComplianceEnabled: Boolean?,
    @SerializedName("isFleetOpsEnabled") var isFleetOpsEnabled: Boolean?,
    @SerializedName("isInspectionPdfCanadaEnabled") var isInspectionPdfCanadaEnabled: Boolean ?
    )
