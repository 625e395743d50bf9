/*
 * Hosts the driver setup screens in one content frame, picking the first fragment from the
 * "InitFrag" intent extra and falling back to the vehicle change list. Back presses pop fragments
 * until one or none remains, and then a further back press logs out. A successful add-trailer
 * result opens the trailer list.
 */
package com.bellelin.eld.ui.loginflow

import android.content.Intent
import android.os.Bundle
import androidx.activity.OnBackPressedCallback
import com.bellelin.eld.R
import com.bellelin.eld.ui.baseviews.BaseActivity
import com.bellelin.eld.ui.changevehicle.ChangeVehicleFragment
import com.bellelin.eld.ui.policies.PoliciesProcedureFragment
import com.bellelin.eld.ui.settings.SettingsFragment
import com.bellelin.eld.ui.signature.SignatureFragment
import com.bellelin.eld.ui.trailer.TrailerFragment
import com.bellelin.eld.ui.vehicle.VehicleFragment
import com.bellelin.eldcore.utils.ActivityRequestCodes

class DriverSetupActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_driver_setup)
        loadInitialFragment()
        setupBackNavigation()
    }

    private fun setupBackNavigation() {
        // Registered with this activity as lifecycle owner, so the callback only receives back
        // presses while the activity is at least started, and it is removed on destroy.
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                // For example, a count of 1 (only the first fragment) logs out, while a count of 2
                // pops back to the first fragment.
                if (backStackFragmentCount <= 1) {
                    handleLogout()
                } else
                    popImmediateFragment()
            }
        })
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // ChangeTrailerFragment starts AddTrailerActivity on this activity; a saved trailer shows
        // the trailer list, as an assigned one does.
        if (requestCode == ActivityRequestCodes.REQ_ADD_NEW_TRAILER && resultCode == RESULT_OK) {
            // Other request codes, or a cancelled add, get only the base class handling.
            startFragmentFromRootAddToBackStack(
                TrailerFragment.newInstance(), com.fleettrack.eld.R.id.content_frame, TrailerFragment.TAG
            )
        }
    }

    private fun loadInitialFragment() {
        // A missing intent, extras bundle or key each yield null and go to the default below.
        val initialFragment = intent?.extras?.getString("InitFrag")
        if (initialFragment != null) {
            // Each matched key adds its fragment and returns early, so only unmatched or absent
            // keys reach the default. Signature and Policies are created with isFromLogin = true.
            when (initialFragment) {
                "Signature" -> {
                    addFragment(
                        SignatureFragment.newInstance(isFromLogin = true),
                        com.fleettrack.eld.R.id.content_frame, SignatureFragment.TAG
                    )
                    return
                }

                "PoliciesAndProcedures" -> {
                    addFragment(
                        PoliciesProcedureFragment.newInstance(isFromLogin = true),
                        com.fleettrack.eld.R.id.content_frame, PoliciesProcedureFragment.TAG
                    )
                    return
                }

                "VehicleListScreen" -> {
                    addFragment(
                        ChangeVehicleFragment.newInstance(),
                        com.fleettrack.eld.R.id.content_frame, ChangeVehicleFragment.TAG
                    )
                    return
                }

                "MechanicVehicleListScreen" -> {
                    addFragment(
                        VehicleFragment.newInstance(),
                        com.fleettrack.eld.R.id.content_frame, VehicleFragment.TAG
                    )
                    return
                }

                "Settings" -> {
                    addFragment(
                        SettingsFragment.newInstance(true),
                        com.fleettrack.eld.R.id.content_frame, SettingsFragment.TAG
                    )
                    return
                }
                else -> {

                }
            }
        }
        // This default is the same fragment that "VehicleListScreen" selects.
        addFragment(
            ChangeVehicleFragment.newInstance(),
            com.fleettrack.eld.R.id.content_frame, ChangeVehicleFragment.TAG
        )
    }
}
