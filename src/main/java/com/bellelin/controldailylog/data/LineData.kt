/*
 * Chart data whose sets are all LineDataSets, as the daily-log renderer reads them.
 */
package com.bellelin.controldailylog.data

class LineData(xVals: List<String>, dataSets: List<LineDataSet>) :
    BarLineScatterCandleData<LineDataSet>(xVals, dataSets)
