/*
 * Builds the app's Retrofit ApiInterface by hand from the same provide functions the DI setup
 * uses, under a bare Application, and runs two repositories through it against StubServer.
 * Connectivity comes from Robolectric's ConnectivityManager shadow, read through the same checker
 * the app installs, so a test can go offline midway. Results are LiveData values posted from IO
 * coroutines and awaited by next().
 */
package com.bellelin.eldcore.repositories

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.LiveData
import com.bellelin.eld.AppDomain
import com.bellelin.eld.AppTypeAndroid
import com.bellelin.eld.StubServer
import com.bellelin.eld.di.provideApiInterface
import com.bellelin.eld.di.provideHttpLoggingInterceptor
import com.bellelin.eld.di.provideOkHttpClient
import com.bellelin.eld.di.provideRetrofit
import com.bellelin.eldcore.network.ApiInterface
import com.bellelin.eldcore.network.Network
import com.bellelin.eldcore.network.NetworkApiState
import com.bellelin.eldcore.network.NetworkResponseCodes
import com.bellelin.eldcore.utils.ConnectionUtils
import okhttp3.Cache
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowNetworkCapabilities

/**
 * The version check and a signed-in call go through the Retrofit client that NetworkingModules
 * builds, against the stub backend that the eld.server setting points it at.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class NetworkRepositoryTest {

    private val context: Context = RuntimeEnvironment.getApplication()
    @get:Rule val server = StubServer()
    private lateinit var api: ApiInterface
    private val owner = object : LifecycleOwner {
        val registry = LifecycleRegistry(this)
        override fun getLifecycle(): Lifecycle = registry
    }

    @Before
    fun setUp() {
        Network.setContext(context)
        // the checker ClutchApp installs
        Network.connectionChecker = { ConnectionUtils.isNetworkAvailable(context) }
        setOnline(true)
        // The owner starts RESUMED so observers the repositories attach through it are active.
        owner.registry.currentState = Lifecycle.State.RESUMED
        // OkHttp's cache is capped at 26214400 bytes, 25 MiB, in the app's cache directory.
        api = provideApiInterface(
            provideRetrofit(provideOkHttpClient(provideHttpLoggingInterceptor(), Cache(context.cacheDir, 26214400L)))
        )
    }

    @Test
    fun versionCheckReturnsTheServersVersionAndNothingIsSentOffline() {
        val repository = SplashRepository(api)
        repository.getLatestAppVersion(owner, AppTypeAndroid, AppDomain)
        val online = next(repository.observeAppVersion)
        assertEquals(Status.SUCCESS, online.status)
        // The stub backend answers with version "4".
        assertEquals("4", online.data?.versionNumber)

        setOnline(false)
        // Clearing the earlier SUCCESS makes next() wait for the offline result instead of
        // returning the old one again.
        repository.observeAppVersion.value = null
        repository.getLatestAppVersion(owner, AppTypeAndroid, AppDomain)
        val offline = next(repository.observeAppVersion)
        assertEquals(Status.ERROR, offline.status)
        // The error code is ERROR_NO_NW rather than an HTTP status.
        assertEquals(NetworkResponseCodes.ERROR_NO_NW, offline.code)
    }

    @Test
    fun callWithoutSessionIsRefusedAndRaisesTheLogoutSignal() {
        val repository = DriverListRepository(api)
        // No auth token is set anywhere in this class, so the call goes out with no session.
        repository.getDriverList(context, owner, 0, "")
        // Polls up to 200 times at 10 ms, idling the looper so the posted flag lands, then asserts
        // once more.
        repeat(200) {
            if (NetworkApiState.isUnauthorized().value == true) return
            Thread.sleep(10)
            shadowOf(Looper.getMainLooper()).idle()
        }
        assertTrue(NetworkApiState.isUnauthorized().value == true)
    }

    private fun setOnline(online: Boolean) {
        val manager = context.getSystemService(ConnectivityManager::class.java)
        if (online) {
            // Online means the active network reports Wi-Fi transport capabilities, and offline
            // removes the active network info.
            val capabilities = ShadowNetworkCapabilities.newInstance()
            shadowOf(capabilities).addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
            shadowOf(manager).setNetworkCapabilities(manager.activeNetwork, capabilities)
        } else {
            shadowOf(manager).setActiveNetworkInfo(null)
        }
    }

    /** Waits for the value that the repository posts from its IO coroutine. */
    private fun <T> next(data: LiveData<T>): T {
        // Makes up to 500 polls of 10 ms. Any non-null value counts, so an earlier value must be
        // cleared before the same LiveData is awaited again.
        repeat(500) {
            shadowOf(Looper.getMainLooper()).idle()
            data.value?.let { return it }
            Thread.sleep(10)
        }
        throw AssertionError("no value posted")
    }
}
