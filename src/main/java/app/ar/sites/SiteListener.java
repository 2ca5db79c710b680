/*
 * Contract for a Site change handler that takes a String and a Boolean flag and delivers its
 * outcome as an Observable of OfflineDataState.Result values.
 */
package app.ar.sites;

import gov.fendabex.mobileapp.park.data.response.ar.Site;

import app.offline2.OfflineDataState;

import io.reactivex.rxjava3.core.Observable;

public interface SiteListener {
    Observable<OfflineDataState.Result> onSiteChanged(final String from, final Site place, final Boolean logging);
}
