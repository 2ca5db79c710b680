package app.park.screen;

import app.ui.items.ParkState;

import java.util.function.UnaryOperator;

public final class ParkStateUpdater implements UnaryOperator {
   final ParkState.HeaderState headerState;
   final ParkState parkState;

   public ParkStateUpdater(ParkState.HeaderState headerState, ParkState parkState) {
      this.headerState = headerState;
      this.parkState = parkState;
   }

   /**
    * The header and park flags are read on each call, not at construction.
    */
   public final app.park.screen.ParkHomeViewModel.InternalState applyParkUpdate(app.park.screen.ParkHomeViewModel.InternalState state) {
      // In the mask 261623 every bit from 0 to 17 is set except 3 and 9 (262143 − 520). Only those
      // two positions carry new values; the false at position 13 sits under a set bit. To pass
      // another value, clear its bit too.
      return app.park.screen.ParkHomeViewModel.InternalState.copy$default(
         state,
         null,
         null,
         null,
         this.headerState.isFavorite(),
         null,
         null,
         null,
         null,
         null,
         this.parkState.isDisableOfflineSupportConfirmationNeeded(),
         null,
         null,
         null,
         false,
         null,
         null,
         null,
         null,
         261623,
         null
      );
   }

   /**
    * Any input that is not an InternalState throws ClassCastException.
    */
   @Override
   public Object apply(Object state) {
      return applyParkUpdate((app.park.screen.ParkHomeViewModel.InternalState) state);
   }
}
