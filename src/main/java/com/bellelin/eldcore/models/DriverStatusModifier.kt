/*
 * Enumerates eight driver status modifiers, with no values or lookup attached.
 */
package com.bellelin.eldcore.models

enum class DriverStatusModifier{YardMoves,PersonalUse,EngineOnPersonalUse,OilfieldWaiting,AdverseDrivingCondition,NonDotTrip,AgExemption,BigDayShortHaul}
