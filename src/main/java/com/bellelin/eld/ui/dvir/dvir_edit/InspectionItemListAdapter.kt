/*
 * Binds a list of vehicle inspection sections into expandable rows. Each row shows the section
 * name, a completion tick, optional OK and defect buttons, a note field or defect picker, and a
 * photo upload or remove control. Row edits either change the InspectionVehicleCondition objects
 * in sectionList directly or are reported through DriverInspectionItemClickListeners, and the
 * adapter then rebinds the row. Expansion is tracked in expandedPositionList by view type, which
 * equals the position, and every bind reapplies it through setImageUploadView and then
 * setSelectedView. When isCanadaPdfEnabled and isCustomDvir are both set, defects are picked from
 * a dialog instead of typed as free text.
 */
package com.bellelin.eld.ui.dvir.dvir_edit

import android.content.Context
import android.graphics.Typeface
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView
import com.bellelin.eld.R
import com.bellelin.eld.ui.dvir.DriverInspectionItemClickListeners
import com.bellelin.eld.ui.dvir.getSectionNameFromSection
import com.bellelin.eld.utils.SettingsSelectionDialog
import com.bellelin.eldcore.eldmanager.common.FilesHelper
import com.bellelin.eldcore.models.inspection.requestmodels.InspectionDefects
import com.bellelin.eldcore.models.inspection.requestmodels.InspectionVehicleCondition
import com.bellelin.eldcore.models.settings.SettingsSelectionItem
import com.bellelin.eldcore.utils.CustomEditText
import com.bellelin.eldcore.utils.gone
import com.bellelin.eldcore.utils.getValueAfterTextChanged
import com.bellelin.eldcore.utils.visible
import com.google.android.material.button.MaterialButton

/**
 * The three flags are fixed at construction: isDvirOnly shows the OK and defect buttons, and
 * isCanadaPdfEnabled together with isCustomDvir switches the note to a defect picker.
 */
class InspectionItemListAdapter(
        private var mContext: Context,
        private val driverInspectionItemClickListeners: DriverInspectionItemClickListeners,
        private val isCustomDvir: Boolean = false,
        private val isDvirOnly: Boolean = false,
        private val isCanadaPdfEnabled: Boolean = false
) : RecyclerView.Adapter<InspectionItemListAdapter.InspectionItemListAdapterViewHolder>() {

    /**
     * This is the note field whose window token is used to hide the keyboard and whose focus gets
     * cleared. It is set when a row is expanded from its heading, when its note is tapped, or when
     * it is marked as a defect.
     */
    private var lastEditedNoteView: View? = null
    /**
     * The incoming list is cast, not copied, so the fail and defect flags changed here live on the
     * caller's own objects.
     */
    private var sectionList = mutableListOf<InspectionVehicleCondition>()
    /**
     * Both fonts are loaded once from the construction context. They are swapped on the row title
     * to mark expanded rows (bold) and collapsed rows (regular).
     */
    private var typefaceRegular: Typeface? = ResourcesCompat.getFont(mContext, R.font.sfprotext_regular)
    private var typefaceBold: Typeface? = ResourcesCompat.getFont(mContext, R.font.sfprotext_semibold)
    /**
     * Holds the view types of expanded rows, which are positions because getItemViewType returns
     * the position. For example, [0, 3] means rows 0 and 3 show their edit area.
     */
    private var expandedPositionList = mutableListOf<Int>()

    /**
     * Used for a full reload. Expansion is reset because the positions it holds may not match the
     * new sections.
     */
    fun updateData(data: List<InspectionVehicleCondition>) {
        sectionList = data as MutableList<InspectionVehicleCondition>
        expandedPositionList.clear()
        notifyDataSetChanged()
    }

    /**
     * Keeps the expansion state and rebinds only focusPosition, so a row that just got a photo
     * stays open.
     */
    fun updateImageData(data: List<InspectionVehicleCondition>, focusPosition: Int = -1) {
        sectionList = data as MutableList<InspectionVehicleCondition>
        notifyItemChanged(focusPosition)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): InspectionItemListAdapterViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_driver_inspection, parent, false)
        return InspectionItemListAdapterViewHolder(view)
    }

    override fun getItemCount(): Int = sectionList.size

    /**
     * Hiding is skipped when the input method is not accepting text. Focus on the last note view
     * is cleared either way.
     */
    fun clearKeyboardFocus() {
        (mContext.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).run {
            if (isAcceptingText) {
                hideSoftInputFromWindow(lastEditedNoteView?.windowToken, 0)
            }
        }
        lastEditedNoteView?.clearFocus()
    }

    /**
     * Every listener and view state is set again here because rows are recycled. The listeners
     * capture vehicleCondition and position from this bind.
     */
    override fun onBindViewHolder(holder: InspectionItemListAdapterViewHolder, position: Int) {
        setupOkDefectButtons(holder, isDvirOnly)

        val vehicleCondition = sectionList[position]

        // Detaches the old watcher before the setText calls below, so filling the field from code
        // is not reported back as a user edit.
        holder.removeTextWatcher()

        holder.itemView.findViewById<AppCompatTextView>(R.id.tv_inspection_text).text = getSectionNameForTheItemView(vehicleCondition)

        holder.itemView.findViewById<ConstraintLayout>(R.id.ll_heading).setOnClickListener {
            clearKeyboardFocus()
            // The edit area's current visibility decides the direction of the toggle. If it is
            // hidden, the row is expanded and its note field remembered; if it is shown, the row
            // is collapsed.
            if (holder.itemView.findViewById<LinearLayoutCompat>(R.id.ll_edit_layout).visibility != View.VISIBLE) {
                expandedPositionList.add(holder.itemViewType)
                lastEditedNoteView = holder.itemView.findViewById(R.id.et_defect_description)
            } else {
                expandedPositionList.remove(holder.itemViewType)
            }
            setSelectedView(holder.itemView, holder.itemViewType)
            setInspectionTickImage(holder, vehicleCondition, position)
        }

        setInspectionTickImage(holder, vehicleCondition, position)

        // In this mode the dropdown and the note field both show the checked defect names joined
        // by ", ", for example "Brakes, Horn". The note field stays hidden while the row is
        // expanded.
        if (isCanadaPdfEnabled && isCustomDvir) {
            holder.itemView.findViewById<AppCompatTextView>(R.id.tv_defect_description_dropdown).text =
                vehicleCondition.defectsList?.filter { it.isChecked }?.joinToString { it.name }

            holder.itemView.findViewById<CustomEditText>(R.id.et_defect_description).setText(
                vehicleCondition.defectsList?.filter { it.isChecked }?.joinToString { it.name } ?: ""
            )

            // Opens a multi-select dialog seeded from each defect's isChecked. On confirm the
            // flags are rewritten, the joined names and the full list are reported, and the row is
            // rebound.
            holder.itemView.findViewById<AppCompatTextView>(R.id.tv_defect_description_dropdown).setOnClickListener {
                val title = mContext.getString(R.string.inspection_select_defects_title)
                val defectItems = vehicleCondition.defectsList?.map {
                    SettingsSelectionItem(
                        item = it,
                        itemName = it.name,
                        isSelected = it.isChecked,
                        isChecked = it.isChecked
                    )
                }.orEmpty()
                val buttonText = mContext.getString(R.string.select)
                val callBack: (List<SettingsSelectionItem<InspectionDefects>>?) -> Unit = {
                    onDefectsSelected(position, it)
                    driverInspectionItemClickListeners.onEditInfoListener(
                            vehicleCondition.categoryType,
                            vehicleCondition.sectionName,
                            if (isCanadaPdfEnabled && isCustomDvir) vehicleCondition.defectsList?.filter { item -> item.isChecked }?.joinToString { defect -> defect.name } else null,
                            if (isCanadaPdfEnabled && isCustomDvir) vehicleCondition.defectsList else null
                        )
                    notifyItemChanged(position)
                }
                SettingsSelectionDialog(mContext, title, defectItems, false, buttonText, callBack).show()
            }
        } else {
            // Outside the picker mode the note field shows the free-text info, or stays empty when
            // info is null.
            holder.itemView.findViewById<CustomEditText>(R.id.et_defect_description).setText(vehicleCondition.info ?: "")
        }

        // Reads the section again from sectionList when called and reports only text that differs
        // from the stored info. It then refreshes the tick.
        holder.updateTextWatcher { text ->
            val vc = sectionList[position]
            if ((vc.info ?: "") != text) {
                driverInspectionItemClickListeners.onEditInfoListener(
                    vc.categoryType,
                    vc.sectionName,
                    text,
                    if (isCanadaPdfEnabled && isCustomDvir) vc.defectsList else null
                )
            }
            setInspectionTickImage(holder, vc, position)
        }

        holder.itemView.findViewById<CustomEditText>(R.id.et_defect_description).setOnClickListener {
            lastEditedNoteView = holder.itemView.findViewById(R.id.et_defect_description)
        }

        // Photo requests are sent only for sections with a name. The listener gets the display
        // name and position so updateImageData can later rebind this row.
        holder.itemView.findViewById<LinearLayoutCompat>(R.id.ll_upload__photo).setOnClickListener {
            clearKeyboardFocus()
            vehicleCondition.sectionName?.let { inspectType ->
                driverInspectionItemClickListeners.onImageAddListener(
                        vehicleCondition.categoryType,
                        inspectType,
                        getSectionNameForTheItemView(vehicleCondition),
                        position
                )
            }
        }
        // The upload control is restored and the tick redrawn at once, without a rebind. The tick
        // is computed from vehicleCondition.files as it stands after the listener call.
        holder.itemView.findViewById<LinearLayoutCompat>(R.id.ll_remove_photo).setOnClickListener {
            clearKeyboardFocus()
            driverInspectionItemClickListeners.onImageRemoveListener(
                    vehicleCondition.categoryType,
                    vehicleCondition.sectionName
            )
            setImageUploadView(holder.itemView, holder.itemViewType, null)
            setInspectionTickImage(holder, vehicleCondition, position)
        }
        // Only the first file is shown as a thumbnail. Either branch also reapplies the expanded
        // state through setSelectedView.
        if (vehicleCondition.files.isNullOrEmpty().not()) {
            setImageUploadView(holder.itemView, holder.itemViewType, vehicleCondition.files?.first()?.fileName)
        } else {
            setImageUploadView(holder.itemView, holder.itemViewType, null)
        }

        holder.itemView.findViewById<MaterialButton>(R.id.btn_part_ok).setOnClickListener {
            clearKeyboardFocus()
            // OK toggles between passed and unset: false becomes null, while null or true becomes
            // false.
            vehicleCondition.fail = if (vehicleCondition.fail == false) null else false
            setInspectionConitionIconImage(holder, vehicleCondition)
            holder.itemView.findViewById<MaterialButton>(R.id.btn_part_ok).requestFocus()
            // Notifying with a payload still runs this full bind, because the payload overload is
            // not overridden. That rebind reapplies the icons and the expansion.
            notifyItemChanged(position, "")
        }
        holder.itemView.findViewById<MaterialButton>(R.id.btn_part_defect).setOnClickListener {
            clearKeyboardFocus()
            lastEditedNoteView = holder.itemView.findViewById(R.id.et_defect_description)
            // Defect toggles between failed and unset: true becomes null, while null or false
            // becomes true. Marking a defect also expands a collapsed row so a note can be
            // entered.
            vehicleCondition.fail = if (vehicleCondition.fail == true) null else true
            setInspectionConitionIconImage(holder, vehicleCondition)
            if (holder.itemView.findViewById<LinearLayoutCompat>(R.id.ll_edit_layout).visibility != View.VISIBLE && vehicleCondition.fail == true) {
                expandedPositionList.add(holder.itemViewType)
            }
            notifyItemChanged(position, "")
        }
        setInspectionConitionIconImage(holder, vehicleCondition)
    }

    /**
     * A section counts as done when it has note text, at least one file, or a checked defect. For
     * example, info = "" with one file is ticked.
     */
    private fun setInspectionTickImage(holder: InspectionItemListAdapterViewHolder, vehicleCondition: InspectionVehicleCondition, position: Int) {

        holder.itemView.findViewById<AppCompatImageView>(R.id.im_inspection_item).setImageResource(
                if (vehicleCondition.info.isNullOrEmpty()
                    .not() || vehicleCondition.files.isNullOrEmpty().not() || vehicleCondition.defectsList?.any { it.isChecked } == true
                ) {
                    R.drawable.ic_checked_round
                } else {
                    R.drawable.ic_unchecked_round
                }
            )
    }

    /**
     * Sections with isAdv true show the stored name as is, and others are mapped through
     * getSectionNameFromSection. A null name gives an empty title.
     */
    private fun getSectionNameForTheItemView(vehicleCondition: InspectionVehicleCondition): String {
        val sectionName = vehicleCondition.sectionName ?: return ""
        return if (vehicleCondition.isAdv == true) {
            sectionName
        } else {
            getSectionNameFromSection(sectionName)
        }
    }

    /**
     * A null or empty path shows the upload control. Otherwise the remove control and a thumbnail
     * from FilesHelper are shown. adapterPosition receives the view type, which matches the
     * position.
     */
    private fun setImageUploadView(holder: View, adapterPosition: Int, lastSegmentPath: String?) {
        if (lastSegmentPath.isNullOrEmpty()) {
            holder.findViewById<LinearLayoutCompat>(R.id.ll_upload__photo).visible()
            holder.findViewById<LinearLayoutCompat>(R.id.ll_remove_photo).gone()
        } else {
            holder.findViewById<LinearLayoutCompat>(R.id.ll_upload__photo).gone()
            holder.findViewById<LinearLayoutCompat>(R.id.ll_remove_photo).visible()
            holder.findViewById<AppCompatImageView>(R.id.im_inspection).setImageURI(
                    FilesHelper.getImageThumb(mContext, ".fileprovider", lastSegmentPath)
            )
        }
        setSelectedView(holder, adapterPosition)
    }

    /**
     * Expanded rows get a bold title and a visible edit area that requests focus. In defect-picker
     * mode the note field is disabled and hidden while the dropdown is enabled and shown, and
     * otherwise the reverse. Collapsed rows get the regular title, a disabled note field and a
     * hidden edit area.
     */
    private fun setSelectedView(holder: View, adapterPosition: Int) {
        if (expandedPositionList.contains(adapterPosition)) {
            holder.findViewById<AppCompatTextView>(R.id.tv_inspection_text).typeface = typefaceBold
            if (isCanadaPdfEnabled && isCustomDvir) {
                holder.findViewById<CustomEditText>(R.id.et_defect_description).apply {
                    isEnabled = false
                    holder.findViewById<AppCompatTextView>(R.id.tv_defect_description_dropdown).isEnabled = true
                }
                holder.findViewById<CustomEditText>(R.id.et_defect_description).gone()
                holder.findViewById<AppCompatTextView>(R.id.tv_defect_description_dropdown).visible()
            } else {
                holder.findViewById<CustomEditText>(R.id.et_defect_description).apply {
                    isEnabled = true
                    holder.findViewById<AppCompatTextView>(R.id.tv_defect_description_dropdown).isEnabled = false
                }
                holder.findViewById<CustomEditText>(R.id.et_defect_description).visible()
                holder.findViewById<AppCompatTextView>(R.id.tv_defect_description_dropdown).gone()
            }
            holder.findViewById<LinearLayoutCompat>(R.id.ll_edit_layout).apply {
                visible()
                requestFocus()
            }
        } else {
            holder.findViewById<AppCompatTextView>(R.id.tv_inspection_text).typeface = typefaceRegular
            holder.findViewById<CustomEditText>(R.id.et_defect_description).isEnabled = false
            holder.findViewById<LinearLayoutCompat>(R.id.ll_edit_layout).gone()
        }
    }

    /**
     * Draws both buttons from the three-state fail flag: null leaves both unselected, false
     * selects OK, and true selects defect.
     */
    private fun setInspectionConitionIconImage(holder: InspectionItemListAdapterViewHolder, vehicleCondition: InspectionVehicleCondition) {
        setInspectionOkIconImage(holder, vehicleCondition)
        setInspectionDefectIconImage(holder, vehicleCondition)
    }

    /**
     * A selected defect uses the checked icon and the defect color. Any other state uses the plain
     * icon and white text.
     */
    private fun setInspectionDefectIconImage(holder: InspectionItemListAdapterViewHolder, vehicleCondition: InspectionVehicleCondition) {
        holder.itemView.findViewById<MaterialButton>(R.id.btn_part_defect).apply {
            setCompoundDrawablesRelativeWithIntrinsicBounds(0, if (vehicleCondition.fail == true) R.drawable.ic_inspect_defect_checked else R.drawable.ic_inspect_defect, 0, 0)
        }
        holder.itemView.findViewById<MaterialButton>(R.id.btn_part_defect).apply {
            if (vehicleCondition.fail == true) {
                setTextColor(ContextCompat.getColor(mContext, R.color.color_driver_inspection_item_defect))
            } else {
                setTextColor(ContextCompat.getColor(mContext, R.color.color_white))
            }
        }
    }

    /**
     * The OK button is highlighted only when fail is exactly false, so null and true both draw it
     * plain and white.
     */
    private fun setInspectionOkIconImage(holder: InspectionItemListAdapterViewHolder, vehicleCondition: InspectionVehicleCondition) {
        holder.itemView.findViewById<MaterialButton>(R.id.btn_part_ok).apply {
            setCompoundDrawablesRelativeWithIntrinsicBounds(
                    0,
                    if (vehicleCondition.fail == null || vehicleCondition.fail == true) R.drawable.ic_inspect_ok else R.drawable.ic_inspect_ok_checked,
                    0,
                    0
            )
        }

        holder.itemView.findViewById<MaterialButton>(R.id.btn_part_ok).apply {
            if (vehicleCondition.fail == null || vehicleCondition.fail == true) {
                setTextColor(ContextCompat.getColor(mContext, R.color.color_white))
            } else {
                setTextColor(ContextCompat.getColor(mContext, R.color.color_driver_inspection_item_ok))
            }
        }
    }

    /**
     * Both buttons are shown only when isDvirOnly was passed in; otherwise both are gone.
     */
    private fun setupOkDefectButtons(holder: InspectionItemListAdapterViewHolder, canShowOkDefectButtons: Boolean = false) {
        holder.itemView.findViewById<MaterialButton>(R.id.btn_part_ok).visibility = if (canShowOkDefectButtons) View.VISIBLE else View.GONE
        holder.itemView.findViewById<MaterialButton>(R.id.btn_part_defect).visibility = if (canShowOkDefectButtons) View.VISIBLE else View.GONE
    }

    /**
     * Each defect ends up checked exactly when an equal item is among the dialog's returned items.
     * A null result unchecks all of them.
     */
    private fun onDefectsSelected(position: Int, defects: List<SettingsSelectionItem<InspectionDefects>>?) {
        val selectedDefects = defects?.map { it.item }
        sectionList[position].defectsList?.forEach { defect ->
            defect.isChecked = selectedDefects?.contains(defect) ?: false
        }
    }

    // Each position gets its own view type, which is also used as the key for the expanded state.
    override fun getItemViewType(position: Int): Int = position

    /**
     * Holds the current note watcher so a rebind can detach it before attaching one for the new
     * position.
     */
    class InspectionItemListAdapterViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var textWatcher: TextWatcher? = null

        fun updateTextWatcher(onTextChanged: (String) -> Unit) {
            textWatcher?.let {
                itemView.findViewById<CustomEditText>(R.id.et_defect_description)?.removeTextChangedListener(it)
            }
            // The new watcher is kept so the next bind can remove it. Without that, old watchers
            // would keep reporting edits for a previous position.
            textWatcher = itemView.findViewById<CustomEditText>(R.id.et_defect_description)?.getValueAfterTextChanged(200, onTextChanged)
        }

        /**
         * The reference is kept after removal. updateTextWatcher removes it again, which has no
         * effect on a detached watcher, before replacing it.
         */
        fun removeTextWatcher() {
            textWatcher?.let {
                itemView.findViewById<CustomEditText>(R.id.et_defect_description)?.removeTextChangedListener(it)
            }
        }
    }
}
