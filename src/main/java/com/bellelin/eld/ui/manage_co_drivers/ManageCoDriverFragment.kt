/*
 * Shows the signed-in driver's co-drivers and lets them remove a co-driver or accept or reject
 * pending add and delete requests. onViewCreated sets up the toolbar, registers observers on the
 * view model's LiveData, then builds the adapter and asks for the first list load. Adapter clicks
 * come back through the CoDriverItemClickListeners callbacks at the end of the class, which call
 * view-model actions. The matching observers show or hide the host MoreItemActivity's loader, show
 * dialogs, and reload the list after most successes. Every observer goes through containerActivity
 * cast to MoreItemActivity and does nothing when that is null.
 */
package com.bellelin.eld.ui.manage_co_drivers

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.bellelin.eld.R
import com.bellelin.eld.ui.CoDriverItemClickListeners
import com.bellelin.eld.ui.add_co_drivers.AddCoDriverFragment
import com.bellelin.eld.ui.baseviews.BaseFragment
import com.bellelin.eld.ui.moreitem.MoreItemActivity
import com.bellelin.eldcore.models.ApprovedCoDriverDetails
import com.bellelin.eldcore.models.CoDriverDetails
import com.bellelin.eldcore.repositories.Status
import com.bellelin.eldcore.utils.gone
import com.bellelin.eldcore.utils.showAlertDialog
import com.bellelin.eldcore.utils.showErrorDialog
import com.bellelin.eldcore.utils.showSuccessDialog
import com.bellelin.eldcore.utils.visible

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import org.koin.androidx.viewmodel.ext.android.viewModel

class ManageCoDriverFragment : BaseFragment(),
    CoDriverItemClickListeners {

    /**
     * Resolved through Koin's viewModel() delegate, so it is scoped to this fragment and survives
     * view recreation.
     */
    private val viewModel: ManageCoDriverViewModel by viewModel()

    /**
     * Assigned only in init; both the list observer and clearUi read it, so neither may run before
     * init.
     */
    private lateinit var manageCoDriverAdapter: ManageCoDriverAdapter

    companion object {
        /**
         * The fully qualified class name, exposed through getTAG for callers that need a tag for
         * this fragment.
         */
        private val TAG: String = ManageCoDriverFragment::class.java.name
        fun newInstance() = ManageCoDriverFragment()
        fun getTAG() = TAG
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_manage_co_drivers, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Observers are registered before init triggers the first load. LiveData delivers values
        // only once the view lifecycle reaches STARTED, which is after onViewCreated, so the
        // lateinit adapter is set before the list observer can fire.
        setupToolbar()

        setObservers()

        init()
    }

    private fun setupToolbar() {
        // With no container activity the toolbar is left unconfigured. The right-hand button
        // places AddCoDriverFragment in the content_frame container under that fragment's own TAG.
        containerActivity?.let { baseActivity ->
            baseActivity.setupCommonToolbar(
                view = requireView().findViewById(R.id.layout_toolbar),
                title = getString(R.string.manage_co_driver_title),
                showBackButton = true,
                onBackClick = {
                    baseActivity.onBackPressed()
                },
                rightBtnText = getString(R.string.manage_co_driver_add),
                rightBtnAction = {
                    baseActivity.addFragment(
                        AddCoDriverFragment.newInstance(),
                        com.fleettrack.eld.R.id.content_frame,
                        AddCoDriverFragment.TAG
                    )
                }
            )
        }
    }

    private fun init() {

        manageCoDriverAdapter = ManageCoDriverAdapter(coDriverItemClickListeners = this)

        requireView().findViewById<RecyclerView>(R.id.rv_manage_co_driver).also { recyclerView ->
            recyclerView.layoutManager = LinearLayoutManager(recyclerView.context)
            recyclerView.adapter = manageCoDriverAdapter
        }

        // Called without a vehicleId, unlike the reload after accepting or rejecting a pending
        // co-driver.
        viewModel.retrieveAllCoDrivers()
    }

    private fun setObservers() {
        // Every list delivery hides the loader, whichever request showed it. A non-empty list
        // shows the RecyclerView and hands the items to the adapter. An empty list, for example
        // after the last co-driver is removed, goes to clearUi, which shows the empty-state layout
        // instead.
        viewModel.observeRetrieveAllCoDrivers().observe(viewLifecycleOwner) { coDriverAllResponseBaseList ->
            (containerActivity as MoreItemActivity?)?.hideLoader()

            if (coDriverAllResponseBaseList.isNotEmpty()) {
                requireView().findViewById<LinearLayout>(R.id.layout_no_co_drivers_added).gone()

                requireView().findViewById<RecyclerView>(R.id.rv_manage_co_driver).visible()

                manageCoDriverAdapter.setData(coDriverAllResponseBaseList)
            } else {
                clearUi()
            }
        }

        // An unauthorized resource returns before any loader or dialog handling, leaving that to
        // isUnauthorized. SUCCESS changes nothing here, so the loader stays up until the list
        // observer hides it.
        viewModel.isPendingAndAssignedCoDriverApiSuccess().observe(viewLifecycleOwner) { resource ->
            (containerActivity as MoreItemActivity?)?.let { moreItemActivity ->
                if (moreItemActivity.isUnauthorized(resource)) {
                    return@observe
                }

                when (resource.status) {
                    Status.LOADING -> {
                        moreItemActivity.showLoader()
                    }

                    Status.ERROR -> {
                        moreItemActivity.hideLoader()

                        // Falls back to the generic server_error text when the resource has no
                        // message.
                        moreItemActivity.showErrorDialog(
                            message = resource.message
                                ?: moreItemActivity.getString(R.string.server_error)
                        ) {}
                    }

                    Status.SUCCESS -> {

                    }
                    else -> {}
                }
            }
        }

        viewModel.acceptOrRejectPendingCoDriverResponse()
            .observe(viewLifecycleOwner) { vehicleResponseResource ->
                (containerActivity as MoreItemActivity?)?.let { moreItemActivity ->
                    if (moreItemActivity.isUnauthorized(vehicleResponseResource)) {
                        return@observe
                    }

                    when (vehicleResponseResource.status) {
                        Status.LOADING -> {
                            moreItemActivity.showLoader()
                        }

                        // The loader is always hidden, but the error dialog only appears when a
                        // message is present. A null message fails silently, with server_error
                        // used as the dialog title rather than the message.
                        Status.ERROR -> {
                            moreItemActivity.hideLoader()

                            vehicleResponseResource.message?.let { errorMessage ->
                                moreItemActivity.showErrorDialog(
                                    message = errorMessage,
                                    title = getString(R.string.server_error)
                                ) {}
                            }
                        }

                        Status.SUCCESS -> {
                            val vehicleResponse = vehicleResponseResource.data
                            // Reloads using the id of the returned data as vehicleId. If data is
                            // null this passes null.
                            viewModel.retrieveAllCoDrivers(vehicleId = vehicleResponse?.id)
                        }
                        else -> {}
                    }
                }
            }

        // Result of a removal confirmed in onRemoveCoDriverClick.
        viewModel.observeDeleteCoDriverResponse().observe(viewLifecycleOwner) { resource ->
            (containerActivity as MoreItemActivity?)?.let { moreItemActivity ->
                if (moreItemActivity.isUnauthorized(resource)) {
                    return@observe
                }

                when (resource.status) {
                    Status.ERROR -> {
                        moreItemActivity.hideLoader()
                        moreItemActivity.showErrorDialog(
                            message = resource.message ?: ""
                        ) {}
                    }

                    Status.LOADING -> {
                        moreItemActivity.showLoader()
                    }

                    Status.SUCCESS -> {
                        // Runs on the main thread after a 100 ms delay, then hides the loader and
                        // shows the success dialog. The list is reloaded only when the dialog's
                        // action is invoked, not straight after the delete.
                        CoroutineScope(Dispatchers.Main).launch {
                            delay(timeMillis = 100)
                            moreItemActivity.hideLoader()
                            moreItemActivity.showSuccessDialog(
                                message = moreItemActivity.getString(R.string.manage_co_driver_success_dialog_message),
                                action = {
                                    viewModel.retrieveAllCoDrivers()
                                }
                            )
                        }
                    }
                    else -> {}
                }
            }
        }

        // Unlike a removal, a successful accept or reject of a delete request gives no success
        // dialog: the loader is hidden and the list reloaded at once.
        viewModel.observeAcceptOrRejectDeleteCoDriverResponse()
            .observe(viewLifecycleOwner) { resource ->
                (containerActivity as MoreItemActivity?)?.let { moreItemActivity ->
                    if (moreItemActivity.isUnauthorized(resource)) {
                        return@observe
                    }

                    when (resource.status) {
                        Status.ERROR -> {
                            moreItemActivity.hideLoader()
                            moreItemActivity.showErrorDialog(
                                message = resource.message ?: ""
                            ) {}
                        }

                        Status.LOADING -> {
                            moreItemActivity.showLoader()
                        }

                        Status.SUCCESS -> {
                            moreItemActivity.hideLoader()
                            viewModel.retrieveAllCoDrivers()
                        }
                        else -> {}
                    }
                }
            }
    }

    /**
     * The inverse of the non-empty branch in the list observer: empties the adapter, shows the
     * empty-state layout and hides the RecyclerView.
     */
    private fun clearUi() {
        manageCoDriverAdapter.clearAdapter()

        requireView().findViewById<LinearLayout>(R.id.layout_no_co_drivers_added).visible()
        requireView().findViewById<RecyclerView>(R.id.rv_manage_co_driver).gone()
    }

    override fun onAddCoDriverClick(coDriverDetails: CoDriverDetails) { }

    /**
     * Asks for confirmation before removing. A null name is shown using the blank_string resource.
     * Only Yes calls deleteCoDriver with the co-driver's coDriverId, and No dismisses without
     * action.
     */
    override fun onRemoveCoDriverClick(coDriverDetails: ApprovedCoDriverDetails) {
        (containerActivity as MoreItemActivity?)?.let { moreItemActivity ->
            moreItemActivity.showAlertDialog(
                getString(R.string.manage_co_driver_confirm_removal_dialog_title),
                getString(
                    R.string.manage_co_driver_confirm_removal_dialog_message,
                    coDriverDetails.name ?: getString(R.string.blank_string)
                ),
                moreItemActivity.getString(R.string.yes) to {
                    viewModel.deleteCoDriver(
                        lifecycleOwner = viewLifecycleOwner,
                        driverId = coDriverDetails.coDriverId
                    )
                },
                moreItemActivity.getString(R.string.no) to {}
            )
        }
    }

    /**
     * Accept, reject and delete-request actions go straight to the view model with
     * viewLifecycleOwner and the tapped item, without the confirmation dialog that removal uses.
     */
    override fun onAcceptPendingCoDriverClick(coDriverDetails: ApprovedCoDriverDetails) {
        viewModel.acceptPendingCoDriver(
            lifecycleOwner = viewLifecycleOwner,
            approvedCoDriverDetails = coDriverDetails
        )
    }

    override fun onRejectPendingCoDriverButtonClicked(coDriverDetails: ApprovedCoDriverDetails) {
        viewModel.rejectPendingCoDriver(
            lifecycleOwner = viewLifecycleOwner,
            approvedCoDriverDetails = coDriverDetails
        )
    }

    override fun onAcceptDeleteCoDriverButtonClick(coDriverDetails: ApprovedCoDriverDetails) {
        viewModel.acceptDeleteCoDriver(
            lifecycleOwner = viewLifecycleOwner,
            approvedCoDriverDetails = coDriverDetails
        )
    }

    override fun onRejectDeleteCoDriverButtonClick(coDriverDetails: ApprovedCoDriverDetails) {
        viewModel.rejectDeleteCoDriver(
            lifecycleOwner = viewLifecycleOwner,
            approvedCoDriverDetails = coDriverDetails
        )
    }
}
