/*
 * Lets a user create UD records by hand through ELDManager from a chosen speed, a day offset and
 * simulated engine values. When the view is created, a coroutine starts advancing the odometer and
 * engine hours every two seconds and shows them on the main thread. Buttons change the speed and
 * the day offset. Each mock press sends the current values stamped dayOffset days back plus an
 * offset that grows ten minutes per record. The process button sends a record flagged complete and
 * leaves the screen, and onDestroyView cancels the ticker.
 */
package com.bellelin.eld.ui.mock

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.bellelin.eld.ClutchApp
import com.bellelin.eld.R
import com.bellelin.eld.ui.baseviews.BaseFragment
import com.bellelin.eldcore.eldmanager.ELDManager
import com.bellelin.eldcore.eldmanager.common.DateFormatter
import com.bellelin.eldcore.eldmanager.common.DecimalFormatter
import com.bellelin.eldcore.utils.DateUtils
import com.bellelin.eldcore.utils.showToast
import java.util.Calendar
import java.util.TimeZone
import kotlinx.android.synthetic.main.frag_mock_eld.*
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class MockEldFragment : BaseFragment() {
    /**
     * Holds the ticker coroutine, so startJob can cancel an earlier one and onDestroyView can stop
     * it.
     */
    private var job: Job? = null
    private var speed: Double = 0.0
    /**
     * Offset added to the base timestamp, shared by mockUd and setTimeView so the shown time
     * matches the next record; it grows 600000 ms per record.
     */
    private var timeMillis: Long = 0

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.frag_mock_eld, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        baseActivity()?.setupCommonToolbar(view.findViewById(R.id.layout_toolbar),
                getString(R.string.more_item_mock_eld),
                showBackButton = true, onBackClick = {
            baseActivity()?.onBackPressed()
        })
        startJob()
        initData()
        setUpViews()
        setListeners()
    }

    private fun initData() {
        speed = 3.0
    }

    private fun setUpViews() {
        tv_day_offset.text = "Days Offset: -$dayOffset"
        tv_speed.text = "Speed: $speed mph"
        setTimeView()
    }

    private fun setListeners() {
        btn_increase.setOnClickListener {
            updateSpeed(true)
        }
        btn_decrease.setOnClickListener {
            updateSpeed(false)
        }
        btn_mock.setOnClickListener {
            mockUd(eldConnected = switch_eld_connected.isChecked)
        }
        btn_process.setOnClickListener {
            mockUd(complete = true, eldConnected = switch_eld_connected.isChecked)
        }
        btn_increase_day.setOnClickListener {
            updateDayOffset(true)
        }
        btn_decrease_day.setOnClickListener {
            updateDayOffset(false)
        }
    }

    private fun updateDayOffset(increase: Boolean) {
        if (increase) {
            dayOffset += 1
        } else if(dayOffset > 1){
            dayOffset -= 1
        }
        tv_day_offset.text = "Days Offset: -$dayOffset"
        setTimeView()
    }

    private fun updateSpeed(increase: Boolean) {
        if (increase) {
            speed += 1
        } else {
            // Speed starts at 3.0 and moves in steps of 1, so this guard stops it at 0.0.
            if (speed > 0) {
                speed += -1
            }
        }
        tv_speed.text = "Speed: $speed mph"
    }

    private var tickCount = 0

    private fun startJob() {
        tickCount = 0
        if (job != null) {
            // Any earlier ticker is cancelled first, so only one loop advances the shared
            // counters.
            if (job!!.isActive || !job!!.isCancelled || !job!!.isCompleted) {
                job!!.cancel()
            }
        }
        // Simulates a running engine: advances odometer and engine hours every 2 seconds
        job = CoroutineScope(Dispatchers.IO).launch {
            while (isActive) {
                // Each tick adds 10 to the odometer and 0.10 to engine hours; after three ticks
                // the odometer reads 40.0, up from 10.0.
                odometer += 10
                engHrs += 0.10
                // Views may only be touched on the main thread, while the loop itself runs on IO.
                withContext(Dispatchers.Main) {
                    tv_odometer.text = DecimalFormatter.roundDecimal(odometer).toString()
                    tv_engine_hrs.text = DecimalFormatter.roundDecimal(engHrs).toString()
                    tv_engine_on.text = engOn.toString()
                }
                tickCount++
                delay(2000)
            }
        }
    }

    /**
     * Sends three fixed records whose timestamps are 30000 ms apart, the last with an extra true
     * argument; when complete, it also leaves the screen and calls processAndSyncUd with 7001.
     */
    private fun mockUD2(complete: Boolean = false) {
        ELDManager.mockCreateUdData(10.563310229999999,
                null, 343.0, 126504.9605721, 1637581901000, false)
        ELDManager.mockCreateUdData(10.563310229999999,
                null, 343.0, 126504.9605721, 1637581931000, false)
        ELDManager.mockCreateUdData(10.000,
                null, 347.0, 126518.00936709, 1637581961000, false, true)
        baseActivity()?.showToast("UD created")

        if (complete) {
            baseActivity()?.onBackPressed()
            ELDManager.processAndSyncUd(7001, ClutchApp.instance)
        }
    }

    var odometer = 10.0
    var engHrs: Double = 0.1
    var engOn: Boolean = true
    private var dayOffset = 1

    private fun mockUd(complete: Boolean = false, eldConnected: Boolean = false) {
        val cal = DateUtils.getCalendar()
        // With dayOffset 2, the base moves back two days; switching the zone to UTC afterwards
        // keeps the same instant.
        cal.add(Calendar.DAY_OF_MONTH, -1 * dayOffset)
        cal.timeZone = TimeZone.getTimeZone("UTC")

        // The time view is refreshed before timeMillis advances, so it shows this record's time.
        setTimeView()
        ELDManager.mockCreateUdData(speed, engOn, engHrs, odometer, cal.timeInMillis + timeMillis, complete, eldConnected)
        // On the third press the record gets base plus 1200000 ms (20 minutes), and the next one
        // gets 30 minutes.
        timeMillis += 600000
        baseActivity()?.showToast("UD created")
        if (complete) {
            baseActivity()?.onBackPressed()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Stops the ticker so it no longer writes to views that have been destroyed.
        job?.cancel()
    }

    private fun setTimeView() {
        val cal = DateUtils.getCalendar()
        cal.add(Calendar.DAY_OF_MONTH, -1 * dayOffset)
        cal.timeZone = TimeZone.getTimeZone("UTC")
        // Uses the same base and offset as mockUd, so this is the time the next mock record will
        // carry.
        cal.timeInMillis += timeMillis
        tv_ud_time.text = DateFormatter.getDateStr(cal, DateFormatter.FORMAT.DATE_TIME_24_HR)
    }

    companion object {
        val TAG: String = MockEldFragment::class.java.name
        fun newInstance(): MockEldFragment {
            return MockEldFragment()
        }
    }
}
