package app.passport.placeholder;

import E.b1_2;
import E.n1_2;
import E.p_2;
import E.r1_2;
import E.t1_2;

import E1.h_2;

import H0.c_2;
import H0.o_2;

import N.g_2;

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

public abstract class PassportItemPlaceholderKt {

    /**
     * Draws one placeholder row: a 72 square block beside a 14 high bar. Bit 1 of $default means
     * modifier was omitted; bit 2 means alpha was omitted.
     */
    public static final void PassportItemPlaceholder(o_2 modifier, float alpha, r_2 composer, final int $dirty, final int $default) {
        int dirtyFlags;
        r_2 $composer = composer.i(-63142721);
        // dirtyFlags holds two bits per parameter: mask 6 for modifier, 0x30 for alpha. Bits
        // already set in $dirty are kept. Otherwise the Z result picks 4 or 2.
        if (($default & 1) != 0) {
            dirtyFlags = $dirty | 6;
        } else if (($dirty & 6) == 0) {
            dirtyFlags = $dirty | ($composer.Z(modifier) ? 4 : 2);
        } else {
            dirtyFlags = $dirty;
        }
        if (($default & 2) != 0) {
            dirtyFlags |= 0x30;
        } else if (($dirty & 0x30) == 0) {
            dirtyFlags |= $composer.b(alpha) ? 32 : 16;
        }
        // Mask 19 covers bit 0 and the low outcome bits 2 and 16. The else branch runs only when
        // flags & 19 == 18, meaning both parameters got the low outcome and bit 0 is clear. The
        // restart path sets bit 0, so it always enters the body.
        if ($composer.t((dirtyFlags & 19) != 18, dirtyFlags & 1)) {
            final o_2 modifier2 = ($default & 1) != 0 ? o_2.a_6 : modifier;
            // An omitted alpha resolves to 1.0f, which gives a full-length bar.
            final float resolvedAlpha = ($default & 2) != 0 ? 1.0f : alpha;
            if (t_2.k()) {
                t_2.o(-63142721, dirtyFlags, -1, "gov.fendabex.mobileapp.ui.park.bottomnavigation.home.zendenix.component.listing.placeholder.PassportItemPlaceholder (PassportItemPlaceholder.kt:29)");
            }
            o_2 modifierFillApplyStrokeColor = j_2.d(t1_2.h(modifier2, 0.0f, 1, null), h3_2.a.a($composer, h3_2.b).a(), null, 2, null);
            float psFromDp = h_2.o(16);
            o_2 modifierPadding = Wa.j_2.b(b1_2.p(M0.h_2.a(modifierFillApplyStrokeColor, g_2.c(psFromDp)), AppSpacing.INSTANCE.getDefaultSpacing(), 0.0f, 2, null), null, 1, null);
            c_2.c_3 verticalAlignment = c_2.a.i();
            r_2 composerCompositionLocalContextViaCompose = $composer;
            P_2 measurePolicy = n1_2.b(E.g_2.a.g(), verticalAlignment, composerCompositionLocalContextViaCompose, 48);
            int compositeKeyHash = Long.hashCode(m_2.b(composerCompositionLocalContextViaCompose, 0));
            E_2 compositionContext = composerCompositionLocalContextViaCompose.v();
            o_2 modifier3 = H0.j_2.e(composerCompositionLocalContextViaCompose, modifierPadding);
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
            O2_2.i(updater, modifier3, composeNodeFactory.g());
            final r1_2 arrangementSpacing = r1_2.a;
            o_2 modifierSize = t1_2.t(o_2.a_6, h_2.o(72));
            // boxColor and barColor use the same expression. Each is read separately at its point
            // of use.
            long boxColor = x0_2.l(h3_2.a.a(composerCompositionLocalContextViaCompose, h3_2.b).s(), 0.5f, 0.0f, 0.0f, 0.0f, 14, null);
            o_2 modifier4 = Wa.j_2.b(j_2.c(modifierSize, boxColor, g_2.f()), null, 1, null);
            final r_2 $composer2 = composerCompositionLocalContextViaCompose;
            p_2.b(modifier4, composerCompositionLocalContextViaCompose, 0);
            long barColor = x0_2.l(h3_2.a.a(composerCompositionLocalContextViaCompose, h3_2.b).s(), 0.5f, 0.0f, 0.0f, 0.0f, 14, null);
            o_2 modifierPadding2 = b1_2.p(o_2.a_6, h_2.o((float) 16), 0.0f, 2, null);
            final float finalAlpha = resolvedAlpha;
            // finalAlpha goes only into the bar's modifier chain. The list passes 0.5f, 0.7f or
            // 1.0f here to vary the rows.
            o_2 modifier5 = Wa.j_2.b(j_2.c(t1_2.i(t1_2.g(b1_2.p(modifierPadding2, 0.0f, h_2.o((float) 8), 1, null), finalAlpha), h_2.o(14)), barColor, g_2.c(h_2.o(8))), null, 1, null);
            p_2.b(modifier5, composerCompositionLocalContextViaCompose, 0);
            $composer2.z();
            if (t_2.k()) {
                t_2.n();
            }
            // The resolved values overwrite the parameters so the restart lambda captures
            // modifier2 and finalAlpha. $default is still passed unchanged alongside them.
            composer = $composer2;
            alpha = finalAlpha;
            modifier = modifier2;
        } else {
            $composer.P();
            composer = $composer;
        }
        d2_2 scopeUpdateScope = composer.p();
        if (scopeUpdateScope != null) {
            final o_2 modifier6 = modifier;
            final float alpha2 = alpha;
            // Re-invokes this composable with the same arguments when its scope recomposes.
            scopeUpdateScope.a((composer2, changed) ->
                    PassportItemPlaceholderWithFlags(modifier6, alpha2, $dirty, $default, (r_2) composer2, ((Integer) changed).intValue()));
        }
    }

    private static final H_2 PassportItemPlaceholderWithFlags(o_2 modifier, float alpha, int $dirty, int $default, r_2 composer, int changed) {
        // Bit 0 is OR-ed into $dirty so the restarted call cannot take the skip branch.
        PassportItemPlaceholder(modifier, alpha, composer, G1_2.a($dirty | 1), $default);
        return H_2.a;
    }

}
