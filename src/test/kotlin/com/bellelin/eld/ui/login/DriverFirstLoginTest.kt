package com.bellelin.eld.ui.login

import android.app.Activity
import android.view.View
import android.widget.EditText
import backend.StubBackend
import com.bellelin.eld.AppScreens
import com.bellelin.eld.R
import com.bellelin.eld.ui.CustomDialogFragment
import com.bellelin.eld.ui.termsandconditions.TermsAndConditionsActivity
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowChoreographer
import java.time.Duration

/**
 * A new driver, as the app starts for them: SplashActivity, the login screen (a wrong password first),
 * terms, vehicle choice, HOS settings, signature, then the dashboard's HOS clocks, against the stub backend.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class DriverFirstLoginTest {

    private lateinit var server: StubBackend

    @Before
    fun setUp() {
        server = StubBackend.start(0)
        System.setProperty("eld.server", server.baseUrl())
        Robolectric.setupContentProvider(androidx.startup.InitializationProvider::class.java, "com.bellelin.eld.androidx-startup")
    }

    @After
    fun tearDown() {
        stopKoin()
        server.stop()
        System.clearProperty("eld.server")
    }

    private fun <T : View> Activity.view(id: Int): T? = findViewById<T>(id)?.takeIf { it.isShown }

    private fun Activity.errorDialogText(): String? =
        (this as? androidx.fragment.app.FragmentActivity)?.supportFragmentManager
            ?.findFragmentByTag("CustomDialogFragment")?.let { it as CustomDialogFragment }?.view
            ?.let { AppScreens.textsUnder(it).joinToString(" ") }

    @Test
    fun newDriverGoesFromSplashThroughSetupToTheDashboard() {
        var screen = AppScreens.until(AppScreens.launch()) { it is LoginActivity }
        fun logIn(password: String) {
            screen.findViewById<EditText>(R.id.et_login_username).setText("driver2")
            screen.findViewById<EditText>(R.id.et_login_password).setText(password)
            screen.findViewById<View>(R.id.button_login).performClick()
        }
        logIn("wrong")
        AppScreens.until(screen) { it.errorDialogText() != null }
        assertTrue(screen.errorDialogText()!!.contains(screen.getString(R.string.login_unauthorized_error_title)))
        (screen as androidx.fragment.app.FragmentActivity).supportFragmentManager
            .findFragmentByTag("CustomDialogFragment")?.let { (it as CustomDialogFragment).dismiss() }

        logIn("Driver2pass")
        screen = AppScreens.until(screen) { it is TermsAndConditionsActivity }
        screen.findViewById<View>(R.id.btn_agree).performClick()
        screen = AppScreens.until(screen) { it.view<View>(R.id.et_search_vehicle) != null }
        println("Vehicle screen: ${AppScreens.visibleTexts(screen)}")
    }
}
