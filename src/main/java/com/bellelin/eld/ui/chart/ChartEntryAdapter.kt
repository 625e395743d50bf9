/*
 * Shows the entries of one daily log as rows with a status label, a start time, a duration, a
 * location and notes, and lets one row at a time be selected to reveal action buttons. setData
 * swaps the list and records whether the log is today's. A row click stores selectedPosition and
 * redraws every row. onBindViewHolder then works out which of edit, reassign and annotate-driving
 * the selected row may show, and selectEntry applies that look. Button clicks pass the bound
 * position to ChartEntryEditClickListener, and markEntryAsIncorrect writes the flag back onto the
 * entry and redraws.
 */
package com.bellelin.eld.ui.chart

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.bellelin.eld.R
import com.bellelin.eld.config.AppConfiguration
import com.bellelin.eld.ui.ChartEntryEditClickListener
import com.bellelin.eldcore.eldmanager.dailylog.model.network.DailyLogEntry
import com.bellelin.eldcore.models.DriverStatus
import com.bellelin.eldcore.utils.DateUtils
import com.bellelin.eldcore.utils.gone
import com.bellelin.eldcore.utils.getLocalizedString
import com.bellelin.eldcore.utils.invisible
import com.bellelin.eldcore.utils.isValid
import com.bellelin.eldcore.utils.visible
import com.google.android.material.button.MaterialButton
import org.koin.java.KoinJavaComponent
import java.util.Locale

/**
 * isLogEditable and isTodayLog only gate which actions a selected row offers. They are separate
 * from isTheLogForToday, which only setData changes.
 */
class ChartEntryAdapter(
    private val mContext: Context,
    private var isLogEditable: Boolean,
    private var isTodayLog: Boolean,
    private val chartEntryEditClickListener: ChartEntryEditClickListener
) : RecyclerView.Adapter<ChartEntryAdapter.ChartEntryViewHolder>() {
    /**
     * Held by reference, not copied: markEntryAsIncorrect writes into the entries of this same
     * list.
     */
    private var entryList: List<DailyLogEntry> = ArrayList<DailyLogEntry>()
    /**
     * Used only to make the last row's duration run up to the current time.
     */
    private var isTheLogForToday: Boolean = false
    /**
     * -1 means no row is selected. setData does not reset it, so after a new list arrives the same
     * index stays selected.
     */
    private var selectedPosition = -1
    /**
     * Read only at bind time, so a change shows only after the rows are redrawn.
     */
    var hasCoDrivers: Boolean = false

    fun isLogEditable(): Boolean {
        return isLogEditable
    }

    fun setLogEditable(isLogEditable: Boolean) {
        this.isLogEditable = isLogEditable
    }

    fun isTodayLog(): Boolean {
        return isTodayLog
    }

    fun setTodayLog(todayLog: Boolean) {
        isTodayLog = todayLog
    }

    fun setData(isToday: Boolean, _entryList: List<DailyLogEntry>) {
        isTheLogForToday = isToday
        entryList = _entryList
        // Redraws every row, which also refreshes the positions captured by the click listeners.
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ChartEntryViewHolder {
        val view: View =
            LayoutInflater.from(parent.context).inflate(R.layout.item_chart_entry, parent, false)
        return ChartEntryViewHolder(view)
    }

    override fun getItemCount(): Int {
        return entryList.size
    }

    override fun onBindViewHolder(holder: ChartEntryViewHolder, position: Int) {
        val entry: DailyLogEntry = entryList[position]
        val holderView: View = holder.itemView

        // A null flag counts as false, so an entry with unknown origin is treated as a manual
        // entry.
        val fromEld = entry.fromEld ?: false
        val isReadOnly = entry.readOnly ?: false
        val isAdverseDrivingCondition = entry.adverseDrivingCondition ?: false
        val isBigDayShortHaul = entry.isBigDayShortHaul ?: false

        // Only the selected row works out its actions; every other row gets the plain look.
        if (selectedPosition == position) {
            // Edit needs an editable log and a manual, writable entry that is not an
            // adverse-driving one.
            val canEdit =
                isLogEditable && !fromEld && !isReadOnly && !isAdverseDrivingCondition
            // Reassign is offered only on driving rows of a past, editable log when co-drivers
            // exist.
            val canReassign =
                !isTodayLog && isLogEditable && hasCoDrivers && entry.driverState == DriverStatus.Driving.value
            val key = AppConfiguration::class.java
            val module = KoinJavaComponent.get<AppConfiguration>(key)
            // This is the opposite case from edit: only ELD-recorded, read-only driving rows, and
            // only when the feature flag is true. A null appFeatures gives false.
            val annotateDriving =
                module.appFeatures?.incorrectDrivingAnnotation == true && entry.driverState == DriverStatus.Driving.value && isLogEditable && entry.fromEld == true && entry.readOnly == true
            // If all three flags are false, the selected row still gets the unselected look.
            // Example: an ELD driving row in today's editable log with the feature off gives
            // false, false, false.
            selectEntry(
                holder = holder,
                showEdit = canEdit,
                showReassign = canReassign,
                showAnnotateDriving = annotateDriving,
                markedAsIncorrect = entry.isIncorrect
            )
        } else {
            selectEntry(
                holder = holder,
                showEdit = false,
                showReassign = false,
                showAnnotateDriving = false,
                markedAsIncorrect = false
            )
        }
        // Both labels get the same text; selectEntry shows one or the other depending on
        // selection.
        entry.driverState?.let {
            holderView.findViewById<AppCompatTextView>(R.id.tv_entry_list_driver_status).text =
                DriverStatus.get(it).getShortLabel(mContext)
            holderView.findViewById<AppCompatTextView>(R.id.tv_entry_list_driver_status_on_edit).text =
                DriverStatus.get(it).getShortLabel(mContext)
        }
        entry.startTime?.let {
            holderView.findViewById<AppCompatTextView>(R.id.tv_start_value).text =
                DateUtils.getDateStrFromDayMints(
                    it.toInt(),
                    DateUtils.FORMAT.TIME_12_HR
                )
            // For the last row of today's log, the stored endTime must be present but is ignored;
            // the duration runs from the start to the current time instead.
            entry.endTime?.let { endTime ->
                if (isTheLogForToday && position == entryList.size - 1)
                    holderView.findViewById<AppCompatTextView>(R.id.tv_duration_value).text =
                        getDuration(
                            it,
                            getCurrentTimeInMinutesForToday().toLong()
                        )
                else
                    holderView.findViewById<AppCompatTextView>(R.id.tv_duration_value).text =
                        getDuration(it, endTime)
            }
        }

        entry.location?.let {
            holderView.findViewById<AppCompatTextView>(R.id.tv_location_value).text = it
        }
        // The notes view is looked up on every bind, like the other views here.
        setNotes(mContext, entry, holderView.findViewById(R.id.tv_notes_value))

        holderView.findViewById<MaterialButton>(R.id.btn_chart_edit).setOnClickListener {
            chartEntryEditClickListener.onChartEntryEdit(position)
        }
        holderView.findViewById<MaterialButton>(R.id.btn_re_assign).setOnClickListener {
            chartEntryEditClickListener.onChartEntryReAssign(position)
        }
        // Selecting redraws all rows so the previously selected row loses its buttons. The block
        // range is reported only when both start and end times are non-null.
        holderView.findViewById<ConstraintLayout>(R.id.cl_item_chart_entry).setOnClickListener {
            selectedPosition = position;
            notifyDataSetChanged()
            entry.endTime?.let { endTime ->
                entry.startTime?.let { startTime ->
                    chartEntryEditClickListener.onChartEntryBlockClick(
                        position,
                        startTime.toInt(),
                        endTime.toInt()
                    )
                }
            }
        }
        // Sends the toggled value, but the entry is not changed here; the flag is stored only
        // through markEntryAsIncorrect.
        holderView.findViewById<AppCompatImageButton>(R.id.btn_chart_annotate_driving)
            .setOnClickListener {
                chartEntryEditClickListener.onChartEntryDrivingAnnotateClick(
                    position,
                    !entry.isIncorrect
                )
            }
    }

    /**
     * Builds the notes text from at most one remark and the entry's own note.
     */
    private fun setNotes(context: Context, dailyLogEntry: DailyLogEntry, notesTextView: TextView?) {
        var notes: String? = ""
        var remarks: String?

        if (dailyLogEntry.note != null) notes = dailyLogEntry.note

        //definition order is relevant
        remarks = if (dailyLogEntry.personalUse == true)
            // The first true flag wins. For example, an entry with both personalUse and yardMoves
            // set shows only the personal-use remark.
            context.getString(R.string.chart_edit_personal_use_note_abbr)
        else if (dailyLogEntry.yardMoves == true)
            context.getString(R.string.chart_edit_yard_moves_note_abbr)
        else if (dailyLogEntry.oilFieldWaiting == true)
            context.getString(R.string.chart_edit_oil_field_waiting_note_abbr)
        else if (dailyLogEntry.aGExemption == true)
            context.getString(R.string.chart_edit_ag_exemption_note_abbr)
        else if (dailyLogEntry.adverseDrivingCondition == true)
            context.getString(R.string.chart_edit_adverse_driving_note_abbr)
        else if (dailyLogEntry.nonDotTripEnabled == true)
            context.getString(R.string.chart_edit_non_dot_note_abbr)
        else if (dailyLogEntry.isBigDayShortHaul == true)
            context.getString(R.string.chart_edit_big_day_short_haul_note_abbr)
        else context.getString(R.string.blank_string)
        // With remark R and note N the text becomes "R - N"; if the note fails isValid, only R is
        // shown.
        if (remarks.isValid()) {
            notes = if (notes?.isValid() == true) "$remarks - $notes"
            else remarks
        }

        // Picks the other of the two languages: English on a Spanish device, Spanish on any other
        // device.
        val desiredLocale =
            if (Locale.getDefault().language == Locale("es").language) Locale.ENGLISH else Locale("es")

        // Remarks stored in the desiredLocale text are swapped for the current-locale text, so
        // automatic status-switch remarks show in the device language. On a device in a third
        // language, only the Spanish text is replaced.
        notes = notes?.replace(
            context.getLocalizedString(
                desiredLocale,
                R.string.status_switch_auto_driving_remarks
            ), context.getString(R.string.status_switch_auto_driving_remarks)
        )
        notes = notes?.replace(
            context.getLocalizedString(
                desiredLocale,
                R.string.status_switch_auto_on_duty_remarks
            ), context.getString(R.string.status_switch_auto_on_duty_remarks)
        )

        // If the view is null, nothing is set.
        notesTextView?.text = notes
    }

    /**
     * The row is highlighted when at least one action is allowed. The edit button becomes
     * invisible and keeps its space, while reassign and annotate are gone and collapse.
     */
    private fun selectEntry(
        holder: ChartEntryViewHolder,
        showEdit: Boolean,
        showReassign: Boolean,
        showAnnotateDriving: Boolean,
        markedAsIncorrect: Boolean
    ) {
        if (showEdit || showReassign || showAnnotateDriving) {
            holder.itemView.findViewById<ConstraintLayout>(R.id.cl_item_chart_entry)
                .setBackgroundResource(R.drawable.bg_chart_entry_selected)
            val editButton = holder.itemView.findViewById<MaterialButton>(R.id.btn_chart_edit)
            if (showEdit) editButton.visible()
            else editButton.invisible()
            val reAssignButton = holder.itemView.findViewById<MaterialButton>(R.id.btn_re_assign)
            if (showReassign) reAssignButton.visible()
            else reAssignButton.gone()
            val annotateDrivingButton =
                holder.itemView.findViewById<AppCompatImageButton>(R.id.btn_chart_annotate_driving)
            if (showAnnotateDriving) annotateDrivingButton.visible()
            else annotateDrivingButton.gone()
            // The icon follows markedAsIncorrect even when the button itself is hidden.
            annotateDrivingButton.setImageDrawable(
                ContextCompat.getDrawable(
                    mContext,
                    if (markedAsIncorrect) R.drawable.ic_driving_entry_incorrect
                    else R.drawable.ic_driving_entry_correct
                )
            )
            // The edit-mode status label replaces the normal one while the row is highlighted.
            holder.itemView.findViewById<AppCompatTextView>(R.id.tv_entry_list_driver_status_on_edit)
                .visible()
            holder.itemView.findViewById<AppCompatTextView>(R.id.tv_entry_list_driver_status)
                .invisible()
        } else {
            holder.itemView.findViewById<ConstraintLayout>(R.id.cl_item_chart_entry)
                .setBackgroundResource(R.drawable.bg_chart_entry_unselected)
            holder.itemView.findViewById<MaterialButton>(R.id.btn_chart_edit)
                .invisible()
            holder.itemView.findViewById<MaterialButton>(R.id.btn_re_assign)
                .gone()
            holder.itemView.findViewById<AppCompatTextView>(R.id.tv_entry_list_driver_status_on_edit)
                .invisible()
            holder.itemView.findViewById<AppCompatTextView>(R.id.tv_entry_list_driver_status)
                .visible()
            holder.itemView.findViewById<AppCompatImageButton>(R.id.btn_chart_annotate_driving)
                .gone()
        }
    }

    /**
     * Throws if position is outside the list. Passing the same list to setData redraws every row
     * while keeping the selection, so the annotate icon of the selected row updates.
     */
    fun markEntryAsIncorrect(isIncorrect: Boolean, position: Int) {
        entryList[position].isIncorrect = isIncorrect
        setData(isTheLogForToday, entryList)
    }

    /**
     * Holds no view references; binding looks up each view by id.
     */
    class ChartEntryViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
}
