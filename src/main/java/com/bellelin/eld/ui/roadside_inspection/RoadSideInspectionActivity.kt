/*
 * Hosts RoadSideInspectionFragment as the root of the content frame and guards leaving the screen
 * behind a password prompt. On create it runs the base-class GPS and battery-optimization
 * permission checks. The GPS broadcast listener is registered in onStart and removed in onStop, so
 * it is active only while the screen is visible. A back press with no fragments on the back stack
 * opens the password dialog instead of leaving.
 */
package com.bellelin.eld.ui.roadside_inspection

import android.os.Bundle
import android.text.InputType
import androidx.activity.OnBackPressedCallback
import com.bellelin.eld.R
import com.bellelin.eld.ui.baseviews.BaseActivity
import com.bellelin.eld.utils.InputTextDialog
import com.bellelin.eldcore.preferences.PreferenceHelper
import com.bellelin.eldcore.utils.Utils
import com.bellelin.eldcore.utils.isValid

class RoadSideInspectionActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_road_side_inspection)

        checkRequiredPermissionAndGpsEnable()
        checkRequiredPermissionsAndBatteryOptimizationDisabled()
        startFragmentFromRoot(RoadSideInspectionFragment.newInstance(), com.fleettrack.eld.R.id.content_frame, RoadSideInspectionFragment.TAG)
        setupBackNavigation()

    }

    override fun onStart() {
        super.onStart()
        registerGpsBroadcastListener()
    }

    override fun onStop() {
        super.onStop()
        unregisterBroadcastListener()
    }


    private fun setupBackNavigation(){
        val onBackPressedCallback = object :OnBackPressedCallback(true){
            override fun handleOnBackPressed() {
                showUserAuthenticationDialog()
            }
        }

        // The callback starts enabled and is re-checked on every back-stack change. While one or
        // more entries remain, it is disabled so back pops the fragment; with none left, it
        // intercepts back again.
        supportFragmentManager.addOnBackStackChangedListener {
            onBackPressedCallback.isEnabled = backStackFragmentCount < 1
        }

        onBackPressedDispatcher.addCallback(this, onBackPressedCallback)
    }

    private fun showUserAuthenticationDialog() {

        // The input is accepted only if it passes isValid and its Base64 form equals the stored
        // encoded password. On success, the inspection-screen flag is turned off before the
        // activity finishes.
        val dialog = InputTextDialog(this, getString(R.string.dot_screen_exit_alert_title), getString(R.string.dot_screen_exit_alert_message), getString(R.string.dot_screen_password_hint), null, getString(R.string.ok),
            inputErrorText = getString(R.string.dot_screen_password_error),
            textValidation = {
                it.isValid() && Utils.getBase64ConvertedString(it) == PreferenceHelper.getEncodedPassword()
            }, positiveAction = {
                PreferenceHelper.setShowDotInspectionScreen(false)
                finish()
            }, inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD)
        dialog.show()
    }
}
