/*
 * Callbacks an AR tracking source invokes on frame updates, distance changes, tracking failure and
 * resumption.
 */
package app.ar.tracking;

import app.arscene.WildlifeItem;

import com.google.ar.core.TrackingFailureReason;

public interface TrackingListener {
  void onFrameUpdated(WildlifeItem name);

  void onDistanceUpdated(float distance);

  void onTrackingFailed(TrackingFailureReason reason);

  void onTrackingResumed();
}
