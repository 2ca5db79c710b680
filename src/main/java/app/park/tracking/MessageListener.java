/*
 * Listener contract that extends ScreenTracking with callbacks for a message tied to a ParkEntity
 * and for a ShareEvent. The three nested interfaces add no members, so they differ only by type.
 */
package app.park.tracking;

import analytics.events.ShareEvent;

import app.tracking.ScreenTracking;

public interface MessageListener extends ScreenTracking {
   void onMessage(String message, ParkEntity parkEntity);

   void onEvent(ShareEvent shareEvent);

   public interface TertiaryListener extends MessageListener {
   }

   public interface SecondaryListener extends MessageListener {
   }

   public interface PrimaryListener extends MessageListener {
   }
}
