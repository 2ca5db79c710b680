package app.ui.component;

import C1.k_2;

import E.b1_2;
import E.e1_2;
import E.t1_2;

import E1.h_2;

import H0.o_2;

import N.f_2;

import P0.Y1_2;

import Pp.H_2;

import app.theme3.AppColors;
import app.theme3.AppTextStyles;

import b0.i0_2;
import b0.j0_2;
import b0.q0_2;

import cq.a_2;

import i0.h3_2;
import i0.t6_2;

import m0.G1_2;
import m0.d2_2;
import m0.r_2;
import m0.t_2;

import r1.A1_2;

import y.x_2;

public abstract class ParkButtons {
    /**
     * In $changed, modifier's state sits under mask 6 and onClick's under mask 48. $default bits 1
     * and 2 mark omitted modifier and onClick.
     */
    public static final void AudioTourButton(o_2 modifier, a_2 onClick, r_2 $composer, int $changed, int $default) {
        int $dirty = $changed;
        r_2 $composer2 = $composer.i(-1903203669);
        o_2 modifier2 = modifier;
        // An omitted modifier sets both bits of mask 6 so it is not compared. Otherwise Z picks 4
        // (changed) or 2 (same).
        if (($default & 1) != 0) {
            $dirty = $changed | 6;
        } else if (($changed & 6) == 0) {
            $dirty = ($composer2.Z(modifier) ? 4 : 2) | $changed;
        }
        a_2 onClick2 = onClick;
        if (($default & 2) != 0) {
            $dirty |= 48;
        } else if (($changed & 48) == 0) {
            $dirty |= $composer2.H(onClick) ? 32 : 16;
        }
        // Mask 19 covers bit 0 plus each argument's "same" bit. A value of 18 means both are the
        // same and no forced run, so the body is skipped.
        if ($composer2.t(($dirty & 19) != 18, $dirty & 1)) {
            // Defaults are resolved only when the body runs. The restart lambda passes $default
            // again, so they are re-resolved then.
            if (($default & 1) != 0) {
                modifier2 = o_2.a_6;
            }
            if (($default & 2) != 0) {
                // The default no-op handler is stored in the composer, so later passes reuse the
                // same instance.
                Object it$iv$iv = $composer2.F();
                if (it$iv$iv == r_2.a.a()) {
                    it$iv$iv = (a_2) () -> AudioTourButton$lambda$0();
                    $composer2.x(it$iv$iv);
                }
                onClick2 = (a_2) it$iv$iv;
            }
            // Trace start and end are paired under the same check; keep them together.
            if (t_2.k()) {
                t_2.o(-1903203669, $dirty, -1, "gov.fendabex.mobileapp.ui.park.bottomnavigation.home.places.ui.component.AudioTourButton (Buttons.kt:44)");
            }
            o_2 modifier3 = t1_2.a(modifier2, h_2.o(50), h_2.o(1));
            j0_2 buttonDefaults = j0_2.a;
            long color12 = AppColors.INSTANCE.getColor12();
            h3_2 materialTheme = h3_2.a;
            int themeKey = h3_2.b;
            long contentColor = materialTheme.a($composer2, themeKey).a();
            int defaultsKey = j0_2.l;
            i0_2 buttonColors = buttonDefaults.h(contentColor, color12, 0L, $composer2, defaultsKey << 9, 4);
            x_2 border = buttonDefaults.f($composer2, defaultsKey).a(h_2.o(2), new Y1_2(materialTheme.a($composer2, themeKey).L(), null));
            e1_2 padding = b1_2.g(0.0f, h_2.o(14), 1, null);
            f_2 c = N.g_2.c(h_2.o(24));
            // ($dirty >> 3) & 14 moves onClick's bits to the first argument slot, for example 32
            // becomes 4, because onClick2 is passed first.
            q0_2.m(onClick2, modifier3, false, null, buttonDefaults.b(h_2.o(0), 0.0f, 0.0f, 0.0f, 0.0f, $composer2, (defaultsKey << 15) | 6, 30), c, border, buttonColors, padding, ComposableSingletons$ButtonsKt.a.d(), $composer2, (($dirty >> 3) & 14) | 905969664, 12);
            if (t_2.k()) {
                t_2.n();
            }
        } else {
            $composer2.P();
        }
        d2_2 scopeUpdateScopeP2 = $composer2.p();
        if (scopeUpdateScopeP2 != null) {
            o_2 scopeModifier = modifier2;
            a_2 scopeOnClick = onClick2;
            // The restart re-invokes with the original arguments and defaults, with bit 0 of
            // changed set through G1_2.a(changed | 1).
            scopeUpdateScopeP2.a((composerArg, changedArg) -> renderAudioTourButton(scopeModifier, scopeOnClick, $changed, $default, (r_2) composerArg, (Integer) changedArg));
        }
    }

    private static final H_2 AudioTourButton$lambda$0() {
        return H_2.a;
    }

    private static final H_2 renderAudioTourButton(o_2 modifier, a_2 onClick, int changed, int defaults, r_2 composer, int changedArg) {
        AudioTourButton(modifier, onClick, composer, G1_2.a(changed | 1), defaults);
        return H_2.a;
    }

    public static final void ReadMoreButton(o_2 modifier, r_2 $composer, int $changed, int $default) {
        int $dirty;
        r_2 $composer2 = $composer.i(-265135024);
        if (($default & 1) != 0) {
            $dirty = $changed | 6;
        } else if (($changed & 6) == 0) {
            $dirty = $changed | ($composer2.Z(modifier) ? 4 : 2);
        } else {
            $dirty = $changed;
        }
        o_2 modifier2 = modifier;
        // With a single argument, mask 3 and value 2 decide whether the body is skipped.
        if ($composer2.t(($dirty & 3) != 2, $dirty & 1)) {
            if (($default & 1) != 0) {
                modifier2 = o_2.a_6;
            }
            if (t_2.k()) {
                t_2.o(-265135024, $dirty, -1, "gov.fendabex.mobileapp.ui.park.bottomnavigation.home.places.ui.component.ReadMoreButton (Buttons.kt:31)");
            }
            // read_more string resource
            String strC = m1.g_2.c(2131952877, $composer2, 6);
            A1_2 textStyle = A1_2.c(AppTextStyles.INSTANCE.getLabelLargeAlt(), 0L, 0L, null, null, null, null, null, 0L, null, null, null, 0L, k_2.b.d(), null, null, 0, 0, 0L, null, null, null, 0, 0, null, 16773119, null);
            h3_2 materialTheme = h3_2.a;
            // ($dirty << 3) & 112 moves modifier's bits to the second argument slot, for example 4
            // becomes 32, matching modifier2's position.
            t6_2.l(strC, modifier2, materialTheme.a($composer2, h3_2.b).L(), null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, textStyle, $composer2, ($dirty << 3) & 112, 0, 131064);
            if (t_2.k()) {
                t_2.n();
            }
        } else {
            $composer2.P();
        }
        d2_2 scopeUpdateScopeP2 = $composer2.p();
        if (scopeUpdateScopeP2 != null) {
            o_2 scopeModifier = modifier2;
            scopeUpdateScopeP2.a((composerArg, changedArg) -> renderReadMoreButton(scopeModifier, $changed, $default, (r_2) composerArg, (Integer) changedArg));
        }
    }

    private static final H_2 renderReadMoreButton(o_2 modifier, int changed, int defaults, r_2 composer, int changedArg) {
        ReadMoreButton(modifier, composer, G1_2.a(changed | 1), defaults);
        return H_2.a;
    }
}
