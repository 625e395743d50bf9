/*
 * Hosts a set of secondary screens in one frame, choosing which fragment to show from a string key
 * passed in the launching intent. onCreate saves the window's soft-input mode, switches to resize
 * for the key the view model flags, hands the key to MoreItemViewModel and copies the document
 * extras into it. The view model's LiveData then delivers the key to an observer that maps it to a
 * fragment in content_frame. Back presses go to DVIR fragments that handle them, otherwise pop or
 * finish, and onDestroy restores the saved soft-input mode.
 */
package com.bellelin.eld.ui.moreitem

import android.content.Intent
import android.os.Bundle
import android.view.WindowManager
import androidx.fragment.app.Fragment
import com.bellelin.eld.ui.baseviews.BaseActivity
import com.bellelin.eld.ui.changevehicle.ChangeVehicleFragment
import com.bellelin.eld.ui.changevehicledetail.ChangeVehicleDetailFragment
import com.bellelin.eld.ui.company_info.CompanyInfoFragment
import com.bellelin.eld.ui.debugmalfunctions.DebugMalfunctionFragment
import com.bellelin.eld.ui.document_types.DocumentTypesFragment
import com.bellelin.eld.ui.document_upload.DocumentUploadFragment
import com.bellelin.eld.ui.document_upload.DocumentViewFragment
import com.bellelin.eld.ui.documents_listing_screens.DocumentListFragment
import com.bellelin.eld.ui.dvir.InspectionBackPress
import com.bellelin.eld.ui.dvir.dvir_display.InspectionsDVIRFragment
import com.bellelin.eld.ui.dvir.dvir_edit.InspectionsDVIREditFragment
import com.bellelin.eld.ui.eld_info.EldInfoFragment
import com.bellelin.eld.ui.home_dvir_only_driver.dvir_list_for_review.DvirReviewListingFragment
import com.bellelin.eld.ui.manage_co_drivers.ManageCoDriverFragment
import com.bellelin.eld.ui.mock.MockEldFragment
import com.bellelin.eld.ui.policies.PoliciesProcedureFragment
import com.bellelin.eld.ui.settings.SettingsFragment
import com.bellelin.eld.ui.signature.SignatureFragment
import com.bellelin.eld.ui.trailer.TrailerFragment
import com.bellelin.eld.ui.ud_log_list.UdLogListFragment
import com.bellelin.eld.ui.work_order_history.WorkOrderHistoryListingFragment
import com.bellelin.eldcore.utils.ActivityRequestCodes
import com.fleettrack.eld.R
import org.koin.androidx.viewmodel.ext.android.getViewModel

class MoreItemActivity : BaseActivity() {

    /**
     * Soft-input mode read before any change in onCreate; it is null if the window or its
     * attributes were null, and then onDestroy restores nothing.
     */
    private var originalMode: Int? = null
    /**
     * Resolved through Koin on first use; NONE skips locking, which holds only while it is touched
     * on the main thread alone.
     */
    private val viewModel: MoreItemViewModel by lazy(LazyThreadSafetyMode.NONE) { getViewModel<MoreItemViewModel>() }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(com.bellelin.eld.R.layout.activity_more_item)
        originalMode = window?.attributes?.softInputMode
        // With no "Key" extra nothing is posted, so the observer never picks a screen. For "dvir",
        // isToAdjustPan returns true and the mode becomes SOFT_INPUT_ADJUST_RESIZE; for "Settings"
        // the mode is left as it was.
        intent?.getStringExtra("Key")?.let {
            if (viewModel.isToAdjustPan(it))
                window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
             viewModel.getMoreItemScreen(it) }
        // Runs before setObservers. postValue delivers on a later main-thread pass, and the
        // observer only receives once the activity is started, so the document fields are set
        // before displayUploadDocument or displayDocumentList reads them.
        initExtrasForDocuments()
        setObservers()
    }

    private fun initExtrasForDocuments() {
        // filePath and documentCategory are lateinit, so DocUpload without an entity id and
        // DocUploadScreens need these extras; reading one that was never set throws.
        intent?.getStringExtra("Extra.FilePath")?.let {
            viewModel.filePath = it
        }
        intent?.getStringExtra("DOCUMENT_CATEGORY")?.let {
            viewModel.documentCategory = it
        }
        // getLongExtra never returns null, so the let always runs. 0 stands for absent and leaves
        // documentEntityId null, which sends DocUpload to the upload screen.
        intent?.getLongExtra("DOCUMENT_EXTERNAL", 0)?.let {
            if(it != 0L)
            viewModel.documentEntityId = it
        }
    }

    override fun onBackPressed() {
        // The flag covers two fallbacks to backPressActions: a top fragment with a DVIR tag that
        // does not implement InspectionBackPress, and no fragment in content_frame at all.
        var onBackHandled = false
        supportFragmentManager.findFragmentById(R.id.content_frame)?.let {
            // Only these two tags may consume the press themselves; when they do, neither the back
            // stack nor the activity is touched here.
            if (it.tag == InspectionsDVIREditFragment.TAG || it.tag == DvirReviewListingFragment.TAG) {
                val press = it as? InspectionBackPress
                if (press != null) {
                    press.onBackPressed()
                    onBackHandled = true
                }
            } else {
                backPressActions()
                onBackHandled = true
            }
        }
        if (!onBackHandled) backPressActions()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Puts back the mode saved in onCreate, undoing the resize set for "dvir".
        originalMode?.let {
            window?.setSoftInputMode(it)
        }

    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // ChangeTrailerFragment starts AddTrailerActivity on this activity; a saved trailer shows
        // the trailer list, as an assigned one does.
        if (requestCode == ActivityRequestCodes.REQ_ADD_NEW_TRAILER && resultCode == RESULT_OK) {
            startFragmentFromRootAddToBackStack(TrailerFragment.newInstance(), R.id.content_frame, TrailerFragment.TAG)
        }
    }

    private fun backPressActions() {
        // With one counted entry or none, the activity finishes instead of popping, so leaving the
        // first screen shown leaves the activity.
        if (backStackFragmentCount <= 1) finish() else super.onBackPressed()
    }

    private fun setObservers() {
        viewModel.observeNextScreen.observe(this) {
            // Keys must match exactly, including case and spaces such as "Daily Documents"; an
            // unlisted key shows nothing.
            when (it) {
                "VehicleDetailScreen" -> displayVehicleDetail()
                "VehicleListScreen" -> displayChangeVehicle()
                "Settings" -> displaySettings()
                "Signature" -> displaySignature()
                "TrailerList" -> displayTrailerList()
                "ELDInfo" -> displayELDInfo()
                "UdLogs" -> displayUdLogs()
                "CompanyInfo" -> displayCompanyInfo()
                "ManageCoDriver" -> displayManageCoDrivers()
                "DocUpload" -> displayUploadDocument()
                "DocUploadScreens" -> displayDocumentList()
                "Daily Documents" -> displayDocuments()
                "PoliciesAndProcedures" -> displayPoliciesScreen()
                "dvir" -> displayInspectionFragment()
                "malfunctions" -> {
                    startFragmentFromRoot(
                        DebugMalfunctionFragment.newInstance(),
                        R.id.content_frame,
                        DebugMalfunctionFragment.TAG
                    )
                }
                "Mock ELD" -> {
                    displayMockEld()
                }
                "Work Order History" -> {
                    displayWorkOrderHistory()
                }
            }
        }
    }

    private fun displayMockEld () {
        startFragmentFromRoot(
            MockEldFragment.newInstance(),
            R.id.content_frame,
            MockEldFragment.TAG)
    }

    private fun displayInspectionFragment (){
        startFragmentFromRoot(
            InspectionsDVIRFragment.newInstance(),
            R.id.content_frame,
            InspectionsDVIRFragment.TAG
        )
    }

    private fun displaySettings() {
        startFragmentFromRoot(SettingsFragment.newInstance(false), R.id.content_frame, SettingsFragment.TAG)
    }

    private fun displayChangeVehicle() {
        startFragmentFromRoot(ChangeVehicleFragment.newInstance(), R.id.content_frame, ChangeVehicleFragment.TAG)
    }

    private fun displayVehicleDetail() {
        startFragmentFromRoot(
            ChangeVehicleDetailFragment.newInstance(),
            R.id.content_frame,
            ChangeVehicleDetailFragment.TAG
        )
    }

    private fun displaySignature() {
        startFragmentFromRoot(
            SignatureFragment
            .newInstance(false), R.id.content_frame, SignatureFragment.TAG)
    }

    private fun displayTrailerList() {
        startFragmentFromRoot(
            TrailerFragment.newInstance(),
            R.id.content_frame,
            TrailerFragment.TAG
        )
    }

    private fun displayELDInfo() {
        startFragmentFromRoot(EldInfoFragment.newInstance(), R.id.content_frame, EldInfoFragment.TAG)
    }

    private fun displayUdLogs(){
        // Uses addFragment with the class simple name as tag, unlike most screens here, which go
        // through startFragmentFromRoot with a TAG constant.
        addFragment(UdLogListFragment.newInstance(), R.id.content_frame,  UdLogListFragment::class.java.simpleName)
    }

    private fun displayCompanyInfo() {
        startFragmentFromRoot(CompanyInfoFragment.newInstance(), R.id.content_frame, CompanyInfoFragment.TAG)
    }

    private fun displayManageCoDrivers() {
        addFragment(
            ManageCoDriverFragment.newInstance(),
            R.id.content_frame,
            ManageCoDriverFragment.getTAG()
        )
    }

    /**
     * this will display the stored document, or the upload document screen when none is set
     *
     */
    private fun displayUploadDocument() {
        // Example: DOCUMENT_EXTERNAL 42 shows DocumentViewFragment for 42; without that extra,
        // DocumentUploadFragment gets the stored path and category.
        viewModel.documentEntityId?.let {
            startFragmentFromRoot(
                DocumentViewFragment.newInstance(it),
                R.id.content_frame,
                DocumentViewFragment::class.java.simpleName
            )
        } ?: run{
            startFragmentFromRoot(
                DocumentUploadFragment.newInstance(viewModel.filePath, viewModel.documentCategory),
                R.id.content_frame,
                DocumentUploadFragment::class.java.simpleName
            )
        }
    }

    /**
     * this will display the document list screen
     *
     */
    private fun displayDocumentList() {
        startFragmentFromRoot(
            DocumentListFragment
                .newInstance(viewModel.documentCategory),
            R.id.content_frame,
            DocumentListFragment.TAG
        )
    }

    /**
     * this will display the document list screen types
     *
     */
    private fun displayDocuments() {
        startFragmentFromRoot(
            DocumentTypesFragment
                .newInstance(),
            R.id.content_frame,
            DocumentTypesFragment.TAG
        )
    }

    private fun displayWorkOrderHistory() {
        startFragmentFromRoot(
            WorkOrderHistoryListingFragment.newInstance(),
            R.id.content_frame,
            WorkOrderHistoryListingFragment.TAG
        )
    }

    private fun displayPoliciesScreen(){
        startFragmentFromRoot(
            PoliciesProcedureFragment.newInstance(false),
            R.id.content_frame,
            PoliciesProcedureFragment.TAG
        )
    }

}
