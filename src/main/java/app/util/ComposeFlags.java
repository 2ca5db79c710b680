/*
 * Packs eight booleans into one int: each true flag ORs in the value of its own D0_2.p_2 accessor,
 * so the result combines the chosen values by bitwise OR and is 0 when all flags are false.
 */
package app.util;

import l2.D0_2;

public abstract class ComposeFlags {
    public static final int buildFlagMask(boolean clearModifier, boolean clearFilter, boolean clearViewTask, boolean saveViewInstanceState, boolean focusSearchInput, boolean clearSearchText, boolean showSearch, boolean hideSearch) {
        int mask = clearModifier ? D0_2.p_2.d() : 0;
        if (clearFilter) mask |= D0_2.p_2.g();
        if (clearViewTask) mask |= D0_2.p_2.h();
        if (saveViewInstanceState) mask |= D0_2.p_2.j();
        if (clearSearchText) mask |= D0_2.p_2.c();
        if (showSearch) mask |= D0_2.p_2.b();
        if (hideSearch) mask |= D0_2.p_2.k();
        return focusSearchInput ? mask | D0_2.p_2.f() : mask;
    }
}
