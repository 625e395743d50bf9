/*
 * Wraps the isValidOdometer string extension as a String-to-Boolean function value.
 */
package com.bellelin.eld.ui.baseviews

import com.bellelin.eldcore.eldmanager.common.isValidOdometer

internal object OdometerValidator : (String) -> Boolean {
    override fun invoke(odometer: String): Boolean = odometer.isValidOdometer()
}
