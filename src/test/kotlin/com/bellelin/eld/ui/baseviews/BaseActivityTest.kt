/*
 * Drives BaseActivity's shared behaviour through real screens built by Robolectric, with the stub
 * backend rule in place. setUp marks the active network as Wi-Fi, so the screens see a connection
 * before making any request. idle only drains the main looper and suits work that stays on it;
 * waitFor also polls, for results that come from other threads. The tests cover the reset-password
 * flow, the loader and error dialog, the session-expired and explicit logouts, and the accident
 * fragment back stack.
 */
package com.bellelin.eld.ui.baseviews

import android.app.Dialog
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.bellelin.eld.R
import com.bellelin.eld.StubServer
import com.bellelin.eld.ui.CustomDialogFragment
import com.bellelin.eld.ui.accidents.AccidentFragment
import com.bellelin.eld.ui.accidents.AccidentInjuryFragment
import com.bellelin.eld.ui.accidents.AccidentsActivity
import com.bellelin.eld.ui.login.LoginActivity
import com.bellelin.eld.ui.resetpassword.ResetPasswordActivity
import com.bellelin.eldcore.preferences.PreferenceHelper
import com.bellelin.eldcore.network.ApiInterface
import com.bellelin.eldcore.network.Network
import com.bellelin.eldcore.network.requestmodels.TokenRequestModel
import com.bellelin.eldcore.repositories.Resource
import com.bellelin.eldcore.utils.CustomEditText
import com.google.firebase.provider.FirebaseInitProvider
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.KoinContextHandler
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowNetworkCapabilities
import java.util.Base64

/**
 * BaseActivity through real screens (ClutchApp as the application): the reset-password job against
 * the stub backend, the loader and error dialog, the log-out and 401 logout, and the fragment back stack.
 */
@RunWith(org.robolectric.RobolectricTestRunner::class)
class BaseActivityTest {

    @get:Rule val server = StubServer()

    @Before
    fun setUp() {
        val context = RuntimeEnvironment.getApplication()
        val manager = context.getSystemService(ConnectivityManager::class.java)
        val capabilities = ShadowNetworkCapabilities.newInstance()
        shadowOf(capabilities).addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
        // The Wi-Fi capabilities are attached to whichever network is active, so a connectivity
        // check on that network sees Wi-Fi transport.
        shadowOf(manager).setNetworkCapabilities(manager.activeNetwork, capabilities)
    }

    @Test
    fun resetPasswordChecksTheEmailThenMailsTheRecoveryOrShowsTheServersError() {
        val activity = Robolectric.buildActivity(ResetPasswordActivity::class.java).setup().get()
        val email = activity.findViewById<CustomEditText>(R.id.et_resetPassword_email)
        val send = activity.findViewById<View>(R.id.button_resetPassword)

        // An address that ends at the @ fails the check before any request; the error is set
        // during the click, so it is asserted without waiting.
        email.setText("dana.driver@")
        send.performClick()
        assertEquals(activity.getString(R.string.reset_password_validation_message), email.error?.toString())

        // The stub has no user with this address, so its error message arrives in the error
        // dialog, found by its fragment tag.
        email.setText("nobody@acme-freight.example")
        send.performClick()
        val error = waitFor { activity.supportFragmentManager.findFragmentByTag("CustomDialogFragment") as CustomDialogFragment? }
        assertEquals("No account uses this e-mail address", error.requireView().findViewById<TextView>(R.id.tv_error_title).text)
        // The error dialog is dismissed first so the later dialog lookups do not find it.
        error.requireView().findViewById<View>(R.id.btn_action).performClick()

        // The surrounding spaces must be trimmed: the outbox check below expects the address
        // without them.
        email.setText(" dana.driver@acme-freight.example ")
        send.performClick()
        // The loader is captured right after the tap, while the request is still pending, so it
        // can be checked as hidden once the answer arrives.
        val loader = ShadowDialog.getLatestDialog()
        assertTrue(loader.isShowing)
        // The latest dialog is taken only once it is an AlertDialog that is showing, which skips
        // the loader captured above.
        val success = waitFor { (ShadowDialog.getLatestDialog() as? AlertDialog)?.takeIf { it.isShowing } }
        assertFalse(loader.isShowing)
        assertEquals(activity.getString(R.string.reset_password_success_message), success.findViewById<TextView>(android.R.id.message)!!.text)
        // The stub records sent mail in its outbox table; exactly one message, to the trimmed
        // address, is expected.
        assertEquals(listOf("dana.driver@acme-freight.example"), server.table("outbox").map { it.get("to").asString })
        success.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        idle()
        // Confirming the success message finishes the screen.
        assertTrue(activity.isFinishing)
    }

    @Test
    fun loaderShowsAndHidesAndTheErrorDialogRunsItsActionOnOk() {
        val activity = Robolectric.buildActivity(ResetPasswordActivity::class.java).setup().get()
        // showLoader and hideLoader take effect at once, without idling the looper.
        activity.showLoader()
        val loader: Dialog = ShadowDialog.getLatestDialog()
        assertTrue(loader.isShowing)
        activity.hideLoader()
        assertFalse(loader.isShowing)

        var ran = false
        // The error dialog is a fragment, so the looper is idled before the fragment manager can
        // find it by tag.
        activity.showErrorDialog("Sync failed", "Logs were not sent") { ran = true }
        idle()
        val dialog = activity.supportFragmentManager.findFragmentByTag("CustomDialogFragment") as CustomDialogFragment
        val view = dialog.requireView()
        assertEquals("Sync failed", view.findViewById<TextView>(R.id.tv_error_heading).text)
        assertEquals("Logs were not sent", view.findViewById<TextView>(R.id.tv_error_title).text)
        view.findViewById<View>(R.id.btn_action).performClick()
        idle()
        assertTrue(ran)
        // After OK the action has run and the dialog fragment has been removed.
        assertNull(activity.supportFragmentManager.findFragmentByTag("CustomDialogFragment"))
    }

    @Test
    fun unauthorizedResultSendsTheUserToLoginWithTheSessionCleared() {
        // the logout stops the ELD's WorkManager jobs
        Robolectric.setupContentProvider(androidx.startup.InitializationProvider::class.java, "com.bellelin.eld.androidx-startup")
        // A stored token and user id give the logout something to clear.
        PreferenceHelper.setAccessToken("expired-token")
        PreferenceHelper.setUserId(1)
        val activity = Robolectric.buildActivity(ResetPasswordActivity::class.java).setup().get()
        // A 200 result is not unauthorized and shows nothing; the unauthorized one also shows the
        // session-expired dialog, read on the next line.
        assertFalse(activity.isUnauthorized(Resource.success(Unit, 200)))
        assertTrue(activity.isUnauthorized(Resource.unauthorized<Unit>()))
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertEquals(activity.getString(R.string.base_session_expired_message), dialog.findViewById<TextView>(android.R.id.message)!!.text)
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        idle()

        val login = shadowOf(activity).nextStartedActivity
        assertEquals(LoginActivity::class.java.name, login.component?.className)
        // Masking with the flag checks that CLEAR_TASK is among the flags, whatever other flags
        // are set.
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TASK, login.flags and Intent.FLAG_ACTIVITY_CLEAR_TASK)
        assertTrue(activity.isFinishing)
        // The token is cleared off the main thread, so the test polls; takeIf turns false into
        // null, which makes waitFor keep trying until the token reads empty.
        waitFor { PreferenceHelper.getAccessToken().isEmpty().takeIf { it } }
        assertNull(PreferenceHelper.getUserId())
    }

    @Test
    fun logoutSendsTheInstallationIdThenOpensLoginWithTheUserDataCleared() {
        Robolectric.setupContentProvider(androidx.startup.InitializationProvider::class.java, "com.bellelin.eld.androidx-startup")
        // the manifest's FirebaseInitProvider starts the default FirebaseApp, as on a device
        Robolectric.setupContentProvider(FirebaseInitProvider::class.java, "com.bellelin.eld.firebaseinitprovider")
        // The stub issues a token for these credentials sent in a Basic header, so the logout
        // request later runs with a token it accepts.
        val basic = "Basic " + Base64.getEncoder().encodeToString("driver1:Driver1pass".toByteArray())
        val api = KoinContextHandler.get().get<ApiInterface>()
        // runBlocking waits for the token call here, before any screen exists.
        val token = runBlocking { api.getToken(basic, TokenRequestModel()).await() }.body()!!.data!!.token!!
        PreferenceHelper.setAccessToken(token)
        Network.setAuthToken(token)
        // User id 11 is the owner the logout record must carry, checked below.
        PreferenceHelper.setUserId(11)
        val activity = Robolectric.buildActivity(ResetPasswordActivity::class.java).setup().get()

        // handleLogout asks first; the positive button on its dialog confirms.
        activity.handleLogout()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        // nextStartedActivity stays null until the logout's background work opens the login
        // screen, so it is polled.
        val login = waitFor { shadowOf(activity).nextStartedActivity }
        assertEquals(LoginActivity::class.java.name, login.component?.className)
        assertTrue(activity.isFinishing)
        // single with a predicate fails if there are no LOGOUT records or more than one.
        val sent = server.table("activity").single { it.get("activityType").asString == "LOGOUT" }
        assertEquals(11L, sent.get("_owner").asLong)
        // the device id is the installation id that Firebase made on the device (22 characters, base64url)
        assertTrue(sent.get("deviceId").asString.matches(Regex("[c-f][\\w-]{21}")))
        waitFor { PreferenceHelper.getAccessToken().isEmpty().takeIf { it } }
        assertNull(PreferenceHelper.getUserId())
    }

    @Test
    fun accidentScreensStackAndBackPopsThemBeforeLeaving() {
        // The accidents screen opens with one fragment on its back stack.
        val activity = Robolectric.buildActivity(AccidentsActivity::class.java).setup().get()
        assertEquals(1, activity.backStackFragmentCount)
        activity.findViewById<View>(R.id.btn_confirm).performClick()
        idle()
        assertEquals(2, activity.backStackFragmentCount)
        assertTrue(activity.supportFragmentManager.findFragmentById(R.id.content_frame) is AccidentInjuryFragment)

        // The first back press pops the pushed fragment and leaves the screen open; the second,
        // with one fragment left, finishes the activity.
        activity.onBackPressedDispatcher.onBackPressed()
        idle()
        assertEquals(1, activity.backStackFragmentCount)
        assertTrue(activity.supportFragmentManager.findFragmentById(R.id.content_frame) is AccidentFragment)
        assertFalse(activity.isFinishing)
        activity.onBackPressedDispatcher.onBackPressed()
        assertTrue(activity.isFinishing)
    }

    /**
     * Runs every task already queued on the main looper, without waiting for work on other
     * threads.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** Runs the main looper until the condition gives a value (IO and OkHttp run on real threads). */
    private fun <T> waitFor(condition: () -> T?): T {
        // 500 rounds with a 20 ms sleep give about ten seconds, plus the time each idle takes,
        // before the timeout.
        repeat(500) {
            idle()
            // A non-null value ends the wait and is returned, which is why boolean conditions are
            // passed through takeIf { it }.
            condition()?.let { return it }
            Thread.sleep(20)
        }
        throw AssertionError("timed out")
    }
}
