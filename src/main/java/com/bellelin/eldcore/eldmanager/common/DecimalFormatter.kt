package com.bellelin.eldcore.eldmanager.common

import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale
import kotlin.math.pow
import kotlin.math.round

object DecimalFormatter {
    private fun getDecimalFormatter(pattern: String): DecimalFormat {
        // Grouping is off, so 1234.5 formats as "1234.5", not "1,234.5".
        val format: DecimalFormat = DecimalFormat(pattern, DecimalFormatSymbols.getInstance(Locale.US)) as DecimalFormat
        format.isGroupingUsed = false

        //Since number format can be different for other countries/locale, it's better to use the US locale
        // Example: 2.5 in US is written as 2,5 in German.
        val symbols = DecimalFormatSymbols.getInstance(Locale.US)
        symbols.decimalSeparator = '.'
        format.decimalFormatSymbols = symbols

        return format

    }

    /**
     * Method to format the number and display it in given pattern
     *
     * @param number
     * @param pattern
     * @return string Formatted
     */
    fun format(number: Double, pattern: String): String {
        return getDecimalFormatter(pattern).format(number)
    }

    /**
     * Method to round double to given places
     *
     * @param input
     * @param places
     * @return
     */
    fun roundDecimal(input: Double, places: Int = 2): Double {
        val factor = 10.0.pow(places)
        // kotlin.math.round sends ties to the even neighbour, e.g. 0.125 with 2 places gives 12.5,
        // which rounds to 12, so the result is 0.12.
        return round(input * factor) / factor
    }

}
