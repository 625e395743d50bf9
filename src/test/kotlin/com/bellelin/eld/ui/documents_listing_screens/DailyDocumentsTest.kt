package com.bellelin.eld.ui.documents_listing_screens

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import android.graphics.Bitmap
import android.provider.MediaStore
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import backend.StubBackend
import com.bellelin.eld.AppScreens
import com.bellelin.eld.R
import com.bellelin.eld.ui.more.MoreTab
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.io.File

/** Job 41 (up to the upload form): with daily documents paid for, driver1 photographs a bill of lading. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class DailyDocumentsTest {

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
    fun driverPhotographsABillOfLadingAndGetsTheUploadForm() {
        server.setSubscriptions(1, "dailyDocuments")
        val app = RuntimeEnvironment.getApplication()
        // The phone has a camera app, and the user lets the app use it.
        shadowOf(app.packageManager).addResolveInfoForIntent(Intent(MediaStore.ACTION_IMAGE_CAPTURE),
            ResolveInfo().apply { activityInfo = ActivityInfo().apply { packageName = "com.example.camera"; name = "Camera" } })
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)

        val types = MoreTab.open(AppScreens.logIn("driver1", "Driver1pass"), R.string.more_item_daily_documents)
        AppScreens.until(types) { (AppScreens.shown(it, R.id.rv_document_types) as RecyclerView?)?.childCount ?: 0 > 0 }
        MoreTab.rowWith(AppScreens.shown(types, R.id.rv_document_types) as RecyclerView, types.getString(R.string.document_type_bill_of_lading))!!.performClick()
        val list = AppScreens.until(types) { it !== types && AppScreens.shown(it, R.id.rv_document_list) != null }

        AppScreens.shown(list, R.id.tv_toolbar_right)!!.performClick()
        val camera = shadowOf(list).nextStartedActivityForResult
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.action)
        val photo = File(app.cacheDir, app.getString(R.string.app_name)).listFiles()!!.maxByOrNull { it.lastModified() }!!
        photo.outputStream().use {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).apply { eraseColor(0xFF336699.toInt()) }.compress(Bitmap.CompressFormat.JPEG, 90, it)
        }
        shadowOf(list).receiveResult(camera.intent, Activity.RESULT_OK, Intent())

        val upload = AppScreens.until(list) { it !== list && AppScreens.shown(it, R.id.et_location) != null }
        // The bill of lading category asks for its number.
        assertTrue(AppScreens.shown(upload, R.id.et_bill_of_lading_number) != null)
    }
}
