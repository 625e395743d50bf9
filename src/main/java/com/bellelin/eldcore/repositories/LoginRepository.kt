/*
 * Runs the sign-in sequence and reports each outcome through four LiveData fields that the UI
 * observes. checkToken validates the credentials, stores the token and credentials, then calls
 * login, which persists the returned user on an IO coroutine. It then loads enterprise features
 * and subscriptions in turn before deciding the outcome. Drivers outside DVIR-only mode also fetch
 * cycle rules and then settings before onLoginComplete picks the next screen. loginResponse is the
 * state shared across these steps: login sets it, and the later asynchronous steps read it back to
 * finish.
 */
package com.bellelin.eldcore.repositories

import android.app.Application
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import com.bellelin.eldcore.ApplicationUtil
import com.bellelin.eldcore.database.ClutchDatabase
import com.bellelin.eldcore.eldmanager.ELDManager
import com.bellelin.eldcore.enterprisefeature.EnterpriseFeatureManager
import com.bellelin.eldcore.firebase.PushNotificationUtils
import com.bellelin.eldcore.managers.CompanyManager
import com.bellelin.eldcore.managers.ConnectionLogManager
import com.bellelin.eldcore.managers.SettingsManager
import com.bellelin.eldcore.managers.StorageApiManager
import com.bellelin.eldcore.managers.UserManager
import com.bellelin.eldcore.managers.VehicleManager
import com.bellelin.eldcore.models.ActivityType
import com.bellelin.eldcore.models.BaseResponse
import com.bellelin.eldcore.models.User
import com.bellelin.eldcore.models.UserRole
import com.bellelin.eldcore.network.ApiInterface
import com.bellelin.eldcore.network.Network
import com.bellelin.eldcore.network.NetworkRequest
import com.bellelin.eldcore.network.requestmodels.DeviceInfo
import com.bellelin.eldcore.network.requestmodels.TokenRequestModel
import com.bellelin.eldcore.network.requestmodels.UserCredentials
import com.bellelin.eldcore.network.responsemodels.CycleRulesResponse
import com.bellelin.eldcore.network.responsemodels.DriverSettingsResponse
import com.bellelin.eldcore.network.responsemodels.JurisdictionItem
import com.bellelin.eldcore.network.responsemodels.TokenResponseModel
import com.bellelin.eldcore.preferences.PreferenceHelper
import com.bellelin.eldcore.subscriptions.SubscriptionsManager
import com.bellelin.eldcore.utils.DateUtils
import com.bellelin.eldcore.utils.EldManagerUtils
import com.bellelin.eldcore.utils.LogUtil
import com.bellelin.eldcore.utils.LoginUtils
import com.bellelin.eldcore.utils.SignatureUtils
import com.bellelin.eldcore.utils.Utils
import com.bellelin.eldcore.utils.VersionUtils
import com.squareup.picasso.OkHttp3Downloader
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.koin.java.KoinJavaComponent

/**
 * Holds no result of its own; every outcome is delivered by posting to one of the public
 * MutableLiveData fields below, so callers must observe them before calling checkToken.
 */
class LoginRepository constructor(
    private val apiInterface: ApiInterface,
    private val userManager: UserManager,
    private val companyManager: CompanyManager,
    private val vehicleManager: VehicleManager,
    private val settingsManager: SettingsManager,
    private val subscriptionsManager: SubscriptionsManager,
    private val prefHelper: PreferenceHelper,
    private val application: Application,
    private val okHttp3Downloader: OkHttp3Downloader,
    private val clutchDatabase: ClutchDatabase,
    private val enterpriseFeatureManager: EnterpriseFeatureManager,
    private val storageApiManager: StorageApiManager
) : BaseRepository() {

    /**
     * Posted only when the token step does not continue to login: either a suspended account or a
     * response without a token.
     */
    val observeTokenResponse = MutableLiveData<BaseResponse<TokenResponseModel>>()
    /**
     * Receives non-200 login responses directly, and otherwise the final response from
     * onLoginComplete, including the synthetic error responses built by getCycleRules and
     * getSettings.
     */
    val observeLoginResponse = MutableLiveData<BaseResponse<User>>()
    /**
     * Carries literal route strings from postNextScreen and onLoginComplete; observers must match
     * these exact spellings.
     */
    val observeNextScreen = MutableLiveData<String>()
    /**
     * Gets 100 or 101 only when login stops at a subscription gate, and in that case nothing is
     * posted to observeLoginResponse.
     */
    val observeSubscriptionsResponse = MutableLiveData<Int>()


    /**
     * Entry point of the flow; the observer is bound to lifecycleOwner, so the chain it starts
     * only runs while that owner is active.
     */
    fun checkToken(lifecycleOwner: LifecycleOwner, isNewTokenNeeded: Boolean, user: UserCredentials) {
        val header = LoginUtils.getHeader(user)
        callApi(apiCall = { NetworkRequest.checkToken(apiInterface, LoginUtils.getHeader(user), TokenRequestModel(isNewTokenNeeded)) })
            .observe(lifecycleOwner, Observer {
                // The suspension check runs before any token handling, so a suspended account
                // never stores a token even if one was returned, and it gets error code 189997
                // with an empty message.
                if (it.data?.isSuspended == true) {
                    observeTokenResponse.postValue(BaseResponse.error(189997, ""))
                } else {
                    //Set Token & save username and password in Preference
                    val success = prefHelper.run {
                        it.data?.token?.let {
                            setAccessToken(it)
                            setUsername(user.username)
                            // The password is stored only when present, Base64-encoded; a null
                            // password leaves any earlier stored value unchanged.
                            user.password?.let { setEncodedPassword(Utils.getBase64ConvertedString(it)) }
                            // NetworkRequest.login takes no credentials, so the token is handed to
                            // Network before login is started on the next lines.
                            Network.setAuthToken(it)
                            // Not awaited; the activity-log sync runs on its own coroutine in
                            // parallel with login.
                            syncActivityLog()
                            login(lifecycleOwner)
                            return@let
                        }
                    }
                    if (success == null) observeTokenResponse.postValue(it)
                }
            })
    }


    /**
     * Kept so getSettings, whose own response carries settings rather than the user, can still
     * finish with the original user response; null until a 200 login arrives.
     */
    private var loginResponse: BaseResponse<User>? = null

    fun login(lifecycleOwner: LifecycleOwner) {
        callApi(apiCall = { NetworkRequest.login(apiInterface) })
            .observe(lifecycleOwner, Observer {
                // Any status other than 200 skips all saving and is posted unchanged.
                if (it.status == 200)
                {
                    loginResponse = it
                    // Nesting the callbacks sets the order: the user is saved, then enterprise
                    // features, then subscriptions, all before the gates below read them.
                    saveUserData(it) {
                        getEnterpriseFeatures {
                            getAllSubscriptions {
                                // Fire-and-forget: the jurisdiction result only lands in
                                // preferences and nothing waits for it.
                                getJurisdictionList(lifecycleOwner)

                                // First gate: a selected and available Mechanic role whose
                                // subscription disallows mechanic login stops here with 101.
                                if ((isMechanicLoginEnabled()==false) && (userManager.currentUser?.selectedRole==UserRole.Mechanic) && userManager.isRoleAvailable(UserRole.Mechanic)){
                                    observeSubscriptionsResponse.postValue(101)
                                }else if (((subscriptionsManager.isFreemiumUser()==false) && PreferenceHelper.getCurrentTier().isFreemium())
                                    || ((subscriptionsManager.isFreemiumUser()==true) && PreferenceHelper.getCurrentTier().isNonFreemium())
                                ) {
                                    observeSubscriptionsResponse.postValue(100)
                                }else {
                                    // The enterprise flags are written before completion because
                                    // postNextScreen and onLoginComplete read isDvirOnlyApp from
                                    // preferences.
                                    prefHelper.setDvirOnlyApp(enterpriseFeatureManager.enterpriseFeature.isDVIROnlyEnabled)
                                    prefHelper.setDvirEnabled(enterpriseFeatureManager.enterpriseFeature.isDVIREnabled)
                                    prefHelper.setFleetOpsEnabled(enterpriseFeatureManager.enterpriseFeature.isFleetOpsEnabled)
                                    prefHelper.setCanadaCompliance(enterpriseFeatureManager.enterpriseFeature.isCanadaComplianceEnabled)

                                    // Only users with data, the Driver role and no DVIR-only mode
                                    // go through cycle rules and settings; everyone else completes
                                    // at once with the stored response.
                                    if (it.data != null && (userManager.isRoleAvailable(UserRole.Driver) || userManager.isRoleAvailable(
                                            UserRole.Driver)
                                        ) && !enterpriseFeatureManager.enterpriseFeature.isDVIROnlyEnabled
                                    ) {
                                        // LiveData.observe must be called on the main thread, so
                                        // getCycleRules is launched on Dispatchers.Main.
                                        GlobalScope.launch(Dispatchers.Main) {
                                            getCycleRules(lifecycleOwner)
                                        }
                                    }
                                    else
                                        loginResponse?.let {
                                            onLoginComplete(it)
                                        }
                                }
                            }
                        }
                    }
                }
                else
                {
                    observeLoginResponse.postValue(it)
                }
            })
    }

    /**
     * When the response has no data, nothing is launched and result is never called, so the chain
     * ends without posting anything.
     */
    private fun saveUserData(it: BaseResponse<User>, result : () -> Unit) {
        it.data?.apply {
            CoroutineScope(Dispatchers.IO).launch {
                // The filtered list replaces roles on the user object itself, so the user saved
                // below carries only the filtered roles.
                roles = userManager.filterValidRoles(roles)
                roles?.let { roles ->
                    if (roles.size == 1) {
                        if(roles.get(0).equals(UserRole.Mechanic.value,true))
                            prefHelper.setSelectedRole(UserRole.Mechanic.value)
                        else if(roles.get(0).equals(UserRole.Driver.value,true))
                            prefHelper.setSelectedRole(UserRole.Driver.value)
                        else if (roles.get(0).equals(UserRole.DriverAndMechanic.value, true))
                            prefHelper.setSelectedRole(UserRole.DriverAndMechanic.value)
                        else if(roles.get(0).equals(UserRole.FLManager.value,true))
                            prefHelper.setSelectedRole(UserRole.FLManager.value)
                    }
                }

                // Saved after role filtering and before the company, vehicle and service-center
                // data.
                userManager.saveUser(this@apply)
                companyManager.apply {
                    it.data?.company?.let {
                        saveCompany(it)
                    }
                }

                vehicleManager.apply {
                    it.data?.vehicle?.let {
                        saveVehicle(it)
                    }
                    dummyVehicle?.let {
                        saveDummyVehicle(it)
                    }

                    // Mechanic vehicles are saved one by one with the second argument false,
                    // unlike the main vehicle above.
                    it.data?.mechanicVehicles?.forEach{
                        saveVehicle(it,false)
                    }
                }

                serviceCenter?.let {
                    prefHelper.setDefaultServiceCenter(it)
                }

                setFirstLoginDate(this@apply)
                prefHelper.setTermsAccepted(isTermsAndConditionsAccepted())

                // The signature fetch is switched to Main. After withContext returns, execution is
                // back on IO, so result() runs on an IO thread; getEnterpriseFeatures starts its
                // own coroutine and does not depend on the caller's thread.
                withContext(Dispatchers.Main) {
                    /**
                     * Method to check & finally update the Signature
                     */
                    SignatureUtils.fetchSignature(userManager,application, okHttp3Downloader)
                }

                result()
            }
        }
    }

    /**
     * Set the first login date
     */
    private fun setFirstLoginDate(user: User) {
        // An empty or missing server date falls back to today's date string, so something is
        // always written.
        prefHelper.setFirstLoginDate(if (user.firstLoginDate.isNullOrEmpty()) DateUtils.getCurrentDateStr() else user.firstLoginDate)
    }

    /**
     * Posts the response first, then branches on data. Error responses built by getSettings and
     * getCycleRules have null data, so they end in the clearUserData branch.
     */
    private fun onLoginComplete(it: BaseResponse<User>) {
        observeLoginResponse.postValue(it)
        it.data?.let { data ->
            LogUtil.d(
                "DEBUG",
                "Login " + data.firstName + " " + data.lastName
            )
            prefHelper.setProfileImageText(Utils.getProfileImageText(data.firstName, data.lastName))
            // ConnectionLogManager is resolved from Koin at call time rather than injected through
            // the constructor.
            KoinJavaComponent.get<ConnectionLogManager>(ConnectionLogManager::class.java).checkAndSyncConnectivityLogs(application)

            // SET THE TIME ZONE
            DateUtils.setTimeZone(companyManager.getTimeZone())

            // FLManager users go straight to their dashboard, skipping ELD init, reseller info,
            // push registration and postNextScreen.
            if (userManager.currentUser?.selectedRole==UserRole.FLManager) {
                observeNextScreen.postValue("FLMANAGER_DASHBOARD")
            } else{

                // The ELD manager starts only after any role selection is completed, and only for
                // a Driver outside DVIR-only mode.
                if (!userManager.isRoleSelectionAvailableAndNotCompleted()) {
                    if (userManager.isRoleAvailable(UserRole.Driver) && prefHelper.isDvirOnlyApp() == false ) {
                        // INIT ELD MANAGER
                        EldManagerUtils.initEldManager(
                            data,
                            data.company,
                            data.vehicle,
                            companyManager,
                            settingsManager.settings,
                            prefHelper.getFirstLoginDate(),
                            application
                        )
                    }
                }

                // STORE RESELLER INFO
                storageApiManager.retreiveResellerInfo(application, data.resellerPath)


                // Register for push notifications
                PushNotificationUtils.registerPushNotification()

                // POST NEXT SCREEN
                postNextScreen(data)
            }
        } ?: run {
            ApplicationUtil.clearUserData(userManager, settingsManager, vehicleManager,clutchDatabase,application)
        }
    }

    /**
     * The checks run in priority order and the first match wins. For example, with terms accepted,
     * role selection done, and Driver selected with no vehicle, the route is VehicleListScreen
     * even if the signature link is empty.
     */
    private fun postNextScreen(data: User) {
        if (data.isTermsAndConditionsAccepted() == false) {
            observeNextScreen.postValue("Terms")
        } else if (userManager.isRoleSelectionAvailableAndNotCompleted()) {
            observeNextScreen.postValue("ROLES")
        } else if (data.vehicle == null && userManager.currentUser?.selectedRole==UserRole.Driver && userManager.isRoleAvailable(UserRole.Driver)) {
            observeNextScreen.postValue("VehicleListScreen")
        } else if (vehicleManager.mechanicVehicles.isNullOrEmpty() && userManager.currentUser?.selectedRole==UserRole.Mechanic) {
            observeNextScreen.postValue("MechanicVehicleListScreen")
        } else if (PreferenceHelper.getShowSettings() == true && PreferenceHelper.isDvirOnlyApp() == false) {
            observeNextScreen.postValue("Settings")
        }
        else if(subscriptionsManager.isPoliciesAndProceduresEnabled())
            observeNextScreen.postValue("PoliciesAndProcedures")
        else if (data.signatureLink.isNullOrEmpty()) {
            observeNextScreen.postValue("Signature")
        } else {
            if (userManager.currentUser?.selectedRole==UserRole.Mechanic)
                observeNextScreen.postValue("MECHANIC_DASHBOARD")
            else if (PreferenceHelper.isDvirOnlyApp()==true){
                observeNextScreen.postValue("DVIR_DRIVER_DASHBOARD")

            } else {
                observeNextScreen.postValue("Dashboard")

            }

        }
    }

    /**
     * Final step of the driver path; it is reached only from getCycleRules, after the cycle rules
     * are saved.
     */
    private fun getSettings(lifecycleOwner: LifecycleOwner) {
        callApiForApiResult(apiCall = { NetworkRequest.getSettings(apiInterface) })
            .observe(lifecycleOwner, Observer {
                when (it.status) {
                    Status.SUCCESS -> {
                        val result = it.data as DriverSettingsResponse?
                        //Show settings only if cycleRules is absent
                        prefHelper.setShowSettings(result?.cycleRule == null)


                        CoroutineScope(Dispatchers.IO).launch {
                            settingsManager.saveSettings(
                                result?.cycleRule, result?.vehicleType, result?.exceptions, result?.distanceUnit, true, result?.startTime?:0
                            )
                            withContext(Dispatchers.Main) {
                                // Completes with the stored login response, not with the settings
                                // result.
                                loginResponse?.let {
                                    onLoginComplete(it)
                                }
                            }
                        }
                    }
                    Status.ERROR -> {
                        // A missing code becomes -1, and the null data then makes onLoginComplete
                        // clear the stored user data.
                        onLoginComplete(BaseResponse(it.code ?: -1, null, it.message))
                    }
                    else -> {}
                }
            })
    }

    /**
     * Saves the cycle rules on IO, then returns to Main so getSettings can register its observer.
     */
    private fun getCycleRules(lifecycleOwner: LifecycleOwner) {
        callApiForApiResult(apiCall = { NetworkRequest.getCycleRules(apiInterface) })
            .observe(lifecycleOwner, Observer {
                when (it.status) {
                    Status.SUCCESS -> {
                        val cycleRulesResponse = it.data as CycleRulesResponse?
                        cycleRulesResponse?.let {
                            CoroutineScope(Dispatchers.IO).launch {
                                settingsManager.saveSettings(cycleRulesResponse)
                                withContext(Dispatchers.Main) {
                                    getSettings(lifecycleOwner)
                                }
                            }
                        }

                    }
                    Status.ERROR -> {
                        onLoginComplete(BaseResponse(it.code ?: -1, null, it.message))
                    }
                    else -> {}
                }
            })
    }

    /**
     * Reports a Login activity with the OS version, app version, Firebase id and token once the
     * PushNotificationUtils callback supplies them.
     */
    private fun syncActivityLog() {
        PushNotificationUtils.getFirebaseInstanceIdAndToken { firebaseId, authToken ->
            val deviceInfo = DeviceInfo(
                "ANDROID", VersionUtils.getAndroidOsVersion(),
                firebaseId, ActivityType.Login.value, VersionUtils.getAppVersionName(), authToken
            )
            CoroutineScope(Dispatchers.IO).launch {
                ELDManager.syncActivityLog(deviceInfo)
            }
        }

    }

    /**
     * Runs the manager fetch on IO and invokes result on Main, so later steps observing LiveData
     * can register directly.
     */
    private fun getEnterpriseFeatures(result: () -> Unit)
    {
        CoroutineScope(Dispatchers.IO).launch {
            enterpriseFeatureManager.apply {
                getEnterpriseFeaturesFromApi()
            }

            withContext(Dispatchers.Main) {
                result()
            }
        }
    }

    /**
     * Same pattern as getEnterpriseFeatures: the subscriptions are fetched on IO, then result runs
     * on Main.
     */
    private fun getAllSubscriptions(result: () -> Unit) {
        CoroutineScope(Dispatchers.IO).launch {
            subscriptionsManager.apply {
                getAllSubscriptions()
            }
            withContext(Dispatchers.Main) {
                result()
            }
        }
    }
    /**
     * Only success is handled; any other status leaves the stored jurisdiction list unchanged.
     */
    private fun getJurisdictionList(lifecycleOwner: LifecycleOwner) {
        callApiForApiResult(apiCall = { NetworkRequest.getJurisdictions(apiInterface) })
            .observe(lifecycleOwner, Observer {
                when (it.status) {
                    Status.SUCCESS -> {
                        val jurisdictionList = it.data as Map<String, List<JurisdictionItem>>?
                        PreferenceHelper.setJurisdictionList(jurisdictionList)
                    }
                    else -> {}
                }
            })
    }

    /**
     * Public delegate so both the first gate in login and outside callers use the same
     * subscription check.
     */
    fun isMechanicLoginEnabled(): Boolean {
        return subscriptionsManager.isMechanicLoginEnabled()
    }
}
