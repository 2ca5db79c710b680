/*
 * ProgressIndicator computes dirty flags for its single modifier parameter. It then either runs
 * its body, which makes one z2_2.e call whose first argument is t1_2.y applied to the modifier and
 * h_2.o(56), or takes the skip branch. Finally it registers a lambda that calls it again with its
 * captured arguments.
 */
package progress;

import E.t1_2;

import E1.h_2;

import H0.o_2;

import Pp.H_2;

import b0.z2_2;

import i0.h3_2;

import m0.G1_2;
import m0.d2_2;
import m0.r_2;
import m0.t_2;

public abstract class ProgressIndicatorKt {
    public static final void ProgressIndicator(o_2 modifier, r_2 composer, final int changed, final int defaults) {
        int dirty;
        r_2 restartComposer = composer.i(-1531905765);
        // Bits 1-2 of dirty are forced to 6 when defaults bit 0 is set. If changed leaves them
        // clear, they become 4 or 2 from restartComposer.Z(modifier).
        if ((defaults & 1) != 0) {
            dirty = changed | 6;
        } else if ((changed & 6) == 0) {
            dirty = changed | (restartComposer.Z(modifier) ? 4 : 2);
        } else {
            dirty = changed;
        }
        // When restartComposer.t returns false, the body is bypassed and only restartComposer.P()
        // runs.
        if (restartComposer.t((dirty & 3) != 2, dirty & 1)) {
            if ((defaults & 1) != 0) {
                // o_2.a_6 replaces an omitted modifier before use.
                modifier = o_2.a_6;
            }
            if (t_2.k()) {
                t_2.o(-1531905765, dirty, -1, "gov.fendabex.mobileapp.ui.unifiedsearch.ui.component.progress.ProgressIndicator (ProgressIndicator.kt:16)");
            }
            z2_2.e(t1_2.y(modifier, h_2.o(56)), h3_2.a.a(restartComposer, h3_2.b).s(), 0.0f, 0L, 0, restartComposer, 0, 28);
            if (t_2.k()) {
                t_2.n();
            }
        } else {
            restartComposer.P();
        }
        d2_2 scope = restartComposer.p();
        if (scope != null) {
            o_2 finalModifier = modifier;
            // Recomposes this indicator when its restart scope is invalidated.
            scope.a((scopeComposer, scopeChanged) -> ProgressIndicator$lambda$0(finalModifier, changed, defaults, (r_2) scopeComposer, (Integer) scopeChanged));
        }
    }

    /**
     * Re-invokes ProgressIndicator with changed | 1 passed through G1_2.a and the original
     * defaults, then returns H_2.a.
     */
    private static final H_2 ProgressIndicator$lambda$0(o_2 modifier, int changed, int defaults, r_2 composer, int scopeChanged) {
        ProgressIndicator(modifier, composer, G1_2.a(changed | 1), defaults);
        return H_2.a;
    }
}
