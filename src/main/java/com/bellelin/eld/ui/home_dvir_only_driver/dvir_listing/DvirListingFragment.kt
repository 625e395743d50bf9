/*
 * Lists a driver's inspection records under satisfactory, defects and all tabs, and lets a row
 * start a sync or open its PDF. Each time the screen resumes, it asks the view model for the
 * records and for the count of work orders awaiting review. Observers registered in onViewCreated
 * then fill the adapter, reapply the tab filter, switch between the list and the empty-state text,
 * and show a warning that leads to the review list. A row click sends an unsynced record, opens a
 * stored PDF, or asks for the document name; that result is then opened locally or downloaded.
 */
package com.bellelin.eld.ui.home_dvir_only_driver.dvir_listing

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.Toast

import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.bellelin.eld.R
import com.bellelin.eld.ui.baseviews.BaseFragment
import com.bellelin.eld.ui.home_dvir_only_driver.DvirOnlyDriverHomeActivity
import com.bellelin.eld.ui.home_dvir_only_driver.dvir_list_for_review.DvirReviewListingFragment
import com.bellelin.eld.ui.violations.AlertAndViolationsIndicator
import com.bellelin.eldcore.database.entities.LatestInspectionEntity
import com.bellelin.eldcore.eldmanager.common.FilesHelper
import com.bellelin.eldcore.repositories.Status
import com.bellelin.eldcore.utils.ConnectionUtils
import com.bellelin.eldcore.utils.FileUtils
import com.bellelin.eldcore.utils.gone
import com.bellelin.eldcore.utils.showToast
import com.bellelin.eldcore.utils.visible

import org.koin.android.ext.android.inject

class DvirListingFragment : BaseFragment(), DvirListingItemClickListener {
    private val viewModel: DvirListingViewModel by inject()
    /**
     * Id of the radio button whose filter is reapplied when data arrives. setListeners sets it to
     * the satisfactory button before any observer runs, so chooseTab never receives the starting 0
     * from here.
     */
    private var selectedTab: Int = 0
    /**
     * Created in init; chooseTab and the observers depend on init having run first.
     */
    private lateinit var dvirListingAdapter: DvirListingAdapter
    /**
     * Null until init runs.
     */
    private var alertAndViolationsIndicator: AlertAndViolationsIndicator? = null

    companion object {
        val TAG: String = DvirListingFragment::class.java.name

        fun newInstance(): DvirListingFragment {
            return DvirListingFragment()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(
            R.layout.fragment_dvir_only_driver_dashboard,
            container, false
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Order matters: init creates the adapter that the listener and observers use, and the
        // observers read the selectedTab that setListeners sets.
        init()
        setListeners()
        setObservers()
        setToolBar()
    }

    override fun onResume() {
        super.onResume()
        activity?.let {
            // Runs on every return to the screen, not only on first creation, and is skipped while
            // no activity is attached. The activity is passed for both arguments.
            viewModel.getInspectionDataWithStatus(it, it)
            viewModel.getWorkOrdersAwaitingReviewCount(it)
        }
    }

    private fun init() {
        alertAndViolationsIndicator =
            AlertAndViolationsIndicator(
                requireContext(),
                requireView().findViewById<FrameLayout>(R.id.alert_container)
            )

        dvirListingAdapter = DvirListingAdapter(this)
        requireView().findViewById<RecyclerView>(R.id.rv_dvir_list).apply {
            layoutManager = LinearLayoutManager(context)
            adapter = dvirListingAdapter
        }
    }

    private fun setListeners() {
        // Update DVIR data based on the selected tab satisfactory/unsatisfactory/all
        selectedTab = requireView().findViewById<RadioButton>(R.id.radioBtn_satisfactory_dvirs).id
        requireView().findViewById<RadioGroup>(R.id.radioGroup_driver_inspection_status)
            .setOnCheckedChangeListener { _, checkedId ->
                chooseTab(checkedId)
            }
    }

    /**
     * Applies the filter for the given radio button id and records that id in selectedTab. An id
     * that matches none of the three buttons, such as -1 when the group is cleared, leaves the
     * filter unchanged but still updates the empty-state views.
     */
    private fun chooseTab(checkedId: Int) {
        when (checkedId) {
            requireView().findViewById<RadioButton>(R.id.radioBtn_satisfactory_dvirs).id -> {
                selectedTab =
                    requireView().findViewById<RadioButton>(R.id.radioBtn_satisfactory_dvirs).id
                dvirListingAdapter.showSatisfactoryOrUnsatisfactoryDVIRs(true)
            }

            requireView().findViewById<RadioButton>(R.id.radioBtn_defects_defects).id -> {
                selectedTab =
                    requireView().findViewById<RadioButton>(R.id.radioBtn_defects_defects).id
                dvirListingAdapter.showSatisfactoryOrUnsatisfactoryDVIRs(false)
            }

            requireView().findViewById<RadioButton>(R.id.radioBtn_all_dvirs).id -> {
                selectedTab = requireView().findViewById<RadioButton>(R.id.radioBtn_all_dvirs).id
                dvirListingAdapter.showAll()
            }
        }
        // Decided on the filtered count: with three records that are all satisfactory, the defects
        // tab gives 0 rows and shows tv_no_data in place of the list.
        if (dvirListingAdapter.itemCount == 0) {
            requireView().findViewById<RecyclerView>(R.id.rv_dvir_list).gone()
            requireView().findViewById<AppCompatTextView>(R.id.tv_no_data).visible()
        } else {
            requireView().findViewById<RecyclerView>(R.id.rv_dvir_list).visible()
            requireView().findViewById<AppCompatTextView>(R.id.tv_no_data).gone()
        }
    }

    private fun setObservers() {
        viewModel.observeInspectionDataWithStatus().observe(viewLifecycleOwner) {
            (containerActivity as DvirOnlyDriverHomeActivity?)?.run {
                // After every emission, whatever its status, the group is forced back to the
                // satisfactory button. If another button was checked, this fires the change
                // listener, so chooseTab replaces the tab just reapplied with the satisfactory
                // filter.
                when (it.status) {
                    // LOADING only shows the loader; every status other than LOADING and SUCCESS
                    // just hides it.
                    Status.LOADING -> showLoader()

                    Status.SUCCESS -> {
                        // Update Adapter
                        it.data?.let { it1 ->
                            dvirListingAdapter.setData(it1)
                        }

                        // A success with null data keeps the previous full list, but the tab is
                        // still reapplied next.
                        hideLoader()

                        // Choose the selected tab
                        chooseTab(selectedTab)
                    }

                    else -> hideLoader()
                }

                // Update default selected tab when any change or no change in the data
                requireView().findViewById<RadioGroup>(R.id.radioGroup_driver_inspection_status)
                    .check(
                        requireView().findViewById<RadioButton>(R.id.radioBtn_satisfactory_dvirs).id
                    )
            }
        }

        /** Observe Document */
        viewModel.observeDocument().observe(viewLifecycleOwner) { latestInspectionEntity: LatestInspectionEntity? ->
            (containerActivity as DvirOnlyDriverHomeActivity?)?.run {
                // Hides the loader on every emission, including a null record.
                hideLoader()

                // With a stored name, a valid local file is opened, and the name is first written
                // back when the record has an inspectionId; an invalid file is downloaded instead.
                // With no stored name, the record goes straight to downloadDocument, and a null
                // record reaches the !! and throws.
                latestInspectionEntity?.documentName?.let { documentName ->
                    val file = FileUtils.getFile(documentName, this)

                    if (FileUtils.isValidFile(file)) {
                        latestInspectionEntity.inspectionId?.let { id ->
                            viewModel.updateDocumentName(
                                inspectionDbId = id,
                                documentName = documentName
                            )
                        }
                        FilesHelper.openPdfFile(
                            this,
                            file
                        )
                    } else {
                        downloadDocument(this, latestInspectionEntity)
                    }
                } ?: downloadDocument(this, latestInspectionEntity!!)
            }
        }

        // Update DVIR entry after the changes done with sync button click
        viewModel.observeSendInspection().observe(viewLifecycleOwner) {
            // Reloads only the records, not the review count.
            activity?.let {
                viewModel.getInspectionDataWithStatus(it, it)
            }
        }

        // Observe awaiting work order review count
        viewModel.observeWorkOrderAwaitingReviewCount().observe(viewLifecycleOwner) { resource ->
            resource.data?.let {
                // A zero or null count shows nothing. A positive count shows the warning, and its
                // action adds the review list fragment into content_frame.
                if (it > 0) {
                    alertAndViolationsIndicator?.displayWorkOrdersAwaitingReviewWarning {
                        // Navigate to Work Orders Awaiting Review Screen
                        (containerActivity as DvirOnlyDriverHomeActivity?)?.run {
                            addFragment(
                                fragment = DvirReviewListingFragment.newInstance(),
                                containerId = com.fleettrack.eld.R.id.content_frame,
                                tag = DvirReviewListingFragment.TAG
                            )
                        }
                    }
                }
            }
        }
    }

    private fun setToolBar() {
        (containerActivity as DvirOnlyDriverHomeActivity?)?.run {
            setupCommonToolbar(
                view = requireView().findViewById(R.id.toolbar),
                showLogo = true
            )
        }
    }

    /**
     * Checks connectivity first and then the record's link. With no network it shows the
     * connectivity alert, and with a null or empty link it shows a short toast. Only a non-empty
     * link calls getDocument and shows the loader. Nothing happens when no container activity is
     * attached.
     */
    private fun downloadDocument(
        context: Context,
        dvirEntity: LatestInspectionEntity
    ) {
        containerActivity?.run {
            if (ConnectionUtils.isNetworkAvailable(this).not()) {
                showInternetConnectivityAlert()
            } else {
                if (!dvirEntity.link.isNullOrEmpty()) {
                    viewModel.getDocument(
                        context = context,
                        dvirEntity = dvirEntity
                    )
                    showLoader()
                } else {
                    showToast(
                        getString(
                            R.string.dvir_only_driver_dashboard_pdf_link_not_available
                        ),
                        Toast.LENGTH_SHORT
                    )
                }
            }
        }
    }

    /**
     * Only isSynced == false starts a sync, so a null isSynced follows the PDF path like a synced
     * record. A stored name that points at a valid file opens it directly. A missing name or an
     * invalid file shows the loader and calls getExistingDocumentName.
     */
    override fun onItemClickListener(dvirEntity: LatestInspectionEntity) {
        (containerActivity as DvirOnlyDriverHomeActivity?)?.run {
            if (dvirEntity.isSynced == false) {
                // A record without an inspectionId cannot be sent, so the click does nothing.
                dvirEntity.inspectionId?.let { onSyncButtonClicked(it) }
            } else {
                if (!dvirEntity.documentName.isNullOrEmpty()) {
                    val file = FileUtils.getFile(
                        dName = dvirEntity.documentName!!,
                        context = this
                    )
                    if (FileUtils.isValidFile(file)) {
                        FilesHelper.openPdfFile(this, file)
                    } else {
                        showLoader()
                        viewModel.getExistingDocumentName(dvirEntity)
                    }
                } else {
                    showLoader()
                    viewModel.getExistingDocumentName(dvirEntity)
                }
            }
        }
    }

    private fun onSyncButtonClicked(dvirInspectionId: Long) {
        // Check for network connectivity
        containerActivity?.run {
            // Without a network, only the alert shows and no request is made. Otherwise the loader
            // shows before sendInspection, whose second argument is always true.
            if (!ConnectionUtils.isNetworkAvailable(this)) {
                showInternetConnectivityAlert()
            } else {
                showLoader()
                viewModel.sendInspection(inspectionId = dvirInspectionId, true)
            }
        }
    }
}
