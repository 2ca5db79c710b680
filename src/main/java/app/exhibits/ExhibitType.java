/*
 * Two row kinds, a header and an exhibit; index returns the ordinal, so reordering the constants
 * changes each index.
 */
package app.exhibits;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum ExhibitType {
    INDOOR_EXHIBITS_HEADER,
    INDOOR_EXHIBIT;

    private static final EnumEntries entries = EnumEntriesKt.enumEntries(values());

    public final int index() {
        return ordinal();
    }
}
