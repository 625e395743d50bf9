/*
 * Shows one banner at a time for hours-of-service violations and alerts, queuing them and tracking
 * which have already been shown. updateViolationsData removes items already marked as shown and
 * queues the rest. createViews then shows a queued violation, or an alert when no violation is
 * queued. A five-second timer or a tap removes the current item, marks it shown, hides the banner
 * and calls createViews again for the next item. All queues, tracking maps and view references
 * live in the companion object, so every instance shares them and the most recently constructed
 * instance's banner is the one updated.
 */
package com.bellelin.eld.ui.violations

import android.annotation.SuppressLint
import android.content.Context
import android.os.Build
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.TextView

import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.content.ContextCompat

import com.bellelin.eld.R
import com.bellelin.eldcore.eldmanager.violations.AlertDetails
import com.bellelin.eldcore.eldmanager.violations.AlertSeverity
import com.bellelin.eldcore.eldmanager.violations.ViolationDetails
import com.bellelin.eldcore.eldmanager.violations.ViolationType
import com.bellelin.eldcore.eldmanager.violations.ViolationsData
import com.bellelin.eldcore.models.settings.CycleRule
import com.bellelin.eldcore.models.settings.HardwareType
import com.bellelin.eldcore.models.settings.VehicleType
import com.bellelin.eldcore.utils.LogUtil
import com.bellelin.eldcore.utils.gone
import com.bellelin.eldcore.utils.showToast
import com.bellelin.eldcore.utils.visible

import java.util.EnumSet

/**
 * Views and context are held in companion fields, so the banner inflated by the latest constructor
 * call replaces earlier ones for all callers.
 */
@SuppressLint("StaticFieldLeak")
class AlertAndViolationsIndicator(ctx: Context,
                                  parentView: ViewGroup) {

    /**
     * Returns null when the banner is already visible, so a banner that is showing just gets new
     * text and color without sliding in again.
     */
    private fun getShowAction(): Runnable? = if (view?.let { it.visibility == View.VISIBLE }!!) null else Runnable {
        view?.visible()
        val animation = AnimationUtils.loadAnimation(context, R.anim.dialog_slide_down)
        view?.startAnimation(animation)
    }

    /**
     * Wraps a Runnable so it runs only when the animation ends, not when it starts.
     */
    private fun onAnimationFinished(onFinished: Runnable): Animation.AnimationListener =
            object : Animation.AnimationListener {
                override fun onAnimationRepeat(animation: Animation) {
                }

                override fun onAnimationEnd(animation: Animation) {
                    onFinished.run()
                }

                override fun onAnimationStart(animation: Animation) {

                }
            }

    /**
     * Returns null when the banner is not visible; otherwise it slides up and is set to gone only
     * after the animation ends, so the view stays laid out while it moves.
     */
    private fun getHideAction(): Runnable? = if (view?.let { it.visibility != View.VISIBLE }!!) null else Runnable {
        val animation = AnimationUtils.loadAnimation(context, R.anim.dialog_slide_up)
        animation.setAnimationListener(onAnimationFinished(Runnable {
            view?.gone()
        })
        )
        view?.startAnimation(animation)
    }


    private fun clearViews() {
        getHideAction()?.run()
    }

    /**
     * Shows the first key in queueAlerts; callers reach this only through createViews, which first
     * checks that the queue is not empty.
     */
    private fun showAlert() {
        val alertType = queueAlerts.keys.iterator().next()
        val alertDetails = queueAlerts[alertType]

        context?.let {
            label?.text = getTextForAlertBanner(it, alertType, hardwareType, alertDetails)
            backGround?.setBackgroundColor(ContextCompat.getColor(it, R.color.color_alerts_p3))
        }

        // Tapping cancels this timer, so only one of the timer and the tap runs its dismiss
        // steps. Each one calls createViews again.
        dismissHandler?.removeCallbacksAndMessages(null)
        // The previous handler's callbacks are removed first, so at most one auto-dismiss timer is
        // pending for the banner.
        dismissHandler = Handler()
        dismissHandler?.postDelayed({
            LogUtil.d("ELD", "------------------------------------------")
            LogUtil.d("ELD", "     Auto dismiss Alert: ${alertType.name}")
            LogUtil.d("ELD", "------------------------------------------")

            // Removes the entry only if it is still the same object that was shown (===), so an
            // entry put in its place by a later updateViolationsData stays queued.
            if (queueAlerts.containsKey(alertType) && queueAlerts[alertType] === alertDetails)
                queueAlerts.remove(alertType)

            // Tracking keys are single-entry maps, and map equality compares contents, so a new
            // map with the same pair matches the key stored in updateViolationsData.
            alertDetails?.let { markViolationDataAsShown(alert = hashMapOf(alertType to it)) }
            clearViews()
            createViews()

        }, 5000)

        // The tap runs the same steps as the timer, after cancelling it.
        view?.setOnClickListener {
            dismissHandler?.removeCallbacksAndMessages(null)
            if (queueAlerts.containsKey(alertType) && queueAlerts[alertType] === alertDetails)
                queueAlerts.remove(alertType)
            alertDetails?.let { markViolationDataAsShown(alert = hashMapOf(alertType to it)) }
            clearViews()
            createViews()
        }

        LogUtil.d("ELD", "------------------------------------------")
        LogUtil.d("ELD", "     Displaying Alert: ${alertType.name}")
        LogUtil.d("ELD", "------------------------------------------")

        getShowAction()?.run()
    }

    private fun showViolation() {
        // mutableMapOf keeps insertion order, so the violation queued first in
        // updateViolationsData is shown first.
        val violationType = queueViolations.entries.iterator().next()
        context?.let {
            label?.text = getTextForViolationBanner(it, violationType, hardwareType)
            backGround?.setBackgroundColor(ContextCompat.getColor(it, R.color.color_alerts_violation))
        }

        dismissHandler?.removeCallbacksAndMessages(null)
        dismissHandler = Handler()
        dismissHandler?.postDelayed({
            LogUtil.d("ELD", "------------------------------------------")
            LogUtil.d("ELD", "     Auto dismiss violation: ${violationType.key}")
            LogUtil.d("ELD", "------------------------------------------")

            // Unlike the alert path, this removes by key with no identity check.
            queueViolations.remove(violationType.key)
            markViolationDataAsShown(violationType.key)
            clearViews()
            createViews()

        }, 5000)

        view?.setOnClickListener {
            dismissHandler?.removeCallbacksAndMessages(null)
            queueViolations.remove(violationType.key)
            markViolationDataAsShown(violationType.key)
            clearViews()
            createViews()
        }

        LogUtil.d("ELD", "------------------------------------------")
        LogUtil.d("ELD", "     Displaying violation: ${violationType.key}")
        LogUtil.d("ELD", "------------------------------------------")

        getShowAction()?.run()
    }


    private fun markViolationDataAsShown(violation: ViolationType? = null, alert: HashMap<ViolationType, AlertDetails>? = null) {
        // On API 24+ replace changes only keys already tracked, while put on older versions also
        // adds a key that was not tracked.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            violation?.let { trackedViolationData.replace(it, AlertToastState.WAS_SHOWN) }
            alert?.let { trackedAlertsData.replace(it, AlertToastState.WAS_SHOWN) }
        } else {
            violation?.let { trackedViolationData.put(it, AlertToastState.WAS_SHOWN) }
            alert?.let { trackedAlertsData.put(it, AlertToastState.WAS_SHOWN) }
        }
    }

    /**
     * Entry point for fresh data; it rebuilds both queues from scratch and then schedules the next
     * banner.
     */
    fun updateViolationsData(violationsData: ViolationsData) {
        cycleType = violationsData.cycleRule
        vehicleType = violationsData.vehicleType
        hardwareType = violationsData.hardwareType

        // Copies are filtered below while violationsData itself is left untouched; allViolations
        // and allAlerts take the unfiltered copies before filtering.
        val viewedViolations = mutableMapOf<ViolationType, ViolationDetails>()
                .also { it.putAll(violationsData.violations) }
        val viewedAlerts = HashMap<ViolationType, AlertDetails>()
                .also { it.putAll(violationsData.alerts) }
        allViolations.putAll(viewedViolations)
        allAlerts.putAll(viewedAlerts)


        //store the violation types to queue

        queueViolations.clear()
        // Clearing does not cancel a banner that is already showing; its dismiss path checks the
        // rebuilt queue.
        queueAlerts.clear()

        // Skip violations that were already shown
        trackedViolationData.forEach { trackedData ->
            violationsData.violations.forEach { violationTypeDetailsEntry ->
                if (violationTypeDetailsEntry.key == trackedData.key
                        && trackedData.value == AlertToastState.WAS_SHOWN) {
                    // Example: incoming A and B with A tracked as WAS_SHOWN leaves only B to
                    // queue.
                    viewedViolations.remove(trackedData.key)
                }
            }
        }

        // Skip alerts that were already shown with the same severity
        trackedAlertsData.forEach { trackedAlerts ->

            trackedAlerts.key.forEach { trackedAlert ->
                violationsData.alerts.forEach { viewedAlert ->
                    if (trackedAlert.key == viewedAlert.key && trackedAlert.value.severity == viewedAlert.value.severity
                            && trackedAlerts.value == AlertToastState.WAS_SHOWN) {
                        // An alert is skipped only if it matches type and severity of one already
                        // shown. Example: X shown at one severity is skipped at that severity, but
                        // X at a new severity is queued again.
                        val iterator = viewedAlerts.entries.iterator()
                        while (iterator.hasNext()) {
                            val entry = iterator.next()
                            if (entry.key == viewedAlert.key && entry.value.severity == viewedAlert.value.severity)
                                iterator.remove()
                        }
                    }
                }
            }
        }

        // Violations that remain are marked NEEDS_TO_BE_SHOWN, so showExistingViolationData can
        // queue them again later.
        viewedViolations.forEach { v ->
            trackedViolationData[v.key] = AlertToastState.NEEDS_TO_BE_SHOWN
            queueViolations[v.key] = v.value
        }

        // Each alert gets its own single-entry map as a tracking key, pairing type and details.
        viewedAlerts.forEach { v ->
            val alertsMap = hashMapOf(v.key to v.value)
            trackedAlertsData[alertsMap] = AlertToastState.NEEDS_TO_BE_SHOWN
            queueAlerts[v.key] = v.value
        }

        createViews()
    }

    /**
     * Rebuilds the queues from tracking state without new data. It does nothing until
     * updateViolationsData has set cycleType and vehicleType.
     */
    fun showExistingViolationData() {
        cycleType?.let {
            vehicleType?.let {
                queueViolations.clear()
                queueAlerts.clear()

                trackedViolationData.forEach { t ->
                    if (t.value == AlertToastState.NEEDS_TO_BE_SHOWN) {
                        // Violation details come from allViolations, so a tracked type with no
                        // stored details is not queued.
                        allViolations[t.key]?.let {
                            queueViolations.put(t.key, it)
                        }
                    }
                }
                
                // Alert details come from the tracking key maps themselves.
                trackedAlertsData.forEach { alertMap ->
                    alertMap.key.forEach { alertEntry ->
                        if (alertMap.value == AlertToastState.NEEDS_TO_BE_SHOWN) {
                            queueAlerts.put(alertEntry.key, alertEntry.value)
                        }
                    }
                }

                createViews()
            }
        }
    }

    /**
     * Picks the next item one second later, checking the queues when the delay ends, so changes
     * made within that second are seen. Violations always come before alerts.
     */
    private fun createViews() {

        Handler().postDelayed({
            if (queueViolations.isNotEmpty()) {
                showViolation()
            } else if (queueAlerts.keys.isNotEmpty()) {
                showAlert()
            }
        }, 1000)
    }

    fun showPostTripAlertToast() {
        context?.let {
            it.showToast(it.getString(R.string.alert_dvir_post_trip_toast_message), 1)
        }
    }

    /**
     * Shown without the slide animation. It hides itself after five seconds through a timer that
     * the tap does not cancel, and it does not touch the queues.
     */
    fun displayPendingLogWarning(listener: OnClickPendingLogWarningListener?) {
        label?.text = context?.getString(R.string.alerts_pending_logs_warning)
        context?.let {
            backGround?.setBackgroundColor(ContextCompat.getColor(it, R.color.color_alerts_p3))
        }

        view?.setOnClickListener {
            clearViews()
            listener?.onClickPendingLogWarning()
        }
        view?.visibility = View.VISIBLE

        Handler().postDelayed({ clearViews() }, 5000)
    }

    /**
     * Unlike the pending-log warning, this banner has no timer and stays until tapped or replaced.
     */
    fun displayWorkOrdersAwaitingReviewWarning(onClickListener: () -> Unit) {
        label?.text = context?.getString(R.string.alert_service_requests_awaiting_request)
        context?.let {
            backGround?.setBackgroundColor(ContextCompat.getColor(it, R.color.color_app_theme))
        }
        view?.setOnClickListener {
            clearViews()
            onClickListener()
        }
        view?.visibility = View.VISIBLE

    }

    /**
     * Shows the data transfer malfunction banner with no timer. A tap hides it and moves on to any
     * queued item.
     */
    fun showDTCMViolation() {
        label?.text = context?.let { getTextForMalfunction(it, ViolationType.DATA_TRANSFER_COMPLIANCE_MALFUNCTION, hardwareType) }
        context?.let { backGround?.setBackgroundColor(ContextCompat.getColor(it, R.color.color_alerts_violation)) }
        view?.setOnClickListener {
            clearViews()
            createViews()
        }
        view?.visible()
    }

    interface OnClickPendingLogWarningListener {
        fun onClickPendingLogWarning()
    }

    /**
     * Hides the banner and empties both queues; the tracking maps are kept, so shown items stay
     * skipped.
     */
    private fun reset(alerts: Map<ViolationType, AlertSeverity>,
                      violations: EnumSet<ViolationType>) {
        clearViews()
        queueAlerts.clear()
        queueViolations.clear()
    }

    companion object {
        var cycleType: CycleRule? = null
        var vehicleType: VehicleType? = null
        var hardwareType: HardwareType = HardwareType.NONE

        /**
         * Drops all tracking, so every item in the next update counts as new. Views and any
         * pending dismiss timer are left as they are.
         */
        fun clear() {
            trackedAlertsData.clear()
            trackedViolationData.clear()
            queueAlerts.clear()
            queueViolations.clear()
            allAlerts.clear()
            allViolations.clear()
        }

        /**
         * Public and mutable, so code outside this class can change what counts as shown.
         */
        var trackedViolationData: MutableMap<ViolationType, AlertToastState> = mutableMapOf()
        /**
         * Keys are single-entry maps of type to details, compared by content.
         */
        var trackedAlertsData: MutableMap<Map<ViolationType, AlertDetails>, AlertToastState> = mutableMapOf()
        private val queueViolations: MutableMap<ViolationType, ViolationDetails> = mutableMapOf()
        private var allViolations: MutableMap<ViolationType, ViolationDetails> = mutableMapOf()
        private var queueAlerts: MutableMap<ViolationType, AlertDetails> = mutableMapOf()
        
        private var allAlerts: HashMap<ViolationType, AlertDetails> = hashMapOf()

        private var label: TextView? = null
        private var backGround: LinearLayoutCompat? = null
        private var context: Context? = null
        private var parent: ViewGroup? = null
        private var view: View? = null

        private var inflater: LayoutInflater? = null
        /**
         * Holds the auto-dismiss timer of the current violation or alert banner so it can be
         * cancelled on tap or on the next show.
         */
        private var dismissHandler: Handler? = null
    }

    /**
     * Empties the parent before adding the banner, so the parent holds only this banner, which
     * starts gone until something is shown.
     */
    init {
        context = ctx
        parent = parentView
        parent?.removeAllViews()
        inflater = LayoutInflater.from(context)
        view = inflater?.inflate(R.layout.layout_alert_view, parent, false)
        label = view?.findViewById<View>(com.fleettrack.eld.R.id.tv_alert_banner) as TextView
        backGround = view?.findViewById<View>(R.id.ll_alert_banner_bg) as LinearLayoutCompat
        parent?.addView(view)
        view?.gone()
    }
}
