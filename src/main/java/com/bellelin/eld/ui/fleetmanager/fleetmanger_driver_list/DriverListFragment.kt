/*
 * Shows the fleet manager a paged, searchable list of drivers. onViewCreated sets up the
 * RecyclerView, the toolbar and the LiveData observer, then requests page 0 with an empty search.
 * Each change to the search text resets the page and the rows, then requests again. Scrolling to
 * the last fully visible row appends a placeholder row and requests the next page. The observer
 * removes that placeholder, appends the returned drivers, and switches between the list and the
 * empty-state layout.
 */
package com.bellelin.eld.ui.fleetmanager.fleetmanger_driver_list

import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bellelin.eld.R
import com.bellelin.eld.ui.baseviews.BaseFragment
import com.bellelin.eld.ui.fleetmanager.FleetManagerHomeActivity
import com.bellelin.eldcore.models.DriverListResponse
import com.bellelin.eldcore.repositories.Status
import com.bellelin.eldcore.utils.CustomEditText
import com.bellelin.eldcore.utils.getValueAfterTextChanged
import com.bellelin.eldcore.utils.gone
import com.bellelin.eldcore.utils.visible
import org.koin.android.ext.android.inject

class DriverListFragment : BaseFragment() {

    companion object {
        private val TAG = DriverListFragment::class.java.name

        fun newInstance(): DriverListFragment = DriverListFragment()

        fun getTAG(): String = TAG
    }

    /**
     * Zero-based page index sent to the view model; each search resets it to 0, and it is
     * incremented before each next-page request.
     */
    private var page: Int = 0
    /**
     * Set true once a next-page request is sent and cleared only in the success branch, after the
     * placeholder row is removed, so scroll events do not start another request meanwhile.
     */
    private var isLoading: Boolean = false
    /**
     * True while the search box holds non-blank text; it turns off paging in the scroll listener
     * and turns off placeholder removal in the observer.
     */
    private var isSearch: Boolean = false

    /**
     * The same list instance is handed to the adapter, so the fragment changes it in place and
     * then notifies the adapter.
     */
    private lateinit var list: ArrayList<DriverListResponse>
    private lateinit var layoutManager: LinearLayoutManager
    private lateinit var driverListAdapter: DriversListAdapter
    private val viewModel: DriverListViewModel by inject()
    /**
     * Bound to the looper of the thread that creates the fragment; used to run the placeholder
     * insertion after the current scroll callback.
     */
    private var handler = Handler()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? = inflater.inflate(
        R.layout.fragment_fleet_manager_driver_list, container, false
    )

    /**
     * init must run first because it creates the list and adapter that the observer writes into;
     * the observer is registered before the first request is sent.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        init()
        setToolBar()
        setObservers()
        callDriverListApi(page, "")
    }

    private fun setToolBar() {
        // A null host skips toolbar setup.
        val containerActivity = containerActivity as FleetManagerHomeActivity?
        containerActivity?.setupCommonToolbar(requireView().findViewById(R.id.layout_toolbar), showLogo = true)
    }

    private fun init() {
        layoutManager = LinearLayoutManager(context)
        requireView().findViewById<RecyclerView>(R.id.rv_driver_list).layoutManager = layoutManager
        list = ArrayList()
        driverListAdapter = DriversListAdapter(list)
        requireView().findViewById<RecyclerView>(R.id.rv_driver_list).adapter = driverListAdapter
        // Every text change restarts at page 0: it clears the rows, refreshes the adapter and
        // requests with the trimmed text. Blank text counts as no search, which turns paging back
        // on.
        requireView().findViewById<CustomEditText>(R.id.et_search_driver).getValueAfterTextChanged {
            val search: String = it.trim().toString()
            page = 0
            isSearch = search.isNotEmpty()
            list.clear()
            driverListAdapter.notifyDataSetChanged()

            callDriverListApi(page, search)
        }
        addScrollerListener()
    }

    private fun addScrollerListener() {
        requireView().findViewById<RecyclerView>(R.id.rv_driver_list).addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                if (!isLoading && !isSearch) {
                    // Paging starts only when more than 5 rows are shown. Example: with 10 rows,
                    // once position 9 is fully visible, page goes from 0 to 1 and that page is
                    // requested.
                    if (list.size > 5) {
                        val findLastCompletelyVisibleItemPosition =
                            layoutManager.findLastCompletelyVisibleItemPosition()
                        if (findLastCompletelyVisibleItemPosition == list.size - 1) {

                            // Posted rather than run inline because RecyclerView rejects adapter
                            // changes made inside a scroll callback. The firstName "load" makes
                            // the adapter draw this row as a progress bar.
                            handler.post {
                                list.add(DriverListResponse(0, "load", "", "", "", "", 0, false, ""))

                                driverListAdapter.notifyItemInserted(list.size - 1)
                            }
                            ++page
                            isSearch = false
                            callDriverListApi(page, "")
                            isLoading = true
                        }
                    }
                }
            }
        })
    }

    private fun setObservers() {
        // The body runs only when the host casts to FleetManagerHomeActivity; showLoader and
        // hideLoader belong to that activity.
        viewModel.observeDriverList().observe(viewLifecycleOwner, {
            val containerActivity = containerActivity as FleetManagerHomeActivity?

            containerActivity?.run {
                when (it.status) {
                    Status.SUCCESS -> {
                        // For a later page the last row is the "load" placeholder, so it is
                        // removed before appending. Example: 10 drivers plus the placeholder gives
                        // a size of 11, so index 10 is removed and the removal is notified at
                        // position 10.
                        if (page != 0 && !isSearch ) {
                            if (list.size > 0) {
                                list.removeAt(list.size - 1)
                                val scrollPosition: Int = list.size
                                driverListAdapter.notifyItemRemoved(scrollPosition)
                                isLoading = false
                            }
                        }
                        // Data is asserted non-null on success, and the new drivers are appended
                        // after the rows already shown.
                        list.addAll(it.data!!)
                        driverListAdapter.notifyDataSetChanged()
                        hideLoader()
                        manageDataView()
                    }
                    Status.LOADING -> {
                        // The full-screen loader appears only for the first page; later pages rely
                        // on the inline progress row.
                        if (page == 0) {
                            showLoader()
                        }
                    }
                    else -> {
                        hideLoader()
                        manageDataView()
                    }
                }
            }
        })
    }

    /**
     * Shows the no-driver layout instead of the list when the adapter has zero rows, which
     * includes a placeholder row in the count.
     */
    private fun manageDataView() {
        if (driverListAdapter.itemCount == 0) {
            requireView().findViewById<RecyclerView>(R.id.rv_driver_list).gone()
            requireView().findViewById<ConstraintLayout>(R.id.layout_no_driver).visible()
        } else {
            requireView().findViewById<RecyclerView>(R.id.rv_driver_list).visible()
            requireView().findViewById<ConstraintLayout>(R.id.layout_no_driver).gone()
        }
    }

    /**
     * Sends a request only while the fragment is attached to an activity. That activity is passed
     * as both the Context and the LifecycleOwner, and the results come back through
     * observeDriverList.
     */
    private fun callDriverListApi(page: Int, searchString: String) {
        activity?.let { viewModel.getDriversList(it, it, page, searchString) }
    }
}
