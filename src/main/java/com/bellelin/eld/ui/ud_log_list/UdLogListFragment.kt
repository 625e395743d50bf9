/*
 * Shows unidentified driving logs inside the more-items activity, either as a tabbed pager or as a
 * single list. onViewCreated sets the toolbar, picks the layout from the compliance preference,
 * then always registers the observers. The list path asks the view model for data and attaches one
 * of two adapters, and the listing observer feeds whichever adapter the view model's event-list
 * flag selects. Row callbacks open a chart fragment or pass accept and reject to the view model,
 * whose status LiveData drives the loader and the error dialog.
 */
package com.bellelin.eld.ui.ud_log_list

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout

import androidx.appcompat.widget.AppCompatTextView
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager

import com.bellelin.controldailylog.ChartPreferenceManager
import com.bellelin.eld.R
import com.bellelin.eld.ui.UdLogItemClickListener
import com.bellelin.eld.ui.baseviews.BaseFragment
import com.bellelin.eld.ui.moreitem.MoreItemActivity
import com.bellelin.eld.ui.ud_log_detail.UdLogChartFragment
import com.bellelin.eldcore.eldmanager.unidentifiedlog.model.network.UnIdentifiedLog
import com.bellelin.eldcore.preferences.PreferenceHelper
import com.bellelin.eldcore.repositories.Status
import com.bellelin.eldcore.utils.LogUtil
import com.bellelin.eldcore.utils.gone
import com.bellelin.eldcore.utils.showErrorDialog
import com.bellelin.eldcore.utils.visible
import com.google.android.material.tabs.TabLayout

import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Acts as the click listener that both list adapters are built with, so row actions come back
 * here.
 */
class UdLogListFragment : BaseFragment(), UdLogItemClickListener {

    companion object{
        const val TAG = "UdLogListFragment"
        fun newInstance():UdLogListFragment{return UdLogListFragment()}
    }

    private val viewModel: UdLogListViewModel by viewModel()

    /**
     * In the list path init sets only one of these two adapters; in the pager path both stay null,
     * so the observer's setData calls do nothing.
     */
    private var udLogListAdapter: UdLogListAdapter? = null
    private var udLogEventListAdapter: UdLogEventListAdapter? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.fragment_ud_log_list, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setToolBar()
        // Canada compliance shows the tabbed pager instead of the plain list
        if (PreferenceHelper.isCanadaCompliance() == true) {
            setupViews()
        }else{
            init()
        }
        setObservers()
    }

    private fun setupViews(){
        // Shows the tab layout and hides the list and empty text, so only the pager is visible.
        requireView().findViewById<RelativeLayout>(R.id.layout_tab).visibility = View.VISIBLE
        requireView().findViewById<RecyclerView>(R.id.rv_ud_log_list).visibility = View.GONE
        requireView().findViewById<AppCompatTextView>(R.id.tv_empty).visibility = View.GONE
        requireView().findViewById<ViewPager>(R.id.vp_home).adapter =
            HomeTabsAdapter(childFragmentManager, 2)
        // With two pages, a limit of 2 keeps every page attached while the user switches tabs.
        requireView().findViewById<ViewPager>(R.id.vp_home).offscreenPageLimit = 2
        requireView().findViewById<TabLayout>(R.id.tb_home)
            .setupWithViewPager(requireView().findViewById<ViewPager>(R.id.vp_home))
    }

    private fun setToolBar() {
        (containerActivity as MoreItemActivity?)?.apply {
            // Back navigation in the toolbar goes to the activity's onBackPressed.
            setupCommonToolbar(requireView().findViewById(R.id.layout_toolbar),getString(R.string.title_ud_logs),true, { baseActivity()?.onBackPressed() })
        }
    }

    private fun init(){
        // This loader is hidden only when the listing observer receives a value.
        baseActivity()?.showLoader()
        // The same flag is read again in the observer, so the adapter created here is the one that
        // receives the data.
        if(viewModel.showUdEventList()){
            viewModel.getUdEventLogList()
            udLogEventListAdapter = UdLogEventListAdapter(this, viewModel.showDetailedView())
            requireView().findViewById<RecyclerView>(R.id.rv_ud_log_list).adapter = udLogEventListAdapter
        }else {
            viewModel.getUdLogList(false)
            udLogListAdapter = UdLogListAdapter(this)
            requireView().findViewById<RecyclerView>(R.id.rv_ud_log_list).adapter = udLogListAdapter
        }
        // Both adapter branches share this vertical layout manager.
        requireView().findViewById<RecyclerView>(R.id.rv_ud_log_list).layoutManager = LinearLayoutManager(context)
    }

    private fun setObservers() {
        viewModel.observeUdLogListing().observe(viewLifecycleOwner, Observer {
            // On a null or empty list the adapter keeps its previous rows; only their visibility
            // changes.
            if (it.isNullOrEmpty()) {
                requireView().findViewById<AppCompatTextView>(R.id.tv_empty).visible()
                requireView().findViewById<RecyclerView>(R.id.rv_ud_log_list).gone()
            } else {
                if (viewModel.showUdEventList()){
                    udLogEventListAdapter?.setData(it)
                }else {
                    udLogListAdapter?.setData(it)
                }
                requireView().findViewById<AppCompatTextView>(R.id.tv_empty).gone()
                requireView().findViewById<RecyclerView>(R.id.rv_ud_log_list).visible()
            }
            // The loader is hidden on every emission, whether the list is empty or not.
            baseActivity()?.hideLoader()
        })

        // Tracks accept and reject requests: loading shows the loader, and success or error hides
        // it.
        viewModel.udAcceptLiveData.observe(viewLifecycleOwner, Observer {
            when (it.status) {
                Status.LOADING -> baseActivity()?.showLoader()
                Status.SUCCESS -> baseActivity()?.hideLoader()
                Status.ERROR -> {
                    baseActivity()?.hideLoader()
                    baseActivity()?.showErrorDialog(message = it.message ?: "") {
                    }
                }
                else -> {}
            }
        })
    }

    /**
     * The engine hours, location and odometer edit callbacks do nothing on this screen.
     */
    override fun onEngineHoursEdit(udLog: UnIdentifiedLog) {
    }

    override fun onLocationEdit(udLog: UnIdentifiedLog) {
    }

    override fun onOdometerEdit(udLog: UnIdentifiedLog) {
    }

    override fun onLogItemClick(udLog: UnIdentifiedLog) {
        // Clears the oil-field exception flag before the chart fragment opens. The chart is added
        // to the activity's content frame with its own tag.
        ChartPreferenceManager.setIsOilFieldException(activity as Context?, false)
        (containerActivity as MoreItemActivity?)?.addFragment(UdLogChartFragment.newInstance(udLog), com.fleettrack.eld.R.id.content_frame, "UdLogChartFragment")
    }

    override fun onAcceptUdEvent(udLog: UnIdentifiedLog) {
        // The log object is written through its string form, then the view model handles the
        // accept.
        LogUtil.d(UdLogListFragment::class.java.simpleName, "On Accept of UD log- $udLog")
        viewModel.onAcceptUdEvent(udLog)
    }

    override fun onRejectUdEvent(udLog: UnIdentifiedLog) {
        // Same as accept: log the entry, then pass the rejection to the view model.
        LogUtil.d(UdLogListFragment::class.java.simpleName, "On Reject of UD log- $udLog")
        viewModel.onRejectUdEvent(udLog)
    }
}
