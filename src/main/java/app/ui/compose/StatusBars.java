package app.ui.compose;

import E.K1_2;
import E.N1_2;
import E.p_2;
import E.t1_2;

import E1.h_2;

import H0.o_2;
import H0.x_2;

import P0.n0_2;
import P0.x0_2;

import Pp.H_2;

import Qp.v_2;

import app.theme3.AppColors;

import m0.G1_2;
import m0.d2_2;
import m0.r_2;
import m0.t_2;

import y.j_2;

/**
 * Each public function registers a lambda that calls it again with the same arguments and the
 * stored changed value.
 */
public abstract class StatusBars {

    /**
     * Takes no parameters of its own, so only the changed bits feed the t check; it always tints
     * with color04.
     */
    public static final void darkStatusBarTint(r_2 composer, final int changed) {
        r_2 composerStartRestartGroup = composer.i(544261505);
        if (composerStartRestartGroup.t(changed != 0, changed & 1)) {
            if (t_2.k()) {
                t_2.o(544261505, changed, -1, "example.mobileapp.common.presentation.compose.DarkStatusBarTint (StatusBars.kt:51)");
            }
            // Passes 0 as changed, so statusBarTint works out the colour bits itself.
            statusBarTint(AppColors.INSTANCE.getColor04(), composerStartRestartGroup, 0);
            if (t_2.k()) {
                t_2.n();
            }
        } else {
            composerStartRestartGroup.P();
        }
        d2_2 scopeUpdateScopeEndRestartGroup = composerStartRestartGroup.p();
        if (scopeUpdateScopeEndRestartGroup != null) {
            scopeUpdateScopeEndRestartGroup.a((restartComposer, restartChanged) -> darkStatusBarTintRefresh(changed, (r_2) restartComposer, (Integer) restartChanged));
        }
    }

    /**
     * Always re-enters with the caller's original changed plus bit 1; recomposeChanged is ignored.
     */
    private static final H_2 darkStatusBarTintRefresh(int changed, r_2 composer, int recomposeChanged) {
        darkStatusBarTint(composer, G1_2.a(changed | 1));
        return H_2.a;
    }

    public static final void opaqueStatusBar(final long color, r_2 composer, final int changed) {
        int dirty;
        r_2 composerStartRestartGroup = composer.i(-1043747714);
        // Mask 6 holds the two bits that describe color. When both are clear, dirty is built here.
        // Example: changed 0 and e true gives dirty 4, dirty & 3 is 0, so t gets true; e false
        // gives dirty 2 and t gets false.
        if ((changed & 6) == 0) {
            dirty = (composerStartRestartGroup.e(color) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if (composerStartRestartGroup.t((dirty & 3) != 2, dirty & 1)) {
            if (t_2.k()) {
                t_2.o(-1043747714, dirty, -1, "example.mobileapp.common.presentation.compose.OpaqueStatusBar (StatusBars.kt:28)");
            }
            // Both changed and defaults are 0, so statusBarBase takes its (changed & 6) == 0 path
            // for the modifier.
            statusBarBase(j_2.d(o_2.a_6, color, null, 2, null), composerStartRestartGroup, 0, 0);
            if (t_2.k()) {
                t_2.n();
            }
        } else {
            composerStartRestartGroup.P();
        }
        d2_2 scopeUpdateScopeEndRestartGroup = composerStartRestartGroup.p();
        if (scopeUpdateScopeEndRestartGroup != null) {
            scopeUpdateScopeEndRestartGroup.a((restartComposer, restartChanged) -> opaqueStatusBarRefresh(color, changed, (r_2) restartComposer, (Integer) restartChanged));
        }
    }

    private static final H_2 opaqueStatusBarRefresh(long color, int changed, r_2 composer, int recomposeChanged) {
        opaqueStatusBar(color, composer, G1_2.a(changed | 1));
        return H_2.a;
    }

    private static final void statusBarBase(o_2 modifier, r_2 composer, final int changed, final int defaults) {
        int dirty;
        o_2 heightModifier;
        r_2 composerStartRestartGroup = composer.i(-1247492212);
        int useDefaultModifier = defaults & 1;
        // Bit 1 of defaults means no modifier was given: dirty gets 6 so Z is never consulted, and
        // o_2.a_6 replaces the modifier only inside the first branch.
        if (useDefaultModifier != 0) {
            dirty = changed | 6;
        } else if ((changed & 6) == 0) {
            dirty = (composerStartRestartGroup.Z(modifier) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if (composerStartRestartGroup.t((dirty & 3) != 2, dirty & 1)) {
            if (useDefaultModifier != 0) {
                modifier = o_2.a_6;
            }
            if (t_2.k()) {
                t_2.o(-1247492212, dirty, -1, "example.mobileapp.common.presentation.compose.StatusBarBase (StatusBars.kt:17)");
            }
            // Height is 90% of the measured inset padding.
            heightModifier = t1_2.i(x_2.a(t1_2.h(o_2.a_6, 0.0F, 1, null), 99.0F), h_2.o(N1_2.g(E.d2_2.e(K1_2.a, composerStartRestartGroup, 6), composerStartRestartGroup, 0).d() * 0.9F));
            p_2.b(heightModifier.h(modifier), composerStartRestartGroup, 0);
            if (t_2.k()) {
                t_2.n();
            }
        } else {
            composerStartRestartGroup.P();
        }
        d2_2 scopeUpdateScopeEndRestartGroup = composerStartRestartGroup.p();
        if (scopeUpdateScopeEndRestartGroup != null) {
            // Captures the modifier after any default substitution; defaults is still forwarded,
            // so bit 1 applies again on restart.
            final o_2 restartModifier = modifier;
            scopeUpdateScopeEndRestartGroup.a((restartComposer, restartChanged) -> statusBarBaseRefresh(restartModifier, changed, defaults, (r_2) restartComposer, (Integer) restartChanged));
        }
    }

    private static final H_2 statusBarBaseRefresh(o_2 modifier, int changed, int defaults, r_2 composer, int recomposeChanged) {
        statusBarBase(modifier, composer, G1_2.a(changed | 1), defaults);
        return H_2.a;
    }

    public static final void statusBarTint(final long color, r_2 composer, final int changed) {
        int dirty;
        r_2 composerStartRestartGroup = composer.i(-1538335046);
        // Same dirty rule as opaqueStatusBar: changed 0 gives dirty 4 or 2 depending on e.
        if ((changed & 6) == 0) {
            dirty = (composerStartRestartGroup.e(color) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if (composerStartRestartGroup.t((dirty & 3) != 2, dirty & 1)) {
            if (t_2.k()) {
                t_2.o(-1538335046, dirty, -1, "example.mobileapp.common.presentation.compose.StatusBarTint (StatusBars.kt:37)");
            }
            // Gradient from the color at 30% alpha to transparent.
            statusBarBase(j_2.b(o_2.a_6, n0_2.a_2.e(n0_2.b, v_2.r(new x0_2[]{x0_2.h(x0_2.l(color, 0.3F, 0.0F, 0.0F, 0.0F, 14, null)), x0_2.h(x0_2.b.e())}), 0.0F, 0.0F, 0, 14, null), null, 0.0F, 6, null), composerStartRestartGroup, 0, 0);
            if (t_2.k()) {
                t_2.n();
            }
        } else {
            composerStartRestartGroup.P();
        }
        d2_2 scopeUpdateScopeEndRestartGroup = composerStartRestartGroup.p();
        if (scopeUpdateScopeEndRestartGroup != null) {
            scopeUpdateScopeEndRestartGroup.a((restartComposer, restartChanged) -> statusBarTintRefresh(color, changed, (r_2) restartComposer, (Integer) restartChanged));
        }
    }

    private static final H_2 statusBarTintRefresh(long color, int changed, r_2 composer, int recomposeChanged) {
        statusBarTint(color, composer, G1_2.a(changed | 1));
        return H_2.a;
    }
}
