/*
 * Holds four lambdas, each created once in a static field by m_2.c with its own integer key, a
 * false flag, and a reference to one of the private static methods below. Every wrapped method has
 * the same shape: its body runs only when $composer.t returns true for the changed flags, t_2.o
 * and t_2.n bracket the body when t_2.k is true, and $composer.P is called instead when the body
 * does not run. One body passes text and an A1_2 style to t6_2.l. The other three call
 * ActionRouter with a callback that does nothing and returns H_2.a. Only editNoteComposable has a
 * getter here.
 */
package app.userlists.note;

import E1.w_2;

import Pp.H_2;

import cq.a_2;
import cq.p_2;

import i0.h3_2;
import i0.t6_2;

import m0.r_2;
import m0.t_2;

import m1.g_2;

import r1.A1_2;

import app.theme3.AppTextStyles;

import userlists.GtfsListingLocalDataSource;

import v1.C_2;
import v1.k_2;

import y0.m_2;

public final class EditNoteComposableSingletons {
    /**
     * The getter below is an instance method that returns a static field, so callers reach it
     * through this shared instance.
     */
    public static final EditNoteComposableSingletons INSTANCE = new EditNoteComposableSingletons();
    /**
     * Each field's key matches the first argument that its method passes to t_2.o; changing one
     * key without the other breaks that pairing.
     */
    private static p_2 editNoteComposable = m_2.c(1131505812, false,
            (p_2) (obj, obj2) -> EditNoteComposableSingletons.editNoteComposable$lambda$1((r_2) obj, ((Integer) obj2).intValue()));
    private static p_2 dismissButtonComposable = m_2.c(-1093694535, false,
            (p_2) (obj, obj2) -> EditNoteComposableSingletons.dismissButtonComposable$lambda$2((r_2) obj, ((Integer) obj2).intValue()));
    private static p_2 filledNameFieldComposable = m_2.c(-151774685, false,
            (p_2) (obj, obj2) -> EditNoteComposableSingletons.filledNameFieldComposable$lambda$3((r_2) obj, ((Integer) obj2).intValue()));
    private static p_2 emptyNameFieldComposable = m_2.c(-2133435770, false,
            (p_2) (obj, obj2) -> EditNoteComposableSingletons.emptyNameFieldComposable$lambda$4((r_2) obj, ((Integer) obj2).intValue()));

    public final p_2 getEditNoteComposable() {
        return editNoteComposable;
    }

    private static final H_2 editNoteComposable$lambda$1(r_2 $composer, int $changed) {
        // The first argument is false only when the low two bits of $changed are exactly 2. For
        // example, $changed=2 gives false, while 0 or 3 give true; the second argument is bit 0 on
        // its own.
        if ($composer.t(($changed & 3) != 2, $changed & 1)) {
            if (t_2.k()) {
                t_2.o(1131505812, $changed, -1, "gov.fendabex.mobileapp.userlists.presentation.compose.sheet.note.ComposableSingletons$EditNoteComposableKt.lambda$1131505812.<anonymous> (EditNoteComposable.kt:117)");
            }
            String text = g_2.c(GtfsListingLocalDataSource.INSTANCE, $composer, 0);
            k_2 fontFamily = AppTextStyles.INSTANCE.getFontFamilyResolver();
            C_2 fontWeight = C_2.b.e();
            long fontSize = w_2.h(16);
            long letterSpacing = w_2.h(0);
            long textColor = h3_2.a.a($composer, h3_2.b).Q();
            // The colour, size, weight, font family and letter spacing all travel inside the A1_2
            // object, while t6_2.l's own style slots are left as null, 0 or false.
            t6_2.l(text, null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    new A1_2(textColor, fontSize, fontWeight, null, null, fontFamily, null, letterSpacing, null, null, null, 0L, null, null, null, 0, 0, 0L,
                    null, null, null, 0, 0, null, 16777048, null), $composer, 0, 0, 131070);
            if (t_2.k()) {
                t_2.n();
            }
        } else {
            $composer.P();
        }
        return H_2.a;
    }

    private static final H_2 dismissButtonComposable$lambda$2(r_2 $composer, int $changed) {
        if ($composer.t(($changed & 3) != 2, $changed & 1)) {
            if (t_2.k()) {
                t_2.o(-1093694535, $changed, -1, "gov.fendabex.mobileapp.userlists.presentation.compose.sheet.note.ComposableSingletons$EditNoteComposableKt.lambda$-1093694535.<anonymous> (EditNoteComposable.kt:179)");
            }
            // The callback is taken from $composer.F(). A new lambda is built and handed to
            // $composer.x only when that result equals r_2.a.a(); any other result is cast to a_2
            // and reused.
            Object objRememberedValue = $composer.F();
            if (objRememberedValue == r_2.a.a()) {
                objRememberedValue = (a_2) () -> EditNoteComposableSingletons.dismissButtonComposable$lambda$1$lambda$0();
                $composer.x(objRememberedValue);
            }
            ActionRouter.saveToListHeader(null, (a_2) objRememberedValue, $composer, 48, 1);
            if (t_2.k()) {
                t_2.n();
            }
        } else {
            $composer.P();
        }
        return H_2.a;
    }

    /**
     * Does nothing beyond returning H_2.a, so pressing the header's action in this lambda has no
     * effect.
     */
    private static final H_2 dismissButtonComposable$lambda$1$lambda$0() {
        return H_2.a;
    }

    private static final H_2 filledNameFieldComposable$lambda$3(r_2 $composer, int $changed) {
        if ($composer.t(($changed & 3) != 2, $changed & 1)) {
            if (t_2.k()) {
                t_2.o(-151774685, $changed, -1, "gov.fendabex.mobileapp.userlists.presentation.compose.sheet.note.ComposableSingletons$EditNoteComposableKt.lambda$-151774685.<anonymous> (EditNoteComposable.kt:189)");
            }
            Object objRememberedValue = $composer.F();
            if (objRememberedValue == r_2.a.a()) {
                objRememberedValue = (a_2) () -> EditNoteComposableSingletons.filledNameFieldComposable$lambda$2$lambda$0();
                $composer.x(objRememberedValue);
            }
            // Fixed literals fill the second and third arguments, so this variant always shows the
            // same name and note text.
            ActionRouter.editNoteContent(null, "Park name #2", "asa", null, null, (a_2) objRememberedValue, $composer, 197040, 25);
            if (t_2.k()) {
                t_2.n();
            }
        } else {
            $composer.P();
        }
        return H_2.a;
    }

    private static final H_2 filledNameFieldComposable$lambda$2$lambda$0() {
        return H_2.a;
    }

    private static final H_2 emptyNameFieldComposable$lambda$4(r_2 $composer, int $changed) {
        if ($composer.t(($changed & 3) != 2, $changed & 1)) {
            if (t_2.k()) {
                t_2.o(-2133435770, $changed, -1, "gov.fendabex.mobileapp.userlists.presentation.compose.sheet.note.ComposableSingletons$EditNoteComposableKt.lambda$-2133435770.<anonymous> (EditNoteComposable.kt:201)");
            }
            Object objRememberedValue = $composer.F();
            if (objRememberedValue == r_2.a.a()) {
                objRememberedValue = (a_2) () -> EditNoteComposableSingletons.emptyNameFieldComposable$lambda$3$lambda$1();
                $composer.x(objRememberedValue);
            }
            // Identical to the filled variant, flags 197040 and 25 included, except that the third
            // argument is an empty string instead of "asa".
            ActionRouter.editNoteContent(null, "Park name #2", "", null, null, (a_2) objRememberedValue, $composer, 197040, 25);
            if (t_2.k()) {
                t_2.n();
            }
        } else {
            $composer.P();
        }
        return H_2.a;
    }

    private static final H_2 emptyNameFieldComposable$lambda$3$lambda$1() {
        return H_2.a;
    }
}
