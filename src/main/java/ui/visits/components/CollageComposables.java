/*
 * Holds two composable lambda singletons that are created once when the class loads. One draws a
 * small placeholder icon for a collage. The other renders a sample Collage fed with a four-item
 * success result and two remembered no-op callbacks. Each lambda body checks shouldExecute with
 * the same bit test used by restartable composables, and skips the group when told to. Only the
 * icon lambda has a getter; INSTANCE is assigned in the static block.
 */
package ui.visits.components;

import app.ui.mapoverlay.IconResIds;

import layout.SizeModifiers;

import unit.Dp;

import composeui.Modifier2;

import lang.Unit;

import collections.CollectionsKt;

import android.net.Uri;

import functions.Function0;
import functions.Function2;

import app.resources2.Result;

import material.Icon;
import material.MaterialTheme;

import runtime.Composer;
import runtime.ComposerKt;

import resources.PainterResources;

import vector.ImageVector;

import lambdas.ComposableLambdaKt;

public final class CollageComposables {
    public static final CollageComposables INSTANCE;

    /**
     * Each lambda is wrapped with the same key that its body passes to traceEventStart. Callers
     * therefore share one object instead of building a new lambda each time.
     */
    private static Function2 collageIconLambda = ComposableLambdaKt.composableLambdaInstance(-1937383474, false,
            (Function2) (composer, changed) -> collageIconContent((Composer) composer, (Integer) changed));
    private static Function2 collagePreviewLambda = ComposableLambdaKt.composableLambdaInstance(-454903196, false,
            (Function2) (composer, changed) -> collagePreviewContent((Composer) composer, (Integer) changed));

    private static final Unit collageIconContent(Composer $composer, int i) {
        // A flags value of 2 with bit 0 clear gives a false first argument; any other low bits
        // give true.
        if ($composer.shouldExecute((i & 3) != 2, i & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1937383474, i, -1, "gov.fendabex.mobileapp.visits.presentation.components.ComposableSingletons$CollageKt.lambda$-1937383474.<anonymous> (Collage.kt:109)");
            }
            // The icon is 12dp with no content description and is tinted from the current
            // MaterialTheme.
            Modifier2 modifier3 = SizeModifiers.size(Modifier2.Companion, Dp.o(12));
            Icon.icon(PainterResources.vectorResource(ImageVector.Companion, IconResIds.collagePlaceholder, $composer, 6), null, modifier3, MaterialTheme.INSTANCE.a($composer, MaterialTheme.$stable).Q(), $composer, 432, 0);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            $composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    public final Function2 getCollageIconLambda() {
        return collageIconLambda;
    }

    private static final Unit collagePreviewContent(Composer $composer, int i) {
        if ($composer.shouldExecute((i & 3) != 2, i & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-454903196, i, -1, "gov.fendabex.mobileapp.visits.presentation.components.ComposableSingletons$CollageKt.lambda$-454903196.<anonymous> (Collage.kt:203)");
            }
            // The sample data is a success result holding a list of four parsed Uris.
            Result.Success success = new Result.Success(CollectionsKt.listOf(Uri.parse(""), Uri.parse(""), Uri.parse(""), Uri.parse("")));

            // The two no-op callbacks sit in consecutive remembered slots. Each slot is filled
            // only when it reads back as empty, so both lambdas keep their identity across
            // recompositions.
            Object adjustAction = $composer.rememberedValue();
            Composer.Companion companion = Composer.Companion;
            if (adjustAction == companion.getEmpty()) {
                adjustAction = (Function0) () -> emptyAdjust();
                $composer.updateRememberedValue(adjustAction);
            }
            Function0 onAdjust = (Function0) adjustAction;

            Object shareAction = $composer.rememberedValue();
            if (shareAction == companion.getEmpty()) {
                shareAction = (Function0) () -> emptyShare();
                $composer.updateRememberedValue(shareAction);
            }
            Function0 onShare = (Function0) shareAction;

            // The call passes null as the first argument with default mask 1, followed by fixed
            // sample title, subtitle and date strings, the result, both callbacks, and true.
            CollageKt.Collage(null, "National Park\nPark", "", "May 2020", success, onAdjust, onShare, true, $composer, 14355888, 1);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            $composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    private static final Unit emptyAdjust() {
        return Unit.INSTANCE;
    }

    private static final Unit emptyShare() {
        return Unit.INSTANCE;
    }

    static {
        // This runs after the two lambda fields are initialized, because static initializers
        // execute in source order.
        INSTANCE = new CollageComposables();
    }
}
