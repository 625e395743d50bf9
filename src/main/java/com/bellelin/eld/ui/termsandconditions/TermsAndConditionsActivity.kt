/*
 * Shows the terms text and reacts to three view-model outputs: the agree response, a send-email
 * signal and the name of the next screen. Agreeing only calls onAgree. The loader follows the
 * agree response, and leaving the screen waits for a next-screen name. Disagreeing starts the
 * logout without waiting for any response.
 */
package com.bellelin.eld.ui.termsandconditions

import android.os.Bundle
import androidx.appcompat.widget.AppCompatTextView
import com.bellelin.eld.R
import com.bellelin.eld.logout.LogoutHelper
import com.bellelin.eld.ui.baseviews.BaseActivity
import com.bellelin.eld.ui.home.HomeActivity
import com.bellelin.eld.ui.home_dvir_only_driver.DvirOnlyDriverHomeActivity
import com.bellelin.eld.ui.home_mechanic.MechanicHomeActivity
import com.bellelin.eld.ui.loginflow.DriverSetupActivity
import com.bellelin.eld.ui.role_selection.RoleSelectionActivity
import com.bellelin.eldcore.repositories.Status
import com.google.android.material.button.MaterialButton
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Shows the terms to a user who has not accepted them. Agreeing opens the next screen the
 * repository names; disagreeing logs out.
 */
class TermsAndConditionsActivity : BaseActivity() {

    private val viewModel: TermsAndConditionsViewModel by viewModel()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_terms_and_conditions)
        setupCommonToolbar(findViewById(R.id.layout_toolbar), getString(R.string.terms_and_conditions_title))
        // getTerms gives a string resource id; the same id is resolved to text for the email.
        findViewById<AppCompatTextView>(R.id.tv_terms_content).setText(viewModel.getTerms())
        setObservers()
        setListeners()
    }

    private fun setObservers() {
        viewModel.observeAgreeToTerms().observe(this) {
            // An unauthorized response stops here, before the loader state changes.
            if (isUnauthorized(it)) return@observe
            when (it.status) {
                Status.LOADING -> showLoader()
                // Success only hides the loader; moving on is left to the next-screen observer.
                Status.SUCCESS -> hideLoader()
                else -> {
                    hideLoader()
                    it.message?.let { message -> showErrorDialog(message = message, action = SetObserversNoOpLambda1) }
                }
            }
        }
        viewModel.observeSendEmail.observe(this) {
            // Any emitted value shows this dialog; the value itself is not read.
            showErrorDialog(message = getString(R.string.terms_and_conditions_no_email_app), action = SetObserversNoOpLambda2)
        }
        // Each route leaves this screen for good.
        viewModel.observeNextScreen().observe(this) {
            // Names are matched exactly, case included; any other name returns before finish(), so
            // the user stays on the terms.
            when (it) {
                "ROLES" -> launchActivity<RoleSelectionActivity>(SetObserversEmptyLambda1)
                "Settings" -> launchActivity<DriverSetupActivity>(SetObserversSettingsLambda)
                "Signature" -> launchActivity<DriverSetupActivity>(SetObserversSignatureLambda)
                "PoliciesAndProcedures" -> launchActivity<DriverSetupActivity>(SetObserversPoliciesLambda)
                "MECHANIC_DASHBOARD" -> launchActivity<MechanicHomeActivity>(SetObserversEmptyLambda2)
                "DVIR_DRIVER_DASHBOARD" -> launchActivity<DvirOnlyDriverHomeActivity>(SetObserversEmptyLambda3)
                "Dashboard" -> launchActivity<HomeActivity>()
                // DriverSetupActivity opens on the vehicle list when no InitFrag is given.
                "VehicleListScreen" -> launchActivity<DriverSetupActivity>()
                else -> return@observe
            }
            finish()
        }
    }

    private fun setListeners() {
        findViewById<MaterialButton>(R.id.btn_agree).setOnClickListener { viewModel.onAgree(this) }
        findViewById<MaterialButton>(R.id.btn_disagree).setOnClickListener {
            // onDisagree is called first, and the loader is shown before LogoutHelper.logout runs.
            viewModel.onDisagree()
            showLoader()
            LogoutHelper.logout(this, result = SetListenersNoOpLambda)
        }
        findViewById<AppCompatTextView>(R.id.tv_send_terms_email).setOnClickListener {
            // Sends the title and the full terms text, resolved from the same resource id that
            // fills the screen.
            viewModel.onSendTermsByEmail(
                this,
                getString(R.string.terms_and_conditions_title),
                getString(viewModel.getTerms())
            )
        }
    }
}
