package app.learn.news;

import E.C_2;
import E.G_2;
import E.b1_2;
import E.n1_2;
import E.r1_2;
import E.t1_2;
import E.v_2;
import E.w1_2;

import E1.h_2;

import H0.c_2;
import H0.j_2;
import H0.o_2;

import N.g_2;

import Pp.H_2;

import app.compose.SafeAreaModifiers;

import cq.a_2;

import f1.P_2;

import m0.E_2;
import m0.G1_2;
import m0.O2_2;
import m0.d2_2;
import m0.m_2;
import m0.r_2;
import m0.t_2;

/**
 * Loading skeleton for a news item: a clipped box holding a row with a fixed-size block and a
 * column of two bars.
 */
public abstract class NewsItemPlaceholderKt {
    public static H_2 lambda$made$0(o_2 modifier, int changed, int defaults, r_2 composer, int ignored) {
        return recompose(modifier, changed, defaults, composer, ignored);
    }

    public static final void NewsItemPlaceholder(o_2 modifier, r_2 composer, int changed, int defaults) {
        // dirty starts as the caller's changed bits, and only the bits under mask 6 are filled in
        // below for the modifier.
        int dirty = changed;
        r_2 current = composer.i(-481442357);
        int modifierDefault = defaults & 1;
        o_2 actualModifier;
        if (modifierDefault != 0) {
            // A defaulted modifier forces both bits of 6, so the Z() comparison is skipped.
            dirty = changed | 6;
            actualModifier = modifier;
        } else if ((changed & 6) == 0) {
            actualModifier = modifier;
            // Example: changed 0 with Z() false gives dirty 2, so (dirty & 3) == 2 and the first
            // argument to t() is false; Z() true gives 4 and makes it true.
            dirty = (current.Z(modifier) ? 4 : 2) | changed;
        } else {
            actualModifier = modifier;
        }
        if (current.t((dirty & 3) != 2, dirty & 1)) {
            if (modifierDefault != 0) {
                // The default replaces the modifier only on this path, and the restart lambda
                // below captures whichever value results.
                actualModifier = o_2.a_6;
            }
            if (t_2.k()) {
                // Same key as the i() call above, so change both together.
                t_2.o(-481442357, dirty, -1,
                        "gov.fendabex.mobileapp.learn.presentation.component.news.NewsItemPlaceholder (NewsItemPlaceholder.kt:23)");
            }
            // 12 is shared by the outer clip argument and the row padding, which keeps the two
            // equal.
            float dp12 = 12;
            o_2 clippedModifier = M0.h_2.a(actualModifier, g_2.c(h_2.o(dp12)));
            c_2.a_2 alignments = c_2.a;
            P_2 boxPolicy = E.p_2.i(alignments.o(), false);
            int boxKeyHash = Long.hashCode(m_2.b(current, 0));
            E_2 boxLocals = current.v();
            o_2 boxMaterialized = j_2.e(current, clippedModifier);
            h1.g_2.a_2 uiNode = h1.g_2.q0;
            a_2 boxFactory = uiNode.b();
            if (current.o() == null) {
                m_2.d();
            }
            current.L();
            // Exactly one of n() and w() runs per node, and the five O2_2 writes after it apply in
            // both cases.
            if (current.g()) {
                current.n(boxFactory);
            } else {
                current.w();
            }
            r_2 boxUpdater = O2_2.c(current);
            O2_2.i(boxUpdater, boxPolicy, uiNode.f());
            O2_2.i(boxUpdater, boxLocals, uiNode.h());
            O2_2.i(boxUpdater, boxKeyHash, uiNode.c());
            O2_2.g(boxUpdater, uiNode.a());
            O2_2.i(boxUpdater, boxMaterialized, uiNode.g());
            v_2 boxScope = v_2.a;
            o_2.a_2 modifierCompanion = o_2.a_6;
            E.p_2.b(SafeAreaModifiers.safeArea(t1_2.h(modifierCompanion, 0.0F, 1, null)), current, 0);
            o_2 rowPadded = b1_2.p(t1_2.h(modifierCompanion, 0.0F, 1, null), 0.0F, h_2.o(dp12), 1, null);
            float startPadding = h_2.o(10);
            float dp16 = 16;
            o_2 rowModifier = b1_2.r(rowPadded, startPadding, 0.0F, h_2.o(dp16), 0.0F, 10, null);
            E.g_2 arrangement = E.g_2.a;
            P_2 rowPolicy = n1_2.b(arrangement.g(), alignments.l(), current, 0);
            int rowKeyHash = Long.hashCode(m_2.b(current, 0));
            E_2 rowLocals = current.v();
            o_2 rowMaterialized = j_2.e(current, rowModifier);
            a_2 rowFactory = uiNode.b();
            if (current.o() == null) {
                m_2.d();
            }
            current.L();
            if (current.g()) {
                current.n(rowFactory);
            } else {
                current.w();
            }
            r_2 rowUpdater = O2_2.c(current);
            O2_2.i(rowUpdater, rowPolicy, uiNode.f());
            O2_2.i(rowUpdater, rowLocals, uiNode.h());
            O2_2.i(rowUpdater, rowKeyHash, uiNode.c());
            O2_2.g(rowUpdater, uiNode.a());
            O2_2.i(rowUpdater, rowMaterialized, uiNode.g());
            r1_2 rowScope = r1_2.a;
            // Fixed sizes of 76 and 106 with a clip argument of 7 give this block a constant
            // footprint.
            E.p_2.b(SafeAreaModifiers.safeTop(t1_2.i(t1_2.y(M0.h_2.a(modifierCompanion, g_2.c(h_2.o(7))), h_2.o(76)), h_2.o(106))), current, 0);
            o_2 columnModifier = t1_2.h(b1_2.r(modifierCompanion, h_2.o(dp16), 0.0F, 0.0F, 0.0F, 14, null), 0.0F, 1, null);
            P_2 columnPolicy = C_2.a(arrangement.h(), alignments.k(), current, 0);
            int columnKeyHash = Long.hashCode(m_2.b(current, 0));
            E_2 columnLocals = current.v();
            o_2 columnMaterialized = j_2.e(current, columnModifier);
            a_2 columnFactory = uiNode.b();
            if (current.o() == null) {
                m_2.d();
            }
            current.L();
            if (current.g()) {
                current.n(columnFactory);
            } else {
                current.w();
            }
            r_2 columnUpdater = O2_2.c(current);
            O2_2.i(columnUpdater, columnPolicy, uiNode.f());
            O2_2.i(columnUpdater, columnLocals, uiNode.h());
            O2_2.i(columnUpdater, columnKeyHash, uiNode.c());
            O2_2.g(columnUpdater, uiNode.a());
            O2_2.i(columnUpdater, columnMaterialized, uiNode.g());
            G_2 columnScope = G_2.a;
            w1_2.a(t1_2.i(modifierCompanion, h_2.o(dp16)), current, 6);
            // a0 opens a keyed group that U() closes right after the loop, so the pair must stay
            // around it.
            current.a0(-1088490273);
            // Two text line placeholders, the second one shorter
            for (int line = 0; line < 2; line++) {
                o_2.a_2 lineCompanion = o_2.a_6;
                // Bar 0 takes 0.8 and bar 1 takes 0.6, each at 15.
                E.p_2.b(SafeAreaModifiers.safeTop(t1_2.i(t1_2.g(lineCompanion, line == 0 ? 0.8F : 0.6F), h_2.o(15))), current, 0);
                // The spacer of 4 follows every bar, including the last, so two bars add 8.
                w1_2.a(t1_2.i(lineCompanion, h_2.o(4)), current, 6);
            }
            current.U();
            // These three z() calls match the column, row and box opened above, innermost first.
            current.z();
            current.z();
            current.z();
            if (t_2.k()) {
                t_2.n();
            }
        } else {
            // Nothing is emitted on this path, but the restart lambda is still registered below.
            current.P();
        }
        d2_2 scope = current.p();
        if (scope != null) {
            // A Java lambda captures only effectively final locals, and actualModifier is
            // reassigned above.
            o_2 finalModifier = actualModifier;
            scope.a((nextComposer, nextChanged) -> lambda$made$0(finalModifier, changed, defaults, (r_2) nextComposer, (Integer) nextChanged));
        }
    }

    private static final H_2 recompose(o_2 modifier, int changed, int defaults, r_2 composer, int ignored) {
        // ORs 1 into changed before G1_2.a; defaults pass through unchanged and the last int is
        // dropped.
        NewsItemPlaceholder(modifier, composer, G1_2.a(changed | 1), defaults);
        return H_2.a;
    }
}
