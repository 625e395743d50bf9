/*
 * Boots the application process and loads startup data for a signed-in user. onCreate first sets
 * the static instance, analytics, a process lifecycle observer and the network context. It then
 * starts Koin, and only after that initializes the preference helpers, logging and loadData,
 * because those steps resolve their objects through get(). loadData fills in build constants,
 * starts border data loading in the background and, when a user is logged in with a stored access
 * token, loads that user's data on one IO coroutine while handing the token to Network at once.
 * Other code reaches the running app through instance, clearUserData and getPicassoDownloader.
 */
package com.bellelin.eld

import android.app.Application
import android.content.Context
import androidx.lifecycle.ProcessLifecycleOwner
import com.bellelin.eld.config.AppConfiguration
import com.bellelin.eld.di.accidentModule
import com.bellelin.eld.di.activitySyncModule
import com.bellelin.eld.di.addCoDriverModule
import com.bellelin.eld.di.addNewTrailerModule
import com.bellelin.eld.di.addNewVehicleModule
import com.bellelin.eld.di.appContextModule
import com.bellelin.eld.di.changePasswordModule
import com.bellelin.eld.di.changeTrailerModule
import com.bellelin.eld.di.changeVehicleDetailModule
import com.bellelin.eld.di.changeVehicleModule
import com.bellelin.eld.di.connectionLogModule
import com.bellelin.eld.di.driverInspectionDataManager
import com.bellelin.eld.di.driverInspectionManager
import com.bellelin.eld.di.dailyLogDBModule
import com.bellelin.eld.di.dailyLogManagerModule
import com.bellelin.eld.di.dashBoardModule
import com.bellelin.eld.di.documentDBModule
import com.bellelin.eld.di.documentListModule
import com.bellelin.eld.di.documentUploadModule
import com.bellelin.eld.di.driverProfileModule
import com.bellelin.eld.di.dvirListingModule
import com.bellelin.eld.di.editChartModule
import com.bellelin.eld.di.eldDocumentManagerModule
import com.bellelin.eld.di.eldInfoModule
import com.bellelin.eld.di.eldMalfunctionModule
import com.bellelin.eld.di.enterpriseFeaturesModule
import com.bellelin.eld.di.fleetManagerModule
import com.bellelin.eld.di.fuelInfoModule
import com.bellelin.eld.di.hosDetailModule
import com.bellelin.eld.di.inspectionDBModule
import com.bellelin.eld.di.inspectionDVIREditModule
import com.bellelin.eld.di.inspectionDVIRModule
import com.bellelin.eld.di.logDetailModule
import com.bellelin.eld.di.logEditModule
import com.bellelin.eld.di.logHistoryModule
import com.bellelin.eld.di.loglistModule
import com.bellelin.eld.di.loginModule
import com.bellelin.eld.di.manageCoDriverModule
import com.bellelin.eld.di.moreItemModule
import com.bellelin.eld.di.moreModule
import com.bellelin.eld.di.multiVehicleModule
import com.bellelin.eld.di.networkingModules
import com.bellelin.eld.di.policiesProcedureModule
import com.bellelin.eld.di.resetPasswordModule
import com.bellelin.eld.di.roadSideInspectionModule
import com.bellelin.eld.di.roleSelectionModule
import com.bellelin.eld.di.sdkManagerModule
import com.bellelin.eld.di.sendLogsModule
import com.bellelin.eld.di.serviceCenterModule
import com.bellelin.eld.di.settingsManagerModule
import com.bellelin.eld.di.settingsModule
import com.bellelin.eld.di.signatureModule
import com.bellelin.eld.di.splashModule
import com.bellelin.eld.di.subscriptionsModule
import com.bellelin.eld.di.termsModule
import com.bellelin.eld.di.trailerModule
import com.bellelin.eld.di.unidentifiedLogsModule
import com.bellelin.eld.di.udChartModule
import com.bellelin.eld.di.vehiclePositionModule
import com.bellelin.eld.di.workOrderDetailModule
import com.bellelin.eld.di.workOrderModule
import com.bellelin.eld.di.companyModule
import com.bellelin.eld.di.userModule
import com.bellelin.eld.di.vehicleModule
import com.bellelin.eld.utils.AppLifecycleObserver
import com.bellelin.eldcore.ApplicationUtil
import com.bellelin.eldcore.eldmanager.common.EldPrefHelper
import com.bellelin.eldcore.enterprisefeature.EnterpriseFeatureManager
import com.bellelin.eldcore.firebase.AnalyticsUtils
import com.bellelin.eldcore.managers.BorderManager
import com.bellelin.eldcore.managers.CompanyManager
import com.bellelin.eldcore.managers.ConnectionLogManager
import com.bellelin.eldcore.managers.SettingsManager
import com.bellelin.eldcore.managers.StorageApiManager
import com.bellelin.eldcore.managers.UserManager
import com.bellelin.eldcore.managers.VehicleManager
import com.bellelin.eldcore.models.UserRole
import com.bellelin.eldcore.network.Network
import com.bellelin.eldcore.preferences.PreferenceHelper
import com.bellelin.eldcore.subscriptions.SubscriptionsManager
import com.bellelin.eldcore.utils.AppConstants
import com.bellelin.eldcore.utils.ConnectionUtils
import com.bellelin.eldcore.utils.DateUtils
import com.bellelin.eldcore.utils.EldManagerUtils
import com.bellelin.eldcore.utils.LogUtil
import com.bellelin.eldcore.utils.UserUtils
import com.squareup.picasso.OkHttp3Downloader
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.koin.android.ext.android.get
import org.koin.android.ext.koin.androidContext
import org.koin.android.ext.koin.androidFileProperties
import org.koin.android.ext.koin.androidLogger
import org.koin.core.KoinComponent
import org.koin.core.context.startKoin
import org.koin.core.logger.Level

/**
 * Every get() call in this class looks up the Koin container started in startKoinForClutch, so any
 * lookup made before that call fails because Koin has not started yet.
 */
class ClutchApp : Application(), KoinComponent {

    companion object {
        const val BASE_URL = "https://api.example"

        /**
         * Set as the first step after super.onCreate, and only this class can assign it; reading
         * it before then throws UninitializedPropertyAccessException because the property is
         * lateinit.
         */
        lateinit var instance: ClutchApp
            private set
    }

    override fun onCreate() {
        super.onCreate()
        instance = this
        AnalyticsUtils.init(this, false)
        addAppLifecycleObserver()
        Network.setContext(this)
        startKoinForClutch()
        initPreferences()
        LogUtil.init(false, this)
        loadData()
        // Assigned last, and the lambda resolves the Context from Koin again each time the checker
        // runs instead of capturing one at startup.
        Network.connectionChecker = {
            ConnectionUtils.isNetworkAvailable(get<Context>())
        }
    }

    private fun initPreferences() {
        // Both helpers are Koin singletons or factories, so these calls cannot run before
        // startKoinForClutch has finished.
        get<PreferenceHelper>().initWith(this)
        get<EldPrefHelper>().initWith(this)
    }

    private fun startKoinForClutch() {
        startKoin {
            // Level.NONE turns off Koin's own logging, and androidFileProperties loads Koin
            // properties from the app's assets.
            androidLogger(Level.NONE)
            androidContext(this@ClutchApp)
            androidFileProperties()
            // Any object resolved with get() here or elsewhere in the app must be declared in one
            // of these modules, otherwise the lookup fails when it runs.
            modules(
                appContextModule,
                networkingModules,
                userModule,
                vehicleModule,
                companyModule,
                settingsManagerModule,
                loginModule,
                resetPasswordModule,
                termsModule,
                signatureModule,
                changeVehicleModule,
                changeVehicleDetailModule,
                splashModule,
                dashBoardModule,
                changeTrailerModule,
                trailerModule,
                settingsModule,
                moreItemModule,
                dailyLogDBModule,
                dailyLogManagerModule,
                loglistModule,
                logDetailModule,
                sdkManagerModule,
                editChartModule,
                documentDBModule,
                vehiclePositionModule,
                logEditModule,
                moreModule,
                logHistoryModule,
                sendLogsModule,
                roadSideInspectionModule,
                unidentifiedLogsModule,
                eldInfoModule,
                udChartModule,
                eldMalfunctionModule,
                driverProfileModule,
                manageCoDriverModule,
                addCoDriverModule,
                hosDetailModule,
                inspectionDVIRModule,
                inspectionDVIREditModule,
                inspectionDBModule,
                driverInspectionManager,
                driverInspectionDataManager,
                activitySyncModule,
                enterpriseFeaturesModule,
                subscriptionsModule,
                documentUploadModule,
                documentListModule,
                eldDocumentManagerModule,
                addNewTrailerModule,
                accidentModule,
                roleSelectionModule,
                workOrderModule,
                dvirListingModule,
                workOrderDetailModule,
                multiVehicleModule,
                serviceCenterModule,
                fuelInfoModule,
                policiesProcedureModule,
                addNewVehicleModule,
                fleetManagerModule,
                changePasswordModule,
                connectionLogModule
            )
        }
    }

    private fun loadData() {
        setBuildDetails()
        // Launched before the login check so border data loads even when no user is signed in; the
        // job runs on its own scope, is not tied to any lifecycle and nothing here waits for it.
        CoroutineScope(Dispatchers.IO).launch { get<BorderManager>().init(this@ClutchApp) }
        // A logged-out user gets only the build details and the border initialization above.
        if (UserUtils.isUserLoggedIn().not()) return
        val token = PreferenceHelper.getAccessToken()
        if (token != null) {
            // All loads run one after another inside this single coroutine, and later steps depend
            // on earlier ones: the time zone is read from CompanyManager after loadCompany, and
            // initEldManager uses the user, company, vehicle and settings loaded before it.
            CoroutineScope(Dispatchers.IO).launch {
                get<UserManager>().loadUser(PreferenceHelper.getUserId())
                get<CompanyManager>().loadCompany()
                get<VehicleManager>().loadVehicle()
                get<SettingsManager>().loadSettings()
                get<SubscriptionsManager>().loadSubscriptions()
                get<StorageApiManager>().loadResellerInfo()
                get<EnterpriseFeatureManager>().apply {
                    loadEnterpriseFeature()
                    // When appFeatures is null, the enterprise flags keep the values set by
                    // loadEnterpriseFeature; otherwise the accident and DVIR flags are
                    // overwritten, and the DVIR flag is also saved to preferences.
                    get<AppConfiguration>().appFeatures?.let { appFeatures ->
                        enterpriseFeature.isAccidentEnabled = appFeatures.isAccidentEnabled
                        enterpriseFeature.isDVIREnabled = appFeatures.isDvirEnabled
                        PreferenceHelper.setDvirEnabled(appFeatures.isDvirEnabled)
                        LogUtil.d(
                            ClutchApp::class.java.simpleName,
                            "appFeatures.isDVIREnabled is ${appFeatures.isDvirEnabled}"
                        )
                    }
                }

                get<ConnectionLogManager>().checkAndSyncConnectivityLogs(
                    applicationContext
                )
                // The shared date formatting takes the company's time zone, so dates shown for
                // this user follow the company rather than the device.
                DateUtils.setTimeZone(get<CompanyManager>().getTimeZone())

                // The outer check requires that role selection is not pending and that the user
                // holds the Driver role at all; the inner check then also requires that Driver is
                // the role the user selected.
                if (get<UserManager>().isRoleSelectionAvailableAndNotCompleted()
                        .not() && get<UserManager>().isRoleAvailable(
                        UserRole.Driver
                    )
                ) {
                    // Comparing with false means only an explicit false from isDvirOnlyApp lets
                    // the ELD manager start; a DVIR-only setup skips it even for a selected
                    // driver.
                    if (get<UserManager>().currentUser?.selectedRole == UserRole.Driver &&
                        PreferenceHelper.isDvirOnlyApp() == false
                    ) {
                        EldManagerUtils.initEldManager(
                            get<UserManager>().currentUser,
                            get<CompanyManager>().company,
                            get<VehicleManager>().vehicle,
                            get<CompanyManager>(),
                            get<SettingsManager>().settings,
                            PreferenceHelper.getFirstLoginDate(),
                            instance
                        )
                    }
                }
            }
            // Runs straight after launch returns, without waiting for the background loads, so
            // Network has the token while those loads are still in progress.
            Network.setAuthToken(token)
        }
    }

    private fun setBuildDetails() {
        AppConstants.apply {
            // These build constants are fixed in code rather than read from the package.
            // versionName is passed through getFormattedVersionName, so AppConstants receives the
            // text before the dash.
            versionCode = 4
            versionName = getFormattedVersionName("1.2.0-partner")
            buildType = "release"
            debug = false
            debugBuildVersion = "1579"
            buildTimeMillis = "1673439754664"
        }
    }

    // Keeps the part of the version name before the first '-'
    fun getFormattedVersionName(versionName: String): String {
        // Counts the characters before the first dash. For "1.2.0-partner" the count stops at 5,
        // giving "1.2.0". A name with no dash is returned whole after trimming, and an empty name
        // or one starting with a dash gives an empty string.
        var length = 0
        for (s in versionName.toCharArray()) {
            if ("-" == s.toString()) break
            length++
        }
        return versionName.substring(0, length).trim()
    }

    fun clearUserData() {
        // Each bare get() resolves its type from the matching parameter of
        // ApplicationUtil.clearUserData, so reordering that function's parameters changes which
        // four objects are passed in.
        ApplicationUtil.clearUserData(
            get(),
            get(),
            get(),
            get(),
            instance
        )
    }

    /**
     * The declared return type alone selects the OkHttp3Downloader that Koin supplies.
     */
    fun getPicassoDownloader(): OkHttp3Downloader = get()

    private fun addAppLifecycleObserver() {
        // Registering on ProcessLifecycleOwner gives the observer start and stop events for the
        // whole app process, not for a single activity.
        ProcessLifecycleOwner.get().lifecycle.addObserver(AppLifecycleObserver())
    }

}
