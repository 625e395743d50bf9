package com.bellelin.eld.ui.chart

import android.content.pm.ActivityInfo
import android.os.Bundle
import androidx.activity.OnBackPressedCallback
import com.bellelin.eld.R
import com.bellelin.eld.ui.baseviews.BaseActivity

/**
 * Hosts the chart edit flow, starting with ChartEntryListingFragment
 * for the log DB ID passed in the intent.
 */
class ChartEditActivity : BaseActivity() {

    /**
     * Landscape on both phones and tablets.
     */
    override val mobileScreenOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE

    override val tabletScreenOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_chart_edit)

        // Defaults to 0 when the extra is absent; it is passed on to the first fragment under the
        // same key.
        val dailyLogDbId = intent.getLongExtra("extra_log_id", 0L)

        val args = Bundle().apply {
            putLong("extra_log_id", dailyLogDbId)
        }
        startFragment(
            ChartEntryListingFragment::class.java,
            args,
            R.id.chart_content_frame
        )

        setupBackNavigation()
    }

    private fun setupBackNavigation() {
        val backPressedCallback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                // Only enabled while at most one fragment is on the stack; closes the activity
                setResult(501)
                finish()
            }
        }

        supportFragmentManager.addOnBackStackChangedListener {
            // With more than one fragment stacked, this callback is disabled, so back falls
            // through to the default handling. It starts enabled before any back stack change.
            backPressedCallback.isEnabled = backStackFragmentCount <= 1
        }

        onBackPressedDispatcher.addCallback(this, backPressedCallback)
    }
}
