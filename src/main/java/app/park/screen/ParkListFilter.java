/*
 * Turns a list of ListItem values into a filtered list; the rule is left to implementations.
 */
package app.park.screen;

import java.util.List;

public interface ParkListFilter {
   List<app.ui.items.ListItem> filter(List<app.ui.items.ListItem> items);
}
