package app.park.data;

import gov.fendabex.mobileapp.park.data.ParkContainer;

import io.reactivex.rxjava3.core.Observable;

/**
 * Results arrive as an Observable, so one call can emit several ParkContainer values over time.
 */
public interface ParkObservableSource {

  /**
   * Mode for park selection.
   */
  enum ParkMode { IN_PARK, IN_PARK_MAP }

  /**
   * Provide observable to fetch the park data
   */
  Observable<java.util.List<app.park.items.ParkItem>> observeParks(
      ParkMode parkMode,
      String query,
      String filter
  );

}
