/*
 * ScreenTracking extension for adding a Park listener and removing subscriptions by id.
 */
package app.subscription;

import app.tracking.ScreenTracking;

public interface SubscriptionService extends ScreenTracking {
    
    void addListener(ScreenTracking.Park listener);
    
    void removeSubscription(String subscriptionId);
    
}
