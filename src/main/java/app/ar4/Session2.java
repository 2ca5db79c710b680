/*
 * Screen contract that adds lifecycle, navigation and display callbacks to ScreenTracking, leaving
 * every behavior to implementers.
 */
package app.ar4;

import app.tracking.ScreenTracking;

public interface Session2 extends ScreenTracking {
    void dismiss();

    void bind(String s, ScreenTracking.ParkEntity parkEntity);

    void navigateTo(String str);

    void highlight(String s);

    void start();

    void updateTitle(String s);

    void trackImage(String imageUrl);

    void finish();

    void onScreenResumed();

    void modelLoaded();
}
