/*
 * Lists unidentified driving logs from the view model and lets the driver open, accept, reject or
 * edit each one. onViewCreated builds the shared value dialog first, then starts the fetch and
 * attaches the adapter, then registers observers. The adapter calls back through the listener
 * methods here. Each edit handler stores the tapped log and sets the dialog subtitle, and that
 * subtitle later decides which field updateDb writes. The activity loader is shown before each
 * request and hidden when the matching LiveData emits.
 */
package com.bellelin.eld.ui.ud_log_list

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.bellelin.controldailylog.ChartPreferenceManager
import com.bellelin.eld.R
import com.bellelin.eld.ui.UdLogItemClickListener
import com.bellelin.eld.ui.baseviews.BaseFragment
import com.bellelin.eld.ui.baseviews.EnterValueDialog
import com.bellelin.eld.ui.moreitem.MoreItemActivity
import com.bellelin.eld.ui.ud_log_detail.UdLogChartFragment
import com.bellelin.eldcore.eldmanager.unidentifiedlog.model.network.UnIdentifiedLog
import com.bellelin.eldcore.repositories.Status
import com.bellelin.eldcore.utils.LogUtil
import com.bellelin.eldcore.utils.gone
import com.bellelin.eldcore.utils.showErrorDialog
import com.bellelin.eldcore.utils.visible
import kotlinx.android.synthetic.main.fragment_new_ud_log_list.*
import org.koin.androidx.viewmodel.ext.android.viewModel

class NewUdLogListFragment : BaseFragment(), UdLogItemClickListener {

    /**
     * Set by each edit handler before the dialog opens. updateDb reads it, so that method must not
     * run before an edit handler has assigned it.
     */
    private lateinit var selectedUdLogs: UnIdentifiedLog
    /**
     * One dialog instance is shared by the odometer, engine hours and location edits, so only its
     * subtitle tells them apart.
     */
    var enterValueDialog: EnterValueDialog? = null
    private val viewModel by viewModel<UdLogListViewModel>()
    private var udLogEventListAdapter: UdLogEventListAdapter? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_new_ud_log_list, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        enterValueDialog = displayEnterValuePopup()
        init()
        setObservers()
    }

    private fun init() {
        // The loader stays up until the listing observer first emits, whether the list is empty or
        // not.
        baseActivity()?.showLoader()
        viewModel.getUdEventLogList()
        udLogEventListAdapter =
            UdLogEventListAdapter(this, viewModel.showDetailedView())
        rv_ud_log_list.adapter = udLogEventListAdapter
        rv_ud_log_list.layoutManager = LinearLayoutManager(context)
    }

    private fun setObservers() {
        viewModel.observeUdLogListing().observe(
            viewLifecycleOwner, { dailyLogList ->
                if (dailyLogList.isNullOrEmpty()) {
                    tv_empty.visible()
                    rv_ud_log_list.gone()
                } else {
                    udLogEventListAdapter?.setData(dailyLogList)
                    tv_empty.gone()
                    rv_ud_log_list.visible()
                }
                baseActivity()?.hideLoader()
            })

        // Covers both accept and reject requests only if the view model reports both through this
        // LiveData. Here it only drives the loader and the error dialog.
        viewModel.udAcceptLiveData.observe(
            viewLifecycleOwner,
            { resource ->
                when (resource.status) {
                    Status.LOADING -> {
                        baseActivity()?.showLoader()
                    }
                    Status.SUCCESS -> {
                        baseActivity()?.hideLoader()
                    }
                    Status.ERROR -> {
                        baseActivity()?.hideLoader()
                        // When the resource has no message, an empty string is shown. The dismiss
                        // callback does nothing.
                        baseActivity()?.showErrorDialog(
                            null,
                            resource.message ?: ""
                        ) {
                        }
                    }
                    else -> {}
                }
            })

        // Pairs with the showLoader call in updateDb. Any emission hides the loader, whatever its
        // content.
        viewModel.observeUdLogEntryEntityUpdated().observe(
            viewLifecycleOwner,
            {
                baseActivity()?.hideLoader()
            }
        )
    }

    /**
     * Built once in onViewCreated and reused by all three edit handlers. The `!!` means
     * baseActivity() must be non-null by then, or this throws.
     */
    private fun displayEnterValuePopup(): EnterValueDialog {
        return baseActivity()?.let {
            EnterValueDialog(it,
                                   resources.getString(R.string.enter_the_value),
                                   null,
                                   resources.getString(R.string.continue_text),
                                   {
                                       // The subtitle is compared with the same string resources
                                       // the edit handlers assign. If none matches, nothing is
                                       // written, but the dialog is still cleared and dismissed.
                                       if (enterValueDialog?.tvSubTitle.toString() == activity?.getString(R.string.fuel_info_page_odometer_label)) {
                                           updateDb(
                                               UpdateUdLogType.Odometer,
                                               enterValueDialog?.tvMessage
                                           )
                                       } else if (enterValueDialog?.tvSubTitle.toString() == activity?.getString(R.string.engine_hour)) {
                                           updateDb(
                                               UpdateUdLogType.Engine_Hour,
                                               enterValueDialog?.tvMessage
                                           )
                                       } else if (enterValueDialog?.tvSubTitle.toString() == activity?.getString(R.string.fuel_info_page_location_label)) {
                                           updateDb(
                                               UpdateUdLogType.Location,
                                               enterValueDialog?.tvMessage
                                           )
                                       }
                                       // Clearing before dismissing means the next edit starts
                                       // with empty input.
                                       enterValueDialog?.clearData()
                                       enterValueDialog?.dismiss()
                                   })
        }!!
    }

    /**
     * Writes the entered text onto the first daily log entry of selectedUdLogs and sends the whole
     * log to the view model. If dailyLogEntries is null, the write is skipped, but the update
     * request is still sent.
     */
    private fun updateDb(key: UpdateUdLogType, value: String?) {
        when (key) {
            UpdateUdLogType.Odometer -> {
                selectedUdLogs.dailyLogEntries?.get(0)?.odometer = value?.toDoubleOrNull()
            }
            UpdateUdLogType.Engine_Hour -> {
                selectedUdLogs.dailyLogEntries?.get(0)?.engineHours = value?.toDoubleOrNull()
            }
            UpdateUdLogType.Location -> {
                // Location is stored as the raw text, with no parsing.
                selectedUdLogs.dailyLogEntries?.get(0)?.location = value
            }
            else -> {
                /*Do nothing*/
            }
        }
        // The loader is hidden by the observeUdLogEntryEntityUpdated observer.
        baseActivity()?.showLoader()
        viewModel.updateUdLogEntry(selectedUdLogs)
    }

    override fun onLogItemClick(udLog: UnIdentifiedLog) {
        // The oil field exception flag is reset before the chart opens, so the chart starts
        // without it.
        ChartPreferenceManager.setIsOilFieldException(activity, false)
        (containerActivity as MoreItemActivity?)?.addFragment(
            UdLogChartFragment.newInstance(udLog), com.fleettrack.eld.R.id.content_frame, "UdLogChartFragment"
        )
    }

    /**
     * Accept and reject only log the event and delegate to the view model. Loader and error
     * feedback come through udAcceptLiveData.
     */
    override fun onAcceptUdEvent(udLog: UnIdentifiedLog) {
        LogUtil.d(UdLogListFragment::class.java.simpleName, "On Accept of UD log- $udLog")
        viewModel.onAcceptUdEvent(udLog)
    }

    override fun onRejectUdEvent(udLog: UnIdentifiedLog) {
        LogUtil.d(UdLogListFragment::class.java.simpleName, "On Reject of UD log- $udLog")
        viewModel.onRejectUdEvent(udLog)
    }

    /**
     * The dialog is shown and then given its subtitle. The subtitle string has to match the check
     * in the dialog's continue action for the value to be saved.
     */
    override fun onOdometerEdit(udLog: UnIdentifiedLog) {
        selectedUdLogs = udLog
        enterValueDialog?.show()
        activity?.getString(R.string.fuel_info_page_odometer_label)?.let {
            enterValueDialog?.tvSubTitle = it
        }
    }

    override fun onEngineHoursEdit(udLog: UnIdentifiedLog) {
        selectedUdLogs = udLog
        enterValueDialog?.show()
        activity?.getString(R.string.engine_hour)?.let { enterValueDialog?.tvSubTitle = it }
    }

    override fun onLocationEdit(udLog: UnIdentifiedLog) {
        selectedUdLogs = udLog
        enterValueDialog?.show()
        activity?.getString(R.string.fuel_info_page_location_label)?.let {
            enterValueDialog?.tvSubTitle = it
        }
    }

    companion object {
        const val TAG = "NewUdLogListFragment"
        /**
         * Takes no arguments. The list is loaded by the view model when the view is created.
         */
        fun newInstance(): NewUdLogListFragment {
            return NewUdLogListFragment()
        }
    }
}
