/*
 * Tags which of four entry points a status switch dialog came from.
 */
package com.bellelin.eldcore.models

enum class DriverStatusSwitchDialogIdentifier{
    FROM_DASHBOARD,
    FROM_START_BREAK,
    FROM_DRIVER_INSPECTION,
    FROM_DRIVING,
}
