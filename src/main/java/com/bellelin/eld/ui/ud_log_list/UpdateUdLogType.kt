/*
 * Names three kinds of UD log update: odometer, engine hour, location.
 */
package com.bellelin.eld.ui.ud_log_list

enum class UpdateUdLogType {
    Odometer,
    Engine_Hour,
    Location
}
