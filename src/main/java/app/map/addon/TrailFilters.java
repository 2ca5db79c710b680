/*
 * Clears two flags on a map pin when it is a place-like pin lying on a trail coordinate.
 * applyTrailFilter delegates to clearTrailFlag, which needs both isPlaceType and isNearTrail to
 * hold. On a match it returns a copy whose fifth and seventh arguments are false and whose other
 * fields are taken from the pin. Otherwise the same pin object comes back unchanged.
 */
package app.map.addon;

import app.map5.MapPin;

import com.mapbox.geojson.Point;

import gov.fendabex.mobileapp.park.data.response.trails.TrailCoordinate;

import java.util.List;

public abstract class TrailFilters {
    public static final MapPin applyTrailFilter(MapPin $this$applyTrailFilter, List trails) {
        return clearTrailFlag($this$applyTrailFilter, trails);
    }

    private static final boolean isPlaceType(MapPin.PinType $this$isPlaceType) {
        if ($this$isPlaceType == null) {
            return false;
        }
        // A null type is rejected above because a switch on a null enum throws
        // NullPointerException.
        switch ($this$isPlaceType) {
            case PLACE:
            case VISITOR_CENTER:
            case WHAT_TO_SEE:
            case WHERE_TO_STAY:
            case CAMPGROUND:
            case TRAILHEAD:
            case TRAILHEAD_LOW:
            case SINGLE_PLACE:
            case SINGLE_VISITOR_CENTER:
            case SINGLE_WHERE_TO_STAY:
            case SINGLE_CAMPGROUND:
            case SINGLE_TRAILHEAD:
                return true;
            default:
                return false;
        }
    }

    private static final boolean isNearTrail(Point $this$isNearTrail, List trails) {
        // A null or empty list never matches.
        if (trails == null || trails.isEmpty()) {
            return false;
        }
        Iterable $this$any$iv = trails;
        for (Object element$iv : $this$any$iv) {
            TrailCoordinate it = (TrailCoordinate) element$iv;
            // Each axis is tested on its own against 1.0E-5, so the match area is a box, not a
            // distance; e.g. pin longitude 10.000004 against trail 10.000010 differs by 0.000006
            // and passes if latitude also passes.
            if (Math.abs($this$isNearTrail.longitude() - it.getLongitude()) <= 1.0E-5 && Math.abs($this$isNearTrail.latitude() - it.getLatitude()) <= 1.0E-5) {
                return true;
            }
        }
        return false;
    }

    private static final MapPin clearTrailFlag(MapPin $this$clearTrailFlag, List trails) {
        // The type test runs first, so the trail list is never scanned for pins that are not place
        // types.
        if (isPlaceType($this$clearTrailFlag.getPinType()) && isNearTrail($this$clearTrailFlag.getPoint(), trails)) {
            return $this$clearTrailFlag.copy($this$clearTrailFlag.getPoint(), $this$clearTrailFlag.getMarkerIcon(), $this$clearTrailFlag.getPinType(), $this$clearTrailFlag.getPlaceName(), false, $this$clearTrailFlag.getHasAr(), false, $this$clearTrailFlag.getId());
        }
        return $this$clearTrailFlag;
    }
}
