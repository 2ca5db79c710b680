/*
 * Builds a placeholder for an event item: an outer box clipped with a 12 corner value, a
 * background layer from ModifiersKt.withDefaultBackground, and a row holding a 68 by 103 column
 * with a 40 by 40 icon block next to a 96 by 15 text bar. Box, row and column are each emitted by
 * the same run of calls: policy, key hash, locals, materialized modifier, a node step, then five
 * O2_2 updates. Three z() calls then match those containers innermost first. At the end a lambda
 * that reruns the function through renderPlaceholder is passed to restartScope.a.
 */
package ui.event.placeholder;

import E.C_2;
import E.G_2;
import E.n1_2;
import E.p_2;
import E.q1_2;
import E.r1_2;
import E.t1_2;
import E.v_2;

import E1.h_2;

import H0.c_2;
import H0.j_2;
import H0.o_2;

import N.g_2;

import Pp.H_2;

import app.park.compose.ModifiersKt;

import cq.a_2;

import f1.P_2;

import m0.E_2;
import m0.G1_2;
import m0.O2_2;
import m0.d2_2;
import m0.m_2;
import m0.r_2;
import m0.t_2;

public abstract class EventPlaceholderKt {
    /**
     * Bit 1 of defaults marks modifier as omitted; changed carries caller flags whose low bits
     * feed the dirty value computed below.
     */
    public static final void EventItemPlaceholder(o_2 modifier, r_2 composer, int changed, int defaults) {
        r_2 restartComposer = composer.i(1440692118);
        int modifierDefault = defaults & 1;
        int dirty;
        // Example: defaults = 1 makes modifierDefault 1, so dirty = changed | 6 and the passed
        // modifier is later swapped for o_2.a_6.
        if (modifierDefault != 0) {
            dirty = changed | 6;
        } else if ((changed & 6) == 0) {
            // With changed = 0, dirty becomes 4 when restartComposer.Z(modifier) returns true and
            // 2 otherwise.
            dirty = (restartComposer.Z(modifier) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        // The first argument is false only when the low two bits of dirty equal 2: changed = 2
        // gives dirty = 2 and false, while dirty 4 or 6 gives true; the false side ends in
        // restartComposer.P().
        if (restartComposer.t((dirty & 3) != 2, dirty & 1)) {
            if (modifierDefault != 0) {
                modifier = o_2.a_6;
            }
            // The label passed to t_2.o holds the function's qualified name and source position;
            // t_2.n at the end sits under the same t_2.k() check.
            if (t_2.k()) {
                t_2.o(1440692118, dirty, -1,
                        "gov.fendabex.mobileapp.park.presentation.compose.event.placeholder.EventItemPlaceholder (EventItemPlaceholder.kt:23)");
            }
            // Outer box clipped to rounded corners
            o_2 boxModifier = M0.h_2.a(modifier, g_2.c(h_2.o(12)));
            c_2.a_2 alignments = c_2.a;
            P_2 boxPolicy = p_2.i(alignments.o(), false);
            // Row and column repeat this key hash, locals and materialized modifier sequence with
            // their own modifiers and policies.
            int boxKeyHash = Long.hashCode(m_2.b(restartComposer, 0));
            E_2 boxLocals = restartComposer.v();
            o_2 boxMaterialized = j_2.e(restartComposer, boxModifier);
            h1.g_2.a_2 uiNode = h1.g_2.q0;
            a_2 boxFactory = uiNode.b();
            if (restartComposer.o() == null) {
                m_2.d();
            }
            restartComposer.L();
            // The g() result chooses between n with the factory from uiNode.b() and w(); row and
            // column repeat this split.
            if (restartComposer.g()) {
                restartComposer.n(boxFactory);
            } else {
                restartComposer.w();
            }
            r_2 boxUpdater = O2_2.c(restartComposer);
            O2_2.i(boxUpdater, boxPolicy, uiNode.f());
            O2_2.i(boxUpdater, boxLocals, uiNode.h());
            O2_2.i(boxUpdater, boxKeyHash, uiNode.c());
            O2_2.g(boxUpdater, uiNode.a());
            O2_2.i(boxUpdater, boxMaterialized, uiNode.g());
            v_2 boxScope = v_2.a;
            o_2.a_2 modifierCompanion = o_2.a_6;
            // First child of the box, emitted before the row so it precedes the row inside the
            // box.
            p_2.b(ModifiersKt.withDefaultBackground(t1_2.h(modifierCompanion, 0.0F, 1, null)), restartComposer, 0);

            // Row holding the icon and text placeholders
            o_2 rowModifier = t1_2.h(modifierCompanion, 0.0F, 1, null);
            E.g_2 arrangement = E.g_2.a;
            // The row's policy comes from arrangement.g() and alignments.l(), while the column
            // below uses arrangement.c(), alignments.g() and the value 54.
            P_2 rowPolicy = n1_2.b(arrangement.g(), alignments.l(), restartComposer, 0);
            int rowKeyHash = Long.hashCode(m_2.b(restartComposer, 0));
            E_2 rowLocals = restartComposer.v();
            o_2 rowMaterialized = j_2.e(restartComposer, rowModifier);
            a_2 rowFactory = uiNode.b();
            if (restartComposer.o() == null) {
                m_2.d();
            }
            restartComposer.L();
            if (restartComposer.g()) {
                restartComposer.n(rowFactory);
            } else {
                restartComposer.w();
            }
            r_2 rowUpdater = O2_2.c(restartComposer);
            O2_2.i(rowUpdater, rowPolicy, uiNode.f());
            O2_2.i(rowUpdater, rowLocals, uiNode.h());
            O2_2.i(rowUpdater, rowKeyHash, uiNode.c());
            O2_2.g(rowUpdater, uiNode.a());
            O2_2.i(rowUpdater, rowMaterialized, uiNode.g());
            q1_2 rowScope = r1_2.a;

            // Fixed-size column containing the icon placeholder
            o_2 columnModifier = t1_2.a(modifierCompanion, h_2.o(68), h_2.o(103));
            c_2.b_2 horizontalAlignment = alignments.g();
            P_2 columnPolicy = C_2.a(arrangement.c(), horizontalAlignment, restartComposer, 54);
            int columnKeyHash = Long.hashCode(m_2.b(restartComposer, 0));
            E_2 columnLocals = restartComposer.v();
            o_2 columnMaterialized = j_2.e(restartComposer, columnModifier);
            a_2 columnFactory = uiNode.b();
            if (restartComposer.o() == null) {
                m_2.d();
            }
            restartComposer.L();
            if (restartComposer.g()) {
                restartComposer.n(columnFactory);
            } else {
                restartComposer.w();
            }
            r_2 columnUpdater = O2_2.c(restartComposer);
            O2_2.i(columnUpdater, columnPolicy, uiNode.f());
            O2_2.i(columnUpdater, columnLocals, uiNode.h());
            O2_2.i(columnUpdater, columnKeyHash, uiNode.c());
            O2_2.g(columnUpdater, uiNode.a());
            O2_2.i(columnUpdater, columnMaterialized, uiNode.g());
            G_2 columnScope = G_2.a;
            // iconSize feeds both t1_2.y and t1_2.i, so the icon block is 40 on each side; its
            // shape reuses the outer box's clip call with 8 instead of 12.
            float iconSize = 40;
            p_2.b(ModifiersKt.withBackgroundPadding(M0.h_2.a(t1_2.i(t1_2.y(modifierCompanion, h_2.o(iconSize)), h_2.o(iconSize)), g_2.c(h_2.o(8)))), restartComposer, 0);
            // The three z() calls match the three containers innermost first: this one ends the
            // column, so the 96 by 15 bar placed with rowScope.c and alignments.i() lands in the
            // row beside it.
            restartComposer.z();
            p_2.b(ModifiersKt.withBackgroundPadding(rowScope.c(t1_2.i(t1_2.y(modifierCompanion, h_2.o(96)), h_2.o(15)), alignments.i())), restartComposer, 0);
            restartComposer.z();
            // Ends the box last; dropping or moving any z() breaks the column, row, box nesting.
            restartComposer.z();
            if (t_2.k()) {
                t_2.n();
            }
        } else {
            restartComposer.P();
        }
        // p() may return null, and the lambda is passed on only when it does not.
        d2_2 restartScope = restartComposer.p();
        if (restartScope != null) {
            // modifier is reassigned above, so the lambda needs this effectively final copy, which
            // holds o_2.a_6 when the default applied.
            o_2 finalModifier = modifier;
            // The lambda passes the original changed and defaults, not dirty, so a rerun
            // recomputes dirty from scratch.
            restartScope.a((nextComposer, nextChanged) -> renderPlaceholder(finalModifier, changed, defaults, (r_2) nextComposer, (Integer) nextChanged));
        }
    }

    /**
     * changed | 1 goes through G1_2.a before re-entering EventItemPlaceholder, for example changed
     * 4 becomes 5, and H_2.a is returned as the lambda's result.
     */
    private static final H_2 renderPlaceholder(o_2 modifier, int changed, int defaults, r_2 composer, int force) {
        EventItemPlaceholder(modifier, composer, G1_2.a(changed | 1), defaults);
        return H_2.a;
    }
}
