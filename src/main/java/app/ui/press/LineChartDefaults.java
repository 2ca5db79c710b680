/*
 * Supplies defaults for a profile line chart: a label formatter that turns a Float into a String,
 * and style(), which replaces each parameter whose bit is set in defaults and packs the 28 values
 * into a new ProfileLineChartStyle. Several color defaults are read through the composer argument,
 * and two later defaults are derived from lineColor, so the order of the default checks matters.
 */
package app.ui.press;

import E.b1_2;
import E.e1_2;

import E1.h_2;

import P0.Z1_2;
import P0.a2_2;
import P0.x0_2;

import app.theme3.AppTextStyles;

import cq.l_2;

import fq.b_2;

import i0.h3_2;

import m0.r_2;
import m0.t_2;

import r1.A1_2;

public final class LineChartDefaults {
    public static final int $stable = 0;
    /**
     * Single shared instance; the private constructor allows no others.
     */
    public static final LineChartDefaults INSTANCE = new LineChartDefaults();

    private LineChartDefaults() {
    }

    private static String formatFloat(float value) {
        // Passes value to b_2.f and returns String.valueOf of its result.
        return String.valueOf(b_2.f(value));
    }

    /**
     * Default formatter for chart value labels.
     */
    public final l_2 formatter() {
        // A non-Float argument throws ClassCastException, and null throws NullPointerException
        // when unboxed.
        return value -> formatFloat((Float) value);
    }

    /**
     * Provide defaults for all visual and sizing tokens used by the chart.
     *
     * @return [ProfileLineChartStyle] carrying the default style values.
     */
    public final ProfileLineChartStyle style(float height, e1_2 contentPaddingValues, float labelWidth, float labelSpacing, long lineColor, float lineWidth, int lineCap, int lineJoin, long gridColor, float gridLineWidth, int gridLineCount, float gridDashLength, float gridGapLength, boolean showGrid, long axisColor, float axisWidth, A1_2 labelTextStyle, long labelColor, float labelPadding, boolean showMinLabel, boolean showMaxLabel, long fillColor, float fillStrokeWidth, float fillOffset, long selectionColor, float selectionRadius, float selectionAlpha, float selectionOffset, r_2 composer, int changed, int changed1, int changed2, int defaults) {
        // Bit n of defaults selects parameter n+1 in declaration order; for example defaults 0x21
        // replaces only height and lineWidth and keeps every other passed value.
        if ((defaults & 1) != 0) {
            height = h_2.o(172);
        }
        if ((defaults & 2) != 0) {
            contentPaddingValues = b1_2.g(0.0F, h_2.o(16), 1, null);
        }
        if ((defaults & 4) != 0) {
            labelWidth = h_2.o(64);
        }
        if ((defaults & 8) != 0) {
            labelSpacing = h_2.o(12);
        }
        if ((defaults & 0x10) != 0) {
            // Colors come from h3_2.a.a(composer, h3_2.b); gridColor and axisColor both use its J
            // getter, so by default they match.
            lineColor = h3_2.a.a(composer, h3_2.b).L();
        }
        if ((defaults & 0x20) != 0) {
            lineWidth = h_2.o(3);
        }
        if ((defaults & 0x40) != 0) {
            lineCap = Z1_2.a.b();
        }
        if ((defaults & 0x80) != 0) {
            lineJoin = a2_2.a.c();
        }
        if ((defaults & 0x100) != 0) {
            gridColor = h3_2.a.a(composer, h3_2.b).J();
        }
        if ((defaults & 0x200) != 0) {
            gridLineWidth = h_2.o(1);
        }
        if ((defaults & 0x400) != 0) {
            // A plain count of 3, not passed through h_2.o like the sizes.
            gridLineCount = 3;
        }
        if ((defaults & 0x800) != 0) {
            gridDashLength = h_2.o(6);
        }
        if ((defaults & 0x1000) != 0) {
            gridGapLength = h_2.o(8);
        }
        if ((defaults & 0x2000) != 0) {
            showGrid = true;
        }
        if ((defaults & 0x4000) != 0) {
            axisColor = h3_2.a.a(composer, h3_2.b).J();
        }
        if ((defaults & 0x8000) != 0) {
            axisWidth = h_2.o(1);
        }
        if ((defaults & 0x10000) != 0) {
            labelTextStyle = AppTextStyles.INSTANCE.getTitleLarge();
        }
        if ((defaults & 0x20000) != 0) {
            labelColor = h3_2.a.a(composer, h3_2.b).Q();
        }
        if ((defaults & 0x40000) != 0) {
            labelPadding = h_2.o(12);
        }
        if ((defaults & 0x80000) != 0) {
            showMinLabel = true;
        }
        if ((defaults & 0x100000) != 0) {
            showMaxLabel = true;
        }
        if ((defaults & 0x200000) != 0) {
            // Reads lineColor after its default step, so when both bits are set the fill uses the
            // default line color; moving this above that step would read the caller's placeholder
            // value.
            fillColor = x0_2.l(lineColor, 0.2F, 0.0F, 0.0F, 0.0F, 14, null);
        }
        if ((defaults & 0x400000) != 0) {
            fillStrokeWidth = h_2.o(1);
        }
        if ((defaults & 0x800000) != 0) {
            fillOffset = h_2.o(0);
        }
        if ((defaults & 0x1000000) != 0) {
            // Same ordering rule: copies lineColor after any default was applied.
            selectionColor = lineColor;
        }
        if ((defaults & 0x2000000) != 0) {
            selectionRadius = h_2.o(4);
        }
        if ((defaults & 0x4000000) != 0) {
            // A plain fraction of 0.08, not passed through h_2.o.
            selectionAlpha = 0.08F;
        }
        if ((defaults & 0x8000000) != 0) {
            selectionOffset = h_2.o(0);
        }
        // The t_2.o call here and the t_2.n call after construction are each guarded by t_2.k and
        // bracket only the object creation.
        if (t_2.k()) {
            t_2.o(1736100832, changed, changed1, "example.mobileapp.design.compose.component.chart.ProfileLineChartDefaults.style (ProfileLineChart.kt:377)");
        }
        ProfileLineChartStyle profileLineChartStyle = new ProfileLineChartStyle(height, contentPaddingValues, labelWidth, labelSpacing, lineColor, lineWidth, lineCap, lineJoin, gridColor, gridLineWidth, gridLineCount, gridDashLength, gridGapLength, showGrid, axisColor, axisWidth, labelTextStyle, labelColor, labelPadding, showMinLabel, showMaxLabel, fillColor, fillStrokeWidth, fillOffset, selectionColor, selectionRadius, selectionAlpha, selectionOffset, null);
        if (t_2.k()) {
            t_2.n();
        }
        // Returns a new style object on every call.
        return profileLineChartStyle;
    }
}
