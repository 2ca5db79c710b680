/*
 * Draws a full-width search placeholder bar as a restartable composable. It reads the change and
 * default bit masks to decide whether to run or skip, then emits one Box whose modifier is filled
 * to full width, padded, sized to 48dp and given the app's background padding. After the group
 * closes, it registers a restart lambda that calls searchPlaceholder again with the same
 * arguments.
 */
package ui.search;

import layout.PaddingModifiers;
import layout.BoxMeasurePolicies;
import layout.SizeModifiers;

import unit.Dp;

import composeui.Modifier2;

import lang.Unit;

import runtime.ChangedFlags;
import runtime.Composer;
import runtime.ComposerKt;
import runtime.ScopeUpdateScope;

import app.park.compose.ModifiersKt;

public abstract class SearchPlaceholderKt {

    public static final void searchPlaceholder(Modifier2 modifier, Composer $composer, int $changed, int $default) {
        int i;
        Modifier2 modifier2;
        Composer $composer2;
        Composer $composer3 = $composer.startRestartGroup(-715586925);
        // The mask-6 bits of i describe modifier: 6 when it is defaulted, otherwise 4 if the
        // composer reports a change and 2 if not. Bits the caller already set are kept.
        if (($default & 1) != 0) {
            i = $changed | 6;
        } else if (($changed & 6) == 0) {
            i = $changed | ($composer3.changed(modifier) ? 4 : 2);
        } else {
            i = $changed;
        }
        // With $changed set to 0 and an unchanged modifier, i is 2, so (i & 3) equals 2 and the
        // first argument is false. Bit 0 of i is passed on separately.
        if ($composer3.shouldExecute((i & 3) != 2, i & 1)) {
            if (($default & 1) != 0) {
                modifier2 = Modifier2.Companion;
            } else {
                modifier2 = modifier;
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-715586925, i, -1, "gov.fendabex.mobileapp.park.presentation.compose.search.SearchPlaceholder (SearchPlaceholder.kt:14)");
            }
            // Width is filled first, then padding is applied with 16dp in its second slot (mask 13
            // defaults the other three), then the height is set to 48dp.
            Modifier2 modifier3 = SizeModifiers.height(PaddingModifiers.padding(SizeModifiers.fillMaxWidth(modifier2, 0.0f, 1, null), 0.0f, Dp.o(16), 0.0f, 0.0f, 13, null), Dp.o(48));
            BoxMeasurePolicies.Box(ModifiersKt.withBackgroundPadding(modifier3), $composer3, 0);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
            $composer2 = $composer3;
        } else {
            $composer2 = $composer3;
            $composer2.skipToGroupEnd();
            // The caller's modifier is kept here so that the restart lambda replays the original
            // argument.
            modifier2 = modifier;
        }
        ScopeUpdateScope endRestartGroup = $composer2.endRestartGroup();
        if (endRestartGroup != null) {
            Modifier2 modifier4 = modifier2;
            endRestartGroup.updateScope((composer, changed) -> invokeSearchPlaceholder$changed(modifier4, $changed, $default, (Composer) composer, (Integer) changed));
        }
    }

    private static final Unit invokeSearchPlaceholder$changed(Modifier2 modifier, int $changed, int $default, Composer it, int i) {
        // OR-ing 1 sets bit 0 before updateChangedFlags adjusts the flags for the re-run.
        searchPlaceholder(modifier, it, ChangedFlags.updateChangedFlags($changed | 1), $default);
        return Unit.INSTANCE;
    }
}
