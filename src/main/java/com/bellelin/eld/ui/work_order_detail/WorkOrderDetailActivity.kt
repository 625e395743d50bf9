/*
 * Shows one work order, loaded by the id in the launching intent, and lets a mechanic edit and
 * submit it or a driver approve or reject it. The view model delivers the order to bindData.
 * bindData stores it in workOrder and picks which view groups show, based on user role, order
 * state and feature flags. After that, the defect adapter, date pickers, status buttons and child
 * screens all edit that same workOrder object in place. The submit and approve paths copy text
 * fields back into it before handing it to the view model, whose successful update response ends
 * the screen with result 501. Receipt photos, viewed photos and parts come back through
 * onActivityResult under request codes 1301, 159 and 156.
 */
package com.bellelin.eld.ui.work_order_detail

import android.app.Activity
import android.app.DatePickerDialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.provider.MediaStore
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.HorizontalScrollView
import android.widget.ImageView
import android.widget.Toast
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.FileProvider
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bellelin.eld.ClutchApp
import com.bellelin.eld.R
import com.bellelin.eld.ui.WorkOrderDefectClickListener
import com.bellelin.eld.ui.baseviews.BaseActivity
import com.bellelin.eld.ui.fuelinfo.FuelUiUtils
import com.bellelin.eld.ui.work_order_view_photo.WorkOrderViewPhotoActivity
import com.bellelin.eld.ui.work_orders_part_inventory.PartsInventoryActivity
import com.bellelin.eldcore.eldmanager.common.FilesHelper
import com.bellelin.eldcore.models.DailyLiquids
import com.bellelin.eldcore.models.UserRole
import com.bellelin.eldcore.models.WorkOrderState
import com.bellelin.eldcore.models.inspection.requestmodels.DailyLiquidsRequest
import com.bellelin.eldcore.network.responsemodels.PartDetails
import com.bellelin.eldcore.network.responsemodels.WorkOrderImageInfo
import com.bellelin.eldcore.network.responsemodels.WorkOrderResponse
import com.bellelin.eldcore.preferences.PreferenceHelper
import com.bellelin.eldcore.repositories.Status
import com.bellelin.eldcore.utils.ConnectionUtils
import com.bellelin.eldcore.utils.CustomEditText
import com.bellelin.eldcore.utils.DateUtils
import com.bellelin.eldcore.utils.FileUtils
import com.bellelin.eldcore.utils.PermissionRequestsUtils
import com.bellelin.eldcore.utils.WorkOrderHelper
import com.bellelin.eldcore.utils.gone
import com.bellelin.eldcore.utils.image.compressImage
import com.bellelin.eldcore.utils.isValid
import com.bellelin.eldcore.utils.load
import com.bellelin.eldcore.utils.setVisibility
import com.bellelin.eldcore.utils.showAlertDialog
import com.bellelin.eldcore.utils.showErrorDialog
import com.bellelin.eldcore.utils.showToast
import com.bellelin.eldcore.utils.visible
import com.google.android.material.button.MaterialButton
import com.squareup.picasso.Picasso
import org.koin.android.ext.android.inject
import java.io.File
import java.io.Serializable
import java.util.ArrayList
import java.util.Calendar
import java.util.Date

/**
 * Implements WorkOrderDefectClickListener so the defect adapter, which is built with this activity
 * as its listener, can write comment, fix and approval edits straight into workOrder.defects by
 * row position.
 */
class WorkOrderDetailActivity : BaseActivity(), WorkOrderDefectClickListener {
    /**
     * Injected lazily through Koin. It is the single source of the work order, the update
     * responses and the document lookups observed in setObservers.
     */
    private val viewModel: WorkOrderDetailViewModel by inject()
    /**
     * Built in initDefectsAdapter. bindData feeds it the defect list through setData.
     */
    private lateinit var workOrderDefectAdapter: WorkOrderDefectAdapter
    /**
     * Assigned only in bindData. Toolbar actions, click handlers, listener callbacks and
     * onActivityResult all read and mutate this one object. Reading it before the first bindData
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var workOrder: WorkOrderResponse
    /**
     * Latches to true the first time setWorkOrderStatus picks a state different from the current
     * one, and is never reset. On a successful update it decides whether the state change event is
     * logged.
     */
    private var workOrderStateChanged = false
    /**
     * Views hidden for the Driver role: creator, reported date, status row, odometer, schedule and
     * due dates, and concern.
     */
    private lateinit var groupUserRoleDriverHidden: List<View>
    /**
     * Views hidden while the order is NOT_STARTED: the status row, defect list, photo button,
     * odometer, concern and notes.
     */
    private lateinit var groupWorkOrderScheduled: List<View>
    /**
     * The status label and status button row, hidden for Closed, Approved and Completed orders so
     * the state can no longer be changed.
     */
    private lateinit var groupWorkOrderHistory: List<View>
    /**
     * Cost, parts, receipt, cause and correction views. Only the active-state branch of bindData
     * makes them visible, and only when advanced details are enabled.
     */
    private lateinit var groupAdvancedWorkOrderDetails: List<View>
    /**
     * Fuel, engine oil, hydraulic oil and washer quantity views, shown by
     * setupDailyLiquidsSection.
     */
    private lateinit var groupDailyLiguids: List<View>
    /**
     * Set when the parts screen returns a changed list. Forwarded unchanged to
     * submitWorkOrderDetailChanges.
     */
    private var isPartsUpdated = false
    /**
     * Set when a receipt photo is taken or the photo screen returns an edited list. Forwarded to
     * submitWorkOrderDetailChanges.
     */
    private var isReceiptsUpdated = false

    /**
     * The layout must be set before any findViewById call. Observers are registered before the
     * load request so the response has a listener waiting.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_work_order_detail)

        // Every entry must exist in the layout, because setVisibility is applied to each one in
        // turn.
        groupUserRoleDriverHidden = listOf(
            findViewById<AppCompatTextView>(R.id.tv_work_order_created_by_label),
            findViewById<AppCompatTextView>(R.id.tv_work_order_created_by_value),
            findViewById<AppCompatTextView>(R.id.tv_work_order_reported_label),
            findViewById<AppCompatTextView>(R.id.tv_work_order_reported_value),
            findViewById<AppCompatTextView>(R.id.tv_work_order_status_label),
            findViewById<AppCompatTextView>(R.id.tv_work_order_odometer_label),
            findViewById<CustomEditText>(R.id.et_work_order_odometer_value),
            findViewById<AppCompatTextView>(R.id.tv_work_order_scheduled_label),
            findViewById<CustomEditText>(R.id.et_work_order_scheduled_value),
            findViewById<CustomEditText>(R.id.et_work_order_due_date_value),
            findViewById<AppCompatTextView>(R.id.tv_work_order_due_date_label),
            findViewById<AppCompatTextView>(R.id.tv_work_order_concern_label),
            findViewById<CustomEditText>(R.id.et_work_order_concern_value),
            findViewById<HorizontalScrollView>(R.id.layout_work_order_status_scroll)
        )

        // Overlaps with the driver group on the status, odometer and concern views, so either
        // group can hide them.
        groupWorkOrderScheduled = listOf(
            findViewById<AppCompatTextView>(R.id.tv_work_order_status_label),
            findViewById<AppCompatTextView>(R.id.tv_work_order_defect_list_label),
            findViewById<RecyclerView>(R.id.rv_work_order_defect_list),
            findViewById<CustomEditText>(R.id.et_work_order_odometer_value),
            findViewById<MaterialButton>(R.id.btn_view_defect_photos),
            findViewById<AppCompatTextView>(R.id.tv_work_order_odometer_label),
            findViewById<CustomEditText>(R.id.et_work_order_concern_value),
            findViewById<AppCompatTextView>(R.id.tv_work_order_concern_label),
            findViewById<CustomEditText>(R.id.et_work_order_notes_value),
            findViewById<AppCompatTextView>(R.id.tv_work_order_notes_label),
            findViewById<HorizontalScrollView>(R.id.layout_work_order_status_scroll)
        )

        groupWorkOrderHistory = listOf(
            findViewById<AppCompatTextView>(R.id.tv_work_order_status_label),
            findViewById<HorizontalScrollView>(R.id.layout_work_order_status_scroll)
        )

        groupAdvancedWorkOrderDetails = listOf(
            findViewById<AppCompatTextView>(R.id.tv_work_order_total_cost_label),
            findViewById<CustomEditText>(R.id.et_work_order_total_cost_value),
            findViewById<AppCompatTextView>(R.id.tv_work_order_parts_cost_label),
            findViewById<CustomEditText>(R.id.et_work_order_parts_cost_value),
            findViewById<AppCompatTextView>(R.id.tv_work_order_labor_cost_label),
            findViewById<CustomEditText>(R.id.et_work_order_labor_cost_value),
            findViewById<AppCompatTextView>(R.id.tv_work_order_parts_label),
            findViewById<CustomEditText>(R.id.et_work_order_parts_value),
            findViewById<AppCompatTextView>(R.id.tv_work_order_receipt_label),
            findViewById<ConstraintLayout>(R.id.layout_receipt_image),
            findViewById<AppCompatTextView>(R.id.tv_work_order_cause_label),
            findViewById<CustomEditText>(R.id.et_work_order_cause_value),
            findViewById<AppCompatTextView>(R.id.tv_work_order_correction_label),
            findViewById<CustomEditText>(R.id.et_work_order_correction_value)
        )

        // Built the same way as the other groups; visibility is switched by
        // setupDailyLiquidsSection and by the Completed case in bindData.
        groupDailyLiguids = listOf<View>(
            findViewById<AppCompatTextView>(R.id.tv_work_order_fuel_qty_label),
            findViewById<CustomEditText>(R.id.et_work_order_fuel_qty_value),
            findViewById<AppCompatTextView>(R.id.tv_work_order_engine_oil_qty_label),
            findViewById<CustomEditText>(R.id.et_work_order_engine_oil_qty_value),
            findViewById<AppCompatTextView>(R.id.tv_work_order_hydraulic_oil_qty_label),
            findViewById<CustomEditText>(R.id.et_work_order_hydraulic_oil_qty_value),
            findViewById<AppCompatTextView>(R.id.tv_work_order_windshield_washer_qty_label),
            findViewById<CustomEditText>(R.id.et_work_order_windshield_washer_qty_value)
        ).toList()

        // Paired with unregisterNetworkCallback in onDestroy.
        registerNetworkCallback()
        setToolbar()
        setObservers()

        //load the work order by the id passed in the intent
        val workOrderId = intent.getLongExtra("WORK_ORDER_DETAIL", 0)
        // getLongExtra falls back to 0 when the extra is absent, so a missing id and an explicit 0
        // both end here. The dialog's action closes the screen.
        if(workOrderId == 0L ) {
            // The format argument here is always 0.
            val errorMsg = getString(R.string.work_order_detail_retrieve_error, workOrderId)
            showErrorDialog(message = errorMsg) {
                finish()
            }
        }else{
            viewModel.getWorkOrder(workOrderId)
            // The loader stays up until bindData hides it at its end.
            showLoader()
        }
        // Runs after the load request but in the same onCreate call, so the adapter exists before
        // bindData calls setData on it.
        initDefectsAdapter()
    }

    override fun onDestroy() {
        super.onDestroy()
        unregisterNetworkCallback()
    }

    /**
     * The read-only flag from the intent is handed to the adapter. The same flag shapes the
     * toolbar and, for closed states, disables the edit fields.
     */
    private fun initDefectsAdapter() {
        val isReadOnly = intent.getBooleanExtra("WORK_ORDER_DETAIL_READ_ONLY", false)
        workOrderDefectAdapter = WorkOrderDefectAdapter(this, isReadOnly)
        findViewById<RecyclerView>(R.id.rv_work_order_defect_list)?.apply {
            layoutManager = LinearLayoutManager(this.context)
            adapter = workOrderDefectAdapter
        }
    }

    private fun setObservers() {
        // Every emission rebinds the whole screen and replaces workOrder with the emitted object.
        viewModel.observeWorkOrderDetails().observe(this) { workOrder ->
            bindData(workOrder)
        }

        // Drives the loader for any update request. The same observer serves scheduling,
        // submitting and approve or reject calls.
        viewModel.observeWorkOrderUpdateResponse().observe(this) {
            when (it.status) {
                Status.LOADING -> {
                    showLoader()
                }
                Status.SUCCESS -> {
                    hideLoader()
                    // The event is logged only if a status button moved the order to a different
                    // state. Its state argument is the value already written by
                    // setWorkOrderStatus.
                    if (workOrderStateChanged) {
                        viewModel.logWorkOrderStateChangeEvent(workOrder.id, workOrder.state)
                    }
                    // Uses the state as it stands after the user's edits, so an order already
                    // Completed when loaded and submitted again is logged as completed again.
                    if (workOrder.state == WorkOrderState.COMPLETED.value) {
                        viewModel.logWorkOrderCompleted(workOrder.id)
                    }
                    // The caller receives result code 501 only on success; errors keep the screen
                    // open.
                    setResult(501)
                    finish()
                }
                Status.ERROR -> {
                    // A null message gives no dialog, but the loader is still hidden below.
                    it.message?.let { errMsg ->
                        showErrorDialog(
                            message = errMsg
                        ) {}

                    }
                    hideLoader()
                }
                else -> {
                    hideLoader()
                }
            }
        }

        // Answers the document lookup started from the View Report button. A null name means no
        // local copy is known, so the PDF is fetched from inspection.pdfLink.
        viewModel.observeDocument().observe(this) { fileName ->
            hideLoader()
            if (fileName == null) {
                downloadDocument(this@WorkOrderDetailActivity, workOrder.inspection?.pdfLink)
            } else {
                // Even with a name, the file must exist and pass isValidFile. Otherwise the
                // document is downloaded again.
                val file = FileUtils.getFile(fileName, this@WorkOrderDetailActivity)
                if (FileUtils.isValidFile(file)) {
                    // Stores the found name on the order and persists it, so the next View Report
                    // tap can open the file without asking the view model.
                    workOrder.inspection?.documentName = fileName
                    viewModel.updateDocumentName(workOrder)
                    FilesHelper.openPdfFile(
                        this@WorkOrderDetailActivity, file
                    )
                } else {
                    downloadDocument(this@WorkOrderDetailActivity, workOrder.inspection?.pdfLink)
                }
            }
        }
    }

    /**
     * Four toolbar variants. An editable mechanic screen gets Cancel and Submit, a read-only
     * mechanic screen gets only Cancel, and any other role gets either a submit that derives
     * approval from the defect list or separate Reject and Approve buttons.
     */
    private fun setToolbar() {
        if (PreferenceHelper.getSelectedRole() == UserRole.Mechanic.value) {
            if (!intent.getBooleanExtra("WORK_ORDER_DETAIL_READ_ONLY", false)) {
                setupCommonToolbar(view = findViewById(R.id.layout_toolbar),
                    title = intent.getStringExtra("WORK_ORDER_DETAIL_TITLE"),
                    leftBtnText = getString(R.string.cancel),
                    onBackClick = { finish() },
                    rightBtnText = getString(R.string.work_order_detail_submit_btn),
                    rightBtnAction = { onSubmitButtonPressed() }
                )
            } else {
                setupCommonToolbar(
                    view = findViewById(R.id.layout_toolbar),
                    title = intent.getStringExtra("WORK_ORDER_DETAIL_TITLE"),
                    leftBtnText = getString(R.string.cancel),
                    onBackClick = { finish() }
                )
            }
        } else {
            if (viewModel.showDefectsList()) {
                // Used when the driver judges each defect separately, so the overall decision
                // comes from those per-defect choices.
                setupCommonToolbar(findViewById(R.id.layout_toolbar),
                    intent.getStringExtra("WORK_ORDER_DETAIL_TITLE"),
                    true,
                    { finish() },
                    rightBtnText = getString(R.string.work_order_detail_submit_btn),
                    rightBtnAction = {
                        val allChecked = workOrder.defects?.none { it.driverApproved != true }
                        onApproveRejectWorkOrderButtonPressed(allChecked == true)
                    }
                )
            } else {
                // Without a defect list, the left button acts as Reject instead of Cancel, so this
                // screen has no plain close button in the toolbar.
                setupCommonToolbar(view = findViewById(R.id.layout_toolbar),
                    title = intent.getStringExtra("WORK_ORDER_DETAIL_TITLE"),
                    leftBtnText = getString(R.string.work_order_defect_item_status_reject),
                    onBackClick = { onApproveRejectWorkOrderButtonPressed(false) },
                    rightBtnText = getString(R.string.work_order_defect_item_status_approve),
                    rightBtnAction = { onApproveRejectWorkOrderButtonPressed(true) }
                )
            }

        }
    }

    /**
     * Acts only for the Driver role; any other role returns without doing anything. Validation
     * errors show a dialog and leave the screen open.
     */
    private fun onApproveRejectWorkOrderButtonPressed(isApproved: Boolean) {
        if (PreferenceHelper.getSelectedRole() == UserRole.Driver.value) {
            if (viewModel.showDefectsList()) {
                // In defect list mode, every defect must carry an explicit approve or reject
                // choice. A null driverApproved blocks submission, while false is accepted.
                if (workOrder.defects?.any { it.driverApproved == null } == true) {
                    val errorMsg =
                        getString(R.string.work_order_detail_approve_or_reject_all)
                    showErrorDialog(
                        message = errorMsg,
                        action = {}
                    )
                    return
                }
            }
            // The notes text is written into workOrder before the blank check, so a rejected
            // attempt still leaves the typed text on the object.
            workOrder.note = findViewById<CustomEditText>(R.id.et_work_order_notes_value).text.toString()
            if (workOrder.note.isNullOrBlank()) {
                showErrorDialog(
                    message = getString(R.string.work_order_detail_missing_notes),
                    action = {}
                )
                return
            }

            viewModel.approveRejectWorkOrder(workOrder, isApproved, this)
        }
    }

    /**
     * Both dates are checked on workOrder, not on the text fields. They come from the loaded order
     * or from the date pickers, which write the YYYY_MM_DD form back. Only the Mechanic role gets
     * past the role check.
     */
    private fun onSubmitButtonPressed() {
        if (workOrder.beginDate.isNullOrBlank() || workOrder.endDate.isNullOrBlank()) {
            showErrorDialog(
                message = getString(R.string.work_order_detail_missing_info_error),
                action = {}
            )
            return
        }
        if (PreferenceHelper.getSelectedRole() == UserRole.Mechanic.value) {
            // Closed and Approved states match no branch, so submit does nothing for them.
            when (workOrder.state) {
                WorkOrderState.NOT_STARTED.value -> {
                    //if scheduled date is selected in New state, then move to SCHEDULED
                    workOrder.state = WorkOrderState.SCHEDULED.value

                    // A new order only gets its state and dates sent. Concern, notes and the other
                    // fields are not copied from the screen on this path.
                    viewModel.scheduleNewWorkOrder(workOrder, this)
                }

                WorkOrderState.SCHEDULED.value, WorkOrderState.AWAITING_PARTS.value,
                WorkOrderState.IN_PROGRESS.value, WorkOrderState.COMPLETED.value -> {
                    // Re-checks the fix status at submit time, because defects can be unmarked
                    // after the Completed button was accepted.
                    if (workOrder.state == WorkOrderState.COMPLETED.value && !areAllDefectsFixed()) {
                        showErrorDialog(
                            message = getString(R.string.work_order_detail_cannot_complete_until_all_fixed),
                            action = {}
                        )
                        return
                    }
                    workOrder.concern = findViewById<CustomEditText>(R.id.et_work_order_concern_value).text.toString()
                    workOrder.note = findViewById<CustomEditText>(R.id.et_work_order_notes_value).text.toString()
                    if(viewModel.isAdvancedWorkOrderDetailsEnabled()) {
                        // Text that is empty or not a number becomes 0.0. For example "" gives 0.0
                        // and "12.5" gives 12.5. The total is read from its own field, which the
                        // cost watchers keep equal to labour plus parts.
                        workOrder.cost = findViewById<CustomEditText>(R.id.et_work_order_total_cost_value).text.toString().toDoubleOrNull() ?: 0.0
                        workOrder.labourCost = findViewById<CustomEditText>(R.id.et_work_order_labor_cost_value).text.toString().toDoubleOrNull() ?: 0.0
                        workOrder.partCost = findViewById<CustomEditText>(R.id.et_work_order_parts_cost_value).text.toString().toDoubleOrNull() ?: 0.0
                        workOrder.cause = findViewById<CustomEditText>(R.id.et_work_order_cause_value).text.toString()
                        workOrder.correction = findViewById<CustomEditText>(R.id.et_work_order_correction_value).text.toString()
                    }
                    // Always builds all four entries, even when a quantity field is blank.
                    // liquidType holds the resource string that setupDailyLiquidsSection later
                    // matches on when reading the list back.
                    if(viewModel.isInspectionPdfCanadaEnabled()) {
                        val fuelQty = findViewById<CustomEditText>(R.id.et_work_order_fuel_qty_value).text.toString()
                        val engineOilQty = findViewById<CustomEditText>(R.id.et_work_order_engine_oil_qty_value).text.toString()
                        val hydraulicOilQty = findViewById<CustomEditText>(R.id.et_work_order_hydraulic_oil_qty_value).text.toString()
                        val windshieldWasherQty = findViewById<CustomEditText>(R.id.et_work_order_windshield_washer_qty_value).text.toString()
                        val dailyLiquidsList = listOf(
                            DailyLiquidsRequest(
                                liquidType = getString(DailyLiquids.FUEL.displayNameRes),
                                quantity = fuelQty,
                                unit = "LITER"
                            ),
                            DailyLiquidsRequest(
                                liquidType = getString(DailyLiquids.ENGINE_OIL.displayNameRes),
                                quantity = engineOilQty,
                                unit = "LITER"
                            ),
                            DailyLiquidsRequest(
                                liquidType = getString(DailyLiquids.HYDRAULIC_OIL.displayNameRes),
                                quantity = hydraulicOilQty,
                                unit = "LITER"
                            ),
                            DailyLiquidsRequest(
                                liquidType = getString(DailyLiquids.WINDSHIELD_WASHER_FLUID.displayNameRes),
                                quantity = windshieldWasherQty,
                                unit = "LITER"
                            )
                        )
                        workOrder.dailyLiquids = dailyLiquidsList
                    }
                    // The two flags come only from onActivityResult and tell the view model
                    // whether the receipts and parts on this object were changed on this screen.
                    viewModel.submitWorkOrderDetailChanges(workOrder, this, isReceiptsUpdated, isPartsUpdated)
                }
            }
        }
    }


    /**
     * Must run before any action that reads workOrder. It also re-attaches every click listener on
     * each call, and hides the loader at its end.
     */
    private fun bindData(workOrder: WorkOrderResponse) {
        this.workOrder = workOrder
        // Drivers see a fixed sentence instead of the order number. All caps is turned off for
        // that text.
        if (PreferenceHelper.getSelectedRole() == UserRole.Driver.value) {
            groupUserRoleDriverHidden.setVisibility(View.GONE)
            findViewById<AppCompatTextView>(R.id.tv_work_order_id).setAllCaps(false)
            findViewById<AppCompatTextView>(R.id.tv_work_order_id).text =
                getString(R.string.work_order_detail_vehicle_was_repaired)
        } else {
            findViewById<AppCompatTextView>(R.id.tv_work_order_id).text =
                getString(R.string.work_order_detail_order_value, workOrder.id)
        }

        findViewById<AppCompatTextView>(R.id.tv_work_order_unit_id_value).text =
            workOrder.vehicle?.name

        // A null or blank reporter shows "-".
        findViewById<AppCompatTextView>(R.id.tv_work_order_created_by_value).text =
            if(workOrder.reporterName.isNullOrBlank()) {
                "-"
            } else {
                workOrder.reporterName
            }

        findViewById<AppCompatTextView>(R.id.tv_work_order_vin_value).text = workOrder.vehicle?.vin

        // Converted from YYYY_MM_DD to the DATE_mm_DD_YYYY display form. The due-date picker can
        // read this text back as its start date, so it must stay in that form.
        findViewById<AppCompatTextView>(R.id.tv_work_order_reported_value).text =
            workOrder.createDate?.let {
                DateUtils.convertDateStringFormat(it, DateUtils.FORMAT.YYYY_MM_DD,
                    DateUtils.FORMAT.DATE_mm_DD_YYYY
                )
            }

        // A state matching none of the three branches leaves all groups as the layout defines
        // them. Only the dates, report and receipt bindings after this block apply.
        when (workOrder.state) {
            WorkOrderState.NOT_STARTED.value -> {
                groupWorkOrderScheduled.setVisibility(View.GONE)
            }

            WorkOrderState.IN_PROGRESS.value,  WorkOrderState.SCHEDULED.value ,
            WorkOrderState.AWAITING_PARTS.value -> {
                // The odometer comes from the inspection parameters and is null when there is no
                // inspection.
                findViewById<CustomEditText>(R.id.et_work_order_odometer_value).setText(
                    workOrder.inspection?.parameters?.odometr
                )
                findViewById<CustomEditText>(R.id.et_work_order_concern_value).setText(workOrder.concern)
                findViewById<CustomEditText>(R.id.et_work_order_notes_value).setText(workOrder.note)
                // In defect list mode the adapter shows the defects. Otherwise the list is hidden
                // and a button opens all defect photos together.
                if (viewModel.showDefectsList()) {
                    if (workOrder.defects.isNullOrEmpty().not()) {
                        // The !! cannot fail here because the check above rules out null.
                        workOrderDefectAdapter.setData(workOrder.defects!!)
                    }
                } else {
                    findViewById<AppCompatTextView>(R.id.tv_work_order_defect_list_label).gone()
                    findViewById<RecyclerView>(R.id.rv_work_order_defect_list).gone()
                    findViewById<MaterialButton>(R.id.btn_view_defect_photos).apply {
                        visible()
                        setOnClickListener {
                            // Collects photo names and local paths across all defects in order.
                            // The first list of each pair goes to names, the second to paths.
                            // onViewPhotoClicked only opens the photo screen when the path list is
                            // non-empty.
                            val defectImageNameList: MutableList<String> = mutableListOf()
                            val defectImageLocalPathList: MutableList<String> = mutableListOf()
                            workOrder.defects?.forEach { defect ->
                                val imagesNames =
                                    WorkOrderHelper.extractVehicleDefectPhotoNames(defect)
                                defectImageNameList.addAll(imagesNames.first)
                                defectImageLocalPathList.addAll(imagesNames.second)
                            }
                            onViewPhotoClicked(
                                defectImageNameList,
                                defectImageLocalPathList,
                                false
                            )
                        }
                    }
                }

                // Highlights the button for the loaded state. If that state is Completed while
                // defects are unfixed, the guard in setWorkOrderStatus shows a dialog, but this
                // branch only handles non-completed states.
                setWorkOrderStatus(WorkOrderState.getEnum(workOrder.state!!))
                // The leftmost button always maps to SCHEDULED, since this branch is never reached
                // for NOT_STARTED.
                findViewById<AppCompatButton>(R.id.btn_work_order_status_new).setOnClickListener {
                    setWorkOrderStatus(WorkOrderState.SCHEDULED)
                }

                findViewById<AppCompatButton>(R.id.btn_work_order_status_in_progress)
                    .setOnClickListener {
                        setWorkOrderStatus(WorkOrderState.IN_PROGRESS)
                    }

                findViewById<AppCompatButton>(R.id.btn_work_order_status_awaiting).setOnClickListener {
                    setWorkOrderStatus(WorkOrderState.AWAITING_PARTS)
                }

                findViewById<AppCompatButton>(R.id.btn_work_order_status_completed)
                    .setOnClickListener {
                        setWorkOrderStatus(WorkOrderState.COMPLETED)
                    }

                // Stored values are written before the watchers below are attached, so at bind
                // time the stored total is shown as it is, until either cost field is edited.
                if (viewModel.isAdvancedWorkOrderDetailsEnabled()) {
                    groupAdvancedWorkOrderDetails.setVisibility(View.VISIBLE)
                    findViewById<CustomEditText>(R.id.et_work_order_total_cost_value).setText(
                        workOrder.cost?.toString() ?: ""
                    )
                    findViewById<CustomEditText>(R.id.et_work_order_labor_cost_value).setText(
                        workOrder.labourCost?.toString() ?: ""
                    )
                    findViewById<CustomEditText>(R.id.et_work_order_parts_cost_value).setText(
                        workOrder.partCost?.toString() ?: ""
                    )
                    findViewById<CustomEditText>(R.id.et_work_order_correction_value).setText(
                        workOrder.correction ?: ""
                    )
                    findViewById<CustomEditText>(R.id.et_work_order_cause_value).setText(
                        workOrder.cause ?: ""
                    )

                    // Recomputes the total as labour plus parts on every edit, with non-numbers
                    // counted as 0. For example labour "120" and parts "30.5" give a total of
                    // "150.5". Labour "abc" and parts "30" give "30.0".
                    findViewById<CustomEditText>(R.id.et_work_order_labor_cost_value).apply {
                        addTextChangedListener(object : TextWatcher {
                            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {}

                            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {}

                            override fun afterTextChanged(s: Editable?) {
                                val labourCostValue = s.toString().toDoubleOrNull() ?: 0.0
                                val partsCost = this@WorkOrderDetailActivity.findViewById<CustomEditText>(R.id.et_work_order_parts_cost_value).text.toString().toDoubleOrNull() ?: 0.0
                                val newTotal = labourCostValue + partsCost
                                this@WorkOrderDetailActivity.findViewById<CustomEditText>(R.id.et_work_order_total_cost_value).setText(newTotal.toString())
                            }
                        })
                    }
                    // Mirrors the labour watcher. It also fires when onActivityResult writes a new
                    // parts cost, so the total follows parts picked from inventory.
                    findViewById<CustomEditText>(R.id.et_work_order_parts_cost_value).apply {
                        addTextChangedListener(object : TextWatcher {
                            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {}

                            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {}

                            override fun afterTextChanged(s: Editable?) {
                                val partsCost = s.toString().toDoubleOrNull() ?: 0.0
                                val labourCost = this@WorkOrderDetailActivity.findViewById<CustomEditText>(R.id.et_work_order_labor_cost_value).text.toString().toDoubleOrNull() ?: 0.0
                                val newTotal = partsCost + labourCost
                                this@WorkOrderDetailActivity.findViewById<CustomEditText>(R.id.et_work_order_total_cost_value).setText(newTotal.toString())
                            }
                        })
                    }
                    // Part names are joined with ", ", and a null name adds an empty piece. For
                    // example parts A, null, B show as "A, , B".
                    if (viewModel.isPartsInventoryEnabled()) {
                        findViewById<CustomEditText>(R.id.et_work_order_parts_value).setText(
                            workOrder.parts?.joinToString(
                                separator = ", ",
                                transform = { part -> part.partName ?: "" })
                        )
                    } else {
                        findViewById<AppCompatTextView>(R.id.tv_work_order_parts_label).gone()
                        findViewById<CustomEditText>(R.id.et_work_order_parts_value).gone()
                    }
                }

                // Only active states fill and show the daily liquids. The terminal branch has its
                // own handling.
                if (viewModel.isInspectionPdfCanadaEnabled()) {
                    setupDailyLiquidsSection(workOrder.dailyLiquids)
                }
            }

            // Hides the status buttons. The remaining fields are filled so submit can send the
            // stored values back.
            WorkOrderState.CLOSED.value, WorkOrderState.APPROVED.value , WorkOrderState.COMPLETED.value -> {
                groupWorkOrderHistory.setVisibility(View.GONE)

                findViewById<CustomEditText>(R.id.et_work_order_odometer_value).setText(
                    workOrder.inspection?.parameters?.odometr
                )
                findViewById<CustomEditText>(R.id.et_work_order_concern_value).setText(workOrder.concern)
                findViewById<CustomEditText>(R.id.et_work_order_notes_value).setText(workOrder.note)
                // The hidden advanced fields still hold the stored values, since submit reads
                // them back for Completed orders.
                if (viewModel.isAdvancedWorkOrderDetailsEnabled()) {
                    findViewById<CustomEditText>(R.id.et_work_order_total_cost_value).setText(workOrder.cost?.toString() ?: "")
                    findViewById<CustomEditText>(R.id.et_work_order_labor_cost_value).setText(workOrder.labourCost?.toString() ?: "")
                    findViewById<CustomEditText>(R.id.et_work_order_parts_cost_value).setText(workOrder.partCost?.toString() ?: "")
                    findViewById<CustomEditText>(R.id.et_work_order_correction_value).setText(workOrder.correction ?: "")
                    findViewById<CustomEditText>(R.id.et_work_order_cause_value).setText(workOrder.cause ?: "")
                }
                // Daily liquids are shown for Closed and Approved orders but not for Completed
                // ones; their fields are still filled so submit keeps the stored values.
                if (viewModel.isInspectionPdfCanadaEnabled()) {
                    setupDailyLiquidsSection(workOrder.dailyLiquids)
                    if (workOrder.state == WorkOrderState.COMPLETED.value) {
                        groupDailyLiguids.setVisibility(View.GONE)
                    }
                }
                // Unlike the active branch, an empty defect list here also hides the list and
                // shows the photo button.
                if (viewModel.showDefectsList() && workOrder.defects.isNullOrEmpty().not()) {
                    workOrderDefectAdapter.setData(workOrder.defects!!)
                } else {
                    findViewById<AppCompatTextView>(R.id.tv_work_order_defect_list_label).gone()
                    findViewById<RecyclerView>(R.id.rv_work_order_defect_list).gone()
                    findViewById<MaterialButton>(R.id.btn_view_defect_photos).apply {
                        visible()
                        setOnClickListener {
                            val defectImageNameList: MutableList<String> = mutableListOf()
                            val defectImageLocalPathList: MutableList<String> = mutableListOf()
                            workOrder.defects?.forEach { defect ->
                                val imagesNames =
                                    WorkOrderHelper.extractVehicleDefectPhotoNames(defect)
                                defectImageNameList.addAll(imagesNames.first)
                                defectImageLocalPathList.addAll(imagesNames.second)
                            }
                            onViewPhotoClicked(defectImageNameList, defectImageLocalPathList, false)
                        }
                    }
                }
                // The read-only flag disables every edit field but leaves the button listeners
                // below in place.
                if (intent.getBooleanExtra("WORK_ORDER_DETAIL_READ_ONLY", false)) {
                    groupWorkOrderHistory.setVisibility(View.GONE)
                    findViewById<CustomEditText>(R.id.et_work_order_odometer_value).isEnabled =
                        false
                    findViewById<CustomEditText>(R.id.et_work_order_scheduled_value).isEnabled =
                        false
                    findViewById<CustomEditText>(R.id.et_work_order_due_date_value).isEnabled =
                        false
                    findViewById<CustomEditText>(R.id.et_work_order_total_cost_value).isEnabled =
                        false
                    findViewById<CustomEditText>(R.id.et_work_order_labor_cost_value).isEnabled =
                        false
                    findViewById<CustomEditText>(R.id.et_work_order_parts_cost_value).isEnabled =
                        false
                    findViewById<CustomEditText>(R.id.et_work_order_correction_value).isEnabled =
                        false
                    findViewById<CustomEditText>(R.id.et_work_order_cause_value).isEnabled = false
                    findViewById<CustomEditText>(R.id.et_work_order_concern_value).isEnabled = false
                    findViewById<CustomEditText>(R.id.et_work_order_parts_value).isEnabled = false
                }
            }
        }
        // Runs for every state. Dates are shown in DATE_mm_DD_YYYY, while workOrder keeps
        // YYYY_MM_DD.
        findViewById<CustomEditText>(R.id.et_work_order_scheduled_value).setText(
            workOrder.beginDate?.let {
                DateUtils.convertDateStringFormat(it, DateUtils.FORMAT.YYYY_MM_DD, DateUtils.FORMAT.DATE_mm_DD_YYYY)
            }
        )

        findViewById<CustomEditText>(R.id.et_work_order_due_date_value).setText(
            workOrder.endDate?.let {
                DateUtils.convertDateStringFormat(it, DateUtils.FORMAT.YYYY_MM_DD, DateUtils.FORMAT.DATE_mm_DD_YYYY)
            }
        )

        // The picker starts at today, and showDatePicker treats that start as the earliest allowed
        // date, so past schedule dates are rejected. A valid pick updates both the field text and
        // workOrder.beginDate.
        findViewById<CustomEditText>(R.id.et_work_order_scheduled_value).apply {
            setOnClickListener { view ->
                showDatePicker(
                    initialDate = DateUtils.getCurrentDateString(DateUtils.FORMAT.DATE_mm_DD_YYYY),
                    getString(R.string.work_order_detail_scheduled_date_error)
                ) { date ->
                    (view as AppCompatEditText).setText(
                        DateUtils.getDateStrFromMillis(
                            millis = date.time,
                            format = DateUtils.FORMAT.DATE_mm_DD_YYYY
                        )
                    )
                    workOrder.beginDate = DateUtils.getDateStrFromMillis(
                        millis = date.time,
                        format = DateUtils.FORMAT.YYYY_MM_DD
                    )
                }
            }
        }

        // The start date is the scheduled field text, else the reported date text, else today.
        // That same start is the minimum, so a due date cannot fall before the scheduled date when
        // one is set.
        findViewById<CustomEditText>(R.id.et_work_order_due_date_value).apply {
            setOnClickListener { view ->
                showDatePicker(
                    initialDate = if (this@WorkOrderDetailActivity.findViewById<CustomEditText>(R.id.et_work_order_scheduled_value).text.isNullOrBlank()
                            .not()
                    ) {
                        this@WorkOrderDetailActivity.findViewById<CustomEditText>(R.id.et_work_order_scheduled_value).text.toString()
                    } else if (this@WorkOrderDetailActivity.findViewById<AppCompatTextView>(R.id.tv_work_order_reported_value).text.isNullOrBlank()) {
                        DateUtils.getCurrentDateString(DateUtils.FORMAT.DATE_mm_DD_YYYY)
                    } else {
                        this@WorkOrderDetailActivity.findViewById<AppCompatTextView>(R.id.tv_work_order_reported_value).text.toString()
                    },
                    getString(R.string.work_order_detail_due_date_error)
                ) { date ->
                    (view as AppCompatEditText).setText(
                        DateUtils.getDateStrFromMillis(
                            millis = date.time,
                            format = DateUtils.FORMAT.DATE_mm_DD_YYYY
                        )
                    )
                    workOrder.endDate = DateUtils.getDateStrFromMillis(
                        millis = date.time,
                        format = DateUtils.FORMAT.YYYY_MM_DD
                    )
                }
            }
        }

        // A blank PDF link only shows a toast. Without a stored document name, the view model is
        // asked for one, and observeDocument opens or downloads the file.
        findViewById<MaterialButton>(R.id.btn_view_report).setOnClickListener {

            if (workOrder.inspection?.pdfLink.isNullOrBlank()) {
                showToast(getString(R.string.work_order_detail_no_report_error), Toast.LENGTH_LONG)
                return@setOnClickListener
            } else {
                if (workOrder.inspection?.documentName.isNullOrEmpty()) {
                    showLoader()
                    workOrder.id?.let { viewModel.getExistingDocumentName(it) }
                } else {
                    // A stored name whose file is missing or invalid falls back to the same
                    // view-model lookup.
                    val file = workOrder.inspection?.documentName?.let { FileUtils.getFile(it, this) }
                    if (FileUtils.isValidFile(file)) {
                        FilesHelper.openPdfFile(
                            this@WorkOrderDetailActivity, file
                        )
                    } else {
                        showLoader()
                        workOrder.id?.let { viewModel.getExistingDocumentName(it) }
                    }
                }
            }
        }

        // Shows the first receipt, if there is one, on every bind.
        updateReceiptsThumbnail()

        // Opens the receipts as editable, so the photo screen can remove some. Its result returns
        // under request code 159.
        findViewById<AppCompatImageView>(R.id.iv_receipt_image).setOnClickListener {
            val imagesNames = WorkOrderHelper.extractReceiptPhotoImages(workOrder.receipts)
            onViewPhotoClicked(imagesNames.first, imagesNames.second, true)
        }
        // The camera result returns under request code 1301.
        findViewById<AppCompatImageButton>(R.id.btn_add_receipt).setOnClickListener {
            dispatchTakePictureIntent()
        }

        // The parts screen's result returns under request code 156.
        findViewById<CustomEditText>(R.id.et_work_order_parts_value).setOnClickListener {
            openPartsInventoryScreen()
        }

        hideLoader()
    }

    /**
     * Shows the liquids group and fills each field by matching liquidType against the same
     * resource strings that submit writes. A null list or a missing entry leaves the field empty.
     */
    private fun setupDailyLiquidsSection(dailyLiquids: List<DailyLiquidsRequest>?) {
        groupDailyLiguids.setVisibility(View.VISIBLE)
        findViewById<CustomEditText>(R.id.et_work_order_fuel_qty_value).setText(
            dailyLiquids?.find{ it.liquidType == getString(DailyLiquids.FUEL.displayNameRes) }?.quantity ?: ""
        )
        findViewById<CustomEditText>(R.id.et_work_order_engine_oil_qty_value).setText(
            dailyLiquids?.find{ it.liquidType == getString(DailyLiquids.ENGINE_OIL.displayNameRes) }?.quantity ?: ""
        )
        findViewById<CustomEditText>(R.id.et_work_order_hydraulic_oil_qty_value).setText(
            dailyLiquids?.find{ it.liquidType == getString(DailyLiquids.HYDRAULIC_OIL.displayNameRes) }?.quantity ?: ""
        )
        findViewById<CustomEditText>(R.id.et_work_order_windshield_washer_qty_value).setText(
            dailyLiquids?.find{ it.liquidType == getString(DailyLiquids.WINDSHIELD_WASHER_FLUID.displayNameRes) }?.quantity ?: ""
        )
    }

    /**
     * Only the first receipt becomes the thumbnail. A remote link is preferred over a local path.
     * If the first receipt has neither, the current image is left as it is, while an empty or null
     * list clears it.
     */
    private fun updateReceiptsThumbnail() {
        if (workOrder.receipts.isNullOrEmpty()) {
            findViewById<AppCompatImageView>(R.id.iv_receipt_image).setImageDrawable(null)
        } else {
            if (workOrder.receipts?.get(0)?.mDownloadLink?.isValid() == true) {
                loadRemoteImage(
                    workOrder.receipts?.get(0)?.mDownloadLink,
                    findViewById<AppCompatImageView>(R.id.iv_receipt_image)
                )
            } else if (workOrder.receipts?.get(0)?.localFilePath?.isValid() == true) {
                // The !! cannot fail here, because isValid was just true for this path.
                val imgFile = File(workOrder.receipts?.get(0)?.localFilePath!!)
                loadImageFromLocal(
                    imgFile,
                    findViewById<AppCompatImageView>(R.id.iv_receipt_image)
                )
            }
        }
    }

    /**
     * Wraps showDatePickerDialog with a lower bound. If initialDate is null or does not parse, no
     * bound applies, and a rejected pick just shows errorMessage without calling onDateSelected.
     */
    private fun showDatePicker(initialDate: String?, errorMessage: String , onDateSelected: (Date) -> Unit) {
        showDatePickerDialog(initialDate) { selectedDate ->
            // dates before the initial date are rejected
            val minDate = initialDate?.let {
                DateUtils.getDateFromString(it, DateUtils.FORMAT.DATE_mm_DD_YYYY)
            }
            if (minDate != null && selectedDate.before(minDate)) {
                showErrorDialog(message = errorMessage) {}
            } else {
                onDateSelected(selectedDate)
            }
        }
    }

    /**
     * The Completed guard returns before any button or state changes, so a blocked tap leaves both
     * the screen and workOrder.state untouched. Otherwise exactly one of the four buttons ends up
     * selected with its active icon; for example IN_PROGRESS selects the in-progress button and
     * gives the other three their inactive icons.
     */
    private fun setWorkOrderStatus(newState: WorkOrderState) {
        if (newState == WorkOrderState.COMPLETED) {
            if (!areAllDefectsFixed()) {
                showErrorDialog(
                    message = getString(R.string.work_order_detail_cannot_complete_until_all_fixed),
                    action = {}
                )
                return
            }
            changeState(findViewById(R.id.btn_work_order_status_completed), true, R.drawable.ic_work_order_completed)
        } else {
            changeState(findViewById(R.id.btn_work_order_status_completed), false, R.drawable.ic_work_order_completed_inactive)
        }

        val isScheduledNewState = newState == WorkOrderState.SCHEDULED
        changeState(
            findViewById(R.id.btn_work_order_status_new), isScheduledNewState,
            if (isScheduledNewState) R.drawable.ic_work_order_scheduled else R.drawable.ic_work_order_scheduled_inactive
        )

        val isAwaitingPartsNewState = newState == WorkOrderState.AWAITING_PARTS
        changeState(
            findViewById(R.id.btn_work_order_status_awaiting),
            isAwaitingPartsNewState,
            if (isAwaitingPartsNewState) R.drawable.ic_work_order_awaiting_parts
            else R.drawable.ic_work_order_awaiting_parts_inactive
        )

        val isInProgressState = newState == WorkOrderState.IN_PROGRESS
        changeState(
            findViewById(R.id.btn_work_order_status_in_progress),
            isInProgressState,
            if (isInProgressState) R.drawable.ic_work_order_in_progress
            else R.drawable.ic_work_order_in_progress_inactive
        )

        // Compares against the state before this call writes it. Once true, later taps cannot turn
        // it back to false, even when the original state is chosen again.
        if (!workOrderStateChanged) {
            workOrderStateChanged = newState.value != workOrder.state
        }

        workOrder.state = newState.value
    }

    /**
     * Only checks when the defect list is in use and has entries; otherwise it returns true. Every
     * defect needs mechanicFixStatus exactly true, so null counts as not fixed.
     */
    private fun areAllDefectsFixed(): Boolean {
        if (viewModel.showDefectsList() && workOrder.defects.isNullOrEmpty().not()) {
            return workOrder.defects?.all { it.mechanicFixStatus == true } == true
        }
        return true
    }


    /**
     * A null start date shows no dialog at all. The start is parsed in DATE_mm_DD_YYYY and used to
     * set the picker's initial year, month and day.
     */
    private fun showDatePickerDialog(dateRangeStart: String?, onDateSelected: (Date) -> Unit) {
        dateRangeStart?.let {
            val dateNow =
                DateUtils.getDate(dateRangeStart, DateUtils.FORMAT.DATE_mm_DD_YYYY)

            DatePickerDialog(this, R.style.MySpinnerDatePickerStyle,
                { _, year, monthOfYear, dayOfMonth ->
                    val date = "${year}-${monthOfYear + 1}-$dayOfMonth"
                    // If parsing returns null, the selection is dropped without notice.
                    DateUtils.getDateFromString(date, DateUtils.FORMAT.YYYY_MM_DD)?.let { date ->
                        onDateSelected(date)
                    }
                }, dateNow.get(Calendar.YEAR), dateNow.get(Calendar.MONTH), dateNow.get(Calendar.DAY_OF_MONTH)
            ).show()
        }
    }

    /**
     * The icon goes into the top slot of the relative compound drawables, above the text.
     * Background and text color switch between the selected and unselected resources.
     */
    private fun changeState(button: AppCompatButton, selected: Boolean, leftDrawableRes: Int) {
        button.setCompoundDrawablesRelativeWithIntrinsicBounds(
            null, ResourcesCompat.getDrawable(button.resources, leftDrawableRes, null), null, null
        )
        if (selected) {
            button.background = ResourcesCompat.getDrawable(button.resources, R.drawable.bg_work_order_status_selected, null)
            button.setTextColor(ResourcesCompat.getColor(button.resources, R.color.color_work_order_detail_status_text_selected, null))
        } else {
            button.setTextColor(ResourcesCompat.getColor(button.resources, R.color.color_work_order_detail_status_text_unselected, null))
            button.background = ResourcesCompat.getDrawable(button.resources, R.drawable.bg_work_order_status_unselected, null)
        }
    }


    /**
     * The pair's first value is the defect index and its second is the text. The role decides
     * whether the mechanic or the driver comment is set, and other roles are ignored. The index
     * must be valid for defects, because List.get throws otherwise.
     */
    override fun onCommentsTextChanged(commentStringAndConditionPosition: Pair<Int, String>, currentUserRole: String?) {
        if (currentUserRole == UserRole.Mechanic.value) {
            workOrder.defects?.get(commentStringAndConditionPosition.first)?.mechanicComments = commentStringAndConditionPosition.second
        } else if (currentUserRole == UserRole.Driver.value) {
            workOrder.defects?.get(commentStringAndConditionPosition.first)?.driverComments = commentStringAndConditionPosition.second
        }
    }

    /**
     * This is the value that areAllDefectsFixed checks before Completed is allowed.
     */
    override fun onFixedButtonPressed(position: Int, isFixed: Boolean) {
        workOrder.defects?.get(position)?.mechanicFixStatus = isFixed
    }

    /**
     * Mirrors the driver's choice into mechanicFixStatus, so a rejected defect also counts as not
     * fixed.
     */
    override fun onApproveRejectButtonClicked(isApproved: Boolean, position: Int) {
        workOrder.defects?.get(position)?.driverApproved = isApproved
        workOrder.defects?.get(position)?.mechanicFixStatus = isApproved
    }

    /**
     * When offline, only an alert is shown and no request or loader starts.
     */
    private fun downloadDocument(context: Context, link: String?) {
        if (!ConnectionUtils.isNetworkAvailable(this)) {
            showConnectionAlert()
        } else {
            viewModel.getDocument(context, link)
            showLoader()
        }
    }

    /**
     * Only the path or URL list decides whether the screen opens; names can be empty. Both lists
     * are copied into ArrayLists, as the intent extras require.
     */
    override fun onViewPhotoClicked(
        defectImageNameList: List<String>,
        defectImageUrlList: List<String>,
        isEditable: Boolean
    ) {
        // With no paths or URLs, only a toast is shown.
        if (defectImageUrlList.isNotEmpty()) {
            val bundle: (Intent) -> Unit = { photoIntent ->
                photoIntent.putStringArrayListExtra("WORK_ORDER_DEFECT_IMAGES_NAMES", ArrayList(defectImageNameList))
                photoIntent.putStringArrayListExtra("WORK_ORDER_DEFECT_IMAGES_URLS", ArrayList(defectImageUrlList))
                photoIntent.putExtra("WORK_ORDER_DEFECT_EDITABLE", isEditable)
            }
            val intent = Intent(this, WorkOrderViewPhotoActivity::class.java)
            bundle(intent)
            // Request code 159 is handled in onActivityResult only when the result code is 501.
            @Suppress("DEPRECATION")
            startActivityForResult(intent, 159)
        } else {
            showToast(getString(R.string.work_order_detail_no_images_error), Toast.LENGTH_SHORT)
        }
    }

    private fun showConnectionAlert() {
        showAlertDialog(
            getString(R.string.error),
            getString(R.string.your_are_offline),
            getString(R.string.ok) to {}
        )
    }

    private fun dispatchTakePictureIntent() {
        // Needs both the camera and the storage permission. If either is missing, only the camera
        // permission is requested, and no picture is taken on this tap.
        if (PermissionRequestsUtils.isCameraPermissionGranted(this) && PermissionRequestsUtils.isStoragePermissionGranted(this)) {
            capturePicture()
        } else {
            PermissionRequestsUtils.askCameraPermission(this)
        }
    }

    @Suppress("DEPRECATION")
    private fun capturePicture() {
        val cameraIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        // Without an app that handles ACTION_IMAGE_CAPTURE, the tap does nothing.
        if (packageManager != null && cameraIntent.resolveActivity(packageManager) != null) {
            // The camera writes to the fixed temp file name that onActivityResult later
            // compresses, so both places must use the same name.
            val imgFile = FilesHelper.getFullImageTempFilePath(this, FuelUiUtils.getFuelReceiptTempFileName())
            if (imgFile != null) {
                // The file is shared through the FileProvider authority
                // "<packageName>.fileprovider", which must match the provider the app declares.
                val photoURI = FileProvider.getUriForFile(
                    this,
                    "$packageName.fileprovider",
                    imgFile
                )
                cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI)
                startActivityForResult(cameraIntent, 1301)
            }
        }
    }

    @Suppress("DEPRECATION", "UNCHECKED_CAST")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            // Compresses the temp capture into the receipt file name, then appends that file as a
            // receipt that has only a local path.
            1301 -> {
                if (resultCode == Activity.RESULT_OK) {
                    // Set before the file check, so a failed compression still marks the receipts
                    // as changed.
                    isReceiptsUpdated = true
                    val fuelReceiptImageFileName = FuelUiUtils.getFuelReceiptImageFileName()
                    compressImage(
                        this@WorkOrderDetailActivity,
                        FuelUiUtils.getFuelReceiptTempFileName(),
                        fuelReceiptImageFileName
                    )
                    val file = FilesHelper.getFullImageTempFilePath(
                        this@WorkOrderDetailActivity,
                        fuelReceiptImageFileName
                    )
                    if (file != null) {
                        // A missing list starts empty; the new entry has only a local path until
                        // it is uploaded.
                        val receipts = workOrder.receipts?.toMutableList() ?: mutableListOf()
                        receipts.add(
                            WorkOrderImageInfo(
                                mFileName = file.name,
                                localFilePath = file.path
                            )
                        )
                        workOrder.receipts = receipts
                        // Only the first receipt is shown as the thumbnail, so the image is loaded
                        // only when this new one is the sole receipt.
                        if ((workOrder.receipts as MutableList<WorkOrderImageInfo>).size == 1) {
                            val file = File(file.path)
                            loadImageFromLocal(
                                file,
                                findViewById<AppCompatImageView>(R.id.iv_receipt_image)
                            )
                        }
                    }
                }
            }

            // Keeps only the receipts whose download link or local path the photo screen returned.
            // For example, with receipts A (remote x) and B (local y) and a returned list [y],
            // only B remains. A missing list clears them all.
            159 -> {
                if (resultCode == 501) {
                    isReceiptsUpdated = true
                    val receiptImagesPaths =
                        data?.getStringArrayListExtra("WORK_ORDER_DEFECT_IMAGES_URLS")
                    if (receiptImagesPaths != null) {
                        workOrder.receipts = workOrder.receipts?.filter {
                            receiptImagesPaths.contains(it.mDownloadLink) ||
                                    receiptImagesPaths.contains(it.localFilePath)
                        }
                    } else {
                        workOrder.receipts = listOf()
                    }
                    updateReceiptsThumbnail()
                }
            }
            // Needs result 501, a bundle holding the parts, and IS_WORK_ORDER_PARTS_UPDATED true.
            // Anything less leaves the parts and flags untouched.
            156 -> {
                if (resultCode == 501 && data != null) {
                    val bundle = data.getBundleExtra("WORK_ORDER_DETAIL_PARTS")
                    if (bundle != null) {
                        val parts = bundle.getSerializable("WORK_ORDER_DETAIL_PARTS")
                        if (parts != null && data.getBooleanExtra("IS_WORK_ORDER_PARTS_UPDATED", false)) {
                            isPartsUpdated = true
                            workOrder.parts = parts as List<PartDetails>
                            findViewById<CustomEditText>(R.id.et_work_order_parts_value).setText(
                                workOrder.parts?.joinToString(
                                    separator = ", ",
                                    transform = { partDetails -> partDetails.partName ?: "" })
                            )
                            // The parts cost is the sum of price times quantity. For example 10.0
                            // × 3 and 5.0 × 2 give 40.0. Writing it triggers the parts watcher
                            // from bindData, when one is attached, which refreshes the total.
                            var partsCost = 0.0
                            workOrder.parts?.forEach { partDetails ->
                                partsCost += partDetails.partPrice * partDetails.partQuantity
                            }
                            findViewById<CustomEditText>(R.id.et_work_order_parts_cost_value).setText(
                                partsCost.toString()
                            )
                        }
                    }
                }
            }
        }
    }

    /**
     * Loads a local receipt file into the view through Picasso.
     */
    private fun loadImageFromLocal(imgFile: File, targetImageView: ImageView) {
        Picasso.get().load(imgFile).into(targetImageView)
    }

    /**
     * A null link does nothing. Remote images use the application-wide Picasso downloader.
     */
    private fun loadRemoteImage(link: String?, targetImageView: ImageView) {
        link?.let { imgUrl ->
            targetImageView.load(
                true,
                this@WorkOrderDetailActivity,
                imgUrl,
                okHttp3Downloader = ClutchApp.instance.getPicassoDownloader()
            )
        }
    }

    /**
     * Passes the order id and the current parts list. The returned list comes back to
     * onActivityResult under request code 156.
     */
    private fun openPartsInventoryScreen() {
        val intent = Intent(this, PartsInventoryActivity::class.java)
        intent.putExtra("WORK_ORDER_DETAIL", workOrder.id as Serializable?)
        intent.putExtra("WORK_ORDER_DETAIL_PARTS", workOrder.parts as Serializable?)
        @Suppress("DEPRECATION")
        startActivityForResult(intent, 156)
    }

}
