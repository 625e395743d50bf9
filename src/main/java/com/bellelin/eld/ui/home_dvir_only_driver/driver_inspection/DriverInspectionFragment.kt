/*
 * Runs the driver's inspection start screen: it sets up the toolbar for whichever home activity
 * hosts it and asks its view model whether work orders await review, so the toolbar icon can show
 * a badge. Tapping the new-inspection button asks the driver to confirm the current vehicle, then
 * createAndStartInspection checks location permission and network. Offline it opens the edit
 * screen at once; online it first loads custom advanced pages or advanced sections into the shared
 * InspectionPagesHelper data. Inspection data is reset before each start, and
 * isInspectionPagesPending makes sure only a response arriving after the fetch leads to
 * navigation.
 */
package com.bellelin.eld.ui.home_dvir_only_driver.driver_inspection

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.widget.AppCompatImageView

import com.bellelin.eld.R
import com.bellelin.eld.ui.baseviews.BaseFragment
import com.bellelin.eld.ui.dvir.InspectionPagesHelper
import com.bellelin.eld.ui.dvir.dvir_display.InspectedItemsListAdapter
import com.bellelin.eld.ui.dvir.dvir_display.InspectionDVIRViewModel
import com.bellelin.eld.ui.dvir.dvir_edit.InspectionsDVIREditFragment
import com.bellelin.eld.ui.home_dvir_only_driver.DvirOnlyDriverHomeActivity
import com.bellelin.eld.ui.home_dvir_only_driver.dvir_list_for_review.DvirReviewListingFragment
import com.bellelin.eld.ui.home_mechanic.MechanicHomeActivity
import com.bellelin.eldcore.repositories.Status
import com.bellelin.eldcore.utils.ConnectionUtils
import com.bellelin.eldcore.eldmanager.location.LocationHelper
import com.bellelin.eldcore.utils.PermissionRequestsUtils
import com.bellelin.eldcore.utils.showAlertDialog
import com.google.android.material.button.MaterialButton

import org.koin.androidx.viewmodel.ext.android.viewModel

class DriverInspectionFragment : BaseFragment() {

    private lateinit var mContext: Context
    private var inspectionListAdapter: InspectedItemsListAdapter? = null
    private lateinit var inspectionPagesHelper: InspectionPagesHelper
    /**
     * Once true, openLocationSettingsDialog returns at once, so the settings request is issued
     * only one time per fragment instance.
     */
    private var isLocationDialogVisible: Boolean = false
    private var locationHelper: LocationHelper? = null
    /**
     * True only between registering a page observer and receiving its first fresh emission; any
     * value delivered while it is false is ignored.
     */
    private var isInspectionPagesPending: Boolean = false

    private val inspectionDvirViewModel: InspectionDVIRViewModel by viewModel()
    private val driverInspectionViewModel:
            DriverInspectionViewModel by viewModel()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.fragment_dvir_only_driver_inspection, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupToolbar()
        setObservers()
        setListeners()

        // Runs after setObservers, so the observer is already registered when the LOADING and
        // result states are posted.
        driverInspectionViewModel.areWorkOrdersAwaitingReview(this)
    }

    private fun setObservers() {
        driverInspectionViewModel.observerAreWorkOrdersAwaitingReview().observe(
            viewLifecycleOwner
        ) {
            when (it.status) {
                Status.LOADING -> {
                    baseActivity()?.showLoader()
                }
                Status.SUCCESS -> {
                    baseActivity()?.hideLoader()
                    // Null data counts as false, so the plain notification icon stays.
                    val areWorkOrderAwaitingReview = it.data == true
                    (requireView().findViewById<View>(R.id.layout_toolbar)).findViewById<AppCompatImageView>(
                        R.id.iv_right
                    ).setImageResource(
                        if (areWorkOrderAwaitingReview) R.drawable.ic_notification_with_badge
                        else R.drawable.ic_notification
                    )
                }
                Status.ERROR -> {
                    baseActivity()?.hideLoader()
                }
                else -> {}
            }
        }
    }


    private fun setupToolbar() {
        baseActivity()?.let {
            // A mechanic host gets only the logo; any other host is cast to
            // DvirOnlyDriverHomeActivity and gets a notification icon that opens the review list.
            if (it is MechanicHomeActivity) {
                (containerActivity as MechanicHomeActivity?)?.apply {
                    setupCommonToolbar(
                        requireView().findViewById(R.id.layout_toolbar),
                        showLogo = true
                    )
                }
            } else {
                (containerActivity as DvirOnlyDriverHomeActivity?)?.apply {
                    // The icon starts without a badge; the observer in setObservers swaps it for
                    // the badged drawable when work orders await review.
                    setupCommonToolbar(
                        requireView().findViewById(R.id.layout_toolbar),
                        rightIcon = R.drawable.ic_notification,
                        showLogo = true,
                        onRightIconClick = {
                            it.startFragment(
                                DvirReviewListingFragment.newInstance(),
                                com.fleettrack.eld.R.id.content_frame,
                                DvirReviewListingFragment.TAG,
                                false
                            )
                        }
                    )
                }
            }
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Kept for the network check and for building InspectionPagesHelper.
        mContext = context
    }

    private fun setListeners() {
        requireView().findViewById<MaterialButton>(R.id.bt_new_inspection).setOnClickListener {
            baseActivity()?.let { activity ->
                if (inspectionDvirViewModel.isVehicleAvailable()) {
                    activity.showAlertDialog(
                        getString(R.string.inspection_dialog_alert_confirm_vehicle_title),
                        getString(
                            R.string.inspection_dialog_alert_confirm_vehicle_message,
                            inspectionDvirViewModel.currentVehicleName()
                        ),
                        Pair(getString(R.string.yes), {
                            createAndStartInspection()
                        }),
                        Pair(getString(R.string.no), {
                            activity.openProfileScreen()
                        })
                    )
                } else {
                    activity.showAlertDialog(
                        getString(R.string.error),
                        getString(R.string.inspection_dialog_error_no_vehicle_message),
                        getString(R.string.ok) to {
                        }
                    )
                }
            }
        }
    }

    fun createAndStartInspection() {
        // Without location permission, nothing is fetched and the location settings request is
        // shown instead.
        if (PermissionRequestsUtils.isLocationPermissionEnabled(requireContext())) {
            when {
                // Offline, the page fetch is skipped; the shared data is reset so the editor does
                // not reuse pages from an earlier inspection.
                !ConnectionUtils.isNetworkAvailable(mContext) -> {
                    InspectionPagesHelper.resetInspectionData()
                    navigateToInspectionEditFragment()
                }
                inspectionDvirViewModel.showCustomAdvancedDvir() -> {
                    observeCustomAdvancedDvirPages()
                    inspectionDvirViewModel.getCustomAdvancedDvirPages(this)
                }
                else -> {
                    observeAdvancedSections()
                    inspectionDvirViewModel.getAdvancedDVIRSections(this)
                }
            }
        } else {
            openLocationSettingsDialog()
        }
    }

    private fun navigateToInspectionEditFragment() {
        // Also clears the loader shown by the observe methods before the fetch.
        baseActivity()?.hideLoader()
        baseActivity()?.addFragment(
            fragment = InspectionsDVIREditFragment.newInstance(null),
            containerId = com.fleettrack.eld.R.id.content_frame,
            tag = InspectionsDVIREditFragment.TAG
        )
    }

    private fun observeCustomAdvancedDvirPages() {
        baseActivity()?.showLoader()
        checkInspectionPageInitialization()
        InspectionPagesHelper.resetInspectionData()
        // Old observers are removed first, so repeated taps do not stack observers that would each
        // navigate.
        inspectionDvirViewModel.observeCustomAdvancedDvirPages().removeObservers(viewLifecycleOwner)
        // Because the flag is false here, a value the LiveData still holds from an earlier fetch
        // is dropped if observe delivers it during registration. Example: on a second tap the old
        // pages arrive at once and are ignored; the new response then arrives with the flag true,
        // updates the helper and navigates once.
        isInspectionPagesPending = false
        inspectionDvirViewModel.observeCustomAdvancedDvirPages().observe(viewLifecycleOwner) { response ->
            if (!isInspectionPagesPending) return@observe
            // Cleared before handling, so later emissions on the same LiveData do not add the edit
            // fragment again.
            isInspectionPagesPending = false
            // A null response skips the update but still opens the editor, using the freshly reset
            // data.
            response?.let {
                inspectionPagesHelper.updateCustomAdvancedPagesFromApi(it)
            }
            navigateToInspectionEditFragment()
        }
        isInspectionPagesPending = true
    }

    private fun observeAdvancedSections() {
        baseActivity()?.showLoader()
        checkInspectionPageInitialization()
        InspectionPagesHelper.resetInspectionData()
        // Same removal, flag gating and single navigation as observeCustomAdvancedDvirPages,
        // applied to the advanced sections LiveData.
        inspectionDvirViewModel.observeAdvancedDVIRSections().removeObservers(viewLifecycleOwner)
        isInspectionPagesPending = false
        inspectionDvirViewModel.observeAdvancedDVIRSections().observe(viewLifecycleOwner) { response ->
            if (!isInspectionPagesPending) return@observe
            isInspectionPagesPending = false
            response?.let {
                inspectionPagesHelper.updateAdvancedSectionsFromApi(it)
            }
            navigateToInspectionEditFragment()
        }
        isInspectionPagesPending = true
    }

    private fun checkInspectionPageInitialization() {
        // Creates the helper once, on the first online start, using the context saved in onAttach.
        if (!::inspectionPagesHelper.isInitialized) {
            inspectionPagesHelper = InspectionPagesHelper(
                mContext
            )
        }
    }

    fun openLocationSettingsDialog() {
        if (isLocationDialogVisible) return

        // The helper is created on first use and then kept, so later calls reuse the same
        // LocationHelper; the result callback is empty.
        baseActivity()?.run {
            // Reuse the existing helper, or create one on first use
            locationHelper?.let {
                it.createLocationRequestSettings(this) {}
                isLocationDialogVisible = true
            } ?: kotlin.run {
                locationHelper = LocationHelper(this)
                locationHelper?.createLocationRequestSettings(this) {}
                isLocationDialogVisible = true
            }
        }
    }

    companion object {
        const val TAG = "DriverInspectionFragment"
        /**
         * Takes no arguments, so the fragment needs no Bundle to restore.
         */
        fun newInstance(): DriverInspectionFragment {
            return DriverInspectionFragment()
        }
    }
}
