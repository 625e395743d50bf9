/*
 * Hosts the accident screens. It creates the activity-scoped AccidentsViewModel, shows
 * AccidentFragment first and logs an opened-screen event. It then decides whether Back closes the
 * activity or is left to the fragment back stack.
 */
package com.bellelin.eld.ui.accidents

import android.os.Bundle

import androidx.activity.OnBackPressedCallback

import com.bellelin.eld.R
import com.bellelin.eld.ui.baseviews.BaseActivity

import org.koin.androidx.viewmodel.ext.android.viewModel

class AccidentsActivity : BaseActivity() {

    private val viewModel: AccidentsViewModel by viewModel()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_accidents)

        displayAccidents()

        viewModel.logAccidentsOpenedAnalyticsEvent()
        setupBackNavigation()
    }

    private fun setupBackNavigation() {
        // Starts enabled, so Back finishes the activity until the back stack first changes.
        val backPressedCallback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                finish()
            }
        }
        supportFragmentManager.addOnBackStackChangedListener {
            // The rule is checked again on each back-stack change. With a count of 2 the callback
            // is disabled and Back falls through to default handling. At 1 or 0 it finishes the
            // activity.
            backPressedCallback.isEnabled = backStackFragmentCount <= 1
        }
        onBackPressedDispatcher.addCallback(this, backPressedCallback)
    }

    private fun displayAccidents() {
        addFragment(AccidentFragment.newInstance(), com.fleettrack.eld.R.id.content_frame, AccidentFragment.TAG)
    }
}
