/*
 * Formats a chart marker as a whole-number fuel percentage and, when the device has a fuelTotal,
 * also shows the matching volume through the default unit helper.
 */
package com.fentevik.motorcycle.ui.analyze

import android.content.Context

import com.github.mikephil.charting.data.Entry
import com.fentevik.motorcycle.App
import com.fentevik.motorcycle.data.api.model.Device
import com.fentevik.motorcycle.widget.chart.NumberMarkerView

class OilMarkerView(context: Context, private val getDevice: () -> Device) : NumberMarkerView(context, "##0'%'") {

    override fun generateText(e: Entry): CharSequence {
        val percentText = super.generateText(e)
        val device = getDevice()
        // Example: fuelTotal 40 and e.y 25 gives 40 * 25 / 100 = 10 for asLiter. A null fuelTotal
        // returns the percent text alone.
        device.fuelTotal?.let {
            return percentText.toString() + " " + App.app().defaultUnitHelper.asLiter(it * e.y / 100)
        } ?: return percentText
    }
}
