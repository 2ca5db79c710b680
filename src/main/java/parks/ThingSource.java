/*
 * Declares fetching things for a park id and version as an RxJava Single, plus a static helper
 * that fills in the default version.
 */
package parks;

import io.reactivex.rxjava3.core.Single;

public interface ThingSource {
    Single getThings(String parkId, int version);

    // Applies the default version when bit 2 of the mask is set
    public static Single getThings_default(ThingSource source, String parkId, int version, int defaultsMask, Object superCallMarker) {
        if (superCallMarker != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getThings");
        }
        // Mask 2 forces version 1000; mask 0 keeps the caller's value.
        if ((defaultsMask & 2) != 0) {
            version = 1000;
        }
        return source.getThings(parkId, version);
    }
}
