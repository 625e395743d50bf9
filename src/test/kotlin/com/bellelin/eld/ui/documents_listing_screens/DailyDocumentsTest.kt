package com.bellelin.eld.ui.documents_listing_screens

import android.app.Activity
import android.content.Intent
import android.location.Location
import android.location.LocationManager
import android.provider.MediaStore
import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.bellelin.eld.AppScreens
import com.bellelin.eld.R
import com.bellelin.eld.StubServer
import com.bellelin.eld.ui.more.MoreTab
import com.bellelin.eldcore.eldmanager.ELDManager
import com.bellelin.eldcore.eldmanager.location.service.LocationUpdateService
import com.bellelin.eldcore.utils.IntentExtras
import com.bellelin.eldcore.utils.ParamExtraConstant
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File

/**
 * Driver1 on the local-radius cycle: the phone's fix is tracked while on duty (job 22); with daily documents paid
 * for, a bill of lading is photographed, saved and listed (job 41), not while its photo is unreadable.
 */
@RunWith(RobolectricTestRunner::class)
class DailyDocumentsTest {

    @get:Rule val server = StubServer()

    private fun Activity.goes(status: Int) {
        findViewById<View>(status).performClick()
        AppScreens.until(this) { AppScreens.dialogWith(R.id.et_location) != null }
        AppScreens.dialogWith(R.id.et_location)!!.run {
            findViewById<EditText>(R.id.et_location).setText("Dallas, TX")
            findViewById<View>(R.id.btn_confirm).performClick()
        }
        AppScreens.until(this) { AppScreens.dialogWith(R.id.et_location) == null }
    }

    @Test
    fun driverPhotographsABillOfLadingAndSavesIt() {
        server.setSubscriptions(1, "dailyDocuments")
        val app = RuntimeEnvironment.getApplication()
        AppScreens.cameraApp()

        server.table("users").first { it["username"].asString == "driver1" }["settings"].asJsonObject
            .addProperty("SETTING_KEY_CYCLE_RULE", "LOCAL_RADIUS")
        val home = AppScreens.synced(AppScreens.until(AppScreens.logIn("driver1", "Driver1pass")) { AppScreens.shown(it, R.id.radioBtn_on_duty) != null })

        // Job 22: on the local-radius cycle, on duty, the phone's GPS fix is tracked and sent with the next status change.
        home.goes(R.id.radioBtn_on_duty)
        var service: Intent? = null
        AppScreens.until(home) { service = shadowOf(app).nextStartedService ?: service; service?.component?.className == LocationUpdateService::class.java.name }
        Robolectric.buildService(LocationUpdateService::class.java, service).create().startCommand(0, 1)
        val fix = Location(LocationManager.GPS_PROVIDER).apply { latitude = 32.7767; longitude = -96.797; accuracy = 5f; time = System.currentTimeMillis() }
        shadowOf(app.getSystemService(LocationManager::class.java)).simulateLocation(fix)
        AppScreens.until(home) { ELDManager.getLatestLocation()?.latitude == fix.latitude }
        home.goes(R.id.radioBtn_off_duty)
        AppScreens.until(home) { server.table("coordinates").any { it["locNew"].asJsonArray[1].asDouble == fix.latitude } }

        val types = MoreTab.open(home, R.string.more_item_daily_documents)
        AppScreens.until(types) { (AppScreens.shown(it, R.id.rv_document_types) as RecyclerView?)?.childCount ?: 0 > 0 }
        MoreTab.rowWith(AppScreens.shown(types, R.id.rv_document_types) as RecyclerView, types.getString(R.string.document_type_bill_of_lading))!!.performClick()
        val list = AppScreens.until(types) { it !== types && AppScreens.shown(it, R.id.rv_document_list) != null }

        AppScreens.shown(list, R.id.tv_toolbar_right)!!.performClick()
        val photo = File(app.cacheDir, app.getString(R.string.app_name)).listFiles()!!.maxByOrNull { it.lastModified() }!!
        // The list is rebuilt from its saved state while the camera app is in front: the photo still goes to upload, in its category.
        val camera = shadowOf(list).peekNextStartedActivityForResult()
        AppScreens.recreated(list, { shadowOf(it).callOnActivityResult(camera.requestCode, Activity.RESULT_OK, Intent()) }) {
            val upload = shadowOf(it).nextStartedActivityForResult.intent
            assertEquals(listOf(photo.absolutePath, list.intent.getStringExtra(ParamExtraConstant.DOCUMENT_CATEGORY)),
                listOf(upload.getStringExtra(IntentExtras.EXTRA_FILE_PATH), upload.getStringExtra(ParamExtraConstant.DOCUMENT_CATEGORY)))
        }
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, AppScreens.takePhoto(list, photo).action)

        val upload = AppScreens.until(list) { it !== list && AppScreens.shown(it, R.id.et_location) != null }
        // The bill of lading category asks for its number.
        assertTrue(AppScreens.shown(upload, R.id.et_bill_of_lading_number) != null)
        (AppScreens.shown(upload, R.id.et_location) as EditText).setText("Fort Worth, TX")
        (AppScreens.shown(upload, R.id.et_bill_of_lading_number) as EditText).setText("BOL-2231")
        // A photo that cannot be read as an image is not sent, and the loader does not stay over the screen.
        val taken = photo.readBytes()
        photo.writeText("not an image")
        AppScreens.shown(upload, R.id.tv_toolbar_right)!!.performClick()
        AppScreens.until(upload) { AppScreens.dialogWith(R.id.progress_loading) == null }
        assertTrue(!upload.isFinishing && server.table("dailyDocuments").isEmpty())
        photo.writeBytes(taken)
        AppScreens.shown(upload, R.id.tv_toolbar_right)!!.performClick()
        AppScreens.until(list) { upload.isFinishing }
        // The system hands the upload screen's result back to the list.
        shadowOf(list).receiveResult(upload.intent, shadowOf(upload).resultCode, null)
        AppScreens.until(list) { AppScreens.visibleTexts(it).any { t -> "Fort Worth, TX" in t } && server.table("dailyDocuments").isNotEmpty() }
        val sent = server.table("dailyDocuments").single()
        assertEquals(listOf("Fort Worth, TX", "BOL-2231"), listOf(sent["location"].asString, sent["billOfLadingNumber"].asString))
    }
}
