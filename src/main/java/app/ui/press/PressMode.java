/*
 * Three press behaviors; entries caches an EnumEntries list built from values().
 */
package app.ui.press;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum PressMode {
    None,
    WhilePressed,
    Sticky;
    
    private static final EnumEntries entries = EnumEntriesKt.enumEntries(values());
}
