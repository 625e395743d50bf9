package com.bellelin.eld.logout

import android.content.Context
import com.bellelin.eld.R
import com.bellelin.eld.config.AppConfiguration
import com.bellelin.eld.ui.baseviews.BaseActivity
import com.bellelin.eld.ui.login.Util
import com.bellelin.eldcore.eldmanager.ELDManager
import com.bellelin.eldcore.eldmanager.violations.ViolationChecker
import com.bellelin.eldcore.firebase.PushNotificationUtils
import com.bellelin.eldcore.network.NetworkApiManager
import com.bellelin.eldcore.network.requestmodels.LogoutRequest
import com.bellelin.eldcore.utils.EldManagerUtils
import com.bellelin.eldcore.utils.LogUtil
import com.bellelin.eldcore.utils.showAlertDialog
import com.bellelin.eldcore.utils.showErrorDialog
import com.bellelin.eldcore.utils.showToast
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.koin.core.KoinComponent
import org.koin.core.get

/**
 * Koin component, so get() calls inside resolve ViolationChecker, AppConfiguration and
 * NetworkApiManager from the container.
 */
object LogoutHelper : KoinComponent {

    /**
     * Function to handle based on the flow; whether to show signed confirm alert, logout confirm alert
     * or to let the called handle that individually, keeping the signed sync as common logic
     * @param context context of the callee
     * @param letCallerHandle flag to control UI changes and navigation from here
     * @param result callback as the result of success and failure scenarios with error message
     */
    fun logoutWithLogsSignedCheck(
        context: Context,
        letCallerHandle: Boolean = false,
        result: (LogoutActionResponse) -> Unit
    ) {
        // Checks run on IO, and every dialog or toast switches to Main. Checks run in order:
        // driver status, pending UD events, then log certification.
        CoroutineScope(Dispatchers.IO).launch {
            val violationChecker = get<ViolationChecker>()
            val isPostTripDvirPending = violationChecker.isPostTripDvirPending()
            // A pending post-trip DVIR only shows a toast and never blocks logout.
            if (isPostTripDvirPending) {
                withContext(Dispatchers.Main) {
                    context.showToast(context.getString(R.string.alert_dvir_post_trip_toast_message))
                }
            }
            // Logout is blocked when the current driver status does not allow it
            val isValidDriverStatusForLogout = EldManagerUtils.isValidDriverStatusForLogout()
            if (!isValidDriverStatusForLogout) {
                withContext(Dispatchers.Main) {
                    context.showAlertDialog(
                        context.getString(R.string.warning),
                        context.getString(R.string.logout_while_driving_status_alert_message),
                        context.getString(R.string.ok) to {
                            // Callback implementation if required
                        }
                    )
                    // Reported right after the alert is shown, without waiting for OK. Code -1
                    // means no network call was made.
                    result(LogoutActionResponse(false, false, true, null, -1))
                }
                return@launch
            }
            // Check if there are pending UD events for the user to accept or reject,
            // if yes user will not be able to logout until that event is accepted or rejected
            val appFeatures = get<AppConfiguration>().appFeatures
            // Blocks only when the feature flag is on and UD logs are waiting. A null appFeatures
            // counts as the feature being off.
            if (appFeatures?.udEventUserAcceptReject == true && !ELDManager.getUdLogsForListing().isNullOrEmpty()){
                withContext(Dispatchers.Main) {
                    context.showAlertDialog(
                        context.getString(R.string.warning),
                        context.getString(R.string.logout_with_pending_ud_alert),
                            context.getString(R.string.ok) to {
                                // Unlike the driver-status branch, the result fires only when OK
                                // is tapped, and it carries the extra true flag for pending UD
                                // events.
                                result(LogoutActionResponse(false, false, true, null, -1, true))
                            }
                    )
                }
                return@launch
            }
            // Unsigned logs give the user a choice. The positive label asks the caller to open
            // signing (second flag true), and the negative label continues to the normal
            // confirmation.
            val logCertificationPending = ELDManager.isLogCertificationPending()
            if (logCertificationPending) {
                withContext(Dispatchers.Main) {
                    context.showAlertDialog(
                        context.getString(R.string.daily_log_not_signed_alert_title),
                        context.getString(R.string.daily_log_not_signed_alert_message),
                        context.getString(R.string.daily_log_not_signed_alert_positive_label) to {
                            // Show pending sign
                            result(LogoutActionResponse(false, true, false, null, -1))
                        },
                        context.getString(R.string.daily_log_not_signed_alert_negative_label) to {
                            showLogoutConfirmation(context, letCallerHandle, result)
                        }
                    )
                }
            } else {
                // The confirmation shows a dialog, so it must run on Main.
                withContext(Dispatchers.Main) {
                    showLogoutConfirmation(context, letCallerHandle, result)
                }
            }
        }
    }

    /**
     * Function to show the logout confirmation alert
     * @param context context of the callee
     * @param letCallerHandle flag to control UI changes and navigation from here
     * @param result callback as the result of success and failure scenarios with error message
     */
    fun showLogoutConfirmation(
        context: Context,
        letCallerHandle: Boolean = false,
        result: (LogoutActionResponse) -> Unit
    ) {
        // Shows a dialog, so callers must be on the main thread. Cancel reports the same response
        // as a blocked logout.
        context.showAlertDialog(
            context.getString(R.string.logout_confirmation_title),
            context.getString(R.string.logout_confirmation_message),
            context.getString(R.string.logout) to {
                logoutAfterSyncingLogs(context, letCallerHandle, result)
            },
            context.getString(R.string.cancel) to {
                result(LogoutActionResponse(false, false, true, null, -1))
            }
        )
    }

    /**
     * Function to perform logout after syncing and updating the device states
     * @param context context of the callee
     * @param letCallerHandle flag to control UI changes and navigation from here
     * @param result callback as the result of success and failure scenarios with error message
     */

    fun logoutAfterSyncingLogs(
        context: Context,
        letCallerHandle: Boolean = false,
        result: (LogoutActionResponse) -> Unit
    ) {
        // Order matters. The push id is fetched first and sent as the device id. Special driving
        // conditions are cleared next, and only then are logs synced and the session ended.
        PushNotificationUtils.getFirebaseInstanceId { firebaseId ->
            // Clear special driving conditions before calling logout
            ELDManager.clearSpecialDrivingCondition { isCleared ->
                get<NetworkApiManager>().syncLogsAndLogout(getLogoutRequest(firebaseId)) { success, message, code ->
                    if (!letCallerHandle) {
                        // A 401 is handled like success: the server already rejects the session,
                        // so the app still goes back to login.
                        if (success || code == 401) {
                            (context as? BaseActivity)?.apply {
                                // UI cleanup and navigation happen only when context is a
                                // BaseActivity. Otherwise nothing is shown.
                                hideLoader()
                                // Navigate back to the login screen
                                Util.navigateToLogin(context, clearUserData = true)
                                finish()
                            }
                        } else {
                            (context as? BaseActivity)?.hideLoader()
                            // A null message is shown as an empty string.
                            context.showErrorDialog(message = message ?: "") {
                                // Event implement if required, or leave the callback
                            }
                        }
                    }
                    // Always reported, even after this helper has already handled the UI itself.
                    result(LogoutActionResponse(success, false, false, message, code))
                }
            }
        }
    }

    /**
     * Function to perform logout and state handling
     * @param context context of the callee
     * @param letCallerHandle flag to control UI changes and navigation from here
     * @param result callback as the result of success and failure scenarios with error message
     */
    fun logout(
        context: Context,
        letCallerHandle: Boolean = false,
        result: (Boolean, String?) -> Unit
    ) {
        // Logs out without syncing logs or clearing driving conditions. The caller gets success
        // and message but not the code.
        PushNotificationUtils.getFirebaseInstanceId { firebaseId ->
            get<NetworkApiManager>().logout(getLogoutRequest(firebaseId)) { success, message, code ->
                if (!letCallerHandle) {
                    if (success || code == 401) {
                        (context as? BaseActivity)?.apply {
                            LogUtil.d("DEBUG", "Logout successfully")

                            hideLoader()
                            // Navigate back to the login screen
                            Util.navigateToLogin(context, clearUserData = true)
                            finish()
                        }
                    } else {
                        // Show the error if unsuccessful
                        (context as? BaseActivity)?.hideLoader()
                        context.showErrorDialog(message = message ?: "") {
                            // Event implement if required, or leave the callback
                        }
                    }
                }
                result(success, message)
            }
        }
    }

    /**
     * Only the device id changes between requests, and it may be null.
     */
    fun getLogoutRequest(deviceId: String?): LogoutRequest {
       return LogoutRequest(null, null, "", deviceId)
    }

    /**
     * Runs the driver-status and pending-UD checks from logout. It skips the DVIR toast, the
     * certification check and the confirmation, and it syncs incomplete logs without ending the
     * session.
     */
    fun switchToMechanic(context: Context, result: (LogoutActionResponse) -> Unit) {
        CoroutineScope(Dispatchers.IO).launch {
            // Logout is blocked when the current driver status does not allow it
            val isValidDriverStatusForLogout = EldManagerUtils.isValidDriverStatusForLogout()
            if (isValidDriverStatusForLogout) {
                val appFeatures = get<AppConfiguration>().appFeatures
                // Check if there are pending UD events for the user to accept or reject,
                // if yes user will not be able to logout until that event is accepted or rejected
                if (appFeatures?.udEventUserAcceptReject == true && !ELDManager.getUdLogsForListing().isNullOrEmpty()){
                    withContext(Dispatchers.Main) {
                        context.showAlertDialog(
                            context.getString(R.string.warning),
                            context.getString(R.string.logout_with_pending_ud_alert),
                            context.getString(R.string.ok) to {
                                result(LogoutActionResponse(false, false, true, null, -1, true))
                            }
                        )
                    }
                    return@launch
                }

                ELDManager.clearSpecialDrivingCondition {
                    // The result fires only when the sync succeeds with no error. An error shows a
                    // dialog instead and reports nothing to the caller.
                    ELDManager.syncIncompleteLogsToServer { isSuccess, error, errorCode ->
                        if (error != null) {
                            (context as? BaseActivity)?.hideLoader()
                            context.showErrorDialog(message = error) {
                                // Event implement if required, or leave the callback
                            }
                        } else if (isSuccess) {
                            result(LogoutActionResponse(false, false, false, error, errorCode ?: -1))
                        }
                    }
                }
            } else {
                withContext(Dispatchers.Main) {
                    // If validation fails show the alert and block the logout call
                    context.showAlertDialog(
                        context.getString(R.string.warning),
                        context.getString(R.string.logout_while_driving_status_alert_message),
                        context.getString(R.string.ok) to {
                            // Callback implementation if required
                        }
                    )
                    // Reported right after the alert is shown, without waiting for OK, as in
                    // logoutWithLogsSignedCheck.
                    result(LogoutActionResponse(false, false, true, null, -1))
                }
            }
        }
    }

}
