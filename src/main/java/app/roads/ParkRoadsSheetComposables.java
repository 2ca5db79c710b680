/*
 * Holds two composable lambdas: one draws a title through b3_2.d, and the other renders
 * GtfsLocalDataSource.ConditionItem for a sample RoadClosure.Road.Condition. Each lambda is
 * created once in a static field by m_2.c with a fixed integer key and delegates to a private
 * method. Each method runs its body only when composer.t allows it and otherwise calls composer.P.
 * When t_2.k() is true, the body is bracketed by t_2.o and t_2.n calls.
 */
package app.roads;

import E.t1_2;

import E1.h_2;

import H0.o_2;

import P0.x0_2;

import Pp.H_2;

import T0.c_2;

import cq.a_2;
import cq.p_2;

import gov.fendabex.mobileapp.park.data.response.road.RoadClosure;

import i0.b3_2;

import java.util.Date;

import m0.r_2;
import m0.t_2;

import y0.m_2;

public final class ParkRoadsSheetComposables {

    public static final ParkRoadsSheetComposables INSTANCE = new ParkRoadsSheetComposables();

    /**
     * The integer passed to m_2.c is the same one titlePreview passes to t_2.o; the sheet lambda
     * below pairs its key with sheetPreview in the same way.
     */
    private static p_2 titleComposable =
            m_2.c(-542660190, false, (p_2) (composer, changed) -> titlePreview((r_2) composer, (Integer) changed));

    private static p_2 sheetComposable =
            m_2.c(-469650481, false, (p_2) (composer, changed) -> sheetPreview((r_2) composer, (Integer) changed));

    private static final H_2 sheetPreview(r_2 composer, int changed) {
        // The first argument is false only when the low two bits of changed equal 2; for example,
        // changed 2 gives false, while 0 or 3 gives true. composer.t takes this together with bit
        // 0, and when it returns false the else branch calls composer.P without building the item.
        if (composer.t((changed & 3) != 2, changed & 1)) {
            if (t_2.k()) {
                t_2.o(
                        -469650481,
                        changed,
                        -1,
                        "gov.fendabex.mobileapp.ui.park.bottomnavigation.roads.compose.sheet.ComposableSingletons$ParkRoadsSheetKt.lambda$-469650481.<anonymous> (ParkRoadsSheet.kt:118)");
            }
            // Fixed sample values are used; both dates are read from the clock when this runs, so
            // they change from one composition to the next.
            final RoadClosure.Road.Condition condition = new RoadClosure.Road.Condition(
                    "id",
                    "id",
                    RoadClosure.Road.Condition.Type.INCIDENT,
                    "Message",
                    Double.valueOf(10.0),
                    Double.valueOf(10.0),
                    new Date(),
                    new Date(),
                    false,
                    256,
                    null
            );
            // A new dismiss callback is built and stored through composer.x only when composer.F
            // returns r_2.a.a(). Any other value from F is used as the callback as is.
            Object it$iv$iv2 = composer.F();
            if (it$iv$iv2 == r_2.a.a()) {
                it$iv$iv2 = (a_2) () ->
                        ParkRoadsSheetComposables.onSheetDismissed();
                composer.x(it$iv$iv2);
            }

            GtfsLocalDataSource.ConditionItem(condition, (a_2) it$iv$iv2, composer, 48);
            if (t_2.k()) {
                t_2.n();
            }
        } else {
            composer.P();
        }
        return H_2.a;
    }

    /**
     * Dismiss handler for the sample item; it does nothing beyond returning H_2.a.
     */
    private static final H_2 onSheetDismissed() {
        return H_2.a;
    }

    private static final H_2 titlePreview(r_2 composer, int changed) {
        if (composer.t((changed & 3) != 2, changed & 1)) {
            if (t_2.k()) {
                t_2.o(
                        -542660190,
                        changed,
                        -1,
                        "gov.fendabex.mobileapp.ui.park.bottomnavigation.roads.compose.sheet.ComposableSingletons$ParkRoadsSheetKt.lambda$-542660190.<anonymous> (ParkRoadsSheet.kt:55)");
            }
            c_2 painter = m1.d_2.c(2131231495, composer, 6);
            String text = m1.g_2.c(2131951825, composer, 6);

            final long color = x0_2.b.f();
            final o_2 modif = t1_2.t(o_2.a_6, h_2.o(32));
            b3_2.d(painter, text, modif, color, composer, c_2.g | 0xD80, 0);
            if (t_2.k()) {
                t_2.n();
            }
        } else {
            composer.P();
        }
        return H_2.a;
    }

    /**
     * Returns the same static lambda on every call, created when the class is initialised.
     */
    public final p_2 getTitleComposable() {
        return titleComposable;
    }

}
