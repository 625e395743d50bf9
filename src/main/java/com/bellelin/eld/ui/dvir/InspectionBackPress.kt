/*
 * A single callback for a back press during an inspection.
 */
package com.bellelin.eld.ui.dvir

interface InspectionBackPress {
    fun onBackPressed()
}
