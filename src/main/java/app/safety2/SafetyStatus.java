/*
 * Two-value status enum that keeps a Kotlin EnumEntries list built from values().
 */
package app.safety2;

public enum SafetyStatus {
    DISABLED,
    ERROR;

    private static final kotlin.enums.EnumEntries entries = kotlin.enums.EnumEntriesKt.enumEntries(values());
}
