/*
 * Before each test, layOutADay builds a chart of 1440 minutes with driving from 360 to 720, on
 * duty from 720 to 800 and off duty elsewhere, laid out at 1000 by 400 pixels. Helpers map chart
 * points to screen pixels through the left axis transformer and read the status row in force at a
 * given minute. The first test checks the stored points and that rows stack top to bottom in enum
 * order. The second sends a down touch and a move touch to drag the selection's right edge, then
 * checks the new range and the status written over it.
 */
package com.bellelin.controldailylog

import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import com.bellelin.controldailylog.components.YAxis
import com.bellelin.controldailylog.utils.Highlight
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** A day's statuses drawn as the duty-status grid, and a drag of the selection as the edit screen does it. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class DailyLogChartTest {

    private lateinit var chart: DailyLogChart

    @Before
    fun layOutADay() {
        val context = RuntimeEnvironment.getApplication()
        // The chart reads this preference while it is built, so it is set before the constructor
        // runs.
        ChartPreferenceManager.setIsOilFieldException(context, false)
        chart = DailyLogChart(context)
        chart.setData(1440)
        chart.createChart(360, 720, ChartDriverState.Driving, false)
        chart.createChart(720, 800, ChartDriverState.OnDuty, false)
        // A fixed 1000×400 size gives the transformer a real area, so pixel positions can be
        // compared.
        chart.measure(
            View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY)
        )
        chart.layout(0, 0, 1000, 400)
    }

    /**
     * pointValuesToPixel converts the pair in place, so the returned array holds x and y in
     * pixels.
     */
    private fun pixel(xIndex: Float, row: Float): FloatArray =
        floatArrayOf(xIndex, row).also { chart.getTransformer(YAxis.AxisDependency.LEFT).pointValuesToPixel(it) }

    /**
     * The row of the last point at or before the minute, which is the status in force then.
     */
    private fun rowAt(minute: Int): Float = chart.yValues.last { it.xIndex <= minute }.getVal()

    @Test
    fun eachStatusHasItsOwnRowInGridOrder() {
        assertEquals(ChartDriverState.OffDuty.ordinal + 1f, rowAt(100))
        assertEquals(ChartDriverState.Driving.ordinal + 1f, rowAt(500))
        assertEquals(ChartDriverState.OnDuty.ordinal + 1f, rowAt(750))
        assertEquals(ChartDriverState.OffDuty.ordinal + 1f, rowAt(900))
        // Each status's line ends at its own end minute, with no step back to the one before.
        val (offRow, drivingRow, onRow) = listOf(ChartDriverState.OffDuty, ChartDriverState.Driving, ChartDriverState.OnDuty).map { it.ordinal + 1f }
        assertEquals(
            listOf(0 to offRow, 360 to offRow, 360 to drivingRow, 720 to drivingRow, 720 to onRow, 800 to onRow, 800 to offRow, 1439 to offRow),
            chart.yValues.map { it.xIndex to it.getVal() }
        )
        val off = pixel(100f, rowAt(100))[1]
        val driving = pixel(500f, rowAt(500))[1]
        val on = pixel(750f, rowAt(750))[1]
        // Screen y grows downward, so a smaller y means a row drawn higher.
        assertTrue("off duty above driving above on duty: $off $driving $on", off < driving && driving < on)
        // x pixels grow with the minute across the whole day.
        assertTrue(pixel(0f, 0f)[0] < pixel(720f, 0f)[0] && pixel(720f, 0f)[0] < pixel(1440f, 0f)[0])
    }

    @Test
    fun draggingTheRightHighlighterSelectsUpToTheTouchedMinute() {
        // The selection starts as minutes 360 to 720, and the state set next is written over
        // whatever it covers.
        chart.setLeftHighlighter(Highlight(360, 0))
        chart.setRightHighlighter(Highlight(720, 0))
        chart.chartTouchListener().setDriverState(ChartDriverState.SleepingBerth)
        var changes = 0
        chart.setOnSelectionChanaged { changes++ }
        // y sits on the driving row so the touch lands inside the chart, and the down event starts
        // exactly on the right highlighter at minute 720.
        val y = pixel(720f, rowAt(500))[1]
        val t = SystemClock.uptimeMillis()
        chart.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, pixel(720f, 0f)[0], y, 0))
        chart.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, pixel(1000f, 0f)[0], y, 0))
        // Only the right edge moves, to the touched minute, and minute 900 now falls inside the
        // selection with sleeper berth.
        assertEquals(1000, chart.getRightHighlighter()!!.xIndex)
        assertEquals(360, chart.getLeftHighlighter()!!.xIndex)
        assertEquals(ChartDriverState.SleepingBerth.ordinal + 1f, rowAt(900))
        assertTrue(changes > 0)
    }
}
