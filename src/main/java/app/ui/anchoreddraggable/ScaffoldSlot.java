/*
 * Names four layout slots; the private entries field holds them in declaration order as
 * EnumEntries.
 */
package app.ui.anchoreddraggable;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

enum ScaffoldSlot {
    TopBar,
    Body,
    Sheet,
    Snackbar;

    private static final EnumEntries entries = EnumEntriesKt.enumEntries(values());
}
