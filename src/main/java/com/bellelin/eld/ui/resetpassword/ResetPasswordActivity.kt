/*
 * Lets a user ask for a password reset by email. A tap on the reset button checks the trimmed
 * email through ResetPasswordViewModel; if it passes, a loader is shown and the request starts,
 * and if not, the field is flagged with an error. The result comes back through the LiveData the
 * view model exposes, and setObservers subscribes to it in onCreate. Each response hides the
 * loader, then either shows a success dialog that closes the screen or shows an error dialog.
 */
package com.bellelin.eld.ui.resetpassword

import android.os.Bundle
import androidx.lifecycle.Observer
import com.bellelin.eld.R
import com.bellelin.eld.ui.baseviews.BaseActivity
import com.bellelin.eldcore.models.BaseResponse
import com.bellelin.eldcore.network.responsemodels.ResetPasswordResponseModel
import com.bellelin.eldcore.utils.CustomEditText
import com.bellelin.eldcore.utils.setErrorData
import com.bellelin.eldcore.utils.showErrorDialog
import com.bellelin.eldcore.utils.showSuccessDialog
import com.google.android.material.button.MaterialButton
import org.koin.androidx.viewmodel.ext.android.viewModel

class ResetPasswordActivity : BaseActivity() {
    private val viewModel: ResetPasswordViewModel by viewModel()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_reset_password)

        setListeners()
        setObservers()
    }

    private fun setListeners() {
        findViewById<MaterialButton>(R.id.button_resetPassword).setOnClickListener {
            checkEmailValidations()
        }
        (findViewById<CustomEditText>(R.id.et_resetPassword_email)).setOnClickListener {
            (findViewById<CustomEditText>(R.id.et_resetPassword_email)).error = null
        }
    }

    private fun checkEmailValidations() {
        if (viewModel.isValidEmail((findViewById<CustomEditText>(R.id.et_resetPassword_email)).text.toString().trim())) {
            showLoader()
            // The text sent here is the same trimmed text that passed validation, and the loader
            // shown just before is dismissed only by the observer's hideLoader.
            viewModel.callResetPasswordAPI(this, ((findViewById<CustomEditText>(R.id.et_resetPassword_email)).text.toString().trim()))
        } else {
            (findViewById<CustomEditText>(R.id.et_resetPassword_email)).setErrorData(getString(R.string.reset_password_validation_message))
        }

    }

    private fun setObservers() {
        viewModel.observeResetPasswordResponse().observe(this, object : Observer<BaseResponse<ResetPasswordResponseModel>> {
            override fun onChanged(loginResponse: BaseResponse<ResetPasswordResponseModel>) {
                hideLoader()
                // Only status 200 counts as success. Any other status with a null message hides
                // the loader and shows no dialog at all.
                if (loginResponse.status == 200)
                    showSuccessDialog(resources.getString(R.string.reset_password_success_message)) {
                        finish()
                    }
                else loginResponse.message?.let { showErrorDialog(message = it) {} }
            }
        })
    }
}
