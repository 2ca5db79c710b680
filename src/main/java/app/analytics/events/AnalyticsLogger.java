/*
 * Declares string-based logging calls for events, screens, errors, timings, properties and a user
 * value, along with flush and clear.
 */
package app.analytics.events;

public interface AnalyticsLogger {
    void flush();
    void logEvent(String name, String value);
    void logScreen(String name, String value);
    void clear();
    void logError(String name, String value);
    void logTiming(String name, String value);
    void logProperty(String name, String value);
    void logUser(String value);
}
