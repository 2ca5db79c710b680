package app.ui.chart;

import cq.l_2;

/**
 * Adds no members beyond what l_2 declares.
 */
public interface ChartFormatter extends l_2 {
}
