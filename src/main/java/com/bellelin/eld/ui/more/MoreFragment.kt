/*
 * Shows the More menu as a grid of items built from the view model's screen items, the selected
 * role, app features and feature flags, and sends each tapped item to an activity, a browser, a
 * share or email intent, or a dialog. Switching between driver and mechanic sets the role in the
 * view model, may start or stop the ELD manager or call the logout helper, then waits for the view
 * model's role-switch LiveData to name the next screen, which the fragment opens before finishing
 * its activity. The defer-time item shows a dialog built in onViewCreated; a time picker writes a
 * duration into the dialog's message, and Continue parses that message into seconds, records it
 * through ELDManager and rebuilds the grid. The adapter is created in setupRecyclerView and reused
 * by hideDefferTimeIcon, which onResume calls, so setupViews must run before any later refresh.
 */
package com.bellelin.eld.ui.more

import android.app.TimePickerDialog
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bellelin.eld.BuildConfig
import com.bellelin.eld.ClutchApp
import com.bellelin.eld.R
import com.bellelin.eld.fleetOpsLink
import com.bellelin.eld.logout.LogoutHelper
import com.bellelin.eld.ui.accidents.AccidentsActivity
import com.bellelin.eld.ui.baseviews.BaseFragment
import com.bellelin.eld.ui.baseviews.CustomDeferTimeDialog
import com.bellelin.eld.ui.fuelinfo.FuelActivity
import com.bellelin.eld.ui.home.HomeActivity
import com.bellelin.eld.ui.home_dvir_only_driver.DvirOnlyDriverHomeActivity
import com.bellelin.eld.ui.home_mechanic.MechanicHomeActivity
import com.bellelin.eld.ui.loginflow.DriverSetupActivity
import com.bellelin.eld.ui.moreitem.MoreItemActivity
import com.bellelin.eldcore.eldmanager.ELDManager
import com.bellelin.eldcore.eldmanager.dailylog.model.DeferralStatus
import com.bellelin.eldcore.eldmanager.location.LocationManager
import com.bellelin.eldcore.managers.CompanyManager
import com.bellelin.eldcore.managers.SettingsManager
import com.bellelin.eldcore.managers.UserManager
import com.bellelin.eldcore.managers.VehicleManager
import com.bellelin.eldcore.models.UserRole
import com.bellelin.eldcore.network.NetworkUrls
import com.bellelin.eldcore.preferences.PreferenceHelper
import com.bellelin.eldcore.utils.DateUtils
import com.bellelin.eldcore.utils.EldManagerUtils
import com.bellelin.eldcore.utils.Utils
import com.bellelin.eldcore.utils.VersionUtils
import com.bellelin.eldcore.utils.visible
import com.bellelin.eldcore.utils.showAlertDialog
import com.bellelin.eldcore.utils.showErrorDialog
import org.koin.android.ext.android.getKoin
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import java.util.Calendar

class MoreFragment : BaseFragment() {

    companion object {
        val TAG: String = MoreFragment::class.java.name

        fun newInstance(): MoreFragment {

            return MoreFragment()
        }

    }

    private val viewModel: MoreViewModel by viewModel()
    private val prefHelper: PreferenceHelper by inject()
    private lateinit var moreItemAdapter: MoreItemAdapter
    /**
     * Built once per view in onViewCreated. Both the dialog's own Continue action and showTimer's
     * picker callback read it, so those callbacks depend on onViewCreated having set it. It is
     * nullable, so every use goes through a safe call.
     */
    var onDeferTimerDialog: CustomDeferTimeDialog? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = inflater.inflate(R.layout.fragment_more, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Must run before any tap on the defer-time item, since navigateToMoreItemScreen only
        // shows this stored dialog. displayDeferTimePopup throws if baseActivity() returns null at
        // this point.
        onDeferTimerDialog = displayDeferTimePopup()
        setupViews()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        setObservers()
        // Observing here uses viewLifecycleOwner, which already exists because onViewCreated ran
        // first. The observer reacts to the screen names produced by checkNextScreenForRoleSwitch
        // in both role-switch branches.
        setRoleSwitchObserver()
    }

    private fun setupViews() {
        baseActivity()?.setupCommonToolbar(
            view = requireView().findViewById(R.id.toolbar),
            showLogo = true
        )
        setupRecyclerView()
        // Only this build flavor fills and shows the version label. The version name is cut at its
        // first hyphen, so "3.2.1-debug" shows as "3.2.1", and a name with no hyphen is shown
        // whole.
        if (BuildConfig.FLAVOR == "cyntrx") {
            requireView().findViewById<AppCompatTextView>(R.id.tv_app_version).visible()
            requireView().findViewById<AppCompatTextView>(R.id.tv_app_version).text =
                String.format(
                    getString(R.string.more_app_version),
                    VersionUtils.getAppVersionName().substringBefore("-")
                )
        }
    }

    private fun setupRecyclerView() {
        // moreItemAdapter is assigned only when a context is present. hideDefferTimeIcon reads
        // that lateinit field, so this must have run with a context first. A null list of screen
        // items is treated as empty.
        context?.let { context ->
            val moreItems =
                MoreUtils.getMoreItems(
                    viewModel.moreScreenItems ?: emptyList(),
                    prefHelper.getSelectedRole(),
                    viewModel.appFeatures,
                    isPoliciesAndProceduresEnabled = viewModel.isPoliciesProcedureEnabled(),
                    userRoles = viewModel.userRoles,
                    isDeferralEnabled = viewModel.isDeferralEnabled()
                )

            // The click callback receives the tapped item's name string resource id, and
            // onMoreItemClicked switches on that id.
            moreItemAdapter = MoreItemAdapter(
                list = moreItems,
                clickAction = { onMoreItemClicked(it) })
            requireView().findViewById<RecyclerView>(R.id.rv_list).run {
                adapter = moreItemAdapter
                // The column count comes from an integer resource, so resource qualifiers can give
                // different column counts per configuration.
                layoutManager = GridLayoutManager(context, recyclerViewSpanCount)
            }
        }
    }

    /**
     * Dispatches on the item's name string resource id, not on its position in the list, and ids
     * not listed here do nothing. Most items open MoreItemActivity with a screen key. Items gated
     * by features show the upgrade dialog when the view model reports them unavailable.
     */
    private fun onMoreItemClicked(nameResId: Int) {
        when (nameResId) {
            R.string.more_item_accidents -> {
                if (viewModel.isAccidentsAvailable) {
                    startActivity(Intent(context, AccidentsActivity::class.java))
                } else {
                    baseActivity()?.showUpgradeRequiredDialog() ?: return
                }
            }


            R.string.more_item_settings -> {
                navigateToMoreItemScreen("Settings")
            }

            R.string.more_item_policies -> navigateToMoreItemScreen("PoliciesAndProcedures")

            R.string.more_item_company_info -> {
                navigateToMoreItemScreen("CompanyInfo")
            }
            R.string.more_item_eld_info -> {
                navigateToMoreItemScreen("ELDInfo")
            }

            // This key never reaches an activity. navigateToMoreItemScreen shows the defer-time
            // dialog for it instead.
            R.string.more_item_defer_time -> {
                navigateToMoreItemScreen("Defer Time")
            }

            R.string.more_item_mock_eld -> {
                navigateToMoreItemScreen("Mock ELD")
            }

            R.string.more_item_manual -> {
                openGuideManual()
            }

            R.string.more_item_edit_signature -> {
                navigateToMoreItemScreen("Signature")
            }
            R.string.more_item_dvir -> {
                openDvir()
            }
            R.string.more_item_work_order_history -> {
                navigateToMoreItemScreen("Work Order History")
            }
            R.string.more_item_debug_malfunction -> {
                navigateToMoreItemScreen("malfunctions")
            }
            R.string.more_item_unidentified_logs -> {
                navigateToMoreItemScreen("UdLogs")
            }
            R.string.more_item_fuel_info -> {
                // Two checks run in order: first the feature must be available, then a vehicle
                // must be present. Failing either one shows a dialog instead of opening
                // FuelActivity.
                if (viewModel.isFuelInfoAvailable()) {
                    if (viewModel.isVehicleAvailable()) {
                        startActivity(Intent(context, FuelActivity::class.java))
                    } else {
                        baseActivity()?.showErrorDialog(
                            getString(R.string.fuel_info_no_vehicle_error_title),
                            getString(R.string.fuel_info_no_vehicle_error_message)
                        ) {} ?: return
                    }
                } else {
                    baseActivity()?.showUpgradeRequiredDialog() ?: return
                }
            }
            R.string.more_item_daily_documents -> {
                if (viewModel.isDailyDocumentsAvailable) {
                    navigateToMoreItemScreen("Daily Documents")
                } else {
                    baseActivity()?.showUpgradeRequiredDialog() ?: return
                }
            }
            R.string.more_item_switch_to_mechanic -> {
                if (viewModel.isMechanicLoginEnabled()) {
                    // The loader stays up until the role-switch observer fires, or until the
                    // logout helper reports a failure. The role is saved before either path runs.
                    baseActivity()?.showLoader()
                    viewModel.setSelectedRole(UserRole.Mechanic)

                    // A DVIR-only app skips the server switch and asks directly for the next
                    // screen. Otherwise the mechanic switch must answer with code 200 before the
                    // ELD manager is stopped and the next screen is looked up.
                    if (PreferenceHelper.isDvirOnlyApp() == true) {
                        viewModel.checkNextScreenForRoleSwitch(UserRole.Mechanic)
                    } else {
                        context?.let {
                            LogoutHelper.switchToMechanic(it) { response ->
                                if (response.responseCode == 200) {
                                    viewModel.stopEldManager()
                                    viewModel.checkNextScreenForRoleSwitch(UserRole.Mechanic)
                                } else {
                                    // On any other response code the loader is hidden. An error
                                    // dialog appears only if the response carries a message.
                                    baseActivity()?.hideLoader()
                                    response.msg?.let { msg ->
                                        baseActivity()?.showErrorDialog(message = msg, action = {})
                                    }
                                }
                            }
                        }
                    }
                } else {
                    baseActivity()?.showUpgradeRequiredDialog() ?: return
                }
            }

            R.string.more_item_switch_to_driver -> {
                baseActivity()?.showLoader()

                viewModel.setSelectedRole(UserRole.Driver)

                // The check uses == false, so a null from isDvirOnlyApp takes the else branch and
                // skips ELD setup. The mechanic branch above uses == true, so there a null takes
                // the server-switch path.
                if (PreferenceHelper.isDvirOnlyApp() == false) {

                    // The company time zone is set before the ELD manager starts, and the manager
                    // starts before the next screen is looked up.
                    DateUtils.setTimeZone(getKoin().get<CompanyManager>().getTimeZone())
                    EldManagerUtils.initEldManager(
                        getKoin().get<UserManager>().currentUser,
                        getKoin().get<CompanyManager>().company,
                        getKoin().get<VehicleManager>().vehicle,
                        getKoin().get<CompanyManager>(),
                        getKoin().get<SettingsManager>().settings,
                        PreferenceHelper.getFirstLoginDate(),
                        ClutchApp.instance
                    )
                    viewModel.checkNextScreenForRoleSwitch(UserRole.Driver)

                } else {
                    viewModel.checkNextScreenForRoleSwitch(UserRole.Driver)

                }


            }
            R.string.more_item_fleet_ops -> {
                // Opens the fleet operations link with the stored access token and a partner id
                // taken from a fixed address with its scheme prefix removed. getAccessToken must
                // not return null here, because of the !!.
                context?.let { context ->
                    Utils.openBrowserWithToken(
                        context, fleetOpsLink, "token" to prefHelper.getAccessToken()!!,
                        "partnerId" to "https://fleettrack.example".removePrefix("https://")
                    )
                }
            }
            R.string.more_item_share -> {
                val sendIntent = Intent().apply {
                    action = Intent.ACTION_SEND
                    type = "text/plain"
                    putExtra(Intent.EXTRA_TEXT, getString(R.string.share_text))
                }
                startActivity(sendIntent)
            }

            R.string.more_item_open_dvir_app -> {
                context?.let { Utils.openApp(it, "") }
            }


            // Connectivity logs are synced before the email intent starts. That sync uses
            // requireContext, which throws if the fragment is detached.
            R.string.more_item_send_feedback -> {
                checkAndSyncConnectivityLog()
                sendFeedbackEmail()
            }

            R.string.more_item_co_driver -> {
                navigateToMoreItemScreen("ManageCoDriver")
            }
        }
    }
    private fun openDvir() {
        // isDvirAvailable pairs an availability flag with an optional message string resource.
        // When the flag is false and no message is given, nothing happens. Otherwise an alert
        // offers to open the base URL in a browser or to cancel.
        val result = viewModel.isDvirAvailable
        if (result.first) {
            navigateToMoreItemScreen("dvir")
        } else result.second?.run {
            context?.showAlertDialog(
                getString(R.string.upgrade_required),
                getString(this),
                getString(R.string.upgrade_required_title) to {
                    context?.let {
                        Utils.openBrowser(it, NetworkUrls.BASE_URL)
                    }
                },
                getString(R.string.cancel) to {}
            )
        }
    }

    private fun openGuideManual() {
        context?.let { Utils.openBrowser(it, "https://docs.example/user-manual.pdf") }
    }

    /**
     * The "Defer Time" key is handled here instead of in MoreItemActivity. Every other key is
     * passed as the "Key" extra, and nothing starts when there is no base activity.
     */
    private fun navigateToMoreItemScreen(screenName: String) {
        if (screenName == "Defer Time"){
            onDeferTimerDialog?.show()
        }
        else {
            baseActivity()?.apply {
                val intent = Intent(this, MoreItemActivity::class.java)
                intent.putExtra("Key", screenName)
                startActivity(intent)
            }
        }
    }

    /**
     * Needs baseActivity() to be attached, because the !! throws when it is not. The continue button
     * parses tvMessage, which showTimer always writes as a one-digit hour, "h", a space, then
     * minutes and "m".
     */
    private fun displayDeferTimePopup():CustomDeferTimeDialog {
        return baseActivity()?.let { activity ->
            CustomDeferTimeDialog(activity,
                title = resources.getString(R.string.defer_time_popup_title),
                subTitle = resources.getString(R.string.defer_time_popup_sub_title),
                positiveActionText = resources.getString(R.string.continue_text),
                positiveAction = {
                    // The message reads like "1h 5m" or "1h 30m"
                    val charArray = onDeferTimerDialog?.getTvMessage()?.toCharArray()
                    if (onDeferTimerDialog?.getTvMessage()?.length == 5) {
                                 // A five-character message such as "1h 5m" has its single minute
                                 // digit at index 3. A longer one takes indexes 3 and 4, so "1h
                                 // 30m" gives hour "1" and minutes "30". The capped "2h 0m" is
                                 // also five characters and gives "2" and "0".
                                 findTotalDeferredTime(charArray?.get(0).toString(),charArray?.get(3).toString())
                                }
                    else{
                        findTotalDeferredTime(charArray?.get(0).toString(),StringBuilder().append(charArray?.get(3)).append(charArray?.get(4)).toString())
                    }
                    onDeferTimerDialog?.dismiss() },
                textViewAction = {showTimer()}
            )
        }!!
    }

    /**
     * Turns the hour and minute strings into seconds: "1" and "30" give 3600 + 1800 = 5400, and
     * "2" and "0" give 7200. A zero part adds nothing. toInt throws on non-numeric text.
     */
    private fun findTotalDeferredTime(hour:String,min:String) {
        val hrInt = hour.toInt()
        val minInt = min.toInt()
        var seconds = 0
        if (hrInt != 0) {
            val hrSec = 3600
            seconds += hrInt * hrSec
        }
        if (minInt != 0) {
            val minSec = 60
            seconds += minInt * minSec
        }

        // Uses the latest location address when a base activity exists. Otherwise the address
        // falls back to an empty string.
        val latestLocation = baseActivity()?.let { activity ->
            getKoin().get<LocationManager>().getLatestLocationAddress(activity)
        }
        // Nothing is recorded when there is no current driver status. The deferral is recorded
        // with the Day1 status value, and the seconds are passed as a Double.
        EldManagerUtils.getCurrentDriverStatus()?.let { driverStatus ->
            ELDManager.markDeferralTime(driverStatus, latestLocation ?: "", DeferralStatus.Day1.value, seconds.toDouble()) { status ->
                // Refresh the list on the main thread
                 Handler( Looper.getMainLooper()).post {
                    hideDefferTimeIcon(false)
                }
            }
        }
    }

    /**
     * Rebuilds the item list the same way setupRecyclerView does, but with the caller's deferral
     * flag, and hands it to the existing adapter. onResume passes the view model's flag, while the
     * deferral callback passes false.
     */
    private fun hideDefferTimeIcon(isDeferralEnabled:Boolean) {

        val moreItems =
            MoreUtils.getMoreItems(
                viewModel.moreScreenItems ?: emptyList(),
                prefHelper.getSelectedRole(),
                viewModel.appFeatures,
                isPoliciesAndProceduresEnabled = viewModel.isPoliciesProcedureEnabled(),
                userRoles = viewModel.userRoles,
                   isDeferralEnabled
            )
      moreItemAdapter.updateItems(moreItems)
    }

    /**
     * Opens a 24-hour spinner picker that starts at the current time of day. The picked hour and
     * minute are used as a duration, not as a clock time.
     */
    private fun showTimer() {

        val calendar = Calendar.getInstance()
        val hour = calendar[Calendar.HOUR_OF_DAY]
        val minute = calendar[Calendar.MINUTE]

        val mTimePicker =
            TimePickerDialog(
                baseActivity(), R.style.MySpinnerTimePickerStyle,
                { _, hr, min ->
                     if (hr == 0 && min == 0) {
                        onDeferTimerDialog?.enableDisableButton(false)

                    } else if (hr < 2) {
                         onDeferTimerDialog?.enableDisableButton(true)
                         onDeferTimerDialog?.setTvMessage(StringBuilder().append(hr)
                             .append("h").append(" ").append(min).append("m").toString())
                     }  else if (hr >=2){
                         onDeferTimerDialog?.enableDisableButton(true)
                         onDeferTimerDialog?.setTvMessage("2h 0m")  }
                },
                hour, minute, true
            )
        mTimePicker.show()
    }

    private fun setRoleSwitchObserver() {
        // Each known screen name opens its target activity and then finishes the current activity.
        // DriverSetupActivity receives the name in the "InitFrag" extra, while the three
        // dashboards start with the clear-top and clear-task flags. A null or unknown name only
        // hides the loader.
        viewModel.observeRoleSwitch().observe(viewLifecycleOwner) { screenName ->
            baseActivity()?.hideLoader()
            screenName?.let {
                when (it) {
                    "Signature" -> {
                        containerActivity?.apply {
                            val intent = Intent(this, DriverSetupActivity::class.java)
                            intent.putExtra("InitFrag", "Signature")
                            startActivity(intent)
                        }
                        activity?.finish()
                    }
                    "VehicleListScreen" -> {
                        containerActivity?.apply {
                            val intent = Intent(this, DriverSetupActivity::class.java)
                            intent.putExtra("InitFrag", "VehicleListScreen")
                            startActivity(intent)
                        }
                        activity?.finish()
                    }

                    "MechanicVehicleListScreen" -> {
                        containerActivity?.apply {
                            val intent = Intent(this, DriverSetupActivity::class.java)
                            intent.putExtra("InitFrag", "MechanicVehicleListScreen")
                            startActivity(intent)
                        }
                        activity?.finish()
                    }

                    "MECHANIC_DASHBOARD" -> {
                        containerActivity?.apply {
                            val intent = Intent(this, MechanicHomeActivity::class.java)
                            intent.flags =
                                Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_CLEAR_TASK
                            startActivity(intent)
                        }
                        activity?.finish()
                    }

                    "DVIR_DRIVER_DASHBOARD" ->{
                        containerActivity?.apply {
                            val intent = Intent(this, DvirOnlyDriverHomeActivity::class.java)
                            intent.flags =
                                Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_CLEAR_TASK
                            startActivity(intent)
                        }
                        activity?.finish()
                    }

                    "Dashboard" -> {
                        containerActivity?.apply {
                            val intent = Intent(this, HomeActivity::class.java)
                            intent.flags =
                                Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_CLEAR_TASK
                            startActivity(intent)
                        }
                        activity?.finish()
                    }
                    "Settings" -> {
                        containerActivity?.apply {
                            val intent = Intent(this, DriverSetupActivity::class.java)
                            intent.putExtra("InitFrag", "Settings")
                            startActivity(intent)
                        }
                        activity?.finish()
                    }
                }
            }
        }
    }

    private fun setObservers() {
    }

    /**
     * Read from resources on each access, so it reflects the current configuration.
     */
    private val recyclerViewSpanCount: Int get() = resources.getInteger(R.integer.more_screen_list_span)

    private  fun sendFeedbackEmail() {
        // ACTION_SENDTO with a bare mailto: URI limits matching apps to email handlers. The
        // recipient and subject go in as extras.
        val intent = Intent(Intent.ACTION_SENDTO).apply {
            data = Uri.parse("mailto:")
            putExtra(
                Intent.EXTRA_EMAIL, arrayOf("support@company.example")
            )
            putExtra(Intent.EXTRA_SUBJECT, getString(R.string.feedback_subject))
        }

        // When no app can handle the intent, ActivityNotFoundException is caught and a short toast
        // is shown instead.
        try {
            startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            Toast.makeText(context, getString(R.string.error_no_email_app), Toast.LENGTH_SHORT)
                .show()
        }
    }

    override fun onResume() {
        super.onResume()
        // Rebuilds the grid on every resume using the view model's current deferral flag. This
        // replaces the false passed after a deferral is marked whenever the view model reports
        // true.
        hideDefferTimeIcon(viewModel.isDeferralEnabled())
    }

    private fun checkAndSyncConnectivityLog() {
        // Uses requireContext, which throws when the fragment is not attached.
        viewModel.syncConnectivityLogs(requireContext())
    }
}
