package app.design.tabrow;

import app.enums.EnumEntries;
import app.enums.EnumEntriesFactory;

enum TabRowPart {
    Tabs,
    Divider,
    Indicator;

    /**
     * Built once from values(), so the order is Tabs, Divider, Indicator.
     */
    private static final EnumEntries entries = EnumEntriesFactory.enumEntries(values());
}
