/*
 * Builds three UTC daily logs in memory and reads the clocks that CycleRuleManager.getCycleInfo
 * derives from them for one rule. The logs are today's entries under test plus two full off-duty
 * days before them. Entry start and end times are minutes from midnight. Each expected value below
 * is a limit minus the minutes used, traced from the entries.
 */
package com.bellelin.eldcore.eldmanager.cyclerule

import com.bellelin.eldcore.eldmanager.common.DateFormatter
import com.bellelin.eldcore.eldmanager.dailylog.model.network.DailyLog
import com.bellelin.eldcore.eldmanager.dailylog.model.network.DailyLogEntry
import com.bellelin.eldcore.models.settings.CycleRule
import com.bellelin.eldcore.models.settings.VehicleType
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.util.Calendar

/** The HOS clocks as SDKManager's clock update asks CycleRuleManager for them: today's entries after two days off. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class CycleRuleManagerTest {

    /**
     * Fixing UTC keeps the day strings from day() on the same calendar as each log's timeZone of
     * UTC.
     */
    @Before
    fun utc() = DateFormatter.setTimeZone("UTC")

    private fun day(offset: Int): String =
        DateFormatter.getCalendar().apply { add(Calendar.DAY_OF_YEAR, offset) }.let { DateFormatter.getFormattedDate(it) }

    private fun e(state: String, start: Long, end: Long) = DailyLogEntry(
        driverState = state, startTime = start, endTime = end,
        oilFieldWaiting = false, adverseDrivingCondition = false, isBigDayShortHaul = false
    )

    private fun log(offset: Int, entries: List<DailyLogEntry>) = DailyLog(dailyLogExternalId = null, driverId = 1,
        vehicleId = 101, driverName = null, vehicleName = null, day = day(offset), cycleRule = null, timeZone = "UTC",
        dailyLogEntries = entries)

    /**
     * Today comes first in the list. The two whole days off before it leave a full 4200-minute
     * cycle, as the first test's 3600 shows, so only today's entries use the clocks.
     */
    private fun clocks(rule: CycleRule, vararg today: DailyLogEntry) = CycleRuleManager(rule, VehicleType.Property, false, false, false)
        .getCycleInfo(listOf(log(0, today.toList()), log(-1, listOf(e("OFF_DUTY", 0, 1440))),
            log(-2, listOf(e("OFF_DUTY", 0, 1440)))), 0, 0.0)

    @Test
    fun usProperty70In8DaysLeavesDriveShiftAndCycleTime() {
        val info = clocks(CycleRule.USA_70_8, e("OFF_DUTY", 0, 360), e("ON_DUTY", 360, 420), e("DRIVING", 420, 720),
            e("OFF_DUTY", 720, 750), e("DRIVING", 750, 960), e("ON_DUTY", 960, 990))
        // Driving is 300+210 = 510 of 660 minutes, leaving 150. The window opens at 360 and closes
        // 840 minutes later at 1200, which is 210 after the last entry ends at 990. On-duty time
        // is 600, so 4200−600 leaves 3600.
        assertEquals(150, info.driveLeft)
        assertEquals(210, info.onDutyLeft)
        assertEquals(3600, info.cycleLeftForToday)
    }

    @Test
    fun eightHoursOfDrivingWithoutABreakLeaveNoTimeBeforeTheBreak() {
        // 490 minutes of driving with no break passes the 480 allowed, and the clock reads 0
        // rather than −10.
        val info = clocks(CycleRule.USA_70_8, e("OFF_DUTY", 0, 360), e("ON_DUTY", 360, 370), e("DRIVING", 370, 860))
        assertEquals(0, info.hoursBeforeRestLeft)
    }

    @Test
    fun elevenHoursOfDrivingExhaustTheDriveLimit() {
        // 340+360 = 700 minutes of driving is past 660. The 30-minute off period between the two
        // drives does not give any drive time back.
        val info = clocks(CycleRule.USA_70_8, e("OFF_DUTY", 0, 60), e("DRIVING", 60, 400), e("OFF_DUTY", 400, 430), e("DRIVING", 430, 790))
        assertEquals(0, info.driveLeft)
    }

    @Test
    fun aSplitSleeperPairMovesTheWindowToTheEndOfItsFirstPeriod() {
        // Only the 180 minutes driven after the 480-minute sleeper count: 660−180 leaves 480 of
        // driving and 840−180 leaves 660 of window. The 120 minutes off at the end do not count.
        val info = clocks(CycleRule.USA_70_8, e("DRIVING", 0, 300), e("SLEEPER_BERTH", 300, 780), e("DRIVING", 780, 960), e("OFF_DUTY", 960, 1080))
        assertEquals(480, info.driveLeft)
        assertEquals(660, info.onDutyLeft)
    }

    @Test
    fun canadaSouthCountsThirteenHoursOfDrivingAndSixteenElapsed() {
        // 600 minutes of driving leaves 780−600 = 180. The window opened at 300, so 960 elapsed
        // minutes minus the 600 used leaves 360.
        val info = clocks(CycleRule.CANADA_70_7_SOUTH, e("OFF_DUTY", 0, 300), e("DRIVING", 300, 900))
        assertEquals(180, info.driveLeft)
        assertEquals(360, info.elapsedTimeLeft)
    }
}
