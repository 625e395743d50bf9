/*
 * Shows the change-password screen: it checks the typed passwords locally and hands a valid change
 * to ChangePasswordViewModel, which passes it to the repository. Clicking the button runs the
 * checks in a fixed order and either shows the first error or starts the update. The result comes
 * back through a LiveData watched in setObservers. That observer shows or hides the host
 * activity's loader, then shows a success dialog that leaves the screen or an error dialog.
 */
package com.bellelin.eld.ui.change_password

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.bellelin.eld.R
import com.bellelin.eld.ui.baseviews.BaseFragment
import com.bellelin.eld.ui.profile.DriverProfileActivity
import com.bellelin.eldcore.preferences.PreferenceHelper
import com.bellelin.eldcore.repositories.Status
import com.bellelin.eldcore.utils.CustomEditText
import com.bellelin.eldcore.utils.Utils
import com.bellelin.eldcore.utils.isValidPassword
import com.bellelin.eldcore.utils.showErrorDialog
import com.bellelin.eldcore.utils.showSuccessDialog
import com.google.android.material.button.MaterialButton
import org.koin.androidx.viewmodel.ext.android.viewModel

/*
 * Implementation of the Change Password screen, where the user can update
 * their account password. The view calls the ChangePasswordViewModel which
 * delegates responsibility to the ChangePasswordRepository.
 *
 * The view also handles input validation, after which it delegates the
 * password update to the view model.
 */

class ChangePasswordFragment : BaseFragment() {
    private val viewModel : ChangePasswordViewModel by viewModel()

    companion object {
        val TAG: String = ChangePasswordFragment::class.java.name

        fun newInstance(): ChangePasswordFragment {
            val fragment = ChangePasswordFragment()

            return fragment
        }
    }

    /**
     * This method is used to inflate resource layout.
     * fragment_change_password.xml is a view which is created by this method.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_change_password, container, false)

        return view
    }

    /**
     * Built in method of Fragment
     *
     * This method is called after onCreateView(). It is used to initialize the components and called a function to set the observers
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // All three steps use requireView() or viewLifecycleOwner, so they must run here, after
        // the view exists.
        setToolBar()
        setListeners()
        setObservers()
    }

    /**
     * Sets the customized toolbar with back button and title on the screen
     */
    private fun setToolBar() {
       // The cast is nullable, so a null container leaves the toolbar unset, while a non-null host
       // of another type throws a ClassCastException.
       val activity = containerActivity as DriverProfileActivity?

        activity?.setupCommonToolbar(
                requireView().findViewById(R.id.layout_toolbar),
                getString(R.string.change_password_title),
                true,
                { activity!!.onBackPressed() },
        )
    }

    private fun setListeners() {
        requireView().findViewById<MaterialButton>(R.id.btn_change_password).setOnClickListener {
            // A field with null text becomes an empty string, and spaces at either end are removed
            // before checking.
            val currentPassword = requireView().findViewById<CustomEditText>(R.id.et_current_password).text?.toString()?.trim() ?: ""
            val newPassword = requireView().findViewById<CustomEditText>(R.id.et_new_password).text?.toString()?.trim() ?: ""
            val retypeNewPassword = requireView().findViewById<CustomEditText>(R.id.et_retype_password).text?.toString()?.trim() ?: ""

            // The first failing rule wins, so a blank current password reports only the empty
            // error, even if the new passwords also differ.
            val errMsg: String? = when {
                currentPassword.isBlank() -> getString(R.string.change_password_current_password_empty_error)
                // The typed current password is Base64-encoded and compared with the encoded value
                // in PreferenceHelper, so a wrong password is caught here without a server call.
                Utils.getBase64ConvertedString(currentPassword) != PreferenceHelper.getEncodedPassword() -> getString(R.string.change_password_current_password_incorrect_error)
                currentPassword == newPassword -> getString(R.string.change_password_current_new_equal_error)
                !newPassword.isValidPassword() -> getString(R.string.change_password_new_password_error)
                newPassword != retypeNewPassword -> getString(R.string.change_password_match_error)

                else -> null
            }

            if (errMsg == null) {
                // The outcome is not returned here; it arrives as LOADING, SUCCESS or ERROR
                // through the observer.
                viewModel.updatePassword(viewLifecycleOwner, requireView().findViewById<CustomEditText>(R.id.et_new_password)?.text.toString(), requireView().findViewById<CustomEditText>(R.id.et_current_password)?.text.toString())
            } else {
                (activity)?.showErrorDialog(message = errMsg) { }
            }
        }
    }

    /**
     * sets the observer
     */
    private fun setObservers()
    {
        // Tying the observer to viewLifecycleOwner removes it when the view is destroyed. LiveData
        // sends a new observer its latest value, so a status the repository already holds is
        // delivered again when the view is recreated.
        viewModel.observeUpdatePassword().observe(viewLifecycleOwner) {
            when(it.status){
                Status.LOADING -> {  getBaseActivity()?.showLoader() }
                Status.SUCCESS -> {
                    getBaseActivity()?.run {
                        hideLoader()
                        // Confirming the success dialog calls onBackPressed and leaves the screen.
                        showSuccessDialog(message = this@ChangePasswordFragment.getString(R.string.change_password_success_message)) { this.onBackPressed() }
                    }
                }
                Status.ERROR -> {
                    getBaseActivity()?.run {
                        hideLoader()

                        // A null error message falls back to the generic server_error text.
                        showErrorDialog(message = it.message ?: this@ChangePasswordFragment.getString(R.string.server_error)) { }
                    }
                }

                else -> {}
            }
        }
    }
}
