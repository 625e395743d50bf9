package com.bellelin.eld.ui.more

import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.widget.TextView
import backend.StubBackend
import com.bellelin.eld.AppScreens
import com.bellelin.eld.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Jobs 37, 36, 51 and the gate of 41: company info, ELD info, send feedback, unpaid daily documents from driver1's More tab. */
@RunWith(RobolectricTestRunner::class)
class MoreScreensTest {

    private lateinit var server: StubBackend

    @Before
    fun setUp() {
        server = StubBackend.start(0)
        System.setProperty("eld.server", server.baseUrl())
    }

    @After
    fun tearDown() {
        stopKoin()
        server.stop()
        System.clearProperty("eld.server")
    }

    @Test
    fun driverReadsCompanyAndEldInfoThenSendsFeedbackWithTheConnectionLogs() {
        val home = AppScreens.logIn("driver1", "Driver1pass")
        var screen = MoreTab.open(home, R.string.more_item_company_info)
        screen = AppScreens.until(screen) { "Acme Freight" in AppScreens.visibleTexts(it) }
        assertTrue(AppScreens.visibleTexts(screen).containsAll(listOf("214-555-0100", "Fran Fleet", "acme-freight.example")))
        AppScreens.shown(screen, R.id.ic_phone_copy)!!.performClick()
        val clip = (screen.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager).primaryClip!!
        assertEquals("214-555-0100", clip.getItemAt(0).text.toString())
        screen.finish()

        screen = MoreTab.open(home, R.string.more_item_eld_info)
        screen = AppScreens.until(screen) { AppScreens.shown(it, R.id.tv_status_value) != null }
        AppScreens.pump(1000)
        assertEquals(screen.getString(R.string.eld_info_disconnected), (AppScreens.shown(screen, R.id.tv_status_value) as TextView).text)
        AppScreens.shown(screen, R.id.btn_update_odometer)!!.performClick()
        assertTrue(MoreTab.dialogText(screen)!!.contains(screen.getString(R.string.eld_info_disconnected_odometer_error)))
        MoreTab.answer(screen)
        screen.finish()

        MoreTab.tap(home, R.string.more_item_send_feedback)
        val mail = shadowOf(home).nextStartedActivity
        assertEquals(Intent.ACTION_SENDTO, mail.action)
        assertEquals("mailto:", mail.dataString)
        AppScreens.until(home) { server.table("mobileLogs").isNotEmpty() }
        assertEquals(11L, server.table("mobileLogs").single()["_owner"].asLong)

        // Daily documents are not paid for by this company: the app asks for an upgrade instead.
        MoreTab.tap(home, R.string.more_item_daily_documents)
        assertTrue(MoreTab.dialogText(home)!!.contains(home.getString(R.string.base_upgrade_required_message)))
        assertNull(shadowOf(home).nextStartedActivity)
    }
}
