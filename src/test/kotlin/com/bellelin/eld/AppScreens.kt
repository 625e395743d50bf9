package com.bellelin.eld

import android.Manifest
import android.app.Activity
import android.app.Dialog
import android.content.ContentProvider
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.PackageManager
import android.content.pm.ResolveInfo
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.os.Bundle
import android.os.Looper
import android.provider.MediaStore
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import backend.StubBackend
import com.bellelin.eldcore.eldmanager.ELDManager
import com.google.gson.JsonObject
import org.junit.rules.ExternalResource
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowDialog
import org.robolectric.util.ReflectionHelpers
import java.io.File
import java.io.FileOutputStream
import java.time.Duration

/**
 * The stub backend for each test (`@get:Rule val server = StubServer()`): started on a free port before the test,
 * with the app pointed at it (`eld.server`); after it, Koin is stopped, then the backend, and the setting cleared.
 */
class StubServer : ExternalResource() {
    lateinit var backend: StubBackend
        private set

    override fun before() {
        this.backend = StubBackend.start(0)
        System.setProperty("eld.server", this.backend.baseUrl())
    }

    override fun after() {
        stopKoin()
        this.backend.stop()
        System.clearProperty("eld.server")
    }

    fun baseUrl(): String = this.backend.baseUrl()
    fun table(name: String): MutableList<JsonObject> = this.backend.table(name)
    fun setSubscriptions(companyId: Long, vararg paidFlags: String) = this.backend.setSubscriptions(companyId, *paidFlags)
    fun carrierEdit(username: String, dailyLog: JsonObject): String = this.backend.carrierEdit(username, dailyLog)
    fun signedLog(username: String, dailyLog: JsonObject) = this.backend.signedLog(username, dailyLog)
}

/** Runs the app's screens under Robolectric: starts what each activity starts and lets its work finish. */
object AppScreens {
    val PERMISSIONS = arrayOf(
        Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
        Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.BLUETOOTH_SCAN,
        Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.POST_NOTIFICATIONS
    )

    /** Lets the main looper and background work run until [done] holds or [timeoutMs] passes. */
    fun pump(timeoutMs: Long = 15000, done: () -> Boolean = { false }): Boolean {
        val end = System.currentTimeMillis() + timeoutMs
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(25))
            if (done()) return true
            Thread.sleep(25)
        }
        return done()
    }

    /** The launcher activity, then each one it starts, until one stays. */
    fun launch(): Activity {
        // Frames come with the clock, as on a device, not all at once: the splash screen keeps
        // asking for the next frame while it stays up.
        ShadowChoreographer.setPaused(true)
        ShadowChoreographer.setFrameDelay(Duration.ofMillis(16))
        val app = RuntimeEnvironment.getApplication()
        // The content providers of the manifest, which Android creates when the process starts
        // (androidx.startup for WorkManager, Firebase; the FileProvider is only used when sharing files).
        @Suppress("DEPRECATION")
        app.packageManager.getPackageInfo(app.packageName, PackageManager.GET_PROVIDERS).providers?.filter { !it.name.endsWith("FileProvider") }?.forEach {
            Robolectric.setupContentProvider(Class.forName(it.name).asSubclass(ContentProvider::class.java), it.authority)
        }
        val launcher = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        return follow(start(launcher))
    }

    fun start(intent: Intent): Activity {
        val cls = Class.forName(intent.component!!.className).asSubclass(Activity::class.java)
        return Robolectric.buildActivity(cls, intent).setup().get()
    }

    /** Follows the activities that [from] starts until one is left standing. */
    fun follow(from: Activity, timeoutMs: Long = 8000): Activity {
        var current = from
        while (true) {
            var next: Intent? = null
            pump(timeoutMs) { next = shadowOf(current).nextStartedActivity; next != null }
            val intent = next ?: return current
            if (intent.action == "android.content.pm.action.REQUEST_PERMISSIONS") grantAsked(current)
            else if (intent.component == null) println("Asked the system: $intent") else current = start(intent)
        }
    }

    /**
     * Lets the app run, following the activities it starts (and granting what it asks), until [done]
     * holds for the activity showing; fails with that screen's texts after [timeoutMs].
     */
    fun until(from: Activity, timeoutMs: Long = 20000, done: (Activity) -> Boolean): Activity {
        var current = from
        val end = System.currentTimeMillis() + timeoutMs
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(25))
            shadowOf(current).nextStartedActivity?.let { intent ->
                if (intent.action == "android.content.pm.action.REQUEST_PERMISSIONS") grantAsked(current)
                else if (intent.component != null) current = start(intent)
            }
            if (done(current)) return current
            Thread.sleep(25)
        }
        throw AssertionError("Still on ${current.javaClass.simpleName}: ${visibleTexts(current)}")
    }

    /**
     * The system saves [activity]'s state as it leaves the front, and recreates it from that state (rotation,
     * process restore): [check] runs on the new copy, which is then destroyed, and [activity] comes back.
     * [returning] hands the copy what the system held for it (an app's result) before it resumes.
     */
    fun recreated(activity: Activity, returning: (Activity) -> Unit = {}, check: (Activity) -> Unit) {
        val state = Bundle()
        // The controller that started it (each activity here comes from Robolectric.buildActivity).
        val shown = ReflectionHelpers.getField<ActivityController<*>>(shadowOf(activity), "controller").pause().stop().saveInstanceState(state)
        val copy = Robolectric.buildActivity(activity.javaClass, activity.intent).create(state).start().restoreInstanceState(state).postCreate(state)
        returning(copy.get())
        copy.resume().visible()
        check(copy.get())
        copy.pause().stop().destroy()
        shown.restart().start().resume()
    }

    /** The user allows what the screen asks for, and the system answers the screen. */
    fun grantAsked(activity: Activity) {
        val asked = shadowOf(activity).lastRequestedPermission ?: return
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(*asked.requestedPermissions)
        activity.onRequestPermissionsResult(
            asked.requestCode, asked.requestedPermissions,
            IntArray(asked.requestedPermissions.size) { PackageManager.PERMISSION_GRANTED }
        )
    }

    /** The view with [id] that the user can see, wherever fragments stack their layouts. */
    fun shown(activity: Activity, id: Int): View? {
        fun find(v: View): View? {
            if (!v.isShown) return null
            if (v.id == id) return v
            if (v is ViewGroup) for (i in 0 until v.childCount) find(v.getChildAt(i))?.let { return it }
            return null
        }
        return find(activity.window.decorView)
    }

    /** The newest dialog showing that holds the view [id]. */
    fun dialogWith(id: Int): Dialog? =
        ShadowDialog.getShownDialogs().lastOrNull { it.isShowing && it.findViewById<View>(id) != null }

    /** Types the user's name and password on the login screen and taps Log In. */
    fun enterLogin(login: Activity, username: String, password: String) {
        login.findViewById<EditText>(R.id.et_login_username).setText(username)
        login.findViewById<EditText>(R.id.et_login_password).setText(password)
        login.findViewById<View>(R.id.button_login).performClick()
    }

    /** Starts the app and logs [username] in as a user would; returns the first screen after the login screen. */
    fun logIn(username: String, password: String): Activity {
        val login = until(launch()) { it.javaClass.simpleName == "LoginActivity" }
        enterLogin(login, username, password)
        return until(login) { it !== login }
    }

    /** The driver's home once the logs have synced, as a person sees it: today's log is there and no loader covers the screen. */
    fun synced(home: Activity): Activity = until(home) { ELDManager.getTodayDailyLog() != null && dialogWith(R.id.progress_loading) == null }

    /** The phone has a camera app, and the user lets the app use it. */
    fun cameraApp() {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app.packageManager).addResolveInfoForIntent(Intent(MediaStore.ACTION_IMAGE_CAPTURE),
            ResolveInfo().apply { activityInfo = ActivityInfo().apply { packageName = "com.example.camera"; name = "Camera" } })
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
    }

    /** The camera app that [screen] started writes its photo (plain blue) to [file] and hands its result back; returns what was asked. */
    fun takePhoto(screen: Activity, file: File): Intent {
        val camera = shadowOf(screen).nextStartedActivityForResult
        file.outputStream().use { Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).apply { eraseColor(0xFF336699.toInt()) }.compress(Bitmap.CompressFormat.JPEG, 90, it) }
        shadowOf(screen).receiveResult(camera.intent, Activity.RESULT_OK, Intent())
        return camera.intent
    }

    /** Whether [view] shows the photo taken (blue, where the placeholders are grey). */
    fun showsPhoto(view: View?): Boolean =
        ((view as ImageView?)?.drawable as? BitmapDrawable)?.bitmap?.getPixel(16, 16)?.let { Color.blue(it) - Color.red(it) > 64 } == true

    fun visibleTexts(activity: Activity): List<String> = textsUnder(activity.window.decorView)

    fun textsUnder(root: View): List<String> {
        val out = mutableListOf<String>()
        fun walk(v: View) {
            if (!v.isShown) return
            if (v is TextView && !v.text.isNullOrBlank()) out += v.text.toString()
            if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
        }
        walk(root)
        return out
    }

    fun savePicture(activity: Activity): File? = try {
        val root = activity.window.decorView
        val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        File("target", "screen-${activity.javaClass.simpleName}.png").also { f ->
            f.parentFile?.mkdirs()
            FileOutputStream(f).use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        }
    } catch (e: Throwable) {
        println("No picture: $e"); null
    }
}
