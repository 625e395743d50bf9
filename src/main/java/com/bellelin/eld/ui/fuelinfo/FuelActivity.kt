/*
 * Hosts the fuel receipt screen. It sets the layout and asks for permissions; only when
 * askPermission returns true does it watch GPS state, opening the location settings dialog each
 * time GPS reports off. FuelInfoFragment then fills the content frame as its root, and
 * loadSearchJurisdictionFragment adds the jurisdiction search fragment into that same frame.
 */
package com.bellelin.eld.ui.fuelinfo

import android.os.Bundle
import com.bellelin.eld.R
import com.bellelin.eld.ui.baseviews.BaseActivity
import com.bellelin.eldcore.utils.PermissionRequestsUtils

class FuelActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_fuel_info)
        if (PermissionRequestsUtils.askPermission(this)) {
            isGpsEnabled().observe(this) {
                if (!it) {
                    openLocationSettingsDialog()
                }
            }
        }
        loadFuelFragment()
    }

    private fun loadFuelFragment() =
        startFragmentFromRoot(
            FuelInfoFragment.newInstance(),
            com.fleettrack.eld.R.id.content_frame,
            FuelInfoFragment.TAG,
        )

    fun loadSearchJurisdictionFragment() {
        addFragment(
            JurisdictionSearchFragment.newInstance(),
            com.fleettrack.eld.R.id.content_frame,
            JurisdictionSearchFragment.TAG
        )
    }
}
