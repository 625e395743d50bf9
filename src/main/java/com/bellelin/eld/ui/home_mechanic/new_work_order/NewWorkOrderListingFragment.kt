/*
 * Shows the list of new work orders and keeps it current. onViewCreated builds the adapter first,
 * because the click listener and the observer both use it. It then wires those up and sets the
 * toolbar. onResume asks the view model to fetch. When offline it also waits for the network to
 * return and fetches again. Each LiveData emission drives the loader and switches between the list
 * and the empty-state text. Tapping an item opens the detail screen, and a 501 result from it
 * triggers a refetch.
 */
package com.bellelin.eld.ui.home_mechanic.new_work_order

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
import com.bellelin.eldcore.utils.ConnectionUtils
import com.bellelin.eldcore.utils.gone
import com.bellelin.eldcore.utils.visible
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject

class NewWorkOrderListingFragment : BaseFragment() {
    /**
     * Assigned only in init(), so any access before init() throws.
     */
    private lateinit var workOrderListAdapter: NewWorkOrderAdapter
    private val viewModel: NewWorkOrderViewModel by inject()

    companion object {
        val TAG = NewWorkOrderListingFragment::class.java.name
        fun newInstance() = NewWorkOrderListingFragment()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        return inflater.inflate(
            R.layout.fragment_mechanic_work_order_listing,
            container,
            false
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Must precede setListeners() and setObservers(), which both dereference the lateinit
        // adapter.
        init()
        setListeners()
        setToolBar()
        setObservers()
    }

    override fun onResume() {
        super.onResume()
        activity?.let {
            if (ConnectionUtils.isNetworkAvailable(it)) {
                // The activity serves as both the Context and the LifecycleOwner for the
                // repository call.
                viewModel.getNewWorkOrders(it, it)
            } else {
                // Offline still fetches once, so any result the repository can give is shown
                // immediately.
                viewModel.getNewWorkOrders(it, it)
                // Reload once the network is back, then stop listening
                ConnectionUtils.registerNetworkChangeListener(it) {
                    // Runs the refetch and the unregister on the main thread, so the listener
                    // fires at most one reload.
                    CoroutineScope(Dispatchers.Main).launch {
                        viewModel.getNewWorkOrders(it, it)
                        ConnectionUtils.unregisterNetworkChangeListener(it)
                    }
                }
            }
        }
    }

    /**
     * A null container skips toolbar setup; a non-null container of another type makes the cast
     * throw.
     */
    private fun setToolBar() {
        (containerActivity as MechanicHomeActivity?)?.setupCommonToolbar(
            requireView().findViewById(
                R.id.layout_toolbar
            ), showLogo = true
        )
    }

    private fun init() {
        workOrderListAdapter = NewWorkOrderAdapter()
        val rvWorkOrderList = requireView().findViewById<RecyclerView>(R.id.rv_work_order_list)
        rvWorkOrderList.layoutManager = LinearLayoutManager(rvWorkOrderList.context)
        rvWorkOrderList.adapter = workOrderListAdapter
    }

    private fun setObservers() {
        viewModel.observeNewWorkOrders().observe(viewLifecycleOwner) {
            (containerActivity as MechanicHomeActivity?)?.let { baseActivity ->
                when (it.status) {
                    Status.LOADING -> {
                        baseActivity.showLoader()
                    }

                    Status.SUCCESS -> {
                        // Null data leaves the adapter's existing rows unchanged.
                        it.data?.let { workOrder -> workOrderListAdapter.setData(workOrder) }
                        baseActivity.hideLoader()
                    }

                    else -> {
                        baseActivity.hideLoader()
                    }
                }
            }

            // Runs on every emission, LOADING included, using whatever the adapter currently
            // holds; on the first LOADING with an empty adapter the no-data text shows until
            // SUCCESS fills it.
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
            intent.putExtra("WORK_ORDER_DETAIL", it)
            intent.putExtra("WORK_ORDER_DETAIL_TITLE", getString(R.string.work_order_detail_new_service_request_title))
            // Request code 153 is the one onActivityResult checks for.
            startActivityForResult(intent, 153)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            153 -> {
                // Only result code 501 reloads; any other result, including cancel, leaves the
                // list as is.
                if (resultCode == 501) {
                    activity?.let {
                        viewModel.getNewWorkOrders(it, it)
                    }
                }
            }
        }
    }
}
