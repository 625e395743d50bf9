/*
 * Logs drivers in and runs a co-driver request through the app's view models and repositories,
 * taken from ClutchApp's Koin, against the stub backend provided by the StubServer rule. Each call
 * is observed with an owner that stays resumed, and next runs the main looper until the LiveData
 * holds an acceptable value. setUp starts the Firebase provider and clears preferences; tearDown
 * stops Koin and clears them again so no token or user reaches the next test.
 */
package com.bellelin.eldcore.repositories

import android.os.Looper
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.LiveData
import com.bellelin.eld.ClutchApp
import com.bellelin.eld.StubServer
import com.bellelin.eld.ui.add_co_drivers.AddCoDriverViewModel
import com.bellelin.eld.ui.login.LoginViewModel
import com.bellelin.eld.ui.manage_co_drivers.ManageCoDriverViewModel
import com.bellelin.eldcore.managers.CompanyManager
import com.bellelin.eldcore.managers.UserManager
import com.bellelin.eldcore.managers.VehicleManager
import com.bellelin.eldcore.network.Network
import com.bellelin.eldcore.preferences.PreferenceHelper
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import com.google.firebase.provider.FirebaseInitProvider
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * Log-in (token, user, next screen, the already-logged-in answer) and a co-driver request through
 * the view models and repositories that ClutchApp's Koin builds, against the stub backend.
 */
@RunWith(RobolectricTestRunner::class)
class LoginAndCoDriverTest {

    /**
     * Backend for every request; its tables are read to check what the app sent.
     */
    @get:Rule val server = StubServer()
    /**
     * Resolved on each access from the running application, so a new instance is used after Koin
     * is stopped and the app is built again.
     */
    private val koin get() = (RuntimeEnvironment.getApplication() as ClutchApp).getKoin()
    /**
     * An owner held at RESUMED, so observers the view models register with it are active at once
     * and never removed during the test.
     */
    private val owner = object : LifecycleOwner {
        val registry = LifecycleRegistry(this).apply { currentState = Lifecycle.State.RESUMED }
        override fun getLifecycle(): Lifecycle = registry
    }

    @Before
    fun setUp() {
        // Android starts the manifest's providers before the app; Robolectric leaves it to the test.
        Robolectric.setupContentProvider(FirebaseInitProvider::class.java, "com.bellelin.eld.firebaseinitprovider")
        // No token or user id from an earlier test may decide which login path runs.
        PreferenceHelper.clearAll()
    }

    @After
    fun tearDown() {
        stopKoin()
        PreferenceHelper.clearAll()
    }

    @Test
    fun wrongPasswordIsRefusedThenDriverLogsInAndASecondDeviceMustForceANewToken() {
        val wrong = koin.get<LoginViewModel>()
        wrong.login(owner, "driver1", "wrongpass")
        // 401 from the backend reaches the token response, and no token is stored.
        assertEquals(401, next(wrong.observeTokenResponse()).status)
        assertEquals("", PreferenceHelper.getAccessToken())

        val login = koin.get<LoginViewModel>()
        login.login(owner, "driver1", "Driver1pass")
        assertEquals("Dashboard", next(login.observeNextScreen()))
        assertEquals(200, login.observeLoginResponse().value?.status)
        val token = PreferenceHelper.getAccessToken()
        assertTrue(token.isNotEmpty())
        // The header sent on later requests is the bare stored token.
        assertEquals(token, Network.getAuthHeader())
        assertEquals("driver1", PreferenceHelper.getUsername())
        assertEquals(11, koin.get<UserManager>().currentUser?.id)
        assertEquals(101, koin.get<VehicleManager>().vehicle?.id)
        assertEquals(1, koin.get<CompanyManager>().company?.id)

        // The same account on another device: 208, then "log me in" asks for a new token.
        val other = koin.get<LoginViewModel>()
        other.login(owner, "driver1", "Driver1pass")
        // 208 means the account is already logged in elsewhere; no next screen is posted yet.
        assertEquals(208, next(other.observeTokenResponse()).status)
        // The second call asks the backend to issue a new token in place of the old one.
        other.login(owner, "driver1", "Driver1pass", isNewTokenNeeded = true)
        assertEquals("Dashboard", next(other.observeNextScreen()))
        // The new token must differ from both the empty value and the first device's token.
        assertTrue(PreferenceHelper.getAccessToken() !in listOf("", token))
    }

    @Test
    fun coDriverRequestReachesTheSecondDriverWhoApprovesIt() {
        val driver1 = koin.get<LoginViewModel>()
        driver1.login(owner, "driver1", "Driver1pass")
        next(driver1.observeNextScreen())

        val add = koin.get<AddCoDriverViewModel>()
        add.searchCoDrivers(owner, "Cody")
        // Waits past LOADING; the search must find exactly one matching driver.
        val found = next(add.observeSearchCoDriverResponse()) { it.status != Status.LOADING }.data!!
        add.sendCoDriverRequest(owner, found.single().userId)
        assertEquals(Status.SUCCESS, next(add.observeCoDriverAssignResponse()) { it.status != Status.LOADING }.status)

        // driver2 logs in on their own phone; terms come first for this account.
        val driver2 = koin.get<LoginViewModel>()
        driver2.login(owner, "driver2", "Driver2pass")
        // This account goes to the terms screen before the dashboard.
        assertEquals("Terms", next(driver2.observeNextScreen()))

        val manage = koin.get<ManageCoDriverViewModel>()
        manage.retrieveAllCoDrivers()
        assertEquals(Status.SUCCESS, next(manage.isPendingAndAssignedCoDriverApiSuccess()) { it.status != Status.LOADING }.status)
        val pending = next(manage.observeRetrieveAllCoDrivers()).single { it.coDriverAssignmentStatus == "PENDING" }
        assertEquals("Dana Driver", pending.assignerName)
        manage.acceptPendingCoDriver(owner, pending)
        val accepted = next(manage.acceptOrRejectPendingCoDriverResponse()) { it.status != Status.LOADING }
        assertEquals(Status.SUCCESS, accepted.status)
        // Accepting puts driver2 (user 12) on driver1's vehicle 101, both on the backend and in
        // the local VehicleManager.
        assertEquals(101L, server.table("users").single { it["id"].asLong == 12L }["vehicleId"].asLong)
        assertEquals(101, koin.get<VehicleManager>().vehicle?.id)
        // The same request accepted again is refused, and the refusal reaches the screen.
        manage.acceptPendingCoDriver(owner, pending)
        assertEquals(Status.ERROR, next(manage.acceptOrRejectPendingCoDriverResponse()) { it.status != Status.LOADING }.status)
    }

    /** Waits for the value the app posts from its IO coroutines and OkHttp threads. */
    private fun <T> next(data: LiveData<T>, ready: (T) -> Boolean = { true }): T {
        // At most 1000 rounds of 20 ms, about 20 seconds, before giving up.
        repeat(1000) {
            shadowOf(Looper.getMainLooper()).idle()
            // takeIf yields null while the value is missing or rejected by ready, so the loop
            // continues until both hold.
            data.value?.takeIf(ready)?.let { return it }
            Thread.sleep(20)
        }
        // Reached only when no acceptable value arrived in time.
        throw AssertionError("no value posted")
    }
}
