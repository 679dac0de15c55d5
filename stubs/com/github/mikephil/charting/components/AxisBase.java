// Stand-in for a chart library's axis base, here also the chart's description and legend: keeps the
// limit lines and the text it is given; the drawing settings have nothing to draw here.
package com.github.mikephil.charting.components;

import java.util.ArrayList;
import java.util.List;

public class AxisBase {
    private final List<LimitLine> limitLines = new ArrayList<LimitLine>();
    private String text;

    public void addLimitLine(LimitLine limitLine) {
        limitLines.add(limitLine);
    }

    public void setText(String text) {
        this.text = text;
    }

    /**
     * Empty in this stub, unlike MPAndroidChart, where it sets whether grid lines are drawn.
     */
    public void setDrawGridLines(boolean drawGridLines) {
    }

    public void setDrawAxisLine(boolean drawAxisLine) {
    }

    public void c(boolean drawLabels) {
    }

    public void setEnabled(boolean enabled) {
    }

    public void e(boolean centerLabels) {
    }

    public void a(float width) {
    }

    public void b(float granularity) {
    }

    public void setAxisMinimum(float minimum) {
    }

    public void g(int textSize) {
    }

    public void setLabelCount(int labelCount, boolean force) {
    }
}
