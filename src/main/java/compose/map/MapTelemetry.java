/*
 * Singleton holding one TelemetryEvent, created at class initialisation from "compose/map";
 * getTelemetryEvent returns that same object each time.
 */
package compose.map;

import com.mapbox.maps.module.TelemetryEvent;

/**
 * Holds the telemetry event for compose maps.
 */
public final class MapTelemetry {
    private MapTelemetry() {}

    public static final MapTelemetry INSTANCE = new MapTelemetry();

    private static final TelemetryEvent telemetryEvent = TelemetryEvent.Companion.create("compose/map");

    public final TelemetryEvent getTelemetryEvent() {
        return telemetryEvent;
    }
}
