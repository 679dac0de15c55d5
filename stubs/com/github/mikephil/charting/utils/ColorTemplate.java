// Stand-in for a chart library's colour templates: plain colours that tell the bars apart.
package com.github.mikephil.charting.utils;

public final class ColorTemplate {
    public static final int[] a = { 0xFF1E88E5, 0xFF43A047, 0xFFFB8C00, 0xFF8E24AA, 0xFFE53935 };
}
