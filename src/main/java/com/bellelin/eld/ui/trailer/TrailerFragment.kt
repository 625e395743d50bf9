/*
 * Shows the driver's trailers in a RecyclerView and lets the user add, edit or remove a trailer,
 * then go on to the next screen. When the view is created, the fragment sets up the toolbar for
 * its host activity, builds the adapter and requests the list. It then subscribes to three
 * view-model streams and wires the continue button. The trailer stream fills the adapter and
 * switches between the list and an empty-state placeholder. The remove stream shows a loader or an
 * error and refetches on success, and the navigation stream maps string events to a fragment or
 * activity. The placeholder has a portrait and a landscape pair of views, and only the pair for
 * the current orientation is ever shown.
 */
package com.bellelin.eld.ui.trailer

import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bellelin.eld.R
import com.bellelin.eld.ui.TrailerItemClickListener
import com.bellelin.eld.ui.baseviews.BaseFragment
import com.bellelin.eld.ui.changetrailer.ChangeTrailerFragment
import com.bellelin.eld.ui.home.HomeActivity
import com.bellelin.eld.ui.home_dvir_only_driver.DvirOnlyDriverHomeActivity
import com.bellelin.eld.ui.home_mechanic.MechanicHomeActivity
import com.bellelin.eld.ui.loginflow.DriverSetupActivity
import com.bellelin.eld.ui.moreitem.MoreItemActivity
import com.bellelin.eld.ui.profile.DriverProfileActivity
import com.bellelin.eld.ui.settings.SettingsFragment
import com.bellelin.eld.ui.signature.SignatureFragment
import com.bellelin.eldcore.models.Trailer
import com.bellelin.eldcore.repositories.Status
import com.bellelin.eldcore.utils.gone
import com.bellelin.eldcore.utils.showErrorDialog
import com.bellelin.eldcore.utils.showPositiveCancelDialog
import com.bellelin.eldcore.utils.visible
import kotlinx.android.synthetic.main.fragment_trailer.view.*
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Implements TrailerItemClickListener and passes itself to TrailerAdapter, so row clicks for
 * remove and edit come back to this fragment.
 */
class TrailerFragment : BaseFragment(), TrailerItemClickListener {

    companion object {
        val TAG: String = TrailerFragment::class.java.name

        fun newInstance(): TrailerFragment {
            return TrailerFragment()
        }
    }

    /**
     * Resolved lazily through Koin, so the view model keeps its state across the fragment's view
     * being recreated.
     */
    private val viewModel: TrailerViewModel by viewModel()
    /**
     * Assigned in init(), which must run before the trailer observer or navigateTrailerSearch
     * reads it; onResume replaces it with a new instance each time.
     */
    private lateinit var trailerAdapter: TrailerAdapter

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_trailer, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setToolBar()
        // init() must come before setObservers(), because the trailer observer calls
        // displayTrailerList, which needs trailerAdapter to be initialised.
        init()
        setObservers()
        setListeners()
    }

    /**
     * Uses the list's current visibility as the inverse of the placeholder state, so the same
     * state moves to the new orientation's views. For example, if the list is empty and hidden in
     * portrait and the device turns to landscape, this passes true and the landscape logo and text
     * appear.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        val orientation = newConfig.orientation
        val rv = requireView().findViewById<RecyclerView>(R.id.rv_trailer_list)
        togglePlaceHolderVisibility(orientation, !(rv.isVisible))
    }

    private fun setToolBar() {
        val baseActivity = getBaseActivity()
        baseActivity?.let {
            // The continue button is made visible for every host, but setListeners gives it an
            // action only in DriverSetupActivity and DriverProfileActivity.
            val btnNext = requireView().btn_trailer_continue
            btnNext.visible()

            // Any host that is neither DriverSetupActivity nor MoreItemActivity reaches the else
            // branch, where containerActivity must be a DriverProfileActivity or null for the cast
            // to succeed.
            when(baseActivity) {
                is DriverSetupActivity -> {
                    // In driver setup there is no back arrow, and the left button, labelled with
                    // the logout string, calls the activity's onBackPressed.
                    val activity = containerActivity as DriverSetupActivity?
                    activity?.setupCommonToolbar(
                            requireView().layout_toolbar,
                            resources.getString(R.string.trailer_screen_title),
                            leftBtnText = resources.getString(R.string.logout),
                            onBackClick = { activity.onBackPressed() },
                            rightBtnText = resources.getString(R.string.add),
                            rightBtnAction = { navigateTrailerSearch() },
                    )
                }

                is MoreItemActivity -> {
                    val activity = containerActivity as MoreItemActivity?
                    activity?.setupCommonToolbar(
                            requireView().layout_toolbar,
                            resources.getString(R.string.trailer_screen_title),
                            showBackButton = true,
                            onBackClick = {
                                activity.onBackPressed()
                            },
                            rightBtnText = resources.getString(R.string.add),
                            rightBtnAction = { navigateTrailerSearch() },
                    )
                }

                else -> {
                    val activity = containerActivity as DriverProfileActivity?
                    activity?.setupCommonToolbar(
                            requireView().layout_toolbar,
                            resources.getString(R.string.trailer_screen_title),
                            showBackButton = true,
                            onBackClick = {
                                activity.onBackPressed()
                            },
                            rightBtnText = resources.getString(R.string.add),
                            rightBtnAction = { navigateTrailerSearch() }
                    )
                }
            }
        }
    }

    /**
     * Shows the placeholder, requests the trailers, and attaches a fresh adapter with a vertical
     * LinearLayoutManager. It runs from both onViewCreated and onResume, so each time the screen
     * returns the list is refetched and the adapter rebuilt.
     */
    private fun init() {
        // The placeholder stays up until the first list arrives through observeTrailer.
        togglePlaceHolderVisibility(isPlaceHolderVisible = true)
        viewModel.getTrailer()
        trailerAdapter = TrailerAdapter(this)
        val recyclerView = requireView().findViewById<RecyclerView>(R.id.rv_trailer_list)
        val linearLayoutManager = LinearLayoutManager(recyclerView.context)
        recyclerView.layoutManager = linearLayoutManager
        recyclerView.adapter = trailerAdapter
    }

    private fun displayTrailerList(trailerList: ArrayList<Trailer>) {
        trailerAdapter.setData(trailerList)
    }

    private fun setObservers() {
        viewModel.observeTrailer().observe(viewLifecycleOwner) { trailerList ->
            if(trailerList == null) {
                this.displayTrailerList(arrayListOf())
                this.togglePlaceHolderVisibility(isPlaceHolderVisible = true)
            } else {
                this.displayTrailerList(trailerList)
                this.togglePlaceHolderVisibility(isPlaceHolderVisible = trailerList.isEmpty())
            }
        }

        viewModel.observeRemoveTrailerResponse().observe(viewLifecycleOwner) { resource ->
            val containerActivity = containerActivity
            // Nothing is done when there is no container activity, or when isUnauthorized accepts
            // the resource; in that case the rest of the handling is left to that method.
            if (containerActivity == null || containerActivity.isUnauthorized(resource)) return@observe
            when (resource.status) {
                Status.LOADING -> {
                    containerActivity.showLoader()
                }
                Status.SUCCESS -> {
                    containerActivity.hideLoader()
                    // A successful removal triggers a new fetch, and its result comes back through
                    // the observeTrailer observer above, which updates the list and placeholder.
                    viewModel.getTrailer()
                }
                Status.ERROR -> {
                    containerActivity.hideLoader()
                    // The loader is hidden either way, but an error dialog appears only when the
                    // resource carries a message.
                    resource.message?.let { msg ->
                        containerActivity.showErrorDialog(message = msg) {
                        }
                    }
                }
                else -> {
                }
            }
        }

        // Navigation events are plain strings; a string not matched below is ignored. The content
        // frame id comes from the com.fleettrack.eld R class, not the com.bellelin.eld one
        // imported above.
        viewModel.observeNextScreenNavigation().observe(viewLifecycleOwner) { navigationEvent ->
            when(navigationEvent) {
                "Signature" -> {
                    containerActivity?.startFragmentFromRoot(
                            SignatureFragment.newInstance(true),
                            com.fleettrack.eld.R.id.content_frame
                    )
                }
                "Dashboard" -> {
                    containerActivity?.let {
                        // Starts HomeActivity with FLAG_ACTIVITY_CLEAR_TOP, then finishes this
                        // fragment's own activity so the setup screen is not left on the back
                        // stack. The two other dashboard branches below do the same with their own
                        // activities.
                        it.startActivity(Intent(it, HomeActivity::class.java).also { intent ->
                            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
                        }, null)
                    }
                    activity?.finish()
                }
                "DVIR_DRIVER_DASHBOARD" -> {
                   containerActivity?.let {
                       it.startActivity(Intent(it, DvirOnlyDriverHomeActivity::class.java).also { intent ->
                           intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
                       }, null)
                   }
                    activity?.finish()
                }

                "MECHANIC_DASHBOARD" -> {
                    containerActivity?.let {
                        it.startActivity(Intent(it, MechanicHomeActivity::class.java).also { intent ->
                            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
                        }, null)
                    }
                    activity?.finish()
                }

                "Settings" -> {
                    containerActivity?.startFragmentFromRoot(SettingsFragment.newInstance(true), com.fleettrack.eld.R.id.content_frame)
                }
            }
        }
    }

    private fun setListeners() {
        val btnNext = requireView().btn_trailer_continue
        // In DriverSetupActivity the button asks the view model for the next screen, and the
        // answer arrives through observeNextScreenNavigation. In DriverProfileActivity it simply
        // goes back. In any other host, such as MoreItemActivity, a click does nothing.
        btnNext.setOnClickListener {
            val baseActivity = getBaseActivity()
            baseActivity?.let {
                when (baseActivity) {
                    is DriverSetupActivity -> {
                        viewModel.getNextScreenNavigation()
                    }
                    is DriverProfileActivity -> {
                        baseActivity.onBackPressed()
                    }
                }
            }
        }
    }

    override fun onTrailerClick(trailer: Trailer) {

    }

    override fun onTrailerRemoveClick(trailer: Trailer) {
        // A trailer without an id is ignored. Removal starts only after the user confirms the
        // dialog, and its progress is reported through observeRemoveTrailerResponse.
        trailer.id?.let { trailerId ->
            val baseActivity = getBaseActivity()
            baseActivity?.let {
                baseActivity.showPositiveCancelDialog(
                    resources.getString(R.string.confirm),
                    resources.getString(R.string.trailer_delete_confirm_msg),
                    positiveAction = {
                        viewModel.removeTrailer(this, trailerId)
                    },
                    negativeAction = {

                    }
                )
            }
        }
    }

    override fun onTrailerEditClick(trailer: Trailer) {
        // Each trailer field is passed as a separate extra under a string key, so
        // AddTrailerActivity must read the same keys. A null field is stored as a null extra.
        val intent = Intent(context, AddTrailerActivity::class.java)
        intent.putExtra("TrailerId", trailer.id)
        intent.putExtra("TrailerName", trailer.name)
        intent.putExtra("TrailerType", trailer.type)
        intent.putExtra("TrailerVin", trailer.vin)
        intent.putExtra("TrailerYear", trailer.year)
        intent.putExtra("TrailerMake", trailer.make)
        intent.putExtra("TrailerModel", trailer.model)
        intent.putExtra("TrailerVehicleIdPub", trailer.vehicleIdPub)
        intent.putExtra("TrailerState", trailer.trailerState)
        intent.putExtra("TrailerPlateNumber", trailer.plateNumber)
        intent.putExtra("TrailerGvw", trailer.gvw)
        intent.putExtra("TrailerNotes", trailer.notes)
        intent.putExtra("TrailerDeviceSn", trailer.deviceSn)

        startActivity(intent)
    }

    /**
     * The orientation defaults to the current resources configuration. onConfigurationChanged
     * passes the new one explicitly, so the choice of views follows the configuration being
     * applied. The RecyclerView is always shown when the placeholder is hidden and hidden when it
     * is shown.
     */
    private fun togglePlaceHolderVisibility(currentOrientation: Int = resources.configuration.orientation, isPlaceHolderVisible: Boolean) {
        if (currentOrientation == Configuration.ORIENTATION_LANDSCAPE) {
            requireView().iv_no_trailer_logo_landscape.isVisible = isPlaceHolderVisible
            requireView().tv_trailer_text_landscape.isVisible = isPlaceHolderVisible
            requireView().iv_no_trailer_logo.gone()
            requireView().tv_trailer_text.gone()
        } else {
            requireView().iv_no_trailer_logo.isVisible = isPlaceHolderVisible
            requireView().tv_trailer_text.isVisible = isPlaceHolderVisible
            requireView().iv_no_trailer_logo_landscape.gone()
            requireView().tv_trailer_text_landscape.gone()
        }
        requireView().rv_trailer_list.isVisible = !isPlaceHolderVisible
    }

    private fun navigateTrailerSearch() {
        val baseActivity = getBaseActivity()
        baseActivity?.let { activity ->
            if (trailerAdapter.itemCount == 3) {
                activity.showErrorDialog(message = activity.resources.getString(R.string.trailer_maximum_msg)) {

                }
            } else {
                // The search screen is added on top with ChangeTrailerFragment.TAG, so this
                // fragment stays underneath it.
                activity.addFragment(ChangeTrailerFragment.newInstance(), com.fleettrack.eld.R.id.content_frame, ChangeTrailerFragment.TAG)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Re-running init() reloads the list after the user returns from another screen, such as
        // AddTrailerActivity after an edit.
        init()
    }
}
