/*
 * Stateless singleton that builds Mapbox expressions which map the current map zoom linearly
 * between two zoom stops to an output value. Each preset differs only in its stop outputs, and one
 * preset also in its second stop.
 */
package app.layout;

import com.mapbox.maps.extension.style.expressions.generated.Expression;

public final class LayoutPresets {
    public static final LayoutPresets INSTANCE = new LayoutPresets();

    private LayoutPresets() {
    }

    /**
     * At zoom 8 the output is 6 and at zoom 16 it is 15; zoom 12 gives 6 + (12-8)/(16-8)*(15-6) =
     * 10.5, and Mapbox holds the end values for zooms outside 8 to 16.
     */
    public final Expression createDefaultLayout() {
        // Each call builds a new Expression. All presets share linear(), zoom() and literal(8.0) as their first three
        // arguments; default uses 6.0 and 15.0 next.
        return Expression.interpolate(
                Expression.linear(),
                Expression.zoom(),
                Expression.literal(8.0),
                Expression.literal(6.0),
                Expression.literal(16.0),
                Expression.literal(15.0)
        );
    }

    /**
     * Stops 8 to 4 and 16 to 12, so zoom 12 gives 4 + 0.5*8 = 8.
     */
    public final Expression createCompactLayout() {
        return Expression.interpolate(
                Expression.linear(),
                Expression.zoom(),
                Expression.literal(8.0),
                Expression.literal(4.0),
                Expression.literal(16.0),
                Expression.literal(12.0)
        );
    }

    /**
     * Stops 8 to 10 and 16 to 25, so zoom 12 gives 10 + 0.5*15 = 17.5.
     */
    public final Expression createWideLayout() {
        return Expression.interpolate(
                Expression.linear(),
                Expression.zoom(),
                Expression.literal(8.0),
                Expression.literal(10.0),
                Expression.literal(16.0),
                Expression.literal(25.0)
        );
    }

    /**
     * The second stop here is zoom 12 rather than 16, so the ramp from 0.3 to 1.0 finishes sooner;
     * zoom 10 gives 0.3 + 0.5*0.7 = 0.65.
     */
    public final Expression createThinLayout() {
        return Expression.interpolate(
                Expression.linear(),
                Expression.zoom(),
                Expression.literal(8.0),
                Expression.literal(0.3),
                Expression.literal(12.0),
                Expression.literal(1.0)
        );
    }
}
