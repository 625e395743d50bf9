/*
 * Lists scheduled work orders inside the mechanic home activity. A fetch goes through the view
 * model on every resume and again when the detail screen reports a change; the results come back
 * through a LiveData observer. The observer drives the host activity's loader, hands successful
 * data to the adapter and switches between the list and the empty message. onViewCreated's order
 * matters: init creates the adapter that setListeners and the observer use. Tapping a row opens
 * the detail screen with the work order id, and that screen's result decides whether to reload.
 */
package com.bellelin.eld.ui.home_mechanic.scheduled_work_order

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
import com.bellelin.eld.ui.home_mechanic.MechanicHomeActivity
import com.bellelin.eld.ui.work_order_detail.WorkOrderDetailActivity
import com.bellelin.eldcore.repositories.Status
import com.bellelin.eldcore.utils.gone
import com.bellelin.eldcore.utils.visible
import org.koin.android.ext.android.getKoin

class ScheduledWorkOrderListingFragment: BaseFragment() {
    companion object {
        val TAG: String = ScheduledWorkOrderListingFragment::class.java.name
        fun newInstance(): ScheduledWorkOrderListingFragment {
            return ScheduledWorkOrderListingFragment()
        }
    }

    /**
     * Resolved from Koin on first access instead of through ViewModelProvider; NONE skips locking,
     * since it is only touched from lifecycle callbacks and observers on the main thread.
     */
    private val viewModel: ScheduledWorkOrderViewModel by lazy(LazyThreadSafetyMode.NONE) { getKoin().get<ScheduledWorkOrderViewModel>() }
    private lateinit var workOrderListAdapter: ScheduledWorkOrderAdapter

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_mechanic_work_order_listing, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        init()
        setListeners()
        setToolBar()
        setObservers()
    }

    /**
     * Fetches each time the fragment comes to the foreground, including its first display; the
     * activity serves as both the Context and the LifecycleOwner.
     */
    override fun onResume() {
        super.onResume()
        activity?.let {
            viewModel.getScheduledWorkOrders(it, it)
        }
    }

    /**
     * Uses this fragment's own layout_toolbar view as the shared toolbar of the host activity,
     * with the logo shown.
     */
    private fun setToolBar() {
        (containerActivity as MechanicHomeActivity?)?.setupCommonToolbar(
            view = (view?.findViewById(R.id.layout_toolbar)),
            showLogo = true
        )
    }

    private fun init() {
        this.workOrderListAdapter = ScheduledWorkOrderAdapter()
        requireView().findViewById<RecyclerView>(R.id.rv_work_order_list).apply {
            layoutManager = LinearLayoutManager(context)
            adapter = workOrderListAdapter
        }
    }

    /**
     * Bound to viewLifecycleOwner, so updates stop when the view is destroyed and requireView
     * inside the callback only runs while a view exists.
     */
    private fun setObservers() {
        viewModel.observeScheduledWorkOrderList().observe(
            viewLifecycleOwner
        ) {
            (containerActivity as MechanicHomeActivity?)?.run {
                when (it.status) {
                    Status.LOADING -> {
                        showLoader()
                    }
                    Status.SUCCESS -> {
                        hideLoader()

                        // A successful result with null data keeps the previous list in the
                        // adapter.
                        it.data?.let {
                            workOrderListAdapter.setData(it)
                        }
                    }
                    else -> {
                        hideLoader()
                    }
                }
            }

            // Runs after every emission, including LOADING, so the empty message shows while the
            // first fetch is still loading and the adapter is still empty.
            if (workOrderListAdapter.itemCount == 0) {
                requireView().findViewById<RecyclerView>(R.id.rv_work_order_list).gone()
                requireView().findViewById<AppCompatTextView>(R.id.tv_no_data).visible()
            } else {
                requireView().findViewById<RecyclerView>(R.id.rv_work_order_list).visible()
                requireView().findViewById<AppCompatTextView>(R.id.tv_no_data).gone()
            }
        }
    }

    private fun setListeners() {
        workOrderListAdapter.setOnClickListener {
            val intent = Intent(context, WorkOrderDetailActivity::class.java)
            // The extra is the Long id that the adapter reports, not the whole response object.
            intent.putExtra("WORK_ORDER_DETAIL", it)
            intent.putExtra("WORK_ORDER_DETAIL_TITLE", getString(R.string.work_order_detail_scheduled_service_request_title))
            // 153: request code for the work order detail screen
            startActivityForResult(intent, 153)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Other request codes, and other result codes such as a cancel, leave the list alone here,
        // though onResume still fetches again when the detail screen closes.
        super.onActivityResult(requestCode, resultCode, data)
        // Reload the list when the detail screen returns result code 501
        if (requestCode == 153) {
            if (resultCode == 501) {
                activity?.let {
                    viewModel.getScheduledWorkOrders(it, it)
                }
            }
        }
    }
}
