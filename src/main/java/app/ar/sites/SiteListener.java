package app.ar.sites;

import gov.fendabex.mobileapp.park.data.response.ar.Site;

import io.reactivex.rxjava3.core.Observable;

public interface SiteListener {
    /**
     * Raw Observable; this signature does not fix the element type.
     */
    Observable onSiteChanged(final String from, final Site place, final Boolean logging);
}
