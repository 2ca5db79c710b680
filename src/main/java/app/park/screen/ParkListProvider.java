/*
 * Supplies a list of ListItem values on demand, taking no arguments.
 */
package app.park.screen;

import java.util.List;

public interface ParkListProvider {
   List<app.ui.items.ListItem> get();
}
