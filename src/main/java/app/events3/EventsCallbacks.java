/*
 * Callback contract: clear, setItems with a code, a raw list and a start offset, and two bind
 * methods.
 */
package app.events3;

import app.amenities2.ParkImageItem;
import app.amenities2.TimedItem;

import java.util.List;

public interface EventsCallbacks {
  void clear();

  void setItems(String code, List cache, int start);

  void bindEvent(String name, ParkImageItem itemIds);

  void bindPlace(String title, TimedItem pill);
}
