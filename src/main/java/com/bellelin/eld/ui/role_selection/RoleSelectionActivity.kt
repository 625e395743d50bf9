/*
 * Shows a role choice for driver or mechanic and, when a button is tapped, checks that the network
 * is available before passing the chosen role to the view model. The view model forwards the role
 * to a repository. That repository's LiveData then emits a screen key, which the observer maps to
 * the next activity. Each mapped key starts its activity and then finishes this one, so this
 * screen leaves the back stack. Pressing back here never closes the screen normally and calls
 * handleLogout instead.
 */
package com.bellelin.eld.ui.role_selection

import android.content.Intent
import android.os.Bundle
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.widget.AppCompatImageButton
import com.bellelin.eld.R
import com.bellelin.eld.ui.baseviews.BaseActivity
import com.bellelin.eld.ui.fleetmanager.FleetManagerHomeActivity
import com.bellelin.eld.ui.home.HomeActivity
import com.bellelin.eld.ui.home_dvir_only_driver.DvirOnlyDriverHomeActivity
import com.bellelin.eld.ui.home_mechanic.MechanicHomeActivity
import com.bellelin.eld.ui.loginflow.DriverSetupActivity
import com.bellelin.eld.ui.termsandconditions.TermsAndConditionsActivity
import com.bellelin.eldcore.models.UserRole
import com.bellelin.eldcore.utils.ConnectionUtils
import com.bellelin.eldcore.utils.showErrorDialog
import org.koin.android.ext.android.inject

class RoleSelectionActivity : BaseActivity() {

    /**
     * The view model is injected lazily by Koin, so it is first created on its first use in
     * setListeners or setObservers.
     */
    private val viewModel: RoleSelectionViewModel by inject()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_role_selection)

        // Listeners are set before the observer, but no role can be chosen until the user taps, so
        // the observer is always attached before any new key is emitted.
        setListeners()
        setObservers()
        setupBackNavigation()
    }

    private fun setListeners() {
        findViewById<AppCompatImageButton>(R.id.btn_role_driver).setOnClickListener {
            // A role is only sent while online. When offline, the error dialog is shown, the
            // return skips selectRole, and the observer receives no new key.
            if (!ConnectionUtils.isNetworkAvailable(this)) {
                showErrorDialog(message = getString(R.string.your_are_offline)) {}
                return@setOnClickListener
            }
            viewModel.selectRole(UserRole.Driver)
        }
        findViewById<AppCompatImageButton>(R.id.btn_role_mechanic).setOnClickListener {
            if (!ConnectionUtils.isNetworkAvailable(this)) {
                showErrorDialog(message = getString(R.string.your_are_offline)) {}
                return@setOnClickListener
            }
            // The mechanic role depends on a subscription check. When it returns false, no role is
            // sent and only the upgrade dialog appears.
            if (viewModel.isMechanicLoginEnabled()) {
                viewModel.selectRole(UserRole.Mechanic)
            } else {
                showUpgradeRequiredDialog()
            }
        }
    }

    private fun setObservers() {
        // The observer is tied to this activity's lifecycle. If the LiveData already holds a key,
        // a new observer gets it at once, which can route away right after creation. A key that
        // matches no branch leaves the user on this screen.
        viewModel.observeNextScreen().observe(this) {
            when (it) {
                "Signature" -> {
                    // The keys Signature, PoliciesAndProcedures, VehicleListScreen,
                    // MechanicVehicleListScreen and Settings all open DriverSetupActivity. Each
                    // passes its own key unchanged as the InitFrag extra.
                    val intent = Intent(this, DriverSetupActivity::class.java)
                        .apply {
                            putExtra("InitFrag", "Signature")
                        }
                    startActivity(intent, null)
                    // Finishing here means back from the next screen does not return to role
                    // selection.
                    finish()
                }
                "PoliciesAndProcedures" -> {
                    val intent = Intent(this, DriverSetupActivity::class.java)
                        .apply {
                            putExtra("InitFrag", "PoliciesAndProcedures")
                        }
                    startActivity(intent, null)
                    finish()
                }
                "VehicleListScreen" -> {
                    val intent = Intent(this, DriverSetupActivity::class.java)
                        .apply {
                            putExtra("InitFrag", "VehicleListScreen")
                        }
                    startActivity(intent, null)
                    finish()
                }
                "MechanicVehicleListScreen" -> {
                    val intent = Intent(this, DriverSetupActivity::class.java)
                        .apply {
                            putExtra("InitFrag", "MechanicVehicleListScreen")
                        }
                    startActivity(intent, null)
                    finish()
                }
                "Dashboard" -> {
                    // Dashboard opens HomeActivity with no extra, unlike the setup keys.
                    val intent = Intent(this, HomeActivity::class.java)
                    startActivity(intent, null)
                    finish()
                }
                "Settings" -> {
                    val intent = Intent(this, DriverSetupActivity::class.java)
                        .apply {
                            putExtra("InitFrag", "Settings")
                        }
                    startActivity(intent, null)
                    finish()
                }
                "DVIR_DRIVER_DASHBOARD" -> {
                    val intent = Intent(this, DvirOnlyDriverHomeActivity::class.java)
                    startActivity(intent, null)
                    finish()
                }
                "MECHANIC_DASHBOARD" -> {
                    val intent = Intent(this, MechanicHomeActivity::class.java)
                    startActivity(intent, null)
                    finish()
                }
                "FLMANAGER_DASHBOARD" -> {
                    startActivity(Intent(this, FleetManagerHomeActivity::class.java), null)
                    finish()
                }
                "Terms" -> {
                    startActivity(Intent(this, TermsAndConditionsActivity::class.java), null)
                    finish()
                }
            }
        }
    }

    // Pressing back on this screen logs the user out
    private fun setupBackNavigation() {
        // Because the callback is created enabled, it intercepts every back press while this
        // activity is the owner.
        val callback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                handleLogout()
            }
        }
        // Registering with this activity as lifecycle owner removes the callback automatically
        // when the activity is destroyed.
        onBackPressedDispatcher.addCallback(this, callback)
    }

}
