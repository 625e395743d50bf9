/*
 * Backs the daily-log chart editing screen. It holds the selected daily log and the user's edit
 * inputs. It turns the positions of the chart's left and right highlighters into a rebuilt list of
 * entries and saves that list through the repository. In a save, getNewEntriesToSave runs
 * processEntries, which walks the old entries and hands each rebuilt piece to
 * addDailyLogEntryDataModel. Each piece is sent to the repository, and its callback adds the piece
 * to modifiedEntries, bumps entryReceivedCount and posts entryAddedObserver. getSortedEntries then
 * orders the pieces, and deleteOldDataInDb, saveNewEditedEntryToDb and saveNewDataToDb write the
 * result, each reporting through its own LiveData. All times are minutes since midnight, the same
 * unit as a highlighter's xIndex.
 */
package com.bellelin.eld.ui.chart

import android.annotation.SuppressLint
import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.bellelin.controldailylog.ChartDailyLogModel
import com.bellelin.controldailylog.ChartDriverState
import com.bellelin.controldailylog.DailyLogChart
import com.bellelin.controldailylog.utils.Highlight
import com.bellelin.eldcore.eldmanager.dailylog.model.DailyLogLocationEntryType
import com.bellelin.eldcore.eldmanager.dailylog.model.db.EditedEventsEntity
import com.bellelin.eldcore.eldmanager.dailylog.model.network.DailyLog
import com.bellelin.eldcore.eldmanager.dailylog.model.network.DailyLogEntry
import com.bellelin.eldcore.eldmanager.dailylog.model.network.EditedEvents
import com.bellelin.eldcore.eldmanager.dailylog.model.network.ReassignDailyLogResponse
import com.bellelin.eldcore.models.DriverStatus
import com.bellelin.eldcore.models.settings.SettingsSelectionItem
import com.bellelin.eldcore.network.responsemodels.CoDriverResponse
import com.bellelin.eldcore.repositories.ChartDataRepository
import com.bellelin.eldcore.repositories.Resource
import com.bellelin.eldcore.utils.DateUtils
import com.bellelin.eldcore.utils.LogUtil
import java.util.Calendar
import java.util.Collections

class ChartDataViewModel(private val repository: ChartDataRepository) : ViewModel() {

    /**
     * Taken from the xIndex of the chart's last y value in getNewEntriesToSave. getSortedEntries
     * uses it to choose which entry goes last. It stays 0 until a chart with y values has been
     * read.
     */
    private var yAxisTotalValue = 0
    /**
     * Holds the rebuilt pieces whose saved id has come back. It is cleared at the start of each
     * getNewEntriesToSave, filled only by checkForValidEntry, and handed out as a sorted copy by
     * getSortedEntries.
     */
    private val modifiedEntries = ArrayList<DailyLogEntry>()

    /**
     * The log being edited. It is set only through setDailyLog and read by nearly every method.
     * saveNewDataToDb changes the held object in place.
     */
    private val dailyLogSelected = MutableLiveData<DailyLog>()
    /**
     * The state given to the highlighted range when it is rebuilt. It is OffDuty until
     * setEditEntryDriverStatus is called.
     */
    private var editEntryDriverStatusValue = DriverStatus.OffDuty

    /**
     * Raised in checkEntriesChangedCount once for each leading entry that ends before the right
     * indicator. saveNewEditedEntryToDb uses it as the last list index it turns into an edited
     * event, and that index is included.
     */
    var entriesChangeCount = 0
    /**
     * Counts the pieces whose saved id has come back. It is reset at the start of each
     * getNewEntriesToSave.
     */
    var entryReceivedCount = 0
    /**
     * Counts the pieces sent to the repository in the current rebuild. When entryReceivedCount
     * reaches it, every piece has an id.
     */
    var entryRequestedCount = 0
    /**
     * Posted true once for each piece saved. Consecutive posts can merge into one notification, so
     * the counters show progress more exactly than the number of notifications.
     */
    var entryAddedObserver = MutableLiveData<Boolean>()
    /**
     * The entry chosen through setSelectedDailyLogEntry. addDailyLogEntryDataModel compares its
     * location with the typed one and copies its locationEntryType.
     */
    val dailyLogEntrySelected = MutableLiveData<DailyLogEntry>()
    /**
     * These three carry the results of the repository callbacks for deleting, saving the log and
     * saving the edited events.
     */
    val oldDataDeleted = MutableLiveData<Boolean>()
    val savedNewData = MutableLiveData<Boolean>()
    val savedNewEditedEntry = MutableLiveData<Boolean>()
    val onChangingHighlighters = MutableLiveData<Boolean>()
    /**
     * These user choices are copied onto every piece that gets the new state. Pieces that keep an
     * old state take the old entry's flags instead.
     */
    var isPersonalUseCheckedByUser = false
    var isYardMovesCheckedByUser = false
    var isOilFieldCheckedByUser = false
    var isNonDotTripCheckedByUser = false
    var isAgExemptionCheckedByUser = false
    /**
     * Checked for length by isValidLocation. Its trimmed value is compared with the selected
     * entry's location to decide whether the location counts as entered by hand.
     */
    var locationEnteredByUser = ""
    var notesEnteredByUser = ""
    /**
     * Filled with eventReference numbers by saveNewEditedEntryToDb. saveNewDataToDb then attaches
     * the list to one entry.
     */
    var editedEntryIds = ArrayList<Int>()


    /**
     * Gathers EditedEvents over every call to saveNewEditedEntryToDb. saveNewDataToDb sets it as
     * the log's editedEvents.
     */
    private val dailyLogEditedEvents = ArrayList<EditedEvents>()

    /**
     * Assigning received necessary daily log data to observe the data
     */
    fun setDailyLog(dailyLog: DailyLog) {
        // Uses setValue, so this must run on the main thread, as LiveData requires.
        dailyLogSelected.value = dailyLog
    }

    fun setSelectedDailyLogEntry(selectedPosition: Int) {
        // get throws when selectedPosition is out of range. A missing log or entry list sets the
        // value to null.
        dailyLogEntrySelected.value = dailyLogSelected.value?.dailyLogEntries?.get(selectedPosition)
    }

    fun setEditEntryDriverStatus(driverStatus: DriverStatus) {
        editEntryDriverStatusValue = driverStatus
    }

    fun getDailyLog(dailyLogDbId: Long) {
        // Returns nothing. The LiveData handed out by observeDailyLog is the channel for the
        // loaded log.
        repository.getDailyLogFromDb(dailyLogDbId)
    }

    fun observeDailyLog(): MutableLiveData<DailyLog?> {
        return repository.observeDailyLog
    }

    /**
     * The day must match today's date string exactly in YYYY_MM_DD format, so any other format
     * never matches.
     */
    fun isToday(day: String?): Boolean {
        day ?: return false
        return day == DateUtils.getCurrentDateStr(DateUtils.FORMAT.YYYY_MM_DD)
    }

    private fun getCalenderInstance() = DateUtils.getCalendar()

    /**
     * Parses the given time string and returns its hour on the 12-hour clock
     * Ex: 20:40 ---> 08:40 pm gives 8, hour 0 is returned as 12
     */
    fun getHourFromStringTime(time: String): Int {
        // When the string cannot be parsed, the calendar keeps the time DateUtils.getCalendar gave
        // it, and the result reflects that time instead of the input. The same holds for the
        // minute and AM/PM getters below.
        val cal = getCalenderInstance()
        DateUtils.getDateFromString(time)?.let {
            cal.time = it
        }

        // Calendar.HOUR runs from 0 to 11, so midnight and noon both read 0 and are returned as
        // 12.
        val hour = cal.get(Calendar.HOUR)

        return if (hour == 0) {
            12
        } else {
            hour
        }
    }

    fun getMinuteFromStringTime(time: String): Int {
        val cal = getCalenderInstance()
        DateUtils.getDateFromString(time)?.let {
            cal.time = it
        }
        // The value is from 0 to 59. It is paired with the 12-hour value above when the time
        // pickers are filled.
        return cal[Calendar.MINUTE]
    }

    fun getAmPmFromStringTime(time: String): String {
        val cal = getCalenderInstance()
        DateUtils.getDateFromString(time)?.let {
            cal.time = it
        }
        return if (cal[Calendar.AM_PM] == 0) {
            "AM"     // value = 0
        } else {
            "PM"   // value = 1
        }
    }

    fun getCurrentTimeInMinutes(): Int {
        // toInt truncates the Long from getMinutes. processEntries and both chart mappers treat
        // the result as minutes since midnight, as in 1240 for 08:40 pm.
        return DateUtils.getMinutes().toInt()
    }

    fun getCurrentDate(): String {
        return DateUtils.getCurrentDateStr(DateUtils.FORMAT.YYYY_MM_DD)
    }

    fun getFormattedTime(minutes: Int): String {
        // Used for the highlighter labels. For example, 1240 minutes is formatted as a 12-hour
        // time.
        return DateUtils.getDateStrFromDayMints(minutes, DateUtils.FORMAT.TIME_12_HR)
    }

    /**
     * This check and the next four only pass on the repository's settings. They do not read the
     * user's checkbox flags in this class.
     */
    fun isPersonalUseEnabled(): Boolean {
        return repository.getPersonalUseData()
    }

    fun isAGExemptionEnabled(): Boolean {
        return repository.getAGExemptionData()
    }

    fun isAYardMovesEnabled(): Boolean {
        return repository.getYardMovesData()
    }

    fun isOilFieldEnabled(): Boolean {
        return repository.getOilFieldData()
    }

    fun isNonDotTripEnabled(): Boolean {
        return repository.getNonDotTripData()
    }

    fun isLogEditable(): Boolean {
        return repository.isLogEditable()
    }

    fun isTodayLog(): Boolean {
        return repository.isTodayLog()
    }

    fun isValidLocation(): Boolean {
        // Length is counted before trimming, so spaces count toward the minimum of 5.
        return locationEnteredByUser.length >= 5
    }

    fun isValidNote(): Boolean {
        // Like the location check, the minimum of 4 characters counts untrimmed text.
        return notesEnteredByUser.length >= 4
    }

    fun hasEldData(chartEditView: DailyLogChart?): Boolean {
        // A missing chart or highlighter reads as 0, so with no chart the tested range is 0 to 0.
        val leftIndicator = chartEditView?.getLeftHighlighter()?.xIndex ?: 0
        val rightIndicator = chartEditView?.getRightHighlighter()?.xIndex ?: 0

        // A local copy of the entries. It shadows the field of the same name, so the field is not
        // touched.
        val modifiedEntries = ArrayList<DailyLogEntry>()
        dailyLogSelected.value?.dailyLogEntries?.let { modifiedEntries.addAll(it) }

        for (dailyLogEntry in modifiedEntries) {

            // Entries missing either time are skipped.
            val modifiedEntryStartTime = dailyLogEntry.startTime?.toInt() ?: continue
            val modifiedEntryEndTime = dailyLogEntry.endTime?.toInt() ?: continue

            // There is an overlap when the left indicator lies in [start, end), the right one lies
            // in [start+1, end], or the range covers the entry. For entry 60–120, highlight
            // 100–200 matches on the left test. Highlight 0–60 matches none, so touching edges do
            // not count.
            if ((modifiedEntryStartTime <= leftIndicator && leftIndicator < modifiedEntryEndTime)
                || (modifiedEntryStartTime + 1 <= rightIndicator && rightIndicator <= modifiedEntryEndTime)
                || (leftIndicator < modifiedEntryStartTime && rightIndicator > modifiedEntryEndTime)
            ) {
                // Only an overlapping entry with fromEld true gives true. A null fromEld counts as
                // false.
                if (dailyLogEntry.fromEld == true) {
                    return true
                }
            }
        }
        return false
    }

    /**
     * Rebuilds the daily-log entries from the chart highlighters and requests each of them to be saved
     */
    fun getNewEntriesToSave(chartEditView: DailyLogChart?) {
        // Resets the counters and the list so that this rebuild's progress is counted from zero.
        entryReceivedCount = 0
        entryRequestedCount = 0
        modifiedEntries.clear()
        val entries = chartEditView?.getYValues()
        val entriesSize = entries?.size ?: 0
        if (entriesSize >= 1) {
            // The xIndex of the last y value becomes the day's total. With an empty or missing
            // list, the previous total is kept.
            chartEditView?.getYValues()?.get(entriesSize - 1)?.let { yAxisTotalValue = it.xIndex }
        }
        val leftIndicator = chartEditView?.getLeftHighlighter()?.xIndex ?: 0
        val rightIndicator = chartEditView?.getRightHighlighter()?.xIndex ?: 0
        // processEntries sends the save requests. checkEntriesChangedCount runs after it, on the
        // log's original entries.
        processEntries(yAxisTotalValue, leftIndicator, rightIndicator)
        checkEntriesChangedCount(rightIndicator)
    }

    private fun checkEntriesChangedCount(rightIndicator: Int) {
        // Stops at the first entry that ends at or after the right indicator. For example, with
        // end times 60, 120 and 300 and right indicator 200, it adds 2. Entries without an end
        // time are passed over rather than ending the loop. The count is added to the current
        // value.
        val entries = dailyLogSelected.value?.dailyLogEntries ?: return
        for (i in entries.indices) {

            val endTime = entries[i].endTime ?: continue

            if (rightIndicator > endTime) {
                entriesChangeCount++
            } else {
                break
            }
        }
    }

    /**
     * It continuously loops through all available entries and decides if current entry need to add after modified or the old entry can be added
     */
    private fun processEntries(yAxisTotalFromGraph: Int, leftIndicator: Int, rightIndicator: Int) {
        // Pieces are emitted until one ends exactly at this total. After that, entryDone makes the
        // loop ignore the rest.
        var yAxisTotal = yAxisTotalFromGraph
        var entryDone = false
        val dailyLog = dailyLogSelected.value

        // Logic added for today, as there is no 24-hrs of log available in today's daily-log.
        // So updating yAxisTotal with current time in minutes. Ex: (20 x 60) + 40 = 1240 minutes or 08:40 pm
        if (isToday(dailyLog?.day) && getCurrentTimeInMinutes() > yAxisTotal) {
            // Only raises the total. A chart total above the current minute is kept.
            yAxisTotal = getCurrentTimeInMinutes()
        }

        // The end of the last piece emitted. Several branches start their piece here, so the
        // rebuilt pieces join with no gap. It starts at 0, the start of the day.
        var timeStamp = 0
        val entries = dailyLog?.dailyLogEntries

        if (entries != null) {
            for (dailyLogEntry in entries) {
                LogUtil.d("ChartDataViewModel", "Processing entry: $dailyLogEntry")
                // Entries with no start time are skipped, and those with no end time are skipped
                // by the test below.
                val modifiedEntryStartTime = dailyLogEntry.startTime ?: continue
                val modifiedEntryEndTime = dailyLogEntry.endTime
                if (modifiedEntryEndTime != null && !entryDone) {
                    if (leftIndicator == modifiedEntryStartTime.toInt() && rightIndicator == modifiedEntryEndTime.toInt()) {
                        LogUtil.d("ChartDataViewModel", "Highlighted area is same as in this entry")
                        // The highlight matches the entry exactly. One piece is built with the new
                        // state and the user's inputs, and it keeps the old entry's event identity
                        // and ELD data.
                        addDailyLogEntryDataModel(dailyLogEntry, leftIndicator.toLong(), rightIndicator.toLong(), editEntryDriverStatusValue.value, true)
                        timeStamp = modifiedEntryEndTime.toInt()
                        if (yAxisTotal == timeStamp) {
                            entryDone = true
                        }
                    } else if (modifiedEntryStartTime + 1 <= leftIndicator && leftIndicator < modifiedEntryEndTime && modifiedEntryStartTime + 1 <= rightIndicator && rightIndicator < modifiedEntryEndTime) {
                        // highlighted area is inside this entry
                        LogUtil.d("ChartDataViewModel", "Highlighted area is inside this entry")
                        // For example, entry 60–300 with highlight 120–180 becomes 60–120 in the
                        // old state, 120–180 in the new state and 180–300 in the old state again.
                        // The +1 tests mean both indicators lie strictly after the entry's start.
                        addDailyLogEntryDataModel(dailyLogEntry, startTime = modifiedEntryStartTime, modifiedEndTime = leftIndicator.toLong(), driverState = dailyLogEntry.driverState)
                        addDailyLogEntryDataModel(null, startTime = leftIndicator.toLong(), modifiedEndTime = rightIndicator.toLong(), driverState = editEntryDriverStatusValue.value)
                        addDailyLogEntryDataModel(dailyLogEntry, startTime = rightIndicator.toLong(), modifiedEndTime = modifiedEntryEndTime, driverState = dailyLogEntry.driverState)
                        timeStamp = modifiedEntryEndTime.toInt()
                        if (yAxisTotal == timeStamp) {
                            entryDone = true
                        }
                    } else if (modifiedEntryStartTime.toInt() == leftIndicator) {
                        LogUtil.d("ChartDataViewModel", "Left Indicator is at start of this entry")
                        // The new piece runs from the left indicator to the right one and may
                        // reach past this entry. Later entries it fully covers emit nothing, and
                        // the one holding the right indicator is trimmed.
                        addDailyLogEntryDataModel(null, startTime = leftIndicator.toLong(), modifiedEndTime = rightIndicator.toLong(), driverState = editEntryDriverStatusValue.value)
                        if (yAxisTotal == rightIndicator) {
                            entryDone = true
                        }
                        if (rightIndicator < modifiedEntryEndTime) {
                            LogUtil.d("ChartDataViewModel", "Right Indicator is inside this entry")
                            // The rest of this entry after the right indicator keeps the old
                            // state.
                            addDailyLogEntryDataModel(dailyLogEntry, startTime = rightIndicator.toLong(), modifiedEndTime = modifiedEntryEndTime, driverState = dailyLogEntry.driverState)
                            timeStamp = modifiedEntryEndTime.toInt()
                            if (yAxisTotal == timeStamp) {
                                entryDone = true
                            }
                        } else {
                            // The next piece is rebuilt to start at the right indicator.
                            timeStamp = rightIndicator
                        }
                    } else if (modifiedEntryStartTime + 1 <= leftIndicator && leftIndicator < modifiedEntryEndTime) {
                        LogUtil.d("ChartDataViewModel", "Left Indicator is inside this entry")
                        // The first part starts at timeStamp, not at the entry's own start, which
                        // closes any gap with the previous piece. For the first entry it starts at
                        // 0.
                        addDailyLogEntryDataModel(dailyLogEntry, startTime = timeStamp.toLong(), modifiedEndTime = leftIndicator.toLong(), driverState = dailyLogEntry.driverState)
                        addDailyLogEntryDataModel(null, startTime = leftIndicator.toLong(), modifiedEndTime = rightIndicator.toLong(), driverState = editEntryDriverStatusValue.value)
                        // The new piece may end inside a later entry. That entry is trimmed in the
                        // next branch, starting from this value.
                        timeStamp = rightIndicator
                        if (yAxisTotal == timeStamp) {
                            entryDone = true
                        }
                    } else if (modifiedEntryStartTime + 1 <= rightIndicator && rightIndicator < modifiedEntryEndTime) {
                        LogUtil.d("ChartDataViewModel", "Left Indicator is inside this entry")
                        // For example, with entries 0–60, 60–120 and 120–240 and highlight 60–180,
                        // the pieces are 0–60, then 60–180 in the new state, then this branch's
                        // 180–240 in the old state.
                        addDailyLogEntryDataModel(dailyLogEntry, startTime = timeStamp.toLong(), modifiedEndTime = modifiedEntryEndTime, driverState = dailyLogEntry.driverState)
                        timeStamp = modifiedEntryEndTime.toInt()
                        if (yAxisTotal == timeStamp) {
                            entryDone = true
                        }
                    } else if (leftIndicator + 1 <= modifiedEntryStartTime && modifiedEntryStartTime < rightIndicator && leftIndicator + 1 <= modifiedEntryEndTime && modifiedEntryEndTime <= rightIndicator) {
                        // An entry fully inside the highlight emits nothing and leaves timeStamp
                        // unchanged. An entry starting exactly at the left indicator was already
                        // handled above.
                        LogUtil.d("ChartDataViewModel", "Selected entry is inside this indicators")
                    } else {
                        LogUtil.d("ChartDataViewModel", "No connection between the entries and indicators")
                        // The untouched entry is copied but starts at timeStamp, so it joins the
                        // previous piece even when the old times left a gap.
                        addDailyLogEntryDataModel(dailyLogEntry, startTime = timeStamp.toLong(), modifiedEndTime = modifiedEntryEndTime, driverState = dailyLogEntry.driverState)
                        timeStamp = modifiedEntryEndTime.toInt()
                        if (yAxisTotal == timeStamp) {
                            entryDone = true
                        }
                    }
                }
            }
        }
    }

    /**
     * Different conditions to calculate the final data model for every new entry
     */
    private fun addDailyLogEntryDataModel(oldDailyLogEntry: DailyLogEntry?, startTime: Long, modifiedEndTime: Long, driverState: String?, /* true if modified entry time not changes */
                                          modifiedEntryTimeNotChanged: Boolean = false
    ) {

        // A fresh entry. Its id is filled in only when the repository returns the saved id.
        val dailyLogEntry = DailyLogEntry()

        dailyLogEntry.startTime = startTime // new calculates start time
        dailyLogEntry.endTime = modifiedEndTime  // new calculated end time
        dailyLogEntry.driverState = driverState

        // Edit date and time are set to the current date and time
        dailyLogEntry.eventEditDate = getCurrentDate()
        dailyLogEntry.eventEditTime = getCurrentTimeInMinutes()
        // Taken from the selected log, so setDailyLog must have run first.
        dailyLogEntry.dailyLogId = dailyLogSelected.value?.dailyLogDbId

        // Both sides are trimmed. A missing selected entry or location compares as null, so it
        // always counts as changed, and the piece is marked as entered manually.
        val isLocationChanged = locationEnteredByUser.trim() != dailyLogEntrySelected.value?.location?.trim()

        // Entries with a negative duration are skipped
        if (getSafeTime(dailyLogEntry.startTime, dailyLogEntry.endTime) >= 0) {
            // Reached by the exact-match piece and by new pieces with no old entry. Both take the
            // typed location and note and the user's checkbox choices.
            if (modifiedEntryTimeNotChanged || oldDailyLogEntry == null) {
                // Entry with dynamic time
                dailyLogEntry.location = locationEnteredByUser
                dailyLogEntry.note = notesEnteredByUser

                // Saving location entry type as manually if location screen updated with new location
                // Or existing location entry type
                dailyLogEntry.locationEntryType = if (isLocationChanged) DailyLogLocationEntryType.Manually.value else dailyLogEntrySelected.value?.locationEntryType

                dailyLogEntry.personalUse = isPersonalUseCheckedByUser
                dailyLogEntry.yardMoves = isYardMovesCheckedByUser
                dailyLogEntry.oilFieldWaiting = isOilFieldCheckedByUser
                dailyLogEntry.nonDotTripEnabled = isNonDotTripCheckedByUser
                dailyLogEntry.aGExemption = isAgExemptionCheckedByUser
                // These two are always cleared on pieces that get the new state.
                dailyLogEntry.adverseDrivingCondition = false
                dailyLogEntry.isBigDayShortHaul = false

                // If the eldDailyLogEntry contains the old eld-daily-log-entry we need
                // to copy various properties from old to new entry
                if (modifiedEntryTimeNotChanged && oldDailyLogEntry != null) {
                    dailyLogEntry.coordinates = oldDailyLogEntry.coordinates
                    dailyLogEntry.fromEld = oldDailyLogEntry.fromEld
                    dailyLogEntry.readOnly = oldDailyLogEntry.readOnly
                    dailyLogEntry.eventId = oldDailyLogEntry.eventId
                    dailyLogEntry.engineHours = oldDailyLogEntry.engineHours
                    dailyLogEntry.odometer = oldDailyLogEntry.odometer
                    dailyLogEntry.endEngineHours = oldDailyLogEntry.endEngineHours
                    dailyLogEntry.distance = oldDailyLogEntry.distance
                    dailyLogEntry.vehicleId = oldDailyLogEntry.vehicleId
                    dailyLogEntry.driverId = oldDailyLogEntry.driverId
                    dailyLogEntry.assignerRole = oldDailyLogEntry.assignerRole
                    dailyLogEntry.malfunctionEventOccurred = oldDailyLogEntry.malfunctionEventOccurred
                    dailyLogEntry.dataDiagnosticEventOccurred = oldDailyLogEntry.dataDiagnosticEventOccurred
                }
                // Counted before the request, so the requested count already includes this piece
                // when its callback arrives.
                entryRequestedCount++
                // Saving the new dailyLogEntry, observers are notified once its saved id is received
                repository.getSavedIdForTheDailyLogEntry(dailyLogEntry) { savedId ->
                    dailyLogEntry.id = savedId
                    checkForValidEntry(dailyLogEntry)
                }
            } else {
                // entry with old time stamp
                // assigning identical properties to dailyLogEntry like in the dailyLogEntry
                dailyLogEntry.location = oldDailyLogEntry.location
                dailyLogEntry.coordinates = oldDailyLogEntry.coordinates
                dailyLogEntry.note = oldDailyLogEntry.note
                dailyLogEntry.locationEntryType = oldDailyLogEntry.locationEntryType

                dailyLogEntry.personalUse = oldDailyLogEntry.personalUse
                dailyLogEntry.yardMoves = oldDailyLogEntry.yardMoves
                dailyLogEntry.oilFieldWaiting = oldDailyLogEntry.oilFieldWaiting
                dailyLogEntry.nonDotTripEnabled = oldDailyLogEntry.nonDotTripEnabled
                dailyLogEntry.aGExemption = oldDailyLogEntry.aGExemption
                dailyLogEntry.adverseDrivingCondition = oldDailyLogEntry.adverseDrivingCondition
                dailyLogEntry.eventEditDate = oldDailyLogEntry.eventEditDate
                dailyLogEntry.eventEditTime = oldDailyLogEntry.eventEditTime
                dailyLogEntry.fromEld = oldDailyLogEntry.fromEld
                dailyLogEntry.readOnly = oldDailyLogEntry.readOnly
                dailyLogEntry.eventId = oldDailyLogEntry.eventId
                dailyLogEntry.engineHours = oldDailyLogEntry.engineHours
                dailyLogEntry.odometer = oldDailyLogEntry.odometer
                dailyLogEntry.endEngineHours = oldDailyLogEntry.endEngineHours
                dailyLogEntry.distance = oldDailyLogEntry.distance
                dailyLogEntry.vehicleId = oldDailyLogEntry.vehicleId
                dailyLogEntry.driverId = oldDailyLogEntry.driverId
                dailyLogEntry.assignerRole = oldDailyLogEntry.assignerRole
                dailyLogEntry.malfunctionEventOccurred = oldDailyLogEntry.malfunctionEventOccurred
                dailyLogEntry.dataDiagnosticEventOccurred = oldDailyLogEntry.dataDiagnosticEventOccurred
                dailyLogEntry.metadata = oldDailyLogEntry.metadata
                dailyLogEntry.isBigDayShortHaul = oldDailyLogEntry.isBigDayShortHaul

                entryRequestedCount++
                // Saving the new dailyLogEntry, observers are notified once its saved id is received
                repository.getSavedIdForTheDailyLogEntry(dailyLogEntry) { savedId ->
                    dailyLogEntry.id = savedId
                    checkForValidEntry(dailyLogEntry)
                }
            }
        }
    }

    /**
     * This method keeps notifying the one whoever observes for it, once after getting the savedId from the DB.
     * Once all the entries are saved in the DB, observer can update UI accordingly
     */
    @SuppressLint("NullSafeMutableLiveData")
    internal fun checkForValidEntry(dailyLogEntry: DailyLogEntry) {
        // postValue can be called from any thread. The counter and the list are updated before
        // observers are told.
        entryReceivedCount++
        modifiedEntries.add(dailyLogEntry)
        entryAddedObserver.postValue(true)
    }

    // Returns the duration of an entry, 0 if its start or end time is missing
    private fun getSafeTime(startTime: Long?, endTime: Long?): Int {
        // Each value is turned to Int and the start is taken from the end. A missing value gives
        // 0, and an end before the start gives a negative result.
        var updatedDifference = 0
        if (startTime != null && endTime != null) {
            updatedDifference = endTime.toInt() - startTime.toInt()
        }
        return updatedDifference
    }

    /**
     * Getting the modified entry list, It may be unsorted when compared to old entries
     * Sort this entries based on start time of entry
     * And moving the entry ending at the y-axis total value to the last position
     */
    fun getSortedEntries(): ArrayList<DailyLogEntry> {
        val sortedEntries = ArrayList<DailyLogEntry>()
        // A copy, so modifiedEntries keeps arrival order. sortBy is stable, and a missing start
        // sorts as 0.
        sortedEntries.addAll(modifiedEntries)
        sortedEntries.sortBy { it.startTime ?: 0 }
        if (sortedEntries.size > 1) {
            val lastEntry = sortedEntries.size - 1
            // When the last sorted entry does not end at the day's total, the first entry that
            // does is swapped into the last place. For example, with total 1440, the list 0–600,
            // 600–1440, 600–600 becomes 0–600, 600–600, 600–1440. If no entry ends at the total,
            // the order is left as is.
            if (sortedEntries.get(lastEntry).endTime?.toInt() != yAxisTotalValue) {
                var finalEntryIndex = lastEntry
                var highestEndTimeFound = false
                for (i in sortedEntries.indices) {
                    val entryEndTime = sortedEntries[i].endTime ?: continue
                    if (entryEndTime.toInt() == yAxisTotalValue) {
                        finalEntryIndex = i;
                        highestEndTimeFound = true
                        break
                    }
                }
                if (highestEndTimeFound) {
                    Collections.swap(sortedEntries, lastEntry, finalEntryIndex)
                }
            }
        }
        return sortedEntries
    }

    fun getChartDriverState(driverState: String?): ChartDriverState {
        // Maps a state string to its chart form. Both chart mappers and the driver-state selection
        // use it.
        return ChartDriverState.mapToChartDriverState(driverState)
    }

    /**
     * Delete the old DailyLogEntries of the selected daily log from DB
     */
    fun deleteOldDataInDb() {
        // Sends the log's current entry list. Because saveNewDataToDb replaces that list, this
        // must run before it while the list still holds the old entries.
        repository.deleteOldDailyLogEntriesToDb(dailyLogSelected.value, dailyLogSelected.value?.dailyLogEntries) { deleted ->
            oldDataDeleted.postValue(deleted)
        }
    }

    /**
     * Updating the selected DailyLogEntry with the edited entry ids, and the daily-log with
     * the annotation, entries and editedEvents, then saving the daily-log in DB
     */
    fun saveNewDataToDb(dailyLogEntries: ArrayList<DailyLogEntry>, annotationString: String?, selectedEntryListPosition: Int) {
        // The index must be valid or get throws. The ids come from saveNewEditedEntryToDb, so that
        // call must come first.
        dailyLogEntries.get(selectedEntryListPosition).editedEntryId = editedEntryIds
        // These writes change the held DailyLog object directly. The LiveData value is not set
        // again.
        dailyLogSelected.value?.notes = annotationString
        dailyLogSelected.value?.dailyLogEntries = dailyLogEntries
        dailyLogSelected.value?.editedEvents = dailyLogEditedEvents

        // The result of the save is posted to savedNewData from this callback.
        repository.saveNewDailyLogEntriesToDb(dailyLogSelected.value) { saved ->
            savedNewData.postValue(saved)
        }
    }

    /**
     * Adding and modifying all changed list of entries to Edited Events
     * Collects the new edited entry ids in editedEntryIds
     */
    fun saveNewEditedEntryToDb(dailyLogEntries: List<DailyLogEntry?>?) {

        val editedEventsEntity = ArrayList<EditedEventsEntity>()

        // Only the id list is cleared on each call. dailyLogEditedEvents keeps the events from
        // earlier calls.
        editedEntryIds.clear()
        if (entriesChangeCount >= 0) {
            // The range includes its end, so a count of 2 covers indices 0, 1 and 2. get throws if
            // the list is shorter. A null list makes every entry null, and an event with empty
            // fields is still built.
            for (currentEntryIndex in 0..entriesChangeCount) {
                val entry = dailyLogEntries?.get(currentEntryIndex)

                // Entries that already carry editedEntryId are skipped.
                if (entry?.editedEntryId == null) {
                    val newEditedEvent = EditedEvents()

                    newEditedEvent.aGExemption = entry?.aGExemption
                    newEditedEvent.adverseDrivingCondition = entry?.adverseDrivingCondition
                    newEditedEvent.assignerRole = entry?.assignerRole
                    newEditedEvent.dailyLogId = entry?.dailyLogId
                    newEditedEvent.dataDiagnosticEventOccurred = entry?.dataDiagnosticEventOccurred
                    newEditedEvent.distance = entry?.distance
                    newEditedEvent.driverId = entry?.driverId
                    newEditedEvent.driverState = entry?.driverState
                    newEditedEvent.endEngineHours = entry?.endEngineHours
                    newEditedEvent.endTime = entry?.endTime
                    newEditedEvent.engineHours = entry?.engineHours
                    newEditedEvent.eventEditDate = entry?.eventEditDate
                    newEditedEvent.eventEditTime = entry?.eventEditTime
                    newEditedEvent.eventId = entry?.eventId
                    newEditedEvent.fromEld = entry?.fromEld
                    newEditedEvent.id = entry?.id
                    newEditedEvent.startTime = entry?.startTime
                    newEditedEvent.location = entry?.location
                    newEditedEvent.coordinates = entry?.coordinates
                    newEditedEvent.note = entry?.note
                    newEditedEvent.personalUse = entry?.personalUse
                    newEditedEvent.yardMoves = entry?.yardMoves
                    newEditedEvent.oilFieldWaiting = entry?.oilFieldWaiting
                    newEditedEvent.nonDotTripEnabled = entry?.nonDotTripEnabled
                    newEditedEvent.odometer = entry?.odometer
                    newEditedEvent.readOnly = entry?.readOnly
                    newEditedEvent.vehicleId = entry?.vehicleId
                    newEditedEvent.locationEntryType = entry?.locationEntryType
                    newEditedEvent.malfunctionEventOccurred = entry?.malfunctionEventOccurred
                    newEditedEvent.metadata = entry?.metadata
                    newEditedEvent.eventRecord = "2"
                    // The event reference is the one-based list position, so index 0 becomes 1.
                    // These numbers are the ones gathered in editedEntryIds.
                    newEditedEvent.eventReference = currentEntryIndex + 1
                    newEditedEvent.isBigDayShortHaul = entry?.isBigDayShortHaul

                    dailyLogEditedEvents.add(newEditedEvent)
                    // The value was set just above, so it is not null here.
                    editedEntryIds.add(newEditedEvent.eventReference!!)
                    editedEventsEntity.add(EditedEventsEntity(newEditedEvent))
                }
            }
        }

        // Saving all edited entries to their-respective event-type
        repository.saveDailyLogEditedEntry(editedEventsEntity) { saved ->
            savedNewEditedEntry.postValue(true)
        }
    }

    /**
     * Converts the 12-hour time selected by the user to minutes and moves
     * either the left or the right highlighter to it
     */
    fun updateChartOnSelectingTime(chartEditView: DailyLogChart?, endTime: Boolean, hour: Int, minute: Int, AmPm: String) {

        // Turns the 12-hour pick into a 24-hour value. For example, 12 AM as a start becomes 0,
        // and 12:00 AM as an end becomes 24, which is 1440 minutes, the end of the day. 12 PM
        // stays 12, and 3 PM becomes 15, so 3:30 PM is 930 minutes.
        var chartXValue = hour
        if (AmPm == "AM") {
            if (hour == 12) {
                if (endTime && minute == 0) {
                    chartXValue = 24
                } else {
                    chartXValue -= 12
                }
            }
        } else {
            if (hour != 12) {
                chartXValue += 12
            }
        }

        // calculate minutes by multiplying with 60 minutes and then adding time in minutes format
        chartXValue = ((60 * chartXValue) + minute) / 1

        // A missing chart gives 0, so the test below fails and nothing moves.
        val maxAxisValue = chartEditView?.getMax() ?: 0

        // Setting data (x,y) value and redraw the graph when the calculated value is within 24hrs and greater than 0 mins
        if (chartXValue <= 1440 && chartXValue > 0 && chartXValue <= maxAxisValue) {
            // Reached only when the value is above 0, at most 1440 and at most the chart's
            // maximum. Because of this, 12 AM picked as a start time never moves a highlighter.
            val rightHighLighter = chartEditView?.getRightHighlighter()
            val rightHLIndex = rightHighLighter?.dataSetIndex ?: 0

            val leftHighlighter = chartEditView?.getLeftHighlighter()
            val leftHLIndex = leftHighlighter?.dataSetIndex ?: 0

            val rightXIndex = rightHighLighter?.xIndex ?: 0
            val leftXIndex = leftHighlighter?.xIndex ?: 0

            // The moved highlight takes the right highlighter's data set index, whichever side it
            // replaces.
            val highlightMoved = Highlight(chartXValue, rightHLIndex)

            if (endTime) {
                chartEditView?.setRightHighlighter(highlightMoved)

                // Keeps the left indicator before the right one. For example, with left at 600 and
                // an end picked at 8:00 AM (480), the left moves to 479.
                if (leftXIndex > chartXValue) {
                    chartEditView?.setLeftHighlighter(Highlight(chartXValue - 1, leftHLIndex))
                }
            } else {
                chartEditView?.setLeftHighlighter(highlightMoved)

                // Moves the right indicator in the same way. For example, with right at 800 and a
                // start picked at 900, the right moves to 901.
                if (rightXIndex < chartXValue) {
                    chartEditView?.setRightHighlighter(Highlight(chartXValue + 1, rightHLIndex))
                }
            }

            // The data set is updated before the redraw. The indicator view is then told that the
            // selection changed.
            chartEditView?.updateDatSet()
            chartEditView?.invalidate()

            // Invalidating layout of indicators view (graph view) once updated
            chartEditView?.notifySelectionChanged()
        }
    }

    /**
     * Convert only read-only DailyLog Data to chart model, to show based on that
     * @return ArrayList<ChartModel>
     */
    fun mapReadOnlyDailyLogData(dailyLog: DailyLog): ArrayList<ChartDailyLogModel> {
        val chartData = ArrayList<ChartDailyLogModel>()
        val dailyLogEntries = dailyLog.dailyLogEntries

        if (dailyLogEntries != null && dailyLogEntries.isNotEmpty()) {
            for (dailyLogEntry in dailyLogEntries) {
                // Only entries marked read-only are charted here.
                if (dailyLogEntry.readOnly == true) {
                    // Entries missing either time are dropped.
                    val chartDailyLogModel = dailyLogEntry.startTime?.let {
                        dailyLogEntry.endTime?.let { it1 ->
                            ChartDailyLogModel(
                                it.toInt(),
                                it1.toInt(),
                                getChartDriverState(dailyLogEntry.driverState),
                                dailyLogEntry.oilFieldWaiting ?: false
                            )
                        }
                    }
                    chartDailyLogModel?.let { chartData.add(chartDailyLogModel) }
                }
            }
        }

        // For today's log the last entry is extended up to the current time
        if (isToday(dailyLog.day) && chartData.size > 1) {
            // Applies only when there are at least two pieces, and it sets the last piece's end to
            // the current minute, for example 1240.
            chartData.last().endTime = getCurrentTimeInMinutes()
        }

        return chartData
    }

    /**
     * Convert selected DailyLog Data to chart model, to show based on that
     * @return ArrayList<ChartModel>
     */
    fun mapDailyLogData(dailyLog: DailyLog): ArrayList<ChartDailyLogModel> {
        val chartData = ArrayList<ChartDailyLogModel>()
        val dailyLogEntries = dailyLog.dailyLogEntries

        if (dailyLogEntries != null && dailyLogEntries.isNotEmpty()) {
            // Unlike the read-only mapper, this one takes every entry that has both times.
            dailyLogEntries.forEach { dailyLogEntry ->
                val chartDailyLogModel = dailyLogEntry.startTime?.let {
                    dailyLogEntry.endTime?.let { it1 ->
                        ChartDailyLogModel(
                            it.toInt(),
                            it1.toInt(),
                            getChartDriverState(dailyLogEntry.driverState),
                            dailyLogEntry.oilFieldWaiting ?: false
                        )
                    }
                }
                chartDailyLogModel?.let {
                    chartData.add(
                        chartDailyLogModel
                    )
                }
            }
        }

        // For today's log, a last entry with zero length is extended by one minute
        if (isToday(dailyLog.day) && chartData.size > 1) {
            // For example, a last piece with start 1240 and end 1240 gives 0 and is widened to
            // 1240–1241. This applies only to today's log with at least two pieces.
            val diff = getSafeTime(chartData.last().startTime.toLong(), chartData.last().endTime.toLong())
            if (diff == 0) {
                chartData.last().endTime++
            }
        }

        return chartData
    }

    /**
     * Get formatted time for graph left highlighter
     * Left indicator xIndex is in minutes
     */
    fun getGraphLeftHighlighter(chart: DailyLogChart?): String {
        // A missing chart or highlighter returns an empty string. Otherwise the xIndex is
        // formatted directly as minutes.
        val leftHighlighter = chart?.getLeftHighlighter()?.let {
            it.xIndex * 1
        } ?: return ""

        return getFormattedTime(leftHighlighter)
    }

    /**
     * Get formatted time for graph right highlighter
     * Right indicator xIndex is in minutes
     */
    fun getGraphRightHighlighter(chart: DailyLogChart?): String {
        // Same as the left label. A missing highlighter gives an empty string.
        val rightHighlighter = chart?.getRightHighlighter()?.let {
            it.xIndex * 1
        } ?: return ""

        return getFormattedTime(rightHighlighter)
    }

    /**
     * Setting chart changes based on driver state status and oil field waiting status
     */
    fun setChartChangesOnDriverStateSelection(chart: DailyLogChart?, driverStatusSelected: DriverStatus, isOilFieldWaiting: Boolean) {
        // Runs only when both highlighters exist. The chart is rebuilt over their range with the
        // selected state and oil-field flag.
        chart?.getLeftHighlighter()?.xIndex?.let {
            chart.getRightHighlighter()?.xIndex?.let { it1 ->
                chart.createChart(
                    it,
                    it1,
                    getChartDriverState(driverStatusSelected.value),
                    isOilFieldWaiting
                )

                // Updating the chart touch listener with the selected driver state
                chart.chartTouchListener().setDriverState(getChartDriverState(driverStatusSelected.value))
            }
        }
    }

    /**
     * Co-driver data comes from repository LiveData. The three observe methods expose the
     * repository's own objects, not copies made here.
     */
    fun observeCoDrivers(): MutableLiveData<List<SettingsSelectionItem<CoDriverResponse>>?> = repository.observeCoDrivers

    fun observeHasCoDrivers() = repository.observeHasCoDrivers

    fun getCoDriversForReassigning(isFetchOnly: Boolean = false) {
        repository.getCoDriversForReassigning(isFetchOnly)
    }

    fun onReassignClick(entryIndex: Int) {
        // Fetches co-drivers in full, not fetch-only, and records which entry to reassign. The
        // reassignment itself runs only in reassignDailyLogConfirmed.
        getCoDriversForReassigning(false)
        repository.setEntryToBeReassigned(entryIndex)
    }

    fun observeReassignLog(): MutableLiveData<Resource<ReassignDailyLogResponse>> = repository.observeReassignLog

    fun reassignDailyLogConfirmed(selectedCoDriverItem: SettingsSelectionItem<CoDriverResponse>?) {
        // A missing selection or co-driver sends nothing, so observeReassignLog gets no update
        // from this call.
        if (selectedCoDriverItem != null) {
            val coDriver = selectedCoDriverItem.item
            if (coDriver != null) {
                repository.reassignDailyLog(coDriver)
            }
        }
    }

    fun annotateEntry(context: Context, entryIndex: Int, markAsIncorrect: Boolean, annotationString: String) {
        // Passes the entry index, the incorrect-mark flag and the text straight to the repository.
        repository.annotateEntry(context, entryIndex, markAsIncorrect, annotationString)
    }

}
