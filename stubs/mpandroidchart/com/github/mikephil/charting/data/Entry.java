/*
 * Stand-in for MPAndroidChart (no registry here serves it), written from this app's calls: a
 * chart's data point.
 */
package com.github.mikephil.charting.data;

public class Entry {

    private final float mY;

    /** x places the entry along the chart; only y is read here. */
    public Entry(float x, float y) {
        mY = y;
    }

    public float getY() {
        return mY;
    }
}
