/*
 * Static setters that each store one SearchTracking variant into a matching public field of a
 * MediaPlayerActivity, with no other work. Callers pick which fields to fill, and a repeated call
 * replaces the earlier value.
 */
package app.audiodescription;

import app.search.event.SearchTracking;

import gov.fendabex.mobileapp.ui.mediaplayer.view.MediaPlayerActivity;

public abstract class MediaPlayerInjector {

  /**
   * Overwrites whatever Default tracker the activity held; no null check, so null clears the
   * field.
   */
  public static void setOnPlayListener(MediaPlayerActivity activity, SearchTracking.Default tracking) {
    activity.defaultTracking = tracking;
  }

  public static void setOnPauseListener(MediaPlayerActivity activity, SearchTracking.Park tracking) {
    activity.parkTracking = tracking;
  }

  public static void setOnStopListener(MediaPlayerActivity activity, SearchTracking.Place tracking) {
    activity.placeTracking = tracking;
  }

  public static void setOnSeekListener(MediaPlayerActivity activity, SearchTracking.ThingsToDo tracking) {
    activity.thingsToDoTracking = tracking;
  }

  /**
   * Like the other setters, this only writes a field and registers nothing on the activity.
   */
  public static void setOnErrorListener(MediaPlayerActivity activity, SearchTracking.VisitorCenter tracking) {
    activity.visitorCenterTracking = tracking;
  }

  public static void setOnCompleteListener(MediaPlayerActivity activity, SearchTracking.WhereToStay tracking) {
    activity.whereToStayTracking = tracking;
  }
}
