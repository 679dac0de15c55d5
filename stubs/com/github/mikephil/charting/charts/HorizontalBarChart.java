// Stand-in for a chart library's horizontal bar chart (a renderer, not rebuilt): a plain view that
// keeps its data and its components' settings and draws nothing.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;

public class HorizontalBarChart extends View {
    private final AxisBase description = new AxisBase();
    private final AxisBase legend = new AxisBase();
    private final XAxis xAxis = new XAxis();
    private final YAxis axisLeft = new YAxis();
    private final YAxis axisRight = new YAxis();
    private BarData data;

    public HorizontalBarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Returns a plain AxisBase, where the library returns its Description type.
     */
    public AxisBase getDescription() {
        return description;
    }

    /**
     * A plain AxisBase as well, where the library's chart returns a Legend.
     */
    public AxisBase getLegend() {
        return legend;
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    public YAxis getAxisLeft() {
        return axisLeft;
    }

    public YAxis getAxisRight() {
        return axisRight;
    }

    public void setData(BarData data) {
        this.data = data;
        invalidate();
    }

    /** Animates the bars in over the given times; nothing is drawn here. */
    public void animateXY(int durationX, int durationY) {
    }

    /**
     * These setters ignore their arguments, whereas the library's chart keeps the settings and
     * applies them when it draws and handles touches.
     */
    public void setDrawGridBackground(boolean enabled) {
    }

    public void setAutoScaleMinMaxEnabled(boolean enabled) {
    }

    public void setPinchZoom(boolean enabled) {
    }

    public void setDoubleTapToZoomEnabled(boolean enabled) {
    }

    public void setScaleXEnabled(boolean enabled) {
    }

    public void setScaleYEnabled(boolean enabled) {
    }

    public void setMaxVisibleValueCount(int count) {
    }

    public void setExtraRightOffset(float offset) {
    }

    public void setDrawBarShadow(boolean enabled) {
    }

    public void setDrawValueAboveBar(boolean enabled) {
    }

    public void setDrawBorders(boolean enabled) {
    }

    public void setHardwareAccelerationEnabled(boolean enabled) {
    }
}
