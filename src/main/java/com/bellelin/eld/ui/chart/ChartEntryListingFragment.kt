/*
 * Shows one daily log as a chart plus a horizontal list of its entries, and lets the user open an
 * entry for editing, highlight an entry's time span on the chart, reassign the log to a co-driver
 * or annotate a driving entry. The log id comes from the fragment arguments, onResume asks the
 * view model to load that log, and the daily log observer redraws the chart, refreshes the
 * adapter's flags and then requests co-drivers. Reassignment runs through view model observers: an
 * emitted co-driver list opens a selection dialog, the choice goes back to the view model, and the
 * result observer shows a loader, then a dialog, and reloads the log on success.
 */
package com.bellelin.eld.ui.chart

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bellelin.controldailylog.DailyLogChart
import com.bellelin.controldailylog.utils.Highlight
import com.bellelin.eld.R
import com.bellelin.eld.ui.ChartEntryEditClickListener
import com.bellelin.eld.ui.baseviews.BaseFragment
import com.bellelin.eld.utils.InputTextDialog
import com.bellelin.eld.utils.SettingsSelectionDialog
import com.bellelin.eldcore.eldmanager.dailylog.model.network.DailyLog
import com.bellelin.eldcore.eldmanager.dailylog.model.network.DailyLogEntry
import com.bellelin.eldcore.models.settings.SettingsSelectionItem
import com.bellelin.eldcore.network.responsemodels.CoDriverResponse
import com.bellelin.eldcore.repositories.Status
import com.bellelin.eldcore.utils.showErrorDialog
import com.bellelin.eldcore.utils.showOkDialog
import com.bellelin.eldcore.utils.showToast
import org.koin.androidx.viewmodel.ext.android.viewModel

class ChartEntryListingFragment : BaseFragment(), ChartEntryEditClickListener {

    private val viewModel: ChartDataViewModel by viewModel()

    private lateinit var mContext: Context
    private var fragmentView: View? = null
    private var chartEntryListing: DailyLogChart? = null
    private lateinit var chartEntryAdapter: ChartEntryAdapter
    /**
     * Database id of the log on screen, read from the "extra_log_id" argument; it stays 0 when
     * there are no arguments, and it is passed on to the edit fragment.
     */
    private var dailyLogDbId: Long = 0
    /**
     * Entry count of the loaded log; the new-event button opens the edit fragment at
     * dailyLogEntrySize - 1, so 5 entries give position 4, and before any log is plotted the value
     * 0 gives -1.
     */
    private var dailyLogEntrySize = 0

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        fragmentView = inflater.inflate(R.layout.fragment_chart_entry_listing, container, false)
        return fragmentView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The chart is nullable, so every later use goes through a safe call.
        chartEntryListing = fragmentView?.findViewById(R.id.chart_entry_listing)

        arguments?.let {
            dailyLogDbId = it.getLong("extra_log_id")
        }

        // The toolbar is built here with whatever the view model reports now, and it is built
        // again from the daily log observer so it matches the editability of the loaded log.
        setToolBar()
        // initViews must run before setObservers, because the observers use the lateinit
        // chartEntryAdapter.
        initViews()
        setObservers()
    }

    override fun onResume() {
        super.onResume()
        // The log is reloaded each time the fragment resumes, not only when it is first created.
        viewModel.getDailyLog(dailyLogDbId)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // This context is used later for the adapter, the chart line colour and the annotation
        // toast.
        mContext = context
    }

    private fun setObservers() {
        // Null emissions are ignored; each non-null log refreshes the toolbar and adapter flags,
        // replots the chart, and then asks for co-drivers.
        viewModel.observeDailyLog().observe(viewLifecycleOwner, { dailyLog ->
            dailyLog?.let {
                setToolBar()
                chartEntryAdapter.setLogEditable(viewModel.isLogEditable())
                chartEntryAdapter.setTodayLog(viewModel.isTodayLog())
                chartEntryListing?.let { chart ->
                    plotGraph(chart, dailyLog)
                }
                viewModel.getCoDriversForReassigning(true)
            }


        })
        viewModel.observeHasCoDrivers().observe(viewLifecycleOwner, { enableReassignment ->
            chartEntryAdapter.hasCoDrivers = enableReassignment
            // The whole list is rebound, since the co-driver flag affects every row.
            chartEntryAdapter.notifyDataSetChanged()
        })
        viewModel.observeCoDrivers().observe(viewLifecycleOwner, {
            it?.let { coDrivers ->
                showCoDriversSelection(coDrivers)
            }
        })
        viewModel.observeReassignLog().observe(viewLifecycleOwner, {
            // A null event falls through to the else branch and does nothing.
            when (it?.status) {
                Status.LOADING -> {
                    baseActivity()?.showLoader()
                }
                Status.SUCCESS -> {
                    baseActivity()?.hideLoader()
                    baseActivity()?.showOkDialog(
                        message = it.message ?: getString(R.string.reassign_log_to_codriver_success_message),
                        action = {

                        }
                    )
                    // After a successful reassignment the log is fetched again, so the chart and
                    // list show the new state.
                    viewModel.getDailyLog(dailyLogDbId)
                }
                Status.ERROR -> {
                    baseActivity()?.hideLoader()
                    // A missing error message gives a dialog with empty text.
                    baseActivity()?.showErrorDialog(message = it.message ?: "") {

                    }
                }
                else -> {
                    // ignore
                }
            }
        })
    }

    private fun showCoDriversSelection(coDrivers: List<SettingsSelectionItem<CoDriverResponse>>) {
        context?.let {
            SettingsSelectionDialog(
                it,
                getString(R.string.reassign_log_codriver_list_title),
                coDrivers,
                true,
                getString(R.string.reassign)
            ) { items ->
                viewModel.reassignDailyLogConfirmed(items?.get(0))
            }.show()
        }
    }

    private fun setToolBar() {
        (containerActivity as ChartEditActivity?)?.let {
            // An editable log also gets a right-side new-event button, while a read-only log gets
            // only the title and back button.
            if (viewModel.isLogEditable()) {
                it.setupCommonToolbar(
                    requireView().findViewById(R.id.layout_chart_entry_toolbar),
                    title = resources.getString(R.string.chart_edit_event),
                    showBackButton = true,
                    onBackClick = {
                        it.onBackPressed()
                    },
                    rightBtnText = resources.getString(R.string.chart_edit_new_event),
                    rightBtnAction = {
                        showEditFragment(dailyLogEntrySize-1)
                    }
                )
            } else {
                it.setupCommonToolbar(
                    requireView().findViewById(R.id.layout_chart_entry_toolbar),
                    title = resources.getString(R.string.chart_edit_event),
                    showBackButton = true,
                    onBackClick = {
                        it.onBackPressed()
                    }
                )
            }
        }
    }

    private fun initViews() {
        // The adapter starts with the flags the view model reports at creation; the daily log
        // observer updates them after each load.
        chartEntryAdapter = ChartEntryAdapter(
            mContext,
            viewModel.isTodayLog(),
            viewModel.isLogEditable(),
            this
        )
        requireView().findViewById<RecyclerView>(R.id.rv_chart_entry).apply {
            layoutManager = LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false)
            adapter = chartEntryAdapter
        }
    }

    private fun plotGraph(chart: DailyLogChart, dailyLog: DailyLog) {

        // The line colour is set and setData(0) is called before any segments are added.
        chart.setLineDataColor(ContextCompat.getColor(mContext as Activity, R.color.color_chart_line))
        chart.setData(0)
        val chartDataList = viewModel.mapDailyLogData(dailyLog)
        // Each mapped segment is drawn from its start time, end time, driver state and oilfield
        // waiting flag.
        chartDataList.forEach { data ->
            chartEntryListing?.createChart(
                data.startTime,
                data.endTime,
                data.driverState,
                data.isOilfieldWaiting,
            )
        }
        // This removes any touch listener on the chart; here highlights come from block clicks in
        // the list.
        chart.setOnTouchListener(null)


        // Null entries leave dailyLogEntrySize at its previous value.
        dailyLog.dailyLogEntries?.let {
            dailyLogEntrySize = it.size
        }

        // The adapter gets whether the log's day is today, together with the entry list.
        chartEntryAdapter.setData(
            viewModel.isToday(dailyLog.day),
            dailyLog.dailyLogEntries as ArrayList<DailyLogEntry>
        )
    }

    override fun onChartEntryEdit(position: Int) {
        showEditFragment(position)
    }

    private fun showEditFragment(position: Int) {
        val args = Bundle()
        // These are the same argument keys that newInstance writes.
        args.putLong("extra_log_id", dailyLogDbId)
        args.putInt("extra_entry_position", position)
        containerActivity?.startFragment(
            ChartEntryEditFragment::class.java,
            args,
            R.id.chart_content_frame
        )
    }

    override fun onChartEntryBlockClick(position: Int, startTime: Int, endTime: Int) {
        // The clicked block's start and end times become the left and right highlight markers, and
        // invalidate redraws the chart so they show.
        chartEntryListing?.setLeftHighlighter(Highlight(startTime, 0))
        chartEntryListing?.setRightHighlighter(Highlight(endTime, 0))
        chartEntryListing?.invalidate()
    }

    override fun onChartEntryReAssign(position: Int) {
        viewModel.onReassignClick(position)
    }

    override fun onChartEntryDrivingAnnotateClick(position: Int, markAsIncorrect: Boolean) {
        // The title and subtitle switch between marking a driving entry as incorrect and removing
        // that mark.
        InputTextDialog(
            activity = requireActivity(),
            title = getString(if (markAsIncorrect) R.string.chart_annotate_driving_title else R.string.chart_remove_annotate_driving_title),
            subtitle = getString(if (markAsIncorrect) R.string.chart_annotate_driving_subtitle else R.string.chart_remove_annotate_driving_subtitle),
            hint = getString(R.string.log_edit_notes_text),
            positiveAction = {
                it.let {
                    viewModel.annotateEntry(
                        mContext,
                        position,
                        markAsIncorrect,
                        it
                    )

                    // The row is updated and the toast is shown straight after annotateEntry is
                    // called, without waiting for any result.
                    chartEntryAdapter.markEntryAsIncorrect(markAsIncorrect,position)

                    mContext.showToast(
                        mContext.getString(
                            if (markAsIncorrect) R.string.chart_annotate_driving_success
                            else R.string.chart_remove_annotate_driving_success
                        ),
                        Toast.LENGTH_SHORT
                    )
                }
            }
        ).show()
    }

    companion object {

        const val TAG = "ChartEntryListingFragment"

        /**
         * Creates the fragment with the log id and an entry position stored under the same keys
         * that showEditFragment uses.
         */
        fun newInstance(dbId: Long, position: Int): ChartEntryListingFragment {
            val fragment = ChartEntryListingFragment()
            val args = Bundle()
            args.putLong("extra_log_id", dbId)
            args.putInt("extra_entry_position", position)
            fragment.arguments = args
            return fragment
        }

    }
}
