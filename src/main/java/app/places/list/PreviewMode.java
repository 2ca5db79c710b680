/*
 * Two modes, Preview and Interactive, with a Kotlin entries list built from values().
 */
package app.places.list;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum PreviewMode {
    Preview,
    Interactive;

    private static final EnumEntries ENTRIES = EnumEntriesKt.enumEntries(values());
}
