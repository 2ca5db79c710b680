// Stand-in for Firebase Crashlytics (com.google.firebase.crashlytics, not served here): reports no earlier crash unless a test sets one.
package com.google.firebase.crashlytics;

public class FirebaseCrashlytics {
    private static final FirebaseCrashlytics INSTANCE = new FirebaseCrashlytics();

    private volatile boolean crashedOnPreviousExecution;

    private FirebaseCrashlytics() {}

    public static FirebaseCrashlytics getInstance() { return INSTANCE; }

    /** No crash report survives a run here; tests may set one with {@link #setCrashedOnPreviousExecutionForTest}. */
    public boolean didCrashOnPreviousExecution() { return crashedOnPreviousExecution; }

    // Set by tests.
    public void setCrashedOnPreviousExecutionForTest(boolean crashed) { crashedOnPreviousExecution = crashed; }
}
