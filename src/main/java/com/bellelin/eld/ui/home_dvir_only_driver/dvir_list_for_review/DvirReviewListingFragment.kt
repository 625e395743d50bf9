/*
 * Shows the work orders awaiting review and opens one read-only when it is tapped. onViewCreated
 * builds the adapter, subscribes to the view model's LiveData, wires clicks and the toolbar, and
 * hides the home activity's bottom navigation. onResume asks for fresh data each time the screen
 * comes back, and the observer turns LOADING, SUCCESS and other states into loader, list or
 * empty-text changes. onDestroy shows the bottom navigation again, and back navigation depends on
 * whether the user is DVIR-only.
 */
package com.bellelin.eld.ui.home_dvir_only_driver.dvir_list_for_review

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
import com.bellelin.eld.ui.dvir.InspectionBackPress
import com.bellelin.eld.ui.dvir.dvir_display.InspectionsDVIRFragment
import com.bellelin.eld.ui.home_dvir_only_driver.DvirOnlyDriverHomeActivity
import com.bellelin.eld.ui.work_order_detail.WorkOrderDetailActivity
import com.bellelin.eldcore.repositories.Status
import com.bellelin.eldcore.utils.gone
import com.bellelin.eldcore.utils.visible

import org.koin.android.ext.android.inject

class DvirReviewListingFragment : BaseFragment(), InspectionBackPress {

    companion object {
        val TAG: String = DvirReviewListingFragment::class.java.name

        fun newInstance() = DvirReviewListingFragment()
    }

    private lateinit var dvirReviewListingAdapter: DvirReviewListingAdapter

    private val viewModel: DvirReviewListingViewModel by inject()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_dvir_only_driver_inspection_review_listing, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // init must run first, because setObservers can call setData and setListeners calls
        // setOnCLickListener on the lateinit adapter that init creates.
        init()
        setObservers()
        setListeners()
        setToolbar()
        setBottomNavigationMenu(View.GONE)
    }

    override fun onResume() {
        super.onResume()
        // The fetch runs on every resume, for example after returning from the detail screen. It
        // uses the activity as lifecycle owner, while results are observed with the view's owner.
        activity?.let { viewModel.getInspectionsAwaitingApproval(it) }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Undoes the GONE set in onViewCreated, so the home activity's bottom navigation comes
        // back when this fragment is destroyed.
        setBottomNavigationMenu(View.VISIBLE)

    }

    override fun onBackPressed() {
        // Users who are not DVIR-only go back to the inspections list, restarted from the root of
        // the content frame. DVIR-only users hand the press to their home activity.
        if (!viewModel.isDvirOnlyUser()) {
            getBaseActivity()?.startFragmentFromRoot(InspectionsDVIRFragment::class.java, bundle = null, com.fleettrack.eld.R.id.content_frame)
        } else {
            (containerActivity as DvirOnlyDriverHomeActivity?)?.onBackPressed()
        }
    }

    private fun init() {
        dvirReviewListingAdapter = DvirReviewListingAdapter()
        requireView().findViewById<RecyclerView>(R.id.rv_inspection_list).apply {
            layoutManager = LinearLayoutManager(context)
            adapter = dvirReviewListingAdapter
        }
    }

    private fun setObservers() {
        viewModel.observeWorkOrdersAwaitingReview().observe(viewLifecycleOwner) {
            // With no base activity attached, the update is dropped: the loader does not change
            // and the list is not updated.
            with(getBaseActivity()) {
                this?.let { activity ->
                    when (it.status) {
                        Status.LOADING -> {
                            activity.showLoader()
                        }

                        Status.SUCCESS -> {
                            // A SUCCESS with null data leaves the current rows and visibility as
                            // they were and only hides the loader.
                            it.data?.let { workOrders ->
                                dvirReviewListingAdapter.setData(workOrders)
                                // An empty result hides the list and shows the no-data text, and
                                // any other size does the reverse, so after each non-null result
                                // exactly one of the two is shown.
                                if (workOrders.isEmpty()) {
                                    requireView().findViewById<RecyclerView>(R.id.rv_inspection_list)
                                        .gone()
                                    requireView().findViewById<AppCompatTextView>(R.id.tv_no_data)
                                        .visible()
                                } else {
                                    requireView().findViewById<RecyclerView>(R.id.rv_inspection_list)
                                        .visible()
                                    requireView().findViewById<AppCompatTextView>(R.id.tv_no_data)
                                        .gone()
                                }
                            }
                            activity.hideLoader()
                        }

                        else -> {
                            // Every status besides LOADING and SUCCESS only hides the loader and
                            // leaves the list as it was.
                            activity.hideLoader()
                        }
                    }
                }
            }
        }
    }

    private fun setListeners() {
        // Each tap opens the detail screen read-only under request code 153, passing the
        // work-order id and a title built from it; for id 42, the title string's argument is
        // filled with 42.
        dvirReviewListingAdapter.setOnCLickListener { id ->
            startActivityForResult(Intent(context, WorkOrderDetailActivity::class.java).apply {
                putExtra("WORK_ORDER_DETAIL", id)
                putExtra("WORK_ORDER_DETAIL_TITLE", getString(R.string.work_order_detail_review_service_request_title, id))
                putExtra("WORK_ORDER_DETAIL_READ_ONLY", true)
            }, 153)
        }
    }

    private fun setToolbar() {
        getBaseActivity()?.let {
            it.setupCommonToolbar(
                requireView().findViewById(R.id.layout_toolbar),
                getString(R.string.work_order_review_listing_title),
                true,
                {
                    // The toolbar's back action goes through the activity's back handling instead
                    // of this fragment's onBackPressed.
                    baseActivity()?.onBackPressed()
                }
            )
        }
    }

    /**
     * Only a DvirOnlyDriverHomeActivity host gets its bottom navigation changed; any other host is
     * left alone.
     */
    private fun setBottomNavigationMenu(visibility: Int) {
        getBaseActivity()?.let {
            if (it is DvirOnlyDriverHomeActivity) {
                it.setBottomNavigationMenuVisibility(visibility)
            }
        }
    }
}
