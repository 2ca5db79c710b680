/*
 * Callback contract: a string result paired with a park entity, plus access, start and stop hooks.
 */
package app.analytics5;

import app.tracking.ScreenTracking;

public interface ResultCallback {
    void access();

    void onResult(String value, ScreenTracking.ParkEntity parkEntity);

    void onStart();

    void onStop();
}
