/*
 * Builds the next park-home InternalState from the current one, changing only the favorite flag
 * and the offline state. Both values come from the HeaderState and ParkState given to the
 * constructor and are read each time the operator runs. Because it is a UnaryOperator over
 * InternalState, it can be passed wherever a state transform is expected, and apply just delegates
 * to applyParkUpdate.
 */
package app.park.screen;

import app.ui.items.ParkState;

import java.util.function.UnaryOperator;

public final class ParkStateUpdater implements UnaryOperator<app.park.screen.ParkHomeViewModel.InternalState> {
   /**
    * Queried on every apply rather than at construction, so any change to this object between
    * calls shows up in the next result.
    */
   final ParkState.HeaderState headerState;
   final ParkState parkState;

   public ParkStateUpdater(ParkState.HeaderState headerState, ParkState parkState) {
      this.headerState = headerState;
      this.parkState = parkState;
   }

   public final app.park.screen.ParkHomeViewModel.InternalState applyParkUpdate(app.park.screen.ParkHomeViewModel.InternalState state) {
      // Only positions 3 (isFavorite) and 9 (the offline state) carry new values; every other
      // field is kept.
      return state.copy(
         state.getParkCode(),
         state.getPark(),
         state.getDesignation(),
         this.headerState.isFavorite(),
         state.getTiles(),
         state.getPhysicalAddress(),
         state.getMailingAddress(),
         state.getEvents(),
         state.getArResponse(),
         this.parkState.getParkOfflineState(),
         state.getDownloadSize(),
         state.getSavedEventIds(),
         state.getSavedEvents(),
         state.getAreAlertsAvailable(),
         state.getGeyserTile(),
         state.getZendeNixTile(),
         state.getZendeNix(),
         state.getInParkVisitorCenters()
      );
   }

   @Override
   public app.park.screen.ParkHomeViewModel.InternalState apply(app.park.screen.ParkHomeViewModel.InternalState state) {
      return applyParkUpdate(state);
   }
}
