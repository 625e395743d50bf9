/*
 * Gathers request paths as compile-time string constants, so each can be used wherever a constant
 * is required, including annotation arguments. Most paths are built by prefixing a private version
 * segment, for example "v1/" + "login" gives "v1/login". One inspection path uses the second
 * version prefix instead, and the two reseller entries carry no version at all. Segments in braces
 * are placeholders that a caller has to fill before the path is usable. The object holds no state
 * and needs no call order.
 */
package com.bellelin.eldcore.network

object EndPoints {

    /**
     * Private, so only these constants can use the prefix; it ends in a slash, so each entry
     * appends its own path with no separator.
     */
    private const val V1 = "v1/"
    /**
     * Changing this string moves only the paths built on it, which here is the single inspection
     * post path.
     */
    private const val V2 = "v2/"

    /**
     * Neither reseller entry has a version prefix, and both begin with a placeholder, so the
     * leading directory always comes from the caller.
     */
    const val RESELLER_INFO = "{reseller_path}/reseller_info.json"
    /**
     * Both the directory and the file name are placeholders, so the only fixed text in this path
     * is the separating slash.
     */
    const val RESELLER_INFO_LOGO = "{reseller_path}/{image_name}"

    /**
     * Joining two const strings keeps the result a compile-time constant; concatenating a
     * non-const value here would stop the entry from being const.
     */
    const val APP_VERSION = V1 + "version"
    const val LOGIN = V1 + "login"
    const val REGISTER_PUSH_NOTIFICATION = V1 + "user/notification"
    const val SEND_LOCATION = V1 + "coordinates"
    const val SUBSCRIPTIONS = V1 + "subscriptions"
    const val LOGS_LIST = V1 + "dailylog/list"
    const val GET_UD_LOGS = V1 + "unidentifiedLogs"
    const val LOGOUT = V1 + "logout"
    const val ENTERPRISE_FEATURE = V1 + "login/enterprisefeature"
    const val DAILY_LOG_HISTORY = V1 + "dailyLogHistory"
    const val SETTINGS = V1 + "settings"
    const val SETTINGS_ADDITIONAL_RULES = V1 + "settings/additionalRules"
    const val CYCLE_RULES = V1 + "user/getCycleRule"
    /**
     * VEHICLE and TRAILER end in a slash, unlike most entries, so text appended to them lands
     * after the separator, e.g. "v1/vehicle/" + "42" gives "v1/vehicle/42".
     */
    const val VEHICLE = V1 + "vehicle/"
    const val TRAILER = V1 + "trailer/"
    const val DRIVERS_LIST = V1 + "drivers"
    const val JURISDICTION_LIST = V1 + "states"
    const val DVIR_LISTING = V1 + "inspection/list"
    const val DAILY_LOGS = V1 + "dailyLog"
    const val INCOMPLETE_DAILY_LOGS = V1 + "incompleteDailyLogs"
    const val PENDING_DAILY_LOGS = V1 + "pendingDailyLogs"
    const val REASSIGNED_LOGS = V1 + "reassignedLogs"
    const val SYNC_UD_LOGS_TO_SERVER = V1 + "unidentifiedDriverLog"
    const val LAST_DOCUMENTS = V1 + "lastDocuments"
    const val DAILY_DOCUMENTS = V1 + "dailyDocuments"
    /**
     * Shares its base with DAILY_DOCUMENTS and differs only by the trailing {documentId}
     * placeholder, so the two paths are told apart by that segment.
     */
    const val DELETE_DAILY_DOCUMENT = V1 + "dailyDocuments/{documentId}"
    const val BULK_DOWNLOAD = V1 + "dailyLogs/download"
    const val POLICIES = V1 + "document/getPolicies"
    const val SIGN_POLICIES = V1 + "document/signPolicy/{documentId}"
    const val SYNC_CONNECTIVITY_LOG = V1 + "mobileLog"
    const val SYNC_CONNECTIVITY_LOG_STATUS = V1 + "mobileLog/logStatus"
    const val UPLOAD_ACCIDENT = V1 + "uploadAccident"
    const val PRESIGNED_URL = V1 + "presignedUrl"
    const val SEND_LOGS_TO_FMCSA = V1 + "dailyLogs/sendLogsToFMCSA"
    const val SEND_LOGS_VIA_EMAIL = V1 + "sendToEmail"
    const val DECLINE_VEHICLE = V1 + "declineVehicle"
    const val REPORT_MALFUNCTION = V1 + "reportMalfunction"
    const val FMCSA_RESPONSE = V1 + "fmcsaResponse"
    const val REASSIGN_DAILY_LOG_TO_CODRIVER = V1+"assignDailyLog"
    const val UPLOAD_FUEL_RECEIPT = V1+"fuel"
    const val ACCIDENT_EMERGENCY_CALLED = V1+"accident911"
    const val ACCIDENT = V1+"accident"
    const val ALERTS = V1+"alerts"
    const val ACTIVITY_SYNC = V1+"activity/sync"

    const val ACCEPT_TERMS_AND_CONDITIONS = V1+"accept-tc"

    //Reset password
    const val RESET_PASSWORD = V1+"recovery"
    const val UPDATE_PASSWORD = V1+"user/updatePassword"

    //Vehicle and Trailer
    const val RETRIEVE_CODRIVERS = V1+"vehicle/drivers/{vehicleId}"
    /**
     * Extends the path above by a second placeholder, so both {vehicleId} and {date} must be
     * filled.
     */
    const val RETRIEVE_CODRIVERS_BY_DATE = V1+"vehicle/drivers/{vehicleId}/{date}"
    /**
     * Placeholder spellings differ across entries ({vehicleId}, {vehicle_id}, {vehicleIdPub}), so
     * whatever fills them has to use each name exactly as written here.
     */
    const val ASSIGN_VEHICLE = V1+"vehicle/assign/{vehicle_id}"
    const val SEARCH_VEHICLE = V1+"vehicle/search/{search_key}"
    const val ADD_NEW_VEHICLE = V1+"vehicle/addVehicle"
    const val UPDATE_VEHICLE = V1+"vehicle/update"
    const val ACCEPT_CODRIVER = V1+"vehicle/coDriverApproval"
    const val REJECT_CODRIVER = V1+"vehicle/coDriverReject"
    const val ASSIGN_CODRIVER = V1+"vehicle/assignCoDriver"
    const val ACCEPT_CODRIVER_DELETE = V1+"vehicle/deleteCoDriver"
    const val REJECT_CODRIVER_DELETE = V1+"vehicle/rejectDelete"
    const val PENDING_CODRIVER = V1+"vehicle/pendingCoDriverRequest"

    //trailer
    const val ADD_TRAILER = V1+"trailer/addTrailer"
    const val UPDATE_TRAILER = V1+"trailer/update"
    const val ASSIGN_TRAILER = V1+"trailer/assign/{trailer_id}"
    const val REMOVE_TRAILER = V1+"trailer/remove/{trailer_id}"
    const val SEARCH_TRAILER = V1+"trailer/search/{search_key}"

    const val WORK_ORDER_AWAITING_REVIEW = V1+"workordersForApprove"
    /**
     * The status is a fixed path segment, so the new and scheduled lists differ only in their last
     * segment and share WORK_ORDER as their base.
     */
    const val WORK_ORDER_NEW = V1+"workOrder/NOT_STARTED"
    const val WORK_ORDER_SCHEDULED = V1+"workOrder/SCHEDULED"
    const val APPROVE_REJECT_WORK_ORDER = V1+"approveRejectWorkorder"
    const val WORK_ORDER = V1+"workOrder"
    const val SEARCH_WORK_ORDER_PARTS = V1+"parts/search/{searchString}"
    const val ADD_PARTS= V1+"parts/add"
    const val SEARCH_SERVICE_CENTER= V1+"serviceCenter/search/{search_key}"
    const val WORK_ORDER_HISTORY= V1 + "workOrder/history"
    const val COMPLETED_WORK_ORDER_COUNT = V1 + "completedWorkordersCount"
    /**
     * Another base ending in a slash, like VEHICLE and TRAILER, so appended text follows the
     * separator.
     */
    const val SERVICE_CENTER = V1 + "serviceCenter/"
    const val SEARCH_USERS = V1+"user/search/{searchString}"
    const val ASSIGN_MECHANIC_VEHICLE = V1+"vehicle/mechanic/assign/{vehicle_id}"
    const val REMOVE_MECHANIC_VEHICLE = V1+"vehicle/mechanic/declineVehicle/{vehicle_id}"
    const val SIGNATURE_SAVE = V1+"signature"

    // POST INSPECTIONS
    const val POST_INSPECTION = V2+"inspection"
    /**
     * Unlike the inspection post path above, this entry and the next two use the V1 prefix.
     */
    const val CUSTOM_ADVANCED_DVIR = V1+"customInspection/{vehicleIdPub}"
    const val ADVANCED_INSPECTION = V1+"advancedInspection"
    const val LATEST_INSPECTIONS = V1+"latestInspections"

    //Firmware
    const val CHECK_FIRMWARE_UPDATE= V1+"activity/isfirmwareUpdateNeeded/{deviceName}"
    const val RETRIEVE_AVAILABLE_HW_DEVICES= V1+"vehicle/hardwareDevices/retrieveAll"
    /**
     * Uses the same {vehicleIdPub} placeholder spelling as CUSTOM_ADVANCED_DVIR.
     */
    const val VEHICLE_STATUS= V1+"vehicle/checkState/{vehicleIdPub}"
}
