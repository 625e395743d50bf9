/*
 * Builds a new RuleConfig for a chosen CycleRule, and consults vehicleType only for the two USA
 * rules. The two mutable flags on this singleton are read at each call and copied into the new
 * config, so they must be set before getCycleRuleConfig runs; configs built earlier keep the
 * values they got. Every rule either gets its own config class or falls back to the USA 60/7
 * property config.
 */
package com.bellelin.eldcore.eldmanager.cyclerule

import com.bellelin.eldcore.models.settings.CycleRule
import com.bellelin.eldcore.models.settings.VehicleType

object CycleRuleConfig {
    /**
     * Equals 3600; getCycleRuleConfig does not read it.
     */
    const val defaultCycleTime = 60 * 60

    /**
     * Forwarded only to the Passenger and Property configs built for USA_60_7 and USA_70_8; no
     * other branch passes it.
     */
    var newHosRules = true
    /**
     * Forwarded only to the four Canada configs as isTeamDrivingEnabled; every other branch
     * ignores it.
     */
    var teamDrivingEnabled = false

    /**
     * With no arguments this returns a PropertyRuleConfig for USA_60_7.
     */
    fun getCycleRuleConfig(
        cycleRule: CycleRule = CycleRule.USA_60_7,
        vehicleType: VehicleType = VehicleType.Property,
    ): RuleConfig {
        return when (cycleRule) {
            CycleRule.USA_60_7 -> {
                // Any vehicle type other than Passenger, Property included, gets a
                // PropertyRuleConfig.
                when (vehicleType) {
                    VehicleType.Passenger -> {
                        PassengerRuleConfig(
                            cycleRule = CycleRule.USA_60_7,
                            newHosRules = newHosRules
                        )
                    }

                    else -> {
                        // The passenger and property configs get the same cycleRule and
                        // newHosRules arguments; only the class differs.
                        PropertyRuleConfig(
                            cycleRule = CycleRule.USA_60_7,
                            newHosRules = newHosRules
                        )
                    }
                }
            }

            CycleRule.USA_70_8 -> {
                when (vehicleType) {
                    VehicleType.Passenger -> {
                        PassengerRuleConfig(
                            cycleRule = CycleRule.USA_70_8,
                            newHosRules = newHosRules
                        )
                    }

                    else -> {
                        PropertyRuleConfig(
                            cycleRule = CycleRule.USA_70_8,
                            newHosRules = newHosRules
                        )
                    }
                }
            }

            // From here on only the Canada branches read a flag; the Texas, Mexico, local radius,
            // Alberta, California and Florida configs get nothing but their cycleRule.
            CycleRule.TEXAS_70_7 -> {
                TexasRuleConfig(
                    cycleRule = CycleRule.TEXAS_70_7
                )
            }


            CycleRule.CANADA_70_7_SOUTH -> {
                // With teamDrivingEnabled true, this config's sleeper berth limit defaults to 480
                // minutes instead of 600.
                CanadaSouth70RuleConfig(
                    cycleRule = CycleRule.CANADA_70_7_SOUTH,
                    isTeamDrivingEnabled = teamDrivingEnabled
                )
            }

            CycleRule.CANADA_120_14_SOUTH -> {
                CanadaSouth120RuleConfig(
                    isTeamDrivingEnabled = teamDrivingEnabled,
                    cycleRule = CycleRule.CANADA_120_14_SOUTH
                )
            }

            CycleRule.CANADA_80_7_NORTH -> {
                CanadaNorth80RuleConfig(
                    isTeamDrivingEnabled = teamDrivingEnabled,
                    cycleRule = CycleRule.CANADA_80_7_NORTH
                )
            }

            CycleRule.CANADA_120_14_NORTH -> {
                CanadaNorth120RuleConfig(
                    isTeamDrivingEnabled = teamDrivingEnabled,
                    cycleRule = CycleRule.CANADA_120_14_NORTH
                )
            }

            CycleRule.MEXICO -> {
                MexicoRuleConfig(
                    cycleRule = CycleRule.MEXICO
                )
            }

            CycleRule.LOCAL_RADIUS -> {
                LocalRadiusRuleConfig(
                    cycleRule = CycleRule.LOCAL_RADIUS
                )
            }

            CycleRule.ALBERTA_70_7 -> {
                Alberta70RuleConfig(cycleRule = CycleRule.ALBERTA_70_7)
            }

            CycleRule.ALBERTA_120_14 -> {
                Alberta120RuleConfig(cycleRule = CycleRule.ALBERTA_120_14)
            }

            CycleRule.CALIFORNIA_PROPERTY_INTRASTATE_80_8 -> {
                CaliforniaPropertyIntrastateRuleConfig(cycleRule = CycleRule.CALIFORNIA_PROPERTY_INTRASTATE_80_8)
            }

            CycleRule.CALIFORNIA_PASSENGER_INTRASTATE_80_8 -> {
                CaliforniaPassengerIntrastateRuleConfig(cycleRule = CycleRule.CALIFORNIA_PASSENGER_INTRASTATE_80_8)
            }

            CycleRule.CALIFORNIA_SCHOOL_PUPIL -> {
                CaliforniaSchoolPupilConfig(cycleRule = CycleRule.CALIFORNIA_SCHOOL_PUPIL)
            }

            CycleRule.CALIFORNIA_FLAMMABLE_LIQUID -> {
                CaliforniaFlammableLiquidConfig(cycleRule = CycleRule.CALIFORNIA_FLAMMABLE_LIQUID)
            }

            CycleRule.CALIFORNIA_FARM_PRODUCT -> {
                CaliforniaFarmProductRuleConfig(cycleRule = CycleRule.CALIFORNIA_FARM_PRODUCT)
            }

            CycleRule.FLORIDA_PROPERTY_INTRASTATE_70_7 -> {
                Florida70RuleConfig(cycleRule = CycleRule.FLORIDA_PROPERTY_INTRASTATE_70_7)
            }

            CycleRule.FLORIDA_PROPERTY_INTRASTATE_80_8 -> {
                Florida80RuleConfig(cycleRule = CycleRule.FLORIDA_PROPERTY_INTRASTATE_80_8)
            }


            else -> {
                // Catches any CycleRule not listed above with the USA 60/7 property config;
                // newHosRules is not passed here, so PropertyRuleConfig's own default for it
                // applies instead of the flag.
                PropertyRuleConfig(
                    cycleRule = CycleRule.USA_60_7
                )
            }
        }
    }
}
