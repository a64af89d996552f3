/*
 * Checks the text OilMarkerView shows for a highlighted fuel percentage, with the device supplied
 * through a lambda.
 */
package com.fentevik.motorcycle

import android.widget.TextView
import com.fentevik.motorcycle.data.api.model.Device
import com.fentevik.motorcycle.ui.analyze.OilMarkerView
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.highlight.Highlight
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class OilMarkerViewTest {

    /** What the marker shows when a chart highlights a fuel level of 45 %. */
    private fun shown(device: Device): String {
        val marker = OilMarkerView(App.app()) { device }
        marker.refreshContent(Entry(1f, 45f), Highlight(1f, 45f, 0))
        return marker.findViewById<TextView>(R.id.tv_content)!!.text.toString()
    }

    @Test
    fun showsThePercentageAndTheLitresOfAKnownTank() {
        // 45 % of a 20 L tank is 9 L, printed without decimals after the percentage.
        assertEquals("45% 9 L", shown(Device("oil-1", 20.0)))
    }

    @Test
    fun showsOnlyThePercentageWithoutATankSize() {
        // A device made without a tank size gets no litre part at all.
        assertEquals("45%", shown(Device("oil-2")))
    }
}
