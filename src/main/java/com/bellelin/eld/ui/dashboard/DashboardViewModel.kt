/*
 * Holds the dashboard's driver-duty state and turns status-button presses into validated status
 * changes, reporting each outcome to the screen through LiveData fields. A click goes through
 * onDriverStatusClicked, which runs the non-vehicle, driving and local-radius checks and then asks
 * DashboardUtils for dialog input. The screen later hands a DriverStatusSwitchResult to
 * onDriverStatusSwitchConfirmed, which records the status, writes a daily-log entry and refreshes
 * the break-time view. currentDriverStatus and currentModifier are shared by these paths, and
 * rejected or cancelled switches fall back to them. Cycle data, rest breaks, pending logs,
 * co-driver requests, shipping documents and deferral flags are relayed from ELDManager and the
 * injected managers, some on an IO coroutine.
 */
package com.bellelin.eld.ui.dashboard

import android.content.Context
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.bellelin.eld.ClutchApp
import com.bellelin.eld.R
import com.bellelin.eld.config.AppConfiguration
import com.bellelin.eld.ui.dashboard.DashboardUtils.getLabel
import com.bellelin.eldcore.eldmanager.ELDManager
import com.bellelin.eldcore.eldmanager.dailylog.DailyLogUtils
import com.bellelin.eldcore.eldmanager.dailylog.model.DailyLogLocationEntryType
import com.bellelin.eldcore.eldmanager.dailylog.model.db.DailyLogWithCompleteData
import com.bellelin.eldcore.eldmanager.hardware.model.HwConnectionStatus
import com.bellelin.eldcore.eldmanager.models.HosInfo
import com.bellelin.eldcore.eldmanager.violations.ViolationChecker
import com.bellelin.eldcore.firebase.PushNotificationUtils
import com.bellelin.eldcore.managers.SettingsManager
import com.bellelin.eldcore.managers.UserManager
import com.bellelin.eldcore.managers.VehicleManager
import com.bellelin.eldcore.models.DriverStatus
import com.bellelin.eldcore.models.DriverStatusModifier
import com.bellelin.eldcore.models.DriverStatusSwitchDialogIdentifier
import com.bellelin.eldcore.models.settings.CycleRule
import com.bellelin.eldcore.models.settings.DeviceType
import com.bellelin.eldcore.preferences.PreferenceHelper
import com.bellelin.eldcore.repositories.LogEditRepository
import com.bellelin.eldcore.repositories.ManageCoDriverRepository
import com.bellelin.eldcore.subscriptions.SubscriptionsManager
import com.bellelin.eldcore.utils.LogUtil
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * All collaborators are injected. Most ELD state is read from ELDManager rather than stored here,
 * so the fields below only cache what the screen needs between callbacks.
 */
class DashboardViewModel(
	private val userManager: UserManager,
	private val vehicleManager: VehicleManager,
	private val settingsManager: SettingsManager,
	private val manageCoDriverRepository: ManageCoDriverRepository,
	private val violationChecker: ViolationChecker,
	private val appConfig: AppConfiguration,
	private val logEditRepo: LogEditRepository,
	private val subscriptionsManager: SubscriptionsManager
) : ViewModel() {

	/**
	 * Filled only by the shippingDocNumber getter. setShippingDocNumber edits this cached copy, so
	 * it stays null until that getter has run.
	 */
	private var todayDailyLog: DailyLogWithCompleteData? = null
	/**
	 * Last status loaded or confirmed, and null until one of those happens. Rejected and cancelled
	 * switches re-post this value so the selector snaps back to it.
	 */
	var currentDriverStatus: DriverStatus? = null
	var currentModifier: DriverStatusModifier? = null
	var isDriverStatusChangeListenerActive = true
	var hasPendingLogs: Boolean = false
	/**
	 * Set by setPreviousBreakViewState and re-posted to observePreviousBreakTimeViewSetter when a
	 * switch is not confirmed; starts at 1.
	 */
	var previousBreakViewStatus: Int = 1

	val observeOnDriverStatusConfirmed = MutableLiveData<String>()
	val observeUpdateDriverStatusSelection = MutableLiveData<DriverStatus>()
	/**
	 * The first element is the alert text, which is null when no Context was given. The second is
	 * true only when the driving check rejects a switch while ADC is available and the cycle rule
	 * is not Mexican.
	 */
	val observeDriveStatusSwitchAlert = MutableLiveData<Pair<String?, Boolean>>()
	val observeDriveStatusSwitchDialog = MutableLiveData<DriverStatusSwitchInput>()
	val observeScreenAwake = MutableLiveData<Boolean>()
	val observeCycleData: MutableLiveData<HosInfo> = MutableLiveData()
	val observeRestBreakOption = MutableLiveData<Boolean>()
	val observeBreakTimeViewSetter = MutableLiveData<Boolean>()
	val observePreviousBreakTimeViewSetter = MutableLiveData<Int>()
	/**
	 * The repository's own count LiveData, not a new one, so counts posted by
	 * retrievePendingCoDriverRequestsCount appear here directly.
	 */
	val observePendingCoDriverResponse: MutableLiveData<Int> = manageCoDriverRepository.observeRetrievePendingCoDriversCount
	val observePendingLogs = MutableLiveData<Boolean>()
	val showPostTripDvirAlert = MutableLiveData<Boolean>()

	fun setLastDriverStatus(context: Context?) {
		// Nothing happens when the stored status is null. With a null context only the label is
		// skipped. The status is stored before checkAppliedModifier runs because that method reads
		// currentDriverStatus.
		DashboardUtils.getLastDriverStatus { status ->
			status?.let {
				currentDriverStatus = it
				context?.let { ctx ->
					observeOnDriverStatusConfirmed.postValue(
						it.getLabel(ctx)
					)
				}
				checkAppliedModifier()
				observeUpdateDriverStatusSelection.postValue(it)
				checkBreakTimeInProgress(context)
			}
		}
	}

	/**
	 * Handles the driver status button click.
	 * Determines the appropriate switch logic based on the current cycle rule, mode, and driving conditions.
	 */
	fun onDriverStatusClicked(
		context: Context?,
		identifier: DriverStatusSwitchDialogIdentifier,
		status: DriverStatus?,
		isClearSpecialDrivingCondition: Boolean = false
	) {
		// The next two validity checks are skipped when the switch comes FROM_DRIVING. Each posts
		// its own selection reset and alert before returning false, so these early returns need no
		// further UI work.
		if (status == null) {
			return
		}
		// Reject invalid status for non-vehicle mode
		if (identifier != DriverStatusSwitchDialogIdentifier.FROM_DRIVING
			&& !isValidStatusForNonVehicleMode(context, status)
		) {
			return
		}

		// Reject invalid status for driving status change
		if (
			identifier != DriverStatusSwitchDialogIdentifier.FROM_DRIVING
			&& !isValidDrivingStatusChange(context, status)
		) {
			return
		}

		// Applies to every identifier, FROM_DRIVING included. Unlike the checks above it only logs
		// and posts nothing, so the selector is not reset. Example: Driving under a local-radius
		// rule stops here.
		if (settingsManager.getCycleRule().isLocalRadius && status != DriverStatus.OnDuty && status != DriverStatus.OffDuty) {
			LogUtil.d("LocalRadius", "Only OnDuty and OffDuty statuses are valid for local radius cycle rule")
			return
		}
		// For FROM_DRIVING the selector moves to the requested status before the dialog input is
		// built; other identifiers leave it unchanged.
		if (identifier == DriverStatusSwitchDialogIdentifier.FROM_DRIVING) {
			observeUpdateDriverStatusSelection.postValue(status)
		}

		// DashboardUtils builds the input through a callback, which then reaches the screen
		// through observeDriveStatusSwitchDialog. ClutchApp.instance is used as the Context when
		// none is passed.
		DashboardUtils.getDriverStatusSwitchInput(
			context ?: ClutchApp.instance,
			identifier,
			status,
			userManager.currentUser,
			settingsManager,
			isInNonVehicleMode(),
			isClearSpecialDrivingCondition,
		) { driverStatusSwitchInput ->
			observeDriveStatusSwitchDialog.postValue(driverStatusSwitchInput)
		}
	}

	private fun onDriverStatusClickedForLocalRadius(context: Context?, identifier: DriverStatusSwitchDialogIdentifier, status: DriverStatus) {
		if(status != DriverStatus.OnDuty && status != DriverStatus.OffDuty) {
			LogUtil.d("LocalRadius", "Only OnDuty and OffDuty statuses are valid for local radius cycle rule")
			return
		}
		val latestAddress = if(context == null) "" else ELDManager.getLatestLocationAddress(context)
		val latestLocation = ELDManager.getLatestLocation()
		val coordinates = latestLocation?.let {
			listOf(
				it.latitude,
				it.longitude
			)
		}
		val location = latestAddress ?: ""
		onDriverStatusSwitchConfirmed(
			context,
			DriverStatusSwitchResult(
				confirmed = true,
				location = location,
				coordinates = coordinates,
				remarks = "",
				selectedModifier = null,
				driverStatus = status,
				driverStatusSwitchDialogIdentifier = identifier,
				DailyLogLocationEntryType.Auto
			)
		)
	}

	/**
	 * A switch is applied only when the result is confirmed and the UI is not blocked. Otherwise
	 * the selector and break view are restored from currentDriverStatus and
	 * previousBreakViewStatus; for example, a cancelled dialog posts the old status back.
	 */
	fun onDriverStatusSwitchConfirmed(
		context: Context?,
		driverStatusSwitchResult: DriverStatusSwitchResult,
		uiBlocked: Boolean = false
	) {
		if (driverStatusSwitchResult.confirmed && !uiBlocked) {
			ELDManager.saveDummyLocationOnStateChange()

			currentDriverStatus = driverStatusSwitchResult.driverStatus
			currentModifier = driverStatusSwitchResult.selectedModifier
			// The posted label is null when there is no Context.
			observeOnDriverStatusConfirmed.postValue(
				if(context != null && currentDriverStatus != null) currentDriverStatus!!.getLabel(context) else null
			)

			DashboardUtils.checkScreenAwake(
				driverStatusSwitchResult.driverStatus,
				driverStatusSwitchResult.selectedModifier
			) { keepScreenAwake ->
				observeScreenAwake.postValue(keepScreenAwake)
			}

			// The completion block refreshes the break-time view only after the entry is created.
			// It also syncs location to the server, which is skipped without a Context.
			DashboardUtils.createNewDailyLogEntry(
				driverStatusSwitchResult.driverStatus,
				driverStatusSwitchResult.location,
				driverStatusSwitchResult.coordinates,
				driverStatusSwitchResult.remarks,
				driverStatusSwitchResult.selectedModifier,
				driverStatusSwitchResult.locationEntryType,
				"onDriverStatusSwitchConfirmed() - Dashboard"
			) {
				LogUtil.d(
					"DEBUG",
					"Driver status changed from $currentDriverStatus to ${driverStatusSwitchResult.driverStatus}"
				)
				checkBreakTimeInProgress(context)
				context?.let { ELDManager.syncLoctionToServer(it) }
			}
			// The post-trip DVIR check runs on an IO coroutine and only ever posts true; nothing
			// here clears the flag.
			CoroutineScope(Dispatchers.IO).launch {
				if (violationChecker.isPostTripDvirPending(driverStatusSwitchResult.driverStatus)) {
					showPostTripDvirAlert.postValue(true)
				}
			}
		} else {
			observeUpdateDriverStatusSelection.postValue(currentDriverStatus)
			observePreviousBreakTimeViewSetter.postValue(previousBreakViewStatus)
		}
	}

	/**
	 * Checks if the screen should remain on based on the driver status and modifier.
	 */
	private fun checkScreenAwake(
		driverStatus: DriverStatus?,
		selectedModifier: DriverStatusModifier?
	) {
		val keepScreenAwake =
			driverStatus == DriverStatus.OnDuty ||
				driverStatus == DriverStatus.Driving ||
				(driverStatus == DriverStatus.OnDuty &&
					selectedModifier == DriverStatusModifier.YardMoves) ||
				(driverStatus == DriverStatus.OffDuty &&
					selectedModifier == DriverStatusModifier.PersonalUse)
		observeScreenAwake.postValue(keepScreenAwake)
	}

	/**
	 * Checks the last applied modifier.
	 */
	private fun checkAppliedModifier() {
		// Does nothing while currentDriverStatus is null. Otherwise it restores the last modifier
		// stored for that status and recomputes the screen-awake flag from that status and
		// modifier.
		currentDriverStatus?.let { driverStatus ->
			DashboardUtils.getLastSelectedModifier(driverStatus) { modifier ->
				currentModifier = modifier
				DashboardUtils.checkScreenAwake(driverStatus, modifier) { keepScreenAwake ->
					observeScreenAwake.postValue(keepScreenAwake)
				}
			}
		}
	}

	/**
	 * Validates whether a driver status is allowed in non-vehicle mode.
	 * In non-vehicle mode, certain statuses (Driving, SleeperBerth) are not permitted.
	 */
	private fun isValidStatusForNonVehicleMode(
		context: Context?,
		status: DriverStatus
	): Boolean {
		// Only Driving and SleeperBerth are rejected, and only while the vehicle manager reports
		// non-vehicle mode. The alert's second element is always false here.
		if (isInNonVehicleMode() &&
			(status == DriverStatus.Driving || status == DriverStatus.SleeperBerth)
		) {
			val alertMessage = when (status) {
				DriverStatus.Driving -> context?.getString(R.string.non_vehicle_driving_switch_warning)
				DriverStatus.SleeperBerth -> context?.getString(R.string.non_vehicle_sleeping_switch_warning)
				else -> ""
			}
			observeUpdateDriverStatusSelection.postValue(currentDriverStatus)
			observeDriveStatusSwitchAlert.postValue(Pair(alertMessage, false))
			return false
		}
		return true
	}

	fun isInNonVehicleMode(): Boolean = vehicleManager.isInNonVehicleMode()

	fun setCycleDataObserver(viewLifecycleOwner: LifecycleOwner) {
		// The relay is bound to viewLifecycleOwner, so it stops when that owner is destroyed.
		// postValue delivers each value on a later main-thread pass.
		ELDManager.observeCycleData().observe(viewLifecycleOwner) {
			observeCycleData.postValue(it)
		}
	}

	fun updateClocks() = ELDManager.updateClock()

	fun setRestBreakObserver(viewLifecycleOwner: LifecycleOwner) {
		ELDManager.observeRestBreakOption().observe(viewLifecycleOwner) {
			observeRestBreakOption.postValue(it)
		}
	}

	/**
	 * Reads the last value posted to observeCycleData, so it can lag a postValue that is still
	 * pending. It is 0 before any cycle data arrives.
	 */
	val breakTimeLeft get() = observeCycleData.value?.restTimerLeft ?: 0

	/**
	 * Splits a value into two display digits. For example, 7 gives 0 and 7, and 45 gives 4 and 5.
	 * Zero, negatives and values of three or more digits, such as 120, give 0 and 0.
	 */
	fun getBreakerDigits(breakTimeLeft: Int): Array<String> {
		if (breakTimeLeft <= 0) return arrayOf("0", "0")
		else {
			return when (breakTimeLeft.toString().length) {
				1 -> arrayOf("0", "${breakTimeLeft.toString()[0]}")
				2 -> arrayOf("${breakTimeLeft.toString()[0]}", "${breakTimeLeft.toString()[1]}")
				else -> arrayOf("0", "0")
			}
		}
	}

	private fun checkBreakTimeInProgress(context: Context?) {
		// The result is posted through a callback; isBreakInProgress below reads it back.
		DashboardUtils.isBreakInProgress(context) { isBreakInProgress ->
			observeBreakTimeViewSetter.postValue(isBreakInProgress)
		}
	}

	/**
	 * False until the first break check has posted.
	 */
	val isBreakInProgress get() = observeBreakTimeViewSetter.value ?: false

	fun setPreviousBreakViewState(state: Int) {
		previousBreakViewStatus = state
	}

	fun retrievePendingCoDriverRequestsCount(lifecycleOwner: LifecycleOwner) {
		// The push flag is cleared first, then the repository is asked. The count comes back
		// through observePendingCoDriverResponse.
		PushNotificationUtils.checkForCoDriverRequests.postValue(false)
		manageCoDriverRepository.retrievePendingCoDriverRequestCount(lifecycleOwner)
	}

	fun checkForPendingLogs(checkReassignedLogs: Boolean) {
		// The push flags are cleared only after the sync calls return. Both flags are cleared even
		// when reassigned logs were not synced. observePendingLogs and hasPendingLogs are only
		// ever set to true here, never back to false.
		CoroutineScope(Dispatchers.IO).launch {
			ELDManager.syncPendingLogs()    // Sync pending logs
			if (checkReassignedLogs) {
				ELDManager.syncReassignedLogs() // Sync reassigned logs
			}
			PushNotificationUtils.checkForPendingLogs.postValue(false)
			PushNotificationUtils.checkForReassignedLogs.postValue(false)
			if (ELDManager.arePendingLogsAvailable()) {
				observePendingLogs.postValue(true)
				hasPendingLogs = true
			}
		}
	}

	fun hasCodriver(): Boolean = ELDManager.hasCodriver()

	/**
	 * Validates whether a manual switch to Driving is allowed.
	 * Depends on co-driver presence, ELD connection, device type and ADC availability;
	 * posts an alert when the switch is rejected.
	 */
	private fun isValidDrivingStatusChange(
		context: Context?,
		driverStatus: DriverStatus
	): Boolean {
		// Only Driving is checked; other statuses pass. With a co-driver, the switch is refused
		// unless no device type is set and manual switching without ELD is allowed. Without a
		// co-driver, it is refused only when the feature requires an ELD connection that is not
		// Connected. In that case a configured device yields the connection error. No device with
		// manual switching allowed lets it through, and no device otherwise yields the no-vehicle
		// alert.
		if (driverStatus == DriverStatus.Driving) {
			var driverStatusToDrivingAllowed: Boolean
			var error: String? = null
			if (hasCodriver()) {
				driverStatusToDrivingAllowed = false
				if (!isDeviceTypeAvailable() &&
					appConfig.appFeatures?.allowManualSwitchingWithoutELD == true
				) {
					return true
				}
				// ADC wording is chosen only when ADC is available and the cycle rule is not
				// Mexican. The same condition sets the alert's second element further down.
				error = if (ELDManager.isAdcAvailable() && !isMexico()) {
					context?.getString(R.string.error_manual_switch_to_driving_not_allowed_with_codriver_with_adc)
				} else {
					context?.getString(R.string.error_manual_switch_to_driving_not_allowed_with_codriver)
				}
			} else {
				driverStatusToDrivingAllowed =
					!((appConfig.appFeatures?.drivingSwitchNeedsEldConnection == true) &&
						(ELDManager.observeEldConnectionStatus().value != HwConnectionStatus.Connected))
				if (!driverStatusToDrivingAllowed) {
					if (isDeviceTypeAvailable()) {
						error = if (ELDManager.isAdcAvailable() && !isMexico()) {
							context?.getString(R.string.error_manual_switch_to_driving_not_allowed_without_eld_connection_with_adc)
						} else {
							context?.getString(R.string.error_manual_switch_to_driving_not_allowed_without_eld_connection)
						}
					} else if (appConfig.appFeatures?.allowManualSwitchingWithoutELD == true) {
						driverStatusToDrivingAllowed = true
					} else {
						// This branch posts its own alert and returns at once, so its second
						// element is false whatever the ADC state.
						observeUpdateDriverStatusSelection.postValue(currentDriverStatus)
						observeDriveStatusSwitchAlert.postValue(
							Pair(
								context?.getString(R.string.error_manual_switch_to_driving_not_allowed_without_eld_vehicle),
								false
							)
						)
						return false
					}
				}
			}
			if (!driverStatusToDrivingAllowed) {
				observeUpdateDriverStatusSelection.postValue(currentDriverStatus)
				observeDriveStatusSwitchAlert.postValue(
					Pair(
						error,
						ELDManager.isAdcAvailable() && !isMexico()
					)
				)
				return false
			}
		}
		return true
	}

	fun showPcYmIndication(): Boolean = appConfig.appFeatures?.showPcYmIndication ?: false

	/**
	 * Each read fetches today's log again and replaces the cached todayDailyLog, which
	 * setShippingDocNumber then edits.
	 */
	val shippingDocNumber: String? get() {
		todayDailyLog = ELDManager.getTodayDailyLog()
		return todayDailyLog?.dailyLog?.shippingDocs
	}

	/**
	 * Depends on shippingDocNumber having loaded today's log first. If no log was loaded,
	 * nothing is saved and the callback is never invoked.
	 */
	fun setShippingDocNumber(shippingDocNumber: String?, dailyLogId: (Long) -> Unit) {
		val currentDailyLog = DailyLogUtils.getDailyLogFromCompleteData(todayDailyLog)
		currentDailyLog?.apply {
			this.shippingDocs = shippingDocNumber
			logEditRepo.saveLogDetails(this, dailyLogId)
		}
	}

	/**
	 * Equivalent to any status other than OffDuty, or OffDuty with PersonalUse. A null status
	 * counts as not OffDuty, so tracking is on before any status is loaded. OffDuty with YardMoves
	 * or with no modifier turns tracking off.
	 */
	fun shouldTrackLocation() = (
		(currentDriverStatus != DriverStatus.OffDuty) ||
			(
				currentDriverStatus == DriverStatus.OffDuty &&
					currentModifier == DriverStatusModifier.PersonalUse
				)
		)

	fun isDOTInspectionEnabled() = subscriptionsManager.isDotInspectionsEnabled()

	/**
	 * Cycle time remaining is hidden under Mexican cycle rules.
	 */
	fun showCycleTimeRemaining() = !isMexico()

	fun isMexico() = settingsManager.getCycleRule().isMexico

	/**
	 * Any device type other than NONE counts as available. The driving check uses this to choose
	 * between the connection error and manual switching.
	 */
	fun isDeviceTypeAvailable() = vehicleManager.getDeviceType() != DeviceType.NONE

	val isDeferralTakenForPrevDay: Boolean get() {
		// True only when Canada compliance is on, ELDManager reports a deferral status of 2, and
		// the cycle is one of the four listed Canada-south or Alberta rules. A null compliance
		// preference counts as false.
		val canadaCompliance = PreferenceHelper.isCanadaCompliance() ?: false
		val cycle = settingsManager.getCycleRule()
		return canadaCompliance &&
			(ELDManager.getDeferralStatus() == 2) &&
			(
				cycle == CycleRule.CANADA_120_14_SOUTH ||
					cycle == CycleRule.CANADA_70_7_SOUTH ||
					cycle == CycleRule.ALBERTA_70_7 ||
					cycle == CycleRule.ALBERTA_120_14
				)
	}

	/**
	 * Keeps no local state: both reads and writes go straight to ELDManager.
	 */
	var isDeferralAlertNeedsToShow: Boolean get() = ELDManager.isDeferralAlertNeedsToShow()
		set(value) = ELDManager.setDeferralAlertNeedsToShow(value)
}
