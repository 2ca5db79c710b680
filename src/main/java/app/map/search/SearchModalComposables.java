/*
 * Holds two composable lambdas, each built once by y0.m_2.c under its own integer key and stored
 * in a static field. The first draws a 32-unit search icon with a localized content description.
 * The second renders SearchModalKt.SearchModal with a fixed DalvoBexState: park name "Park Name",
 * a Nearby section whose result is Result.Loading, and a Search section whose two callbacks are
 * no-op lambdas kept in composer slots. Both lambdas share one shape: a skip check on the changed
 * flags, optional trace start and end around the body, and a return of H_2.a. Only the icon lambda
 * has a getter.
 */
package app.map.search;

import E.t1_2;

import E1.h_2;

import H0.o_2;

import P0.x0_2;

import Pp.H_2;

import T0.c_2;

import cq.a_2;
import cq.p_2;

import gov.fendabex.mobileapp.R;
import gov.fendabex.mobileapp.feature.layer.model.LayerType;

import i0.b3_2;

import m0.r_2;
import m0.t_2;

import m1.d_2;
import m1.g_2;

import app.map5.MapState;
import app.dalvobex.DalvoBexState;
import app.resources2.Result;

public final class SearchModalComposables {
    public static final SearchModalComposables INSTANCE = new SearchModalComposables();

    /**
     * The key 250459890 passed to y0.m_2.c matches the key given to t_2.o below, which ties the
     * lambda's group to its trace entry.
     */
    private static p_2 lambda250459890 = y0.m_2.c(250459890, false, (p_2)
            (composerObj, changedObj) -> {
                r_2 composer = (r_2) composerObj;
                int i = (Integer) changedObj;
                // When composer.t reports that the group need not run, composer.P skips its
                // content and the lambda returns at once with nothing drawn; i & 1 is passed
                // through unchanged.
                if (!composer.t((i & 3) != 2, i & 1)) {
                    composer.P();
                    return H_2.a;
                }

                // Tracing runs only while t_2.k() is true, and each t_2.o start here is paired
                // with the t_2.n end after the body.
                if (t_2.k()) {
                    t_2.o(
                            250459890, i, -1,
                            "gov.fendabex.mobileapp.ui.park.bottomnavigation.map.compose.sheet.search.ComposableSingletons$SearchModalKt.lambda$250459890.<anonymous> (SearchModal.kt:140)"
                    );
                }

                // The icon painter comes from R.drawable.outline_search_24, the accessibility text
                // from R.string.search_icon_content_description, and the modifier from t1_2.t
                // applied to o_2.a_6 with the 32 passed through h_2.o.
                b3_2.d(
                        d_2.c(
                                R.drawable.outline_search_24,
                                composer,
                                6
                        ),
                        g_2.c(
                                R.string.search_icon_content_description,
                                composer,
                                6
                        ),
                        t1_2.t(o_2.a_6, h_2.o(32)),
                        x0_2.b.f(),
                        composer,
                        c_2.g | 0xd80,
                        0
                );

                if (t_2.k()) {
                    t_2.n();
                }

                // H_2.a is the value returned on both the skip path and the normal path.
                return H_2.a;
            }
    );

    /**
     * The key -1386110239 is shared with the trace call below. This lambda builds its whole sample
     * state inline on every pass that is not skipped.
     */
    private static p_2 lambdaN1386110239 = y0.m_2.c(-1386110239, false,
            (p_2)
                    (composerObj, changedObj) -> {
                        r_2 composer = (r_2) composerObj;
                        int i = (Integer) changedObj;
                        if (!composer.t((i & 3) != 2, i & 1)) {
                            composer.P();
                            return H_2.a;
                        }

                        if (t_2.k()) {
                            t_2.o(
                                    -1386110239, i, -1,
                                    "gov.fendabex.mobileapp.ui.park.bottomnavigation.map.compose.sheet.search.ComposableSingletons$SearchModalKt.lambda$-1386110239.<anonymous> (SearchModal.kt:267)"
                            );
                        }

                        // Both no-op callbacks are remembered across recompositions.
                        Object firstNoOp = composer.F();
                        r_2.a_2 composerCompanion = r_2.a;
                        // A match with composerCompanion.a() marks the first pass, which creates
                        // and stores the lambda. Later passes get the stored lambda back, so
                        // DalvoBexState.Search receives the same callback instances each time.
                        if (firstNoOp == composerCompanion.a()) {
                            firstNoOp = (a_2) () -> H_2.a;
                            composer.x(firstNoOp);
                        }
                        // This second F call reads the slot that follows the first one, so the two
                        // reads must stay in this order for each callback to come back from the
                        // same slot on later passes.
                        Object secondNoOp = composer.F();
                        if (secondNoOp == composerCompanion.a()) {
                            secondNoOp = (a_2) () -> H_2.a;
                            composer.x(secondNoOp);
                        }

                        // The DalvoBexState passed here is rebuilt on each pass, but its two
                        // Search callbacks are the remembered instances from above. Its Nearby
                        // part holds a new Result.Loading, and its list fields take values from
                        // Qp.v_2.o().
                        SearchModalKt.SearchModal(
                                null,
                                new DalvoBexState(
                                        "Park Name",
                                        "park",
                                        false,
                                        Qp.v_2.o(),
                                        Qp.v_2.o(),
                                        new MapState(null, false, false, false, null, 31, null),
                                        null,
                                        null,
                                        LayerType.DEFAULT,
                                        null, null, null, null, null,
                                        new DalvoBexState.Nearby(
                                                Qp.v_2.o(),
                                                new Result.Loading(),
                                                false,
                                                true
                                        ),
                                        new DalvoBexState.Search(
                                                (a_2) firstNoOp,
                                                (a_2) secondNoOp,
                                                false,
                                                false,
                                                null,
                                                Qp.v_2.o(),
                                                null,
                                                false,
                                                192,
                                                null
                                        ),
                                        null, null, null, null,
                                        996544,
                                        null
                                ),
                                null,
                                composer, 0,
                                5
                        );

                        // Closes the trace opened at the start of this lambda when tracing is
                        // active.
                        if (t_2.k()) {
                            t_2.n();
                        }

                        return H_2.a;
                    }
    );

    /**
     * Returns the icon lambda built once at class initialization, so every caller gets the same
     * instance.
     */
    public final p_2 getLambda_250459890() {
        return lambda250459890;
    }
}
