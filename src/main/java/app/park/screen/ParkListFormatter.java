/*
 * Turns a raw, untyped list into one String; the format is left to implementations.
 */
package app.park.screen;

import java.util.List;

public interface ParkListFormatter {
   String format(List items);
}
