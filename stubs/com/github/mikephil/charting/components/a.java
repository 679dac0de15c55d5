// Stand-in for a chart library's component base (axis, legend, description): keeps the limit lines
// and the text it is given; the drawing settings have nothing to draw here.
package com.github.mikephil.charting.components;

import java.util.ArrayList;
import java.util.List;

public class a {
    private final List<LimitLine> limitLines = new ArrayList<LimitLine>();
    private String text;

    public void a(LimitLine limitLine) {
        limitLines.add(limitLine);
    }

    public void a(String text) {
        this.text = text;
    }

    public void a(boolean drawGridLines) {
    }

    public void b(boolean drawAxisLine) {
    }

    public void c(boolean drawLabels) {
    }

    public void d(boolean enabled) {
    }

    public void e(boolean centerLabels) {
    }

    public void a(float width) {
    }

    public void b(float granularity) {
    }

    public void d(float minimum) {
    }

    public void g(int textSize) {
    }

    public void a(int labelCount, boolean force) {
    }
}
