/*
 * Singleton holding one TelemetryEvent named "style/dsl", created at class load and returned
 * unchanged by every getEvent call.
 */
package style;

import com.mapbox.maps.module.TelemetryEvent;

public final class DslTelemetry {
    public static final DslTelemetry INSTANCE = new DslTelemetry();
    private static final TelemetryEvent EVENT = TelemetryEvent.Companion.create("style/dsl");

    private DslTelemetry() {
    }

    public final TelemetryEvent getEvent() {
        return EVENT;
    }
}
