/*
 * Declares one method returning an untyped Observable for a full available ParkContainer.
 */
package app.park.data;

import gov.fendabex.mobileapp.park.data.ParkContainer;

import io.reactivex.rxjava3.core.Observable;

/**
 * Park detail provider
 */
public interface ParkDetailsSource {
  Observable observe(ParkContainer.Available.Full parkContainer);
}
