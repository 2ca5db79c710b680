// Stand-in for com.mapbox.common.location.LocationError (Mapbox common, not served here).
package com.mapbox.common.location;

public class LocationError {
}
