/*
 * Names of analytics events. Each type string is the event name that AnalyticsUtils.logEvent sends
 * to Firebase Analytics. Some strings differ from their constants; for example,
 * CreatedDotInspection logs "completed_driver_inspection". Renaming a constant keeps the logged
 * name, but editing a string changes it.
 */
package com.bellelin.eldcore.firebase

enum class AnalyticsEvent(val type:String) {
    OpenedAccidents("opened_accidents"),
    CreatedAccidentReport("created_accident_report"),
    SelectNewVehicle("selected_new_vehicle"),
    SelectNewTrailer("selected_new_trailer"),
    OpenDailyDocFile("open_file"),
    UploadedDocImage("uploaded_document_image"),
    CreatedDotInspection("completed_driver_inspection"),
    SelectedNonVehicleMode("selected_vehicle_state"),
    OpenedDocCategory("opened_document_category"),
    AppInBackground("app_pushed_to_background"),
    AppInForeground("app_pushed_to_foreground"),
    WorkOrderStateChanged("work_order_state_changed"),
    CompletedWorkOrder("completed_work_order"),
    MechanicPortalLogin("mechanic_portal_login"),
    OpenedFuelInfo("opened_fuel_info"),
    UploadedFuelReceipt("uploaded_fuel_receipt")
}
