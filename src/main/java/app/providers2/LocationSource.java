/*
 * Two accessors: observeSingle returns an untyped Single, lastKnownLocation a Location directly.
 */
package app.providers2;

import android.location.Location;

import io.reactivex.rxjava3.core.Single;

public interface LocationSource {
    Single observeSingle();

    Location lastKnownLocation();
}
