/*
 * Draws a fixed header shape that carries no real content. An outer node uses the caller's
 * modifier. Its first child is a box whose height is HeaderKt.getHeaderHeight(), with the default
 * background. Its second child is a column holding an inner column of two filled bars, then a gap
 * of 12, then a bar of height 68. Each of the three nodes is opened the same way (L, then n with
 * the factory when g() is true or w otherwise, then five O2_2 updates) and closed by one z(), so
 * opens and closes must stay paired. Afterwards the function registers itself with the scope from
 * p() so it can be run again.
 */
package app.header;

import E.C_2;
import E.G_2;
import E.b1_2;
import E.p_2;
import E.t1_2;
import E.u_2;
import E.v_2;
import E.w1_2;

import E1.h_2;

import H0.j_2;
import H0.o_2;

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

public abstract class HeaderPlaceholderKt {
    /**
     * changed carries state bits from the caller, and mask marks omitted arguments. For the
     * modifier, bits 1 and 2 of changed (value 6) hold its state.
     */
    public static final void HeaderPlaceholder(o_2 modifier, r_2 composer, int changed, int mask) {
        int revisedChanged = changed;
        o_2 modifierToUse = modifier;
        r_2 composerToUse = composer.i(-485758462);

        // Bit 0 of mask means the modifier argument was omitted
        if ((mask & 1) != 0) {
            // An omitted modifier sets both of its bits (6), so Z is never consulted for it.
            revisedChanged |= 6;
        } else if ((changed & 6) == 0) {
            r_2 compositionLocalStackToUse = composerToUse;
            // Z decides the bits only when the caller left them at 0: it sets 4 when Z returns
            // true and 2 when it returns false.
            revisedChanged |= (compositionLocalStackToUse.Z(modifierToUse) ? 4 : 2);
        }

        // The body runs only if t returns true. Its first argument is false exactly when the low
        // two bits equal 2. Example: changed 0, mask 0 and Z false give revisedChanged 2, so the
        // first argument is false. With Z true, revisedChanged becomes 4 and the first argument is
        // true.
        if (composerToUse.t((revisedChanged & 3) != 2, revisedChanged & 1)) {
            if ((mask & 1) != 0) {
                // The default is applied only inside the running branch. A skipped call therefore
                // leaves modifierToUse as the caller passed it.
                modifierToUse = o_2.a_6;
            }

            o_2 revisedModifier = modifierToUse;
            // t_2.o and the closing t_2.n are both gated on t_2.k(). t_2.o reuses the key
            // -485758462 that opened the group in composer.i.
            if (t_2.k()) {
                t_2.o(-485758462, revisedChanged, -1, "gov.fendabex.mobileapp.park.presentation.compose.header.HeaderPlaceholder (HeaderPlaceholder.kt:20)");
            }

            H0.c_2.a_2 alignments = H0.c_2.a;
            P_2 boxPolicy = p_2.i(alignments.o(), false);

            // Each node reads a fresh key from m_2.b and the current local map from v() before it
            // opens. Both values are written into the node once it exists.
            int compositeKey = Long.hashCode(m_2.b(composerToUse, 0));
            E_2 localMap = composerToUse.v();

            o_2 composedBaseModifier = j_2.e(composerToUse, revisedModifier);
            h1.g_2.a_2 composeFactory = h1.g_2.q0;
            a_2 factory = composeFactory.b();

            int baseModifierType = 0;
            // If o() returns null, m_2.d() runs before the node is opened. The same check precedes
            // all three nodes.
            if (composerToUse.o() == null) {
                m_2.d();
            }
            composerToUse.L();
            // g() chooses between building a new node with the factory via n and reusing the
            // existing one via w. The same O2_2 updates follow in either case.
            if (composerToUse.g()) {
                composerToUse.n(factory);
            } else {
                composerToUse.w();
            }
            // Updates go to the holder from O2_2.c in a fixed order: the policy, the local map,
            // the key, then a(), then the modifier. The second and third nodes repeat this order.
            r_2 composerHolder = O2_2.c(composerToUse);
            O2_2.i(composerHolder, boxPolicy, composeFactory.f());
            O2_2.i(composerHolder, localMap, composeFactory.h());
            O2_2.i(composerHolder, compositeKey, composeFactory.c());
            O2_2.g(composerHolder, composeFactory.a());
            O2_2.i(composerHolder, composedBaseModifier, composeFactory.g());

            u_2 boxScope = v_2.a;
            o_2 headerBox = t1_2.i(t1_2.h(o_2.a_6, 0.0F, 1, null), HeaderKt.getHeaderHeight());
            o_2 backgroundModifier = ModifiersKt.withDefaultBackground(headerBox);
            r_2 currentComposer = composerToUse;

            // This first child is emitted with flags 0, before the column, so it comes first
            // inside the outer node.
            p_2.b(backgroundModifier, currentComposer, baseModifierType);
            o_2 boxModifier = b1_2.r(o_2.a_6, 0.0F, 0.0F, 0.0F, h_2.o(16), 7, null);
            // The column sits in the outer node's scope, aligned by alignments.d(), with 16 passed
            // to b1_2.r.
            o_2 alignedModifier = boxScope.b(boxModifier, alignments.d());

            E.g_2 arrangements = E.g_2.a;
            // This column is arranged by arrangements.h() with flags 0. The inner column instead
            // spaces its children by 2 through arrangements.o and passes flags 6.
            P_2 columnPolicy = C_2.a(arrangements.h(), alignments.k(), currentComposer, baseModifierType);

            int composeKey = Long.hashCode(m_2.b(composerToUse, 0));
            E_2 compositionLocalMap = composerToUse.v();

            o_2 composedAlignedModifier = j_2.e(composerToUse, alignedModifier);
            a_2 factoryStatic = composeFactory.b();

            if (composerToUse.o() == null) {
                m_2.d();
            }
            composerToUse.L();
            if (composerToUse.g()) {
                composerToUse.n(factoryStatic);
            } else {
                composerToUse.w();
            }

            r_2 composerUpdaterHolder = O2_2.c(composerToUse);
            O2_2.i(composerUpdaterHolder, columnPolicy, composeFactory.f());
            O2_2.i(composerUpdaterHolder, compositionLocalMap, composeFactory.h());
            O2_2.i(composerUpdaterHolder, composeKey, composeFactory.c());
            O2_2.g(composerUpdaterHolder, composeFactory.a());
            O2_2.i(composerUpdaterHolder, composedAlignedModifier, composeFactory.g());

            G_2 columnScope = G_2.a;
            o_2 columnContentModifier = t1_2.h(o_2.a_6, 0.0F, 1, null);
            o_2 paddedColumnModifier = b1_2.p(columnContentModifier, h_2.o(16), 0.0F, 2, null);

            float spacing = h_2.o(2);
            P_2 itemColumnPolicy = C_2.a(arrangements.o(spacing), alignments.k(), currentComposer, 6);

            int innerCompositeKey = Long.hashCode(m_2.b(composerToUse, 0));
            E_2 innerLocalMap = composerToUse.v();

            o_2 composedModifier = j_2.e(composerToUse, paddedColumnModifier);
            a_2 innerFactory = composeFactory.b();

            if (composerToUse.o() == null) {
                m_2.d();
            }
            composerToUse.L();
            if (composerToUse.g()) {
                composerToUse.n(innerFactory);
            } else {
                composerToUse.w();
            }

            r_2 innerComposer = O2_2.c(composerToUse);
            O2_2.i(innerComposer, itemColumnPolicy, composeFactory.f());
            O2_2.i(innerComposer, innerLocalMap, composeFactory.h());
            O2_2.i(innerComposer, innerCompositeKey, composeFactory.c());
            O2_2.g(innerComposer, composeFactory.a());
            O2_2.i(innerComposer, composedModifier, composeFactory.g());

            // Placeholder lines standing in for the header texts
            p_2.b(ModifiersKt.withPlaceholderBackground(t1_2.i(t1_2.y(o_2.a_6, h_2.o(169)), h_2.o(29))), composerToUse, 0);
            // This second bar is 125 by 17, smaller than the 169 by 29 bar above it. Both pass
            // through withPlaceholderBackground.
            p_2.b(ModifiersKt.withPlaceholderBackground(t1_2.i(t1_2.y(o_2.a_6, h_2.o(125)), h_2.o(17))), composerToUse, 0);
            // Closes the inner column, so the gap and the 68-high bar below belong to the middle
            // column.
            composerToUse.z();
            // Gap of 12 between the inner column and the last bar, emitted with flags 6.
            w1_2.a(t1_2.i(o_2.a_6, h_2.o(12)), composerToUse, 6);
            // The last bar gets the same 16 padding as the inner column, and a height of 68.
            p_2.b(ModifiersKt.withPlaceholderBackground(t1_2.i(t1_2.h(b1_2.p(o_2.a_6, h_2.o(16), 0.0F, 2, null), 0.0F, 1, null), h_2.o(68))), composerToUse, 0);
            // These two z() calls close the middle column and then the outer node, which balances
            // the three opens above.
            composerToUse.z();
            composerToUse.z();
            if (t_2.k()) {
                t_2.n();
            }
        }
        else {
            // A skipped call reaches P() instead of drawing anything.
            composerToUse.P();
        }

        // Runs after both branches, so drawn and skipped calls alike register a restart whenever
        // p() returns a scope.
        d2_2 safeScope = composerToUse.p();
        if (safeScope != null) {
            o_2 finalModifier = modifierToUse;
            // The lambda captures the original changed and mask, not revisedChanged, so each
            // re-run recomputes the modifier bits from scratch.
            safeScope.a((composer2, changedValue) -> headerPlaceholderWrapper(finalModifier, changed, mask, (r_2) composer2, (Integer) changedValue));
        }
    }

    private static final H_2 headerPlaceholderWrapper(o_2 modifier, int changed, int mask, r_2 composer, int changed2) {
        // Re-enters HeaderPlaceholder with bit 0 of changed set before G1_2.a, then returns H_2.a
        // as the lambda's result.
        HeaderPlaceholder(modifier, composer, G1_2.a(changed | 1), mask);
        return H_2.a;
    }
}
