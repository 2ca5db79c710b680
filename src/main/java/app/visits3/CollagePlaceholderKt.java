/*
 * Draws a loading placeholder for a visit collage: a column holding a 165-sized area of four
 * cards, followed by a text column of two placeholderBackground boxes. CollagePlaceholder builds
 * three layout nodes and calls drawCollageImagePlaceholder once per imageUris entry, which gives
 * indices 0 to 3. Each card works out its offsetX, offsetY and rotation from its index and keeps
 * the rotation in a composer slot. Both drawing functions follow one pattern: they build a dirty
 * mask from changed and defaults, take the p.P() branch when p.t(...) returns false, and register
 * a lambda on the d2_2 scope that re-enters through the matching Content wrapper.
 */
package app.visits3;

import E.C_2;
import E.G_2;
import E.P0_2;
import E.b1_2;
import E.t1_2;
import E.v_2;

import E1.h_2;

import H0.o_2;

import M0.u_2;

import N.g_2;

import P0.x0_2;

import Pp.H_2;

import android.net.Uri;

import cq.a_2;

import f1.P_2;

import global.home2.ScreenModifiersKt;

import iq.i_2;
import iq.l_2;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import m0.E_2;
import m0.G1_2;
import m0.O2_2;
import m0.d2_2;
import m0.m_2;
import m0.r_2;
import m0.t_2;

import y.j_2;
import y.p_2;

public abstract class CollagePlaceholderKt {
    /**
     * Passed with gq.c_2.a to l_2.r to produce each card's rotation value, before the index parity
     * sets its sign.
     */
    private static final i_2 placeholderSize = new i_2(4, 16);
    /**
     * The drawing loop takes the card count and the card indices from this list's size, so four
     * entries give indices 0 to 3.
     */
    private static final List<Uri> imageUris;

    static {
        ArrayList<Uri> list = new ArrayList<>(4);
        for (int count = 0; count < 4; count++) {
            list.add(Uri.parse(""));
        }
        imageUris = list;
    }

    /**
     * Re-entry point for the scope lambda. It repeats the call with the original modifier, index
     * and defaults, sets bit 0 of changed before G1_2.a, and returns H_2.a as the lambda result.
     */
    private static final H_2 collageImagePlaceholderContent(o_2 modifier,
    int index,
    int changed,
    int defaults,
    r_2 composer,
    int forced) {
        drawCollageImagePlaceholder(modifier, index, composer, G1_2.a(changed | 1), defaults);
        return H_2.a;
    }

    private static final void drawCollageImagePlaceholder(o_2 modifier, int index, r_2 composer, int changed, int defaults) {
        int dirty = changed;
        r_2 p = composer.i(-1023925649);
        // Bit 0 of defaults means no modifier was supplied, so the modifier is replaced with
        // o_2.a_6 once drawing proceeds.
        int modifierDefault = defaults & 1;
        o_2 actualModifier;
        if (modifierDefault != 0) {
            // For a defaulted modifier, bits 1-2 (value 6) are forced on, so p.Z is never
            // consulted for it.
            dirty = changed | 6;
            actualModifier = modifier;
        } else if ((changed & 6) == 0) {
            actualModifier = modifier;
            // When the caller left bits 1-2 clear, p.Z(modifier) picks 4 or 2 for them.
            dirty = (p.Z(modifier) ? 4 : 2) | changed;
        } else {
            actualModifier = modifier;
        }
        if ((changed & 0x30) == 0) {
            // The index is handled the same way in bits 4-5 (0x30): p.d(index) picks 32 or 16,
            // unless the caller already set those bits.
            dirty |= p.d(index) ? 32 : 16;
        }
        // The first argument is false only when bits 0, 1 and 4 read exactly 18. For example,
        // dirty 0x12 gives 0x12 & 0x13 = 18 and leads to p.P(), while dirty 0x24 (4|32) gives 0
        // and draws.
        if (p.t((dirty & 0x13) != 18, dirty & 1)) {
            if (modifierDefault != 0) {
                actualModifier = o_2.a_6;
            }
            if (t_2.k()) {
                t_2.o(-1023925649, dirty, -1, "gov.fendabex.mobileapp.global.presentation.compose.visits.placeholder.CollageImagePlaceHolder (CollagePlaceholder.kt:68)");
            }
            boolean isEven = index % 2 == 0;
            // True only when the index bits under mask 0x70 hold exactly 32; a value of 16 keeps
            // the stored rotation unless the slot holds r_2.a.a().
            boolean indexChanged = (dirty & 0x70) == 32;
            // Random tilt, remembered per index and mirrored for odd positions
            Object randomOffset = p.F();
            if (indexChanged || randomOffset == r_2.a.a()) {
                randomOffset = l_2.r(placeholderSize, gq.c_2.a) * (isEven ? 1 : -1);
                // The new value goes back into the slot through p.x, so later passes read it from
                // p.F() and don't recompute it.
                p.x(randomOffset);
            }
            int rotation = ((Number) randomOffset).intValue();
            // Indices 0 and 1 use 25 with offsetY 5, and indices 2 and 3 use 35 with offsetY 40.
            // Even indices keep the sign and odd ones negate it, so index 3 gives offsetX -35 and
            // offsetY 40.
            float horizontalOffset = h_2.o(index < 2 ? 25 : 35);
            float offsetX = isEven ? horizontalOffset : h_2.o(-horizontalOffset);
            float offsetY = index < 2 ? h_2.o(5) : h_2.o(40);
            // Innermost first, the chain applies t1_2.v with 86 and 110, then u_2.a with the
            // rotation, then P0_2.e with both offsets, then M0.h_2.a with g_2.c(8).
            o_2 cardModifier = M0.h_2.a(P0_2.e(u_2.a(t1_2.v(actualModifier, h_2.o(86), h_2.o(110)), rotation), offsetX, offsetY), g_2.c(h_2.o(8)));
            // spacing feeds both borderWidth and the b1_2.n value, so changing it alters both.
            float spacing = 3;
            float borderWidth = h_2.o(spacing);
            x0_2.a_2 colors = x0_2.b;
            // colors.g() goes both to p_2.i with borderWidth and to j_2.d; placeholderBackground
            // wraps the result before it reaches E.p_2.b.
            E.p_2.b(ScreenModifiersKt.placeholderBackground(b1_2.n(j_2.d(p_2.i(cardModifier, borderWidth, colors.g(), null, 4, null), colors.g(), null, 2, null), h_2.o(spacing))), p, 0);
            if (t_2.k()) {
                t_2.n();
            }
        } else {
            p.P();
        }
        // p.p() may return null, and then no re-entry lambda is registered.
        d2_2 scopeUpdateScope = p.p();
        if (scopeUpdateScope != null) {
            o_2 finalModifier = actualModifier;
            // The lambda captures the resolved modifier but passes the original changed and
            // defaults, not dirty, so the mask is rebuilt on re-entry.
            scopeUpdateScope.a((nextComposer, forced) -> collageImagePlaceholderContent(finalModifier, index, changed, defaults, (r_2) nextComposer, (Integer) forced));
        }
    }

    public static final void CollagePlaceholder(o_2 modifier, r_2 composer, int changed, int defaults) {
        r_2 p = composer.i(1437489795);
        int modifierDefault = defaults & 1;
        int dirty;
        // Same dirty logic as the card function, but for the modifier only: with no index, the
        // test below uses mask 3 against 2.
        if (modifierDefault != 0) {
            dirty = changed | 6;
        } else if ((changed & 6) == 0) {
            dirty = (p.Z(modifier) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        // For example, changed 0 with p.Z true gives dirty 4, and 4 & 3 = 0 lets drawing proceed;
        // dirty 2 takes the p.P() branch.
        if (p.t((dirty & 3) != 2, dirty & 1)) {
            if (modifierDefault != 0) {
                modifier = o_2.a_6;
            }
            if (ComposerTracingEnabled()) {
                t_2.o(1437489795, dirty, -1, "gov.fendabex.mobileapp.global.presentation.compose.visits.placeholder.CollagePlaceholder (CollagePlaceholder.kt:30)");
            }
            // The outer column uses 230 on the modifier, 12 between children through
            // arrangement.o, and alignment.k().
            o_2 columnModifier = t1_2.i(modifier, h_2.o(230));
            E.g_2 arrangement = E.g_2.a;
            // f6 (12) is reused later as the second value of the second placeholder box.
            float f6 = 12;
            E.g_2.f_2 columnSpacing = arrangement.o(h_2.o(f6));
            H0.c_2.a_2 alignment = H0.c_2.a;
            P_2 columnPolicy = C_2.a(columnSpacing, alignment.k(), p, 6);
            int columnKeyHash = Long.hashCode(m_2.b(p, 0));
            E_2 columnLocals = p.v();
            o_2 columnMaterialized = H0.j_2.e(p, columnModifier);
            h1.g_2.a_2 compose = h1.g_2.q0;
            a_2 columnFactory = compose.b();
            if (p.o() == null) {
                m_2.d();
            }
            // This setup repeats for all three nodes: p.L(), then p.n(factory) when p.g() is true
            // or p.w() otherwise, then five O2_2 updates. Each p.L() is matched by a later p.z().
            p.L();
            if (p.g()) {
                p.n(columnFactory);
            } else {
                p.w();
            }
            r_2 columnUpdater = O2_2.c(p);
            O2_2.i(columnUpdater, columnPolicy, compose.f());
            O2_2.i(columnUpdater, columnLocals, compose.h());
            O2_2.i(columnUpdater, columnKeyHash, compose.c());
            O2_2.g(columnUpdater, compose.a());
            O2_2.i(columnUpdater, columnMaterialized, compose.g());
            G_2 columnScope = G_2.a;
            o_2.a_2 modifierCompanion = o_2.a_6;
            // imagesSize is passed both to t1_2.t for the card area and to t1_2.y for the text
            // column, so the two use the same value.
            float imagesSize = 165;
            o_2 boxModifier = t1_2.t(modifierCompanion, h_2.o(imagesSize));
            P_2 boxPolicy = E.p_2.i(alignment.o(), false);
            int boxKeyHash = Long.hashCode(m_2.b(p, 0));
            E_2 boxLocals = p.v();
            o_2 boxMaterialized = H0.j_2.e(p, boxModifier);
            a_2 boxFactory = compose.b();
            if (p.o() == null) {
                m_2.d();
            }
            p.L();
            if (p.g()) {
                p.n(boxFactory);
            } else {
                p.w();
            }
            r_2 boxUpdater = O2_2.c(p);
            O2_2.i(boxUpdater, boxPolicy, compose.f());
            O2_2.i(boxUpdater, boxLocals, compose.h());
            O2_2.i(boxUpdater, boxKeyHash, compose.c());
            O2_2.g(boxUpdater, compose.a());
            O2_2.i(boxUpdater, boxMaterialized, compose.g());
            E.u_2 boxScope = v_2.a;
            // This group key is paired with the p.U() call after the loop.
            p.a0(-700246948);
            Iterator iterator = imageUris.iterator();
            int index = 0;
            while (iterator.hasNext()) {
                Object next = iterator.next();
                int nextIndex = index + 1;
                if (index < 0) {
                    Qp.v_2.y();
                }
                Uri uri = (Uri) next;
                // Every card gets boxScope.b(o_2.a_6, H0.c_2.a.m()) with changed 0 and defaults 0,
                // so its modifier is never treated as defaulted and p.Z is consulted for it.
                drawCollageImagePlaceholder(boxScope.b(o_2.a_6, H0.c_2.a.m()), index, p, 0, 0);
                index = nextIndex;
            }
            // p.U() closes the a0 group and p.z() then closes the card area node; this order
            // mirrors how they were opened.
            p.U();
            p.z();
            o_2.a_2 textCompanion = o_2.a_6;
            o_2 textColumnModifier = t1_2.y(textCompanion, h_2.o(imagesSize));
            // The text column uses 3 between children, alignment g() and flags 54.
            P_2 textColumnPolicy = C_2.a(E.g_2.a.o(h_2.o(3)), H0.c_2.a.g(), p, 54);
            int textKeyHash = Long.hashCode(m_2.b(p, 0));
            E_2 textLocals = p.v();
            o_2 textMaterialized = H0.j_2.e(p, textColumnModifier);
            h1.g_2.a_2 textCompose = h1.g_2.q0;
            a_2 textFactory = textCompose.b();
            if (p.o() == null) {
                m_2.d();
            }
            p.L();
            if (p.g()) {
                p.n(textFactory);
            } else {
                p.w();
            }
            r_2 textUpdater = O2_2.c(p);
            O2_2.i(textUpdater, textColumnPolicy, textCompose.f());
            O2_2.i(textUpdater, textLocals, textCompose.h());
            O2_2.i(textUpdater, textKeyHash, textCompose.c());
            O2_2.g(textUpdater, textCompose.a());
            O2_2.i(textUpdater, textMaterialized, textCompose.g());
            G_2 textScope = G_2.a;
            // The two boxes take 145 and 14, then 80 and f6 (12).
            E.p_2.b(ScreenModifiersKt.placeholderBackground(t1_2.i(t1_2.y(textCompanion, h_2.o(145)), h_2.o(14))), p, 0);
            E.p_2.b(ScreenModifiersKt.placeholderBackground(t1_2.i(t1_2.y(textCompanion, h_2.o(80)), h_2.o(f6))), p, 0);
            // These two p.z() calls close the text column and then the outer column, in reverse
            // order of their p.L() calls.
            p.z();
            p.z();
            if (t_2.k()) {
                t_2.n();
            }
        } else {
            p.P();
        }
        d2_2 scopeUpdateScope = p.p();
        if (scopeUpdateScope != null) {
            o_2 finalModifier = modifier;
            // As in the card function, the lambda re-enters with the original changed and defaults
            // and the resolved modifier.
            scopeUpdateScope.a((nextComposer, forced) -> collagePlaceholderContent(finalModifier, changed, defaults, (r_2) nextComposer, (Integer) forced));
        }
    }

    /**
     * Returns t_2.k(), the same check that guards t_2.n() at the end, so t_2.o and t_2.n run under
     * one condition.
     */
    private static boolean ComposerTracingEnabled() {
        return t_2.k();
    }

    /**
     * Re-entry wrapper that sets bit 0 of changed before G1_2.a and returns H_2.a.
     */
    private static final H_2 collagePlaceholderContent(o_2 modifier, int changed, int defaults, r_2 composer, int forced) {
        CollagePlaceholder(modifier, composer, G1_2.a(changed | 1), defaults);
        return H_2.a;
    }
}
