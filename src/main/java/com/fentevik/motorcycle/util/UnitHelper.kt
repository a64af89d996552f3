/*
 * Turns a liter amount into the app's liter string with at most one decimal, so 3.0 becomes 3 and
 * 2.46 becomes 2.5.
 */
package com.fentevik.motorcycle.util

import android.content.Context
import com.fentevik.motorcycle.R
import java.text.DecimalFormat

/**
 * Quantities as text with their units.
 */
class UnitHelper(private val context: Context) {

    fun asLiter(liter: Double): String = context.getString(R.string.unit_liter, DecimalFormat("0.#").format(liter))
}
