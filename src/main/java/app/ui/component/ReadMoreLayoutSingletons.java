/*
 * Holds three lambdas built once at class initialization, each wrapped by y0.m_2.c under a fixed
 * numeric key that also appears in its field name and trace label. Every body applies the same
 * changed-mask test before drawing. One draws nothing, one passes a fixed sample sentence to
 * t6_2.l, and one hands that second lambda and a no-op callback to ReadMoreLayout.readMore. Only
 * the empty one has a getter.
 */
package app.ui.component;

import Pp.H_2;

import cq.a_2;
import cq.p_2;

import i0.t6_2;

import m0.r_2;
import m0.t_2;

public final class ReadMoreLayoutSingletons {
    public static final ReadMoreLayoutSingletons INSTANCE = new ReadMoreLayoutSingletons();
    /**
     * These static fields are set when the class loads, so callers share the same lambda objects.
     */
    private static p_2 lambda$16441088 = y0.m_2.c(16441088, false, (p_2) (composer, changed) -> emptyPreview$lambda$0((r_2) composer, (Integer) changed));
    private static p_2 lambda$_1815919954 = y0.m_2.c(-1815919954, false, (p_2) (composer, changed) -> buttonPreview$lambda$2((r_2) composer, (Integer) changed));
    private static p_2 lambda$1170848881 = y0.m_2.c(1170848881, false, (p_2) (composer, changed) -> layoutPreview$lambda$4((r_2) composer, (Integer) changed));

    private static final H_2 layoutPreview$lambda$4(r_2 composer, int $changed) {
        // The test is false only when the low two bits of changed are exactly 2; e.g. changed 2
        // leads to composer.P(), while 0, 1 or 3 draw.
        if (!composer.t(($changed & 3) != 2, $changed & 1)) {
            composer.P();
        } else {
            if (t_2.k()) {
                t_2.o(1170848881, $changed, -1, "gov.fendabex.mobileapp.ui.park.bottomnavigation.home.places.ui.component.ComposableSingletons$ReadMoreLayoutKt.lambda$1170848881.<anonymous> (ReadMoreLayout.kt:91)");
            }
            // The sample-sentence lambda is read from its static field at call time, so readMore
            // gets the instance built at class initialization.
            p_2 function2 = lambda$_1815919954;
            Object it$iv = composer.F();
            // The no-op callback is created only when composer.F() returns the r_2.a.a() marker,
            // and is then passed to composer.x; otherwise the object from composer.F() is used.
            if (it$iv == r_2.a.a()) {
                it$iv = (a_2) ReadMoreLayoutSingletons::layoutPreview$lambda$4$lambda$3;
                composer.x(it$iv);
            }
            ReadMoreLayout.readMore(null, function2, false, true, (a_2) it$iv, composer, 28080, 1);
            if (t_2.k()) {
                t_2.n();
            }
        }
        return H_2.a;
    }

    /**
     * No-op callback for readMore, returning H_2.a like every lambda here.
     */
    private static final H_2 layoutPreview$lambda$4$lambda$3() {
        return H_2.a;
    }

    private static final H_2 emptyPreview$lambda$0(r_2 composer, int $changed) {
        if (!composer.t(($changed & 3) != 2, $changed & 1)) {
            composer.P();
        } else {
            if (t_2.k()) {
                t_2.o(16441088, $changed, -1, "gov.fendabex.mobileapp.ui.park.bottomnavigation.home.places.ui.component.ComposableSingletons$ReadMoreLayoutKt.lambda$16441088.<anonymous> (ReadMoreLayout.kt:30)");
            }
            // Nothing is drawn between the two trace checks, so this lambda renders empty content.
            if (t_2.k()) {
                t_2.n();
            }
        }
        return H_2.a;
    }

    private static final H_2 buttonPreview$lambda$2(r_2 composer, int $changed) {
        if (!composer.t(($changed & 3) != 2, $changed & 1)) {
            composer.P();
        } else {
            if (t_2.k()) {
                t_2.o(-1815919954, $changed, -1, "gov.fendabex.mobileapp.ui.park.bottomnavigation.home.places.ui.component.ComposableSingletons$ReadMoreLayoutKt.lambda$-1815919954.<anonymous> (ReadMoreLayout.kt:95)");
            }
            t6_2.l("Lorem ipsum dolor sit amet, consectetur adipiscing elit. Sed do eiusmod tempor incididunt ut labore et dolore magna aliqua.", null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 262142);
            if (t_2.k()) {
                t_2.n();
            }
        }
        return H_2.a;
    }

    public final p_2 getLambda$16441088() {
        return lambda$16441088;
    }
}
