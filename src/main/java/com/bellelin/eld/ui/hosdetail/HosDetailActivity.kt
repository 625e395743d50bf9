/*
 * Shows a per-day HOS breakdown with today's remaining values, totals and the cycle time left for
 * today and tomorrow. onCreate builds the toolbar, shows or hides sections from the cycle rule and
 * feature config, and then subscribes to the view model's cycle data. Each emission goes to
 * updateUi, which rebuilds the day rows from scratch. The GPS broadcast listener is registered in
 * onStart and removed in onStop, so it is active only while the screen is visible.
 */
package com.bellelin.eld.ui.hosdetail

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout

import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout

import com.bellelin.eld.R
import com.bellelin.eld.ui.baseviews.BaseActivity
import com.bellelin.eldcore.eldmanager.cyclerule.model.DayData
import com.bellelin.eldcore.eldmanager.models.HosInfo
import com.bellelin.eldcore.models.settings.DistanceUnit
import com.bellelin.eldcore.utils.DateUtils
import com.bellelin.eldcore.utils.LogUtil
import com.bellelin.eldcore.utils.Utils
import com.bellelin.eldcore.utils.visible
import com.bellelin.eldcore.utils.gone

import org.koin.androidx.viewmodel.ext.android.viewModel

class HosDetailActivity : BaseActivity() {

    //region Onstart and Onstop function override
    //===========================================================
    //                  OnStart and OnStop
    //===========================================================
    override fun onStart() {
        super.onStart()
        // Paired with the unregister call in onStop, so each start/stop cycle adds and removes
        // exactly one registration.
        registerGpsBroadcastListener()
    }

    override fun onStop() {
        super.onStop()
        unregisterBroadcastListener()
    }
    //endregion

    //region Activity related function

    /**
     * Called when the activity is first created. Sets the layout, checks the required permissions,
     * and sets up the toolbar, views and observers.
     *
     * @param savedInstanceState Bundle - If the activity is being re-initialized after previously being shut down,
     * this Bundle contains the data it most recently supplied in onSaveInstanceState(Bundle).
     * The value is null when the activity starts for the first time.
     *
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_hos_detail)
        checkRequiredPermissionsAndBatteryOptimizationDisabled()
        checkRequiredPermissionAndGpsEnable()
        setToolBar()
        setupViews()
        // Observers are attached after the content view, toolbar and section visibility are set,
        // so the views updateUi looks up already exist when the first value arrives.
        setObservers()
        setHeaderTitle()
    }

    /**
     * Resolved lazily through Koin on first access, which happens in setupViews after
     * setContentView.
     */
    private val viewModel by viewModel<HosDetailViewModel>()

    /**
     * setupViews method shows or hides the today and tomorrow available hours sections.
     */
    private fun setupViews() {
        // Both sections are hidden when the cycle rule is local radius or Mexico. The safe call
        // skips the toggle if the layout lacks the view.
        findViewById<View>(R.id.layout_hos_available_today)?.apply {
            if (viewModel.showHoursForTodayAndTomorrow()) visible() else gone()
        }

        findViewById<ConstraintLayout>(R.id.layout_hos_available_tomorrow)?.apply {
            if (viewModel.showHoursForTodayAndTomorrow()) visible() else gone()
        }
    }


    /**
     * setHeaderTitle method shows or hides the distance column title and sets its unit.
     */
    private fun setHeaderTitle() {
        // The distance column title follows the same feature flag as the distance cells that
        // updateUi fills.
        findViewById<View>(R.id.layout_hos_header)
            .findViewById<AppCompatTextView>(R.id.tv_miles_text)
            .visibility = if (viewModel.showMilesColumn()) View.VISIBLE else View.GONE

        //Updating the distance unit title
        if (viewModel.getDistanceUnitOfUser() == DistanceUnit.Kilometers) {
            // Only Kilometers replaces the title; any other unit keeps the text defined in the
            // layout.
            findViewById<View>(R.id.layout_hos_header)
                .findViewById<AppCompatTextView>(R.id.tv_miles_text)
                .text = getString(R.string.hos_detail_screen_kilometers_title)
        }
    }


    /**
     * setToolBar method used to call the setupCommonToolbar
     */
    private fun setToolBar() {
        setupCommonToolbar(
            view = findViewById(R.id.layout_toolbar),
            title = getString(R.string.hos),
            showBackButton = true,
            onBackClick = {
                onBackPressed()
            }
        )
    }


    /**
     * setObservers method used to observe the ui related viewModel data.
     */
    private fun setObservers() {
        // This call wires ELDManager's cycle data into observeCycleData with this activity as
        // lifecycle owner; without it the observer below never fires.
        viewModel.setCycleDataObserver(this)

        val activity = this

        // Every emitted HosInfo triggers a full rebuild of the day list and totals.
        viewModel.observeCycleData.observe(this, {
            LogUtil.d("CYCLE", it?.daywiseCycleData.toString())
            LogUtil.d("CYCLE", "Current cycle data: " + (it?.toString() ?: "null"))
            activity.updateUi(it)
        })
    }


    /**
     * Distances are summed in their raw value and converted to the user's unit only once the total
     * is displayed.
     */
    private fun updateUi(hosInfo: HosInfo?) {
        val distanceUnitOfUser = viewModel.getDistanceUnitOfUser()
        val showMilesColumn = viewModel.showMilesColumn()

        var totalAvailableTime = 0
        var totalAvailableDistance = 0.0

        // Clearing first keeps repeated emissions from stacking duplicate day rows.
        findViewById<LinearLayout>(R.id.layout_hos_day).removeAllViews()
        (hosInfo?.daywiseCycleData?.entries)!!.iterator().apply {
            // Rows are added in the map's iteration order, so the list order on screen follows
            // that map.
            while (hasNext()) {
                val entity = next()
                val date: String = entity.key
                val value: DayData = entity.value

                // Totals are accumulated before the today check, so today's entry counts toward
                // the total. For example, today time 300 and one other day 200 give a total of
                // 500.
                totalAvailableTime += value.time
                totalAvailableDistance += value.distance

                // Today's entry fills the remaining-today block instead of getting a row, so the
                // list holds only the other days.
                if (isToday(date)) {
                    findViewById<View>(R.id.layout_hos_remaining_today)
                        .findViewById<AppCompatTextView>(R.id.tv_today_hours_value)
                        .text = Utils.getLeftTabText(value.time)

                    findViewById<View>(R.id.layout_hos_remaining_today)
                        .findViewById<AppCompatTextView>(R.id.tv_today_miles_value)
                        .apply {
                            text = Utils.formatMiles(
                                miles = Utils.getDistanceBasedOnUnit(
                                    miles = value.distance,
                                    distanceUnit = distanceUnitOfUser
                                )
                            )
                            // The distance cell is hidden when the feature flag is off, matching
                            // the header title.
                            visibility = if (showMilesColumn) View.VISIBLE else View.GONE
                        }


                } else {
                    // Passing the parent with attach false gives the row the parent's layout
                    // params without adding it; addView below attaches it.
                    val view = LayoutInflater.from(this@HosDetailActivity).run {
                        inflate(
                            R.layout.layout_hos_day_item,
                            findViewById<LinearLayout>(R.id.layout_hos_day),
                            false
                        )
                    }

                    // The map key is parsed back into a date only to produce the weekday label
                    // shown on the row.
                    val dayOfWeek = DateUtils.getDayOfWeek(DateUtils.getDate(date = date))

                    view.findViewById<AppCompatTextView>(R.id.tv_day_of_week).text = dayOfWeek

                    view.findViewById<AppCompatTextView>(R.id.tv_miles_value)
                        .apply {
                            text = Utils.formatMiles(
                                miles = Utils.getDistanceBasedOnUnit(
                                    miles = value.distance,
                                    distanceUnit = distanceUnitOfUser
                                )
                            )

                            visibility = if (showMilesColumn) View.VISIBLE else View.GONE
                        }

                    view.findViewById<AppCompatTextView>(R.id.tv_hours_value)
                        .text = Utils.getLeftTabText(value.time)

                    findViewById<LinearLayout>(R.id.layout_hos_day).addView(view)
                }
            }
        }


        // The total row reuses the day-item view IDs inside its own layout, so the lookup is
        // scoped to layout_hos_total.
        findViewById<ConstraintLayout>(R.id.layout_hos_total)
            .findViewById<AppCompatTextView>(R.id.tv_miles_value)
            .apply {
                text = Utils.formatMiles(
                    miles = Utils.getDistanceBasedOnUnit(
                        miles = totalAvailableDistance, distanceUnit = distanceUnitOfUser
                    )
                )

                visibility = if (showMilesColumn) View.VISIBLE else View.GONE
            }


        findViewById<ConstraintLayout>(R.id.layout_hos_total)
            .findViewById<AppCompatTextView>(R.id.tv_hours_value)
            .text = Utils.getLeftTabText(totalAvailableTime)


        // Cycle-left values come from HosInfo itself rather than from the day map, and they are
        // written even when setupViews has hidden these sections.
        findViewById<View>(R.id.layout_hos_available_today)
            .findViewById<AppCompatTextView>(R.id.tv_today_hours_value)
            .text = Utils.getLeftTabText(hosInfo!!.cycleLeftForToday)


        findViewById<ConstraintLayout>(R.id.layout_hos_available_tomorrow)
            .findViewById<AppCompatTextView>(R.id.tv_today_tomorrow_value)
            .text = Utils.getLeftTabText(hosInfo.cycleLeftForTomorrow)
    }

    /**
     * A key matches only if it is in the same YYYY_MM_DD form as the current-date string. A null
     * day is never treated as today.
     */
    fun isToday(day: String?): Boolean {
        if (day == null) {
            return false
        }
        return day == DateUtils.getCurrentDateStr(DateUtils.FORMAT.YYYY_MM_DD)
    }


}
