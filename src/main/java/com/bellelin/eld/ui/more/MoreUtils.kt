/*
 * Filters the configured More-screen items down to the ones shown now, keeping their input order.
 * Each item must first pass the enable flag for its role. Then a few known string names add a
 * condition from feature flags, subscriptions or preferences. Names not listed pass once the role
 * check succeeds.
 */
package com.bellelin.eld.ui.more

import com.bellelin.eld.config.AppFeatures
import com.bellelin.eld.config.MoreConfigurationItem
import com.bellelin.eldcore.models.UserRole
import com.bellelin.eldcore.preferences.PreferenceHelper

object MoreUtils {

    fun getMoreItems(
        moreScreenItems: List<MoreConfigurationItem>,
        selectedRole: String?,
        appFeatures: AppFeatures?,
        isPoliciesAndProceduresEnabled: Boolean,
        userRoles: List<String>?,
        isDeferralEnabled: Boolean
    ): List<MoreConfigurationItem> {
        // Any other role, including null, is treated as mechanic and is checked against
        // enabledForMechanic.
        val isDriverRole = selectedRole == UserRole.Driver.value
        val filteredItems = mutableListOf<MoreConfigurationItem>()
        moreScreenItems.forEach { item ->

            var forAppsFlyerTracking = false
            // Despite its name, forAppsFlyerTracking only holds the item's per-role enable flag
            // here.
            if (isDriverRole)
                forAppsFlyerTracking = item.enabledForDriver
            else
                forAppsFlyerTracking = item.enabledForMechanic

            if (!forAppsFlyerTracking)
                return@forEach

            // The match uses the string-resource field name. The switch items need at least two
            // user roles, and a null role list counts as zero.
            val displayItem = when (item.itemStringId) {
                "more_item_debug_malfunction" -> {
                    false // Hidden from list
                }

                "more_item_switch_to_driver", "more_item_switch_to_mechanic" -> {
                    (userRoles?.size ?: 0) > 1
                }

                "more_item_fleet_ops" -> {
                    // Fleet ops stays hidden for non-driver roles even when its mechanic flag is
                    // set.
                    isDriverRole && PreferenceHelper.isFleetOpsEnabled()
                }

                "more_item_policies" -> {
                    isPoliciesAndProceduresEnabled
                }

                "more_item_fuel_info" -> {
                    // A null appFeatures hides both fuel info and accidents.
                    appFeatures?.fuelInfoMenu ?: false
                }

                "more_item_mock_eld" -> {
                    PreferenceHelper.isDevOptionsEnabled()
                }

                "more_item_defer_time" -> {
                    isDeferralEnabled
                }

                "more_item_daily_documents" -> {
                    PreferenceHelper.getCurrentTier().isNonFreemiumOrNA()
                }

                "more_item_accidents" -> {
                    appFeatures?.accidents ?: false
                }

                else -> {
                    true
                }
            }

            // Only items whose condition came out true are added.
            if (displayItem) filteredItems.add(item)
        }
        return filteredItems
    }
}
