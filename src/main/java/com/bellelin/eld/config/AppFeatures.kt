package com.bellelin.eld.config

/**
 * Represents the features enabled/disabled for the app
 * Each field is a boolean representing whether a feature is enabled.
 * A `true` value denotes the feature is enabled
 * A `false` value denotes the feature is disabled
 */
data class AppFeatures(
    // Toggle for accidents feature
    var isAccidentEnabled: Boolean = false,

    // Toggle for always showing the vehicle in motion banner
    var isVehicleInMotionBannerAlwaysShown: Boolean = false,

    // Toggle to show bill of lading numbers
    var showBillOfLadingNumber: Boolean = false,

    // Toggle for driving mode to require ELD connection
    var drivingSwitchNeedsEldConnection: Boolean = false,

    // Toggle for FAQ bot feature
    var hasFaqBot: Boolean = false,

    // Toggle to show PC/YM indication
    var showPcYmIndication: Boolean = false,

    // Toggle for user accept/reject functionality for un-identified driving events (UD)
    var udEventUserAcceptReject: Boolean = false,

    // Toggle to enable adding new trailers feature
    var addNewTrailer: Boolean = false,

    // Toggle to show DVIR (Driver Vehicle Inspection Report) progress
    var showDvirProgress: Boolean = false,

    // Toggle to enable custom advanced DVIR features
    var customAdvancedDvir: Boolean = false,

    // Toggle to enable accidents reporting feature
    var accidents: Boolean = false,

    // Toggle to enable local radius
    var localRadius: Boolean = false,

    // Toggle to display a role selection screen
    var roleSelection: Boolean = false,

    // Toggle to show vehicle out-of-service (OOS) alerts
    var vehicleOosAlerts: Boolean = false,

    // Toggle to show advanced work order details
    var advancedWorkOrderDetails: Boolean = false,

    // Toggle to show defects list in inspection
    var showDefectsList: Boolean = true,

    // Toggle to show fuel information menu
    var fuelInfoMenu: Boolean = false,

    // Toggle to enable service center selection feature
    var serviceCenterSelection: Boolean = false,

    // Toggle to show profile icon as text instead of image
    var profileIconAsText: Boolean = false,

    // Toggle to show trailer details
    var showTrailerDetails: Boolean = true,

    // Toggle to allow adding new vehicles from the app
    var showAddNewVehicle: Boolean = true,

    // Toggle to show "Send Logs via Email" button
    var showSendLogsViaEmailBtn: Boolean = false,

    // Show bulk download button
    var showBulkDownloadBtn: Boolean = true,

    // Toggle to enable DVIR (Driver Vehicle Inspection Report) functionality
    var isDvirEnabled: Boolean = true,

    var showChangePassword: Boolean = false,

    var allowManualSwitchingWithoutELD: Boolean = false,

    var allowManualSwitchingForMexico: Boolean = true,

    var showDistanceTravelledInHosInfoScreen: Boolean = true,

    var dynamicBranding: Boolean = false,

    var incorrectDrivingAnnotation: Boolean = false,
)
