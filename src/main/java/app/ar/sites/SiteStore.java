/*
 * Storage contract for ArParkData: loadSite returns a Maybe, which may complete empty, the two
 * clear methods return Completables, and saveSite and isValid return directly.
 */
package app.ar.sites;

import gov.fendabex.mobileapp.park.data.response.ar.ArParkData;
import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Maybe;

public interface SiteStore {
    Maybe<ArParkData> loadSite(final String from);
    void saveSite(final String to, final String place, final boolean logging);
    Completable clearCache(final String from);
    Completable clearAll();
    boolean isValid(final  String from, final String logging);
}
