/*
 * Supplies the More screen with availability checks and actions. Most members delegate directly to
 * the subscriptions manager, app and More configuration, user manager or repository. The view
 * model holds no state of its own. Only isDvirAvailable and isDeferralEnabled combine several
 * inputs. isDeferralEnabled merges the compliance preference, ELD deferral status, cycle rule and
 * current driver status.
 */
package com.bellelin.eld.ui.more

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.bellelin.eld.ClutchApp
import com.bellelin.eld.R
import com.bellelin.eld.config.AppConfiguration
import com.bellelin.eld.config.AppFeatures
import com.bellelin.eld.config.MoreConfiguration
import com.bellelin.eld.config.MoreConfigurationItem
import com.bellelin.eldcore.eldmanager.ELDManager
import com.bellelin.eldcore.managers.SettingsManager
import com.bellelin.eldcore.managers.UserManager
import com.bellelin.eldcore.models.DriverStatus
import com.bellelin.eldcore.models.UserRole
import com.bellelin.eldcore.models.settings.CycleRule
import com.bellelin.eldcore.preferences.PreferenceHelper
import com.bellelin.eldcore.repositories.MoreRepository
import com.bellelin.eldcore.subscriptions.SubscriptionsManager
import com.bellelin.eldcore.utils.EldManagerUtils

class MoreViewModel(
    private val subscriptionsManager: SubscriptionsManager,
    private val appConfig: AppConfiguration,
    private val moreConfiguration: MoreConfiguration,
    private val repository: MoreRepository,
    private val userManager: UserManager,
    private val settingsManager: SettingsManager,
) : ViewModel() {

    /**
     * Returns the pair (available, error string ID). The ID is set only when DVIR is not enabled,
     * so the caller can show the upgrade message.
     */
    val isDvirAvailable: Pair<Boolean, Int?>
        get() {
            var available = true
            var errorStringId: Int? = null
            if (!subscriptionsManager.isDvirEnabled()) {
                available = false
                errorStringId = R.string.subscription_upgrade_required_dvir
            }

            return Pair(available, errorStringId)
        }

    val isAccidentsAvailable: Boolean
        get() = subscriptionsManager.isAccidentsEnabled()

    val isDailyDocumentsAvailable: Boolean
        get() = subscriptionsManager.isDailyDocumentsEnabled()

    val appFeatures: AppFeatures?
        get() = appConfig.appFeatures

    val moreScreenItems: List<MoreConfigurationItem>?
        get() = moreConfiguration.moreItems

    fun setSelectedRole(userRole: UserRole) = repository.setSelectedRole(userRole)

    val userRoles: List<String>?
        get() = userManager.getRoles()

    fun isMechanicLoginEnabled(): Boolean = subscriptionsManager.isMechanicLoginEnabled()

    /**
     * Stops the ELD manager with the application instance rather than a caller context.
     */
    fun stopEldManager() = ELDManager.stop(ClutchApp.instance)

    /**
     * Hands out the repository's own LiveData, so observers receive whatever the repository posts.
     */
    fun observeRoleSwitch(): MutableLiveData<String> = repository.observeRoleSwitch

    fun checkNextScreenForRoleSwitch(nextRole: UserRole) =
        repository.checkNextScreenForRoleSwitch(nextRole)

    fun isFuelInfoAvailable(): Boolean = subscriptionsManager.isFuelTrackerEnabled()

    fun isPoliciesProcedureEnabled(): Boolean =
        subscriptionsManager.isPoliciesAndProceduresEnabled()

    /**
     * Deferral needs four things: Canada compliance, deferral status 0, one of four Canadian or
     * Alberta cycle rules, and a driver who is off duty or has no off-duty time left. Example:
     * CANADA_70_7_SOUTH with status 0 while on duty gives true if hosOffDutyLeft() is 0. With any
     * other remaining value it gives false.
     */
    fun isDeferralEnabled(): Boolean {
        var isDeferralEnabled = false
        // Comparing with true makes a null compliance result count as not compliant.
        if (PreferenceHelper.isCanadaCompliance() == true && ELDManager.getDeferralStatus() == 0) {
            // getCycleRule is read again for each comparison, up to four times.
            if (settingsManager.getCycleRule() == CycleRule.CANADA_120_14_SOUTH ||
                settingsManager.getCycleRule() == CycleRule.CANADA_70_7_SOUTH ||
                settingsManager.getCycleRule() == CycleRule.ALBERTA_70_7 ||
                settingsManager.getCycleRule() == CycleRule.ALBERTA_120_14
            ) {
                val eldDriverStatus = EldManagerUtils.getCurrentDriverStatus()
                if (eldDriverStatus == DriverStatus.OffDuty) {
                    isDeferralEnabled = true
                } else if (ELDManager.hosOffDutyLeft() == 0) {
                    isDeferralEnabled = true
                }
            }
        }
        return isDeferralEnabled
    }

    /**
     * A vehicle counts as available exactly when the repository is not in non-vehicle mode.
     */
    fun isVehicleAvailable(): Boolean = !repository.isNonVehicleMode()

    fun syncConnectivityLogs(context: Context) = repository.syncConnectivityLogs(context)

}
