/*
 * Shows the driver's latest DVIR inspections in a list and lets the user sync unsynced ones, send
 * one, open or download its PDF, and start a new inspection. On view creation it loads inspections
 * from the server when online or from the database when offline. Each load is rendered by the
 * inspection-list observer, which hides the loader. Every sync or send result reloads the list. A
 * new inspection is gated by driver status, a possible status-switch dialog and a vehicle check;
 * online, it first fetches advanced sections or custom pages and then opens the edit fragment.
 */
package com.bellelin.eld.ui.dvir.dvir_display

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bellelin.eld.R
import com.bellelin.eld.ui.baseviews.BaseFragment
import com.bellelin.eld.ui.dashboard.DriverStatusSwitchDialog
import com.bellelin.eld.ui.dvir.DriverInspectedItemClickListeners
import com.bellelin.eld.ui.dvir.InspectionPagesHelper
import com.bellelin.eld.ui.dvir.dvir_edit.InspectionsDVIREditFragment
import com.bellelin.eld.ui.home_dvir_only_driver.DvirOnlyDriverHomeActivity
import com.bellelin.eld.ui.home_dvir_only_driver.dvir_list_for_review.DvirReviewListingFragment
import com.bellelin.eld.ui.home_dvir_only_driver.driver_inspection.DriverInspectionViewModel
import com.bellelin.eld.ui.home_mechanic.MechanicHomeActivity
import com.bellelin.eld.ui.moreitem.MoreItemActivity
import com.bellelin.eldcore.database.entities.LatestInspectionEntity
import com.bellelin.eldcore.eldmanager.common.FilesHelper
import com.bellelin.eldcore.models.DriverStatus
import com.bellelin.eldcore.models.inspection.responsemodels.LatestInspectionsData
import com.bellelin.eldcore.repositories.Status
import com.bellelin.eldcore.utils.ConnectionUtils
import com.bellelin.eldcore.utils.gone
import com.bellelin.eldcore.utils.showAlertDialog
import com.bellelin.eldcore.utils.showToast
import com.bellelin.eldcore.utils.visible
import com.google.android.material.button.MaterialButton
import org.koin.androidx.viewmodel.ext.android.viewModel
import java.io.File

/**
 * Handles clicks on the sync-all and new-inspection buttons itself, and receives send and
 * document-download callbacks from the list adapter rows.
 */
class InspectionsDVIRFragment : BaseFragment(), View.OnClickListener,
    DriverInspectedItemClickListeners {
    /**
     * Set in onAttach, so it is available before onViewCreated. It is used for connectivity
     * checks, the adapter, the page helper and file lookups.
     */
    private lateinit var mContext: Context
    private val viewModel: InspectionDVIRViewModel by viewModel()
    /**
     * Used only to ask whether work orders await review; its answer drives the toolbar
     * notification icon.
     */
    private val driverInspectionViewModel: DriverInspectionViewModel by viewModel()
    /**
     * Created in initView. Observers that touch it, such as the document observer, are registered
     * only after initView has run.
     */
    private lateinit var inspectionListAdapter: InspectedItemsListAdapter
    /**
     * Created lazily by checkInspectionPageInitialization and kept across repeated inspection
     * starts.
     */
    private lateinit var inspectionPagesHelper: InspectionPagesHelper
    /**
     * While false, the advanced-sections observer drops whatever value it receives. It becomes
     * true only after the observer is registered, so a value replayed during registration is
     * ignored.
     */
    private var awaitingAdvancedSections = false
    /**
     * Same gate as awaitingAdvancedSections, applied to the custom-pages observer.
     */
    private var awaitingCustomPages = false


    companion object {
        val TAG: String = InspectionsDVIRFragment::class.java.name
        fun newInstance(): InspectionsDVIRFragment {
            return InspectionsDVIRFragment()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        return inflater.inflate(R.layout.fragment_dvir, container, false)
    }

    /**
     * initView must create the adapter before setDataObservers, because LiveData can deliver a
     * held value as soon as an observer registers. The fetch runs last so its results always find
     * observers in place.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setToolbar()
        checkInspectionPageInitialization()
        setListeners()
        initView()
        setDataObservers()
        getLatestInspectionsFromServer()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        this.mContext = context
    }

    /**
     * A sync-all result arrives through observeSyncStatus, which reloads the list. The
     * new-inspection button only requests the driver state; the flow continues in
     * checkDriverStatus via observeCurrentDriverState.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.btn_sign_sync_all -> {
                if (!ConnectionUtils.isNetworkAvailable(mContext)) {
                    showConnectionAlert()
                } else {
                    getBaseActivity()?.showLoader()
                    viewModel.syncAllInspections()
                }
            }

            R.id.bt_new_inspection -> {
                viewModel.getCurrentDriverState()
            }
        }
    }

    /**
     * Needs network. The send result arrives through observeSendInspection, which reloads the
     * whole list; position is not used here.
     */
    override fun onInspectionSendClick(position: Int, inspectionDbId: Long) {
        if (!ConnectionUtils.isNetworkAvailable(mContext)) {
            showConnectionAlert()
        } else {
            getBaseActivity()?.showLoader()
            viewModel.sendInspection(inspectionDbId, true)
        }
    }

    /**
     * A known name whose file exists locally opens at once. An empty name, or a name whose file is
     * missing (for example a deleted download), takes the same path. That path stores the row
     * position, id and link in the view model and asks for the stored name; observeDocument then
     * decides whether to open or download.
     */
    override fun onDocumentDownload(
        position: Int,
        inspectionDbId: Long,
        documentLink: String?,
        documentName: String?,
    ) {
        if (documentName.isNullOrEmpty()) {
            getBaseActivity()?.showLoader()
            viewModel.setHolderItemsSelections(position, inspectionDbId, documentLink)
            viewModel.getExistingDocumentName(inspectionDbId)
        } else {
            getFile(documentName).apply {
                if (isValidFile(this)) FilesHelper.openPdfFile(mContext, this)
                else {
                    getBaseActivity()?.showLoader()
                    viewModel.setHolderItemsSelections(position, inspectionDbId, documentLink)
                    viewModel.getExistingDocumentName(inspectionDbId)
                }
            }
        }
    }

    /**
     * Both branches show the loader, and the inspection-list observer hides it. Offline reads the
     * database directly. Online waits for the server list, which comes back through
     * observeLatestInspectionsFromServer and is then handed to the database read.
     */
    private fun getLatestInspectionsFromServer() {
        if (!ConnectionUtils.isNetworkAvailable(mContext)) {
            getBaseActivity()?.showLoader()
            getLatestInspectionsFromDb()
        } else {
            getBaseActivity()?.showLoader()
            viewModel.getLatestInspectionsFromServer(this)
        }
    }

    /**
     * serverList is null on the offline path. The clocks are refreshed on every list load,
     * whichever path started it.
     */
    private fun getLatestInspectionsFromDb(serverList: List<LatestInspectionsData>? = null) {
        viewModel.getInspectionLists(serverList)
        viewModel.updateClocks()
    }

    private fun setDataObservers() {
        viewModel.observeLatestInspectionsFromServer().observe(viewLifecycleOwner) { list ->
            getLatestInspectionsFromDb(list)
        }
        // A null list shows the no-data view. Any other list is sorted by the view model before
        // display; an empty list still ends in the no-data view through updateView.
        viewModel.observeInspectionList().observe(viewLifecycleOwner) { list ->
            getBaseActivity()?.hideLoader()
            if (list == null) showNoDataView()
            else updateView(viewModel.sortInspectionList(list))
        }
        // The status value is ignored; any emission, whether success or failure, triggers a full
        // reload.
        viewModel.observeSyncStatus().observe(viewLifecycleOwner) { status ->
            getLatestInspectionsFromServer()
        }
        viewModel.observeSendInspection().observe(viewLifecycleOwner) {
            getLatestInspectionsFromServer()
        }
        viewModel.observeCurrentDriverState().observe(viewLifecycleOwner) { state ->
            checkDriverStatus(state)
        }
        // The dialog's result goes back to the view model. When that leads to a new entry,
        // newEntryObserver emits true and the inspection starts.
        viewModel.observeDriveStatusSwitchDialog.observe(viewLifecycleOwner) { input ->
            context?.let {
                DriverStatusSwitchDialog(it, input) { result ->
                    //on Dialog Button Clicked
                    viewModel.onDriverStatusSwitchConfirmed(result)
                }.show()
            }
        }

        // The screen-wake flag goes to the host activity. Hosts other than MechanicHomeActivity
        // are cast to MoreItemActivity.
        viewModel.observeScreenAwake.observe(viewLifecycleOwner) { input ->
            getBaseActivity()?.apply {
                if (this is MechanicHomeActivity) {
                    (containerActivity as MechanicHomeActivity?)?.setScreenWake(input)
                } else (containerActivity as MoreItemActivity?)?.setScreenWake(input)
            }
        }

        viewModel.newEntryObserver.observe(viewLifecycleOwner) {
            if (it) createAndStartInspection()
        }

        // A null name means nothing is stored, so it downloads. A name with an existing file
        // updates the row saved by setHolderItemsSelections so the next tap opens directly, then
        // opens the file. A name with no file on disk downloads again.
        viewModel.observeDocument().observe(viewLifecycleOwner) { dName ->
            getBaseActivity()?.hideLoader()
            if (dName == null) downloadDocument()
            else {
                getFile(dName).apply {
                    if (isValidFile(this)) {
                        inspectionListAdapter.updateDocumentName(
                            viewModel.selectedItemHolderPosition, dName
                        )
                        FilesHelper.openPdfFile(mContext, this)
                    } else {
                        downloadDocument()
                    }
                }
            }
        }

        // On success, the toolbar's right icon shows the badge only when the data is exactly true;
        // null or false shows the plain icon.
        driverInspectionViewModel.observerAreWorkOrdersAwaitingReview().observe(viewLifecycleOwner) { listResource ->
            when (listResource.status) {
                Status.LOADING -> {
                    getBaseActivity()?.showLoader()
                }

                Status.SUCCESS -> {
                    getBaseActivity()?.hideLoader()
                    requireView().findViewById<View>(R.id.layout_toolbar)
                        .findViewById<AppCompatImageView>(R.id.iv_right).setImageResource(
                            if (listResource.data == true) R.drawable.ic_notification_with_badge
                            else R.drawable.ic_notification
                        )
                }

                Status.ERROR -> {
                    getBaseActivity()?.hideLoader()
                }

                else -> {}
            }
        }
    }


    /**
     * Uses the link saved by setHolderItemsSelections. A null or empty link only shows a toast and
     * leaves the loader hidden.
     */
    private fun downloadDocument() {
        if (!ConnectionUtils.isNetworkAvailable(mContext)) {
            showConnectionAlert()
        } else {
            val link = viewModel.selectedInspectionLink
            if (link.isNullOrEmpty()) getBaseActivity()?.showToast(
                getString(R.string.dvir_only_driver_dashboard_pdf_link_not_available)
            )
            else {
                viewModel.getDocument()
                getBaseActivity()?.showLoader()
            }
        }
    }

    /**
     * Treats a null reference and a path with nothing on disk alike as invalid.
     */
    private fun isValidFile(file: File?): Boolean {
        if (file == null) return false
        return file.exists()
    }

    private fun getFile(dName: String): File {
        return FilesHelper.getFileByName(mContext, dName)
    }

    private fun showNoDataView() {
        requireView().findViewById<RecyclerView>(R.id.rv_inspection_list).gone()
        requireView().findViewById<AppCompatTextView>(R.id.tv_no_data).visible()
    }

    /**
     * The list is made visible before the emptiness check, and showNoDataView reverses that for an
     * empty list. The sync-all button shows only if some item has isSynced exactly false; null
     * does not count. For example, [true, false] shows it and [true, null] hides it.
     */
    private fun updateView(list: List<LatestInspectionEntity>) {
        requireView().findViewById<RecyclerView>(R.id.rv_inspection_list).visible()
        requireView().findViewById<AppCompatTextView>(R.id.tv_no_data).gone()
        if (!list.isNullOrEmpty()) {
            if (list.count { it.isSynced == false } > 0)
                requireView().findViewById<MaterialButton>(R.id.btn_sign_sync_all).visible()
            else requireView().findViewById<MaterialButton>(R.id.btn_sign_sync_all).gone()
            inspectionListAdapter.updateData(list)
        } else showNoDataView()
    }

    private fun setListeners() {
        requireView().findViewById<MaterialButton>(R.id.btn_sign_sync_all).setOnClickListener(this)
        requireView().findViewById<MaterialButton>(R.id.bt_new_inspection)
            .setOnClickListener(this)
    }

    /**
     * The offline alert is shown through the host activity's dialog helper, chosen by host type;
     * any other host is cast to MoreItemActivity.
     */
    private fun showConnectionAlert() {
        getBaseActivity()?.apply {
            if (this is MechanicHomeActivity) {
                (containerActivity as MechanicHomeActivity?)?.showAlertDialog(title = getString(
                    R.string.error
                ),
                    message = getString(R.string.your_are_offline),
                    ok = getString(R.string.ok) to {})
            } else if (this is DvirOnlyDriverHomeActivity) {
                (containerActivity as DvirOnlyDriverHomeActivity?)?.showAlertDialog(
                    title = getString(
                        R.string.error
                    ),
                    message = getString(R.string.your_are_offline),
                    ok = getString(R.string.ok) to {})
            } else {
                (containerActivity as MoreItemActivity?)?.showAlertDialog(title = getString(
                    R.string.error
                ),
                    message = getString(R.string.your_are_offline),
                    ok = getString(R.string.ok) to {})
            }

        }
    }

    /**
     * All three hosts get the same title and back handling. Only the MoreItemActivity branch adds
     * the notification icon, which opens the DVIR review listing. The review observer later swaps
     * that icon.
     */
    private fun setToolbar() {
        getBaseActivity()?.apply {
            if (this is MechanicHomeActivity) {
                (containerActivity as MechanicHomeActivity?)?.apply {
                    setupCommonToolbar(
                        requireView().findViewById(R.id.layout_toolbar),
                        getString(R.string.title_driver_inspection_screen),
                        true,
                        onBackClick = { onBackPressed() })
                }
            } else if (this is DvirOnlyDriverHomeActivity) {
                (containerActivity as DvirOnlyDriverHomeActivity?)?.apply {
                    setupCommonToolbar(
                        requireView().findViewById(R.id.layout_toolbar),
                        getString(R.string.title_driver_inspection_screen),
                        true,
                        onBackClick = { onBackPressed() })
                }
            } else {
                (containerActivity as MoreItemActivity?)?.apply {
                    setupCommonToolbar(
                        requireView().findViewById(R.id.layout_toolbar),
                        getString(R.string.title_driver_inspection_screen),
                        true,
                        onBackClick = { onBackPressed() },
                        rightIcon = R.drawable.ic_notification,
                        onRightIconClick = {
                            addFragment(
                                DvirReviewListingFragment.newInstance(),
                                R.id.content_frame, DvirReviewListingFragment.TAG
                            )
                        },
                    )
                }
            }
        }
    }

    /**
     * Passes this fragment as the adapter's click listener. It also starts the work-order review
     * query whose result drives the toolbar icon.
     */
    private fun initView() {
        inspectionListAdapter = InspectedItemsListAdapter(mContext, this)
        requireView().findViewById<RecyclerView>(R.id.rv_inspection_list).apply {
            layoutManager = LinearLayoutManager(mContext)
            adapter = inspectionListAdapter
        }
        driverInspectionViewModel.areWorkOrdersAwaitingReview(this)
    }

    /**
     * In OffDuty or SleeperBerth, the driver is first offered a status switch through the dialog
     * observer. In any other state an inspection starts only if a vehicle is available; otherwise
     * an error dialog is shown.
     */
    private fun checkDriverStatus(currentState: DriverStatus) {
        if (currentState == DriverStatus.OffDuty || currentState == DriverStatus.SleeperBerth) {
            viewModel.prepareDriverStatusSwitchInput()
        } else {
            if (viewModel.isVehicleAvailable()) createAndStartInspection()
            else {
                getBaseActivity()?.showAlertDialog(title = getString(R.string.error),
                    message = getString(R.string.inspection_dialog_error_no_vehicle_message),
                    ok = getString(R.string.ok) to {})
            }
        }
    }

    /**
     * Offline, the page data is reset and the edit fragment opens without API pages. Online,
     * showCustomAdvancedDvir chooses between custom pages and advanced sections. The request is
     * issued first and its gated observer is registered right after.
     */
    private fun createAndStartInspection() {
        if (!ConnectionUtils.isNetworkAvailable(mContext)) {
            InspectionPagesHelper.resetInspectionData()
            navigateToInspectionEditFragment()
        } else {
            if (viewModel.showCustomAdvancedDvir()) {
                viewModel.getCustomAdvancedDvirPages(this)
                observeCustomAdvancedDvirPages()
            } else {
                viewModel.getAdvancedDVIRSections(this)
                observeAdvancedSections()
            }

        }
    }

    /**
     * Earlier observers are removed so repeated starts do not stack navigations. The flag stays
     * false while observe runs, which drops a replayed older value, and is set true once
     * registration ends. A null result still navigates, using the reset page data.
     */
    private fun observeAdvancedSections() {
        getBaseActivity()?.showLoader()
        checkInspectionPageInitialization()
        InspectionPagesHelper.resetInspectionData() // Initially Pages Data is reseted manually.
        viewModel.observeAdvancedDVIRSections().removeObservers(viewLifecycleOwner)
        awaitingAdvancedSections = false
        viewModel.observeAdvancedDVIRSections().observe(viewLifecycleOwner) {
            // A value delivered during registration belongs to an earlier request and is ignored.
            if (!awaitingAdvancedSections) return@observe
            awaitingAdvancedSections = false
            it?.apply { inspectionPagesHelper.updateAdvancedSectionsFromApi(it) }
            navigateToInspectionEditFragment()
        }
        awaitingAdvancedSections = true
    }

    /**
     * Creates the helper only once, so calling it from several places is harmless.
     */
    private fun checkInspectionPageInitialization() {
        if (!::inspectionPagesHelper.isInitialized) inspectionPagesHelper =
            InspectionPagesHelper(mContext)
    }

    /**
     * Hides the loader shown by the caller, then adds the edit fragment with a null argument into
     * content_frame.
     */
    private fun navigateToInspectionEditFragment() {
        getBaseActivity()?.hideLoader()
        getBaseActivity()?.addFragment(
            InspectionsDVIREditFragment.newInstance(null),
            R.id.content_frame,
            InspectionsDVIREditFragment.TAG
        )
    }

    /**
     * Mirrors observeAdvancedSections for the custom pages LiveData. It uses its own flag, so the
     * two observers never consume each other's values.
     */
    private fun observeCustomAdvancedDvirPages() {
        getBaseActivity()?.showLoader()
        checkInspectionPageInitialization()
        InspectionPagesHelper.resetInspectionData() // Initially Pages Data is reseted manually.
        viewModel.observeCustomAdvancedDvirPages().removeObservers(viewLifecycleOwner)
        awaitingCustomPages = false
        viewModel.observeCustomAdvancedDvirPages().observe(viewLifecycleOwner) {
            // A value delivered during registration belongs to an earlier request and is ignored.
            if (!awaitingCustomPages) return@observe
            awaitingCustomPages = false
            it?.apply { inspectionPagesHelper.updateCustomAdvancedPagesFromApi(it) }
            navigateToInspectionEditFragment()
        }
        awaitingCustomPages = true
    }
}
