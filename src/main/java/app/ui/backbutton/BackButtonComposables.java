/*
 * Holds one composable lambda, created once at class initialisation, that draws the
 * back-navigation icon; callers obtain it through INSTANCE.getIconLambda(). The lambda passes its
 * composer and flags to iconContent, which either draws the icon or skips to the end of its group.
 */
package app.ui.backbutton;

import layout.SizeModifiers;

import unit.Dp;

import ui.Modifier2;

import graphics.ColorConverter;

import base.Unit;

import functions.Function2;

import gov.fendabex.mobileapp.R;

import material.Icon;

import runtime.Composer;
import runtime.ComposerTracing;

import resources.PainterResources;
import resources.StringResources;

import vector.Icons;

import lambdas.ComposableLambdaKt;

public final class BackButtonComposables {
    public static final BackButtonComposables INSTANCE = new BackButtonComposables();
    private static Function2 iconLambda = ComposableLambdaKt.composableLambdaInstance(1805371126, false,
            (Function2) (obj, obj2) -> iconContent((Composer) obj, (Integer) obj2));

    /**
     * Draws only when shouldExecute allows it from the flags. The icon is the ic_nav_back drawable
     * at 16 dp, paired with the backLabel string and tinted with a fixed colour that
     * ColorConverter builds from a packed long.
     */
    private static final Unit iconContent(Composer composer, int i) {
        if (composer.shouldExecute((i & 3) != 2, i & 1)) {
            if (ComposerTracing.isTraceInProgress()) {
                ComposerTracing.traceEventStart(1805371126, i, -1, "gov.fendabex.mobileapp.ui.park.bottomnavigation.home.zendenix.component.listing.ComposableSingletons$BackButtonKt.lambda$1805371126.<anonymous> (BackButton.kt:28)");
            }
            Icons icon = PainterResources.painterResource(Icons.Default, R.drawable.ic_nav_back, composer, 54);
            String str = StringResources.getString(R.string.backLabel, composer, 6);
            long color = ColorConverter.color(4284254828L);
            Icon.icon(icon, str, SizeModifiers.size(Modifier2.INSTANCE, Dp.constructorImpl(16)), color, composer, 3456, 0);
            if (ComposerTracing.isTraceInProgress()) {
                ComposerTracing.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    public final Function2 getIconLambda() {
        return iconLambda;
    }
}
