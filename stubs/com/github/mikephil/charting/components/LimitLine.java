// Stand-in for a chart library's limit line: a value marked on an axis, with its label.
package com.github.mikephil.charting.components;

public class LimitLine {
    private final float limit;
    private final String label;

    public LimitLine(float limit, String label) {
        this.limit = limit;
        this.label = label;
    }
}
