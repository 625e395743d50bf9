/*
 * Dashboard fragment that shows a separate local-radius layout and otherwise keeps the
 * DashboardFragment behaviour it inherits.
 */
package com.bellelin.eld.ui.dashboard

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.bellelin.eld.R
import com.bellelin.eld.ui.violations.AlertAndViolationsIndicator

class LocalRadiusDashboardFragment : DashboardFragment(),
    AlertAndViolationsIndicator.OnClickPendingLogWarningListener {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // attachToRoot is false because the fragment host adds the returned view to the container
        // itself.
        return inflater.inflate(R.layout.fragment_local_radius_dashboard, container, false)
    }

    companion object {
        const val TAG = "DashboardFragment"
        /**
         * Takes no arguments, so the fragment is built with no Bundle.
         */
        fun newInstance() = LocalRadiusDashboardFragment()
    }
}
