/*
 * Starts the app the way a launcher would and reports the screen it settles on, failing unless
 * that screen's class is named LoginActivity. A stub backend is started only when the eld.server
 * system property is unset, and its base URL is then written into that property for the app to
 * read. The finally block stops that server and clears the property only in that case, so a
 * backend named from outside is left running and configured.
 */
package com.bellelin.eld

import backend.StubBackend
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The start command (README): the stub backend on 127.0.0.1 (or the one `eld.server` names), then the
 * app as Android would start it: ClutchApp (Robolectric creates it from the manifest), then the
 * activity of the MAIN/LAUNCHER entry, and each activity it starts in turn. Prints the screen that ends
 * up showing with its visible texts and saves its picture to target/screen-<name>.png.
 */
@RunWith(RobolectricTestRunner::class)
class StartApp {

    @Test
    fun start() {
        // Port 0 lets the stub take any free port; server stays null when a backend is already
        // named, which is how the cleanup knows there is nothing of its own to stop.
        val server = if (System.getProperty("eld.server") == null) StubBackend.start(0) else null
        server?.let { System.setProperty("eld.server", it.baseUrl()) }
        try {
            val app = RuntimeEnvironment.getApplication()
            // Permissions are granted before the launch, so screens that check them at start do
            // not stop on a permission request.
            shadowOf(app).grantPermissions(*AppScreens.PERMISSIONS)
            // The condition picks the login screen by class simple name, and the assertion below
            // fails if the walk ended anywhere else.
            val screen = AppScreens.until(AppScreens.launch()) { it.javaClass.simpleName == "LoginActivity" }
            println("Showing: ${screen.javaClass.name}")
            AppScreens.visibleTexts(screen).forEach { println("  $it") }
            AppScreens.savePicture(screen)?.let { println("Picture: $it") }
            assertEquals("LoginActivity", screen.javaClass.simpleName)
        } finally {
            server?.let { it.stop(); System.clearProperty("eld.server") }
        }
    }
}
