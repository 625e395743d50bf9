/*
 * Screen that lists past work orders and opens a read-only detail screen for the one tapped. On
 * view creation it builds the adapter and RecyclerView, wires the row-click callback, sets up the
 * toolbar, subscribes to the view model's history LiveData, and then asks the view model to load
 * the history. Each emitted Resource drives the host activity's loader and feeds successful data
 * into the adapter. The screen then switches between the list and the no-data text depending on
 * how many items the adapter holds.
 */
package com.bellelin.eld.ui.work_order_history

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.bellelin.eld.R
import com.bellelin.eld.ui.baseviews.BaseFragment
import com.bellelin.eld.ui.moreitem.MoreItemActivity
import com.bellelin.eld.ui.work_order_detail.WorkOrderDetailActivity
import com.bellelin.eldcore.repositories.Status
import com.bellelin.eldcore.utils.gone
import com.bellelin.eldcore.utils.visible

import org.koin.android.ext.android.inject

class WorkOrderHistoryListingFragment : BaseFragment() {
    companion object {
        val TAG: String = WorkOrderHistoryListingFragment::class.java.name
        fun newInstance(): WorkOrderHistoryListingFragment = WorkOrderHistoryListingFragment()
    }

    private lateinit var workOrderListAdapter: WorkOrderHistoryAdapter

    private val viewModel: WorkOrderHistoryViewModel by inject()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_mechanic_work_order_listing, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // init must run first, because setListeners and the observer both use the lateinit adapter
        // that it creates.
        init()
        setListeners()
        setToolBar()
        setObservers()

        activity?.run {
            // The host activity serves as both the Context and the LifecycleOwner for the load.
            viewModel.getWorkOrderHistory(this, this)
        }
    }

    private fun setToolBar() {
        baseActivity()?.run {
            setupCommonToolbar(requireView().findViewById(R.id.layout_toolbar), getString(R.string.more_item_work_order_history), true, {
                containerActivity?.onBackPressed()
            })
        }
    }

    private fun init() {
        workOrderListAdapter = WorkOrderHistoryAdapter()
        requireView().findViewById<RecyclerView>(R.id.rv_work_order_list).run {
            layoutManager = LinearLayoutManager(context)
            adapter = workOrderListAdapter
        }
    }

    private fun setObservers() {
        // Tied to the view lifecycle, so the callback stops once the view is destroyed and the
        // requireView calls below keep a live view.
        viewModel.observeWorkOrderHistoryList().observe(viewLifecycleOwner) { resource ->
            val activity = containerActivity as MoreItemActivity?
            activity?.let {
                when (resource.status) {
                    Status.LOADING -> it.showLoader()
                    Status.SUCCESS -> {
                        it.hideLoader()
                        resource.data?.let { data -> workOrderListAdapter.setData(data) }
                    }
                    else -> it.hideLoader()
                }
            }

            // Runs on every emission, LOADING included. On the first LOADING, before anything is
            // loaded, itemCount is 0, so the no-data text shows until a SUCCESS fills rows. An
            // error leaves the previous rows in place.
            when (workOrderListAdapter.itemCount) {
                0 -> {
                    requireView().findViewById<RecyclerView>(R.id.rv_work_order_list).gone()
                    requireView().findViewById<AppCompatTextView>(R.id.tv_no_data).visible()
                }
                else -> {
                    requireView().findViewById<RecyclerView>(R.id.rv_work_order_list).visible()
                    requireView().findViewById<AppCompatTextView>(R.id.tv_no_data).gone()
                }
            }
        }
    }

    private fun setListeners() {
        workOrderListAdapter.setOnClickListener { id ->
            startActivity(Intent(context, WorkOrderDetailActivity::class.java).apply {
                // The extra keys are plain strings, so they have to match what the detail screen
                // looks up.
                putExtra("WORK_ORDER_DETAIL", id)
                putExtra("WORK_ORDER_DETAIL_TITLE", getString(R.string.work_order_detail_history_service_request_title))
                putExtra("WORK_ORDER_DETAIL_READ_ONLY", true)
            })
        }
    }
}
