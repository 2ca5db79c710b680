/*
 * Draws a full-width strip the height of the status bar. opaqueStatusBar fills it with a solid
 * color, while statusBarTint fills it with a fading gradient; darkStatusBarTint is statusBarTint
 * with a fixed theme color. All three hand a background modifier to statusBarBase, which sizes and
 * emits the Box. Each composable uses the same restart-group pattern: open a group by key, compute
 * the dirty bits, run the body or skipToGroupEnd, close the group, then register a lambda that
 * calls the function again on recomposition.
 */
package app.ui.compose;

import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.WindowInsets;
import androidx.compose.foundation.layout.WindowInsetsKt;
import androidx.compose.foundation.layout.WindowInsets_androidKt;

import compose.bridge.JavaCompose;

import androidx.compose.ui.Modifier;
import androidx.compose.ui.ZIndexModifierKt;

import androidx.compose.ui.graphics.Color;

import kotlin.Unit;

import kotlin.collections.CollectionsKt;

import app.theme3.AppColors;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

/**
 * Has only static members, so no instance is needed.
 */
public abstract class StatusBars {

    /**
     * Takes no parameters of its own, so only the changed bits feed the shouldExecute check; it always tints
     * with color04.
     */
    public static final void darkStatusBarTint(Composer composer, final int changed) {
        // The integer key tags this restart group and is passed again to traceEventStart, and
        // every path must reach endRestartGroup below.
        Composer composerStartRestartGroup = composer.startRestartGroup(544261505);
        // With changed 0 the first argument is false, so running depends on the composer; bit 1 of
        // changed goes through as the second argument.
        if (composerStartRestartGroup.shouldExecute(changed != 0, changed & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(544261505, changed, -1, "example.mobileapp.common.presentation.compose.DarkStatusBarTint (StatusBars.kt:51)");
            }
            // Passes 0 as changed, so statusBarTint runs its own changed(color) check.
            statusBarTint(AppColors.INSTANCE.getColor04(), composerStartRestartGroup, 0);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            // Keeps what this group emitted last time when the body does not run.
            composerStartRestartGroup.skipToGroupEnd();
        }
        ScopeUpdateScope scopeUpdateScopeEndRestartGroup = composerStartRestartGroup.endRestartGroup();
        // endRestartGroup can return null, and then no restart lambda is registered.
        if (scopeUpdateScopeEndRestartGroup != null) {
            scopeUpdateScopeEndRestartGroup.updateScope((restartComposer, restartChanged) -> darkStatusBarTintRefresh(changed, restartComposer, restartChanged));
        }
    }

    private static final Unit darkStatusBarTintRefresh(int changed, Composer composer, int recomposeChanged) {
        // Reuses the captured changed with bit 1 ORed in, e.g. 0 becomes 1 before
        // updateChangedFlags; the lambda's own changed argument is not forwarded.
        darkStatusBarTint(composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
        return Unit.INSTANCE;
    }

    public static final void opaqueStatusBar(final long color, Composer composer, final int changed) {
        int dirty;
        Composer composerStartRestartGroup = composer.startRestartGroup(-1043747714);
        // Mask 6 holds the two bits that describe color. When both are clear, dirty is built here.
        // Example: changed 0 and changed(color) true gives dirty 4, dirty & 3 is 0, so shouldExecute gets true; changed(color) false
        // gives dirty 2 and shouldExecute gets false.
        if ((changed & 6) == 0) {
            dirty = (composerStartRestartGroup.changed(color) ? 4 : 2) | changed;
        } else {
            // When the caller already set bits in mask 6, changed is used as is: changed 6 gives
            // dirty & 3 of 2, so shouldExecute gets false, while changed 5 gives 1 and it gets
            // true.
            dirty = changed;
        }
        if (composerStartRestartGroup.shouldExecute((dirty & 3) != 2, dirty & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1043747714, dirty, -1, "example.mobileapp.common.presentation.compose.OpaqueStatusBar (StatusBars.kt:28)");
            }
            // Passes changed 0 and defaults 0, so statusBarBase compares this solid-color modifier
            // itself.
            statusBarBase(JavaCompose.background(Modifier.Companion, color), composerStartRestartGroup, 0, 0);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composerStartRestartGroup.skipToGroupEnd();
        }
        ScopeUpdateScope scopeUpdateScopeEndRestartGroup = composerStartRestartGroup.endRestartGroup();
        if (scopeUpdateScopeEndRestartGroup != null) {
            // Captures color and the original changed so a recomposition redraws with the same
            // color.
            scopeUpdateScopeEndRestartGroup.updateScope((restartComposer, restartChanged) -> opaqueStatusBarRefresh(color, changed, restartComposer, restartChanged));
        }
    }

    private static final Unit opaqueStatusBarRefresh(long color, int changed, Composer composer, int recomposeChanged) {
        // Same flag handling as darkStatusBarTintRefresh, with color passed through.
        opaqueStatusBar(color, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
        return Unit.INSTANCE;
    }

    private static final void statusBarBase(Modifier modifier, Composer composer, final int changed, final int defaults) {
        int dirty;
        Modifier heightModifier;
        Composer composerStartRestartGroup = composer.startRestartGroup(-1247492212);
        int useDefaultModifier = defaults & 1;
        // Bit 1 of defaults means no modifier was given: dirty gets 6 so changed is never consulted, and
        // Modifier.Companion replaces the modifier only inside the first branch.
        if (useDefaultModifier != 0) {
            dirty = changed | 6;
        } else if ((changed & 6) == 0) {
            // With bit 1 of defaults clear, the modifier gets the same changed test as color does
            // in opaqueStatusBar: 4 if changed, 2 if not.
            dirty = (composerStartRestartGroup.changed(modifier) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if (composerStartRestartGroup.shouldExecute((dirty & 3) != 2, dirty & 1)) {
            if (useDefaultModifier != 0) {
                // Only replaced when the body runs; a skipped call leaves modifier as passed.
                modifier = Modifier.Companion;
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1247492212, dirty, -1, "example.mobileapp.common.presentation.compose.StatusBarBase (StatusBars.kt:17)");
            }
            // Height is 90% of the measured inset padding.
            heightModifier = JavaCompose.height(ZIndexModifierKt.zIndex(JavaCompose.fillMaxWidth(Modifier.Companion), 99.0F), JavaCompose.dp(JavaCompose.topPadding(WindowInsetsKt.asPaddingValues(WindowInsets_androidKt.getStatusBars(WindowInsets.Companion, composerStartRestartGroup, 6), composerStartRestartGroup, 0)) * 0.9F));
            // Height, width and zIndex come first and the caller's modifier is appended with then;
            // for example, a top inset padding of 24 yields dp(21.6).
            BoxKt.Box(heightModifier.then(modifier), composerStartRestartGroup, 0);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composerStartRestartGroup.skipToGroupEnd();
        }
        ScopeUpdateScope scopeUpdateScopeEndRestartGroup = composerStartRestartGroup.endRestartGroup();
        if (scopeUpdateScopeEndRestartGroup != null) {
            // Copies modifier into a final local for the lambda; it holds Modifier.Companion when
            // the default was applied above.
            final Modifier restartModifier = modifier;
            // Passes defaults unchanged, so a restart applies the default modifier again.
            scopeUpdateScopeEndRestartGroup.updateScope((restartComposer, restartChanged) -> statusBarBaseRefresh(restartModifier, changed, defaults, restartComposer, restartChanged));
        }
    }

    private static final Unit statusBarBaseRefresh(Modifier modifier, int changed, int defaults, Composer composer, int recomposeChanged) {
        // Only changed gets bit 1 and updateChangedFlags; defaults passes through untouched.
        statusBarBase(modifier, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1), defaults);
        return Unit.INSTANCE;
    }

    public static final void statusBarTint(final long color, Composer composer, final int changed) {
        int dirty;
        Composer composerStartRestartGroup = composer.startRestartGroup(-1538335046);
        if ((changed & 6) == 0) {
            dirty = (composerStartRestartGroup.changed(color) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        // When dirty marks color as unchanged, this skips and the gradient is not rebuilt.
        if (composerStartRestartGroup.shouldExecute((dirty & 3) != 2, dirty & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1538335046, dirty, -1, "example.mobileapp.common.presentation.compose.StatusBarTint (StatusBars.kt:37)");
            }
            // Gradient from the color at 30% alpha to transparent.
            statusBarBase(JavaCompose.background(Modifier.Companion, JavaCompose.verticalGradient(CollectionsKt.listOf(new Color[]{JavaCompose.boxColor(JavaCompose.copyColor(color, 0.3F)), JavaCompose.boxColor(JavaCompose.transparent())}))), composerStartRestartGroup, 0, 0);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composerStartRestartGroup.skipToGroupEnd();
        }
        ScopeUpdateScope scopeUpdateScopeEndRestartGroup = composerStartRestartGroup.endRestartGroup();
        if (scopeUpdateScopeEndRestartGroup != null) {
            // Captures color and the original changed for the restart.
            scopeUpdateScopeEndRestartGroup.updateScope((restartComposer, restartChanged) -> statusBarTintRefresh(color, changed, restartComposer, restartChanged));
        }
    }

    private static final Unit statusBarTintRefresh(long color, int changed, Composer composer, int recomposeChanged) {
        // Same restart flags as the other refresh helpers, with color passed through.
        statusBarTint(color, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
        return Unit.INSTANCE;
    }
}
