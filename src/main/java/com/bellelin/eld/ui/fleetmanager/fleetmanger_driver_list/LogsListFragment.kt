/*
 * Shows a paged list of log entries for a fleet manager. Each request goes through an injected
 * view model and carries a zero-based page number, a driver search string and optional start and
 * end dates. onViewCreated sets up the views, the toolbar and the LiveData observer, then asks for
 * page 0 with no filters. Responses arrive in the observer, which appends rows to the list the
 * adapter shares. Typing a search, Apply and Clear All reset the page to 0 and empty the list,
 * while scrolling to the last row adds a placeholder row and requests the next page. Tapping a
 * document downloads its PDF off the main thread and opens it.
 */
package com.bellelin.eld.ui.fleetmanager.fleetmanger_driver_list

import android.app.DatePickerDialog
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.bellelin.eld.R
import com.bellelin.eld.ui.LogListDocumentClickListener
import com.bellelin.eld.ui.baseviews.BaseFragment
import com.bellelin.eld.ui.fleetmanager.FleetManagerHomeActivity
import com.bellelin.eld.ui.fleetmanager.fleetmanager_logs_list.LogsListAdapter
import com.bellelin.eld.ui.fleetmanager.fleetmanager_logs_list.LogsListViewModel
import com.bellelin.eldcore.eldmanager.common.FilesHelper
import com.bellelin.eldcore.models.LogsListDocumentResponse
import com.bellelin.eldcore.models.LogsListResponse
import com.bellelin.eldcore.repositories.Status
import com.bellelin.eldcore.utils.CustomEditText
import com.bellelin.eldcore.utils.DateUtils
import com.bellelin.eldcore.utils.getValueAfterTextChanged
import com.bellelin.eldcore.utils.gone
import com.bellelin.eldcore.utils.visible
import com.google.android.material.button.MaterialButton

import java.util.ArrayList
import java.util.Calendar

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import org.koin.android.ext.android.inject

/**
 * The adapter receives this fragment as its LogListDocumentClickListener, so document taps in any
 * row reach onDocumentClick.
 */
class LogsListFragment : BaseFragment(), LogListDocumentClickListener {

    /**
     * Resolved lazily through Koin on first access.
     */
    private val viewModel: LogsListViewModel by inject()

    private lateinit var layoutManager: LinearLayoutManager
    private lateinit var logsListAdapter: LogsListAdapter

    /**
     * Set once a next-page request is sent and cleared only when a later successful page arrives,
     * so the scroll listener sends at most one page request at a time.
     */
    private var isLoading = false
    /**
     * True while a non-empty search is active with the filter panel hidden. It turns off scroll
     * paging and keeps the success handler from dropping the last row as a placeholder.
     */
    private var isSearch = false
    /**
     * Zero-based. Page 0 shows the full-screen loader, and later pages rely on the placeholder row
     * instead.
     */
    private var page = 0
    /**
     * The same instance is handed to the adapter and never reassigned, so every change here must
     * be followed by an adapter notify call.
     */
    private lateinit var list: ArrayList<LogsListResponse>

    /**
     * The no-argument Handler binds to the looper of the thread that constructs the fragment.
     */
    private val handler = Handler()

    companion object {
        val TAG: String = LogsListFragment::class.java.getName()
        fun newInstance(): LogsListFragment {
            return LogsListFragment()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_fleet_manager_logs_list, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // init must run first because setObservers and the first response use the list and adapter
        // it creates; it calls requireView, so it cannot move before onViewCreated.
        init()
        setToolBar()
        setObservers()
        callLogsListApi(page, "", "", "")
    }

    private fun setToolBar() {
        (containerActivity as FleetManagerHomeActivity?)?.setupCommonToolbar(
            view = requireView().findViewById(R.id.layout_toolbar),
            showLogo = true)
    }

    private fun init() {
        layoutManager = LinearLayoutManager(context)
        requireView().findViewById<RecyclerView>(R.id.rv_logs_list).layoutManager = layoutManager
        list = ArrayList()
        logsListAdapter = LogsListAdapter(this, list)
        requireView().findViewById<RecyclerView>(R.id.rv_logs_list).adapter = logsListAdapter

        // Runs a search only while the filter panel is hidden. With the panel open, typing does
        // nothing and the Apply button sends the search together with the dates.
        requireView().findViewById<CustomEditText>(R.id.et_search_driver)
            .getValueAfterTextChanged {
                val text = it.trim()
                if (requireView().findViewById<ConstraintLayout>(R.id.layout_filter_fields).visibility != View.VISIBLE) {
                    page = 0
                    isSearch = text.isNotEmpty()
                    list.clear()
                    logsListAdapter.notifyDataSetChanged()
                    callLogsListApi(page,
                        text,
                        requireView().findViewById<AppCompatTextView>(R.id.tv_start_date_value).text.toString(),
                        requireView().findViewById<AppCompatTextView>(R.id.tv_end_date_value).text.toString())
                }
            }

        // Opening the panel wipes both dates first. Closing it only hides the panel and sends no
        // new request.
        requireView().findViewById<ImageView>(R.id.iv_filter).setOnClickListener {
            if (requireView().findViewById<ConstraintLayout>(R.id.layout_filter_fields).visibility == View.VISIBLE) {
                hideFilterFields()
            } else {
                clearData()
                showFilterFields()
            }
        }

        requireView().findViewById<AppCompatTextView>(R.id.tv_start_date_value).setOnClickListener {
            showDatePickerDialog(requireView().findViewById(R.id.tv_start_date_value))
        }

        requireView().findViewById<AppCompatTextView>(R.id.tv_end_date_value).setOnClickListener {
            showDatePickerDialog(requireView().findViewById(R.id.tv_end_date_value))
        }

        // Restarts from page 0 with the current search text and whatever dates are shown. An empty
        // date label is sent as an empty string.
        requireView().findViewById<MaterialButton>(R.id.btn_apply).setOnClickListener {
            list.clear()
            logsListAdapter.notifyDataSetChanged()
            page = 0
            callLogsListApi(page, requireView().findViewById<CustomEditText>(R.id.et_search_driver)
                .text.toString().trim(),
                requireView().findViewById<AppCompatTextView>(R.id.tv_start_date_value)
                    .text.toString(),
                requireView().findViewById<AppCompatTextView>(R.id.tv_end_date_value).text.toString())
        }

        // Resets the search and both dates, then reloads page 0 with no filters.
        requireView().findViewById<MaterialButton>(R.id.btn_clear_all).setOnClickListener {
            requireView().findViewById<CustomEditText>(R.id.et_search_driver).setText("")
            clearData()
            list.clear()
            logsListAdapter.notifyDataSetChanged()
            page = 0
            callLogsListApi(page, "", "", "")
        }

        addScrollerListener()
    }

    private fun clearData() {
        requireView().findViewById<AppCompatTextView>(R.id.tv_start_date_value).text = ""
        requireView().findViewById<AppCompatTextView>(R.id.tv_end_date_value).text = ""
    }

    private fun hideFilterFields() {
        requireView().findViewById<ConstraintLayout>(R.id.layout_filter_fields).visibility =
            View.GONE
        requireView().findViewById<ImageView>(R.id.iv_filter)
            .setBackgroundDrawable(resources.getDrawable(R.drawable.shape_rectangle_input))
        requireView().findViewById<ImageView>(R.id.iv_filter)
            .setImageResource(R.drawable.ic_filter_inactive)
    }

    private fun showFilterFields() {
        requireView().findViewById<ConstraintLayout>(R.id.layout_filter_fields).visibility =
            View.VISIBLE
        requireView().findViewById<ImageView>(R.id.iv_filter)
            .setBackgroundDrawable(resources.getDrawable(R.drawable.shape_rectangle_common_button))
        requireView().findViewById<ImageView>(R.id.iv_filter)
            .setImageResource(R.drawable.ic_filter_active)
    }

    /**
     * The picker starts on the date already in the label. The label holds the YYYY_MM_DD form
     * written by the picker callback, so it is converted to DATE_mm_DD_YYYY for parsing. An empty
     * label starts on today.
     */
    private fun showDatePickerDialog(targetView: AppCompatTextView) {

        val dateSelected = if (targetView.text.isEmpty()) {
            DateUtils.getCurrentDateString(DateUtils.FORMAT.DATE_mm_DD_YYYY)
        } else {
            DateUtils.convertDateStringFormat(targetView.text.toString().trim(),
                DateUtils.FORMAT.YYYY_MM_DD,
                DateUtils.FORMAT.DATE_mm_DD_YYYY)
        }

        val calendar = DateUtils.getDate(dateSelected, DateUtils.FORMAT.DATE_mm_DD_YYYY)

        val dialog: DatePickerDialog =
            DatePickerDialog(targetView.context,
                R.style.MySpinnerDatePickerStyle,
                { _, year, monthOfYear, dayOfMonth ->
                    var month = (monthOfYear + 1).toString()
                    // The picker's month is zero-based, hence the +1. Single digits are
                    // zero-padded, so month index 2 and day 5 become "-03-05".
                    var day = dayOfMonth.toString()
                    month = if (month.length < 2) "0$month" else month
                    day = if (day.length < 2) "0$day" else day
                    targetView.text = "$year-$month-$day"
                },
                calendar.get(Calendar.YEAR),
                calendar.get(Calendar.MONTH),
                calendar.get(Calendar.DAY_OF_MONTH))

        // Only the last 180 days up to today can be picked
        calendar.add(Calendar.DAY_OF_MONTH, -180)
        dialog.datePicker.minDate = calendar.timeInMillis

        calendar.add(Calendar.DAY_OF_MONTH, 180)
        // The upper bound is the current time, so no future day can be chosen.
        dialog.datePicker.maxDate = DateUtils.getTimestampMillis()

        dialog.show()
    }

    private fun addScrollerListener() {
        requireView().findViewById<RecyclerView>(R.id.rv_logs_list)
            .addOnScrollListener(object : RecyclerView.OnScrollListener() {
                // A next page is requested only when no request is in flight, no search is active,
                // more than 5 rows exist, and the last row is fully visible. With 10 rows, a last
                // visible position of 9 asks for page + 1.
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                    if (!isLoading && !isSearch) {
                        if (list.size > 5) {
                            if (layoutManager.findLastCompletelyVisibleItemPosition() == list.size - 1) {
                                // Placeholder row shown while the next page loads
                                handler.post {
                                    // Posting defers the insert until after this scroll callback
                                    // returns. The row is marked by the "load" string and is
                                    // removed again by the success handler.
                                    list.add(LogsListResponse(0,
                                        0,
                                        0,
                                        "",
                                        "load",
                                        null,
                                        ""))
                                    logsListAdapter.notifyItemInserted(list.size - 1)
                                }
                                // Incremented before the call so the request carries the new page
                                // number.
                                page++
                                isSearch = false
                                callLogsListApi(page, requireView().findViewById<CustomEditText>(R.id.et_search_driver)
                                    .text.toString().trim(),
                                    requireView().findViewById<AppCompatTextView>(R.id.tv_start_date_value)
                                        .text.toString(),
                                    requireView().findViewById<AppCompatTextView>(R.id.tv_end_date_value)
                                        .text.toString())
                                isLoading = true
                            }
                        }
                    }
                }
            })
    }

    private fun setObservers() {
        // Tied to viewLifecycleOwner, so updates stop once the fragment's view is destroyed.
        viewModel.observeLogsList().observe(viewLifecycleOwner) {
            (containerActivity as FleetManagerHomeActivity?)?.let { containerActivity ->
                when (it.status) {
                    Status.LOADING -> {
                        // Only the first page shows the blocking loader; later pages show the
                        // placeholder row at the bottom.
                        if (page == 0) {
                            containerActivity.showLoader()
                        }
                    }
                    Status.SUCCESS -> {
                        // For a later page, outside search, the last row is the placeholder and is
                        // removed before new rows are appended. For example, 10 rows plus the
                        // placeholder make 11, index 10 is removed, and notifyItemRemoved(10) is
                        // sent.
                        if (page != 0 && !isSearch) {
                            if (list.size > 0) {
                                list.removeAt(list.size - 1)
                                val scrollPosition = list.size
                                logsListAdapter.notifyItemRemoved(scrollPosition)
                                isLoading = false
                            }
                        }
                        // On SUCCESS, data must be non-null; a null here throws a
                        // NullPointerException.
                        list.addAll(it.data!!)
                        logsListAdapter.notifyDataSetChanged()
                        containerActivity.hideLoader()
                        manageDataView()
                    }
                    else -> {
                        // Any other status leaves the list unchanged and only hides the loader and
                        // refreshes the empty view.
                        containerActivity.hideLoader()
                        manageDataView()
                    }
                }
            }
        }
    }

    /**
     * Switches between the list and the no-logs layout by the adapter's item count, so it must run
     * after the list has been updated.
     */
    private fun manageDataView() {
        if (logsListAdapter.itemCount == 0) {
            requireView().findViewById<RecyclerView>(R.id.rv_logs_list).gone()
            requireView().findViewById<ConstraintLayout>(R.id.layout_no_logs).visible()
        } else {
            requireView().findViewById<RecyclerView>(R.id.rv_logs_list).visible()
            requireView().findViewById<ConstraintLayout>(R.id.layout_no_logs).gone()
        }
    }

    /**
     * Does nothing while the fragment has no activity; results come back only through the observer
     * set in setObservers.
     */
    private fun callLogsListApi(page: Int, searchString: String, startDate: String, endDate: String) {
        activity?.let {
            viewModel.getLogsList(it, it, page, searchString, startDate, endDate)
        }
    }

    override fun onDocumentClick(document: LogsListDocumentResponse) {
        (containerActivity as FleetManagerHomeActivity?)?.let { containerActivity ->
            containerActivity.showLoader()
            // The download runs on the IO dispatcher so the main thread is not blocked. The loader
            // shown above is hidden only inside the fileName callback. A missing link is sent as
            // an empty string.
            CoroutineScope(Dispatchers.IO).launch {
                viewModel.downLoadPdf(context = containerActivity,
                    link = document.link.orEmpty(),
                    fileName = {
                        val file = FilesHelper.getFileByName(containerActivity, it.toString())
                        containerActivity.hideLoader()
                        FilesHelper.openPdfFile(containerActivity, file)
                    })
            }
        }
    }
}
