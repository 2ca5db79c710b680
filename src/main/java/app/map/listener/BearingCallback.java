/*
 * Single-method callback that receives one bearing reading as a double.
 */
package app.map.listener;

public interface BearingCallback {
    void onBearing(double bearing);
}
