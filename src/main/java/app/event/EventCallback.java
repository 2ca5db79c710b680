/*
 * Declares a single method through which a RoomExhibitItem is passed to implementers.
 */
package app.event;

public interface EventCallback {
  public void setCallback(RoomExhibitItem roomExhibitItem);
}
