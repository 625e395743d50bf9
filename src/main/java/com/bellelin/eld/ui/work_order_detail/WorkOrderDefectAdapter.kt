/*
 * Displays a list of work order inspection defects in a RecyclerView and changes each row's
 * controls by the role returned from PreferenceHelper.getSelectedRole(). The Driver role gets
 * approve and reject buttons. The Mechanic role gets a status button that toggles fix status. The
 * editable comments field belongs to the current role and reports every edit to the listener.
 * setData supplies the list, and onBindViewHolder fills each row and wires its click handlers.
 * Those handlers restyle buttons through onFixButtonPressed or onReviewButtonsClicked, then notify
 * the WorkOrderDefectClickListener. clearKeyboardFocus depends on the context captured in
 * onCreateViewHolder and on the comments field that last changed focus.
 */
package com.bellelin.eld.ui.work_order_detail

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.Group
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.bellelin.eld.R
import com.bellelin.eld.ui.WorkOrderDefectClickListener
import com.bellelin.eld.ui.dvir.getSectionNameFromSection
import com.bellelin.eldcore.models.UserRole
import com.bellelin.eldcore.network.responsemodels.WorkOrderInspectionDefects
import com.bellelin.eldcore.preferences.PreferenceHelper
import com.bellelin.eldcore.utils.CustomEditText
import com.bellelin.eldcore.utils.gone
import com.bellelin.eldcore.utils.setVisibility
import com.bellelin.eldcore.utils.visible
import com.bellelin.eldcore.utils.WorkOrderHelper
import com.google.android.material.button.MaterialButton

/**
 * readOnly only matters in the Mechanic branch, where it hides the status button and disables the
 * comments field; the Driver branch ignores it.
 */
class WorkOrderDefectAdapter
    (
    private val workOrderDefectClickListener: WorkOrderDefectClickListener,
    private val readOnly: Boolean = false
) :
    RecyclerView.Adapter<WorkOrderDefectAdapter.ViewHolder>() {

    // The list is held by reference, so onFixButtonPressed writes mechanicFixStatus straight into
    // the caller's item objects.
    private var defectsList: List<WorkOrderInspectionDefects> = emptyList()

    // Replaces the whole list and redraws every row with notifyDataSetChanged; no per-item diff is
    // computed.
    fun setData(vehicleConditionList: List<WorkOrderInspectionDefects>) {
        this.defectsList = vehicleConditionList
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // Stored for clearKeyboardFocus; as a lateinit it must be set here before that method
        // runs, otherwise reading it throws UninitializedPropertyAccessException.
        this.context = parent.context
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_work_order_defect, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        with(holder.itemView) {
            val defectItem = defectsList[position]
            // Local to this bind and captured by the expand click handler, so a row rebound after
            // scrolling starts collapsed again.
            var isExpanded = false
            val defectDetailsView = listOf(
                findViewById<AppCompatTextView>(R.id.tv_work_order_defect_details_value),
                findViewById<AppCompatTextView>(R.id.tv_work_order_defect_details_label),
                findViewById<CustomEditText>(R.id.et_work_order_second_comments_value),
                findViewById<AppCompatTextView>(R.id.tv_work_order_second_comments_label),
                findViewById<MaterialButton>(R.id.btn_work_order_view_photos),
                findViewById<AppCompatTextView>(R.id.tv_work_order_first_comments_label),
                findViewById<AppCompatTextView>(R.id.tv_work_order_first_comments_value),
            )

            // Every bind begins with the detail views hidden, which matches isExpanded starting as
            // false.
            defectDetailsView.setVisibility(View.GONE)

            // The previous watcher is removed before the setText calls below. Otherwise, on a
            // recycled view, the old watcher would fire for this item's text and report it under
            // the old row's position.
            val commentsField = findViewById<CustomEditText>(R.id.et_work_order_second_comments_value)
            (commentsField.getTag(R.id.et_work_order_second_comments_value) as? TextWatcher)?.let { commentsField.removeTextChangedListener(it) }

            findViewById<AppCompatTextView>(R.id.tv_defect_item_category_type).text = defectItem.categoryType

            // A null sectionName leaves the name text null.
            findViewById<AppCompatTextView>(R.id.tv_defect_item_name).text =
                defectItem.sectionName?.let { getSectionNameFromSection(it) }
            findViewById<AppCompatTextView>(R.id.tv_work_order_defect_details_value).text = defectItem.info

            // Roles other than Driver and Mechanic enter neither branch, so the review group and
            // status button keep whatever visibility the layout or an earlier bind left them with.
            if (PreferenceHelper.getSelectedRole() == UserRole.Driver.value) {
                val reviewButtonGroup = findViewById<Group>(R.id.group_review_buttons)
                reviewButtonGroup.visible()
                findViewById<MaterialButton>(R.id.tv_defect_item_status).gone()
                // For drivers, the read-only first comments pair shows the mechanic's comments,
                // and the editable second field holds the driver's own.
                findViewById<AppCompatTextView>(R.id.tv_work_order_first_comments_label).text =
                    resources.getText(R.string.work_order_detail_comments_by_mechanic_label)
                findViewById<AppCompatTextView>(R.id.tv_work_order_second_comments_label).text =
                    resources.getText(R.string.work_order_detail_comments_by_driver_label)

                // Blank or null mechanic comments hide the first comments label and value.
                if (!defectItem.mechanicComments.isNullOrBlank()) {
                    findViewById<AppCompatTextView>(R.id.tv_work_order_first_comments_value).text =
                        defectItem.mechanicComments
                } else {
                    findViewById<AppCompatTextView>(R.id.tv_work_order_first_comments_label).gone()
                    findViewById<AppCompatTextView>(R.id.tv_work_order_first_comments_value).gone()
                }

                findViewById<CustomEditText>(R.id.et_work_order_second_comments_value).setText(defectItem.driverComments)

                // These click handlers capture the bind-time position and pass it on to the
                // listener.
                findViewById<MaterialButton>(R.id.btn_approve).setOnClickListener {
                    clearKeyboardFocus()
                    val approveButton = findViewById<MaterialButton>(R.id.btn_approve)
                    val rejectButton = findViewById<MaterialButton>(R.id.btn_reject)
                    onReviewButtonsClicked(true, approveButton, rejectButton, position)
                }

                findViewById<MaterialButton>(R.id.btn_reject).setOnClickListener {
                    clearKeyboardFocus()
                    val approveButton = findViewById<MaterialButton>(R.id.btn_approve)
                    val rejectButton = findViewById<MaterialButton>(R.id.btn_reject)
                    onReviewButtonsClicked(false, approveButton, rejectButton, position)
                }

                // driverApproved is nullable. True highlights approve; false highlights reject;
                // null highlights neither button.
                if (defectItem.driverApproved == true) {
                    val approveButton = findViewById<MaterialButton>(R.id.btn_approve)
                    approveButton.setCompoundDrawablesRelativeWithIntrinsicBounds(0, R.drawable.ic_inspect_ok_checked, 0, 0)
                    approveButton.setTextColor(ContextCompat.getColor(approveButton.context, R.color.color_work_order_detail_defect_approve_active))

                    val rejectButton = findViewById<MaterialButton>(R.id.btn_reject)
                    rejectButton.setCompoundDrawablesRelativeWithIntrinsicBounds(0, R.drawable.ic_work_order_reject, 0, 0)
                    rejectButton.setTextColor(ContextCompat.getColor(rejectButton.context, R.color.color_white))
                } else {
                    val approveButton = findViewById<MaterialButton>(R.id.btn_approve)
                    approveButton.setCompoundDrawablesRelativeWithIntrinsicBounds(0, R.drawable.ic_inspect_ok, 0, 0)
                    approveButton.setTextColor(ContextCompat.getColor(approveButton.context, R.color.color_white))

                    val rejectButton = findViewById<MaterialButton>(R.id.btn_reject)
                    // Only an explicit false counts as rejected. For example, null gives the
                    // unchecked reject icon with white text.
                    val isRejected = defectItem.driverApproved == false
                    rejectButton.setCompoundDrawablesRelativeWithIntrinsicBounds(0, if (isRejected) R.drawable.ic_work_order_reject_checked else R.drawable.ic_work_order_reject, 0, 0)
                    rejectButton.setTextColor(ContextCompat.getColor(rejectButton.context, if (isRejected) R.color.color_work_order_detail_defect_reject_active else R.color.color_white))
                }
            } else if (PreferenceHelper.getSelectedRole() == UserRole.Mechanic.value) {
                val reviewButtonGroup = findViewById<Group>(R.id.group_review_buttons)
                reviewButtonGroup.gone()
                findViewById<MaterialButton>(R.id.tv_defect_item_status).visible()

                findViewById<MaterialButton>(R.id.tv_defect_item_status).setOnClickListener {
                    clearKeyboardFocus()
                    // Passes the inverse of the stored status. onFixButtonPressed writes that
                    // value back into this same item object, so each press toggles it, for example
                    // false to true and then back to false.
                    onFixButtonPressed(findViewById<MaterialButton>(R.id.tv_defect_item_status), !defectItem.mechanicFixStatus, position)
                }

                // The Mechanic branch swaps the labels: the driver's comments are read-only here
                // and the mechanic's comments are editable.
                findViewById<AppCompatTextView>(R.id.tv_work_order_first_comments_label).text =
                    resources.getText(R.string.work_order_detail_comments_by_driver_label)

                findViewById<AppCompatTextView>(R.id.tv_work_order_second_comments_label).text =
                    resources.getText(R.string.work_order_detail_comments_by_mechanic_label)

                // This check runs after the visible() call above, so in read-only mode the status
                // button ends up hidden.
                if (readOnly) {
                    findViewById<MaterialButton>(R.id.tv_defect_item_status).gone()
                    findViewById<CustomEditText>(R.id.et_work_order_second_comments_value).isEnabled = false
                }

                // The styling mirrors the stored status so that rebinding restores what the last
                // press set.
                val statusButton = findViewById<MaterialButton>(R.id.tv_defect_item_status)
                if (defectItem.mechanicFixStatus) {
                    statusButton.setCompoundDrawablesRelativeWithIntrinsicBounds(0, R.drawable.ic_inspect_ok_checked, 0, 0)
                    statusButton.setTextColor(ContextCompat.getColor(statusButton.context, R.color.color_work_order_detail_defect_approve_active))
                } else {
                    statusButton.setCompoundDrawablesRelativeWithIntrinsicBounds(0, R.drawable.ic_inspect_ok, 0, 0)
                    statusButton.setTextColor(ContextCompat.getColor(statusButton.context, R.color.color_white))
                }

                if (!defectItem.driverComments.isNullOrBlank()) {
                    findViewById<AppCompatTextView>(R.id.tv_work_order_first_comments_value).text =
                        defectItem.driverComments
                } else {
                    findViewById<AppCompatTextView>(R.id.tv_work_order_first_comments_label).gone()
                    findViewById<AppCompatTextView>(R.id.tv_work_order_first_comments_value).gone()
                }

                findViewById<CustomEditText>(R.id.et_work_order_second_comments_value).setText(defectItem.mechanicComments)
            }

            // After each change, the watcher sends the bind-time position, the full current text
            // and the current role.
            val commentsWatcher = object : TextWatcher {
                override fun afterTextChanged(s: Editable?) {
                    workOrderDefectClickListener.onCommentsTextChanged(Pair(position, s.toString()), PreferenceHelper.getSelectedRole())
                }

                override fun beforeTextChanged(charSequence: CharSequence?, p1: Int, p2: Int, p3: Int) {}

                override fun onTextChanged(charSequence: CharSequence?, p1: Int, p2: Int, p3: Int) {}
            }
            commentsField.addTextChangedListener(commentsWatcher)
            // The watcher is stored in the view's tag so the next bind of this view can remove it.
            commentsField.setTag(R.id.et_work_order_second_comments_value, commentsWatcher)
            // Runs on both gaining and losing focus, so clearKeyboardFocus knows which field to
            // hide the keyboard for and unfocus.
            findViewById<CustomEditText>(R.id.et_work_order_second_comments_value).setOnFocusChangeListener { _, _ ->
                lastEditedNoteView = findViewById<CustomEditText>(R.id.et_work_order_second_comments_value)
            }

            findViewById<MaterialButton>(R.id.btn_work_order_view_photos).setOnClickListener {
                clearKeyboardFocus()
                // The item is read from the list at click time, and its photo names are split into
                // vehicle and trailer lists before being handed to the listener with false.
                val (vehiclePhotoList, trailerPhotoList) = WorkOrderHelper.extractVehicleDefectPhotoNames(defectsList[position])
                workOrderDefectClickListener.onViewPhotoClicked(vehiclePhotoList, trailerPhotoList, false)
            }

            // Each tap flips all detail views between hidden and shown, then flips isExpanded.
            findViewById<View>(R.id.view_defect_item_expand).setOnClickListener {
                clearKeyboardFocus()
                defectDetailsView.setVisibility(if (isExpanded) View.GONE else View.VISIBLE)
                isExpanded = !isExpanded

                // Showing every detail view would also reveal the first comments pair. It is
                // hidden again when the other party's comments are blank: the driver's for
                // mechanics, and the mechanic's for drivers and any other role.
                if (PreferenceHelper.getSelectedRole() == UserRole.Mechanic.value) {
                    if (defectItem.driverComments.isNullOrBlank()) {
                        findViewById<AppCompatTextView>(R.id.tv_work_order_first_comments_label).gone()
                        findViewById<AppCompatTextView>(R.id.tv_work_order_first_comments_value).gone()
                    }
                } else {
                    if (defectItem.mechanicComments.isNullOrBlank()) {
                        findViewById<AppCompatTextView>(R.id.tv_work_order_first_comments_label).gone()
                        findViewById<AppCompatTextView>(R.id.tv_work_order_first_comments_value).gone()
                    }
                }
            }
        }
    }

    // Restyles the status button, stores isFixed in the item, and only then notifies the listener,
    // so the listener sees an already-updated model.
    private fun onFixButtonPressed(view: MaterialButton, isFixed: Boolean, position: Int) {
        if (isFixed) {
            view.setCompoundDrawablesRelativeWithIntrinsicBounds(0, R.drawable.ic_inspect_ok_checked, 0, 0)
            view.setTextColor(ContextCompat.getColor(view.context, R.color.color_work_order_detail_defect_approve_active))
        } else {
            view.setCompoundDrawablesRelativeWithIntrinsicBounds(0, R.drawable.ic_inspect_ok, 0, 0)
            view.setTextColor(ContextCompat.getColor(view.context, R.color.color_white))
        }

        defectsList[position].mechanicFixStatus = isFixed

        workOrderDefectClickListener.onFixedButtonPressed(position, isFixed)
    }

    override fun getItemCount(): Int = defectsList.size

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    // Highlights exactly one of the two buttons and notifies the listener. The item's
    // driverApproved is not changed here, so after a rebind the styling comes from whatever value
    // the item then holds.
    private fun onReviewButtonsClicked(isApproved: Boolean, approveButton: MaterialButton, rejectButton: MaterialButton, position: Int) {
        if (isApproved) {
            approveButton.setCompoundDrawablesRelativeWithIntrinsicBounds(0, R.drawable.ic_inspect_ok_checked, 0, 0)
            approveButton.setTextColor(ContextCompat.getColor(approveButton.context, R.color.color_work_order_detail_defect_approve_active))

            rejectButton.setCompoundDrawablesRelativeWithIntrinsicBounds(0, R.drawable.ic_work_order_reject, 0, 0)
            rejectButton.setTextColor(ContextCompat.getColor(rejectButton.context, R.color.color_white))
        } else {
            approveButton.setCompoundDrawablesRelativeWithIntrinsicBounds(0, R.drawable.ic_inspect_ok, 0, 0)
            approveButton.setTextColor(ContextCompat.getColor(approveButton.context, R.color.color_white))

            rejectButton.setCompoundDrawablesRelativeWithIntrinsicBounds(0, R.drawable.ic_work_order_reject_checked, 0, 0)
            rejectButton.setTextColor(ContextCompat.getColor(rejectButton.context, R.color.color_work_order_detail_defect_reject_active))
        }

        workOrderDefectClickListener.onApproveRejectButtonClicked(isApproved, position)
    }

    // Remains null until a comments field changes focus; in that case clearKeyboardFocus calls
    // clearFocus on nothing.
    private var lastEditedNoteView: View? = null
    private lateinit var context: Context
    // The keyboard is hidden only when the input method reports it is accepting text. The last
    // comments field then loses focus, which fires its focus listener and sets it as
    // lastEditedNoteView again.
    fun clearKeyboardFocus() {
        val imm: InputMethodManager = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        if (imm.isAcceptingText) {
            imm.hideSoftInputFromWindow(lastEditedNoteView?.windowToken, 0)
        }
        lastEditedNoteView?.clearFocus()
    }
}
