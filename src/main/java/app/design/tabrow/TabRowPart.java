/*
 * Names three parts of a tab row: tabs, divider and indicator.
 */
package app.design.tabrow;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

enum TabRowPart {
    Tabs,
    Divider,
    Indicator;

    private static final EnumEntries entries = EnumEntriesKt.enumEntries(values());
}
