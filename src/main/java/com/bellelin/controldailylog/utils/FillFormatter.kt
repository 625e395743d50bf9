package com.bellelin.controldailylog.utils

/**
 * Where the area under a line is filled to. The daily-log line is never filled, so a formatter is
 * only held by the chart and asks for nothing.
 */
interface FillFormatter
