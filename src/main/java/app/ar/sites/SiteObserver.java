/*
 * Contract for observing a Site, given a String and a Boolean flag, as a stream of
 * OfflineDataState.Result values.
 */
package app.ar.sites;

import gov.fendabex.mobileapp.park.data.response.ar.Site;

import app.offline2.OfflineDataState;

import io.reactivex.rxjava3.core.Observable;

public interface SiteObserver {
    Observable<OfflineDataState.Result> observeSite(final String from, final Site place, final Boolean logging);
}
