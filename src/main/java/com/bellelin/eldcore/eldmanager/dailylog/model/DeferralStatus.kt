/*
 * Deferral states with numeric values; get matches the constant name, not the number, so "Day1"
 * gives Day1 but "1" gives None.
 */
package com.bellelin.eldcore.eldmanager.dailylog.model

enum class DeferralStatus(val value: Int) {
    Completed( -1 ),
    None(  0 ),
    Day1(  1 ),
    Day2(  2 );

    companion object {
        fun get(value: String) =
            when (value) {
                Completed.name -> Completed
                None.name -> None
                Day1.name -> Day1
                Day2.name -> Day2
                else -> None
            }
    }
}
