/*
 * Three severity levels, with their entries list built once from values().
 */
package app.core.result;

import enums.EnumEntries;
import enums.EnumEntriesFactory;

public enum Severity {
    WARNING,
    ERROR,
    HIDDEN;

    private static final EnumEntries entries = EnumEntriesFactory.of(values());
}
