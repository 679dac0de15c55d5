// Stand-in for a chart library's axis label formatter.
package com.github.mikephil.charting.b;

public interface c_2 {
    String a(float value, com.github.mikephil.charting.components.a axis);
}
