// Stand-in for a chart library's axis label formatter.
package com.github.mikephil.charting.formatter;

public interface IAxisValueFormatter {
    String getFormattedValue(float value, com.github.mikephil.charting.components.a axis);
}
