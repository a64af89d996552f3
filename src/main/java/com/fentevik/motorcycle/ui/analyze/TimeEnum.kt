package com.fentevik.motorcycle.ui.analyze

import androidx.annotation.StringRes
import com.fentevik.motorcycle.R
import java.util.Calendar
import java.util.Date

/**
 * The time spans the filter offers, each [amount] of a Calendar [field].
 */
enum class TimeEnum(@StringRes val title: Int, private val field: Int, private val amount: Int) {
    DAY_1(R.string.time_day_1, Calendar.DAY_OF_MONTH, 1),
    DAY_3(R.string.time_day_3, Calendar.DAY_OF_MONTH, 3),
    WEEK_1(R.string.time_week_1, Calendar.DAY_OF_MONTH, 7),
    MONTH_1(R.string.time_month_1, Calendar.MONTH, 1);

    /**
     * The start of the span that ends now.
     */
    fun nowStart(): Date = add(Date(), -amount)

    /**
     * The end of the span that begins at [start].
     */
    fun next(start: Date): Date = add(start, amount)

    private fun add(date: Date, amount: Int): Date = Calendar.getInstance().run {
        time = date
        add(field, amount)
        time
    }
}
