/*
 * Draws two buttons in the restartable form the Compose runtime expects. Each function opens a
 * restart group, merges its $changed and $default masks into a dirty mask, then either renders or
 * skips to the group end. AudioTourButton renders a rounded outlined button and, when no click
 * handler is given, uses a remembered no-op one; ReadMoreButton renders underlined text in the
 * theme's primary color. Each then registers a render helper so the runtime can rerun it alone
 * during recomposition.
 */
package app.ui.component;

import androidx.compose.foundation.BorderStroke;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.shape.RoundedCornerShape;
import androidx.compose.material.ButtonColors;
import androidx.compose.material3.MaterialTheme;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.style.TextDecoration;
import app.theme3.AppColors;
import app.theme3.AppTextStyles;
import compose.bridge.JavaCompose;
import gov.fendabex.mobileapp.R;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public abstract class ParkButtons {
    public static final void AudioTourButton(Modifier modifier, Function0 onClick, Composer $composer, int $changed, int $default) {
        int $dirty = $changed;
        // The same key is passed to traceEventStart below, so trace events line up with this
        // group.
        Composer $composer2 = $composer.startRestartGroup(-1903203669);
        Modifier modifier2 = modifier;
        // An omitted modifier sets both bits of mask 6 so it is not compared. Otherwise changed picks 4
        // (changed) or 2 (same).
        if (($default & 1) != 0) {
            $dirty = $changed | 6;
        } else if (($changed & 6) == 0) {
            $dirty = ($composer2.changed(modifier) ? 4 : 2) | $changed;
        }
        Function0 onClick2 = onClick;
        // onClick occupies bits 4 and 5: 48 when it is defaulted, otherwise 32 when
        // changedInstance sees a different lambda instance and 16 when it is the same one.
        if (($default & 2) != 0) {
            $dirty |= 48;
        } else if (($changed & 48) == 0) {
            $dirty |= $composer2.changedInstance(onClick) ? 32 : 16;
        }
        // Mask 19 keeps bit 0 and the two same-value bits, 2 for modifier and 16 for onClick; the
        // result equals 18 only when both are unchanged and no rerun is forced. E.g. dirty 18
        // gives 18 and may skip, while 20 (modifier changed) gives 16 and renders.
        if ($composer2.shouldExecute(($dirty & 19) != 18, $dirty & 1)) {
            if (($default & 1) != 0) {
                modifier2 = Modifier.Companion;
            }
            // The no-op handler is stored on the first run and read back on later ones, so a
            // defaulted onClick keeps one instance across recompositions.
            if (($default & 2) != 0) {
                Object it$iv$iv = $composer2.rememberedValue();
                if (it$iv$iv == Composer.Companion.getEmpty()) {
                    it$iv$iv = (Function0) () -> AudioTourButton$lambda$0();
                    $composer2.updateRememberedValue(it$iv$iv);
                }
                onClick2 = (Function0) it$iv$iv;
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1903203669, $dirty, -1, "gov.fendabex.mobileapp.ui.park.bottomnavigation.home.places.ui.component.AudioTourButton (Buttons.kt:44)");
            }
            Modifier modifier3 = JavaCompose.defaultMinSize(modifier2, JavaCompose.dp(50), JavaCompose.dp(1));
            long color12 = AppColors.INSTANCE.getColor12();
            MaterialTheme materialTheme = MaterialTheme.INSTANCE;
            int themeKey = MaterialTheme.$stable;
            // This surface color, and the border's primary color below, come from the active
            // MaterialTheme color scheme, while color12 is read from AppColors.
            long contentColor = JavaCompose.surface(materialTheme.getColorScheme($composer2, themeKey));
            ButtonColors buttonColors = JavaCompose.outlinedButtonColors(contentColor, color12, $composer2, 0);
            BorderStroke border = JavaCompose.outlinedBorder(JavaCompose.dp(2), JavaCompose.primary(materialTheme.getColorScheme($composer2, themeKey)), $composer2, 0);
            PaddingValues padding = JavaCompose.paddingValues(JavaCompose.dp(0), JavaCompose.dp(14));
            RoundedCornerShape c = JavaCompose.roundedCornerShape(JavaCompose.dp(24));
            // Elevation is 0dp, and the button's inner content is the lambda held by
            // ComposableSingletonsButtons rather than one built here.
            JavaCompose.outlinedButton(onClick2, modifier3, JavaCompose.buttonElevation(JavaCompose.dp(0), $composer2, 0), c, border, buttonColors, padding, ComposableSingletonsButtons.INSTANCE.getOutlinedButtonLambda(), $composer2, 0);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            // Reached when shouldExecute declines to render, keeping the group's previous output.
            $composer2.skipToGroupEnd();
        }
        ScopeUpdateScope scopeUpdateScopeP2 = $composer2.endRestartGroup();
        // A null scope means there is nothing to restart, so no rerun callback is registered.
        if (scopeUpdateScopeP2 != null) {
            // modifier2 and onClick2 are reassigned above, so a Java lambda cannot capture them;
            // these effectively final copies hold the resolved values.
            Modifier scopeModifier = modifier2;
            Function0 scopeOnClick = onClick2;
            // The restart re-invokes with the original arguments and defaults, with bit 0 of
            // changed set through RecomposeScopeImplKt.updateChangedFlags(changed | 1).
            scopeUpdateScopeP2.updateScope((composerArg, changedArg) -> renderAudioTourButton(scopeModifier, scopeOnClick, $changed, $default, composerArg, changedArg));
        }
    }

    /**
     * Default click handler: does nothing and returns Unit so it satisfies Function0.
     */
    private static final Unit AudioTourButton$lambda$0() {
        return Unit.INSTANCE;
    }

    /**
     * Because 18 has bit 0 clear, the bit 0 set here makes the first argument of shouldExecute
     * true on the rerun; the runtime's changedArg is not used.
     */
    private static final Unit renderAudioTourButton(Modifier modifier, Function0 onClick, int changed, int defaults, Composer composer, int changedArg) {
        AudioTourButton(modifier, onClick, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1), defaults);
        return Unit.INSTANCE;
    }

    public static final void ReadMoreButton(Modifier modifier, Composer $composer, int $changed, int $default) {
        int $dirty;
        Composer $composer2 = $composer.startRestartGroup(-265135024);
        // modifier is the only parameter, so only bits 0 to 2 of the dirty mask matter here.
        if (($default & 1) != 0) {
            $dirty = $changed | 6;
        } else if (($changed & 6) == 0) {
            $dirty = $changed | ($composer2.changed(modifier) ? 4 : 2);
        } else {
            $dirty = $changed;
        }
        Modifier modifier2 = modifier;
        // Mask 3 keeps bit 0 and the modifier's same-value bit 2: dirty 2 may skip, while 3
        // (forced) or 4 (changed, 4 & 3 = 0) renders.
        if ($composer2.shouldExecute(($dirty & 3) != 2, $dirty & 1)) {
            if (($default & 1) != 0) {
                modifier2 = Modifier.Companion;
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-265135024, $dirty, -1, "gov.fendabex.mobileapp.ui.park.bottomnavigation.home.places.ui.component.ReadMoreButton (Buttons.kt:31)");
            }
            // read_more string resource
            String strC = StringResources_androidKt.stringResource(R.string.read_more, $composer2, 6);
            // Builds the text style from the app's alternate large label style, with underline
            // passed as the text decoration.
            TextStyle textStyle = JavaCompose.copyTextStyle(AppTextStyles.INSTANCE.getLabelLargeAlt(), 0L, 0L, null, null, null, null, null, 0L, null, null, null, 0L, TextDecoration.Companion.getUnderline(), null, null, 0, 0, 0L, null, null, null, 0, 0, null, 16773119, null);
            MaterialTheme materialTheme = MaterialTheme.INSTANCE;
            // The text color is the active theme's primary color, and the underlined style from
            // above is passed as the style argument.
            JavaCompose.text(strC, modifier2, JavaCompose.primary(materialTheme.getColorScheme($composer2, MaterialTheme.$stable)), null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, textStyle, 131064, $composer2, 0, 0);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            $composer2.skipToGroupEnd();
        }
        ScopeUpdateScope scopeUpdateScopeP2 = $composer2.endRestartGroup();
        if (scopeUpdateScopeP2 != null) {
            Modifier scopeModifier = modifier2;
            // Only the resolved modifier is captured, with the original masks, for the runtime
            // rerun.
            scopeUpdateScopeP2.updateScope((composerArg, changedArg) -> renderReadMoreButton(scopeModifier, $changed, $default, composerArg, changedArg));
        }
    }

    private static final Unit renderReadMoreButton(Modifier modifier, int changed, int defaults, Composer composer, int changedArg) {
        // As in renderAudioTourButton, bit 0 makes the mask-3 test true, so the rerun does not
        // take the skip path.
        ReadMoreButton(modifier, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1), defaults);
        return Unit.INSTANCE;
    }
}
