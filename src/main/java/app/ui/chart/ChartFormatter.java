package app.ui.chart;

import kotlin.jvm.functions.Function1;

/**
 * Adds no members beyond what Function1 declares.
 */
public interface ChartFormatter extends Function1 {
}
