package app.weather.compose;

import E.C_2;
import E.G_2;
import E.b1_2;
import E.g_2;
import E.p_2;
import E.t1_2;
import E.w1_2;

import E1.h_2;

import H0.c_2;
import H0.j_2;
import H0.o_2;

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

import app.theme3.AppSpacing;

public abstract class WeatherPlaceholderKt {
    /**
     * Bit 0 of defaults means modifier was omitted, and o_2.a_6 is then used in its place.
     */
    public static final void WeatherPlaceholder(o_2 modifier, r_2 composer, final int changed, final int defaults) {
        int dirty;
        r_2 restartComposer = composer.i(632099695);
        // dirty keeps the modifier's state in bits 1-2. An omitted modifier forces 6, a state
        // already in changed is kept, and otherwise Z(modifier) picks 4 or 2.
        if ((defaults & 1) != 0) {
            dirty = changed | 6;
        } else if ((changed & 6) == 0) {
            dirty = changed | (restartComposer.Z(modifier) ? 4 : 2);
        } else {
            dirty = changed;
        }
        // The first argument is false only when bits 0-1 read exactly 2. For example, dirty 2
        // gives (2 & 3) == 2, and the else branch runs.
        if (restartComposer.t((dirty & 3) != 2, dirty & 1)) {
            if ((defaults & 1) != 0) {
                modifier = o_2.a_6;
            }
            if (t_2.k()) {
                t_2.o(632099695, dirty, -1, "gov.fendabex.mobileapp.park.presentation.compose.weather.WeatherPlaceholder (WeatherPlaceholder.kt:18)");
            }
            // The caller's modifier is the base of this chain. The 150 and the default spacing are
            // applied on top of it.
            o_2 columnModifier = b1_2.p(t1_2.i(t1_2.h(modifier, 0.0f, 1, null), h_2.o(150)), AppSpacing.INSTANCE.getDefaultSpacing(), 0.0f, 2, null);
            P_2 measurePolicy = C_2.a(g_2.a.c(), c_2.a.k(), restartComposer, 6);
            int compositeKeyHash = Long.hashCode(m_2.b(restartComposer, 0));
            E_2 localMap = restartComposer.v();
            o_2 materializedModifier = j_2.e(restartComposer, columnModifier);
            h1.g_2.a_2 nodeCompanion = h1.g_2.q0;
            a_2 nodeFactory = nodeCompanion.b();
            if (restartComposer.o() == null) {
                m_2.d();
            }
            restartComposer.L();
            if (restartComposer.g()) {
                restartComposer.n(nodeFactory);
            } else {
                restartComposer.w();
            }
            r_2 nodeUpdater = O2_2.c(restartComposer);
            O2_2.i(nodeUpdater, measurePolicy, nodeCompanion.f());
            O2_2.i(nodeUpdater, localMap, nodeCompanion.h());
            O2_2.i(nodeUpdater, compositeKeyHash, nodeCompanion.c());
            O2_2.g(nodeUpdater, nodeCompanion.a());
            O2_2.i(nodeUpdater, materializedModifier, nodeCompanion.g());
            G_2 columnScope = G_2.a;
            o_2.a_2 companionModifier = o_2.a_6;
            // The two p_2.b blocks differ only in size (36 vs 24) and fraction (0.5f vs 0.6f). A
            // w1_2.a of 16 sits between them.
            p_2.b(SafeAreaModifiers.withSafeBottom(t1_2.g(t1_2.i(companionModifier, h_2.o(36)), 0.5f)), restartComposer, 0);
            w1_2.a(t1_2.i(companionModifier, h_2.o(16)), restartComposer, 6);
            p_2.b(SafeAreaModifiers.withSafeBottom(t1_2.g(t1_2.i(companionModifier, h_2.o(24)), 0.6f)), restartComposer, 0);
            restartComposer.z();
            if (t_2.k()) {
                t_2.n();
            }
        } else {
            restartComposer.P();
        }
        d2_2 scope = restartComposer.p();
        if (scope != null) {
            // This captures the resolved modifier but the original changed and defaults, so a
            // restart repeats the same defaulting.
            o_2 finalModifier = modifier;
            // Recomposes this placeholder when its restart scope is invalidated.
            scope.a((scopeComposer, scopeChanged) -> WeatherPlaceholder$lambda$0(finalModifier, changed, defaults, (r_2) scopeComposer, (Integer) scopeChanged));
        }
    }

    private static final H_2 WeatherPlaceholder$lambda$0(o_2 modifier, int changed, int defaults, r_2 composer, int scopeChanged) {
        // Bit 0 is ORed into changed before forwarding, and defaults passes through unchanged.
        WeatherPlaceholder(modifier, composer, G1_2.a(changed | 1), defaults);
        return H_2.a;
    }
}
