/*
 * Callbacks for selecting an activity code with a park and a federal flag, and for refresh, close,
 * back, retry and dismiss events.
 */
package app.navigation9;

import app.tracking.ScreenTracking;

public interface NavigationCallbacks {

    void onSelect(String activityCode, ScreenTracking.ParkEntity parkEntity, boolean isFederalPark);

    void onRefresh();

    void onClose();

    void onBack();

    void onRetry();

    void onDismiss();

}
