package app.ui.anchoreddraggable;

import enums.EnumEntries;
import enums.EnumEntriesFactory;

enum ScaffoldSlot {
    TopBar,
    Body,
    Sheet,
    Snackbar;

    /**
     * The entries follow declaration order, so reordering the constants changes their order.
     */
    private static final EnumEntries entries = EnumEntriesFactory.entriesOf(values());
}
