/*
 * Composes a loading placeholder for one search result row. SearchResultsItemPlaceholder packs the
 * modifier and widthFraction into dirty bits the same way as the caller flags dictate, lets
 * group.t decide whether the body runs, and otherwise emits a row node and, inside it, a column
 * node, each through the same node-creation sequence. One colour derived from the theme fills all
 * three blocks. At the end it registers a restart lambda that reaches recomposePlaceholder through
 * restartPlaceholder, passing changed | 1 through G1_2.a.
 */
package app.search.placeholder2;

import E.C_2;
import E.G_2;
import E.b1_2;
import E.g_2;
import E.n1_2;
import E.p_2;
import E.r1_2;
import E.t1_2;
import E.w1_2;

import E1.h_2;

import H0.c_2;
import H0.o_2;

import P0.x0_2;

import Pp.H_2;

import cq.a_2;

import f1.P_2;

import i0.h3_2;

import m0.E_2;
import m0.G1_2;
import m0.O2_2;
import m0.d2_2;
import m0.m_2;
import m0.r_2;
import m0.t_2;

import app.theme3.AppSpacing;

import y.j_2;

/**
 * Renders a placeholder search result row: a square thumbnail block followed by two text-line blocks,
 * the first sized by {@code widthFraction} and the second by {@code widthFraction / 1.2}.
 */
public abstract class SearchResultsItemPlaceholderKt {
    /**
     * Public forwarder used by the restart lambda; it passes every argument on to
     * recomposePlaceholder.
     */
    public static H_2 restartPlaceholder(o_2 modifier, float widthFraction, int changed, int defaults,
            r_2 composer, int updateFlags) {
        return recomposePlaceholder(modifier, widthFraction, changed, defaults, composer, updateFlags);
    }

    /**
     * Flag layout: defaults bit value 1 means the modifier is defaulted and bit value 2 means
     * widthFraction is; changed uses the field mask 6 for the modifier and 0x30 for widthFraction.
     */
    public static final void SearchResultsItemPlaceholder(o_2 modifier, float widthFraction, r_2 composer, int changed,
            int defaults) {
        int dirty = changed;
        r_2 group = composer.i(-1741809918);
        // Changed-flag bookkeeping for the two parameters that have defaults
        int modifierDefault = defaults & 1;
        o_2 rowModifier;
        if (modifierDefault != 0) {
            dirty = changed | 6;
            rowModifier = modifier;
        } else if ((changed & 6) == 0) {
            rowModifier = modifier;
            // With no caller information, the result of group.Z(modifier) picks 4 when true, else
            // 2.
            dirty = (group.Z(modifier) ? 4 : 2) | changed;
        } else {
            rowModifier = modifier;
        }
        int fractionDefault = defaults & 2;
        if (fractionDefault != 0) {
            dirty |= 0x30;
        } else if ((changed & 0x30) == 0) {
            // widthFraction uses the same scheme: group.b(widthFraction) picks 32 when true, else
            // 16.
            dirty |= group.b(widthFraction) ? 32 : 16;
        }
        // For example, 2|16 = 18 survives the 0x13 mask unchanged, so the first argument is false;
        // a 4 or a 32 in either field, or bit value 1, makes it true.
        if (group.t((dirty & 0x13) != 18, dirty & 1)) {
            if (modifierDefault != 0) {
                rowModifier = o_2.a_6;
            }
            if (fractionDefault != 0) {
                // With the default of 1.0, the first bar gets fraction 1.0 and the second gets 1.0
                // / 1.2, about 0.833.
                widthFraction = 1.0F;
            }
            if (t_2.k()) {
                t_2.o(-1741809918, dirty, -1,
                        "gov.fendabex.mobileapp.search.global.presentation.ui.component.results.placeholder.SearchResultsItemPlaceholder (SearchResultsItemPlaceholder.kt:31)");
            }
            h3_2 materialTheme = h3_2.a;
            int themeKey = h3_2.b;
            // Computed once and reused for the thumbnail and both bars, so all three blocks share
            // one colour.
            long placeholderColor = x0_2.l(materialTheme.a(group, themeKey).s(), 0.3F, 0.0F, 0.0F, 0.0F, 14, null);
            o_2 rowContainer = Wa.j_2.b(b1_2.p(j_2.d(t1_2.h(rowModifier, 0.0F, 1, null),
                    materialTheme.a(group, themeKey).a(), null, 2, null), AppSpacing.INSTANCE.getDefaultSpacing(),
                    0.0F, 2, null), null, 1, null);
            c_2.a_2 alignments = c_2.a;
            c_2.c_3 verticalAlignment = alignments.i();
            g_2 arrangement = g_2.a;
            P_2 rowPolicy = n1_2.b(arrangement.g(), verticalAlignment, group, 48);
            int rowKeyHash = Long.hashCode(m_2.b(group, 0));
            E_2 rowLocals = group.v();
            o_2 rowMaterialized = H0.j_2.e(group, rowContainer);
            h1.g_2.a_2 node = h1.g_2.q0;
            a_2 rowFactory = node.b();
            if (group.o() == null) {
                m_2.d();
            }
            group.L();
            if (group.g()) {
                group.n(rowFactory);
            } else {
                group.w();
            }
            r_2 rowUpdater = O2_2.c(group);
            O2_2.i(rowUpdater, rowPolicy, node.f());
            O2_2.i(rowUpdater, rowLocals, node.h());
            O2_2.i(rowUpdater, rowKeyHash, node.c());
            O2_2.g(rowUpdater, node.a());
            O2_2.i(rowUpdater, rowMaterialized, node.g());
            r1_2 rowScope = r1_2.a;
            o_2.a_2 empty = o_2.a_6;
            // spacing16 is reused in the thumbnail modifier and the first bar, spacing12 in the
            // column modifier and the second bar, and cornerRadius in all three blocks.
            float spacing16 = 16;
            o_2 thumbnailModifier = t1_2.t(b1_2.r(empty, 0.0F, 0.0F, h_2.o(spacing16), 0.0F, 11, null), h_2.o(48));
            float cornerRadius = 4;
            p_2.b(Wa.j_2.b(j_2.d(M0.h_2.a(thumbnailModifier, N.g_2.c(h_2.o(cornerRadius))), placeholderColor, null, 2,
                    null), null, 1, null), group, 0);
            float spacing12 = 12;
            // The column repeats the row's node sequence: key hash, locals, materialized modifier,
            // the factory check, then the same five updater writes.
            o_2 columnModifier = b1_2.p(empty, 0.0F, h_2.o(spacing12), 1, null);
            P_2 columnPolicy = C_2.a(arrangement.h(), alignments.k(), group, 0);
            int columnKeyHash = Long.hashCode(m_2.b(group, 0));
            E_2 columnLocals = group.v();
            o_2 columnMaterialized = H0.j_2.e(group, columnModifier);
            a_2 columnFactory = node.b();
            if (group.o() == null) {
                m_2.d();
            }
            group.L();
            if (group.g()) {
                group.n(columnFactory);
            } else {
                group.w();
            }
            r_2 columnUpdater = O2_2.c(group);
            O2_2.i(columnUpdater, columnPolicy, node.f());
            O2_2.i(columnUpdater, columnLocals, node.h());
            O2_2.i(columnUpdater, columnKeyHash, node.c());
            O2_2.g(columnUpdater, node.a());
            O2_2.i(columnUpdater, columnMaterialized, node.g());
            G_2 columnScope = G_2.a;
            p_2.b(Wa.j_2.b(j_2.c(M0.h_2.b(t1_2.i(t1_2.g(empty, widthFraction), h_2.o(spacing16))), placeholderColor,
                    N.g_2.c(h_2.o(cornerRadius))), null, 1, null), group, 0);
            w1_2.a(t1_2.t(empty, h_2.o(8)), group, 6);
            // The second bar's fraction is the first divided by 1.2, e.g. 0.6 becomes 0.5, so it
            // is narrower for any positive fraction and both are zero at 0.
            p_2.b(Wa.j_2.b(j_2.c(M0.h_2.b(t1_2.i(t1_2.g(empty, widthFraction / 1.2F), h_2.o(spacing12))),
                    placeholderColor, N.g_2.c(h_2.o(cornerRadius))), null, 1, null), group, 0);
            group.z();
            group.z();
            if (t_2.k()) {
                t_2.n();
            }
        } else {
            group.P();
        }
        // The captured modifier and fraction are the resolved ones when the body ran; on a skipped
        // pass they are the caller's values, and the defaults flags reapply the defaults on
        // restart.
        d2_2 scope = group.p();
        if (scope != null) {
            o_2 finalModifier = rowModifier;
            float finalFraction = widthFraction;
            // The lambda's arguments arrive as objects, hence the casts back to r_2 and Integer.
            scope.a((restartComposer, restartFlags) -> restartPlaceholder(finalModifier, finalFraction, changed,
                    defaults, (r_2) restartComposer, (Integer) restartFlags));
        }
    }

    private static final H_2 recomposePlaceholder(o_2 modifier, float widthFraction, int changed, int defaults,
            r_2 composer, int updateFlags) {
        // OR-ing in bit value 1 guarantees that the masked dirty value cannot equal 18, so group.t
        // receives true on every restart.
        SearchResultsItemPlaceholder(modifier, widthFraction, composer, G1_2.a(changed | 1), defaults);
        return H_2.a;
    }
}
