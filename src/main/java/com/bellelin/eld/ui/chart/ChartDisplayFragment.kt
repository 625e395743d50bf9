/*
 * Shows the chart for a single daily log. onViewCreated reads the log DB id from the arguments,
 * attaches the observer and then asks ChartDataViewModel to load that log. When a non-null log
 * arrives, plotGraph styles the DailyLogChart, marks whether the log's day is today and draws one
 * segment per entry that mapDailyLogData produces. The chart's touch listener is then cleared.
 */
package com.bellelin.eld.ui.chart

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.toBitmap
import com.bellelin.controldailylog.DailyLogChart
import com.bellelin.eld.R
import com.bellelin.eld.ui.baseviews.BaseFragment
import com.bellelin.eldcore.eldmanager.dailylog.model.network.DailyLog
import org.koin.androidx.viewmodel.ext.android.viewModel

class ChartDisplayFragment : BaseFragment() {

    private val viewModel: ChartDataViewModel by viewModel()

    private var fragmentView: View? = null

    private var chartDisplay: DailyLogChart? = null
    /**
     * Stays 0 when the fragment has no arguments, and getLong also gives 0 when the key is
     * missing; that 0 is still passed to getDailyLog.
     */
    private var dailyLogDbId = 0L

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        fragmentView = inflater.inflate(R.layout.fragment_chart_display, container, false)

        return fragmentView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        chartDisplay = fragmentView?.findViewById(R.id.chart_display)
        arguments?.let {
            dailyLogDbId = it.getLong("extra_log_id")
        }

        setObservers()

        viewModel.getDailyLog(dailyLogDbId)
    }

    private fun setObservers() {
        viewModel.observeDailyLog().observe(viewLifecycleOwner) { dailyLog ->
            if (dailyLog != null) {
                chartDisplay?.let { chart ->
                    context?.let {
                        plotGraph(it, chart, dailyLog)
                    }
                }
            }
        }
    }

    private fun plotGraph(
        context: Context,
        chart: DailyLogChart,
        dailyLog: DailyLog
    ) {
        chart.setLineDataColor(
            ContextCompat.getColor(
                context, R.color.color_chart_line
            )
        )
        chart.setHighlighterFeatures(
            ContextCompat.getDrawable(
                context, R.drawable.ic_chart_drop
            )?.toBitmap(),
            ContextCompat.getColor(
                context, R.color.color_chart_highlighter
            )
        )

        chart.setData(0)
        chart.isTheDateToday(viewModel.isToday(dailyLog.day))

        val chartDataList = viewModel.mapDailyLogData(dailyLog)
        for (chartData in chartDataList) {
            chart.createChart(
                chartData.startTime, chartData.endTime,
                chartData.driverState, chartData.isOilfieldWaiting
            )
        }

        chart.setOnTouchListener(null)
    }

    companion object {
        /**
         * Sets no arguments, so a fragment created this way loads log id 0.
         */
        fun newInstance(): ChartDisplayFragment {
            return ChartDisplayFragment()
        }
    }
}
