/*
 * Holds fixed string identifiers, each named after an app screen. The values follow no single
 * style: some contain spaces, some are upper-case, and DRIVER_INSPECTION is "dvir". Code that
 * stores or compares these values has to go through the constants, because a retyped name or
 * different casing will not match.
 */
package com.bellelin.eldcore.utils

object NextScreen {

    const val LOGIN = "Login"
    const val TERMS = "Terms"
    const val DASHBOARD = "Dashboard"
    /**
     * The value contains a space, unlike most neighbouring entries.
     */
    const val DEFER_TIME = "Defer Time"
    const val MANAGE_CODRIVERS = "ManageCoDriver"
    const val KEY = "Key"
    const val MOCK_ELD = "Mock ELD"
    const val DAILY_LOGS = "DailyLogs"
    const val SIGNATURE = "Signature"
    const val WORK_ORDER_HISTORY = "Work Order History"
    const val DOC_UPLOAD = "DocUpload"
    const val VEHICLE_LIST_SCREEN = "VehicleListScreen"
    const val DVIR_DRIVER_DASHBOARD = "DVIR_DRIVER_DASHBOARD"
    const val MECHANIC_VEHICLE_LIST_SCREEN = "MechanicVehicleListScreen"
    const val DOC_UPLOAD_SCREENS = "DocUploadScreens"
    const val SETTINGS = "Settings"
    const val UD_LOGS = "UdLogs"
    const val ELD_INFO = "ELDInfo"
    const val COMPANY_INFO = "CompanyInfo"
    const val FUEL_INFO = "FuelInfo"
    const val ROLES = "ROLES"
    const val DAILY_DOCUMENTS = "Daily Documents"
    const val TRAILER_LIST = "TrailerList"
    const val VEHICLE_DETAIL_SCREEN = "VehicleDetailScreen"
    const val MECHANIC_DASHBOARD = "MECHANIC_DASHBOARD"
    const val FLMANAGER_DASHBOARD = "FLMANAGER_DASHBOARD"
    const val POLICIES_PROCEDURES = "PoliciesAndProcedures"
    /**
     * Lower-case "dvir", distinct from "DVIR_DRIVER_DASHBOARD", so the two never compare equal.
     */
    const val DRIVER_INSPECTION = "dvir"

}
