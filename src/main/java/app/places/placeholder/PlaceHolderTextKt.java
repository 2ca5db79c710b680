/*
 * Draws a placeholder bar in color13 whose modifier, width and height may each be left out.
 * placeholderText records each parameter's state into dirty, decides from dirty whether to run its
 * body, fills in defaults, then emits one node holding a single child; the restart lambda
 * re-enters with the resolved values and the original defaults mask.
 */
package app.places.placeholder;

import E.p_2;
import E.t1_2;
import E.v_2;

import E1.h_2;

import H0.c_2;

import Pp.H_2;

import Wa.j_2;

import app.theme3.AppColors;

import cq.a_2;

import f1.P_2;

import m0.E_2;
import m0.G1_2;
import m0.O2_2;
import m0.d2_2;
import m0.r_2;
import m0.t_2;

public abstract class PlaceHolderTextKt {
    public static final void placeholderText(H0.o_2 modifier, h_2 width, h_2 height, r_2 composer, int changed, int defaults) {
        // Each parameter has a slot in dirty: bits 1-2 (mask 6) for modifier, bits 4-5 (0x30) for
        // width, bits 7-8 (0x180) for height. A defaulted parameter fills its whole slot;
        // otherwise an empty slot in changed is set from Z(param), 4/32/256 when true and 2/16/128
        // when false.
        int dirty = changed;
        r_2 composerStartRestartGroup = composer.i(-1400518870);
        // Bits of "defaults" mark parameters that were not passed and take their default value.
        int modifierDefault = defaults & 1;
        H0.o_2 resolvedModifier;
        if (modifierDefault != 0) {
            dirty = changed | 6;
            resolvedModifier = modifier;
        } else if ((changed & 6) == 0) {
            resolvedModifier = modifier;
            dirty = (composerStartRestartGroup.Z(modifier) ? 4 : 2) | changed;
        } else {
            resolvedModifier = modifier;
        }
        int widthDefault = defaults & 2;
        h_2 resolvedWidth;
        if (widthDefault != 0) {
            dirty |= 0x30;
            resolvedWidth = width;
        } else if ((changed & 0x30) == 0) {
            resolvedWidth = width;
            dirty |= composerStartRestartGroup.Z(width) ? 32 : 16;
        } else {
            resolvedWidth = width;
        }
        int heightDefault = defaults & 4;
        h_2 resolvedHeight;
        if (heightDefault != 0) {
            dirty |= 0x180;
            resolvedHeight = height;
        } else if ((changed & 0x180) == 0) {
            resolvedHeight = height;
            dirty |= composerStartRestartGroup.Z(height) ? 256 : 128;
        } else {
            resolvedHeight = height;
        }
        // 0x93 keeps bit 0 plus the low bit of each slot; the first argument is false only when
        // that equals 146. All Z calls false gives 2|16|128 = 146, as do all defaults (0x1B6 &
        // 0x93 = 0x92), while a true Z for modifier gives 4, whose bit 1 is clear, so the body
        // runs.
        if (composerStartRestartGroup.t((dirty & 0x93) != 146, dirty & 1)) {
            // Defaults are applied only in the running branch: modifier becomes H0.o_2.a_6, and
            // width and height become null for the chain below to replace.
            if (modifierDefault != 0) {
                resolvedModifier = H0.o_2.a_6;
            }
            if (widthDefault != 0) {
                resolvedWidth = null;
            }
            if (heightDefault != 0) {
                resolvedHeight = null;
            }
            if (t_2.k()) {
                t_2.o(-1400518870, dirty, -1, "gov.fendabex.mobileapp.ui.park.bottomnavigation.home.places.ui.component.placeholder.PlaceHolderText (PlaceHolder.kt:22)");
            }
            H0.o_2.a_2 modifierCompanion = H0.o_2.a_6;
            // A null width uses t1_2.h on the companion instead of t1_2.y, and a null height
            // becomes h_2.o(14); the chain then goes through j_2.b and y.j_2.c with color13 and
            // N.g_2.c(h_2.o(8)).
            H0.o_2 backgroundModifier = y.j_2.c(j_2.b(resolvedModifier.h(resolvedWidth != null ? t1_2.y(modifierCompanion, resolvedWidth.t()) : t1_2.h(modifierCompanion, 0.0F, 1, null))
                    .h(t1_2.i(H0.o_2.a_6, resolvedHeight != null ? resolvedHeight.t() : h_2.o(14))), null, 1, null), AppColors.INSTANCE.getColor13(),
                    N.g_2.c(h_2.o(8)));
            P_2 boxMeasurePolicy = p_2.i(c_2.a.o(), false);
            int compositeKeyHash = Long.hashCode(m0.m_2.b(composerStartRestartGroup, 0));
            E_2 compositionContext = composerStartRestartGroup.v();
            H0.o_2 materializedModifier = H0.j_2.e(composerStartRestartGroup, backgroundModifier);
            h1.g_2.a_2 composeNodeFactory = h1.g_2.q0;
            a_2 constructor = composeNodeFactory.b();
            if (composerStartRestartGroup.o() == null) {
                m0.m_2.d();
            }
            composerStartRestartGroup.L();
            if (composerStartRestartGroup.g()) {
                composerStartRestartGroup.n(constructor);
            } else {
                composerStartRestartGroup.w();
            }
            r_2 updater = O2_2.c(composerStartRestartGroup);
            O2_2.i(updater, boxMeasurePolicy, composeNodeFactory.f());
            O2_2.i(updater, compositionContext, composeNodeFactory.h());
            O2_2.i(updater, compositeKeyHash, composeNodeFactory.c());
            O2_2.g(updater, composeNodeFactory.a());
            O2_2.i(updater, materializedModifier, composeNodeFactory.g());
            v_2 boxScopeInstance = v_2.a;
            // The only child, t1_2.f on a fresh companion with flag 6, sits inside the sized node;
            // the single z() closes that node.
            p_2.b(t1_2.f(H0.o_2.a_6, 0.0F, 1, null), composerStartRestartGroup, 6);
            composerStartRestartGroup.z();
            if (t_2.k()) {
                t_2.n();
            }
        } else {
            composerStartRestartGroup.P();
        }
        // Effectively final copies let the lambda capture them; when the body was skipped they
        // still hold the passed values, and defaults goes along unchanged so the same parameters
        // are defaulted again on re-entry.
        h_2 finalWidth = resolvedWidth;
        h_2 finalHeight = resolvedHeight;
        d2_2 scopeUpdateScope = composerStartRestartGroup.p();
        if (scopeUpdateScope != null) {
            H0.o_2 finalModifier = resolvedModifier;
            scopeUpdateScope.a((nextComposer, force) -> recomposePlaceholderText(finalModifier, finalWidth, finalHeight, changed, defaults, (r_2) nextComposer, (Integer) force));
        }
    }

    // Re-runs the placeholder text when its restart scope is invalidated.
    private static final H_2 recomposePlaceholderText(H0.o_2 modifier, h_2 width, h_2 height, int changed, int defaults, r_2 composer, int force) {
        // changed | 1 sets bit 0 before G1_2.a, for example 0 becomes 1.
        placeholderText(modifier, width, height, composer, G1_2.a(changed | 1), defaults);
        return H_2.a;
    }
}
