/*
 * Singleton holding telemetry events for the follow-puck, overview and transition viewport states,
 * each created once in the static initializer from a fixed name. getTransitionEvent returns the
 * same transition instance on every call.
 */
package app.telemetry.viewport;

import com.mapbox.maps.module.TelemetryEvent;

public final class ViewportStateEvents {

    private ViewportStateEvents() { }

    /**
     * INSTANCE is created before the static block runs, which works only because the constructor
     * touches none of the events.
     */
    public static final ViewportStateEvents INSTANCE = new ViewportStateEvents();

    private static final TelemetryEvent followPuckEvent;

    private static final TelemetryEvent overviewEvent;

    private static final TelemetryEvent transitionEvent;



    static {
        TelemetryEvent.Companion companion = TelemetryEvent.Companion;

        followPuckEvent = companion.create("viewport/state/follow-puck");
        overviewEvent = companion.create("viewport/state/overview");
        transitionEvent = companion.create("viewport/state/transition");
    }

    public final TelemetryEvent getTransitionEvent() {
        return transitionEvent;
    }
}
