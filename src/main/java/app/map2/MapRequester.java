/*
 * Starts a request from a PlacesRouter and TourViewport, returning a Cancelable handle for it.
 */
package app.map2;

import places.PlacesRouter;

import viewport.TourViewport;

import com.mapbox.common.Cancelable;

public interface MapRequester {
    Cancelable startRequest(PlacesRouter placesRouter, TourViewport tourViewport);
}
