/*
 * Analytics contract for recording screens, events, locations and user identity, plus a flush
 * call.
 */
package analytics;

public interface AnalyticsTracker {
    void trackScreen(String screenName, String screenClassOverride);

    void trackEvent(String category, String action);

    void trackLocation(String locationProvider, double latitude, double longitude);

    void trackUser(String userId, String userGroupId);

    void flush();
}
