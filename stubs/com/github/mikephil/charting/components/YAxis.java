// Stand-in for a chart library's y axis.
package com.github.mikephil.charting.components;

public class YAxis extends AxisBase {
}
