package com.bellelin.controldailylog

import com.bellelin.controldailylog.utils.FillFormatter

/** The formatter a chart holds when none is given. */
class DefaultFillFormatter : FillFormatter
