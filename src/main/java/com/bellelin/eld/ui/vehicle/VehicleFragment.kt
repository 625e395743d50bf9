/*
 * Shows the user's vehicles in a RecyclerView, asks for confirmation before removing one, and
 * opens a vehicle search screen to add one. The view model supplies three LiveData streams: the
 * vehicle list, the result of a removal, and a screen key that decides where the continue button
 * leads. onViewCreated sets up the toolbar, then the adapter and first fetch, then the observers,
 * then the click listeners. A successful removal triggers a fresh fetch, so the list redraws
 * through the same observer that first loaded it.
 */
package com.bellelin.eld.ui.vehicle

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bellelin.eld.R
import com.bellelin.eld.ui.VehicleItemClickListener
import com.bellelin.eld.ui.baseviews.BaseActivity
import com.bellelin.eld.ui.baseviews.BaseFragment
import com.bellelin.eld.ui.changevehicle.ChangeVehicleFragment
import com.bellelin.eld.ui.home.HomeActivity
import com.bellelin.eld.ui.home_mechanic.MechanicHomeActivity
import com.bellelin.eld.ui.loginflow.DriverSetupActivity
import com.bellelin.eld.ui.moreitem.MoreItemActivity
import com.bellelin.eld.ui.profile.DriverProfileActivity
import com.bellelin.eld.ui.settings.SettingsFragment
import com.bellelin.eld.ui.signature.SignatureFragment
import com.bellelin.eldcore.models.Vehicle
import com.bellelin.eldcore.repositories.Status
import com.bellelin.eldcore.utils.gone
import com.bellelin.eldcore.utils.showErrorDialog
import com.bellelin.eldcore.utils.showPositiveCancelDialog
import com.bellelin.eldcore.utils.visible
import com.google.android.material.button.MaterialButton
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Passed as the listener to VehicleAdapter, so row actions come back to onVehicleClick and
 * onVehicleRemoveClick.
 */
class VehicleFragment : BaseFragment(), VehicleItemClickListener {

    /**
     * Resolved through Koin and scoped to this fragment, so all three observed streams come from
     * one view model instance.
     */
    private val viewModel: VehicleViewModel by viewModel()

    /**
     * Assigned in init(); observers are registered only after init() runs, so displayVehicleList
     * never meets an uninitialised adapter.
     */
    private lateinit var vehiclesAdapter: VehicleAdapter

    companion object {
        fun newInstance(): VehicleFragment {
            return VehicleFragment()
        }
        /**
         * The fully qualified class name, usable as a fragment tag.
         */
        val TAG: String = VehicleFragment::class.java.name
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.fragment_vehicle, container, false)
    }


    /**
     * Order matters: init() must create the adapter before setObservers() can deliver a list into
     * it, and every step needs the view that requireView() returns here.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setToolBar()
        init()
        setObservers()
        setListeners()
    }

    /**
     * The host activity type picks the toolbar setup. In the setup flow the continue button is
     * shown and the left button carries the logout label but calls onBackPressed. The other hosts
     * show a back button. In every branch the right "add" button opens vehicle search.
     */
    private fun setToolBar() {
        val activity = this.getBaseActivity()
        if (activity != null) {
            if (activity is DriverSetupActivity) {
                val setupActivity = (this.containerActivity as DriverSetupActivity?)
                if (setupActivity != null) {
                    // Only the setup flow makes the continue button visible; other hosts leave it
                    // as the layout defines it.
                    val constBtn = requireView().findViewById<MaterialButton>(R.id.btn_vehicle_continue)
                    constBtn.visible()
                    val toolbar = requireView().findViewById<View>(R.id.layout_toolbar)
                    val titleText = resources.getString(R.string.vehicle_list_screen_title)
                    val addText = resources.getString(R.string.add)
                    val logoutText = resources.getString(R.string.logout)
                    setupActivity.setupCommonToolbar(
                        view = toolbar,
                        title = titleText,
                        leftBtnText = logoutText,
                        onBackClick = {
                            setupActivity.onBackPressed()
                        },
                        rightBtnText = addText,
                        rightBtnAction = {
                            navigateVehicleSearch()
                        }
                    )
                }
            } else  if (activity is MoreItemActivity) {
                val moreActivity = (this.containerActivity as MoreItemActivity?)
                if (moreActivity != null) {
                    val toolbar = requireView().findViewById<View>(R.id.layout_toolbar)
                    val titleText = resources.getString(R.string.vehicle_list_screen_title)
                    val addText = resources.getString(R.string.add)
                    moreActivity.setupCommonToolbar(
                        view = toolbar,
                        title = titleText,
                        showBackButton = true,
                        onBackClick = {
                            moreActivity.onBackPressed()
                        },
                        rightBtnText = addText,
                        rightBtnAction = {
                            navigateVehicleSearch()
                        }
                    )
                }
            } else {
                // Any host that is neither DriverSetupActivity nor MoreItemActivity reaches this
                // branch and is cast to DriverProfileActivity.
                val driverActivity = (this.containerActivity as DriverProfileActivity?)
                if (driverActivity != null) {
                    val toolbar = requireView().findViewById<View>(R.id.layout_toolbar)
                    val titleText = resources.getString(R.string.vehicle_list_screen_title)
                    val addText = resources.getString(R.string.add)
                    driverActivity.setupCommonToolbar(
                        view = toolbar,
                        title = titleText,
                        showBackButton = true,
                        onBackClick = {
                            driverActivity.onBackPressed()
                        },
                        rightBtnText = addText,
                        rightBtnAction = {
                            navigateVehicleSearch()
                        }
                    )
                }
            }
        }
    }


    private fun init() {
        // The fetch starts before the adapter is attached; its result arrives through the observer
        // registered later in setObservers().
        viewModel.getVehicles()
        vehiclesAdapter = VehicleAdapter(this)
        val rvVehicleList = requireView().findViewById<RecyclerView>(R.id.rv_vehicle_list)
        rvVehicleList.layoutManager = LinearLayoutManager(rvVehicleList.context)
        rvVehicleList.adapter = vehiclesAdapter
    }

    private fun setObservers() {
        // A null list and an empty list both clear the adapter and show the empty message; a
        // non-empty list hides it. For example, if three vehicles load, three rows appear and no
        // message shows. If the last one is then removed, the refetch returns zero and the message
        // appears.
        viewModel.observeVehicle().observe(viewLifecycleOwner) {
            if (it == null) {
                displayVehicleList(ArrayList())
                displayEmptyVehicleListMsg()
            } else {
                displayVehicleList(it)
                if (it.size > 0) {
                    clearUi()
                } else {
                    displayEmptyVehicleListMsg()
                }
            }
        }
        // Reports the progress of a removal. Nothing here runs when containerActivity is null or
        // when isUnauthorized returns true for the response.
        viewModel.observeRemoveVehicleResponse().observe(viewLifecycleOwner) {
            containerActivity?.let { baseActivity ->
                if (baseActivity.isUnauthorized(it)) {
                    return@observe
                }
                when (it.status) {
                    Status.LOADING -> {
                        baseActivity.showLoader()
                    }
                    Status.SUCCESS -> {
                        baseActivity.hideLoader()
                        // The list is refetched rather than edited locally, so the shown rows
                        // always come from the view model's latest result.
                        viewModel.getVehicles()
                    }
                    Status.ERROR -> {
                        baseActivity.hideLoader()
                        // The error dialog appears only when the response has a message; with a
                        // null message the loader just hides.
                        it.message?.let { it1 ->
                            baseActivity.showErrorDialog(
                                message = it1,
                                action = {}
                            )
                        }
                    }
                    else -> {}
                }
            }
        }
        // The view model emits a screen key after the continue button is pressed. Null and
        // unmatched keys are ignored. "Signature" and "Settings" push a fragment from the root of
        // the stack. The two dashboard keys start a new activity and finish the current one.
        viewModel.observeNextScreenNavigation().observe(viewLifecycleOwner) { screen ->
            screen?.let {
                when (screen) {
                    "Signature" -> {
                        containerActivity?.startFragmentFromRoot(
                            SignatureFragment.newInstance(true),
                            com.fleettrack.eld.R.id.content_frame
                        )
                    }
                    "Dashboard" -> {
                        // Navigate to dashboard
                        containerActivity?.let {
                            val intent = Intent(it, HomeActivity::class.java).apply {
                                // With CLEAR_TOP, if the target activity is already in the task,
                                // the activities above it are closed instead of stacking a second
                                // copy.
                                flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
                            }
                            it.startActivity(intent, null)
                        }
                        // The hosting activity is finished even when containerActivity
                        // returned null and nothing was started.
                        activity?.finish()
                    }
                    "Settings" -> {
                        containerActivity?.startFragmentFromRoot(
                            SettingsFragment.newInstance(true),
                            com.fleettrack.eld.R.id.content_frame
                        )
                    }
                    "MECHANIC_DASHBOARD" -> {
                        // Navigate to mechanic dashboard
                        containerActivity?.let {
                            val intent = Intent(it, MechanicHomeActivity::class.java).apply {
                                flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
                            }
                            it.startActivity(intent, null)
                        }
                        // As in the Dashboard branch, finish runs whether or not an activity was
                        // started.
                        activity?.finish()
                    }
                }
            }
        }
    }

    private fun setListeners() {
        // The click only asks the view model for a destination; the actual navigation happens when
        // observeNextScreenNavigation emits.
        requireView().findViewById<MaterialButton>(R.id.btn_vehicle_continue).setOnClickListener {
            viewModel.getNextScreenNavigation()
        }
    }

    private fun displayVehicleList(vehicleList: ArrayList<Vehicle>) {
        vehiclesAdapter.setData(vehicleList)
    }

    private fun clearUi() {
        requireView().findViewById<AppCompatTextView>(R.id.tv_no_vehicle_text).gone()
    }

    private fun displayEmptyVehicleListMsg() {
        requireView().findViewById<AppCompatTextView>(R.id.tv_no_vehicle_text).visible()
    }

    /**
     * Tapping a row does nothing on this screen; only the remove action is handled.
     */
    override fun onVehicleClick(vehicle: Vehicle) {}

    /**
     * A vehicle with a null id is skipped silently, with no dialog. Otherwise removeVehicle runs
     * only on the positive button, and cancelling leaves the list unchanged.
     */
    override fun onVehicleRemoveClick(vehicle: Vehicle) {
        vehicle.id?.let { vehicleId ->
            getBaseActivity()?.showPositiveCancelDialog(
                title = resources.getString(R.string.confirm),
                message = resources.getString(R.string.vehicle_delete_confirm_msg),
                positiveAction = {
                    viewModel.removeVehicle(this, vehicleId)
                },
                negativeAction = {

                }
            )
        }
    }

    /**
     * Opens the search screen in the content_frame container under ChangeVehicleFragment's tag;
     * both the toolbar's add button and each host branch lead here.
     */
    private fun navigateVehicleSearch() {
        getBaseActivity()?.addFragment(
            ChangeVehicleFragment.newInstance(),
            com.fleettrack.eld.R.id.content_frame,
            ChangeVehicleFragment.TAG
        )
    }
}
