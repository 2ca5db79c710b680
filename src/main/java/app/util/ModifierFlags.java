/*
 * Packs six booleans into a four-bit mask where several inputs share a bit; e.g. showSearch sets
 * bits 0 and 2 (5), hideSearch sets bits 1 and 3 (10), and both together give 15.
 */
package app.util;

public abstract class ModifierFlags {
    public static final int buildFlags(boolean clearViewTask, boolean saveViewInstanceState, boolean focusSearchInput, boolean clearSearchText, boolean showSearch, boolean hideSearch) {
        int searchMask = showSearch ? 1 : clearViewTask ? 1 : 0;
        int filterMask = hideSearch ? 1 : saveViewInstanceState ? 1 : 0;
        int focusMask = showSearch ? 1 : focusSearchInput ? 1 : 0;
        int clearMask = clearSearchText ? 1 : hideSearch ? 1 : 0;
        return searchMask | (filterMask << 1) | (focusMask << 2) | (clearMask << 3);
    }
}
