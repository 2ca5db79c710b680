/*
 * Stores an AudioDescriptionTracking into the given fragment's field, replacing any earlier value.
 */
package app.audiodescription;

import app.tracking.AudioDescriptionTracking;

public abstract class ServiceInjector {

  public static void setEventSink(AudioDescriptionFragment fragment, AudioDescriptionTracking tracking) {
    fragment.audioDescriptionTracking = tracking;
  }
}
