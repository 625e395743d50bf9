/*
 * Shows the list of policies and procedures, lets the user sign each one and open its PDF, and,
 * when reached from login, keeps the user out of the dashboard until every policy is signed.
 * onCreate copies the IsFromLogin argument into the view model. When the view is created, the
 * fragment sets up the toolbar, registers its observers and then requests the policies. Three view
 * model streams drive the screen: the policy list, sign results and downloaded document paths.
 * Sign taps and document opens come back from the adapter through the click listener interface.
 */
package com.bellelin.eld.ui.policies

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bellelin.eld.R
import com.bellelin.eld.ui.baseviews.BaseFragment
import com.bellelin.eld.ui.home.HomeActivity
import com.bellelin.eld.ui.home_dvir_only_driver.DvirOnlyDriverHomeActivity
import com.bellelin.eld.ui.home_mechanic.MechanicHomeActivity
import com.bellelin.eld.ui.work_orders_part_inventory.PoliciesItemClickListener
import com.bellelin.eldcore.eldmanager.common.FilesHelper
import com.bellelin.eldcore.repositories.Status
import com.bellelin.eldcore.utils.ConnectionUtils
import com.bellelin.eldcore.utils.FileUtils
import com.bellelin.eldcore.utils.showErrorDialog
import com.bellelin.eldcore.utils.showToast
import org.koin.android.ext.android.inject

class PoliciesProcedureFragment: BaseFragment(), PoliciesItemClickListener {

    private val viewModel by inject<PoliciesProcedureViewModel>()
    private lateinit var adapter: PoliciesAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Defaults to false when there is no arguments bundle or no such key; every later branch
        // reads the view model flag, not the arguments.
        viewModel.isFromLogin = arguments?.getBoolean("IsFromLogin") ?: false
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_policies_procedures, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupToolbar()
        setObservers()
        initViews()
    }

    private fun initViews(){
        // The adapter is only filled by the policies observer, so the list stays empty until a
        // SUCCESS result arrives.
        viewModel.getPolicies()
        requireView().findViewById<RecyclerView>(R.id.rv_policies).layoutManager = LinearLayoutManager(context)
        adapter = PoliciesAdapter(this)
        requireView().findViewById<RecyclerView>(R.id.rv_policies).adapter = adapter
    }

    private fun setupToolbar(){
        // From login, back logs out and the right button tries to continue; navigateToNextScreen
        // still checks that every policy is signed. Otherwise there is only a back button, which
        // pops the screen.
        if (viewModel.isFromLogin) {
            getBaseActivity()?.apply {
                setupCommonToolbar(
                    view = requireView().findViewById(R.id.toolbar_common),
                    title = getString(R.string.policy_title),
                    showBackButton = true,
                    onBackClick = { handleLogout() },
                    rightBtnText = getString(R.string.policies_procedure_toolbar_right_btn_text),
                    rightBtnAction = { navigateToNextScreen() }
                )
            }
        } else {
            getBaseActivity()?.apply {
                setupCommonToolbar(
                    view = requireView().findViewById(R.id.toolbar_common),
                    title = getString(R.string.policy_title),
                    showBackButton = true,
                    onBackClick = { onBackPressed() },
                )
            }
        }
    }

    private fun setObservers(){
        getBaseActivity()?.apply {
            viewModel.observePoliciesResponse().observe(viewLifecycleOwner) {
                when(it.status) {
                    Status.LOADING -> showLoader()
                    Status.SUCCESS -> {
                        hideLoader()
                        // Nothing left to sign: coming from login, go straight on
                        val skipNextScreen = if (it.data.isNullOrEmpty()) {
                            true
                        } else {
                            // Only reached with a non-empty list; for example, two policies with
                            // one unsigned give false, so the list is shown for signing.
                            it.data?.all { policy -> policy.isSigned } ?: false
                        }
                        // Outside the login flow the list is shown even when everything is already
                        // signed.
                        if (skipNextScreen && viewModel.isFromLogin) {
                            navigateToNextScreen()
                        } else {
                            adapter.setPolicyList(it.data ?: emptyList())
                        }
                    }
                    Status.ERROR -> {
                        hideLoader()
                        // A null message shows as an empty string; closing the dialog logs out
                        // from login, because the user cannot get past this screen without the
                        // policy list.
                        showErrorDialog(message = it.message ?: "") {
                            if (viewModel.isFromLogin) {
                                handleLogout()
                            } else {
                                onBackPressed()
                            }
                        }
                    }
                    else -> { }
                }
            }

            // On success both values of the pair are passed to the adapter, which updates the
            // matching row's sign state.
            viewModel.observePolicySignResponse().observe(viewLifecycleOwner) {
                when(it.status) {
                    Status.LOADING -> showLoader()
                    Status.SUCCESS -> {
                        hideLoader()
                        val data = it.data
                        adapter.changePolicySignStatus(data?.first, data?.second)
                    }
                    Status.ERROR -> {
                        val data = it.data
                        // On failure the adapter gets null as the second value, so the row is
                        // updated without a sign result before the error dialog appears.
                        adapter.changePolicySignStatus(data?.first, null)
                        hideLoader()
                        getBaseActivity()?.showErrorDialog(message = getString(R.string.error_message_policy_sign)) {

                        }
                    }
                    else -> { }
                }
            }

            viewModel.observeOpenDocumentResponse().observe(viewLifecycleOwner) {
                // The loader started in downloadDocument is hidden here whatever the outcome; an
                // empty path and an invalid file both show the same download error toast.
                hideLoader()
                if (!it.isNullOrEmpty()) {
                    val file = FileUtils.getFile(it, this)
                    if (FileUtils.isValidFile(file)) {
                        FilesHelper.openPdfFile(this, file)
                    } else {
                        showToast(getString(R.string.file_download_error))
                    }
                } else {
                    showToast(getString(R.string.file_download_error))
                }
            }
        }
    }

    private fun navigateToNextScreen() {
        // Returns without doing anything when the fragment has no container activity.
        val containerActivity = containerActivity ?: return
        if (viewModel.isFromLogin) {
            // The check reads the adapter's rows, which sign responses keep up to date, not a new
            // server call.
            if (adapter.areAllPoliciesSigned()) {
                if (viewModel.isFromLogin) {
                    // A nextScreen value other than these three does nothing, so the user stays on
                    // this screen. In each case the container activity is finished after the
                    // start, so back does not return to the policies screen.
                    when(viewModel.nextScreen) {
                        "MECHANIC_DASHBOARD" -> {
                            val intent = Intent(containerActivity, MechanicHomeActivity::class.java)
                            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
                            containerActivity.startActivity(intent, null)
                            containerActivity.finish()
                        }
                        "Dashboard" -> {
                            val intent = Intent(containerActivity, HomeActivity::class.java)
                            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
                            containerActivity.startActivity(intent, null)
                            containerActivity.finish()
                        }
                        "DVIR_DRIVER_DASHBOARD" -> {
                            val intent = Intent(containerActivity, DvirOnlyDriverHomeActivity::class.java)
                            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
                            containerActivity.startActivity(intent, null)
                            containerActivity.finish()
                        }
                    }
                } else {
                    containerActivity.onBackPressed()
                }
            } else {
                // Shown when the user presses the right toolbar button with at least one policy
                // unsigned.
                val message = getString(R.string.sign_all_policies_error_message)
                containerActivity.showErrorDialog(message = message) {
                }
            }
        } else {
            // Outside the login flow, continuing is the same as going back.
            containerActivity.onBackPressed()
        }
    }

    override fun onSignClick(adapterPosition: Int, policyId: String?) {
        // A null or blank id shows an error and never reaches the view model, so no sign request
        // is made for that row.
        if (policyId.isNullOrBlank()) {
            getBaseActivity()?.apply {
                showErrorDialog(message = getString(R.string.policy_invalid_id)) { }
            }
        } else {
            viewModel.signPolicy(adapterPosition, policyId)
        }
    }

    override fun openPolicyDocument(docName: String, docLink: String) {
        getBaseActivity()?.apply {
            // A copy already on the device, found by docName, opens at once; the link is only
            // downloaded when that lookup gives no valid file.
            val file = FileUtils.getFile(docName, this)
            if (FileUtils.isValidFile(file)) {
                FilesHelper.openPdfFile(this, file)
            } else {
                downloadDocument(this, docLink)
            }
        }
    }

    private fun downloadDocument(context: Context, docLink: String) {
        containerActivity?.apply {
            // Offline, only the connectivity alert appears; online, the loader shown here stays up
            // until the document observer hides it.
            if (!ConnectionUtils.isNetworkAvailable(this)) {
                showInternetConnectivityAlert()
            } else {
                showLoader()
                viewModel.getDocument(context, docLink)
            }
        }
    }

    companion object {
        val TAG: String = PoliciesProcedureFragment::class.java.name

        /**
         * The bundle key must match the one read in onCreate; with the default false, the screen
         * acts as a plain back-navigable page.
         */
        fun newInstance(isFromLogin: Boolean = false): BaseFragment {
            val fragment = PoliciesProcedureFragment()
            val bundle = Bundle().apply {
                putBoolean("IsFromLogin", isFromLogin)
            }
            fragment.arguments = bundle
            return fragment
        }
    }
}
