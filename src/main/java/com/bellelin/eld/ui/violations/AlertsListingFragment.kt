/*
 * Shows the current alerts and violations in a list, or a no-data text when there are none. Once
 * the view exists, it observes ELDManager's combined alerts and violations data for the view's
 * lifecycle. Each non-empty emission shows the list and builds a fresh adapter with that data. An
 * empty or null emission hides the list and shows the no-data text. The context saved in onAttach
 * is used to build the adapter.
 */
package com.bellelin.eld.ui.violations

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bellelin.eld.R
import com.bellelin.eld.ui.baseviews.BaseFragment
import com.bellelin.eldcore.eldmanager.ELDManager
import com.bellelin.eldcore.eldmanager.violations.ViolationsData
import com.bellelin.eldcore.utils.gone
import com.bellelin.eldcore.utils.visible

class AlertsListingFragment : BaseFragment() {

    private lateinit var mContext: Context
    private lateinit var alertsListAdapter: AlertsListAdapter


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_alerts_listing, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Observers are set here and not in onAttach because they bind to viewLifecycleOwner and
        // find views through requireView.
        setObservers()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        mContext = context
    }

    private fun initView(violationData: ViolationsData) {
        // Every non-empty emission sets a new adapter and layout manager, replacing the previous
        // ones.
        alertsListAdapter = AlertsListAdapter(mContext)
        requireView().findViewById<RecyclerView>(R.id.rv_alert_list).apply {
            layoutManager = LinearLayoutManager(context)
            adapter = alertsListAdapter
        }
        alertsListAdapter.setData(violationData)
    }

    private fun setObservers() {
        ELDManager.observeAlertsAndViolationsData().observe(viewLifecycleOwner) {
            // Null data counts as zero items, so a null emission takes the empty branch.
            val alertViolationCount = (it?.violations?.size ?: 0) + (it?.alerts?.size ?: 0)
            if (alertViolationCount != 0) {
                setRecyclerVisible(true)
                it?.let { initView(it) } ?: return@observe
            } else {
                setRecyclerVisible(false)
            }
        }
    }

    private fun setRecyclerVisible(isVisible: Boolean) {
        if (isVisible) {
            requireView().findViewById<RecyclerView>(R.id.rv_alert_list).visible()
            requireView().findViewById<AppCompatTextView>(R.id.tv_alerts_no_data).gone()
        } else {
            requireView().findViewById<RecyclerView>(R.id.rv_alert_list).gone()
            requireView().findViewById<AppCompatTextView>(R.id.tv_alerts_no_data).visible()
        }
    }

    companion object {
        val TAG = AlertsListingFragment::class.java.name
        fun newInstance(): AlertsListingFragment {
            return AlertsListingFragment()
        }
    }

}
