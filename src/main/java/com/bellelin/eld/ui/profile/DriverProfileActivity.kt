/*
 * Activity that shows the signed-in user's profile (name, profile icon, vehicle, trailers, phone
 * and email) and offers buttons to change the vehicle, trailers or password and to log out. Which
 * rows are shown is chosen per role in setupViews, from PreferenceHelper and view model flags,
 * while LiveData observers fill in the values. Each sub-screen is added as a fragment into
 * content_frame, and that frame is made visible first. The back callback hides the frame again,
 * then reruns setupViews and viewModel.initialize. onCreate must fill vehicleViewList and
 * trailerViewList before setupViews, because setupViews loops over both lists.
 */
package com.bellelin.eld.ui.profile

import android.content.Intent
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout

import androidx.activity.OnBackPressedCallback
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible

import com.bellelin.eld.R
import com.bellelin.eld.logout.LogoutHelper
import com.bellelin.eld.ui.baseviews.BaseActivity
import com.bellelin.eld.ui.change_password.ChangePasswordFragment
import com.bellelin.eld.ui.changevehicle.ChangeVehicleFragment
import com.bellelin.eld.ui.changevehicledetail.ChangeVehicleDetailFragment
import com.bellelin.eld.ui.login.Util
import com.bellelin.eld.ui.moreitem.MoreItemActivity
import com.bellelin.eld.ui.trailer.TrailerFragment
import com.bellelin.eld.ui.vehicle.VehicleFragment
import com.bellelin.eld.ui.violations.AlertsAndMessagesFragment
import com.bellelin.eldcore.models.UserRole
import com.bellelin.eldcore.preferences.PreferenceHelper
import com.bellelin.eldcore.repositories.Resource
import com.bellelin.eldcore.repositories.Status
import com.bellelin.eldcore.utils.PermissionRequestsUtils
import com.bellelin.eldcore.utils.gone
import com.bellelin.eldcore.utils.invisible
import com.bellelin.eldcore.utils.showErrorDialog
import com.bellelin.eldcore.utils.visible
import com.google.android.material.button.MaterialButton

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Besides showing the profile, the logout paths report back to the caller through setResult with
 * the codes 543 and 345 before finishing.
 */
class DriverProfileActivity : BaseActivity() {
    companion object {
        /**
         * Uses the fully qualified class name, so the tag is unique across packages.
         */
        val TAG: String = DriverProfileActivity::class.java.name

        /**
         * Returns an object built with the plain constructor; this call does not launch the
         * activity.
         */
        fun newInstance(): DriverProfileActivity {
            return DriverProfileActivity()
        }
    }

    /**
     * Koin delegate; the view model is resolved lazily on first access.
     */
    val viewModel: DriverProfileViewModel by viewModel()

    /**
     * Assigned in onCreate; reading either list before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var vehicleViewList: List<View>
    private lateinit var trailerViewList: List<View>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_driver_profile)

        // Title, value and change button are grouped so that setupViews can give all three one
        // visibility in a single loop.
        vehicleViewList = listOf(
            findViewById<AppCompatTextView>(R.id.tv_vehicles_title),
            findViewById<AppCompatTextView>(R.id.tv_vehicles_value),
            findViewById<MaterialButton>(R.id.btn_change_vehicles)
        )
        trailerViewList = listOf(
            findViewById<AppCompatTextView>(R.id.tv_trailers_title),
            findViewById<AppCompatTextView>(R.id.tv_trailers_value),
            findViewById<MaterialButton>(R.id.btn_change_trailers)
        )

        // The GPS check runs only when askPermission returns true and the user is neither a
        // mechanic nor DVIR-only. The observer then opens the location settings dialog each time
        // it receives false.
        if (PermissionRequestsUtils.askPermission(this)) {
            if (!viewModel.isMechanicRoleSelected() && !viewModel.isDvirOnlyUser()) {
                isGpsEnabled().observe(this) {
                    if (!it) {
                        openLocationSettingsDialog()
                    }
                }
            }
        }

        // setupViews depends on the view lists built above. The back callback is registered last,
        // once the views and observers exist.
        setupToolbar()
        setupViews()
        setupObservers()
        setupListeners()
        setupBackNavigation()
    }

    override fun onStart() {
        super.onStart()
        // Paired with the unregister in onStop, so the GPS receiver is active only while the
        // activity is visible.
        registerGpsBroadcastListener()
    }

    override fun onStop() {
        super.onStop()
        unregisterBroadcastListener()
    }

    override fun onResume() {
        super.onResume()
        // Called on every resume, so the view model is initialized again whenever the user returns
        // to this screen, not just on first creation.
        viewModel.initialize()
    }

    private fun setupToolbar() {
        // The notification icon shows only for the Driver role. Because the comparison is with
        // false, any result of isDvirOnlyApp other than false also hides it.
        val shouldShowTopBarIcon =
            PreferenceHelper.getSelectedRole() == UserRole.Driver.value && PreferenceHelper.isDvirOnlyApp() == false
        val layoutToolbar = findViewById<View>(R.id.layout_toolbar)
        // Any role other than Driver or FLManager falls through to the mechanic title.
        val toolbarTitle = getString(
            when (PreferenceHelper.getSelectedRole()) {
                UserRole.Driver.value -> R.string.driver_profile_driver_name_title
                UserRole.FLManager.value -> R.string.fl_profile_screen_title
                else -> R.string.driver_profile_mechanic_name_title
            }
        )
        // Example: a driver with alerts gets the badge icon, a driver without alerts gets the
        // plain icon, and a fleet manager gets null, so no right icon is passed.
        val alarmIcon = if (shouldShowTopBarIcon) if (areAlertsPresent()) R.drawable.ic_notification_with_badge else R.drawable.ic_notification else null
        setupCommonToolbar(
            view = layoutToolbar,
            title = toolbarTitle,
            showBackButton = true,
            rightIcon = alarmIcon,
            onRightIconClick = {
                if (shouldShowTopBarIcon) {
                    // The click handler checks the same flag again, so a click never opens alerts
                    // for roles that should not see the icon.
                    loadAlertsAndMessages()
                }
            },
            onBackClick = { onBackPressed() }
        )
    }

    internal fun loadAlertsAndMessages() {
        // The frame is made visible before the fragment is added; the back callback hides it
        // again.
        val contentFrame=findViewById<FrameLayout>(R.id.content_frame)
        contentFrame.visible()
        addFragment(AlertsAndMessagesFragment.newInstance(), com.fleettrack.eld.R.id.content_frame, AlertsAndMessagesFragment.TAG)
    }

    private fun setupViews() {
        // These are the defaults: mechanics hide the vehicle rows, and the trailer rows follow
        // showTrailerDetails. The fleet-manager branch below overrides both to GONE.
        var vehicleVisibility = if (viewModel.isMechanicRoleSelected()) View.GONE else View.VISIBLE
        var trailerVisibility = if (viewModel.showTrailerDetails()) View.VISIBLE else View.GONE
        val btnChangePassword = findViewById<MaterialButton>(R.id.btn_change_password)
        btnChangePassword.isVisible = viewModel.showChangePasswordButton()

        val tvDriverNameTitle = findViewById<AppCompatTextView>(R.id.tv_driver_name_title)
        // The initial value is overwritten in every branch of the when below.
        var driverTitleIdToSet = R.string.driver_profile_driver_name_title
        when (PreferenceHelper.getSelectedRole()) {
            UserRole.Driver.value -> {
                driverTitleIdToSet = R.string.driver_profile_driver_name_title
            }

            UserRole.FLManager.value -> {
                driverTitleIdToSet = R.string.driver_profile_fl_manage_name_title
            }

            else -> {
                driverTitleIdToSet = R.string.driver_profile_mechanic_name_title
            }

        }
        tvDriverNameTitle.text = getString(driverTitleIdToSet)

        // Fleet managers see their phone and email rows but no vehicle or trailer rows.
        if (viewModel.isFleetManagerRoleSelected()) {
            findViewById<LinearLayout>(R.id.ll_driver_phone).visibility = View.VISIBLE
            findViewById<LinearLayout>(R.id.ll_driver_email).visibility = View.VISIBLE
            vehicleVisibility = View.GONE
            trailerVisibility = View.GONE
        }

        vehicleViewList.forEach { view -> view.visibility = vehicleVisibility }
        trailerViewList.forEach { view -> view.visibility = trailerVisibility }

        // The trailer button stays visible only if the loop above left it visible and
        // showChangeTrailerButton is true. The vehicle button is set from its flag alone,
        // replacing what the loop applied.
        findViewById<MaterialButton>(R.id.btn_change_trailers).isVisible = findViewById<MaterialButton>(R.id.btn_change_trailers).isVisible && viewModel.showChangeTrailerButton()
        findViewById<MaterialButton>(R.id.btn_change_vehicles).isVisible = viewModel.showChangeVehicleButton()
    }

    private fun setupObservers() {
        // On each name emission this toggles between the text profile icon and the image icon, so
        // only one of the two is ever visible.
        viewModel.currentUserName.observe(this) { userName ->
            findViewById<AppCompatTextView>(R.id.tv_driver_name_value).text = userName

            if (viewModel.showTextProfileIcon()) {
                findViewById<AppCompatImageView>(R.id.iv_profile).invisible()
                findViewById<AppCompatTextView>(R.id.tv_profile).apply {
                    text = PreferenceHelper.getProfileImageText()
                    visible()
                }
            } else {
                findViewById<AppCompatImageView>(R.id.iv_profile).visible()
                findViewById<AppCompatTextView>(R.id.tv_profile).invisible()
            }
        }

        // Phone and email are read once here and are not observed, so later changes show only
        // after the activity is recreated.
        findViewById<AppCompatTextView>(R.id.tv_driver_phone_value).text = viewModel.getUserPhone()
        findViewById<AppCompatTextView>(R.id.tv_driver_email_value).text = viewModel.getUserEmail()

        // The text is first reset to "-". Because the check is != true, a null isDummyVehicle
        // counts as a real vehicle and shows its name.
        viewModel.vehicle.observe(this) {
            findViewById<AppCompatTextView>(R.id.tv_vehicles_value).text = "-"

            if (it.isDummyVehicle != true) {
                findViewById<AppCompatTextView>(R.id.tv_vehicles_value).text = it.name
            } else {
                findViewById<AppCompatTextView>(R.id.tv_vehicles_value).text =
                    resources.getString(R.string.driver_profile_no_vehicle)
            }
            findViewById<MaterialButton>(R.id.btn_change_vehicles).text =
                getString(R.string.driver_profile_change_button)

            // Three cases: null trailers shows "-" with the add label on the button; an empty list
            // shows the no-trailers text and leaves the button label as it was; a list such as T1
            // and T2 shows "T1, T2" with the change label.
            val trailers = it.trailers
            if (trailers != null) {
                if (trailers.isNotEmpty()) {
                    findViewById<AppCompatTextView>(R.id.tv_trailers_value).text =
                        trailers.joinToString(", ") { trailer ->
                            trailer.name.toString()
                        }
                    findViewById<MaterialButton>(R.id.btn_change_trailers).text =
                        getString(R.string.driver_profile_change_button)
                } else {
                    // there are no trailers associated to this vehicle
                    findViewById<AppCompatTextView>(R.id.tv_trailers_value).text =
                        getString(R.string.driver_profile_no_trailers)
                }
            } else {
                findViewById<MaterialButton>(R.id.btn_change_trailers).text =
                    resources.getString(R.string.driver_profile_add_button)
                findViewById<AppCompatTextView>(R.id.tv_trailers_value).text = "-"
            }

            // When OOS alerts are enabled, each vehicle emission requests the status again,
            // passing this activity as both arguments.
            if (viewModel.showVehicleOosAlert()) {
                viewModel.getVehicleStatus(this@DriverProfileActivity, this@DriverProfileActivity)
            }
        }

        // true opens the vehicle detail fragment and false opens the vehicle change fragment. Both
        // go into content_frame after it is made visible.
        viewModel.isChangeVehicleNavigate.observe(this) {
            val contentFrame=findViewById<FrameLayout>(R.id.content_frame)
            contentFrame.visible()

            if (it) {
                addFragment(
                    ChangeVehicleDetailFragment.newInstance(),
                    com.fleettrack.eld.R.id.content_frame,
                    ChangeVehicleDetailFragment.TAG
                )
            } else {
                addFragment(
                    ChangeVehicleFragment.newInstance(),
                    com.fleettrack.eld.R.id.content_frame,
                    ChangeVehicleFragment.TAG
                )
            }
        }

        // Only SUCCESS opens the trailer screen, through startFragmentFromRootAddToBackStack;
        // every other status is ignored. onActivityResult posts a SUCCESS here.
        viewModel.addTrailerLiveData.observe(this) { response ->
            when (response.status) {
                Status.SUCCESS -> {
                    startFragmentFromRootAddToBackStack(
                        TrailerFragment.newInstance(),
                        com.fleettrack.eld.R.id.content_frame,
                        TrailerFragment.TAG
                    )
                }

                else -> {}
            }
        }

        // For mechanics the vehicle row lists every assigned vehicle, for example "V1, V2", and
        // the trailer button is given a label but then hidden below.
        viewModel.vehicleList.observe(this) { vehicleList ->
            // This observer is used only for users with Mechanic role
            if (viewModel.isMechanicRoleSelected()) {
                if (vehicleList != null) {
                    if (vehicleList.isNotEmpty()) {
                        findViewById<AppCompatTextView>(R.id.tv_vehicles_value).text =
                            vehicleList.joinToString(", ") { vehicle ->
                                vehicle.name.toString()
                            }
                        findViewById<MaterialButton>(R.id.btn_change_trailers).text =
                            getString(R.string.driver_profile_change_button)
                    } else {
                        // there are no vehicles associated to this mechanic
                        findViewById<AppCompatTextView>(R.id.tv_vehicles_value).text = "-"
                    }
                } else {
                    findViewById<AppCompatTextView>(R.id.tv_vehicles_value).text = "-"
                }
                findViewById<MaterialButton>(R.id.btn_change_vehicles).text =
                    getString(R.string.driver_profile_change_button)

                findViewById<MaterialButton>(R.id.btn_change_trailers).gone()
                findViewById<AppCompatTextView>(R.id.tv_trailers_value).text = "-"
            }
        }

        // These observers are registered only if showVehicleOosAlert is true when onCreate runs;
        // enabling it later has no effect until the activity is recreated.
        if (viewModel.showVehicleOosAlert()) {
            viewModel.observeVehicleStatus().observe(this) {
                if (it) {
                    findViewById<AppCompatTextView>(R.id.iv_vehicle_status_oos).visible()
                } else {
                    findViewById<AppCompatTextView>(R.id.iv_vehicle_status_oos).gone()
                }
            }

            // The trailer text is rebuilt from scratch on each emission, and all three OOS
            // indicators are hidden first. Example: trailers A (out of service) and B give "A *,
            // B" with a colored star and all indicators shown, while a single out-of-service
            // trailer A gives just "A" with only the status badge. Trailers with a null name are
            // skipped.
            viewModel.observeTrailerStatus().observe(this) { trailors ->
                trailors?.let {
                    val stringBuilder = SpannableStringBuilder()
                    findViewById<AppCompatTextView>(R.id.iv_trailer_status_oos).gone()
                    findViewById<AppCompatTextView>(R.id.tv_oos_star).gone()
                    findViewById<AppCompatTextView>(R.id.tv_oos_info).gone()
                    it.forEachIndexed { currentIndex, trailor ->
                        if (trailor.name != null) {
                            stringBuilder.append(trailor.name!!)

                            if (trailor.isOutOfService == true) {
                                findViewById<AppCompatTextView>(R.id.iv_trailer_status_oos).visible()
                                if (it.size > 1) {
                                    stringBuilder.append(" *")
                                    findViewById<AppCompatTextView>(R.id.tv_oos_star).visible()
                                    findViewById<AppCompatTextView>(R.id.tv_oos_info).visible()
                                    // The span covers only the last character, the star just
                                    // appended, so only the star takes the violation color.
                                    stringBuilder.setSpan(
                                        ForegroundColorSpan(
                                            ContextCompat.getColor(
                                                this,
                                                R.color.color_alerts_violation
                                            )
                                        ),
                                        stringBuilder.length - 1,
                                        stringBuilder.length,
                                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                                    )
                                }
                            }

                            if (currentIndex != it.lastIndex) {
                                stringBuilder.append(", ")
                            }
                        }
                    }
                    // If no trailer has a name, the builder stays blank and the row shows "-".
                    findViewById<AppCompatTextView>(R.id.tv_trailers_value).text =
                        stringBuilder.ifBlank { "-" }
                }
            }
        }
    }

    private fun setupListeners() {
        // Mechanics open the vehicle list fragment directly; every other role hands the action to
        // the view model.
        findViewById<MaterialButton>(R.id.btn_change_vehicles).setOnClickListener { view ->

            if (viewModel.getSelectedUserRole() == UserRole.Mechanic) {
                val contentFrame=findViewById<FrameLayout>(R.id.content_frame)
                contentFrame.visible()
                addFragment(
                    VehicleFragment.newInstance(),
                    com.fleettrack.eld.R.id.content_frame,
                    VehicleFragment.TAG
                )
            } else {
                viewModel.changeAddVehicle()
            }

        }

        // Opens the trailer fragment in content_frame, the same way the other change buttons do.
        findViewById<MaterialButton>(R.id.btn_change_trailers).setOnClickListener { view ->
            val contentFrame=findViewById<FrameLayout>(R.id.content_frame)
            contentFrame.visible()
            addFragment(
                TrailerFragment.newInstance(),
                com.fleettrack.eld.R.id.content_frame,
                TrailerFragment.TAG
            )
        }

        findViewById<MaterialButton>(R.id.btn_change_password).setOnClickListener { view ->
            val contentFrame=findViewById<FrameLayout>(R.id.content_frame)
            contentFrame.visible()
            addFragment(
                ChangePasswordFragment.newInstance(),
                com.fleettrack.eld.R.id.content_frame,
                ChangePasswordFragment.TAG
            )
        }

        // Mechanics and DVIR-only users go straight to handleLogout. Every other user goes through
        // onLogOutDriver, which also checks whether logs are signed.
        findViewById<MaterialButton>(R.id.btn_logout).setOnClickListener { view ->
            if (viewModel.isMechanicRoleSelected() || viewModel.isDvirOnlyUser()) {
                // If mechanic or DVIR role is selected
                handleLogout()
            } else {
                onLogOutDriver()
            }
        }
    }

    private fun setupBackNavigation() {
        // The callback starts disabled. It is enabled only while exactly one fragment is on the
        // back stack, so it handles back only when a single sub-screen covers the profile. With no
        // fragments or several, the default back handling applies.
        val callback = object : OnBackPressedCallback(false) {
            override fun handleOnBackPressed() {
                val contentFrame=findViewById<FrameLayout>(R.id.content_frame)
                contentFrame.gone()
                // After the pop, the views and view model are set up again so that the profile
                // reflects any change made in the closed screen.
                popImmediateFragment()
                setupViews()
                viewModel.initialize()
            }
        }

        supportFragmentManager.addOnBackStackChangedListener {
            callback.isEnabled = backStackFragmentCount == 1
        }

        onBackPressedDispatcher.addCallback(this, callback)
    }

    /**
     * The loader is shown here and hidden on every branch. For drivers, LogoutHelper's callback
     * fields are checked in order: openLogs, then openUdLogs, then a 401 code, then a failed
     * logout, and otherwise a successful logout.
     */
    private fun onLogOutDriver() {
        showLoader()

        if (PreferenceHelper.getSelectedRole() == UserRole.Driver.value) {
            // If Driver role is selected
            LogoutHelper.logoutWithLogsSignedCheck(
                this,
                true
            ) { responseData ->
                hideLoader()
                if (responseData.openLogs) {
                    // Example: openLogs true sets result 543 and finishes, even if the other
                    // fields are also set, because this check comes first.
                    setResult(543)
                    this@DriverProfileActivity.finish()
                } else if (responseData.openUdLogs) {
                    // Opens MoreItemActivity with extra "Key" = "UdLogs" and leaves this activity
                    // open.
                    val udLogs = Intent(this@DriverProfileActivity, MoreItemActivity::class.java)
                    udLogs.putExtra("Key", "UdLogs")
                    startActivity(udLogs, null)
                } else if (responseData.responseCode == 401) {
                    setResult(345)
                    Util.navigateToLogin(this, true)
                    this@DriverProfileActivity.finish()
                } else if (!responseData.isLoggedOut) {
                    // Shows the error after a 100 ms delay on the main thread; a null msg shows
                    // nothing.
                    CoroutineScope(Dispatchers.Main).launch {
                        delay(100)
                        responseData.msg?.let {
                            this@DriverProfileActivity.showErrorDialog(message = it) {
                            }
                        }
                    }
                } else {
                    setResult(345)
                    Util.navigateToLogin(this, true)
                    this@DriverProfileActivity.finish()
                }
            }
        } else {
            // For non-driver roles, a fleet manager goes through handleLogout, and any other role
            // is sent straight to login with result 345.
            if (viewModel.isFleetManagerRoleSelected()) {
                hideLoader()
                handleLogout()
            } else{
                hideLoader()
                setResult(345)
                Util.navigateToLogin(this, true)
                finish()
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Only request 2308 with RESULT_OK posts a success into addTrailerLiveData, which the
        // observer above turns into opening the trailer fragment.
        if (requestCode == 2308) {
            if (resultCode == RESULT_OK) {
                viewModel.addTrailerLiveData.postValue(Resource.success(null))
            }
        }
    }
}
