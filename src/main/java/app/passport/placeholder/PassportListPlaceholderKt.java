package app.passport.placeholder;

import E.C_2;
import E.G_2;
import E.b1_2;
import E.g_2;

import E1.h_2;

import H0.c_2;
import H0.o_2;

import Pp.H_2;

import cq.a_2;

import f1.P_2;

import i0.E2_2;
import i0.h3_2;

import m0.E_2;
import m0.G1_2;
import m0.O2_2;
import m0.d2_2;
import m0.m_2;
import m0.r_2;
import m0.t_2;

import y.j_2;

public abstract class PassportListPlaceholderKt {

    /**
     * Draws count placeholder rows in a column with a divider between neighbours. count falls back
     * to 5 when bit 2 of $default is set.
     */
    public static final void PassportListPlaceholder(o_2 modifier, int count, r_2 composer, final int $dirty, final int $default) {
        int dirtyFlags;
        r_2 $composer = composer.i(-1520111768);
        o_2 modifierFillApplyStrokeColor = modifier;
        if (($default & 1) != 0) {
            dirtyFlags = $dirty | 6;
        } else if (($dirty & 6) == 0) {
            dirtyFlags = $dirty | ($composer.Z(modifierFillApplyStrokeColor) ? 4 : 2);
        } else {
            dirtyFlags = $dirty;
        }
        if (($default & 2) != 0) {
            dirtyFlags |= 0x30;
        } else if (($dirty & 0x30) == 0) {
            // This follows the same two-bit scheme as the item: mask 6 for modifier, 0x30 for
            // count, with 32 or 16 from the d result.
            dirtyFlags |= $composer.d(count) ? 32 : 16;
        }
        if ($composer.t((dirtyFlags & 19) != 18, dirtyFlags & 1)) {
            if (($default & 1) != 0) {
                modifierFillApplyStrokeColor = o_2.a_6;
            }
            // count is not range-checked. Zero or a negative value runs the loop zero times and
            // leaves the column empty.
            final int itemCount = ($default & 2) != 0 ? 5 : count;
            if (t_2.k()) {
                t_2.o(-1520111768, dirtyFlags, -1, "gov.fendabex.mobileapp.ui.park.bottomnavigation.home.zendenix.component.listing.placeholder.PassportListPlaceholder (PassportListPlaceholder.kt:20)");
            }
            o_2 modifierFillApplyStrokeColor2 = j_2.d(modifierFillApplyStrokeColor, h3_2.a.a($composer, h3_2.b).a(), null, 2, null);
            g_2 alignmentHolder = g_2.a;
            P_2 measurePolicy = C_2.a(alignmentHolder.h(), c_2.a.k(), $composer, 0);
            r_2 composerCompositionLocalContextViaCompose = $composer;
            int compositeKeyHash = Long.hashCode(m_2.b(composerCompositionLocalContextViaCompose, 0));
            E_2 compositionContext = composerCompositionLocalContextViaCompose.v();
            o_2 modifier2 = H0.j_2.e(composerCompositionLocalContextViaCompose, modifierFillApplyStrokeColor2);
            final h1.g_2.a_2 composeNodeFactory = h1.g_2.q0;
            final a_2 nodeConstructor = composeNodeFactory.b();
            if (composerCompositionLocalContextViaCompose.o() == null) {
                m_2.d();
            }
            composerCompositionLocalContextViaCompose.L();
            if (composerCompositionLocalContextViaCompose.g()) {
                composerCompositionLocalContextViaCompose.n(nodeConstructor);
            } else {
                composerCompositionLocalContextViaCompose.w();
            }
            r_2 updater = O2_2.c(composerCompositionLocalContextViaCompose);
            O2_2.i(updater, measurePolicy, composeNodeFactory.f());
            O2_2.i(updater, compositionContext, composeNodeFactory.h());
            O2_2.i(updater, compositeKeyHash, composeNodeFactory.c());
            O2_2.g(updater, composeNodeFactory.a());
            O2_2.i(updater, modifier2, composeNodeFactory.g());
            final G_2 boxAlignments = G_2.a;
            composerCompositionLocalContextViaCompose.a0(462658098);
            // For itemCount 6 the rows get 0.5, 0.7, 1.0, 0.5, 0.5 and 0.7.
            for (int index = 0; index < itemCount; index++) {
                o_2 modifierPadding = b1_2.p(o_2.a_6, 0.0f, h_2.o((float) 8), 1, null);
                // Cycles the item widths through a four-step pattern.
                float alphaMin = index % 4 == 0 ? 0.5f : index % 4 == 1 ? 0.7f : index % 4 == 2 ? 1.0f : 0.5f;
                // The 6 marks the item's modifier bits as already settled. $default 0 means alpha
                // is always passed explicitly.
                PassportItemPlaceholderKt.PassportItemPlaceholder(modifierPadding, alphaMin, composerCompositionLocalContextViaCompose, 6, 0);
                // No divider follows the last row, so 5 rows give 4 dividers.
                if (index != itemCount - 1) {
                    composerCompositionLocalContextViaCompose.a0(1336369764);
                    E2_2.c(null, 0.0f, h3_2.a.a(composerCompositionLocalContextViaCompose, h3_2.b).J(), composerCompositionLocalContextViaCompose, 0, 3);
                } else {
                    composerCompositionLocalContextViaCompose.a0(1335086240);
                }
                // This closes the a0 group opened by whichever branch ran. Each branch opens
                // exactly one, which keeps the calls paired.
                composerCompositionLocalContextViaCompose.U();
            }
            // This closes the a0(462658098) opened before the loop.
            composerCompositionLocalContextViaCompose.U();
            composerCompositionLocalContextViaCompose.z();
            if (t_2.k()) {
                t_2.n();
            }
            // Only the executed path rewrites modifier and count. A skipped call captures the
            // arguments exactly as received.
            modifier = modifierFillApplyStrokeColor;
            count = itemCount;
        } else {
            $composer.P();
        }
        d2_2 scopeUpdateScope = $composer.p();
        if (scopeUpdateScope != null) {
            final o_2 modifier3 = modifier;
            final int restartCount = count;
            // Re-invokes this composable with the same arguments when its scope recomposes.
            scopeUpdateScope.a((composer2, changed) ->
                    PassportListPlaceholderWithFlags(modifier3, restartCount, $dirty, $default, (r_2) composer2, ((Integer) changed).intValue()));
        }
    }

    private static final H_2 PassportListPlaceholderWithFlags(o_2 modifier, int count, int $dirty, int $default, r_2 composer, int changed) {
        PassportListPlaceholder(modifier, count, composer, G1_2.a($dirty | 1), $default);
        return H_2.a;
    }

}
