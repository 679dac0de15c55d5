// Stand-in for a chart library's bar data: keeps its data sets, bar width and value text size.
package com.github.mikephil.charting.data;

import java.util.List;

public class a {
    private final List<com.github.mikephil.charting.d.b.a> dataSets;
    private float barWidth;
    private float valueTextSize;

    public a(List<com.github.mikephil.charting.d.b.a> dataSets) {
        this.dataSets = dataSets;
    }

    public void a(float barWidth) {
        this.barWidth = barWidth;
    }

    public void b(float valueTextSize) {
        this.valueTextSize = valueTextSize;
    }
}
