// Stand-in for a chart library's bar data set: keeps its entries, label and colours.
package com.github.mikephil.charting.data;

import java.util.List;

public class b implements com.github.mikephil.charting.d.b.a {
    private final List<BarEntry> entries;
    private final String label;
    private List<Integer> colors;

    public b(List<BarEntry> entries, String label) {
        this.entries = entries;
        this.label = label;
    }

    public void a(List<Integer> colors) {
        this.colors = colors;
    }
}
