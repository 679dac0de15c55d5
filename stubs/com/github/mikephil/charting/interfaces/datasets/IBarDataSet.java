// Stand-in for a chart library's bar data set interface.
package com.github.mikephil.charting.interfaces.datasets;

public interface IBarDataSet {
}
