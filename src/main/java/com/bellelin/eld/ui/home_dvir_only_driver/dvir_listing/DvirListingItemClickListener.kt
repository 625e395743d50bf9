/*
 * Callback that receives the LatestInspectionEntity of a tapped listing row.
 */
package com.bellelin.eld.ui.home_dvir_only_driver.dvir_listing

import com.bellelin.eldcore.database.entities.LatestInspectionEntity

interface DvirListingItemClickListener {
    fun onItemClickListener(dvirEntity: LatestInspectionEntity)
}
