/*
 * Shows a vehicle's details in one of two modes, chosen by whether a Vehicle was passed in as
 * JSON: a picked vehicle to accept, or the stored vehicle, loaded through the view model, to
 * change or decline. A tap on either button is checked against the driver status in
 * EldManagerUtils before the view model is asked to assign or decline. Each result comes back as a
 * LiveData resource that drives the loader, error dialogs and the next fragment. In the driver
 * setup activity, a next-screen value from the view model then moves on to trailers, settings,
 * signature or a home activity.
 */
package com.bellelin.eld.ui.changevehicledetail

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import com.bellelin.eld.R
import com.bellelin.eld.ui.baseviews.BaseFragment
import com.bellelin.eld.ui.changevehicle.ChangeVehicleFragment
import com.bellelin.eld.ui.home.HomeActivity
import com.bellelin.eld.ui.home_dvir_only_driver.DvirOnlyDriverHomeActivity
import com.bellelin.eld.ui.loginflow.DriverSetupActivity
import com.bellelin.eld.ui.settings.SettingsFragment
import com.bellelin.eld.ui.signature.SignatureFragment
import com.bellelin.eld.ui.trailer.TrailerFragment
import com.bellelin.eld.ui.vehicle.VehicleFragment
import com.bellelin.eldcore.models.Vehicle
import com.bellelin.eldcore.repositories.Status
import com.bellelin.eldcore.utils.EldManagerUtils
import com.bellelin.eldcore.utils.gone
import com.bellelin.eldcore.utils.visible
import com.google.android.material.button.MaterialButton
import com.google.gson.Gson
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Details of a vehicle picked from the search, to accept, or with no vehicle given, of the vehicle
 * assigned now, to change or give up.
 */
class ChangeVehicleDetailFragment : BaseFragment() {

    companion object {
        /**
         * The class name doubles as the fragment tag that this screen uses when it replaces itself
         * after a successful assignment.
         */
        val TAG: String = ChangeVehicleDetailFragment::class.java.name
        /**
         * With no vehicle the bundle is left empty, so the lazy vehicle below reads null and the
         * screen works on the stored vehicle.
         */
        fun newInstance(vehicle: Vehicle? = null) = ChangeVehicleDetailFragment().apply {
            arguments = Bundle().apply { vehicle?.let { putString("Vehicle", Gson().toJson(it)) } }
        }
    }

    private val viewModel: ChangeVehicleDetailViewModel by viewModel()
    /**
     * Parsed once, on first use; missing arguments or a missing "Vehicle" key give null, and null
     * selects the mode with the change and decline buttons.
     */
    private val vehicle: Vehicle? by lazy { arguments?.getString("Vehicle")?.let { Gson().fromJson(it, Vehicle::class.java) } }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_change_vehicle_detail, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        baseActivity()?.setupCommonToolbar(
            view = view.findViewById(R.id.layout_toolbar),
            title = getString(R.string.change_vehicle_detail_title),
            showBackButton = true,
            onBackClick = { baseActivity()?.onBackPressed() }
        )
        val btnAccept = view.findViewById<MaterialButton>(R.id.btn_accept_vehicle)
        val btnDecline = view.findViewById<MaterialButton>(R.id.btn_decline_vehicle)
        // A picked vehicle can be accepted; the assigned one can be changed or given up.
        btnAccept.setText(if (vehicle != null) R.string.change_vehicle_detail_accept else R.string.change_vehicle_detail_change)
        // Declining applies only to the stored vehicle, so the button is hidden while a picked
        // vehicle is shown.
        if (vehicle != null) btnDecline.gone() else btnDecline.visible()
        btnAccept.setOnClickListener { onAccept() }
        btnDecline.setOnClickListener { onDecline() }
        // Observers are attached first; with no picked vehicle, the stored one reaches the screen
        // only through the vehicle observer, which calls displayVehicle.
        setObservers()
        vehicle?.let { displayVehicle(it) } ?: viewModel.getVehicleFromDb()
    }

    private fun displayVehicle(vehicle: Vehicle) {
        val view = requireView()
        view.findViewById<AppCompatTextView>(R.id.tv_vehicle_name_value).text = vehicle.name ?: "-"
        view.findViewById<AppCompatTextView>(R.id.tv_vehicle_vin_value).text = vehicle.vin ?: "-"
        view.findViewById<AppCompatTextView>(R.id.tv_vehicle_make_value).text = vehicle.make ?: "-"
        view.findViewById<AppCompatTextView>(R.id.tv_vehicle_model_value).text = vehicle.model ?: "-"
        view.findViewById<AppCompatTextView>(R.id.tv_vehicle_year_value).text = vehicle.year?.toString() ?: "-"
        // Trailer rows appear only when the view model allows trailer details and the mechanic
        // role is not selected.
        val showTrailers = viewModel.showTrailerDetails() && !viewModel.isMechanicRoleSelected
        view.findViewById<AppCompatTextView>(R.id.tv_vehicle_trailers_title).visibility =
            if (showTrailers) View.VISIBLE else View.GONE
        view.findViewById<AppCompatTextView>(R.id.tv_vehicle_trailers_value).apply {
            visibility = if (showTrailers) View.VISIBLE else View.GONE
            // Null or blank trailer names both show "-": for example "  " becomes null through
            // ifBlank, then "-".
            text = vehicle.trailerNames?.ifBlank { null } ?: "-"
        }
    }

    private fun onAccept() {
        val shown = vehicle
        // In the stored-vehicle mode this button reads "change" and adds the vehicle search on
        // top, so back returns here.
        if (shown == null) {
            baseActivity()?.addFragment(ChangeVehicleFragment.newInstance(), com.fleettrack.eld.R.id.content_frame, ChangeVehicleFragment.TAG)
            return
        }
        // Mechanics skip the driver status check; drivers whose current status is not allowed get
        // the error dialog and nothing is sent.
        if (!viewModel.isMechanicRoleSelected && !EldManagerUtils.isValidDriverStatusForVehicleChange()) {
            baseActivity()?.showErrorDialog(message = getString(R.string.change_vehicle_detail_not_allowed)) {}
            return
        }
        // The outcome arrives through observeAssignVehicleResponse, bound to the view lifecycle.
        viewModel.assignVehicle(viewLifecycleOwner, shown)
    }

    private fun onDecline() {
        // The id comes from the stored vehicle the observer last received; before that value
        // exists the tap does nothing. Unlike accepting, the status check here applies whatever
        // the role.
        val vehicleId = viewModel.obserVehicleFromDb().value?.id ?: return
        if (!EldManagerUtils.isValidDriverStatusForVehicleChange()) {
            baseActivity()?.showErrorDialog(message = getString(R.string.change_vehicle_detail_not_allowed)) {}
            return
        }
        viewModel.decline(viewLifecycleOwner, vehicleId)
    }

    private fun setObservers() {
        viewModel.obserVehicleFromDb().observe(viewLifecycleOwner) { displayVehicle(it) }

        viewModel.observeAssignVehicleResponse().observe(viewLifecycleOwner) {
            // Goes on only when an activity is attached and isUnauthorized returns false; a null
            // activity makes the comparison true and the result is dropped.
            if (baseActivity()?.isUnauthorized(it) != false) return@observe
            when (it.status) {
                Status.LOADING -> baseActivity()?.showLoader()
                Status.SUCCESS -> {
                    baseActivity()?.hideLoader()
                    // Outside the setup flow the screen returns to the vehicles now assigned.
                    if (viewModel.isMechanicRoleSelected) {
                        baseActivity()?.startFragmentFromRootAddToBackStack(
                            VehicleFragment.newInstance(), com.fleettrack.eld.R.id.content_frame, VehicleFragment.TAG
                        )
                    } else if (baseActivity() !is DriverSetupActivity) {
                        // newInstance() without a vehicle makes the new screen load and show the
                        // stored vehicle. In the setup activity nothing happens here, and the
                        // next-screen observer moves on instead.
                        baseActivity()?.startFragmentFromRootAddToBackStack(
                            newInstance(), com.fleettrack.eld.R.id.content_frame, TAG
                        )
                    }
                }
                else -> {
                    baseActivity()?.hideLoader()
                    // A failure without a message only hides the loader.
                    it.message?.let { message -> baseActivity()?.showErrorDialog(message = message) {} }
                }
            }
        }

        viewModel.observeDeclineVehicleResponse().observe(viewLifecycleOwner) {
            if (baseActivity()?.isUnauthorized(it) != false) return@observe
            when (it.status) {
                Status.LOADING -> baseActivity()?.showLoader()
                Status.SUCCESS -> {
                    baseActivity()?.hideLoader()
                    // After declining, the vehicle search replaces the back stack from its root,
                    // so the driver picks another vehicle.
                    baseActivity()?.startFragmentFromRootAddToBackStack(
                        ChangeVehicleFragment.newInstance(), com.fleettrack.eld.R.id.content_frame, ChangeVehicleFragment.TAG
                    )
                }
                else -> {
                    baseActivity()?.hideLoader()
                    it.message?.let { message -> baseActivity()?.showErrorDialog(message = message) {} }
                }
            }
        }

        // Only the setup flow goes on to the next step: the trailers when they are shown, else the
        // step the repository names.
        viewModel.observeNextScreen().observe(viewLifecycleOwner) { screen ->
            val activity = baseActivity() as? DriverSetupActivity ?: return@observe
            // Trailers take precedence over the screen the repository names.
            if (viewModel.showTrailerDetails()) {
                activity.startFragmentFromRoot(TrailerFragment.newInstance(), com.fleettrack.eld.R.id.content_frame, TrailerFragment.TAG)
                return@observe
            }
            // A name matching none of these cases leaves the screen where it is.
            when (screen) {
                "Settings" -> activity.startFragmentFromRoot(
                    SettingsFragment.newInstance(true), com.fleettrack.eld.R.id.content_frame, SettingsFragment.TAG
                )
                "Signature" -> activity.startFragmentFromRoot(
                    SignatureFragment.newInstance(true), com.fleettrack.eld.R.id.content_frame, SignatureFragment.TAG
                )
                "Dashboard" -> openHome(activity, HomeActivity::class.java)
                "DVIR_DRIVER_DASHBOARD" -> openHome(activity, DvirOnlyDriverHomeActivity::class.java)
            }
        }
    }

    private fun openHome(activity: DriverSetupActivity, home: Class<*>) {
        // The home activity is started and the setup activity finished, so back cannot return to
        // setup.
        activity.startActivity(Intent(activity, home).apply { flags = Intent.FLAG_ACTIVITY_CLEAR_TOP })
        activity.finish()
    }
}
