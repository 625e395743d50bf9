/*
 * Holds mutable on/off switches for optional features; every flag starts off except isDVIREnabled,
 * which defaults on.
 */
package com.bellelin.eldcore.models

/**
 * As a data class, two instances are equal only when every flag matches.
 */
data class EnterpriseFeature(
    var isChatEnabled: Boolean = false,
    var checkLoadAlert: Boolean = false,
    var nonDOTTripAdminEnabled: Boolean = false,
    var editDrTimeToYmAndPcEnabled: Boolean = false,
    var advanceDVIREnabled: Boolean = false,
    var partsInventoryEnabled: Boolean = false,
    var showOW: Boolean = false,
    var isAccidentEnabled: Boolean = false,
    var isDVIROnlyEnabled: Boolean = false,
    var isCanadaComplianceEnabled: Boolean = false,
    var isDVIREnabled: Boolean = true,
    var isFleetOpsEnabled: Boolean = false,
    var isInspectionPdfCanadaEnabled: Boolean = false,
)
