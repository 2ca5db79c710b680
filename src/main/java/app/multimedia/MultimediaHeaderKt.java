package app.multimedia;

import E.b1_2;
import E.p_2;
import E.t1_2;
import E.u_2;
import E.v_2;

import E1.h_2;
import E1.w_2;

import H0.c_2;

import Pp.H_2;

import U0.d_2;

import app.theme3.AppColors;
import app.theme3.AppSpacing;
import app.theme3.AppFonts;
import app.ui.compose.StatusBars;

import b0.T3_2;
import b0.a2_2;

import cq.a_2;

import f1.P_2;

import gov.fendabex.mobileapp.R;

import h1.g_2;

import i0.X2_2;

import m0.E_2;
import m0.G1_2;
import m0.O2_2;
import m0.d2_2;
import m0.m_2;
import m0.r_2;
import m0.t_2;

import v1.C_2;
import v1.k_2;

import y.j_2;

public abstract class MultimediaHeaderKt {

    /**
     * Bit 1 of $default means modifier was omitted and bit 2 means navigateUp was omitted; the
     * defaults are applied only inside the guarded branch.
     */
    public static void MultimediaHeader(H0.o_2 modifier, a_2 navigateUp, r_2 $composer, int $changed, int $default) {
        H0.o_2 localModifier2;
        a_2 localFunction0;
        int $dirty;
        $composer = $composer.i(-570728574);
        int i2 = $default & 1;
        if (i2 != 0) {
            // 6 marks the modifier slot as settled; otherwise Z(modifier) chooses 4 or 2 for that
            // slot.
            $dirty = $changed | 6;
            localModifier2 = modifier;
        } else if (($changed & 6) == 0) {
            localModifier2 = modifier;
            $dirty = $changed | ($composer.Z(modifier) ? 4 : 2);
        } else {
            localModifier2 = modifier;
            $dirty = $changed;
        }
        int i4 = $default & 2;
        if (i4 != 0) {
            // navigateUp's slot is bits 4–5: 48 when defaulted, otherwise 32 or 16 from
            // H(navigateUp).
            $dirty |= 48;
            localFunction0 = navigateUp;
        } else if (($changed & 48) == 0) {
            localFunction0 = navigateUp;
            $dirty |= $composer.H(navigateUp) ? 32 : 16;
        } else {
            localFunction0 = navigateUp;
        }
        // 19 masks bit 0 and both slots' low bits; for example 2 | 16 = 18 makes the test false,
        // so the body is skipped unless bit 0 is set.
        if ($composer.t(($dirty & 19) != 18, $dirty & 1)) {
            if (i2 != 0) {
                localModifier2 = H0.o_2.a_6;
            }
            if (i4 != 0) {
                // Default action is a remembered no-op.
                Object remembered = $composer.F();
                if (remembered == r_2.a.a()) {
                    remembered = (a_2) () -> noOpAction();
                    $composer.x(remembered);
                }
                localFunction0 = (a_2) remembered;
            }
            if (t_2.k()) {
                // Every o() trace start under k() is matched by the n() at the end of the branch;
                // keep them paired.
                t_2.o(-570728574, $dirty, -1, "gov.fendabex.mobileapp.ui.multimedia.ui.component.header.MultimediaHeader (MultimediaHeader.kt:35)");
            }

            AppColors appColors = AppColors.INSTANCE;
            // The status bar and the header background both use color09, so they read as one
            // strip.
            StatusBars.opaqueStatusBar(appColors.getColor09(), $composer, 0);
            H0.o_2 fillMaxWidth = t1_2.h(localModifier2, 0.0F, 1, null);
            // 45 sets both the header box height and the back button height; change it in one
            // place only.
            float headerHeight = 45;
            H0.o_2 $this$background$iv = j_2.d(t1_2.i(fillMaxWidth, h_2.o(headerHeight)), appColors.getColor09(), null, 2, null);
            c_2.a_2 companion = c_2.a;
            P_2 measurePolicy = p_2.i(companion.o(), false);
            int hashCode$iv$iv = Long.hashCode(m_2.b($composer, 0));
            E_2 currentCompositionLocalMap = $composer.v();
            H0.o_2 materialized$iv = H0.j_2.e($composer, $this$background$iv);
            g_2.a_2 companion2 = g_2.q0;
            a_2 constructor = companion2.b();
            if ($composer.o() == null) {
                m_2.d();
            }
            // This L() is closed by the z() after the title text; anything added between them
            // belongs to the header box.
            $composer.L();
            if ($composer.g()) {
                $composer.n(constructor);
            } else {
                $composer.w();
            }

            r_2 $composer4 = O2_2.c($composer);

            O2_2.i($composer4, measurePolicy, companion2.f());
            O2_2.i($composer4, currentCompositionLocalMap, companion2.h());
            O2_2.i($composer4, hashCode$iv$iv, companion2.c());
            O2_2.g($composer4, companion2.a());
            O2_2.i($composer4, materialized$iv, companion2.g());

            u_2 boxScopeInstance = v_2.a;
            H0.o_2.a_2 modifierCompanion = H0.o_2.a_6;

            // The back button is 56 wide and 45 high, aligned by companion.h(); $dirty >> 3 & 14
            // moves navigateUp's bits into the first slot, for example 48 >> 3 = 6.
            X2_2.c(
                    localFunction0,
                    boxScopeInstance.b(
                            t1_2.i(
                                    t1_2.y(
                                            modifierCompanion,
                                            h_2.o(56)
                                    ),
                                    h_2.o(headerHeight)
                            ),
                            companion.h()
                    ),
                    false,
                    null, null, null,
                    y0.m_2.e(
                            2080802342,
                            true,
                            (cq.p_2) (new cq.p_2() {
                                public final void invoke(r_2 $composer, int $changed) {
                                    if ($composer.t(($changed & 3) != 2, $changed & 1)) {
                                        if (t_2.k()) {
                                            t_2.o(2080802342, $changed, -1,
                                                    "gov.fendabex.mobileapp.ui.multimedia.ui.component.header.MultimediaHeader.<anonymous>.<anonymous> (MultimediaHeader.kt:51)");
                                        }

                                        // The arrow icon is 24 square, inset from the start by the
                                        // default spacing, and uses the header content color like
                                        // the title.
                                        H0.o_2 headerIconModifier = boxScopeInstance.b(
                                                t1_2.t(
                                                        b1_2.r(
                                                                H0.o_2.a_6,
                                                                AppSpacing.INSTANCE.getDefaultSpacing(),
                                                                0.0F, 0.0F, 0.0F, 14, null
                                                        ),
                                                        h_2.o(24)
                                                ),
                                                c_2.a.h()
                                        );

                                        a2_2.d(
                                                m1.h_2.b(d_2.k, R.drawable.baseline_arrow_back_ios_24, $composer, 54),
                                                m1.g_2.c(R.string.arrow_back, $composer, 6),
                                                headerIconModifier,
                                                AppColors.INSTANCE.getHeaderContentColor(),
                                                $composer, 0, 0
                                        );

                                        if (t_2.k()) t_2.n();
                                    } else {
                                        $composer.P();
                                    }
                                }

                                public Object invoke(Object p1, Object p2) {
                                    this.invoke((r_2) p1, ((Integer) p2).intValue());
                                    return H_2.a;
                                }
                            }),
                            $composer, 54),
                    $composer, $dirty >> 3 & 14 | 1572864, 60
            );

            // The title spans the full width and is aligned by companion.e(), so it stays centred
            // independently of the back button on top of it.
            H0.o_2 titleModifier = boxScopeInstance.b(t1_2.h(modifierCompanion, 0.0F, 1, null), companion.e());
            String multimedia = m1.g_2.c(R.string.multimedia, $composer, 6);
            k_2 defaultFontFamily = AppFonts.INSTANCE.getDefaultFontFamily();
            C_2 fontWeight = C_2.b.b();
            // 20 sets the title size and 0 the letter spacing.
            long titleBarFontSize = w_2.h(20);
            long titleBarLetterSpacing = w_2.h(0);

            T3_2.l(
                    multimedia,
                    titleModifier,
                    appColors.getHeaderContentColor(),
                    titleBarFontSize,
                    null,
                    fontWeight,
                    defaultFontFamily,
                    titleBarLetterSpacing,
                    null,
                    C1.j_2.h(C1.j_2.b.a()),
                    0L,
                    0,
                    false,
                    0,
                    0,
                    null,
                    null,
                    $composer,
                    14355456,
                    0,
                    130320
            );
            $composer.z();
            if (t_2.k()) {
                t_2.n();
            }
        } else {
            $composer.P();
        }

        // The restart lambda replays the call with the resolved modifier and callback; $default is
        // passed unchanged, so the defaults are applied again.
        d2_2 endRestartGroup$iv = $composer.p();
        if (endRestartGroup$iv != null) {
            a_2 function03 = localFunction0;
            H0.o_2 modifier3 = localModifier2;
            endRestartGroup$iv.a(($composer2, $force) -> {
                MultimediaHeader(
                        modifier3,
                        function03,
                        (r_2) $composer2,
                        G1_2.a($changed | 1),
                        $default);
                return H_2.a;
            });
        }
    }

    /**
     * Default navigateUp action; it does nothing and returns H_2.a.
     */
    private static H_2 noOpAction() {
        return H_2.a;
    }
}
