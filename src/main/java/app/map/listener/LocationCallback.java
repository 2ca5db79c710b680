/*
 * Receives location updates as arrays of accuracy radii, bearings and Mapbox Points, plus location
 * errors. The accuracy and bearing updates also take a Function1 error callback. The nested helper
 * class handles callers that omit that callback: it substitutes null and then forwards the call to
 * the matching interface method.
 */
package app.map.listener;

import com.mapbox.common.location.LocationError;
import com.mapbox.geojson.Point;

import kotlin.jvm.functions.Function1;

public interface LocationCallback {
    void onHorizontalAccuracyRadiusUpdated(double[] horizontalAccuracy, Function1 onError);

    void onLocationError(LocationError error);

    void onBearingUpdated(double[] bearing, Function1 onError);

    void onLocationsUpdated(Point[] points, Function1 onError);

    abstract class LocationCallbackDefaults {
        // Bit 1 of mask means the callback argument was omitted and defaults to null
        public static void onBearingUpdatedDefault(LocationCallback locationCallback, double[] bearing, Function1 onError, int mask, Object revisedMask) {
            // A non-null last argument throws UnsupportedOperationException before anything is
            // forwarded.
            if (revisedMask != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: onBearingUpdated");
            }

            Function1 revisedOnError = onError;
            // Example: mask 2 replaces any onError that was passed with null, while mask 0
            // forwards it unchanged.
            if ((mask & 2) != 0) {
                revisedOnError = null;
            }

            locationCallback.onBearingUpdated(bearing, revisedOnError);
        }

        /**
         * Works the same way as onBearingUpdatedDefault, but forwards to
         * onHorizontalAccuracyRadiusUpdated.
         */
        public static void onAccuracyUpdatedDefault(LocationCallback locationCallback, double[] horizontalAccuracy, Function1 onError, int mask, Object revisedMask) {
            if (revisedMask != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: onHorizontalAccuracyRadiusUpdated");
            }

            Function1 revisedOnError = onError;
            if ((mask & 2) != 0) {
                revisedOnError = null;
            }

            locationCallback.onHorizontalAccuracyRadiusUpdated(horizontalAccuracy, revisedOnError);
        }
    }
}
