// Stand-in for Firebase Analytics (com.google.firebase.analytics, not served here): keeps the events it is given
// in memory, readable through getLoggedEvents().
package com.google.firebase.analytics;

import android.os.Bundle;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class FirebaseAnalytics {
    private static final FirebaseAnalytics INSTANCE = new FirebaseAnalytics();

    /** One logged event: its name and a copy of its parameters. */
    public static final class LoggedEvent {
        public final String name;
        public final Bundle params;

        LoggedEvent(String name, Bundle params) {
            this.name = name;
            this.params = params;
        }
    }

    private final List<LoggedEvent> events = Collections.synchronizedList(new ArrayList<>());

    private FirebaseAnalytics() {}

    static FirebaseAnalytics getShared() { return INSTANCE; }

    public static FirebaseAnalytics getInstance(android.content.Context context) { return INSTANCE; }

    public void logEvent(String name, Bundle params) {
        events.add(new LoggedEvent(name, params == null ? null : new Bundle(params)));
    }

    // Read and cleared by tests.
    public static List<LoggedEvent> getLoggedEvents() { return new ArrayList<>(INSTANCE.events); }

    public static void clearLoggedEvents() { INSTANCE.events.clear(); }
}
