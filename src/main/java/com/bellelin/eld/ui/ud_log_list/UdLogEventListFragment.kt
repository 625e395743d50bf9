/*
 * Fetches unidentified logs from the server, stores them through the view model and lists them.
 * Row taps open a chart screen or trigger accept and reject actions in the view model.
 * onViewCreated shows the loader and starts the fetch, then registers two observers tied to the
 * view lifecycle. A successful fetch saves the data, asks for the stored list and builds a fresh
 * UdLogListAdapter. The listing observer then fills that adapter or shows the empty message. The
 * loader is hidden after every listing update, or when the fetch status is neither loading nor
 * success.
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
import com.bellelin.eld.ui.moreitem.MoreItemActivity
import com.bellelin.eld.ui.ud_log_detail.UdLogChartFragment
import com.bellelin.eldcore.eldmanager.unidentifiedlog.model.network.UnIdentifiedLog
import com.bellelin.eldcore.repositories.Status
import com.bellelin.eldcore.utils.LogUtil
import com.bellelin.eldcore.utils.gone
import com.bellelin.eldcore.utils.visible
import kotlinx.android.synthetic.main.fragment_ud_log_event_list.*

import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Acts as the click listener for the rows of the adapter it creates.
 */
class UdLogEventListFragment : BaseFragment(), UdLogItemClickListener {

    companion object {
        const val TAG = "UdLogEventListFragment"
        fun newInstance(): UdLogEventListFragment {
            return UdLogEventListFragment()
        }
    }

    private val viewModel: UdLogListViewModel by viewModel()
    /**
     * Null until the first successful fetch. Each success replaces it with a new adapter.
     */
    private var udLogListAdapter: UdLogListAdapter? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_ud_log_event_list, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        init()
        setObservers()
    }

    private fun init() {
        // Shown before the request so it covers the whole fetch. Only the observers hide it.
        baseActivity()?.showLoader()
        getLogsFromServer()
    }

    private fun getLogsFromServer() {
        // No request is made while the fragment has no activity.
        activity?.let {
            viewModel.getUdLogsFromServer(it)
        }
    }

    private fun setObservers() {
        // Observing with viewLifecycleOwner stops delivery once the fragment's view is destroyed.
        viewModel.observeLogsListFromServer().observe(
            viewLifecycleOwner
        ) {
            when (it.status) {
                Status.LOADING -> {
                    baseActivity()?.showLoader()
                }
                Status.SUCCESS -> {
                    // SUCCESS leaves the loader showing. The listing observer below hides it once
                    // the stored list arrives.
                    viewModel.saveUdLogAndEntries(it.data!!)
                    viewModel.getUdLogList(true)
                    udLogListAdapter = UdLogListAdapter(this)
                    rv_ud_log_list.adapter = udLogListAdapter
                    rv_ud_log_list.layoutManager = LinearLayoutManager(context)
                }
                else -> {
                    baseActivity()?.hideLoader()
                }
            }
        }

        viewModel.observeUdLogListing().observe(viewLifecycleOwner, {
            // A null or empty listing swaps the list for the empty message.
            if (it.isNullOrEmpty()) {
                tv_empty.visible()
                rv_ud_log_list.gone()
            } else {
                // Data reaches only the adapter built on success. While udLogListAdapter is null,
                // this call does nothing.
                udLogListAdapter?.setData(it)
                tv_empty.gone()
                rv_ud_log_list.visible()
            }
            baseActivity()?.hideLoader()
        })
    }

    override fun onLogItemClick(udLog: UnIdentifiedLog) {
        // The oil-field exception flag is cleared before the chart screen opens. If
        // containerActivity is null, the cast yields null and no fragment is added.
        ChartPreferenceManager.setIsOilFieldException(activity, false)
        (containerActivity as MoreItemActivity?)?.addFragment(
            UdLogChartFragment.newInstance(udLog), com.fleettrack.eld.R.id.content_frame, "UdLogChartFragment"
        )
    }

    /**
     * Accept and reject only log the event and hand it to the view model.
     */
    override fun onAcceptUdEvent(udLog: UnIdentifiedLog) {
        LogUtil.d(UdLogListFragment::class.java.simpleName, "On Accept of UD log- $udLog")
        viewModel.onAcceptUdEvent(udLog)
    }

    override fun onRejectUdEvent(udLog: UnIdentifiedLog) {
        LogUtil.d(UdLogListFragment::class.java.simpleName, "On Reject of UD log- $udLog")
        viewModel.onRejectUdEvent(udLog)
    }

    override fun onEngineHoursEdit(udLog: UnIdentifiedLog) {
    }

    override fun onLocationEdit(udLog: UnIdentifiedLog) {
    }

    override fun onOdometerEdit(udLog: UnIdentifiedLog) {
    }

}
