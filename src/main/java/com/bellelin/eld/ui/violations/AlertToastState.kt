/*
 * Three states telling whether an alert toast was shown, is pending, or was reset.
 */
package com.bellelin.eld.ui.violations

enum class AlertToastState {
    WAS_SHOWN,
    NEEDS_TO_BE_SHOWN,
    RESET
}
