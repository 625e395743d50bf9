/*
 * Signs a user in and sends them to the screen that matches their account. The activity passes the
 * typed username and password to LoginViewModel, then watches that view model's streams:
 * validation errors, the token reply, the login reply, the next screen and subscription status.
 * showLoader is called when a request starts, and each reply observer calls hideLoader, so the
 * spinner covers the round trip. Every navigation branch finishes this activity, so Back does not
 * return to the login form.
 */
package com.bellelin.eld.ui.login

import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import android.view.inputmethod.EditorInfo
import androidx.core.content.ContextCompat
import com.bellelin.eld.ClutchApp
import com.bellelin.eld.R
import com.bellelin.eld.ui.baseviews.BaseActivity
import com.bellelin.eld.ui.fleetmanager.FleetManagerHomeActivity
import com.bellelin.eld.ui.home.HomeActivity
import com.bellelin.eld.ui.home_dvir_only_driver.DvirOnlyDriverHomeActivity
import com.bellelin.eld.ui.home_mechanic.MechanicHomeActivity
import com.bellelin.eld.ui.loginflow.DriverSetupActivity
import com.bellelin.eld.ui.resetpassword.ResetPasswordActivity
import com.bellelin.eld.ui.role_selection.RoleSelectionActivity
import com.bellelin.eld.ui.termsandconditions.TermsAndConditionsActivity
import com.bellelin.eldcore.preferences.PreferenceHelper
import com.bellelin.eldcore.utils.setErrorData
import com.bellelin.eldcore.utils.showErrorDialog
import com.bellelin.eldcore.utils.showPositiveCancelDialog
import kotlinx.android.synthetic.main.activity_login.*
import org.koin.androidx.viewmodel.ext.android.viewModel

class LoginActivity : BaseActivity() {

    /**
     * Koin resolves the view model lazily through this delegate, and it is kept across
     * configuration changes like any Android ViewModel.
     */
    private val viewModel: LoginViewModel by viewModel()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_login)
        // Pre-fills the last saved username; a null or empty value leaves the field blank.
        PreferenceHelper.getUsername()?.let {
            if (it.isNotEmpty()) {
                et_login_username.setText(it)
            }
        }
        // Observers are attached before listeners, so any reply caused by a tap already has a
        // handler.
        setObservers()
        setListeners()
    }

    private fun setObservers() {

        viewModel.apply {

            // The error is routed to a field by comparing its text with the two resource strings;
            // any other text only hides the loader and shows nothing.
            validationError.observe(this@LoginActivity, {
                hideLoader()
                if (it == resources.getString(R.string.login_user_name_error)) {
                    et_login_username.setErrorData(it)
                } else if (it == resources.getString(R.string.login_password_error)) {
                    et_login_password.setErrorData(it)
                }
            })

            // Status codes choose the dialog; for the `else` branch a null message shows no dialog
            // at all, though the loader is still hidden.
            observeTokenResponse().observe(this@LoginActivity, {
                hideLoader()
                when (it.status) {
                    401 -> {
                        showErrorDialog(
                            resources.getString(R.string.login_unauthorized_error_title),
                            resources.getString(R.string.login_unauthorized_error_msg)
                        ) {}
                    }
                    // company suspended
                    189997 -> {
                        showErrorDialog(
                            resources.getString(R.string.login_unauthorized_error_title),
                            getString(R.string.login_company_suspended_error),
                        ) {}
                    }
                    // user is already logged in elsewhere; offer to log in again with a new token
                    208 -> {
                        // Confirming calls login(true), which passes the flag that asks the view
                        // model for a new token, and then blanks the password field.
                        showPositiveCancelDialog(
                            resources.getString(R.string.user_already_logged_in_alert_title),
                            it.message.toString(),
                            {
                                login(true)
                                clearPasswordField()
                            },
                            resources.getString(R.string.log_me_in),
                            {}
                        )
                    }
                    else -> {
                        val message = it.message
                        if (message != null) {
                            showErrorDialog(
                                resources.getString(R.string.login_unauthorized_error_title),
                                message.toString()
                            ) {}
                        }
                    }
                }
            })

            observeLoginResponse().observe(this@LoginActivity, {
                hideLoader()
                // Success requires both status 200 and non-null data; only then is the password
                // cleared, and navigation is left to observeNextScreen.
                if (it.status == 200 && it.data != null) {
                    clearPasswordField()
                } else {
                    showErrorDialog(
                        resources.getString(R.string.login_unauthorized_error_title),
                        it.message.toString()
                    ) {}
                }
            })

            // The view model emits a plain string key; a key not listed here matches no branch, so
            // the user stays on this screen.
            observeNextScreen().observe(this@LoginActivity, {
                when (it) {
                    "ROLES" -> {
                        val intent = Intent(this@LoginActivity, RoleSelectionActivity::class.java)
                        startActivity(intent)
                        finish()
                    }
                    "VehicleListScreen" -> {
                        // DriverSetupActivity reads the "InitFrag" extra, which here repeats the
                        // route key, to decide which step to open; the same pattern is used for
                        // the other setup keys below.
                        val intent = Intent(this@LoginActivity, DriverSetupActivity::class.java)
                        intent.putExtra(
                            "InitFrag",
                            "VehicleListScreen"
                        )
                        startActivity(intent)
                        finish()
                    }
                    "MechanicVehicleListScreen" -> {
                        val intent = Intent(this@LoginActivity, DriverSetupActivity::class.java)
                        intent.putExtra(
                            "InitFrag",
                            "MechanicVehicleListScreen"
                        )
                        startActivity(intent)
                        finish()
                    }
                    "MECHANIC_DASHBOARD" -> {
                        val intent = Intent(this@LoginActivity, MechanicHomeActivity::class.java)
                        startActivity(intent)
                        finish()
                    }
                    "Dashboard" -> {
                        val intent = Intent(this@LoginActivity, HomeActivity::class.java)
                        startActivity(intent)
                        finish()
                    }
                    "Settings" -> {
                        val intent = Intent(this@LoginActivity, DriverSetupActivity::class.java)
                        intent.putExtra(
                            "InitFrag",
                            "Settings"
                        )
                        startActivity(intent)
                        finish()
                    }
                    "Terms" -> {
                        val intent =
                            Intent(this@LoginActivity, TermsAndConditionsActivity::class.java)
                        startActivity(intent)
                        finish()
                    }
                    "PoliciesAndProcedures" -> {
                        val intent = Intent(this@LoginActivity, DriverSetupActivity::class.java)
                        intent.putExtra(
                            "InitFrag",
                            "PoliciesAndProcedures"
                        )
                        startActivity(intent)
                        finish()
                    }
                    "Signature" -> {
                        val intent = Intent(this@LoginActivity, DriverSetupActivity::class.java)
                        intent.putExtra(
                            "InitFrag",
                            "Signature"
                        )
                        startActivity(intent)
                        finish()
                    }
                    "DVIR_DRIVER_DASHBOARD" -> {
                        val intent =
                            Intent(this@LoginActivity, DvirOnlyDriverHomeActivity::class.java)
                        startActivity(intent)
                        finish()
                    }
                    "FLMANAGER_DASHBOARD" -> {
                        val intent =
                            Intent(this@LoginActivity, FleetManagerHomeActivity::class.java)
                        startActivity(intent)
                        finish()
                    }
                }
            })
            // Code 100 leads to the inaccessible dialog and 101 to the upgrade dialog; any other
            // value shows neither.
            observeSubscriptionsResponse().observe(this@LoginActivity) {
                hideLoader()
                when (it) {
                    100 -> {
                        showAppInaccessibleDialog()
                    }
                    101 -> {
                        showUpgradeRequiredDialog()
                    }
                }
               // Stored user data is cleared on every subscription emission, whatever its code,
               // after any dialog has been requested.
               ClutchApp.instance.clearUserData()
            }
        }
    }

    /**
     * Public so the 208 dialog callback and the login-success path can both reset the field.
     */
    fun clearPasswordField() {
        et_login_password.setText("")
    }

    private fun setListeners() {

        // Returning true consumes the keyboard's Go action so it acts like the login button; other
        // actions return false and keep their default handling.
        et_login_password.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_GO) {
                login()
                return@setOnEditorActionListener true
            }
            false
        }

        button_login.setOnClickListener {
            login()
        }

        // Opens password reset without finishing, so Back comes back to this form.
        tv_forgot_password.setOnClickListener {
            val intent = Intent(this, ResetPasswordActivity::class.java)
            startActivity(intent)
        }
    }

    /**
     * Reads both fields at the time of the call, so the 208 retry sends whatever is typed then;
     * the default false is used by the button and keyboard paths.
     */
    fun login(isNewTokeNeeded: Boolean = false) {
        viewModel.login(
            this,
            et_login_username.text.toString(),
            et_login_password.text.toString(),
          isNewTokeNeeded
        )
        // The loader is shown after the request is handed off and is hidden by whichever response
        // observer fires.
        showLoader()
    }

    /**
     * This callback runs only when the activity handles the change itself instead of being
     * recreated, so the background is refreshed by hand.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        updateUIOnConfigChange()
    }

    /**
     * Fetching the drawable again resolves it against the current configuration, so a variant for
     * the new orientation or size is applied.
     */
    private fun updateUIOnConfigChange() {
        layout_login.background = ContextCompat.getDrawable(this, R.drawable.bg_login)
    }
}
