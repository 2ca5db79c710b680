/*
 * Keeps two lambdas, each created once at class load through y0.m_2.c with a fixed key, and
 * returns them from getters on INSTANCE. The two-argument lambda calls topBarNavigationIcon, which
 * passes SettingsStrings.topBarLabel among other values to b3_2.e, or calls composer.P when
 * composer.t returns false. The three-argument lambda calls topBarTitle, which runs
 * previewExpandedTitle or previewCollapsedTitle of PriroTixTopBarKt depending on its boolean.
 */
package app.ui.downloaded;

import Pp.H_2;

import c0.b_2;

import cq.p_2;

import e0.a_2;

import i0.b3_2;

import m0.r_2;
import m0.t_2;

import m1.g_2;

import settings.SettingsStrings;

public final class PriroTixTopBarSingletons {
    public static final PriroTixTopBarSingletons INSTANCE = new PriroTixTopBarSingletons();

    /**
     * The key 1392114590 is the one topBarNavigationIcon passes to t_2.o; flags is unboxed from
     * Integer, so a null value would throw NullPointerException.
     */
    private static p_2 topBarContent = y0.m_2.c(1392114590, false,
            (p_2) (composer, flags) -> topBarNavigationIcon((r_2) composer, (Integer) flags));

    /**
     * expanded is cast to Boolean and unboxed, so it must be a non-null Boolean; the key
     * 1586422604 is repeated in topBarTitle's t_2.o call.
     */
    private static cq.q_2 topBarToggleContent = y0.m_2.c(1586422604, false,
            (cq.q_2) (expanded, composer, flags) -> topBarTitle((Boolean) expanded, (r_2) composer, (Integer) flags));

    /**
     * On false from composer.t, only composer.P runs and b3_2.e is not called.
     */
    private static final H_2 topBarNavigationIcon(r_2 composer, int changed) {
        if (composer.t((changed & 3) != 2, changed & 1)) {
            if (t_2.k()) {
                t_2.o(1392114590, changed, -1, "gov.fendabex.mobileapp.settings.presentation.ui.component.downloaded.ComposableSingletons$PriroTixTopBarKt.lambda$1392114590.<anonymous> (PriroTixTopBar.kt:45)");
            }
            b3_2.e(a_2.a(b_2.a_2.a), g_2.c(SettingsStrings.topBarLabel, composer, 0), null, 0L, composer, 0, 12);
            if (t_2.k()) {
                t_2.n();
            }
        } else {
            composer.P();
        }
        return H_2.a;
    }

    private static final H_2 topBarTitle(boolean expanded, r_2 composer, int changed) {
        // When the caller left the bits under mask 6 clear, they are filled from
        // composer.a(expanded): 4 when it returns true, 2 when it returns false.
        if ((changed & 6) == 0) {
            changed |= composer.a(expanded) ? 4 : 2;
        }

        // Worked case: expanded's slot at 2 with the value-16 bit set and bit 1 clear gives 18, so
        // the first argument is false; changed 4 | 16 gives 16 and it is true.
        if (composer.t((changed & 19) != 18, changed & 1)) {
            if (t_2.k()) {
                t_2.o(1586422604, changed, -1, "gov.fendabex.mobileapp.settings.presentation.ui.component.downloaded.ComposableSingletons$PriroTixTopBarKt.lambda$1586422604.<anonymous> (PriroTixTopBar.kt:52)");
            }

            // Each branch wraps its preview call between a0, with a key of its own, and a closing
            // U, so the two paths never share a key.
            if (expanded) {
                composer.a0(-704287816);
                PriroTixTopBarKt.previewExpandedTitle(composer, 0);
                composer.U();
            } else {
                composer.a0(-704220329);
                PriroTixTopBarKt.previewCollapsedTitle(composer, 0);
                composer.U();
            }

            if (t_2.k()) {
                t_2.n();
            }
        } else {
            composer.P();
        }
        return H_2.a;
    }

    public final cq.q_2 getTopBarToggleContent() {
        return topBarToggleContent;
    }

    public final p_2 getTopBarContent() {
        return topBarContent;
    }
}
