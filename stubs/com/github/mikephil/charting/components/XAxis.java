// Stand-in for a chart library's x axis: keeps its label formatter.
package com.github.mikephil.charting.components;

import com.github.mikephil.charting.b.c_2;

public class XAxis extends a {
    public enum XAxisPosition {
        BOTTOM
    }

    private XAxisPosition position;
    private c_2 valueFormatter;

    public void a(XAxisPosition position) {
        this.position = position;
    }

    public void a(c_2 valueFormatter) {
        this.valueFormatter = valueFormatter;
    }
}
