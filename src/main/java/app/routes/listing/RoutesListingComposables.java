/*
 * Holds two composable lambdas for the routes listing bottom sheet, each built once by m_2.c from
 * a fixed numeric key and a render method. The first draws a full-width routes listing
 * placeholder. The second feeds the bottom sheet a fixed sample state of five bus routes, so it
 * renders without live data. Both render methods share one shape: a skip check on the changed
 * flags, optional tracing bracketed by t_2.o and t_2.n, and a unit return.
 */
package app.routes.listing;

import E.t1_2;

import H0.o_2;

import P0.x0_2;

import Pp.H_2;

import Qp.v_2;

import app.placeholder.PlaceholderComposablesKt;
import app.resources2.Result;
import app.transit.GtfsState;

import cq.a_2;
import cq.p_2;

import java.util.ArrayList;
import java.util.List;

import m0.r_2;
import m0.t_2;

import y0.m_2;

/**
 * Composable lambdas used by the routes listing bottom sheet.
 */
public final class RoutesListingComposables {
    public static final RoutesListingComposables INSTANCE = new RoutesListingComposables();

    /**
     * Built once at class load. The key -1963070682 matches the one passed to t_2.o in
     * renderSpacer.
     */
    private static p_2 spacerLambda =
            m_2.c(
                    -1963070682,
                    false,
                    (p_2) (given0, given1) -> INSTANCE.renderSpacer((r_2) given0, (Integer) given1)
            );

    private static p_2 routesListingLambda =
            m_2.c(
                    -941930448,
                    false,
                    (p_2) (given0, given1) -> INSTANCE.renderRoutesListing((r_2) given0, (Integer) given1)
            );

    // Full-width routes listing placeholder
    private H_2 renderSpacer(r_2 composer, int changed) {
        // The body runs only when composer.t allows it, given whether the low two bits of changed
        // differ from 2; otherwise composer.P() is called instead.
        if (composer.t((changed & 3) != 2, changed & 1)) {
            if (t_2.k())
                t_2.o(-1963070682, changed, -1, "gov.fendabex.mobileapp.gtfs.presentation.ui.listing.ComposableSingletons$RoutesListingBottomSheetKt.lambda$-1963070682.<anonymous> (RoutesListingBottomSheet.kt:137)");

            PlaceholderComposablesKt.routesListingPlaceholder(t1_2.f(o_2.a_6, 0.0F, 1, null), 0, composer, 6, 2);

            if (t_2.k())
                t_2.n();
        } else
            composer.P();

        return H_2.a;
    }

    public p_2 getSpacerLambda() {
        return spacerLambda;
    }

    private H_2 renderRoutesListing(r_2 composer, int changed) {
        if (composer.t((changed & 3) != 2, changed & 1)) {
            if (t_2.k())
                t_2.o(-941930448, changed, -1, "gov.fendabex.mobileapp.gtfs.presentation.ui.listing.ComposableSingletons$RoutesListingBottomSheetKt.lambda$-941930448.<anonymous> (RoutesListingBottomSheet.kt:266)");

            o_2.a_2 modifier = o_2.a_6;

            List<GtfsState.Router> routers = new ArrayList<>(5);

            // a0 with this key and U() after the loop must stay paired around the router-building
            // block.
            composer.a0(1042948399);
            {
                int itemCount = 5;
                int index = 0;
                while (index < itemCount) {
                    // Reuses the handler stored on an earlier pass. Only when F() returns the
                    // r_2.a.a() marker is a new no-op lambda made and stored with x.
                    Object onClick = composer.F();
                    if (onClick == r_2.a.a()) {
                        onClick = (a_2) () -> onDefaultAction();
                        composer.x(onClick);
                    }
                    // Index 2, for example, gives id "2", title "title 2", a bus route with a 3:30
                    // PM time and the shared no-op click handler.
                    routers.add(new GtfsState.Router(
                            String.valueOf(index),
                            String.valueOf(index),
                            "title " + index,
                            x0_2.b.c(),
                            new GtfsState.Router.RouterDetailsInfo(v_2.o(), v_2.o()),
                            (a_2) onClick,
                            GtfsState.Router.TransportType.BUS,
                            new GtfsState.Time("3:30 PM", true),
                            false,
                            null,
                            null,
                            1536,
                            null
                    ));
                    index++;
                }
            }
            composer.U();

            // The five routes go in as a success result and the next argument as a loading result.
            Result.Success routersResult = new Result.Success(routers);
            Result.Loading loading = new Result.Loading();

            GtfsState state = new GtfsState(
                    "acad",
                    "Acadia",
                    routersResult,
                    loading,
                    GtfsState.BottomSheetState.None.INSTANCE,
                    null,
                    null,
                    null,
                    null,
                    256,
                    null
            );
            GtfsState.BottomSheetState.RouterListing routerListing =
                    new GtfsState.BottomSheetState.RouterListing(v_2.o(), v_2.o());

            // Follows the same reuse rule as the click handler: the dismiss lambda is created only
            // when F() returns the marker.
            Object onDismiss = composer.F();
            if (onDismiss == r_2.a.a()) {
                onDismiss = (a_2) () -> onDefaultDismiss();
                composer.x(onDismiss);
            }

            RoutesListingBottomSheetKtKt.RoutesListingBottomSheet(
                    modifier,
                    state,
                    routerListing,
                    (a_2) onDismiss,
                    composer,
                    3078,
                    0
            );

            if (t_2.k())
                t_2.n();
        } else
            composer.P();

        return H_2.a;
    }

    private H_2 onDefaultAction() {
        return H_2.a;
    }

    private H_2 onDefaultDismiss() {
        return H_2.a;
    }
}
