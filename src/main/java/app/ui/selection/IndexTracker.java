/*
 * Contract for setting and reading a position and for testing whether an index is selected.
 */
package app.ui.selection;

public interface IndexTracker {

  void setPosition(int position);

  boolean isSelectedAt(int index);

  int getPosition();
}
