/*
 * Shows one unidentified log as a day-long duty chart inside MoreItemActivity. newInstance puts
 * the log in the fragment arguments, and onViewCreated reads it back before anything is drawn.
 * onViewCreated then finds the chart view, sets up the toolbar and plots the entries, in that
 * order. Plotting first sets the line colour and a full day of minutes. Then it draws one segment
 * per usable entry, with each driver state mapped to a chart state through the view model.
 */
package com.bellelin.eld.ui.ud_log_detail

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat

import com.bellelin.controldailylog.DailyLogChart
import com.bellelin.eld.R
import com.bellelin.eld.ui.baseviews.BaseFragment
import com.bellelin.eld.ui.moreitem.MoreItemActivity
import com.bellelin.eldcore.eldmanager.unidentifiedlog.model.network.UnIdentifiedLog

import org.koin.android.ext.android.inject

class UdLogChartFragment : BaseFragment() {

    /**
     * Resolved from Koin on first use, which only happens while plotting.
     */
    private val viewModel: UdLogChartViewModel by inject()

    /**
     * Read in onViewCreated from the arguments that newInstance sets, so a fragment the system
     * recreates has it too.
     */
    private lateinit var udLogItem: UnIdentifiedLog
    private lateinit var chartDisplay: DailyLogChart

    companion object {
        const val TAG: String = "UdLogChartFragment"

        fun newInstance(udLogItem: UnIdentifiedLog): UdLogChartFragment {
            return UdLogChartFragment().apply {
                // The key must match the one read in onViewCreated, and the log must be
                // Serializable to be stored this way.
                arguments = Bundle().apply { putSerializable("UdLogItem", udLogItem) }
            }
        }
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.fragment_ud_chart, container, false)
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This must run before plotUdLogGraph, which reads udLogItem.
        arguments?.let { udLogItem = it.getSerializable("UdLogItem") as UnIdentifiedLog }
        // chartDisplay has to be assigned here before plotUdLogGraph touches it.
        chartDisplay = view.findViewById(R.id.chart_display)
        setToolBar()
        plotUdLogGraph()
    }

    private fun setToolBar() {
        // The nullable cast makes a missing activity skip the toolbar, but any other activity type
        // throws ClassCastException.
        val moreItemActivity = containerActivity as MoreItemActivity?
        moreItemActivity?.let {
            it.setupCommonToolbar(
                    view!!.findViewById(R.id.layout_toolbar),
                    getString(R.string.title_ud_logs),
                    true,
                    { baseActivity()?.onBackPressed() }
            )
        }
    }

    private fun plotUdLogGraph() {
        chartDisplay.setOnTouchListener(null)
        // Without an attached context nothing is coloured or drawn.
        context?.let { udLogContext ->
            chartDisplay.setLineDataColor(ContextCompat.getColor(udLogContext, R.color.color_app_theme))
            chartDisplay.setData(DailyLogChart.MINUTES_IN_DAY)
            // A null entry list leaves the chart a whole day off duty; each entry is drawn over it.
            udLogItem.dailyLogEntries?.forEach {
                // Entries without a complete time range or state are skipped
                if (it.startTime == null || it.endTime == null) return@forEach
                if (it.driverState == null) return@forEach
                // Each remaining entry becomes one segment, always drawn with isOilField false.
                chartDisplay.createChart(
                        it.startTime!!.toInt(),
                        it.endTime!!.toInt(),
                        viewModel.getChartDriverState(it.driverState!!.toString()),
                        false
                )
            }
        }
    }
}
