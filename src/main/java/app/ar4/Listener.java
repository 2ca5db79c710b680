/*
 * Screen-tracking listener that also receives named events as plain strings.
 */
package app.ar4;

import app.tracking.ScreenTracking;

public interface Listener extends ScreenTracking {
    void onEvent(String event);
}
