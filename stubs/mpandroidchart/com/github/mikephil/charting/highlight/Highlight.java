/*
 * Stand-in for MPAndroidChart (no registry here serves it), written from this app's calls: the
 * point of a chart that a touch selected. The app only passes it on.
 */
package com.github.mikephil.charting.highlight;

public class Highlight {

    public Highlight(float x, float y, int dataSetIndex) {
    }
}
