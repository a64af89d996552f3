/*
 * Shows a chart entry's value in a marker. Each time an entry is highlighted, refreshContent
 * writes generateText of it into the marker's text view and then lets the base class refresh, in
 * that order so the marker is measured with its new text. Subclasses can override generateText for
 * other text.
 */
package com.fentevik.motorcycle.widget.chart

import android.content.Context
import android.widget.TextView
import com.fentevik.motorcycle.R
import com.github.mikephil.charting.components.MarkerView
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.highlight.Highlight
import java.text.DecimalFormat

/**
 * A chart marker that shows [generateText] of the highlighted entry.
 */
open class NumberMarkerView(context: Context, pattern: String) : MarkerView(context, R.layout.marker_number) {

    private val format = DecimalFormat(pattern)

    private val content: TextView = findViewById(R.id.tv_content)

    /**
     * The entry's y in the pattern's DecimalFormat.
     */
    open fun generateText(e: Entry): CharSequence = format.format(e.y.toDouble())

    override fun refreshContent(e: Entry, highlight: Highlight) {
        content.text = generateText(e)
        super.refreshContent(e, highlight)
    }
}
