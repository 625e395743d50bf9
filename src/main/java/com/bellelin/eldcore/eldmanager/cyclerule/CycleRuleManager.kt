/*
 * Turns a driver's daily logs into hours-of-service figures under one cycle rule and vehicle type.
 * Each public entry point runs the logs through CalculationData.prepareData and mergeSame, then
 * puts a synthetic off-duty record at the front of the list. getCycleInfo passes the records to
 * the calculation-point counter and cuts out the current driving window. It then asks the cycle
 * clock about that window and the cycle counter about the whole history, and packs the results
 * into a CycleInfo. The cycle-change and reset checks compare the trailing off-duty/sleeper run
 * against the rule's cycleRestHours, and status-modifier lookups are handed to the cycle clock.
 */
package com.bellelin.eldcore.eldmanager.cyclerule

import com.bellelin.eldcore.eldmanager.cyclerule.cpCalculation.CalculationPointCounter
import com.bellelin.eldcore.eldmanager.cyclerule.cpCalculation.cutFromCP
import com.bellelin.eldcore.eldmanager.cyclerule.cpCalculation.markSplitSleeperEvents
import com.bellelin.eldcore.eldmanager.cyclerule.cycleClock.MainCycleRuleClock
import com.bellelin.eldcore.eldmanager.cyclerule.model.CycleChangeStatus
import com.bellelin.eldcore.eldmanager.cyclerule.model.CycleInfo
import com.bellelin.eldcore.eldmanager.cyclerule.model.LogRecord
import com.bellelin.eldcore.eldmanager.dailylog.model.network.DailyLog
import com.bellelin.eldcore.models.DriverStatus
import com.bellelin.eldcore.models.DriverStatusModifier
import com.bellelin.eldcore.models.settings.CycleRule
import com.bellelin.eldcore.models.settings.VehicleType
import com.bellelin.eldcore.utils.LogUtil
import java.util.LinkedList

/**
 * Holds settings fixed at construction; the three helper objects below are built from them once
 * and shared by every call on this instance.
 */
class CycleRuleManager(
        val cycleRule: CycleRule,
        val vehicleType: VehicleType,
        val isRestBreakExempted: Boolean = false,
        val is24hResetEnable: Boolean = false,
        val isTeamDrivingEnabled: Boolean = false
) {


    /**
     * Finds the calculation points and split-sleeper events that mark where the current driving
     * window starts.
     */
    val calculationPointCounter = CalculationPointCounter(vehicleType, cycleRule)
    /**
     * Answers per-window questions such as time spent, time left, rest break and elapsed window;
     * it is also the source of the status modifiers.
     */
    val cycleClock = MainCycleRuleClock(isRestBreakExempted, vehicleType, cycleRule)
    /**
     * Works over the full record history for cycle totals and per-day cycle data, not just the
     * current window.
     */
    val cycleCounter = CycleRuleCounter(cycleRule, vehicleType, is24hResetEnable)

    init {
        CycleRuleConfig.getCycleRuleConfig(
                cycleRule,
                vehicleType = VehicleType.Property
        )
        println("CycleRule: ${cycleRule.value} | VehicleType: ${vehicleType.value} | RestBreakExempted: $isRestBreakExempted")
    }

    //История записей должна быть отсортирована (свежие записи должны быть в конце листа)
    fun getCycleInfo(data: List<DailyLog>, deferralStatusOfToday: Int, deferredTime: Double): CycleInfo {
        // Expects the logs ordered oldest first, as the comment above the method says; prepareData
        // uses this instance's cycleRule.
        val preparedRecords = CalculationData.prepareData(cycleRule, data.toMutableList())
        // we merge the same records
        val records = CalculationData.mergeSame(preparedRecords) as MutableList<LogRecord>

        //добавляем в начало записей 10 часов OFF
        records.add(
                0,
                LogRecord(
                        driverStatus = DriverStatus.OffDuty,
                        length = 600,
                        day = ""
                )
        )

        println("Merged Records: First: ${records.first().day} | Last: ${records.last().day}")

        // Read after the 600-minute padding record is inserted, so with no logs at all this is 600
        // rather than an empty-list failure.
        val lastRecordLength = records.last().length

        // calculating CalculationPoints
        val cp = calculationPointCounter.getCP(records, isTeamDrivingEnabled)
        println(cp.toString())

        // cutting records from CP to CP
        val currentDrivingWindow = cutFromCP(markSplitSleeperEvents(cp.splitEvent, records), cp.cp)
        // Logging only runs for a non-empty window because first() and last() throw on an empty
        // list.
        if (currentDrivingWindow?.isNotEmpty()!!) {
            LogUtil.d("CYCLE", "Driving Window Records: First: ${currentDrivingWindow.first().day} | Last: ${currentDrivingWindow.last().day}")
        }

        val lastRecord = records.last()
        // A record flagged as incorrect driving is reported as Driving whatever status it carries.
        var currentStatus = if (lastRecord.isIncorrectDriving) DriverStatus.Driving else lastRecord.driverStatus

        val driveSpent = cycleClock.getLengthOfState(DriverStatus.Driving, currentDrivingWindow)
        val driveLeft = cycleClock.getDrivingLeft(currentDrivingWindow)

        val onDutySpent = cycleClock.getLengthOfState(DriverStatus.OnDuty, currentDrivingWindow)
        val onDutyLeft = cycleClock.getOnDutyLeft(currentDrivingWindow)

        val offDutySpent = cycleClock.getLengthOfState(DriverStatus.OffDuty, currentDrivingWindow)
        val offDutyLeft = cycleClock.getOffDutyLeft(currentDrivingWindow, deferralStatusOfToday, deferredTime)

        val sleeperSpent = cycleClock.getLengthOfState(DriverStatus.SleeperBerth, currentDrivingWindow)
        val sleeperLeft = cycleClock.getSleeperBerthLeft(currentDrivingWindow)

        val hoursSpentBeforeStatusChange = cycleClock.getHoursBeforeRestBreak(currentDrivingWindow)

        val breakLeft = cycleClock.getTimeToTakeRestBreak(currentDrivingWindow)
        val restLength = cycleClock.getRestLength(currentDrivingWindow)
        val restLeft = cycleClock.getRestLeft(currentDrivingWindow)

        val elapsedTimeLeft = cycleClock.getElapsedTimeLeft(currentDrivingWindow)


        val cycleLimit = cycleCounter.getCycleHoursLimit()
        // Cycle figures come from the full padded history, while the clock figures above come from
        // the current window only.
        val cycleAll = cycleCounter.getCycleData(records)
        val cycleByDay =   cycleCounter.getHOSDataByDay(cycleAll)
        val cycleTomorrow = cycleCounter.getCycleLeftForTomorrow(cycleByDay)
        val cycleToday = cycleCounter.getCycleLeftForToday(cycleByDay)

        // The casts assume CalculationData returns LogRecord lists for today and for the last
        // shift.
        val todayRecords = CalculationData.getTodayLogRecord(records) as List<LogRecord>
        val offDutyLeftForToday = cycleClock.getOffDutyTimeLeftForToday(todayRecords)

        val hasDrive = hasDrive(currentDrivingWindow)

        val isAdverseDrivingAvailable = isAdverseDrivingAvailable(cycleRule, cycleAll, currentDrivingWindow)

        val lastShiftLog = CalculationData.getLastShiftLogRecord(records) as List<LogRecord>
        val restFromDailyMissed = cycleClock.getDailyOffDutyTimeForLastDay(lastShiftLog)

        val isBigDayShortHaul = isBigDayShortHaulAvailable(cycleRule, cycleAll, currentDrivingWindow)

        return CycleInfo(
                status = currentStatus,
                driveLimit = driveSpent,
                driveLeft = maxOf(0, minOf(driveLeft, onDutyLeft, cycleToday)),
                onDutyLimit = onDutySpent,
                onDutyLeft = maxOf(0, minOf(onDutyLeft, cycleToday)),
                sleeperLimit = sleeperSpent,
                sleeperLeft = sleeperLeft,
                offDutyLimit = offDutySpent,
                offDutyLeft = offDutyLeft,
                hoursBeforeRestLimit = hoursSpentBeforeStatusChange,
                hoursBeforeRestLeft = breakLeft,
                restTimerLeft = restLeft,
                elapsedTimeLeft = elapsedTimeLeft,
                cycleLimit = cycleLimit,
                cycleLeftForToday = cycleToday,
                cycleLeftForTomorrow = cycleTomorrow,
                dailyOffdutyTimeLeft = offDutyLeftForToday,
                hasDrive = hasDrive,
                isADCAvailable = isAdverseDrivingAvailable,
                daywiseCycleData = cycleByDay,
                lastEntryStatusLength = lastRecordLength,
                dailyOffdutyTimeLeftForLastDay = restFromDailyMissed,
                lengthBeforeDriving = getLengthBeforeDrivingInCurrentWindow(currentDrivingWindow),
                lengthAfterDriving = getLengthAfterDrivingInCurrentWindow(currentDrivingWindow),
                fullLength = getFullLengthInCurrentWindow(currentDrivingWindow),
                restBreakLimit = restLength,
                isBigDayShortHaulAvailable = isBigDayShortHaul,
        )
    }

    fun validateCycleChange(
            currentCycle: CycleRule,
            nextCycle: CycleRule, //to change cycle rule
            data: List<DailyLog>
    ): CycleChangeStatus {
        // getting RuleConfig for current Cycle Rule
        val config = CycleRuleConfig.getCycleRuleConfig(currentCycle)
        // Records are prepared with this instance's cycleRule; currentCycle only selects the
        // config and the branch below.
        val preparedRecords = CalculationData.prepareData(cycleRule, data.toMutableList())
        // we merge the same records
        val records = CalculationData.mergeSame(preparedRecords) as MutableList<LogRecord>

        // The result starts as not allowed, carrying the rest hours the current cycle's config
        // requires.
        val status = CycleChangeStatus(
                false,
                config.cycleRestHours
        )

        //добавляем в начало записей 3 дня OFF
        records.add(
                0,
                LogRecord(
                        driverStatus = DriverStatus.OffDuty,
                        length = 24 * 3 * 60,
                        day = ""
                )
        )

        // Because of the padding record the list is never empty here, and if every log is off-duty
        // or sleeper, lastOffDuty includes the extra 4320 minutes.
        if (records.isNullOrEmpty().not()) {
            val lastOffDuty = lastBreakLength(records)
            // Only a move between a Canadian 7-day cycle and its 14-day counterpart in the same
            // zone needs the rest; e.g. CANADA_70_7_SOUTH to CANADA_120_14_SOUTH needs lastOffDuty
            // >= cycleRestHours, and any other target is allowed.
            when (currentCycle) {
                CycleRule.USA_60_7,
                CycleRule.USA_70_8,
                CycleRule.TEXAS_70_7 -> {
                    status.status = true
                }

                CycleRule.CANADA_70_7_SOUTH -> {
                    status.status = if (nextCycle == CycleRule.CANADA_120_14_SOUTH) {
                        lastOffDuty >= config.cycleRestHours
                    } else true
                }

                CycleRule.CANADA_80_7_NORTH -> {
                    status.status =
                            if (nextCycle == CycleRule.CANADA_120_14_NORTH) {
                                lastOffDuty >= config.cycleRestHours
                            } else true
                }

                CycleRule.CANADA_120_14_SOUTH -> {
                    status.status =
                            if (nextCycle == CycleRule.CANADA_70_7_SOUTH) {
                                lastOffDuty >= config.cycleRestHours
                            } else true
                }

                CycleRule.CANADA_120_14_NORTH -> {
                    status.status =
                            if (nextCycle == CycleRule.CANADA_80_7_NORTH) {
                                lastOffDuty >= config.cycleRestHours
                            } else true
                }
                else -> {
                    status.status = true
                }
            }
        } else {
            status.status = true
        }

        return status
    }

    /**
     * Unlike validateCycleChange, the outcome depends only on the current cycle: each Canadian
     * rule needs the trailing rest, and other rules pass.
     */
    fun isSufficientBreakForCycleResetTaken(
            currentCycle: CycleRule,
            data: List<DailyLog>
    ): CycleChangeStatus {
        // getting RuleConfig for current Cycle Rule
        val config = CycleRuleConfig.getCycleRuleConfig(currentCycle)
        val preparedRecords = CalculationData.prepareData(cycleRule, data.toMutableList())
        // we merge the same records
        val records = CalculationData.mergeSame(preparedRecords) as MutableList<LogRecord>

        val status = CycleChangeStatus(
                false,
                config.cycleRestHours
        )

        //добавляем в начало записей 3 дня OFF
        records.add(
                0,
                LogRecord(
                        driverStatus = DriverStatus.OffDuty,
                        length = 24 * 3 * 60,
                        day = ""
                )
        )

        if (records.isNullOrEmpty().not()) {
            val lastOffDuty = lastBreakLength(records)
            when (currentCycle) {
                CycleRule.USA_60_7,
                CycleRule.USA_70_8,
                CycleRule.TEXAS_70_7 -> {
                    status.status = true
                }

                CycleRule.CANADA_70_7_SOUTH,
                CycleRule.CANADA_80_7_NORTH,
                CycleRule.CANADA_120_14_SOUTH,
                CycleRule.CANADA_120_14_NORTH -> {
                    // The same trailing off-duty/sleeper sum is used as in validateCycleChange, so
                    // one Driving or OnDuty record at the end resets it to zero.
                    status.status = lastOffDuty >= config.cycleRestHours
                }
                else -> {
                    status.status = true
                }
            }
        } else {
            status.status = true
        }

        return status
    }

    /**
     * Stops at the first Driving record; an empty window gives false.
     */
    private fun hasDrive(data: List<LogRecord>): Boolean {
        var isHasDrive = false
        for (record in data){
            if (record.driverStatus == DriverStatus.Driving){
                isHasDrive = true
                break
            }
        }
        return isHasDrive
    }

    /**
     * A null list gives false and an empty list gives true; cycleRule and cycleData are not read.
     */
    fun isAdverseDrivingAvailable(cycleRule: CycleRule, cycleData: List<LogRecord>, logRecords: List<LogRecord>?): Boolean {
        if (logRecords?.isEmpty() == true) {
            return true
        }
        var availabilityForToday = false
        // The flag is forced non-null for each record, so a null record or a null flag throws
        // instead of being treated as false.
        logRecords?.run {
            // available only while no record in the window used adverse driving
            availabilityForToday = none { it?.isAdverseDrivingCondition!! }
        }
        return availabilityForToday
    }

    fun isBigDayShortHaulAvailable(cycleRule: CycleRule, cycleData: List<LogRecord>, logRecords: List<LogRecord>?): Boolean {
        // Outside LOCAL_RADIUS the answer is always false, before the window is examined.
        if (cycleRule != CycleRule.LOCAL_RADIUS) {
            return false
        }
        if (logRecords?.isEmpty() == true) {
            return true
        }
        var availabilityForToday = false
        logRecords?.run {
            // available only while no record in the window used big day short haul
            availabilityForToday = none { it?.isBigDayShortHaul!! }
        }
        return availabilityForToday
    }

    /**
     * Rest-break counting is off for Passenger vehicles and for drivers with a rest-break
     * exemption.
     */
    fun needRestCount(): Boolean {
        return vehicleType != VehicleType.Passenger && !isRestBreakExempted
    }

    /**
     * The config lookup uses the vehicleType parameter, which defaults to Property, not this
     * instance's vehicleType.
     */
    fun isRestBreakMandatory(cycleRule: CycleRule, vehicleType: VehicleType = VehicleType.Property, isRestBreakExempted: Boolean): Boolean {
        return CycleRuleConfig.getCycleRuleConfig(cycleRule, vehicleType).isRestBreakMandatory && !isRestBreakExempted
    }

    /**
     * Walks a reversed copy from the newest record and adds up OffDuty and SleeperBerth lengths
     * until another status appears; e.g. [..., Driving 60, OffDuty 300, SleeperBerth 120] gives
     * 420. A null list gives 0.
     */
    fun lastBreakLength(data: List<LogRecord>?): Int {
        var count = 0
        data?.run {
            // Reversing a LinkedList copy leaves the caller's list order unchanged.
            LinkedList(this).apply {
                reverse()
                if (this.isNullOrEmpty().not()) {
                    for (log in this) {
                        if (log?.driverStatus == DriverStatus.OffDuty || log?.driverStatus == DriverStatus.SleeperBerth) {
                            count += log.length
                        } else {
                            break
                        }
                    }
                }
            }
        }
        return count
    }

    /**
     * Adds up lengths from the start of the window until the first Driving record; e.g. [OnDuty
     * 30, OffDuty 15, Driving 60, OnDuty 20] gives 45, and a window without driving gives its full
     * length.
     */
    private fun getLengthBeforeDrivingInCurrentWindow(currentWindow: List<LogRecord>): Int {
        var lengthFromShiftStart = 0
        // The labelled run lets return@breaking leave the whole forEach, which a plain return
        // inside the lambda could not do without leaving the method.
        run breaking@{
            currentWindow.forEach {
                if (it.driverStatus == DriverStatus.Driving) {
                    return@breaking
                }
                lengthFromShiftStart += it.length
            }
        }
        return lengthFromShiftStart
    }

    /**
     * Mirrors the method above from the end of the window; for the same example it gives 20,
     * because only the trailing OnDuty 20 follows the last Driving record.
     */
    private fun getLengthAfterDrivingInCurrentWindow(currentWindow: List<LogRecord>): Int {
        var lengthToShiftEnd = 0
        run breaking@{
            currentWindow.reversed().forEach {
                if (it.driverStatus == DriverStatus.Driving) {
                    return@breaking
                }
                lengthToShiftEnd += it.length
            }
        }
        return lengthToShiftEnd
    }

    /**
     * The sum of every record length in the window; for the example above it is 125, which equals
     * before, driving and after added together.
     */
    private fun getFullLengthInCurrentWindow(currentWindow: List<LogRecord>): Int {
        var fullLength = 0
        currentWindow.forEach {
            fullLength += it.length
        }
        return fullLength
    }

    /**
     * Get all statuses available to drivers
     * @return List<DriverStatusModifier> is a list of all statuses available to driver
     */
    fun getAllAvailableStatusModifiers(): List<DriverStatusModifier> {
        // The list depends on the cycle clock built from this manager's rest-break exemption,
        // vehicle type and cycle rule.
        return cycleClock.getAllAvailableStatusModifiers()
    }

    /**
     * Get next available statuses from current
     * @param driverStatus is a current status of driver
     * @return List<DriverStatusModifier> is a list of next possible statuses available to driver from requested status
     */
    fun getStatusModifiers(driverStatus: DriverStatus): List<DriverStatusModifier> {
        return cycleClock.getStatusModifiers(driverStatus)
    }

}
