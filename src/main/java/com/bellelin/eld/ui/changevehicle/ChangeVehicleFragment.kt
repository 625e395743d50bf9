/*
 * Lets the user search vehicles by text and open one, showing either a vehicle list or a
 * placeholder logo and message that has separate portrait and landscape views. onViewCreated sets
 * up the toolbar, adapter, views, observers and listeners in that order. Text typed into the
 * search field goes to viewModel.getVehicleList, and the LiveData response fills the adapter or
 * resets to the placeholder. Other observers report the outcome of continuing without a vehicle
 * and turn a screen-name string from the view model into a fragment swap or a new home activity.
 * The window's soft input mode is set to adjust-nothing while the fragment lives and restored in
 * onDestroy.
 */
package com.bellelin.eld.ui.changevehicle

import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bellelin.eld.R
import com.bellelin.eld.ui.VehicleItemClickListener
import com.bellelin.eld.ui.add_new_vehicle.AddNewVehicleFragment
import com.bellelin.eld.ui.baseviews.BaseFragment
import com.bellelin.eld.ui.changevehicledetail.ChangeVehicleDetailFragment
import com.bellelin.eld.ui.home.HomeActivity
import com.bellelin.eld.ui.home_dvir_only_driver.DvirOnlyDriverHomeActivity
import com.bellelin.eld.ui.home_mechanic.MechanicHomeActivity
import com.bellelin.eld.ui.loginflow.DriverSetupActivity
import com.bellelin.eld.ui.moreitem.MoreItemActivity
import com.bellelin.eld.ui.policies.PoliciesProcedureFragment
import com.bellelin.eld.ui.profile.DriverProfileActivity
import com.bellelin.eld.ui.settings.SettingsFragment
import com.bellelin.eld.ui.signature.SignatureFragment
import com.bellelin.eldcore.models.Vehicle
import com.bellelin.eldcore.network.responsemodels.ChangeVehicleResponseModel
import com.bellelin.eldcore.repositories.Status
import com.bellelin.eldcore.utils.CustomEditText
import com.bellelin.eldcore.utils.getValueAfterTextChanged
import com.bellelin.eldcore.utils.gone
import com.bellelin.eldcore.utils.isValid
import com.bellelin.eldcore.utils.showErrorDialog
import com.bellelin.eldcore.utils.visible
import com.google.android.material.button.MaterialButton
import org.koin.androidx.viewmodel.ext.android.viewModel

class ChangeVehicleFragment: BaseFragment(), VehicleItemClickListener {


    private val viewModel by viewModel<ChangeVehicleViewModel>()
    private lateinit var changeVehicleAdapter: ChangeVehicleAdapter
    /**
     * The inflated hierarchy is cached, so a later onCreateView on the same instance returns the
     * same views instead of inflating again.
     */
    var changeVehicleView: View? = null
    /**
     * Null until onViewCreated records the window's soft input mode; onDestroy restores it only
     * when it was captured.
     */
    private var originalMode: Int? = null
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) : View? {
        if (changeVehicleView == null) {
            changeVehicleView = inflater.inflate(R.layout.fragment_change_vehicle, container, false)
        }
        return changeVehicleView
    }

    companion object {
        val TAG = ChangeVehicleFragment::class.java.name
        fun newInstance() = ChangeVehicleFragment()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        originalMode = activity?.window?.attributes?.softInputMode
        activity?.window?.setSoftInputMode(
            WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING
        )
        // The order matters: init assigns the lateinit changeVehicleAdapter before setObservers
        // registers callbacks that call setData or clearUi on it, and every step needs
        // requireView, which is only valid from here on.
        setToolBar()
        init()
        setupViews()
        setObservers()
        setListeners()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Restored in onDestroy rather than onDestroyView, so the override stays while the
        // fragment sits on the back stack without a view.
        originalMode?.let { activity?.window?.setSoftInputMode(it) }
    }

    /**
     * If the list is visible when the orientation changes, the place holder stays hidden
     * for the new orientation, and vice versa.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        val newOrientation = newConfig.orientation
        // The list's current visibility decides the state, and the new orientation is passed
        // explicitly. For example, a visible list in portrait rotated to landscape keeps the list
        // shown and both landscape placeholder views gone.
        val isListViewVisible =
            requireView().findViewById<RecyclerView>(R.id.rv_vehicle_list).visibility == View.VISIBLE
        togglePlaceHolderVisibility(
            currentOrientation = newOrientation,
            isPlaceHolderVisible = !isListViewVisible
        )
    }

    private fun setupViews() {
        // Show the continue button only when the view model allows it
        val btnContinueWIthoutVehicle = requireView().findViewById<MaterialButton>(
            R.id.btn_continue_without_vehicle
        )
        // The view model decides whether continuing without a vehicle is offered; otherwise the
        // button takes no space.
        val showBtn =
            viewModel.showContinueWithoutVehicleButton()
        if (showBtn) btnContinueWIthoutVehicle.visible() else btnContinueWIthoutVehicle.gone()
        val tvPlaceHolderMessage = requireView().findViewById<AppCompatTextView>(
            R.id.tv_change_vehicle_text
        )
        // A different message is shown when the current vehicle is the dummy one, meaning the
        // driver is in non-vehicle mode.
        tvPlaceHolderMessage.text = resources.getString(
            if (viewModel.isCurrentVehicleDummy()) R.string.change_vehicle_non_vehicle_mode_message_text
            else R.string.change_vehicle_message_text
        )
    }

    private fun setToolBar() {
        // The branch is chosen by the type of baseActivity(), while containerActivity is cast to
        // configure the toolbar. DriverSetupActivity gets a logout label on the left and an
        // optional add-new button. MoreItemActivity gets only a back button. Any other host is
        // treated as DriverProfileActivity, with back plus optional add-new.
        baseActivity()?.let {
            if (it is DriverSetupActivity) {
                (containerActivity as DriverSetupActivity?)?.let { container ->
                    container.setupCommonToolbar(
                        view = requireView().findViewById(R.id.layout_toolbar),
                        title = resources.getString(R.string.change_vehicle_screen_title),
                        leftBtnText = resources.getString(R.string.logout),
                        onBackClick = {
                            container.onBackPressed()
                        },
                        rightBtnText = if (viewModel.isAddNewVehicleEnabled()) getString(R.string.change_vehicle_add_new) else null,
                        rightBtnAction = {
                            if (viewModel.isAddNewVehicleEnabled()) {
                                navigateToAddNewVehicle()
                            }
                        }
                    )
                }
            } else if (it is MoreItemActivity) {
                (containerActivity as MoreItemActivity?)?.let { container ->
                    container.setupCommonToolbar(
                        view = requireView().findViewById(R.id.layout_toolbar),
                        title = resources.getString(R.string.change_vehicle_screen_title),
                        showBackButton = true,
                        onBackClick = {
                            container.onBackPressed()
                        }
                    )
                }
            } else {
                (containerActivity as DriverProfileActivity?)?.let { container ->
                    container.setupCommonToolbar(
                        view = requireView().findViewById(R.id.layout_toolbar),
                        title = resources.getString(R.string.change_vehicle_screen_title),
                        showBackButton = true,
                        onBackClick = {
                            container.onBackPressed()
                        },
                        rightBtnText = if (viewModel.isAddNewVehicleEnabled()) getString(R.string.change_vehicle_add_new) else null,
                        rightBtnAction = {
                            if (viewModel.isAddNewVehicleEnabled())
                                navigateToAddNewVehicle()
                        }
                    )
                }
            }
        }
    }

    private fun init() {
        // Before any search, the placeholder is shown and the list is hidden.
        togglePlaceHolderVisibility(isPlaceHolderVisible = true)
        // The fragment is passed as the VehicleItemClickListener, so row taps come back to
        // onVehicleClick and onVehicleRemoveClick.
        changeVehicleAdapter = ChangeVehicleAdapter(this)
        val vehicleList = requireView().findViewById<RecyclerView>(R.id.rv_vehicle_list)
        vehicleList.layoutManager = LinearLayoutManager(vehicleList.context)
        vehicleList.adapter = changeVehicleAdapter
    }

    private fun setListeners() {
        // Get the text from search view & perform the action
        val etSearchVehicle = requireView().findViewById<CustomEditText>(R.id.et_search_vehicle)
        // Every text change starts a new search when the text passes isValid. Otherwise the list
        // is emptied and the placeholder comes back.
        etSearchVehicle.getValueAfterTextChanged { searchedVehicleText ->
            if (searchedVehicleText.isValid()) {
                viewModel.getVehicleList(this, searchedVehicleText)
            } else clearUi()
        }
        requireView().findViewById<MaterialButton>(R.id.btn_continue_without_vehicle).setOnClickListener {
            // The outcome of continuing does not come back here; it arrives through
            // observeAssignDummyVehicle and observeNextScreen.
            viewModel.onContinueWithVehicle(viewLifecycleOwner)
        }
    }

    private fun setObservers() {
        viewModel.observeSearchVehicleResponse().observe(viewLifecycleOwner) {
            // Skip when there is no activity or the session is unauthorized
            if (baseActivity()?.isUnauthorized(it) != false) return@observe
            when (it.status) {
                Status.LOADING -> {
                    baseActivity()?.showLoader()
                }
                Status.SUCCESS -> {
                    baseActivity()?.hideLoader()
                    // If the data is not a ChangeVehicleResponseModel or its count is null, the
                    // loader is hidden and the current list is left as it was.
                    val count = (it.data as? ChangeVehicleResponseModel)?.count ?: return@observe
                    // For example, a count of 3 loads the vehicles and shows the list. A count of
                    // 0 clears back to the placeholder and shows the no-vehicle dialog.
                    if (count > 0) {
                        changeVehicleAdapter.setData((it.data as ChangeVehicleResponseModel).vehicleList)
                        // Hide the place holder views & show vehicle list
                        togglePlaceHolderVisibility(isPlaceHolderVisible = false)
                    } else {
                        clearUi()
                        baseActivity()?.hideLoader()
                        baseActivity()?.showErrorDialog(message = resources.getString(R.string.sorry_no_vehicle_found)) {}
                    }
                }
                Status.ERROR -> {
                    clearUi()
                    baseActivity()?.hideLoader()
                    // The message is force-unwrapped, so an ERROR resource with a null message
                    // throws here.
                    baseActivity()?.showErrorDialog(message = it.message!!) {}
                }
                else -> {
                    // Any other status only hides the loader.
                    baseActivity()?.hideLoader()
                }
            }
        }

        // Continuing without a vehicle only drives the loader and the error dialog here; moving to
        // the next screen is handled by observeNextScreen.
        viewModel.observeAssignDummyVehicle().observe(viewLifecycleOwner) {
            // Skip when there is no activity or the session is unauthorized
            if (baseActivity()?.isUnauthorized(it) != false) return@observe
            when (it.status) {
                Status.LOADING -> {
                    baseActivity()?.showLoader()
                }
                Status.SUCCESS -> {
                    baseActivity()?.hideLoader()
                }
                Status.ERROR -> {
                    baseActivity()?.hideLoader()
                    baseActivity()?.showErrorDialog(message = it.message!!) {}
                }
                else -> {
                    baseActivity()?.hideLoader()
                }
            }
        }

        viewModel.observeNextScreen().observe(viewLifecycleOwner) {
            // The view model sends the next screen as a plain string key. A key that matches no
            // branch does nothing.
            when (it) {
                "Signature" -> {
                    // Signature, policies and settings restart the stack from the root in
                    // content_frame with isFromLogin set to true. The layout id comes from the
                    // com.fleettrack.eld R class rather than this module's R.
                    containerActivity?.startFragmentFromRoot(
                        SignatureFragment.newInstance(isFromLogin = true),
                        com.fleettrack.eld.R.id.content_frame
                    )
                }
                "PoliciesAndProcedures" -> {
                    containerActivity?.startFragmentFromRoot(
                        PoliciesProcedureFragment.newInstance(
                            isFromLogin = true
                        ),
                        com.fleettrack.eld.R.id.content_frame
                    )
                }
                "Dashboard" -> {
                    // The dashboard targets start a new activity with FLAG_ACTIVITY_CLEAR_TOP and
                    // then finish the hosting activity. The finish runs even when
                    // containerActivity is null and nothing was started.
                    containerActivity?.let { containerActivity ->
                        val intent = Intent(containerActivity, HomeActivity::class.java)
                        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
                        containerActivity.startActivity(intent, null)
                    }
                    activity?.finish()
                }
                "Settings" -> {
                    containerActivity?.startFragmentFromRoot(
                        SettingsFragment.newInstance(
                            isFromLogin = true
                        ),
                        com.fleettrack.eld.R.id.content_frame
                    )
                }
                "DVIR_DRIVER_DASHBOARD" -> {
                    containerActivity?.let { containerActivity ->
                        val intent = Intent(containerActivity, DvirOnlyDriverHomeActivity::class.java)
                        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
                        containerActivity.startActivity(intent, null)
                    }
                    activity?.finish()
                }
                "MECHANIC_DASHBOARD" -> {
                    containerActivity?.let { containerActivity ->
                        val intent = Intent(containerActivity, MechanicHomeActivity::class.java)
                        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
                        containerActivity.startActivity(intent, null)
                    }
                    activity?.finish()
                }
            }
        }
    }

    private fun clearUi() {
        // This passes the current orientation explicitly, the same value the default would supply.
        togglePlaceHolderVisibility(resources.configuration.orientation, true)
        changeVehicleAdapter.clearAdapter()
    }

    override fun onVehicleClick(vehicle: Vehicle) {
        // The detail screen is added on top with its tag and receives the tapped vehicle.
        baseActivity()?.addFragment(
            ChangeVehicleDetailFragment.newInstance(vehicle = vehicle),
            com.fleettrack.eld.R.id.content_frame,
            ChangeVehicleDetailFragment.TAG
        )
    }

    /**
     * Removing a vehicle has no effect on this screen.
     */
    override fun onVehicleRemoveClick(vehicle: Vehicle) {
        // Empty
    }

    private fun navigateToAddNewVehicle() {
        baseActivity()?.addFragment(
            AddNewVehicleFragment.newInstance(),
            com.fleettrack.eld.R.id.content_frame,
            AddNewVehicleFragment.TAG,
        )
    }

    /**
     * Only the placeholder pair for the given orientation follows isPlaceHolderVisible; the other
     * orientation's pair is always set to gone. The portrait views are accessed with safe calls,
     * and the landscape views are not.
     */
    private fun togglePlaceHolderVisibility(
        currentOrientation: Int = resources.configuration.orientation,
        isPlaceHolderVisible: Boolean
    ) {
        when (currentOrientation) {
            Configuration.ORIENTATION_LANDSCAPE -> {
                requireView().findViewById<AppCompatImageView>(R.id.iv_vehicle_logo_landscape)
                    .visibility = if (isPlaceHolderVisible) View.VISIBLE else View.GONE
                requireView().findViewById<AppCompatTextView>(R.id.tv_change_vehicle_text_landscape)
                    .visibility = if (isPlaceHolderVisible) View.VISIBLE else View.GONE
                requireView().findViewById<AppCompatImageView>(R.id.iv_vehicle_logo)
                    ?.gone()
                requireView().findViewById<AppCompatTextView>(R.id.tv_change_vehicle_text)
                    ?.gone()
            }
            else -> {
                requireView().findViewById<AppCompatImageView>(R.id.iv_vehicle_logo)
                    ?.visibility = if (isPlaceHolderVisible) View.VISIBLE else View.GONE
                requireView().findViewById<AppCompatTextView>(R.id.tv_change_vehicle_text)
                    ?.visibility = if (isPlaceHolderVisible) View.VISIBLE else View.GONE
                requireView().findViewById<AppCompatImageView>(R.id.iv_vehicle_logo_landscape)
                    .gone()
                requireView().findViewById<AppCompatTextView>(R.id.tv_change_vehicle_text_landscape)
                    .gone()
            }
        }
        // The list's visibility is always the opposite of the placeholder flag, whatever the
        // orientation.
        requireView().findViewById<RecyclerView>(R.id.rv_vehicle_list).visibility =
            if (isPlaceHolderVisible) View.GONE else View.VISIBLE
    }


}
