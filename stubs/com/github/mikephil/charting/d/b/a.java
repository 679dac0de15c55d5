// Stand-in for a chart library's bar data set interface.
package com.github.mikephil.charting.d.b;

public interface a {
}
