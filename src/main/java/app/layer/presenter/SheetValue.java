/*
 * Three sheet states from hidden to fully expanded; entries keeps them as Kotlin EnumEntries.
 */
package app.layer.presenter;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum SheetValue {
    Hidden,
    PartiallyExpanded,
    Expanded;

    private static final EnumEntries entries = EnumEntriesKt.enumEntries(values());
}
